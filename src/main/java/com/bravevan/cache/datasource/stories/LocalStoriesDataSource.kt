/*
 * Declares the Room DAO over the stories and topStories tables; AdvanceDatabase builds the
 * implementation that runs the queries. Stories are upserted by their unique id, replacing on
 * conflict. The bookmark flag isSaved is carried across refreshes by the list insert and changed
 * on its own by update.
 */
package com.bravevan.cache.datasource.stories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bravevan.cache.database.entities.topstories.StoriesWrapperEntity
import com.bravevan.cache.database.entities.topstories.StoryItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LocalStoriesDataSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wrapper: StoriesWrapperEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(story: StoryItemEntity)

    /**
     * With useOld each story keeps the saved flag of its cached row, which remote stories never
     * carry.
     */
    @Transaction
    suspend fun insert(stories: List<StoryItemEntity>, useOld: Boolean = true) {
        // Runs as one transaction. A story cached with isSaved = true is written back with true,
        // while a story not yet cached gets null. REPLACE deletes the old row and storyId defaults
        // to 0, so the story is written under a newly generated storyId.
        stories.forEach { insert(if (useOld) it.copy(isSaved = getStoryBy(it.id)?.isSaved) else it) }
    }

    /**
     * Only the flag changes, and an id with no cached row updates nothing.
     */
    @Query("UPDATE stories SET isSaved=:isBookmarked where id=:storyId")
    fun update(storyId: String, isBookmarked: Boolean)

    @Query("DELETE FROM stories")
    fun deleteAllStories()

    @Query("DELETE FROM topStories")
    fun deleteAllTopStories()

    /**
     * The Flow emits the current row and then again whenever the topStories table changes; it
     * emits null while no row exists.
     */
    @Query("SELECT * FROM topStories WHERE id=1")
    fun getTopStoriesFlow(): Flow<StoriesWrapperEntity?>

    @Query("SELECT * FROM topStories WHERE id=1")
    fun getTopStories(): StoriesWrapperEntity?

    @Query("SELECT COUNT(id) FROM topStories")
    suspend fun getTopStoriesCount(): Int

    /**
     * displayDate is text, so DESC orders by string comparison.
     */
    @Query("SELECT * FROM stories WHERE categoryId=:categoryId ORDER BY displayDate DESC")
    fun getStoriesBy(categoryId: String): List<StoryItemEntity>

    @Query("SELECT COUNT(id) FROM stories WHERE categoryId=:categoryId")
    fun getStoriesCountBy(categoryId: String): Int

    @Query("SELECT * FROM stories WHERE id=:storyId")
    suspend fun getStoryBy(storyId: String): StoryItemEntity?

    @Query("SELECT * FROM stories")
    suspend fun getAllStories(): List<StoryItemEntity>

    /**
     * Room stores a Boolean as 1 or 0, and rows whose flag is NULL match neither true nor false.
     */
    @Query("SELECT * FROM stories WHERE isSaved=:isBookmarked")
    suspend fun getBookMarkedStories(isBookmarked: Boolean = true): List<StoryItemEntity>
}
