/*
 * Checks the JSON variables that GraphQLUtils builds for a user-info query, and its
 * percent-decoding of a variables string.
 */
package com.priverex.follower.utils

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GraphQLUtilsTest {
    @Test
    fun userInfoVariablesAreTrimmedJson() {
        // Both ids are trimmed before they go into the JSON, and the relay provider flag comes out
        // as false.
        val json = JsonParser.parseString(GraphQLUtils.buildUserInfoVariables(" 42 ", "jane.doe ")).asJsonObject
        assertEquals("42", json["userID"].asString)
        assertEquals("jane.doe", json["username"].asString)
        assertEquals(false, json["__relay_internal__pv__PolarisAIGMAccountLabelEnabledrelayprovider"].asBoolean)
    }

    @Test
    fun blankIdsAreRefused() {
        // A value that is blank once trimmed, in either field, throws IllegalArgumentException
        // instead of producing variables.
        assertThrows(IllegalArgumentException::class.java) { GraphQLUtils.buildUserInfoVariables(" ", "jane") }
        assertThrows(IllegalArgumentException::class.java) { GraphQLUtils.buildUserInfoVariables("42", "") }
    }

    @Test
    fun decodeTurnsPlusIntoSpaceAndRefusesBadEscapes() {
        // A plus sign becomes a space and %2F a slash, as in form decoding. An invalid escape such
        // as %zz throws.
        assertEquals("{\"q\":\"a b/c\"}", GraphQLUtils.decodeVariablesString("%7B%22q%22%3A%22a+b%2Fc%22%7D"))
        assertThrows(IllegalArgumentException::class.java) { GraphQLUtils.decodeVariablesString("%zz") }
    }
}
