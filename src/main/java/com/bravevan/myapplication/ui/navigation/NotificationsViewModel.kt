/*
 * Turns an incoming notification or deep-link Intent into a navigation event and an analytics
 * record. checkIntent takes a URL from the "url" extra, or otherwise from the data URI, and hands
 * it to fetchArticleNotificationId. That method asks the repository for an article id on the IO
 * dispatcher and posts to either openArticle or openWebview. In the same pass, checkIntent gathers
 * the message fields and passes them through sendToLogger to the logger.
 */
package com.bravevan.myapplication.ui.navigation

import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravevan.data.restructure.analytics.datadog.NotificationDatadogLogger
import com.bravevan.data.restructure.repository.NotificationRepository
import com.bravevan.myapplication.utils.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationsViewModel(
    val application: Application,
    private val notificationRepository: NotificationRepository,
    private val logger: NotificationDatadogLogger
) : ViewModel() {

    /**
     * Each repository callback posts to one of these two: the article id here, or the raw URL on
     * openWebview.
     */
    val openArticle = SingleLiveEvent<String>()
    val openWebview = SingleLiveEvent<String>()

    private fun fetchArticleNotificationId(articleUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            notificationRepository.fetchArticleNotificationId(articleUrl) { articleId ->
                // Open the article when an id was found, otherwise fall back to the web view
                if (articleId.isNullOrEmpty()) {
                    openWebview.postValue(articleUrl)
                } else {
                    openArticle.postValue(articleId)
                }
            }
        }
    }

    /**
     * The "url" extra wins over intent.data. A null intent, or one with neither, leaves both
     * events and the logger untouched.
     */
    fun checkIntent(intent: Intent?) {
        // Initialize variables outside of the if block
        var messageId: String? = null
        var messageTitle: String? = null
        var messageImage: String? = null
        var messageBody: String? = null

        if (intent != null && intent.hasExtra("url")) {
            val articleUrl = intent.extras?.getString("url")
            // An empty URL skips the lookup but is still logged below.
            if (!articleUrl.isNullOrEmpty()) {
                // Fetch the article notification ID
                fetchArticleNotificationId(articleUrl)
            }

            // Fall back to the Firebase analytics data when the explicit extras are missing
            messageId = intent.extras?.getString("message_id") ?: (
                    intent.extras?.get("gcm.n.analytics_data") as Bundle?
                    )?.get("google.c.a.c_id") as String?

            messageTitle = intent.extras?.getString("message_title") ?: (
                    intent.extras?.get("gcm.n.analytics_data") as Bundle?
                    )?.get("google.c.a.c_l") as String?

            messageImage = intent.extras?.getString("message_image")
            messageBody = intent.extras?.getString("message_body")

            sendToLogger(messageId, messageTitle, messageImage, messageBody)
        } else if (intent?.data != null) {
            val dataUrl = intent.data.toString()
            if (dataUrl.isNotEmpty()) {
                fetchArticleNotificationId(dataUrl)
                // Without a "message_body" extra, the URI string itself becomes the logged body,
                // and id, title and image stay null.
                messageBody = intent.extras?.getString("message_body") ?: dataUrl
                sendToLogger(
                    null,
                    null,
                    null,
                    messageBody
                )
            }
        }
    }

    private fun sendToLogger(
        messageId: String?,
        messageTitle: String?,
        messageImage: String?,
        messageBody: String?
    ) {
        // The logger receives the values as title, body, id, image, which is not the order of this
        // method's own parameters.
        logger.openNotification(messageTitle, messageBody, messageId, messageImage)
    }
}
