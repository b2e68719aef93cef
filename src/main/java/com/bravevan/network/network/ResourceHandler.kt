package com.bravevan.network.network

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResourceHandler {

    /**
     * Cold flow: ShowLoading, then Success or Error (a thrown exception or an empty answer), then
     * HideLoading.
     */
    fun <T : Any> tryResource(call: suspend () -> T?): Flow<Resource<T>> = flow {
        emit(Resource.ShowLoading)
        val result = try {
            // A null answer becomes an Error, just like a thrown exception.
            Resource.Success(call() ?: throw IOException("Empty response"))
        } catch (e: Exception) {
            Resource.Error(e)
        }
        emit(result)
        // HideLoading follows either outcome.
        emit(Resource.HideLoading)
    }
}
