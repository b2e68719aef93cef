/*
 * Marker row type that the debug adapter shows as the story-details row.
 */
package com.bravevan.myapplication.ui.debug.debugList

class DebugGoToStory : DebugItem()
