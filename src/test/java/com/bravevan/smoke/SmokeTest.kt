package com.bravevan.smoke

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun boots() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("OK", ctx.getString(com.bravevan.myapplication.R.string.ok))
        val db = SQLiteDatabase.create(null)
        db.execSQL("create table t(a text)")
        db.execSQL("insert into t values('x')")
        db.rawQuery("select a from t", null).use { it.moveToFirst(); assertEquals("x", it.getString(0)) }
        timber.log.Timber.d("x")
    }
}
