/*
 * Outcome of an operation: Success with any nullable payload, or an Error message.
 */
package com.priverex.follower.bus

sealed class ResultData {
    data class Success(val data: Any?) : ResultData()
    data class Error(val error: String) : ResultData()
}
