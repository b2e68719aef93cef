/*
 * Row models for the settings list, one class per row kind; Key tells which switch an
 * ActionSettingItem changes.
 */
package com.bravevan.myapplication.ui.setting

abstract class SettingItem

class TitleSettingItem(val title: String) : SettingItem()

class TextSettingItem(val name: String, val value: String) : SettingItem()

class ActionSettingItem(val name: String, val value: Boolean, val key: Key) : SettingItem()

/** [value] is the URL the row opens. */
class WebViewSettingItem(val name: String, val value: String) : SettingItem()

enum class Key { AD, NOTIFICATION, NIGHT_MODE }
