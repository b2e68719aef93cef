package com.bravevan.data.restructure.remote.response.readitlater

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem

/**
 * The user's reading list after a call; action is "Added", "Removed" or null.
 */
data class RemoteReadItLaterResponse(val action: String? = null, val stories: List<RemoteStoryItem> = emptyList())
