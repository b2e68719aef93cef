package com.bravevan.data.restructure.ui

/**
 * The texts of the subscribe screen; prices come from the store.
 */
data class SingleOffer(val title: String, val description: String, val features: List<String>)
