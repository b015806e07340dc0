package app.analytics

/** The queue a SampleReader reads into. */
class ItemQueue
