/*
 * Plain holders for the cached configuration rows. The @Json names map snake_case keys of fetched
 * JSON, such as button_text and product_id, to these fields.
 */
package com.bravevan.cache.database.entities.configuration

import com.squareup.moshi.Json

data class ConfigurationEntity(val updated: String?)

data class OfferEntity(val id: String, val title: String, val description: String, val features: List<String>)

data class PromotionEntity(
    val id: String,
    val title: String,
    val description: String,
    @Json(name = "button_text") val buttonText: String
)

data class ProductTermEntity(@Json(name = "product_id") val productId: String, @Json(name = "term_id") val termId: String)
