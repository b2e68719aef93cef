/*
 * An icon and text pair; either may be null.
 */
package com.bravevan.firebase.campaign.model

data class Bullet(val icon: String?, val text: String?)
