/*
 * Holds one user record that Gson fills from JSON, binding each property to its JSON key through
 * @SerializedName so that Kotlin names can differ from the keys. The nested
 * hd_profile_pic_url_info and friendship_status objects are parsed into their own types.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GraphQLUser(
    @SerializedName("pk")
    val pk: String?,

    @SerializedName("full_name")
    val fullName: String?,

    @SerializedName("username")
    val username: String?,

    @SerializedName("is_verified")
    val isVerified: Boolean?,

    @SerializedName("profile_pic_url")
    val profilePicUrl: String?,

    @SerializedName("text_post_app_badge_label")
    val textPostAppBadgeLabel: String?,

    @SerializedName("show_text_post_app_badge")
    val showTextPostAppBadge: Boolean?,

    @SerializedName("live_broadcast_visibility")
    val liveBroadcastVisibility: Any?,

    @SerializedName("live_broadcast_id")
    val liveBroadcastId: Any?,

    @SerializedName("hd_profile_pic_url_info")
    val hdProfilePicUrlInfo: HdProfilePicUrlInfo?,

    @SerializedName("is_unpublished")
    val isUnpublished: Boolean?,

    @SerializedName("follower_count")
    val followerCount: Int?,

    @SerializedName("following_count")
    val followingCount: Int?,

    @SerializedName("media_count")
    val mediaCount: Int?,

    @SerializedName("is_private")
    val isPrivate: Boolean,

    @SerializedName("friendship_status")
    val friendshipStatus: FriendshipStatus?,

    @SerializedName("ai_agent_type")
    val aiAgentType: Any?,

    @SerializedName("shouldRemoveMessageButtonRiskyInteraction")
    val shouldRemoveMessageButtonRiskyInteraction: Boolean?,

    @SerializedName("supervision_info")
    val supervisionInfo: Any?,

    @SerializedName("fbid_v2")
    val fbidV2: String?,

    @SerializedName("id")
    val id: String?
)
