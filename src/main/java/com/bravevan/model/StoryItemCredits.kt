/*
 * Story credits: a nullable list of bylines, each with a nullable name.
 */
package com.bravevan.model

data class StoryItemCredits(val by: List<StoryItemBy>?)

data class StoryItemBy(val name: String?)
