/*
 * Holds a story's taxonomy as read from JSON, where most entries carry an _id key that @Json maps
 * to id. Every part is nullable, so an absent key reads as null. The stories table embeds it with
 * the prefix _taxonomy, giving columns such as _taxonomysectionsEntity.
 */
package com.bravevan.cache.database.entities.taxonomy

import com.squareup.moshi.Json

data class TaxonomyEntity(
    val tagsEntity: List<TagsEntity>?,
    val topicsEntity: List<TopicsEntity>?,
    val auxiliariesEntity: List<AuxiliariesEntity>?,
    val keywordsEntity: List<KeywordsEntity>?,
    val sectionsEntity: List<SectionsEntity>?,
    val primarySectionEntity: PrimarySectionEntity?
)

data class TagsEntity(val text: String?, val slug: String?)

data class TopicsEntity(@Json(name = "_id") val id: String?, val name: String?)

data class AuxiliariesEntity(@Json(name = "_id") val id: String?, val name: String?)

data class KeywordsEntity(val keyword: String?, val score: Double?)

data class SectionsEntity(@Json(name = "_id") val id: String?, val name: String?)

data class PrimarySectionEntity(@Json(name = "_id") val id: String?, val name: String?)
