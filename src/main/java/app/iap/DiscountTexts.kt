package app.iap

/** The discount screen's headline and the line under it, in the user's language. */
class DiscountTexts(val mainText: String, val subText: String)
