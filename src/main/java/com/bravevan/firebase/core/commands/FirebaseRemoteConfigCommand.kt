package com.bravevan.firebase.core.commands

import com.bravevan.command.processor.Command
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig

class FirebaseRemoteConfigCommand(private val advanceRemoteConfig : AdvanceRemoteConfig, private val activeCampaignCommand: ActiveCampaignCommand) : Command {

    override fun execute() {
        // The campaign command is handed to remote config, which feeds it the fetched list of
        // promotions.
        advanceRemoteConfig.start(activeCampaignCommand)
    }
}
