package app.scheduling

import app.queue.ConcurrentQueue

class TaskQueue : ConcurrentQueue<QueuedTask>()
