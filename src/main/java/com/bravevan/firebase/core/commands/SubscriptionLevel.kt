/*
 * Another name for Promotions; both refer to the same class.
 */
package com.bravevan.firebase.core.commands

import com.bravevan.firebase.campaign.model.Promotions

typealias SubscriptionLevel = Promotions
