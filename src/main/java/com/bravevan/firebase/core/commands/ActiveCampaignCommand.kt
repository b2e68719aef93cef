/*
 * Hands a chain payload to the trial-campaign check, treating it as a list of SubscriptionLevel.
 */
package com.bravevan.firebase.core.commands

import com.bravevan.command.chain.RequestChain
import com.bravevan.firebase.campaign.TrialCampaignManagement

class ActiveCampaignCommand(private val trialCampaignManagement : TrialCampaignManagement) : RequestChain{
    override fun request(any: Any) {
        try {
            // Because of type erasure, the cast checks only that the payload is a List, so a list
            // of any element type gets through.
            trialCampaignManagement.checkActiveTrials(any as List<SubscriptionLevel>)
        } catch (e: ClassCastException) {
            // Payloads that are not a list are ignored
        }
    }
}
