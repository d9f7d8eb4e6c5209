/*
 * Stores and reads rows of the un_follower table through Room's connection API. One insert adapter
 * turns each UnFollower into the ten positional arguments of an INSERT OR REPLACE, and the list
 * reads walk a prepared statement row by row to rebuild UnFollower objects. Every write runs
 * through performSuspending on a writable connection inside a transaction, while most reads ask
 * for a read-only connection without one. getCount and loadAllUsers register the un_follower table
 * name, so that Room's invalidation tracker refreshes the LiveData and invalidates the paging
 * source after writes to it. Booleans go in as 1 or 0, and nullable fields map to SQL NULL in both
 * directions.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.priverex.follower.model.UnFollower
import kotlin.reflect.KClass

/**
 * Implements UnFollowerDao. Each method prepares its own statement and closes it before returning,
 * so no statement or cursor outlives a call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class UnFollowerDao_Impl(
  __db: RoomDatabase,
) : UnFollowerDao {
  /**
   * Database that every method takes its connections from; its invalidationTracker also drives the
   * LiveData in getCount.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertAll call; it holds only the SQL text and the
   * binding logic, not a connection.
   */
  private val __insertAdapterOfUnFollower: EntityInsertAdapter<UnFollower>
  init {
    this.__db = __db
    this.__insertAdapterOfUnFollower = object : EntityInsertAdapter<UnFollower>() {
      // With OR REPLACE, a row whose key or unique constraint clashes with an existing row
      // replaces it instead of failing, so reinserting the same user updates it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `un_follower` (`myId`,`id`,`username`,`fullName`,`profilePicUrl`,`followedByViewer`,`requestedByViewer`,`time`,`is_new`,`is_load`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Binds by position, so index 1 to 10 must follow the column order in createQuery exactly;
      // adding or reordering a column means changing both places.
      protected override fun bind(statement: SQLiteStatement, entity: UnFollower) {
        val _tmpMyId: Long? = entity.myId
        if (_tmpMyId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpMyId)
        }
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpId)
        }
        val _tmpUsername: String? = entity.username
        if (_tmpUsername == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUsername)
        }
        val _tmpFullName: String? = entity.fullName
        if (_tmpFullName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFullName)
        }
        val _tmpProfilePicUrl: String? = entity.profilePicUrl
        if (_tmpProfilePicUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpProfilePicUrl)
        }
        // A nullable Boolean becomes 1, 0 or NULL; for example true binds 1 and null binds NULL,
        // which the readers below turn back into true and null.
        val _tmpFollowedByViewer: Boolean? = entity.followedByViewer
        val _tmp: Int?
        if (_tmpFollowedByViewer != null) {
          _tmp = if (_tmpFollowedByViewer) 1 else 0
        } else {
          _tmp = null
        }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        val _tmpRequestedByViewer: Boolean? = entity.requestedByViewer
        val _tmp_1: Int?
        if (_tmpRequestedByViewer != null) {
          _tmp_1 = if (_tmpRequestedByViewer) 1 else 0
        } else {
          _tmp_1 = null
        }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        // time is an Int on the entity and is widened to Long only because SQLite binds integers
        // as 64-bit values.
        val _tmpTime: Int? = entity.time
        if (_tmpTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTime.toLong())
        }
        val _tmpIsNew: Boolean? = entity.isNew
        val _tmp_2: Int?
        if (_tmpIsNew != null) {
          _tmp_2 = if (_tmpIsNew) 1 else 0
        } else {
          _tmp_2 = null
        }
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        val _tmpIsLoad: Boolean? = entity.isLoad
        val _tmp_3: Int?
        if (_tmpIsLoad != null) {
          _tmp_3 = if (_tmpIsLoad) 1 else 0
        } else {
          _tmp_3 = null
        }
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_3.toLong())
        }
      }
    }
  }

  /**
   * The whole list is written on one connection inside a single transaction, so the rows are
   * committed together.
   */
  public override suspend fun insertAll(list: List<UnFollower>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnFollower.insert(_connection, list)
  }

  public override fun getCount(): LiveData<Int?> {
    val _sql: String = "SELECT count(*) FROM un_follower"
    // The query block runs again whenever un_follower is invalidated, so observers see the new
    // count after inserts, updates or deletes.
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("un_follower"),
      inTransaction = false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows come newest first by time, and rows with the same time are ordered by larger myId first.
   */
  public override fun loadAllUsers(): PagingSource<Int, UnFollower> {
    val _sql: String = "SELECT * FROM un_follower order by time desc, myId desc"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    return object : LimitOffsetPagingSource<UnFollower>(_rawQuery, __db, "un_follower") {
      // Called by LimitOffsetPagingSource for each page. The query it passes in is already limited
      // to that page and is run on a read-only connection.
      protected override suspend fun convertRows(query: RoomRawQuery, limit: Int): List<UnFollower> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(query.sql)
        // Binds the page's own arguments onto the statement. It must run before the first step, or
        // the page bounds would be unbound.
        query.getBindingFunction().invoke(_stmt)
        try {
          // Column positions are looked up by name once per page instead of per row.
          // getColumnIndexOrThrow throws if a column is missing from the result.
          val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
          val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
          val _columnIndexOfFollowedByViewer: Int = getColumnIndexOrThrow(_stmt, "followedByViewer")
          val _columnIndexOfRequestedByViewer: Int = getColumnIndexOrThrow(_stmt, "requestedByViewer")
          val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
          val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
          val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
          val _result: MutableList<UnFollower> = mutableListOf()
          while (_stmt.step()) {
            val _item: UnFollower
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
            // Any nonzero stored value counts as true, so 1 and 2 both read as true, 0 reads as
            // false and NULL stays null.
            _tmpFollowedByViewer = _tmp?.let { it != 0 }
            val _tmpRequestedByViewer: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(_columnIndexOfRequestedByViewer)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfRequestedByViewer).toInt()
            }
            _tmpRequestedByViewer = _tmp_1?.let { it != 0 }
            val _tmpTime: Int?
            if (_stmt.isNull(_columnIndexOfTime)) {
              _tmpTime = null
            } else {
              _tmpTime = _stmt.getLong(_columnIndexOfTime).toInt()
            }
            val _tmpIsNew: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfIsNew)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfIsNew).toInt()
            }
            _tmpIsNew = _tmp_2?.let { it != 0 }
            val _tmpIsLoad: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_columnIndexOfIsLoad)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfIsLoad).toInt()
            }
            _tmpIsLoad = _tmp_3?.let { it != 0 }
            // Arguments are positional and must stay in the constructor's parameter order;
            // swapping two fields of the same type would compile but mix up the data.
            _item = UnFollower(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpTime,_tmpIsNew,_tmpIsLoad)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  public override fun loadAllUsersAll(): List<UnFollower> {
    // Unlike the paging query, time is sorted ascending here (oldest first). Only the tie-break on
    // myId is descending.
    val _sql: String = "SELECT * FROM un_follower order by time, myId desc"
    // Runs on the calling thread and blocks it until the whole table has been read into one list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
        val _columnIndexOfFollowedByViewer: Int = getColumnIndexOrThrow(_stmt, "followedByViewer")
        val _columnIndexOfRequestedByViewer: Int = getColumnIndexOrThrow(_stmt, "requestedByViewer")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
        val _result: MutableList<UnFollower> = mutableListOf()
        while (_stmt.step()) {
          val _item: UnFollower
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
          _tmpFollowedByViewer = _tmp?.let { it != 0 }
          val _tmpRequestedByViewer: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfRequestedByViewer)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfRequestedByViewer).toInt()
          }
          _tmpRequestedByViewer = _tmp_1?.let { it != 0 }
          val _tmpTime: Int?
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null
          } else {
            _tmpTime = _stmt.getLong(_columnIndexOfTime).toInt()
          }
          val _tmpIsNew: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsNew)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          }
          _tmpIsNew = _tmp_2?.let { it != 0 }
          val _tmpIsLoad: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsLoad)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsLoad).toInt()
          }
          _tmpIsLoad = _tmp_3?.let { it != 0 }
          _item = UnFollower(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpTime,_tmpIsNew,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows with the given id: 0 means no such row, and a value above 1 only happens if
   * several rows share that id.
   */
  public override suspend fun checkExitUser(id: Long): Int {
    val _sql: String = "SELECT COUNT(*) from  un_follower where id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _result: Int
        // COUNT always produces a row, so the else branch only guards the step result and gives 0.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the total number of rows; callers can treat 0 as an empty table.
   */
  public override suspend fun checkEmpty(): Int {
    val _sql: String = "SELECT COUNT(*) from  un_follower"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets followedByViewer for every row with the id and rewrites is_load in the same statement.
   * bindBoolean stores 1 or 0. A missing id updates nothing and raises no error.
   */
  public override suspend fun updateFollowedByViewer(id: Long, followedByViewer: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update un_follower set followedByViewer = ?, is_load = 'false' where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, followedByViewer)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Same as updateFollowedByViewer but for requestedByViewer. is_load is rewritten in the same
   * statement, so both columns change together.
   */
  public override suspend fun updateRequestedByViewer(id: Long, requestedByViewer: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update un_follower set requestedByViewer = ?, is_load = 'false' where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, requestedByViewer)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * requestedByViewer is bound to the first placeholder and followedByViewer to the second,
   * matching the SQL order rather than the order of the Kotlin parameters' names elsewhere.
   */
  public override suspend fun updateFollowedByViewerAndRequestedByViewer(
    id: Long,
    requestedByViewer: Boolean,
    followedByViewer: Boolean,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update un_follower set requestedByViewer = ?, followedByViewer = ?, is_load = 'false' where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, requestedByViewer)
      _argIndex = 2
      _stmt.bindBoolean(_argIndex, followedByViewer)
      _argIndex = 3
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Clears is_new on every row at once, with no id filter.
   */
  public override suspend fun updateIsNew(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE un_follower set is_new = 0"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Sets is_load for one id. Unlike the update methods above, the value comes from the caller and
   * is bound as 1 or 0.
   */
  public override suspend fun updateIsLoad(id: Long, isLoad: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update un_follower set is_load = ? where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, isLoad)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Overload with no arguments: it touches only rows whose is_load is currently 1 and leaves every
   * other row alone.
   */
  public override suspend fun updateIsLoad(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update un_follower set is_load = 'false' where is_load = 1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes all rows with the given id. A missing id deletes nothing.
   */
  public override suspend fun deleteUser(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM un_follower WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Deletes every un_follower row whose id also appears in the follower table. The subquery is
   * read inside the same write transaction, so it sees follower as it is at that moment.
   */
  public override suspend fun deleteUserDuplicate(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM un_follower WHERE id in (select id from follower)"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Empties the table in one statement. The invalidation it triggers makes getCount emit 0 and
   * invalidates any paging source from loadAllUsers.
   */
  public override suspend fun deleteAllUser(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM un_follower"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty because the DAO needs no type converters: Boolean and Int values are converted inline
     * where they are bound and read.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
