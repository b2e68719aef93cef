// Stands in for UserZoom's log levels.
package com.userzoom.sdk.log

enum class LOG_LEVEL { VERBOSE }
