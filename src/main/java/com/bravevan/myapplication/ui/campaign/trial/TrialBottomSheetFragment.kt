/*
 * Shows the post-trial offer as a bottom sheet built on BaseSubscribeFragment. The trial view
 * model supplies the campaign texts and the offer id, and the shared subscribe view model loads
 * that offer and handles purchase and login. The base class calls back into the overrides here to
 * show the price, the button text, the purchase result and the hidden sign-in button.
 */
package com.bravevan.myapplication.ui.campaign.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.BottomSheetTrialBinding
import com.bravevan.myapplication.ui.subscribe.BaseSubscribeFragment
import com.bravevan.myapplication.utils.observe
import com.revenuecat.purchases.Offering
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The offer once the free days are over: the trial campaign's texts and the promotion's offering;
 * no thanks or close ends the trial.
 */
class TrialBottomSheetFragment : BaseSubscribeFragment() {
    private val viewModel: TrialCampaignViewModel by viewModel()
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: BottomSheetTrialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetTrialBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.campaign) {
            binding.textViewHeader.text = it.primaryText
            binding.textViewBody.text = it.secondaryText
        }
        observe(viewModel.offerId) { subscribeViewModel.loadOffers(it) }
        // Buys package index 0, the same package whose price updateOffer shows through
        // availablePackages.first().
        binding.buttonSubscribe.setOnClickListener { subscribeViewModel.purchase(0) }
        binding.buttonLogin.setOnClickListener { subscribeViewModel.login() }
        binding.noThanksBtn.setOnClickListener { close() }
        binding.closeBtn.setOnClickListener { close() }
    }

    override fun updateOffer(offering: Offering) {
        // first() throws if the offering has no packages.
        binding.textViewDiscountYearly.text = offering.availablePackages.first().product.price
        subscribeViewModel.updateSubscribeButtonText(0)
    }

    override fun setButtonSubscribeText(text: String) {
        // The price text fills the subscribe_for string resource.
        binding.buttonSubscribe.text = getString(R.string.subscribe_for, text)
    }

    override fun completePurchase() = showPaymentMaterialDialog.show()

    override fun hideSignInButton() {
        binding.buttonLogin.visibility = View.GONE
    }

    /**
     * Both no thanks and close mark the trial completed before the sheet is dismissed.
     */
    override fun close() {
        viewModel.markAsCompleted()
        dismiss()
    }

    /**
     * This sheet records nothing for this event.
     */
    override fun onResAnalyticsShown() = Unit
}
