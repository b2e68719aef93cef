/*
 * Drives the subscription sheet: texts come from viewModel.singleOffer, while package choices,
 * purchase, restore and sign-in go through subscribeViewModel. A package is named by its radio
 * button's index in the group, which matches availablePackages because updateOffer adds exactly
 * one button per package in that order. Checking a button asks subscribeViewModel for that
 * package's text again, which setButtonSubscribeText then shows on the subscribe button.
 */
package com.bravevan.myapplication.ui.payment

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.subscribe.BaseSubscribeFragment
import com.bravevan.myapplication.utils.CustomFontSpan
import com.bravevan.myapplication.utils.observe
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.PackageType
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The subscription sheet: the offer texts, one choice per store package, subscribe, restore and sign in.
 */
class SubscribeFragment : BaseSubscribeFragment() {

    private val viewModel: SubscribeViewModel by viewModel()
    /**
     * Set in onViewCreated; selection and updateOffer need it, so they must not run before the
     * view exists.
     */
    private lateinit var packages: RadioGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subscribe, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        packages = view.findViewById(R.id.radio_group_packages)
        // This also fires when updateOffer checks the first button, so the button text follows the
        // default choice without a separate call.
        packages.setOnCheckedChangeListener { _, _ -> subscribeViewModel.updateSubscribeButtonText(selection()) }
        view.findViewById<View>(R.id.close_btn).setOnClickListener { close() }
        view.findViewById<View>(R.id.button_subscribe).setOnClickListener { subscribeViewModel.purchase(selection()) }
        view.findViewById<View>(R.id.button_restore).setOnClickListener { subscribeViewModel.restore() }
        view.findViewById<View>(R.id.button_login).setOnClickListener { subscribeViewModel.login() }
        view.findViewById<TextView>(R.id.text_view_terms).apply {
            // The terms string takes the privacy policy and user agreement URLs as arguments and
            // is parsed as HTML.
            text = Html.fromHtml(
                getString(R.string.subscribe_terms, viewModel.privacyPolicyUrl(), viewModel.userAgreementUrl()),
                Html.FROM_HTML_MODE_LEGACY
            )
            // Without this the HTML links would show but not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        observe(viewModel.singleOffer) {
            val offer = it!!
            view.findViewById<TextView>(R.id.text_view_header).text = offer.title
            view.findViewById<TextView>(R.id.text_view_body).text = offer.description
            // Each feature becomes its own bulleted line, e.g. [A, B] gives "• A" and "• B" on two
            // lines.
            view.findViewById<TextView>(R.id.text_view_features).text = offer.features.joinToString("\n") { "• $it" }
        }
        viewModel.loadScreenInfo()
        subscribeViewModel.loadOffers()
    }

    /**
     * The checked button's position in the group; with nothing checked the id is -1, no view is
     * found, and indexOfChild gives -1.
     */
    private fun selection() = packages.indexOfChild(packages.findViewById(packages.checkedRadioButtonId))

    override fun updateOffer(offering: Offering) {
        // Old choices are removed first so a repeated offering does not stack buttons; after the
        // rebuild the first button is checked.
        packages.removeAllViews()
        // Only ANNUAL packages are labelled per year; every other type is labelled per month.
        offering.availablePackages.forEach { item ->
            val unit = if (item.packageType == PackageType.ANNUAL) "year" else "month"
            val price = item.product.price
            // A missing free-trial period is passed as an empty string.
            val prompt = viewModel.prompt(price, item.product.freeTrialPeriod.orEmpty(), unit)
            packages.addView(RadioButton(requireContext()).apply {
                // A generated id lets the RadioGroup track which button is checked and lets
                // selection find it.
                id = View.generateViewId()
                text = SpannableString(prompt).apply {
                    // Bolds the first place the price text appears in the prompt, e.g. "$4.99" in
                    // "$4.99/month. Cancel anytime." spans 0 to 5.
                    prompt.indexOf(price).let { setSpan(CustomFontSpan(Typeface.BOLD), it, it + price.length, 0) }
                }
            })
        }
        // The struck-through original yearly price is shown only when a MONTHLY package exists;
        // otherwise that view keeps whatever visibility the layout gives it.
        offering.availablePackages.firstOrNull { it.packageType == PackageType.MONTHLY }?.let { monthly ->
            requireView().findViewById<TextView>(R.id.text_view_original_yearly).apply {
                // Built from the monthly package's price in micros.
                text = getString(R.string.original_yearly, viewModel.getOriginalPrice(monthly.product.priceAmountMicros))
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                visibility = View.VISIBLE
            }
        }
        (packages.getChildAt(0) as? RadioButton)?.isChecked = true
    }

    override fun setButtonSubscribeText(text: String) {
        requireView().findViewById<TextView>(R.id.button_subscribe).text = getString(R.string.subscribe_for, text)
    }

    override fun completePurchase() = showPaymentMaterialDialog.show()

    override fun hideSignInButton() {
        requireView().findViewById<View>(R.id.button_login).visibility = View.GONE
    }

    override fun close() = dismiss()

    override fun onResAnalyticsShown() = Unit
}
