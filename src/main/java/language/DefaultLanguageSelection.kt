package language

/** The offered language that matches the system's, chosen on the first start (its index in the list). */
class DefaultLanguageSelection(@JvmField val index: Int)
