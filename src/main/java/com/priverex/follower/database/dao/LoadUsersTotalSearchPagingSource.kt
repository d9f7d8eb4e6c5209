/*
 * Serves the pages of FollowingDao_Impl.loadUsersTotalSearch: rows from the join of following with
 * follower on id, filtered by a LIKE match on following.username or following.fullName and without
 * follow_boost usernames. LimitOffsetPagingSource runs the paging and hands convertRows a query
 * limited to the current page. convertRows binds the search text, reads the page on a read-only
 * connection and builds one Following per returned row. A change to following, follower or
 * follow_boost invalidates the source so the pager starts over.
 */
package com.priverex.follower.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.priverex.follower.model.Following

/**
 * The dao is kept only to reach its __db; tables, as passed by the DAO, names all three tables the
 * join reads.
 */
@Suppress("DEPRECATED_SINCE_KOTLIN")
class LoadUsersTotalSearchPagingSource(
  query: RoomRawQuery,
  private val dao: FollowingDao_Impl,
  database: RoomDatabase,
  tables: Array<String>,
  ) : LimitOffsetPagingSource<Following>(query, database, *tables) {

    /**
     * itemCount is unused; the size of the page comes from the rows the limited query returns.
     */
    override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): MutableList<Following> {
        return performSuspending(dao.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(query.sql)
            // Fills both LIKE placeholders with the caller's text before the first step(); without
            // this they would read as NULL and match nothing.
            query.getBindingFunction().invoke(_stmt)
            try {
                // Column positions are found once by name for the whole page; each Following field
                // is then read from the column with its name.
                val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
                val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
                val _columnIndexOfFollowedByViewer: Int =
                    getColumnIndexOrThrow(_stmt, "followedByViewer")
                val _columnIndexOfRequestedByViewer: Int =
                    getColumnIndexOrThrow(_stmt, "requestedByViewer")
                val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
                val _result: MutableList<Following> = mutableListOf<Following>()
                // Each inner-join match gives one row, so a following row is listed once for each
                // follower row that shares its id.
                while (_stmt.step()) {
                    val _item: Following
                    val _tmpMyId: Long?
                    if (_stmt.isNull(_columnIndexOfMyId)) {
                        _tmpMyId = null
                    } else {
                        _tmpMyId = _stmt.getLong(_columnIndexOfMyId)
                    }
                    val _tmpId: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                    }
                    val _tmpUsername: String?
                    if (_stmt.isNull(_columnIndexOfUsername)) {
                        _tmpUsername = null
                    } else {
                        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
                    }
                    val _tmpFullName: String?
                    if (_stmt.isNull(_columnIndexOfFullName)) {
                        _tmpFullName = null
                    } else {
                        _tmpFullName = _stmt.getText(_columnIndexOfFullName)
                    }
                    val _tmpProfilePicUrl: String?
                    if (_stmt.isNull(_columnIndexOfProfilePicUrl)) {
                        _tmpProfilePicUrl = null
                    } else {
                        _tmpProfilePicUrl = _stmt.getText(_columnIndexOfProfilePicUrl)
                    }
                    val _tmpFollowedByViewer: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfFollowedByViewer)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfFollowedByViewer).toInt()
                    }
                    // 0 reads as false, any other number as true, and NULL as null.
                    _tmpFollowedByViewer = _tmp?.let { it != 0 }
                    val _tmpRequestedByViewer: Boolean?
                    val _tmp_1: Int?
                    if (_stmt.isNull(_columnIndexOfRequestedByViewer)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfRequestedByViewer).toInt()
                    }
                    _tmpRequestedByViewer = _tmp_1?.let { it != 0 }
                    val _tmpIsLoad: Boolean?
                    val _tmp_2: Int?
                    if (_stmt.isNull(_columnIndexOfIsLoad)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsLoad).toInt()
                    }
                    _tmpIsLoad = _tmp_2?.let { it != 0 }
                    // The values are passed in the Following constructor's positional order.
                    _item =
                        Following(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally frees the statement even when a row fails to map.
                _stmt.close()
            }
        }
    }
}
