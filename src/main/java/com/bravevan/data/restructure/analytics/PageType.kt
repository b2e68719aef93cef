/*
 * Names the page kinds; PubMaticAd2 lowercases them into ad unit paths.
 */
package com.bravevan.data.restructure.analytics

enum class PageType {
    APP_HOME,
    APP_INDEX,
    APP_ARTICLE
}
