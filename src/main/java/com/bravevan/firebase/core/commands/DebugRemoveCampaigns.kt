/*
 * Deletes this device's whole campaigns node in the Realtime Database.
 */
package com.bravevan.firebase.core.commands

import android.content.Context
import com.bravevan.firebase.Constant
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

/**
 * Debug only: forgets this device's campaign dates and statuses.
 */
class DebugRemoveCampaigns(private val context: Context) {
    /**
     * With the node gone, every completion value reads as missing, so no campaign counts as
     * completed afterwards.
     */
    fun execute() {
        Firebase.database.reference.child("devices")
            .child(Constant.deviceId(context))
            .child("campaigns")
            .removeValue()
    }
}
