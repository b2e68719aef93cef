/*
 * Holds the web view screen's one-shot events and routes clicked links. A URL beginning with
 * mailto: goes to the Router's mail handler and one beginning with tel: goes to its phone handler;
 * every other URL is ignored here. When the view model is created, it starts listening on the
 * notifications bus on the IO dispatcher, scoped to viewModelScope.
 */
package com.bravevan.myapplication.ui.webview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.events.NotificationsBus
import com.bravevan.myapplication.utils.Router
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewViewModel(
  private val router: Router,
  internal val notificationsBus: NotificationsBus
) : ViewModel() {

  val showPaywall = SingleLiveEvent<String>()
  val closeArticle = SingleLiveEvent<Unit>()

  init {
    viewModelScope.launch(Dispatchers.IO) {
      notificationsBus.listen { }
    }
  }

  /**
   * Prefixes are matched case-sensitively, so a URL starting "MAILTO:" matches neither branch and
   * nothing happens.
   */
  fun handelWebViewClick(url: String, requireActivity: Context) {
    when {
      url.startsWith(MAIL_TO) -> router.handleMailTo(url, requireActivity)
      url.startsWith(TEL) -> router.handleTel(url, requireActivity)
    }
  }

  companion object {
    const val MAIL_TO = "mailto:"
    const val TEL = "tel:"
    const val WEBVIEW_URL = "WEBVIEW_URL:"
  }

}
