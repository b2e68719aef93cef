/*
 * Collects extension helpers for activities, fragments and strings. The fragment helpers expect
 * the host activity to be a NavActivity or BaseActivity and throw otherwise. The activity helpers
 * build intents for system settings or an email app. A string helper decides from a stored date
 * whether a promotion should be shown.
 */
package com.bravevan.myapplication.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.bravevan.myapplication.BuildConfig
import com.bravevan.myapplication.ui.navigation.BaseActivity
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.ui.navigation.Navigator
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.tapadoo.alerter.Alerter
import org.joda.time.Hours
import org.joda.time.LocalDate

fun Activity.showAlert(@StringRes title: Int, @StringRes message: Int) {
  Alerter.create(this)
      .setTitle(title)
      .setText(message)
      .enableInfiniteDuration(true)
      .show()
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, lambda: (T) -> Unit) {
  // Null values emitted by the LiveData are dropped, so lambda only sees non-null values, and
  // observation follows this owner's lifecycle.
  liveData.observe(this) { it?.let(lambda) }
}

val Fragment.navigator: Navigator
  get() {
    val containerActivity = activity
    // Throws RuntimeException when the fragment is detached, so activity is null, or when it is
    // hosted by any other activity type.
    return if (containerActivity is NavActivity) {
      containerActivity.navigator
    } else {
      throw RuntimeException("containerActivity is not instance of NavActivity")
    }
  }

/**
 * JvmName keeps this function's JVM signature from clashing with the getter that the navigator
 * property generates, which would also be getNavigator.
 */
@JvmName("navigatorOf")
fun Fragment.getNavigator(): Navigator = navigator

val Fragment.callback: FirebaseInAppMessagingDisplayCallbacks
  get() {
    val containerActivity = activity
    return if (containerActivity is NavActivity) {
      containerActivity.callBack
    } else {
      throw RuntimeException("containerActivity is not instance of NavActivity")
    }
  }

/**
 * Unlike navigator, this uses an unchecked cast, so it throws when the fragment is detached or its
 * host is not a NavActivity.
 */
fun Fragment.setTitle(title: String) {
  (activity as NavActivity).setTitle(title)
}

fun Fragment.updateCCPA() {
  (activity as BaseActivity).updateCCPA()
}

fun Activity.recreateActivity() {
  // The intent is read before finish so that the new instance starts from the same launch intent,
  // extras included.
  val intent = intent
  finish()
  startActivity(intent)
}

fun Activity.goToNotificationSetting() {
  val intent = Intent()
  // From API 26 onward, the app's notification settings screen is opened by package extra. Older
  // versions fall back to the app details screen, addressed by a package: URI.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
    intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, this.packageName)
  } else {
    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.data = Uri.parse("package:" + this.packageName)
  }
  this.startActivity(intent)
}

fun Activity.shareIntent(
  affiliate: String,
  feedbackAddress: String,
  appName: String
) {
  try {
    // ACTION_SENDTO with a mailto: URI limits handlers to email apps. If none is installed,
    // startActivity throws ActivityNotFoundException and a toast is shown instead.
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.data = Uri.parse("mailto:")
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackAddress))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on $affiliate")
    emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\nUsing $appName Version: ${BuildConfig.VERSION_NAME}")
    startActivity(emailIntent)
  } catch (e: ActivityNotFoundException) {
    Toast.makeText(
        this,
        "There are no email client installed on your device.",
        Toast.LENGTH_LONG
    ).show()
  }
}

fun String.promotionOpenDateShouldShow(): Boolean {
  // A blank string means no stored date, so the promotion is shown.
  if (isBlank()) {
    return true
  }
  // Joda's LocalDate.parse expects ISO date text and throws IllegalArgumentException on anything
  // else, so callers must store dates in that form.
  val lastDate = LocalDate.parse(this)
  val currentDate = LocalDate.now()
  // today's date comes from the default time zone, and the result is true only when the hour count
  // reaches 24.
  return Hours.hoursBetween(lastDate, currentDate).hours >= 24
}
