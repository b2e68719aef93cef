/*
 * Marker row type that the debug adapter shows as the trial-dates row.
 */
package com.bravevan.myapplication.ui.debug.debugList

class UpdateTrialDate : DebugItem()
