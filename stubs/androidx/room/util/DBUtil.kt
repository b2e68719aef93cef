// Stands in for Room's androidx.room.util query helpers, on android.database.sqlite.
package androidx.room.util

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

object DBUtil {
    /**
     * maybeCopy is ignored here; Room may copy a small result into an in-memory cursor.
     */
    @JvmStatic
    fun query(db: RoomDatabase, query: RoomSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        db.database.rawQuery(query.sql, query.args, signal)

    @JvmStatic
    fun createCancellationSignal() = CancellationSignal()
}

object CursorUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String) = cursor.getColumnIndexOrThrow(name)
}
