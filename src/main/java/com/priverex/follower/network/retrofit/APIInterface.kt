/*
 * Declares the Retrofit endpoints for listing the following, followers and pending requests of an
 * account, for checking the friendship status of many users at once, and for approving, removing
 * or ignoring followers. Every call is a suspend function that returns a Retrofit Response, so
 * callers check success and read the body themselves. Paging works by passing the max_id from one
 * page into the next call.
 */
package com.priverex.follower.network.retrofit

import com.priverex.follower.model.follower.Follower
import com.priverex.follower.model.following.Following
import com.priverex.follower.model.removeaccept.RemoveAccept
import com.priverex.follower.model.show_many.ShowManyResponse
import com.priverex.follower.model.userpending.UserPending
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIInterface {
    @GET("friendships/{id}/following/")
    suspend fun getUserFollowing(@Path("id") id: String,
                        @Query("count") count: Int = 200): Response<Following>

    /**
     * This overload adds max_id to fetch later pages; a call with only an id resolves to the first
     * overload.
     */
    @GET("friendships/{id}/following/")
    suspend fun getUserFollowing(@Path("id") id: String,
                                 @Query("count") count: Int = 200,
                                 @Query("max_id") max_id: String): Response<Following>

    /**
     * count and search_surface are fixed in the path, and Retrofit appends max_id after them.
     */
    @GET("friendships/{id}/followers/?count=200&search_surface=follow_list_page")
    suspend fun getUserFollower(@Path("id") id: String,
                        @Query("max_id") after: String): Response<Follower>

  @GET("friendships/pending")
    suspend fun getUserPending(@Query("max_id") after: String): Response<UserPending>

    /**
     * user_ids travels as one form field, so the caller must join the ids into a single string.
     */
    @FormUrlEncoded
    @POST("friendships/show_many/")
    suspend fun getFriendShipDemo(@Field("user_ids") user_ids: String,
                                  @Field("jazoest") jazoest: String = "22740"): Response<ShowManyResponse>

    @FormUrlEncoded
    @POST("web/friendships/{id}/approve/")
    suspend fun acceptFollow(@Path("id") id: String,
                     @Field("jazoest") jazoest: String = "22740"): Response<RemoveAccept>

    @POST("web/friendships/{id}/remove_follower/")
    suspend fun removeFollower(@Path("id") id: String): Response<RemoveAccept>

    @POST("friendships/{id}/ignore/")
    suspend fun removeAcceptFollow(@Path("id") id: String): Response<RemoveAccept>
}
