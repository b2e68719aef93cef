/*
 * Enumerates the constants used as preference keys, one distinct key per entry, with no value or
 * type attached to any entry.
 */
package com.bravevan.firebase.core.prefs.keys

/**
 * Used to set new prefs keys.
 */
enum class PrefKeys {
    /**
     * Ordinals follow declaration order, so inserting an entry shifts the ordinals of every entry
     * after it.
     */
    USER_EMAIL_CODE_KEY,
    USER_UID_CODE_KEY,
    USER_PIANO_TOKEN,
    SUBSCRIPTION_STATUS,
    FORCE_INSTALL_AT_EVERY_UPDATE,
    CONFIGURATION_LAST_MODIFIED,
    AUTH0_ID_TOKEN,
    AUTH0_ACCESS_TOKEN,
    AUTH0_REFRESH_TOKEN,
    AUTH0_EXPIRES_AT,
    AUTH0_PROFILE_ID,
    NIGHT_MODE_ENABLED,
    AD_USER_INFORMATION,
    DATE_OF_INSTALL,
    FIRST_VERSION_INSTALL,
    CAMPAIGN_ID,
    CAMPAIGN_DATE_OF_ACTIVE,
    CAMPAIGN_ID_OF_INSTALL,
    AFFILIATE_DEBUG,
    AFFILIATE_WITHOUT_COM_DEBUG,
    CAMPAIGN_IS_DISPLAYED,
    CAMPAIGN_IS_DISPLAYED_DATE
}
