/*
 * Holds one campaign bullet: an optional icon and optional text.
 */
package com.bravevan.cache.database.entities.campaign

data class BulletEntity(val icon: String?, val text: String?)
