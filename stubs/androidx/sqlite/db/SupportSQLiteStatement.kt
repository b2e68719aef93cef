// Stands in for androidx.sqlite's SupportSQLiteStatement: a compiled android.database.sqlite statement.
package androidx.sqlite.db

import android.database.sqlite.SQLiteStatement

/**
 * Unlike androidx's interface, each write here also calls onWrite.
 */
class SupportSQLiteStatement(private val statement: SQLiteStatement, private val onWrite: () -> Unit) {
    fun bindNull(index: Int) = statement.bindNull(index)

    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)

    fun bindString(index: Int, value: String) = statement.bindString(index, value)

    fun executeInsert() = statement.executeInsert().also { onWrite() }

    fun executeUpdateDelete() = statement.executeUpdateDelete().also { onWrite() }

    fun close() = statement.close()
}
