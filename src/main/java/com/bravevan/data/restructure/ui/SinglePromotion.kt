/*
 * The promo screen's id, texts and button label, built from a cached promotion entity or the
 * default promotion.
 */
package com.bravevan.data.restructure.ui

data class SinglePromotion(val id: String, val title: String, val description: String, val buttonText: String)
