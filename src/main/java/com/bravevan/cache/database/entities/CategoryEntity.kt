package com.bravevan.cache.database.entities

/**
 * A side-menu category, kept in server order by position.
 */
data class CategoryEntity(
    val position: Int,
    val id: String?,
    val name: String,
    val url: String,
    val subCategories: List<CategoryEntity>
)
