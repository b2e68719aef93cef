/*
 * Marker row type that the debug adapter shows as the affiliate button.
 */
package com.bravevan.myapplication.ui.debug.debugList

class DebugGoToAffiliateList : DebugItem()
