/*
 * Drives the settings screen and the sign-in flow in a launched app under Robolectric, reading and
 * writing the shared Prefs taken from the Koin container. The settings test seeds two preferences,
 * opens settings, then checks that each switch shows stored state and either changes it or starts
 * an activity. The account test walks from the login prompt through the Lock dialog to the profile
 * sheet and back out. Both tests poll for UI that appears later with waitFor, and tearDown stops
 * the launcher after each test.
 */
package com.bravevan.myapplication

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.pubmatic.sdk.common.OpenWrapSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsAndAccountTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own launcher and
     * app.
     */
    private val app = AppLauncher()

    @After
    fun tearDown() = app.stop()

    @Test
    fun settingsShowStoredValuesAndTogglesStoreAndAct() {
        val activity = app.launch().get()
        val prefs = GlobalContext.get().get<Prefs>()
        // Seeded after launch but before settings opens, so the rows read these values: privacy on
        // and dark theme off.
        prefs.adsUserInformation = true
        prefs.nightModeEnabled = false
        activity.findViewById<View>(R.id.text_view_settings).performClick()
        waitFor { activity.findViewById<View>(R.id.recycler_view_settings) != null }
        val list = activity.findViewById<ViewGroup>(R.id.recycler_view_settings)
        assertEquals(
            listOf(
                "Privacy", "Do not sell my personal information", "Learn more", "Version", "4.1.9.2",
                "Other", "Enable notifications", "Dark theme", "Debug screen"
            ),
            list.visibleTexts()
        )
        assertEquals("Settings", activity.pageTitle)
        // Switches are gathered in child order from the list's first child; the asserted states
        // line up with privacy (seeded true), notifications (shown on) and dark theme (seeded
        // false).
        val switches = (0 until (list.getChildAt(0) as ViewGroup).childCount)
            .map { (list.getChildAt(0) as ViewGroup).getChildAt(it) }.filterIsInstance<Switch>()
        assertEquals(listOf(true, true, false), switches.map { it.isChecked })

        switches[0].performClick()
        assertFalse(prefs.adsUserInformation)
        // Turning privacy off also changes the CCPA string held by the OpenWrap SDK, not just the
        // preference.
        assertEquals("1YfalseY", OpenWrapSDK.ccpa)

        switches[1].performClick()
        // The notifications switch stores nothing here; it opens the system's notification
        // settings for the app, seen as the next started activity.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        switches[2].performClick()
        assertTrue(prefs.nightModeEnabled)
        // Dark theme stores the preference and then finishes the activity instead of changing the
        // theme in place.
        assertTrue(activity.isFinishing)
        // The relaunch is built from the intent the old activity started, and its configuration
        // must carry the night bit of uiMode.
        val restarted = Robolectric.buildActivity(NavActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, restarted.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    @Test
    fun signInThroughPromptThenSignOutFromProfile() {
        val activity = app.launch().get()
        val prefs = GlobalContext.get().get<Prefs>()
        activity.navigator.showToLoginPromoBottomSheetDialog()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        prompt.findViewById<View>(R.id.button_account).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val lock = ShadowAlertDialog.getLatestAlertDialog()
        // A first confirm with empty fields must leave the Lock dialog open, which the next line
        // checks.
        lock.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(lock.isShowing)
        lock.findViewById<EditText>(android.R.id.text1).setText("reader@example.com")
        lock.findViewById<EditText>(android.R.id.text2).setText("secret")
        lock.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After both fields are filled, a successful sign-in shows this alert, stores the email
        // and a non-empty token, and closes the prompt.
        waitFor { activity.alertTexts() == listOf("You are signed in") }
        assertEquals("reader@example.com", prefs.email)
        assertFalse(prefs.auth0IdToken.isNullOrEmpty())
        assertFalse(prompt.isShowing)
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.storiesFragment }

        activity.navigator.showToProfileSheetDialog()
        var profile: Dialog? = null
        // Polls the newest dialog into profile until it is a different object from the Lock dialog
        // and is showing; the reference check keeps the old dialog from passing.
        waitFor { ShadowDialog.getLatestDialog().also { profile = it } !== lock && profile!!.isShowing }
        assertEquals(listOf("reader@example.com", "Sign out"), profile!!.window!!.decorView.visibleTexts())
        // The same button_account id signs out in the profile sheet, which clears both token and
        // email and closes the sheet.
        profile!!.findViewById<View>(R.id.button_account).performClick()
        waitFor { activity.alertTexts() == listOf("You are signed out") }
        assertTrue(prefs.auth0IdToken.isNullOrEmpty() && prefs.email.isNullOrEmpty())
        assertFalse(profile!!.isShowing)
    }
}
