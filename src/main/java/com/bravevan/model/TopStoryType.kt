package com.bravevan.model

/**
 * The top-stories slot a cached story came from.
 */
enum class TopStoryType { TOP_STORIES, NEWS, SPORTS, LIFE_AND_CULTURE }
