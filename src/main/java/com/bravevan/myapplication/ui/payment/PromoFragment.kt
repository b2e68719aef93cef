/*
 * Fills the promotion sheet from viewModel.singlePromo and sells package 0 of the offering through
 * subscribeViewModel. onViewCreated wires the buttons, starts observing, then asks for both the
 * promo and the offers. The promo's button text goes on the subscribe button, while
 * setButtonSubscribeText puts the price text in a separate price view.
 */
package com.bravevan.myapplication.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.subscribe.BaseSubscribeFragment
import com.bravevan.myapplication.utils.observe
import com.revenuecat.purchases.Offering
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The promotion sheet: the cached promotion (or the default one) with the first package of the offering.
 */
class PromoFragment : BaseSubscribeFragment() {

    /**
     * This fragment-scoped model supplies only the promo texts; offers and purchases go through
     * subscribeViewModel.
     */
    private val viewModel: SubscribeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_promo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close_btn).setOnClickListener { close() }
        view.findViewById<View>(R.id.button_subscribe).setOnClickListener { subscribeViewModel.purchase(0) }
        observe(viewModel.singlePromo) {
            // singlePromo must hold a value whenever it emits; a null throws here.
            val promo = it!!
            view.findViewById<TextView>(R.id.text_view_header).text = promo.title
            view.findViewById<TextView>(R.id.text_view_body).text = promo.description
            view.findViewById<TextView>(R.id.button_subscribe).text = promo.buttonText
        }
        viewModel.loadSinglePromo()
        subscribeViewModel.loadOffers()
    }

    /**
     * Every offering shows the text for package 0; the offering passed in is not read.
     */
    override fun updateOffer(offering: Offering) = subscribeViewModel.updateSubscribeButtonText(0)

    override fun setButtonSubscribeText(text: String) {
        // The price line is set here, not on the subscribe button.
        requireView().findViewById<TextView>(R.id.text_view_price).text = text
    }

    override fun completePurchase() = showPaymentMaterialDialog.show()

    override fun hideSignInButton() = Unit

    override fun close() = dismiss()

    override fun onResAnalyticsShown() = Unit
}
