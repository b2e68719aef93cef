/*
 * Maps the server's category tree to cached entities, and cached entities to side-menu categories,
 * recursing through the children at every level.
 */
package com.bravevan.data.restructure.dto

import com.bravevan.cache.database.entities.CategoryEntity
import com.bravevan.data.restructure.remote.response.category.RemoteCategoryWrapper
import com.bravevan.data.restructure.ui.categories.Category

/**
 * Each child gets its index among its siblings, counting from 0 at every level. A null name or url
 * is stored as an empty string.
 */
fun RemoteCategoryWrapper.toCategoryEntity(position: Int): CategoryEntity = CategoryEntity(
    position, id, name.orEmpty(), url.orEmpty(), children.mapIndexed { index, child -> child.toCategoryEntity(index) }
)

/**
 * Each child gets its parent's id as parentId. Every category is enabled and not a top story, and
 * its toolbar title is its name.
 */
fun CategoryEntity.toCategory(parentId: String? = null): Category = Category(
    id, name, true, subCategories.map { it.toCategory(id) }, parentId, name, false, url = url
)
