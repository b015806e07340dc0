package pricing

import java.math.BigDecimal
import java.math.RoundingMode

/** Prices derived from a Google Play price, e.g. a subscription's price per week. */
object PriceFormatter {

    /**
     * [priceMicros] × [factor] in the currency of [price] (its symbol kept, its digits replaced),
     * two decimals, rounded down; "" when [price] is empty.
     */
    @JvmStatic
    fun format(price: String?, priceMicros: Long, factor: Float): String {
        if (price.isNullOrEmpty()) return ""
        val amount = BigDecimal(priceMicros * factor.toDouble() / 1_000_000.0).setScale(2, RoundingMode.DOWN)
        val first = price.indexOfFirst { it.isDigit() }
        val last = price.indexOfLast { it.isDigit() }
        if (first < 0) return amount.toPlainString()
        return price.substring(0, first) + amount.toPlainString() + price.substring(last + 1)
    }
}
