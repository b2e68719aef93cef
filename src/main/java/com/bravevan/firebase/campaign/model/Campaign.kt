/*
 * Holds one campaign's data as an immutable value: type, id and name are required, while images,
 * buttons, texts, bullets, version and reportingId may each be null.
 */
package com.bravevan.firebase.campaign.model

data class Campaign(
    val type: String,
    val id: String,
    val name: String,
    val primaryImageUrl: String?,
    val secondaryImageUrl: String?,
    val primaryButtonTitle: String?,
    val secondaryButtonTitle: String?,
    val primaryText: String?,
    val secondaryText: String?,
    val bullets: List<Bullet>?,
    val primaryButtonUrl: String?,
    val secondaryButtonUrl: String?,
    val version: String?,
    val reportingId: String?,
)
