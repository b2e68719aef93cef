/*
 * Gives the data sources three building blocks on a RoomDatabase. One upserts a single row from
 * column/value pairs, one runs a single write statement, and one is a suspending query that maps
 * each cursor row through a lambda. The two write helpers run on the caller's thread, while
 * queryRows goes through CoroutinesRoom.execute.
 */
package com.bravevan.cache.database

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

// Helpers for the hand-written data sources, in the manner of Room's generated code.

internal fun RoomDatabase.insertRow(table: String, vararg values: Pair<String, Any?>) =
    object : EntityInsertionAdapter<Array<out Pair<String, Any?>>>(this) {
        // The column list follows the order of the pairs. For example, ("id" to 1, "updated" to u)
        // on configuration yields INSERT OR REPLACE INTO `configuration` (`id`, `updated`) VALUES
        // (?, ?), and a row with the same primary key or unique value is replaced.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `$table` (${values.joinToString { "`${it.first}`" }}) VALUES (${values.joinToString { "?" }})"

        // SQLite placeholders are numbered from 1, hence index + 1. A null binds NULL, and any
        // Number is bound as a long, so toLong cuts off a fraction. Every other value is bound as
        // its toString() text.
        override fun bind(statement: SupportSQLiteStatement, entity: Array<out Pair<String, Any?>>) =
            entity.forEachIndexed { index, (_, value) ->
                when (value) {
                    null -> statement.bindNull(index + 1)
                    is Number -> statement.bindLong(index + 1, value.toLong())
                    else -> statement.bindString(index + 1, value.toString())
                }
            }
    }.insert(values)

/**
 * Wraps one SQL string in a SharedSQLiteStatement and runs it once; the try expression returns the
 * count of rows changed.
 */
internal fun RoomDatabase.update(sql: String) = object : SharedSQLiteStatement(this) {
    override fun createQuery() = sql
}.run {
    val statement = acquire()
    try {
        statement.executeUpdateDelete()
    } finally {
        // release runs even when the statement throws, so the shared statement is handed back
        // before the exception propagates.
        release(statement)
    }
}

/**
 * args bind as text, in order, to the ? placeholders. The result keeps cursor order and is empty
 * when nothing matches.
 */
internal suspend fun <T> RoomDatabase.queryRows(sql: String, vararg args: String, row: (Cursor) -> T): List<T> =
    CoroutinesRoom.execute(this, false, Callable {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> query.bindString(index + 1, arg) }
        // use closes the cursor once the rows are read, and also when the row lambda throws.
        DBUtil.query(this, query, false, null).use { cursor ->
            buildList { while (cursor.moveToNext()) add(row(cursor)) }
        }
    })

/**
 * Throws IllegalArgumentException when the column is missing from the result, and returns null for
 * a SQL NULL.
 */
internal fun Cursor.text(column: String): String? = getString(getColumnIndexOrThrow(column))
