/*
 * Stores, under devices/<deviceId>/dateOfFirstInstall in the Realtime Database, the first date the
 * app was seen on this device, and copies it into prefs.dateOfFirstInstall. The first successful
 * run writes today's date; later runs find the node and only copy its value into prefs. Both paths
 * finish in Task listeners after execute returns.
 */
package com.bravevan.firebase.core.commands

import android.content.Context
import com.bravevan.command.processor.Command
import com.bravevan.firebase.Constant
import com.bravevan.firebase.core.prefs.Prefs
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import timber.log.Timber

class DateOfFirstInstallCommand(
    private val context: Context,
    private val prefs: Prefs
) : Command {

    override fun execute() {
        val dateOfFirstInstallNode =
            Firebase.database.reference.child("devices")
                .child(Constant.deviceId(context))
                .child("dateOfFirstInstall")

        dateOfFirstInstallNode
            .get()
            .addOnSuccessListener { dataSnapshot ->
                if (!dataSnapshot.exists()) {
                    addValue(dateOfFirstInstallNode)
                } else {
                    // Assumes the stored value is a String; a node of any other type makes this
                    // cast throw.
                    prefs.dateOfFirstInstall = dataSnapshot.value as String
                }
            }.addOnFailureListener {
                Timber.e("Error getting data $it")
            }
    }

    private fun addValue(dateOfFirstInstallNode: DatabaseReference) {
        // Produces a yyyy-MM-dd date in the device's default time zone.
        val dateString = ISODateTimeFormat.date().print(DateTime())
        dateOfFirstInstallNode.setValue(dateString)
            .addOnSuccessListener {
                // The local copy is set only after the server confirms the write, so prefs never
                // hold a date the database lacks.
                prefs.dateOfFirstInstall = dateString
            }
            .addOnFailureListener {
                Timber.e("Failure ${it.localizedMessage}")
            }
    }

}
