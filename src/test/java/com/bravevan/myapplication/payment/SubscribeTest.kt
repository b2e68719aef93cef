/*
 * Covers the subscription and promotion bottom sheets against the store as the test app sees it,
 * reading shown texts, links, dialogs and navigation destinations. openSheet runs the given
 * navigation call and waits until the newest dialog holds a subscribe button, which picks the
 * sheet out from any other dialog. Outcomes are checked through alert texts, the current
 * destination and UserService.isUserSubscribed. One test replaces the cached configuration through
 * LocalConfigurationDataSource to reach the default promotion.
 */
package com.bravevan.myapplication.payment

import android.app.AlertDialog
import android.app.Dialog
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.bravevan.cache.database.entities.configuration.ConfigurationEntity
import com.bravevan.cache.datasource.configuration.LocalConfigurationDataSource
import com.bravevan.firebase.core.user.UserService
import com.bravevan.myapplication.AppLauncher
import com.bravevan.myapplication.R
import com.bravevan.myapplication.alertTexts
import com.bravevan.myapplication.visibleTexts
import com.bravevan.myapplication.waitFor
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    private val app = AppLauncher()

    @After
    fun tearDown() = app.stop()

    private fun openSheet(open: () -> Unit): Dialog {
        open()
        // The subscribe button is what marks the newest dialog as the sheet; polling stops once it
        // is found.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_subscribe) != null }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun subscribeSheetShowsOfferingAndTheStoreAnswersUnpaid() {
        val activity = app.launchToTopStories()
        val sheet = openSheet { activity.navigator.callSubscriber() }
        // While the sheet is open, navigation reports the subscribe fragment as the current
        // destination.
        assertEquals(R.id.fragment_subscribe, activity.navigator.getCurrentDestinationId())
        val packages = sheet.findViewById<RadioGroup>(R.id.radio_group_packages)
        // The offering is loaded once both packages exist, the header has text and the button has
        // changed from its default label.
        waitFor { packages.childCount == 2 && sheet.text(R.id.text_view_header).isNotEmpty() && sheet.text(R.id.button_subscribe) != "Subscribe" }
        assertEquals(
            listOf(
                "Unlimited digital access", "Read every story on the web and in the app.",
                "• Unlimited articles\n• Fewer ads\n• Cancel anytime",
                "$49.99/year. Cancel anytime.", "$4.99/month. Cancel anytime.", "Regularly $59.88/year",
                "Subscribe for $49.99/year", "Restore purchase", "Sign in", "Privacy policy · User agreement"
            ),
            sheet.window!!.decorView.visibleTexts()
        )
        // Links are the URLSpans inside the terms text, read in span order.
        val links = (sheet.findViewById<TextView>(R.id.text_view_terms).text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java) }
        assertEquals(
            listOf("https://www.lehighvalleylive.com/privacy-policy/", "https://www.lehighvalleylive.com/user-agreement/"),
            links.map { it.url }
        )

        (packages.getChildAt(1) as RadioButton).isChecked = true
        // Picking the second package changes the button to the monthly price.
        waitFor { sheet.text(R.id.button_subscribe) == "Subscribe for $4.99/month" }

        sheet.findViewById<View>(R.id.button_subscribe).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val error = ShadowAlertDialog.getLatestAlertDialog()
        // Without a granted product, the store rejects the purchase and an alert titled Exception
        // appears; its negative button closes it.
        assertEquals("Exception", shadowOf(error).title)
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        sheet.findViewById<View>(R.id.button_restore).performClick()
        waitFor { true }
        val userService = GlobalContext.get().get<UserService>()
        // Restore finds nothing: the user stays unsubscribed, no alert appears and the sheet stays
        // open.
        assertFalse(userService.isUserSubscribed())
        assertNull(activity.alertTexts())
        assertEquals(R.id.fragment_subscribe, activity.navigator.getCurrentDestinationId())

        sheet.findViewById<View>(R.id.button_login).performClick()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.auth0Fragment }
    }

    @Test
    fun aGrantedPurchaseShowsTheSubscriptionMessageAndClosesTheSheet() {
        val activity = app.launchToTopStories()
        // The grant is made before the sheet opens, so the purchase below succeeds.
        Purchases.sharedInstance.grantForTest("subscriberexclusive")
        val sheet = openSheet { activity.navigator.showToSubscribeBottomSheetDialog() }
        waitFor { sheet.findViewById<RadioGroup>(R.id.radio_group_packages).childCount == 2 }
        sheet.findViewById<View>(R.id.button_subscribe).performClick()
        waitFor { activity.alertTexts() == listOf("Thank you for subscribing") }
        // A successful purchase closes the sheet and returns to the stories screen.
        waitFor { !sheet.isShowing && activity.navigator.getCurrentDestinationId() == R.id.storiesFragment }
        assertTrue(GlobalContext.get().get<UserService>().isUserSubscribed())
    }

    @Test
    fun promoShowsTheCachedOrTheDefaultPromotionAndItsDismissalClosesTheArticle() {
        val activity = app.launchToTopStories()
        activity.navigator.goToArticleDetailsFragment(arrayOf("EASTONREPAVE2026DEC0000001"), 0, "News")
        // The promo is opened over an article so its dismissal can be seen leaving it.
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.storyDetailsFragment }
        var sheet = openSheet { activity.navigator.showToPromoBottomSheetDialog() }
        waitFor { sheet.text(R.id.text_view_price).isNotEmpty() }
        assertEquals(
            listOf("Holiday offer", "Your first month of unlimited access for 99 cents.", "$49.99/year", "Get the offer"),
            sheet.window!!.decorView.visibleTexts()
        )
        sheet.findViewById<View>(R.id.close_btn).performClick()
        // Closing the promo also leaves the article and lands on stories.
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.storiesFragment }

        // Saving a configuration built from null values and an empty list replaces the cached
        // promotion, so the reopened sheet shows the default header.
        runBlocking { GlobalContext.get().get<LocalConfigurationDataSource>().save(ConfigurationEntity(null), null, null, emptyList()) }
        sheet = openSheet { activity.navigator.showToPromoBottomSheetDialog() }
        waitFor { sheet.text(R.id.text_view_header) == "Support local journalism" }
    }
}
