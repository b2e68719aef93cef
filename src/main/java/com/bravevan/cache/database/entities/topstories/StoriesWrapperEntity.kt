/*
 * The curated and automatic groups are flattened into the single row through embedded prefixes.
 * Each story list is kept as one column of that row, not as rows of the stories table.
 */
package com.bravevan.cache.database.entities.topstories

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The cached top stories: one row, id 1.
 */
@Entity(tableName = "topStories")
data class StoriesWrapperEntity(
    @PrimaryKey val id: Int = 1,
    @Embedded(prefix = "curated_") val curated: CuratedEntity? = null,
    @Embedded(prefix = "auto_") val auto: AutoEntity? = null,
    val elements: List<StoryItemEntity>? = null,
    val latest: List<StoryItemEntity>? = null
)

/**
 * Embedded with the prefix curated_, so its fields become the columns curated_topStories,
 * curated_news and so on.
 */
data class CuratedEntity(
    val topStories: List<StoryItemEntity>?,
    val news: List<StoryItemEntity>?,
    val sports: List<StoryItemEntity>?,
    val lifeAndCulture: List<StoryItemEntity>?
)

/**
 * Embedded with the prefix auto_; unlike CuratedEntity it has no topStories list.
 */
data class AutoEntity(
    val news: List<StoryItemEntity>?,
    val sports: List<StoryItemEntity>?,
    val lifeAndCulture: List<StoryItemEntity>?
)
