/*
 * Holds a story's taxonomy as parsed from JSON. Each group is typed directly as its cache entity,
 * so it can be stored without a separate mapping. Every group defaults to null, so a missing key
 * reads as null. Only primary_section needs a key rename.
 */
package com.bravevan.data.restructure.remote.response.taxanomy

import com.bravevan.cache.database.entities.taxonomy.AuxiliariesEntity
import com.bravevan.cache.database.entities.taxonomy.KeywordsEntity
import com.bravevan.cache.database.entities.taxonomy.PrimarySectionEntity
import com.bravevan.cache.database.entities.taxonomy.SectionsEntity
import com.bravevan.cache.database.entities.taxonomy.TagsEntity
import com.bravevan.cache.database.entities.taxonomy.TopicsEntity
import com.squareup.moshi.Json

data class RemoteTaxonomy(
    val tags: List<TagsEntity>? = null,
    val topics: List<TopicsEntity>? = null,
    val auxiliaries: List<AuxiliariesEntity>? = null,
    val keywords: List<KeywordsEntity>? = null,
    val sections: List<SectionsEntity>? = null,
    @Json(name = "primary_section") val primarySection: PrimarySectionEntity? = null
)
