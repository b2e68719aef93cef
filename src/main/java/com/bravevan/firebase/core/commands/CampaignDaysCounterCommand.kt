/*
 * Keeps, in the Realtime Database, the date this device first activated the current promotion, and
 * mirrors that date into prefs.activePromotionDate. The command reads
 * devices/<deviceId>/campaigns/<activePromotionId>/dateOfFirstActivate. If the node is empty, it
 * writes today's date; otherwise it copies the stored value. Everything runs in Task listeners, so
 * execute returns before prefs change.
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

class CampaignDaysCounterCommand(
    private val context: Context,
    private val prefs: Prefs
) : Command {

    override fun execute() {
        // The path includes prefs.activePromotionId, so that id must be set before execute runs.
        val firstVersionInstalledNode =
            Firebase.database.reference.child("devices")
                .child(Constant.deviceId(context))
                .child("campaigns")
                .child(prefs.activePromotionId)
                .child("dateOfFirstActivate")

        firstVersionInstalledNode
            .get()
            .addOnSuccessListener { dataSnapshot ->
                if (!dataSnapshot.exists()) {
                    addValue(firstVersionInstalledNode)
                } else {
                    // Assumes the node holds a String; any other stored type makes this cast
                    // throw.
                    prefs.activePromotionDate = dataSnapshot.value as String
                }
            }.addOnFailureListener {
                Timber.e("Error getting data $it")
            }
    }

    private fun addValue(firstVersionInstalledNode: DatabaseReference) {
        // Formats today's date as yyyy-MM-dd, with no time part, in the device's default time
        // zone.
        val dateString = ISODateTimeFormat.date().print(DateTime())
        firstVersionInstalledNode.setValue(dateString)
            .addOnSuccessListener {
                // Prefs change only after the server accepts the write, so a failed write leaves
                // the local date unchanged.
                prefs.activePromotionDate = dateString
            }
            .addOnFailureListener {
                Timber.e("Failure ${it.localizedMessage}")
            }
    }

}
