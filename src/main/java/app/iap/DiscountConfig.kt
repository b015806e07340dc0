package app.iap

import org.json.JSONObject

/** The look of the discount offer screen as Remote Config's JSON describes it; empty colours keep the layout's. */
class DiscountConfig {
    var productId = ""
    var fontKey = 1
    var endTime = 0L
    var heroImageUrl = ""
    var iconUrl = ""
    var cardColor = ""
    var actionBackgroundColor = ""
    var countDownBgColor = ""
    var countDownTextColor = ""
    var offerSpanColor = ""
    var priceTextColor = ""
    var offerTextColor = ""
    var originalPriceColor = ""
    var titleColor = ""
    var texts: JSONObject? = null

    fun parse(json: JSONObject) {
        productId = json.optString("product_id", "")
        fontKey = json.optInt("font", 1)
        endTime = json.optLong("end_time", 0L)
        heroImageUrl = json.optString("hero_image", "")
        iconUrl = json.optString("close_icon", "")
        cardColor = json.optString("card_color", "")
        actionBackgroundColor = json.optString("action_bg_color", "")
        countDownBgColor = json.optString("count_down_bg_color", "")
        countDownTextColor = json.optString("count_down_text_color", "")
        offerSpanColor = json.optString("offer_span_color", "")
        priceTextColor = json.optString("price_text_color", "")
        offerTextColor = json.optString("offer_text_color", "")
        originalPriceColor = json.optString("original_price_color", "")
        titleColor = json.optString("title_color", "")
        texts = json.optJSONObject("texts")
    }
}
