package com.bravevan.data.restructure.remote.response.category

import com.squareup.moshi.Json

/**
 * A navigation node: the menu itself, a section (id is its path) or a link (id "link-...", with
 * a url), each with its children.
 */
data class RemoteCategoryWrapper(
    @Json(name = "_id") val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val children: List<RemoteCategoryWrapper> = emptyList()
)
