/*
 * Records which build the device was first installed with. A string already stored in the Realtime
 * Database is kept, and the result is copied into prefs.
 */
package com.bravevan.firebase.core.commands

import android.content.Context
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.command.processor.Command
import com.bravevan.firebase.Constant
import com.bravevan.firebase.core.prefs.Prefs
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class FirstInstallCommand(
    private val context: Context,
    private val prefs: Prefs,
    private val affiliateInfo: AffiliateInfo
) : Command {

    override fun execute() {
        // The version of the first install is written once per device and read back afterwards.
        val firstVersionInstalledNode =
            Firebase.database.reference.child("devices")
                .child(Constant.deviceId(context))
                .child("firstVersionInstalled")

        // A stored string wins. If the node is missing or holds a non-string, the current build
        // number is saved to prefs and written to the node.
        firstVersionInstalledNode
            .get()
            .addOnSuccessListener { dataSnapshot ->
                prefs.firstVersionInstalled = dataSnapshot.value as? String
                    ?: affiliateInfo.buildNumber.also { firstVersionInstalledNode.setValue(it) }
            }.addOnFailureListener {
                // On failure, prefs keep their old value.
                Timber.e("Error getting data $it")
            }
    }
}
