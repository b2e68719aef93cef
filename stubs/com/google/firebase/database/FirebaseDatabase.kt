// Stands in for Firebase Realtime Database: one in-memory tree per process.
package com.google.firebase.database

import com.google.android.gms.tasks.Task

class FirebaseDatabase private constructor() {
    internal val root = mutableMapOf<String, Any?>()

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DataSnapshot(val value: Any?) {
    fun exists() = value != null
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {

    fun child(pathString: String) = DatabaseReference(db, path + pathString.split('/').filter { it.isNotEmpty() })

    /**
     * Completes the task before returning, reading from memory; the real get() completes later,
     * after reading from the server or cache.
     */
    fun get(): Task<DataSnapshot> {
        val value = synchronized(db) { path.fold<String, Any?>(db.root) { node, key -> (node as? Map<*, *>)?.get(key) } }
        return Task<DataSnapshot>().setResult(DataSnapshot(value))
    }

    @Suppress("UNCHECKED_CAST")
    fun setValue(value: Any?): Task<Void?> {
        synchronized(db) {
            var node = db.root
            for (key in path.dropLast(1)) {
                node = node[key] as? MutableMap<String, Any?> ?: mutableMapOf<String, Any?>().also { node[key] = it }
            }
            if (value == null) node.remove(path.last()) else node[path.last()] = value
        }
        return Task<Void?>().setResult(null)
    }

    fun removeValue() = setValue(null)
}
