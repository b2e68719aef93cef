package com.bravevan.data.restructure.repository

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.datasource.notification.RemoteNotificationDataSource

class NotificationRepository(
    private val remoteDataSource: RemoteNotificationDataSource,
    private val affiliateInfo: AffiliateInfo
) {

    /**
     * Gives the id of the story at this article URL, or null when none is found.
     */
    suspend fun fetchArticleNotificationId(url: String, callback: (articleId: String?) -> Unit) {
        // Any failure, network or parsing, yields null. CancellationException is caught too.
        val story = runCatching { remoteDataSource.getStoryByUrl(url, affiliateInfo.affiliateWithoutCom) }.getOrNull()
        // _id is tried before id.
        callback(story?.run { _id ?: id })
    }
}
