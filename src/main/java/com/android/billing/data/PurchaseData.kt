package com.android.billing.data

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * Data holder for purchase result
 */
@Keep
data class PurchaseData(val purchaseList: List<String> = ArrayList()) {

  // check whether the sku is purchased
  fun isPurchased(sku: String): Boolean {
    return purchaseList.contains(sku)
  }
}
