/*
 * Builds the variables string for a user-info GraphQL request. The id and username are checked,
 * trimmed and serialized by Gson together with a boolean flag, and the JSON is then run through
 * URL decoding.
 */
package com.priverex.follower.utils

import com.google.gson.Gson
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object GraphQLUtils {
    /**
     * Blank input throws IllegalArgumentException before any JSON is built.
     */
    fun buildUserInfoVariables(
        userId: String,
        username: String,
        isAIGMAccountLabelEnabled: Boolean = false
    ): String {
        if (userId.isBlank()) throw IllegalArgumentException("User ID cannot be blank")
        if (username.isBlank()) throw IllegalArgumentException("Username cannot be blank")

        val variables = mapOf(
            "userID" to userId.trim(),
            "username" to username.trim(),
            "__relay_internal__pv__PolarisAIGMAccountLabelEnabledrelayprovider" to isAIGMAccountLabelEnabled
        )

        val json = Gson().toJson(variables)
        return decodeVariablesString(json)
    }

    /**
     * URLDecoder turns "%xx" sequences into UTF-8 bytes and "+" into a space, so a "+" in a
     * username leaves here as a space. A "%" not followed by two hex digits throws, and the error
     * is rethrown as IllegalArgumentException carrying the cause's message.
     */
    fun decodeVariablesString(encodedString: String): String {
        if (encodedString.isBlank()) throw IllegalArgumentException("Encoded string cannot be blank")

        return try {
            URLDecoder.decode(encodedString, StandardCharsets.UTF_8.toString())!!
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid URL-encoded string: ${e.message}")
        }
    }
}
