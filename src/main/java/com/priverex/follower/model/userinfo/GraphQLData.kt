/*
 * Gson fills whichever of user, the timeline connection and viewer the JSON data object carries,
 * leaving the rest null.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GraphQLData(
    @SerializedName("user") val user: GraphQLUser?,
    @SerializedName("xdt_api__v1__feed__user_timeline_graphql_connection") val userTimeline: UserTimelineConnection?,
    @SerializedName("viewer") val viewer: Viewer?
)
