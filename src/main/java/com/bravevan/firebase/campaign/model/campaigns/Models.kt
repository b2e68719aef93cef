/*
 * Moshi-parsed shapes of remote campaign items: buttons, screens, bullets and the campaign record
 * itself.
 */
package com.bravevan.firebase.campaign.model.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AryButton(val title: String, val url: String? = null)

@JsonClass(generateAdapter = true)
data class TroScreen(
    val primaryButton: AryButton,
    val primaryImageURL: String,
    val primaryText: String,
    val secondaryImageURL: String? = null,
    val secondaryText: String
)

@JsonClass(generateAdapter = true)
data class RemoteBullet(val icon: Icon, val text: String)

/**
 * Constants are lowercase so their names match the JSON strings Moshi reads.
 */
enum class Icon { check, star, bell }

enum class Type { notification, trial, counter }

/**
 * Prerequisites are left untyped, so Moshi gives back whatever JSON value each one holds.
 */
typealias Prerequisite = Any

/**
 * Every field defaults to null, so a JSON object missing any key still parses.
 */
@JsonClass(generateAdapter = true)
data class Campaign(
    val id: String? = null,
    val impressions: Long? = null,
    val name: String? = null,
    val percentage: Long? = null,
    val prerequisites: List<Prerequisite>? = null,
    val reportingID: String? = null,
    val schemaVersion: Long? = null,
    val type: Type? = null,
    val version: String? = null
)

@JsonClass(generateAdapter = true)
data class RemoteCampaignItem(
    val bullets: List<RemoteBullet>? = null,
    val campaign: Campaign? = null,
    val primaryButton: AryButton? = null,
    val primaryImageURL: String? = null,
    val primaryText: String? = null,
    val secondaryButton: AryButton? = null,
    val secondaryImageURL: String? = null,
    val secondaryText: String? = null,
    val type: Type? = null
)
