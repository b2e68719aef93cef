/*
 * Creates the SQLite cache file advance.db at schema version 1 from a fixed list of CREATE
 * statements. It builds the three data sources on top of the database, so they all share it. Story
 * rows are keyed by story id through a unique index, categories by position, configuration by a
 * fixed id, offers and promotions by their ids, and product terms by product id.
 */
package com.bravevan.cache.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.room.RoomDatabase
import com.bravevan.cache.datasource.categories.LocalCategoriesDataSource
import com.bravevan.cache.datasource.configuration.LocalConfigurationDataSource
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource_Impl

/**
 * IF NOT EXISTS makes each statement do nothing when its table or index is already there. Embedded
 * objects get their prefix glued to the field name, so TaxonomyEntity.tagsEntity becomes the
 * column _taxonomytagsEntity. The unique index on stories.id is what lets a REPLACE insert
 * overwrite the earlier row for the same story id.
 */
private val CREATE_TABLES = listOf(
    "CREATE TABLE IF NOT EXISTS `stories` (`storyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `type` TEXT, `level` INTEGER NOT NULL, `treatment` TEXT, `url` TEXT, `summary` TEXT, `publishedDate` TEXT, `displayDate` TEXT, `authors` TEXT, `isPremium` INTEGER, `label` TEXT, `tags` TEXT, `image` TEXT, `content` TEXT, `elements` TEXT, `additionalProperties` TEXT, `caption` TEXT, `items` TEXT, `subtitle` TEXT, `leadItem` TEXT, `secondaryItems` TEXT, `autoItems` TEXT, `headline` TEXT, `publishDate` TEXT, `ctaHeadline` TEXT, `ctaUrl` TEXT, `categoryId` TEXT, `topStoryType` TEXT, `websiteUrl` TEXT, `creditsIds` TEXT, `byLine` TEXT, `firstPublishDate` TEXT, `lastUpdatedDate` TEXT, `isSaved` INTEGER, `embed_html` TEXT, `embed_type` TEXT, `embed_url` TEXT, `_creditsby` TEXT, `_taxonomytagsEntity` TEXT, `_taxonomytopicsEntity` TEXT, `_taxonomyauxiliariesEntity` TEXT, `_taxonomykeywordsEntity` TEXT, `_taxonomysectionsEntity` TEXT, `_taxonomyprimarySectionEntity` TEXT, `headlines_basic` TEXT, `headlines_mobile` TEXT, `headlines_native` TEXT, `headlines_print` TEXT, `headlines_tablet` TEXT, `headlines_web` TEXT, `headlines_metaTitle` TEXT, `description_basic` TEXT)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_stories_id` ON `stories` (`id`)",
    "CREATE TABLE IF NOT EXISTS `topStories` (`id` INTEGER NOT NULL, `elements` TEXT, `latest` TEXT, `curated_topStories` TEXT, `curated_news` TEXT, `curated_sports` TEXT, `curated_lifeAndCulture` TEXT, `auto_news` TEXT, `auto_sports` TEXT, `auto_lifeAndCulture` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `categories` (`position` INTEGER NOT NULL, `id` TEXT, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `subCategories` TEXT NOT NULL, PRIMARY KEY(`position`))",
    "CREATE TABLE IF NOT EXISTS `configuration` (`id` INTEGER NOT NULL, `updated` TEXT, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `offer` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `features` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `promotion` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `buttonText` TEXT NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `productTerms` (`productId` TEXT NOT NULL, `termId` TEXT NOT NULL, PRIMARY KEY(`productId`))"
)

/**
 * The app's cache database; hands out its data sources.
 */
class AdvanceDatabase(context: Context) : RoomDatabase(object : SQLiteOpenHelper(context, "advance.db", null, 1) {
    // Runs only when the file does not exist yet, executing the statements in list order; the
    // stories table has to come before its index.
    override fun onCreate(db: SQLiteDatabase) = CREATE_TABLES.forEach(db::execSQL)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}) {
    // The stories source is the Room-style implementation class, constructed directly with this
    // database. The categories and configuration sources are written over the DaoSupport helpers
    // instead.
    val localStoriesDataSource: LocalStoriesDataSource = LocalStoriesDataSource_Impl(this)
    val localCategoriesDataSource = LocalCategoriesDataSource(this)
    val localConfigurationDataSource = LocalConfigurationDataSource(this)
}
