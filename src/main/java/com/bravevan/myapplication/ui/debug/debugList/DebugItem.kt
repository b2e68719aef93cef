/*
 * Empty base type for debug rows, so each subclass's class alone picks its layout.
 */
package com.bravevan.myapplication.ui.debug.debugList

open class DebugItem {
}
