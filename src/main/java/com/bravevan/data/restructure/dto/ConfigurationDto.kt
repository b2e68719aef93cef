/*
 * Maps cached configuration, offer and promotion entities to the UI models, copying fields one to
 * one. Only the update stamp of the configuration is kept.
 */
package com.bravevan.data.restructure.dto

import com.bravevan.cache.database.entities.configuration.ConfigurationEntity
import com.bravevan.cache.database.entities.configuration.OfferEntity
import com.bravevan.cache.database.entities.configuration.PromotionEntity
import com.bravevan.data.restructure.ui.Configuration
import com.bravevan.data.restructure.ui.SingleOffer
import com.bravevan.data.restructure.ui.SinglePromotion

fun ConfigurationEntity.toConfiguration() = Configuration(updated)

fun OfferEntity.toOffer() = SingleOffer(title, description, features)

fun PromotionEntity.toSinglePromotion() = SinglePromotion(id, title, description, buttonText)
