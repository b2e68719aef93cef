/*
 * Starts the device's Firebase setup by queuing three commands on a new OrdersCommandProcessor and
 * running it.
 */
package com.bravevan.firebase.core

import com.bravevan.command.processor.OrdersCommandProcessor
import com.bravevan.firebase.core.commands.DateOfFirstInstallCommand
import com.bravevan.firebase.core.commands.FirebaseRemoteConfigCommand
import com.bravevan.firebase.core.commands.FirstInstallCommand

class FirebaseRepository(private val firstInstallCommand: FirstInstallCommand,
                         private val dateOfFirstInstallCommand: DateOfFirstInstallCommand,
                         private val firebaseRemoteConfigCommand: FirebaseRemoteConfigCommand){
    fun start() {
        // Queued in this order: remote config first, then the first-install flag, then the
        // first-install date; a new processor is created on each start() call.
        OrdersCommandProcessor()
            .addToQueue(firebaseRemoteConfigCommand)
            .addToQueue(firstInstallCommand)
            .addToQueue(dateOfFirstInstallCommand)
            .processCommand()
    }
}
