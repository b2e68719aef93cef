/*
 * Marker row type that the debug adapter shows as the trial row.
 */
package com.bravevan.myapplication.ui.debug.debugList

class ShowTrial : DebugItem()
