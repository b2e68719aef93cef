/*
 * Converts a story parsed from JSON into its cache entity, and a cache entity into the model the
 * screens use. Both directions recurse through nested elements, items and secondary items. When
 * building the entity, a flat field is preferred and the nested structure is the fallback. For
 * example, summary falls back to description.basic, image to promoItems.basic.url, and tags to the
 * taxonomy tag slugs.
 */
package com.bravevan.data.restructure.dto

import com.bravevan.cache.database.entities.taxonomy.TaxonomyEntity
import com.bravevan.cache.database.entities.topstories.StoryItemEntity
import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType

/**
 * The affiliate name turns the site-relative website url into the story's full address.
 */
fun RemoteStoryItem.toStoryItemEntity(affiliateName: String): StoryItemEntity = StoryItemEntity(
    id = id ?: _id ?: "",
    type = type?.storyItemType?.name,
    level = level ?: 1,
    treatment = treatment,
    url = url,
    summary = summary ?: description?.basic,
    publishedDate = publishedDate,
    displayDate = displayDate,
    authors = (authors ?: credits?.by?.mapNotNull { it.name })?.joinToString(", "),
    isPremium = isPremium,
    label = label?.toString(),
    tags = tags ?: taxonomy?.tags?.mapNotNull { it.slug },
    image = image?.url ?: promoItems?.basic?.url,
    content = content,
    embed = embed,
    elements = elements?.map { it.toStoryItemEntity(affiliateName) },
    additionalProperties = additionalProperties,
    caption = caption,
    items = items?.map { it.toStoryItemEntity(affiliateName) },
    subtitle = subtitle,
    credits = credits,
    taxonomy = taxonomy?.run { TaxonomyEntity(tags, topics, auxiliaries, keywords, sections, primarySection) },
    leadItem = leadItem?.toStoryItemEntity(affiliateName),
    secondaryItems = secondaryItems?.map { it.toStoryItemEntity(affiliateName) },
    autoItems = autoItems?.map { it.toStoryItemEntity(affiliateName) },
    headline = headline ?: headlines?.basic,
    headlines = headlines,
    description = description,
    publishDate = publishDate,
    ctaHeadline = ctaHeadline,
    ctaUrl = ctaUrl,
    websiteUrl = websiteUrl?.let { if (it.startsWith("/")) "https://www.$affiliateName$it" else it },
    firstPublishDate = firstPublishDate,
    lastUpdatedDate = lastUpdatedDate
)

/**
 * Going through the entity gives remote stories the same id, headline and image fallbacks and the
 * same websiteUrl expansion as stored ones. Fields StoryItem has no place for, such as leadItem,
 * autoItems and level, are dropped in the second step.
 */
fun RemoteStoryItem.toStoryItem(affiliateName: String): StoryItem = toStoryItemEntity(affiliateName).toStoryItem()

/**
 * The stored type is the enum name written from storyItemType.name, so valueOf maps it back, and a
 * null type becomes UNKNOWN. A null elements becomes an empty list, while items and secondaryItems
 * stay null. A null isPremium or isSaved becomes false. section is the id of the primary section
 * entity.
 */
fun StoryItemEntity.toStoryItem(): StoryItem = StoryItem(
    id = id,
    type = type?.let { StoryItemType.valueOf(it) } ?: StoryItemType.UNKNOWN,
    url = url,
    websiteUrl = websiteUrl,
    headline = headline,
    headlines = headlines,
    displayDate = displayDate,
    lastUpdatedDate = lastUpdatedDate,
    authors = authors,
    isPremium = isPremium == true,
    image = image,
    content = content,
    caption = caption,
    embed = embed,
    additionalProperties = additionalProperties,
    elements = elements.orEmpty().map { it.toStoryItem() },
    items = items?.map { it.toStoryItem() },
    secondaryItems = secondaryItems?.map { it.toStoryItem() },
    tags = tags,
    section = taxonomy?.primarySectionEntity?.id,
    isSaved = isSaved ?: false
)
