/*
 * Marker row type that the debug adapter shows as the campaign-list button.
 */
package com.bravevan.myapplication.ui.debug.debugList

class DebugGoToCampaign : DebugItem()
