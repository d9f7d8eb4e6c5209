package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priverex.follower.model.Follower

/**
 * Interface xử lý dữ liệu liên với bảng "follower" trng database.
 */
@Dao
interface FollowerDao {

    /**
     * Kiểm tra xem user đã được lưu vào database.
     *
     * @param uId là ID của user cần tìm.
     *
     * @return trả về số bản ghi có ID đó (0 là chưa có).
     */
    @Query("SELECT count(*) FROM follower where id=:uId")
    fun checkExitUserLive(uId: Long): LiveData<Int>


    /**
     * Kiểm tra xem user đã được lưu vào database.
     *
     * @param uId là ID của user cần tìm.
     *
     * @return trả về số bản ghi có ID đó (0 là chưa có).
     */
    @Query("SELECT count(*) FROM follower where id=:uId")
    suspend fun checkExitUser(uId: Long): Int?


    /**
     * lấy ra số user người này follower.
     *
     * @return trả về số lượng user trong data base.
     */
    @Query("select count(*) from follower")
    fun getCountFollower(): LiveData<Int>


    /**
     * lấy ra danh sách user trong database phục vụ cho viết hiển thị danh sách follower của
     * chính mình.
     *
     * @param query là chút tìm kiếm để tìm chính xác user.
     *
     * @return trả về danh sách user theo yêu cầu. Loại dữ liệu Paging giúp load dữ liệu theo từng
     *  phần tăng hiệu năng hơn khi cần show ra một danh sách dài.
     */
    @Query(
        "select * from follower where userName like :query or fullName like :query " +
                "order by is_load asc, followedByViewer desc, requestedByViewer desc, id DESC"
    )
    /**
     * The same query value is matched as a LIKE pattern against both userName and fullName with no
     * wildcards added, so callers pass them in, such as "%ann%" for a substring match; NULL names
     * never match. Rows with is_load 0 come first, then followed, then requested, then higher id.
     * The returned source reloads whenever `follower` changes.
     */
    fun loadAllUsersSearch(query: String): PagingSource<Int, Follower>


    /**
     * lấy ra danh sách user trong database phục vụ cho việc tìm unfollower.
     *
     * @return trả về danh sách user được tải một lần duy nhất (không có Live)
     * nên dùng trong trương hợp dữ liệu ít.
     */
    @Query("select * from follower order by is_load asc, id DESC")
    suspend fun loadAllUsersNoLive(): List<Follower>


    /**
     * lưu một user vào database nếu user đó chưa có.
     *
     * @param entity loại dữ liệu cần lưu.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserFollower(entity: Follower)


    /**
     * lưu một danh sách user vào database phục vụ cho việc lấy danh sách follower của chính mình.
     *
     * @param list là danh sách user cần lưu.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(list: List<Follower>)


    /**
     * Xóa bỏ một user ra khỏi database.
     *
     * @param uId là ID của user cần xóa.
     */
    @Query("Delete from follower where id =:uId")
    suspend fun deleteUser(uId: Long)


    /**
     * Xóa tất cả mọi bản ghi trong bảng "follower" trng bảng database.
     */
    @Query("Delete from follower")
    suspend fun deleteAllUser()


    /**
     * Cập nhật trạng thái rằng có đang follow hay không của một user.
     *
     * @param uId là ID user
     * @param isF là giá trị đang follow hay không.
     */
    @Query("update follower set followedByViewer =:isF where id =:uId")
    suspend fun updateFollowedByViewer(uId: Long, isF: Boolean)


    /**
     * Cập nhật trạng thái đang gửi lời mời follow hay không của một user.
     *
     * @param uId là ID user
     * @param isReq là giá trị đang gửi lời mời follow hay không.
     */
    @Query("update follower set requestedByViewer =:isReq where id =:uId")
    suspend fun updateRequestedByViewer(uId: Long, isReq: Boolean)


    /**
     * Cập nhật hai giá trị là trạng thái rằng có đang follow hay không và gửi lời mời follow hay
     * không của một user cùng một lúc.
     *
     * @param uId là ID user
     * @param isReq là giá trị đang gửi lời mời follow hay không.
     * @param isF là giá trị đang follow hay không.
     */
    @Query("update follower set followedByViewer =:isF, requestedByViewer =:isReq where id =:uId")
    suspend fun updateFollowedByViewerAndRequestedByViewer(
        uId: Long,
        isF: Boolean,
        isReq: Boolean
    )


    /**
     * đặt lại giá trị `is_load` cho tất cả user thành false.
     */
    @Query("update follower set is_load = 0")
    suspend fun updateIsLoad()


    /**
     * cập nhật và đặt lại giá trị `is_load` cho một user.
     *
     * @param uId là Id user.
     * @param isNew là giá trị cần gán.
     */
    @Query("update follower set is_load =:isNew where id =:uId")
    suspend fun updateIsLoad(uId: Long, isNew: Boolean)
}
