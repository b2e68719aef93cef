/*
 * A bottom-sheet base for subscription screens that connects a shared subscribe view model to
 * RevenueCat purchasing, a billing manager and Material dialogs. In onViewCreated it observes the
 * view model's events: a chosen package is bought through Purchases with this fragment as the
 * callback, while errors, warnings, button text, offerings and login requests go to dialogs, the
 * navigator or abstract hooks that subclasses fill in. Purchase results arrive through onCompleted
 * and onError or through the billing manager's purchases flow, and both paths call
 * checkForProEntitlement. Back presses, dismissal and resume are passed on to the view model or to
 * analytics.
 */
package com.bravevan.myapplication.ui.subscribe

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.getNavigator
import com.bravevan.myapplication.utils.observe
import com.bravevan.payment.billing.revenuecat.google.BillingManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
abstract class BaseSubscribeFragment : BottomSheetDialogFragment(), PurchaseCallback {

    protected val analytics: Analytics by inject()

    /**
     * Built once on first use and then reused. This code only ever dismisses it, on errors,
     * warnings, the dismissDialog event and purchase failures. Setting cancelable to false stops
     * back presses and outside taps from closing it.
     */
    protected val showPaymentMaterialDialog by lazy {
        MaterialDialog(requireContext()).apply {
            customView(R.layout.verifying_payment_dialog)
            cancelable(false)
            lifecycleOwner(this@BaseSubscribeFragment)
        }
    }

    abstract fun onResAnalyticsShown()

    abstract fun setButtonSubscribeText(text: String)

    abstract fun updateOffer(offering: Offering)

    val subscribeViewModel by viewModel<BaseSubscribeViewModel>()

    protected open fun completePurchase() = Unit

    abstract fun hideSignInButton()

    abstract fun close()

    /**
     * Lazy because requireActivity only works once the fragment is attached. The first access is
     * in onViewCreated.
     */
    internal val billingManager by lazy {
        BillingManager(
            requireActivity()
        )
    }

    /**
     * Pressing OK only closes this dialog, unlike showWarningDialog, whose OK also tells the view
     * model to close the article and block.
     */
    private fun showErrorDialog(title: String, content: String) {
        MaterialDialog(requireContext()).apply {
            title(text = title)
            message(text = content)
            negativeButton(R.string.ok) {
                dismiss()
            }
            lifecycleOwner(this@BaseSubscribeFragment)
            show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(subscribeViewModel.makePurchases) { packageToPurchase ->
            analytics.offerSelected(requireActivity())
            // The fragment itself is passed as the PurchaseCallback, so the result comes back
            // through onCompleted or onError below.
            Purchases.sharedInstance
                .purchasePackage(requireActivity(), packageToPurchase, this@BaseSubscribeFragment)
        }

        // dismiss the dialog when there is the error
        observe(subscribeViewModel.showErrorDialog) {
            analytics.checkoutCancelled(requireActivity())
            showPaymentMaterialDialog.dismiss()
            showErrorDialog(it.first, it.second)
        }

        observe(subscribeViewModel.restorePurchases) { customerInfo ->
            billingManager.queryPurchases(customerInfo)
        }

        observe(subscribeViewModel.dismissDialog) {
            showPaymentMaterialDialog.dismiss()
        }

        observe(subscribeViewModel.closeBlockingView) {
            close()
        }

        observe(subscribeViewModel.isUserLoggedIn) {
            if (it) hideSignInButton()
        }

        // Unlike the plain error path, this one logs checkoutComplete and opens the warning
        // dialog, whose OK button closes the article and block.
        observe(subscribeViewModel.showErrorWithInternalAccess) { pair ->
            analytics.checkoutComplete(requireActivity())
            showPaymentMaterialDialog.dismiss()
            showWarningDialog(pair.first, pair.second)
        }

        observe(subscribeViewModel.updateSubscribeButtonText) {
            setButtonSubscribeText(it)
        }

        observe(subscribeViewModel.offering) { offering ->
            updateOffer(offering)
        }

        observe(subscribeViewModel.auth0Login) {
            getNavigator().goToLoginFragment()
        }

        // repeatOnLifecycle cancels collection when the fragment stops and restarts it on start.
        // Emissions whose second value is null are skipped, so only results that carry customer
        // info reach the entitlement check.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                billingManager.purchases.collect { result ->
                    result.second?.let { customerInfo ->
                        subscribeViewModel.checkForProEntitlement(
                            result.first,
                            customerInfo
                        )
                    }
                }
            }
        }

        // Tied to viewLifecycleOwner so the callback is removed with the view. Because it is
        // created enabled, it takes over every back press while the view exists, and the default
        // back action does not run.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    subscribeViewModel.closeArticleAndBlockingView()
                }
            }
        )
    }

    private fun showWarningDialog(title: String, content: String) {
        MaterialDialog(requireContext()).apply {
            title(text = title)
            message(text = content)
            negativeButton(R.string.ok) {
                subscribeViewModel.closeArticleAndBlock()
                dismiss()
            }
            lifecycleOwner(this@BaseSubscribeFragment)
            show()
        }
    }

    /**
     * The entitlement check runs before completePurchase, which does nothing unless a subclass
     * overrides it.
     */
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        subscribeViewModel.checkForProEntitlement(storeTransaction, customerInfo)
        completePurchase()
    }

    /**
     * A user-cancelled purchase only closes the verifying dialog. Any other failure is handed to
     * the view model.
     */
    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        showPaymentMaterialDialog.dismiss()
        if (!userCancelled) {
            subscribeViewModel.showError(error)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the analytics hook fires again each time the sheet returns
        // to the foreground.
        onResAnalyticsShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether by swipe, outside tap or a call to dismiss.
        subscribeViewModel.closeArticle()
    }
}
