package com.bravevan.data.restructure.remote.response.configuration

import com.bravevan.cache.database.entities.configuration.OfferEntity
import com.bravevan.cache.database.entities.configuration.ProductTermEntity
import com.bravevan.cache.database.entities.configuration.PromotionEntity
import com.squareup.moshi.Json

/**
 * The app configuration file: when it was last updated, the offer of the subscribe screen, the
 * promotion of the promo screen and the store product to Piano term map.
 */
data class ConfigurationWrapper(
    @Json(name = "audit") val remoteAudit: RemoteAudit? = null,
    @Json(name = "single_offer") val offer: OfferEntity? = null,
    @Json(name = "single_promotion") val promotion: PromotionEntity? = null,
    val products: List<ProductTermEntity> = emptyList()
)

/**
 * Only updated is read, and other keys of the audit object are skipped.
 */
data class RemoteAudit(val updated: String? = null)
