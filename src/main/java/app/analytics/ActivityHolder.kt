package app.analytics

/** Holds the screen (or other owner) that a later callback reports back to. */
open class ActivityHolder(@JvmField val activity: Any?)
