/*
 * save writes the whole configuration in one transaction, and the getters read it back through
 * suspending queries. The audit lives in one row with id 1. After save the offer and promotion
 * tables hold at most one row each, and productTerms maps each product id to one term id.
 */
package com.bravevan.cache.datasource.configuration

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.bravevan.cache.database.converters.StringListConverter
import com.bravevan.cache.database.entities.configuration.ConfigurationEntity
import com.bravevan.cache.database.entities.configuration.OfferEntity
import com.bravevan.cache.database.entities.configuration.ProductTermEntity
import com.bravevan.cache.database.entities.configuration.PromotionEntity
import com.bravevan.cache.database.insertRow
import com.bravevan.cache.database.queryRows
import com.bravevan.cache.database.text
import com.bravevan.cache.database.update

/**
 * The cached app configuration: its audit, the single offer, the single promotion and the store
 * product to Piano term map.
 */
class LocalConfigurationDataSource(private val db: RoomDatabase) {
    private val stringListConverter = StringListConverter()

    /**
     * Replaces the whole cached configuration.
     */
    suspend fun save(
        configuration: ConfigurationEntity,
        offer: OfferEntity?,
        promotion: PromotionEntity?,
        productTerms: List<ProductTermEntity>
    ) = db.withTransaction {
        // All four tables are cleared first, so anything absent from this call, such as a null
        // offer, is gone afterwards rather than left over from before.
        listOf("configuration", "offer", "promotion", "productTerms").forEach { db.update("DELETE FROM $it") }
        // The audit row always gets id 1, the row getConfiguration reads.
        db.insertRow("configuration", "id" to 1, "updated" to configuration.updated)
        offer?.run {
            // features are stored as one text column through StringListConverter.
            db.insertRow("offer", "id" to id, "title" to title, "description" to description,
                "features" to stringListConverter.fromList(features))
        }
        promotion?.run {
            db.insertRow("promotion", "id" to id, "title" to title, "description" to description, "buttonText" to buttonText)
        }
        // productId is the primary key, so a repeated product id keeps the last term listed.
        productTerms.forEach { db.insertRow("productTerms", "productId" to it.productId, "termId" to it.termId) }
    }

    /**
     * Returns null before the first save; updated itself can be null when the fetched audit had
     * none.
     */
    suspend fun getConfiguration() =
        db.queryRows("SELECT * FROM configuration WHERE id=1") { ConfigurationEntity(it.text("updated")) }.firstOrNull()

    /**
     * The Piano term of a store product; empty when the configuration names none.
     */
    suspend fun getTermId(productId: String) =
        db.queryRows("SELECT termId FROM productTerms WHERE productId=?", productId) { it.text("termId") }.firstOrNull().orEmpty()

    /**
     * features read back as an empty list when the converter returns null.
     */
    suspend fun getSingleOffer() = db.queryRows("SELECT * FROM offer LIMIT 1") {
        OfferEntity(it.text("id")!!, it.text("title")!!, it.text("description")!!,
            stringListConverter.fromString(it.text("features")!!).orEmpty())
    }.firstOrNull()

    suspend fun getSinglePromotion() = db.queryRows("SELECT * FROM promotion LIMIT 1") {
        PromotionEntity(it.text("id")!!, it.text("title")!!, it.text("description")!!, it.text("buttonText")!!)
    }.firstOrNull()
}
