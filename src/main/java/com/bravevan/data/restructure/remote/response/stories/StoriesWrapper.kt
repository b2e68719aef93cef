/*
 * Holds the stories read from a response's "content_elements" array; SportStoriesWrapper is the
 * same shape under another name.
 */
package com.bravevan.data.restructure.remote.response.stories

import com.squareup.moshi.Json

data class StoriesWrapper(@Json(name = "content_elements") val elements: List<RemoteStoryItem>? = null)

typealias SportStoriesWrapper = StoriesWrapper
