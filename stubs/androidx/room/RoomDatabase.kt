// Stands in for the Room runtime (androidx.room) that LocalStoriesDataSource_Impl calls, on android.database.sqlite.
package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** Set on the thread (and in the coroutines) running a [withTransaction] block. */
private val inSuspendingTransaction = ThreadLocal<Boolean>()

abstract class RoomDatabase(private val openHelper: SQLiteOpenHelper) {
    internal val database: SQLiteDatabase get() = openHelper.writableDatabase

    /** A write counter per table, bumped when a write to it is committed. */
    internal val invalidations = MutableStateFlow(mapOf<String, Int>())
    private val writtenTables = mutableSetOf<String>()

    fun beginTransaction() = database.beginTransaction()

    fun setTransactionSuccessful() = database.setTransactionSuccessful()

    fun endTransaction() {
        database.endTransaction()
        notifyWrites()
    }

    fun assertNotSuspendingTransaction() =
        check(inSuspendingTransaction.get() != true || database.inTransaction()) {
            "Cannot access database on a different coroutine context inherited from a suspending transaction."
        }

    internal fun compileStatement(sql: String) = SupportSQLiteStatement(database.compileStatement(sql)) {
        // The table is taken from the SQL text after INTO, UPDATE or FROM; the library learns of
        // writes through SQLite triggers.
        Regex("(?:INTO|UPDATE|FROM)\\s+`?(\\w+)").find(sql)?.let { synchronized(writtenTables) { writtenTables += it.groupValues[1] } }
        notifyWrites()
    }

    private fun notifyWrites() {
        if (database.inTransaction()) return
        val tables = synchronized(writtenTables) { writtenTables.toSet().also { writtenTables.clear() } }
        if (tables.isNotEmpty()) invalidations.update { counts -> counts + tables.associateWith { (counts[it] ?: 0) + 1 } }
    }
}

/** Runs [block] in one transaction on one thread; DAO calls inside it run in place. */
suspend fun <R> RoomDatabase.withTransaction(block: suspend () -> R): R =
    if (inSuspendingTransaction.get() == true) block()
    else withContext(Dispatchers.IO) {
        // An IO thread stays blocked for the whole block, whereas the library suspends on a
        // dedicated transaction thread.
        runBlocking(inSuspendingTransaction.asContextElement(true)) {
            beginTransaction()
            try {
                block().also { setTransactionSuccessful() }
            } finally {
                endTransaction()
            }
        }
    }

object CoroutinesRoom {
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
        if (inSuspendingTransaction.get() == true) callable.call() else withContext(Dispatchers.IO) { callable.call() }

    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal?, callable: Callable<R>): R =
        execute(db, inTransaction, callable)

    /** Emits the query result on collection and again after each committed write to one of [tableNames]. */
    @JvmStatic
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        db.invalidations.map { counts -> tableNames.map { counts[it] } }.distinctUntilChanged()
            .map { callable.call() }.flowOn(Dispatchers.IO)
}

abstract class SharedSQLiteStatement(private val db: RoomDatabase) {
    abstract fun createQuery(): String

    fun acquire() = db.compileStatement(createQuery())

    fun release(statement: SupportSQLiteStatement) = statement.close()
}

abstract class EntityInsertionAdapter<T>(db: RoomDatabase) : SharedSQLiteStatement(db) {
    abstract fun bind(statement: SupportSQLiteStatement, entity: T)

    fun insert(entity: T) {
        val statement = acquire()
        try {
            bind(statement, entity)
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }
}

class RoomSQLiteQuery private constructor(internal val sql: String, argCount: Int) {
    internal val args = arrayOfNulls<String>(argCount)

    fun bindNull(index: Int) {
        args[index - 1] = null
    }

    fun bindString(index: Int, value: String) {
        args[index - 1] = value
    }

    fun bindLong(index: Int, value: Long) {
        // The value is stored as text, whereas the library binds an integer.
        args[index - 1] = value.toString()
    }

    /**
     * There is no pooling here; the library returns the query to a shared pool.
     */
    fun release() {}

    companion object {
        @JvmStatic
        fun acquire(sql: String, argCount: Int) = RoomSQLiteQuery(sql, argCount)
    }
}
