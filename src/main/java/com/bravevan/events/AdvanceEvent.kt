/*
 * A marker interface with no members, giving event types a common supertype.
 */
package com.bravevan.events

interface AdvanceEvent
