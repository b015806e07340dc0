package com.android.billing.data

import androidx.annotation.Keep

import java.io.Serializable
import java.util.LinkedHashMap

/**
 * Data holder for skus
 */
@Keep
data class SkuData constructor(
    var skuDetailMap: Map<String, SkuDetail> = LinkedHashMap()
) : Serializable {

  fun getSkuDetail(sku: String): SkuDetail? {
    return skuDetailMap[sku]
  }
}
