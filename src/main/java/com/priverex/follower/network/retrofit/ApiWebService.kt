/*
 * Declares form-encoded posts that all go to the same relative "query" endpoint. The server tells
 * them apart by the friendly name and doc_id fields, which most methods fill with fixed defaults.
 * The caller supplies only the variables field, a JSON string. searchUser has no defaults, so
 * every field must be passed. getListStoryMyUser defaults every field, so it can be called with no
 * arguments.
 */
package com.priverex.follower.network.retrofit

import com.priverex.follower.model.follow.FollowResponse
import com.priverex.follower.model.story_demo.StoryMyUserDemoResponse
import com.priverex.follower.model.unfollow.UnfollowResponse
import com.priverex.follower.model.userinfo.UserInfoResponse
import com.priverex.follower.model.usersearch.UserSearchResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiWebService {
    /**
     * The caller builds variables to name the profile; the other fields keep the defaults for the
     * profile query.
     */
    @FormUrlEncoded
    @POST("query")
    suspend fun getUserInfo(@Field("fb_api_caller_class") fb_api_caller_class: String = "RelayModern",
                    @Field("fb_api_req_friendly_name") fb_api_req_friendly_name: String = "PolarisProfilePageContentQuery",
                    @Field("variables") variables: String,
                    @Field("server_timestamps") server_timestamps: String = "true",
                    @Field("doc_id") doc_id: String = "26859319027087571"): Response<UserInfoResponse>

    /**
     * All five fields are required, unlike the other methods, so the friendly name and doc_id come
     * from the caller.
     */
    @FormUrlEncoded
    @POST("query")
    suspend fun searchUser(@Field("fb_api_caller_class") fb_api_caller_class: String,
                           @Field("fb_api_req_friendly_name") fb_api_req_friendly_name: String,
                           @Field("variables") variables: String,
                           @Field("server_timestamps") server_timestamps: String,
                           @Field("doc_id") doc_id: String): Response<UserSearchResponse>

    /**
     * Only variables is required; the friendly name and doc_id default to the follow mutation.
     */
    @FormUrlEncoded
    @POST("query")
    suspend fun followUser(@Field("fb_api_caller_class") fb_api_caller_class: String = "RelayModern",
                   @Field("fb_api_req_friendly_name") fb_api_req_friendly_name: String = "usePolarisFollowMutation",
                   @Field("variables") variables: String,
                   @Field("server_timestamps") server_timestamps: String = "true",
                   @Field("doc_id") doc_id: String = "9740159112729312"): Response<FollowResponse>

    /**
     * Same shape as followUser, but the defaults select the unfollow mutation.
     */
    @FormUrlEncoded
    @POST("query")
    suspend fun unfollowUser(@Field("fb_api_caller_class") fb_api_caller_class: String = "RelayModern",
                     @Field("fb_api_req_friendly_name") fb_api_req_friendly_name: String = "usePolarisUnfollowMutation",
                     @Field("variables") variables: String,
                     @Field("server_timestamps") server_timestamps: String = "true",
                     @Field("doc_id") doc_id: String = "9846833695423773"): Response<UnfollowResponse>

    /**
     * The default variables JSON sets is_following_feed to false.
     */
    @FormUrlEncoded
    @POST("query")
    suspend fun getListStoryMyUser (   @Field("fb_api_caller_class") fb_api_caller_class: String = "RelayModern",
                                  @Field("fb_api_req_friendly_name") fb_api_req_friendly_name: String = "PolarisStoriesV3ReelPageStandaloneQuery",
                                  @Field("variables") variables: String = "{\"data\":{\"is_following_feed\":false}}",
                                  @Field("server_timestamps") server_timestamps: String = "true",
                                  @Field("doc_id") doc_id: String = "9935000046557399"): Response<StoryMyUserDemoResponse>
}
