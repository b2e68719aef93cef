/*
 * Marker row type that the debug adapter shows as the trial-counter row.
 */
package com.bravevan.myapplication.ui.debug.debugList

class ShowCounter : DebugItem()
