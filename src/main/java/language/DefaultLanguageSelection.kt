package language

/** The offered language that matches the system language on first start (its index in the list). */
class DefaultLanguageSelection(@JvmField val index: Int)
