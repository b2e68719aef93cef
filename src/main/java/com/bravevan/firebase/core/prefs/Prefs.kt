/*
 * Declares the app's persisted settings as read-write properties: account email and uid, tokens
 * and Auth0 session fields, subscription and night-mode flags, install history, debug affiliate
 * values and promotion state.
 */
package com.bravevan.firebase.core.prefs

interface Prefs {
    var email: String?
    var uid: String
    var pianoToken: String?
    var subscriptionStatus: Boolean
    var version: Int
    var auth0IdToken: String?
    var auth0ExpireAt: Long
    var auth0RefreshToken: String?
    var auth0AccessToken: String?
    var auth0ProfileId: String?
    var configurationLastModified: Long
    var nightModeEnabled: Boolean
    var adsUserInformation: Boolean
    var dateOfFirstInstall: String
    var firstVersionInstalled: String
    var activePromotionDate: String
    var activePromotionId: String
    var debugAffiliate: String
    var debugAffiliateWithoutCom: String
    var promotionOpenDate: String
    var isPromotionOpened: Boolean
}
