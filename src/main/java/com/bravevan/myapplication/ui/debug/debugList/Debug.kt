/*
 * Holds a process-wide mutable showCounter flag, true until reassigned.
 */
package com.bravevan.myapplication.ui.debug.debugList

object Debug {

    var showCounter = true
}
