/*
 * Declares a unit of work run through execute, with no input and no result.
 */
package com.bravevan.command.processor

interface Command {
    fun execute()
}
