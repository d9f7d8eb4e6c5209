/*
 * Reads and writes the `follower` table through Room's connection API: each query prepares a
 * statement, binds arguments by 1-based position, steps through the rows, and closes the statement
 * in a finally or use block. Reads go through performSuspending on a read-only connection outside
 * a transaction. Inserts, updates and deletes take a writable connection inside a transaction. The
 * counts are LiveData that the invalidation tracker reruns whenever `follower` changes, and the
 * search is a paging source that runs once per page. Nullable Booleans are stored as 1, 0 or NULL
 * and read back the same way.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.priverex.follower.model.Follower
import kotlin.reflect.KClass

/**
 * Implements FollowerDao over the `follower` table, in the shape of FollowingDao_Impl.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class FollowerDao_Impl(
  __db: RoomDatabase,
) : FollowerDao {
  /**
   * Source of every connection used here and of the invalidation tracker behind the LiveData
   * counts.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by both insert methods, so they always use the same SQL and
   * binding.
   */
  private val __insertAdapterOfFollower: EntityInsertAdapter<Follower>
  init {
    this.__db = __db
    // The SQL uses OR IGNORE, so a row that clashes with an existing key or constraint is dropped
    // silently and the stored row keeps its old flags. Changing flags on an existing follower has
    // to go through the update methods below.
    this.__insertAdapterOfFollower = object : EntityInsertAdapter<Follower>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `follower` (`myId`,`id`,`username`,`fullName`,`profilePicUrl`,`followedByViewer`,`requestedByViewer`,`is_load`) VALUES (?,?,?,?,?,?,?,?)"

      // Positions 1 to 8 must follow the column list in createQuery, from myId to is_load.
      // Swapping two bind calls would write values into the wrong columns without any error.
      protected override fun bind(statement: SQLiteStatement, entity: Follower) {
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
        // true becomes 1 and false becomes 0, while null stays null, so bindNull leaves the column
        // NULL instead of storing false.
        val _tmp: Int? = entity.followedByViewer?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.requestedByViewer?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmp_2: Int? = entity.isLoad?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
      }
    }
  }

  /**
   * count(*) always returns exactly one row, so an id that is absent emits 0 rather than null, and
   * an id that is present emits its row count.
   */
  public override fun checkExitUserLive(uId: Long): LiveData<Int> {
    val _sql: String = "SELECT count(*) FROM follower where id=?"
    // Listing `follower` ties this LiveData to that table: while it is observed, any write to the
    // table through this database reruns the block and emits the new count.
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("follower"),
      inTransaction = false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uId)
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
   * One-shot suspending form of checkExitUserLive with the same SQL: id 42 stored once gives 1,
   * and an id that was never stored gives 0.
   */
  public override suspend fun checkExitUser(uId: Long): Int? {
    val _sql: String = "SELECT count(*) FROM follower where id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, uId)
        val _result: Int?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0).toInt()
          }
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
   * Total row count of `follower`, recomputed after every change to the table while observed.
   */
  public override fun getCountFollower(): LiveData<Int> {
    val _sql: String = "select count(*) from follower"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("follower"),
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
   * The query text is bound unchanged to both placeholders, so LIKE matches wildcards only if the
   * caller includes % or _. "ann" matches only a username or fullName equal to it, ignoring ASCII
   * case, while "%ann%" also matches "joanna". Rows with is_load 0 or NULL come first, then
   * followed before not followed, requested before not requested, and finally the highest id.
   */
  public override fun loadAllUsersSearch(query: String): PagingSource<Int, Follower> {
    val _rawQuery: RoomRawQuery = RoomRawQuery(sql =
        "select * from follower where userName like ? or fullName like ? order by is_load asc, followedByViewer desc, requestedByViewer desc, id DESC"
    , onBindStatement = {
      it.bindText(1, query)
      it.bindText(2, query)
    }
    )
    // LimitOffsetPagingSource adds LIMIT and OFFSET to the wrapped query for each page and
    // invalidates itself when `follower` changes. convertRows maps one page of rows.
    return object : LimitOffsetPagingSource<Follower>(_rawQuery, __db, "follower") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Follower> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Binds the search arguments carried by the wrapped query before any step, so both LIKE
        // placeholders are filled for every page.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Columns are looked up by name once per page, so the mapping does not depend on the
          // column order of select *. A missing column throws instead of reading the wrong data.
          val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
          val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
          val _columnIndexOfFollowedByViewer: Int = getColumnIndexOrThrow(_stmt, "followedByViewer")
          val _columnIndexOfRequestedByViewer: Int = getColumnIndexOrThrow(_stmt, "requestedByViewer")
          val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
          val _result: MutableList<Follower> = mutableListOf()
          // step returns false after the last row, so an empty page yields an empty list.
          while (_stmt.step()) {
            val _item: Follower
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
            // Any non-zero stored value reads as true: 2 becomes true, 0 becomes false and NULL
            // stays null.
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
            // Arguments are positional, so a change to the parameter order of Follower's
            // constructor must be matched here.
            _item = Follower(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * Returns the whole table in one list without paging. Rows (id 5, is_load 1), (id 9, is_load 0)
   * and (id 3, is_load 0) come back in the order 9, 3, 5.
   */
  public override suspend fun loadAllUsersNoLive(): List<Follower> {
    val _sql: String = "select * from follower order by is_load asc, id DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
        val _columnIndexOfFollowedByViewer: Int = getColumnIndexOrThrow(_stmt, "followedByViewer")
        val _columnIndexOfRequestedByViewer: Int = getColumnIndexOrThrow(_stmt, "requestedByViewer")
        val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
        val _result: MutableList<Follower> = mutableListOf()
        while (_stmt.step()) {
          val _item: Follower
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
          val _tmpIsLoad: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsLoad)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsLoad).toInt()
          }
          _tmpIsLoad = _tmp_2?.let { it != 0 }
          _item = Follower(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts one row in its own transaction through the OR IGNORE adapter.
   */
  public override suspend fun insertUserFollower(entity: Follower): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFollower.insert(_connection, entity)
  }

  /**
   * The whole list goes in under one transaction. A conflicting row is skipped on its own instead
   * of aborting the rest, and an empty list writes nothing.
   */
  public override suspend fun insertAll(list: List<Follower>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFollower.insert(_connection, list)
  }

  /**
   * Deleting an id that is not in the table changes no rows and raises no error.
   */
  public override suspend fun deleteUser(uId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "Delete from follower where id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, uId)
      _stmt.step()
    }
  }

  /**
   * Empties the table, after which the observed counts above emit 0.
   */
  public override suspend fun deleteAllUser(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "Delete from follower"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * bindBoolean stores true as 1 and false as 0, the same encoding the insert adapter writes.
   * Every row with that id is changed, and none if the id is absent.
   */
  public override suspend fun updateFollowedByViewer(uId: Long, isF: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update follower set followedByViewer =? where id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, isF)
      _argIndex = 2
      _stmt.bindLong(_argIndex, uId)
      _stmt.step()
    }
  }

  public override suspend fun updateRequestedByViewer(uId: Long, isReq: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update follower set requestedByViewer =? where id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, isReq)
      _argIndex = 2
      _stmt.bindLong(_argIndex, uId)
      _stmt.step()
    }
  }

  /**
   * Both flags change in a single statement, so readers never see one updated without the other.
   */
  public override suspend fun updateFollowedByViewerAndRequestedByViewer(
    uId: Long,
    isF: Boolean,
    isReq: Boolean,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update follower set followedByViewer =?, requestedByViewer =? where id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, isF)
      _argIndex = 2
      _stmt.bindBoolean(_argIndex, isReq)
      _argIndex = 3
      _stmt.bindLong(_argIndex, uId)
      _stmt.step()
    }
  }

  /**
   * Sets is_load to 0 on every row, so all rows fall into the first group of the is_load ordering
   * until the two-argument overload sets the flag again for a given id.
   */
  public override suspend fun updateIsLoad(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update follower set is_load = 0"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun updateIsLoad(uId: Long, isNew: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update follower set is_load =? where id =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, isNew)
      _argIndex = 2
      _stmt.bindLong(_argIndex, uId)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Follower needs no type converters, because every column is read and written inline as a
     * number or as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
