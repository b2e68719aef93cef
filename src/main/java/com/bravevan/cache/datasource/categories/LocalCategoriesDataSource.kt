/*
 * Reads and writes the categories table directly through the DaoSupport helpers. Each category's
 * subcategories are stored in a single column through SubCategoriesConverter. The table is only
 * ever replaced as a whole, and reads come back sorted by position.
 */
package com.bravevan.cache.datasource.categories

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.bravevan.cache.database.converters.SubCategoriesConverter
import com.bravevan.cache.database.entities.CategoryEntity
import com.bravevan.cache.database.insertRow
import com.bravevan.cache.database.queryRows
import com.bravevan.cache.database.text
import com.bravevan.cache.database.update

class LocalCategoriesDataSource(private val db: RoomDatabase) {
    private val subCategoriesConverter = SubCategoriesConverter()

    /**
     * Replaces the cached categories with these.
     */
    suspend fun insert(categories: List<CategoryEntity>) = db.withTransaction {
        // The delete and the inserts share one transaction, so a failure rolls back to the old
        // categories. An empty list leaves the table empty, and of two categories with the same
        // position the later one is kept.
        deleteAllCategories()
        categories.forEach {
            db.insertRow(
                "categories", "position" to it.position, "id" to it.id, "name" to it.name, "url" to it.url,
                "subCategories" to subCategoriesConverter.fromList(it.subCategories)
            )
        }
    }

    /**
     * The schema declares name, url and subCategories NOT NULL, which the !! reads rely on.
     */
    suspend fun getCategories() = db.queryRows("SELECT * FROM categories ORDER BY position") {
        CategoryEntity(
            it.getInt(it.getColumnIndexOrThrow("position")), it.text("id"), it.text("name")!!, it.text("url")!!,
            subCategoriesConverter.fromString(it.text("subCategories")!!)
        )
    }

    /**
     * This is not a suspending call: it runs on the caller's thread, and inside insert's
     * transaction when called from there.
     */
    fun deleteAllCategories() = db.update("DELETE FROM categories")
}
