/*
 * Declares one step that takes a request of any type and returns nothing.
 */
package com.bravevan.command.chain

interface RequestChain {
    fun request(any: Any)
}
