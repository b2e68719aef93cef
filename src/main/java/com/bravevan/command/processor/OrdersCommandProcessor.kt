package com.bravevan.command.processor

/**
 * Runs the queued commands one after the other, in the order they were added.
 */
class OrdersCommandProcessor {
    private val queue = ArrayDeque<Command>()

    /**
     * Returns this, so calls can be chained before processCommand.
     */
    fun addToQueue(command: Command): OrdersCommandProcessor {
        queue.addLast(command)
        return this
    }

    fun processCommand() {
        // Commands added while this runs also run in this loop. An exception stops the loop and
        // leaves the rest queued.
        while (queue.isNotEmpty()) queue.removeFirst().execute()
    }
}
