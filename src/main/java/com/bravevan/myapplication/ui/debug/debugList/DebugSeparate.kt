/*
 * Marker row type that the debug adapter draws as a separator line.
 */
package com.bravevan.myapplication.ui.debug.debugList

class DebugSeparate : DebugItem()
