/*
 * Singleton setting row with no data that the adapter renders with the empty layout.
 */
package com.bravevan.myapplication.ui.setting

object EmptySettingItem : SettingItem()
