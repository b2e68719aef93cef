/*
 * Holds the configuration's last-update stamp, mapped from the cached configuration entity.
 */
package com.bravevan.data.restructure.ui

data class Configuration(val updated: String?)
