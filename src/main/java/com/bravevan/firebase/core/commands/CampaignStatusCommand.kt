/*
 * Writes a completion status for the active promotion to
 * devices/<deviceId>/campaigns/<activePromotionId>/complete once a read of that node succeeds. A
 * status of 2 also clears the local promotion id and date.
 */
package com.bravevan.firebase.core.commands

import android.content.Context
import com.bravevan.firebase.Constant
import com.bravevan.firebase.core.prefs.Prefs
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class CampaignStatusCommand(
    private val context: Context,
    private val prefs: Prefs
) {

    fun execute(value: Long = 0L) {
        val firstVersionInstalledNode =
            Firebase.database.reference.child("devices")
                .child(Constant.deviceId(context))
                .child("campaigns")
                .child(prefs.activePromotionId)
                .child("complete")

        firstVersionInstalledNode
            .get()
            .addOnSuccessListener {
                // The snapshot that was read is never inspected; the read only gates this write,
                // and the result of the write is not observed.
                firstVersionInstalledNode.setValue(value)
                if (value == 2L){
                    // These are cleared as soon as the write is issued, not when it completes.
                    prefs.activePromotionId = ""
                    prefs.activePromotionDate = ""
                }
            }.addOnFailureListener {
                Timber.e("Error getting data $it")
            }
    }
}
