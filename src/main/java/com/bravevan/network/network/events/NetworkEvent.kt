package com.bravevan.network.network.events

/**
 * Marker for the events repositories broadcast; not sealed, so each area adds its own kinds.
 */
interface NetworkEvent
