package app.scheduling

abstract class QueuedTask(var time: Long, var priority: Priority) : Runnable {

    constructor() : this(0L, Priorities.DEFAULT)
}
