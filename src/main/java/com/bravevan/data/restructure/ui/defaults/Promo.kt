/*
 * Builds the fallback promotion, whose id is always "default" and whose description names the
 * affiliate.
 */
package com.bravevan.data.restructure.ui.defaults

import com.bravevan.data.restructure.ui.SinglePromotion

/**
 * The promotion shown while no configuration is cached.
 */
object Promo {
    /**
     * The name is inserted as given: an affiliateName of "x.com" gives "Subscribe to x.com for
     * unlimited access to every story."
     */
    fun getDefaultPromo(affiliateName: String) = SinglePromotion(
        id = "default",
        title = "Support local journalism",
        description = "Subscribe to $affiliateName for unlimited access to every story.",
        buttonText = "Subscribe"
    )
}
