/*
 * Promotion campaign value whose private fields have no getters, so outside code reaches them only
 * through data-class equality and toString.
 */
package com.bravevan.firebase.core.model

data class PromotionCampaigns(
    private val id: String,
    private val startDate: String,
    private val startPromotions: Boolean,
    private val activateDate: String
)
