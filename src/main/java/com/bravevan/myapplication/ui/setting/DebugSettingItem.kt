/*
 * Singleton setting row that the adapter renders as the debug-screen entry.
 */
package com.bravevan.myapplication.ui.setting

object DebugSettingItem : SettingItem()
