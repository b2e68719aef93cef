/*
 * Runs the suspending call and returns its Resource unchanged, so anything it throws reaches the
 * caller.
 */
package com.bravevan.data.restructure.repository.stories

import com.bravevan.network.network.Resource

private suspend fun wrappedInCatch2(
    resource: suspend () -> Resource<Any>,
): Resource<Any> {
    return resource.invoke()
}
