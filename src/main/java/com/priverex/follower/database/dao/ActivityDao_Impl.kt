/*
 * Stores and reads UserActivity rows through Room's connection API. Two insert adapters bind an
 * entity's eight fields to statement parameters, and each query reads the columns back by name
 * into new UserActivity objects. Writes run writable in their own transaction through
 * performSuspending, while reads run read-only outside one. The paging search and the count
 * LiveData both name the user_activity table, so any write through this DAO makes them reload.
 * Booleans are stored as 1, 0 or NULL and read back the same way.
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

import com.priverex.follower.model.UserActivity
import kotlin.reflect.KClass

/**
 * Implements ActivityDao over the `user_activity` table, in the shape of FollowingDao_Impl. The
 * single insert replaces a row with the same id; the list insert skips it.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ActivityDao_Impl(
  __db: RoomDatabase,
) : ActivityDao {
  /**
   * The database every operation runs on; its invalidation tracker connects writes here to the
   * paging source and the count LiveData.
   */
  private val __db: RoomDatabase

  /**
   * Used by insertUserActivity; the _1 adapter below is the one insertAll uses.
   */
  private val __insertAdapterOfUserActivity: EntityInsertAdapter<UserActivity>

  private val __insertAdapterOfUserActivity_1: EntityInsertAdapter<UserActivity>
  init {
    this.__db = __db
    // The adapter turns a UserActivity into one execution of the REPLACE insert: createQuery
    // supplies the SQL and bind fills its eight parameters.
    this.__insertAdapterOfUserActivity = object : EntityInsertAdapter<UserActivity>() {
      // On a conflict SQLite deletes the clashing row and inserts the new one, so every column
      // takes the new values, NULLs included.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_activity` (`myId`,`id`,`username`,`fullName`,`profilePicUrl`,`followedByViewer`,`requestedByViewer`,`is_load`) VALUES (?,?,?,?,?,?,?,?)"

      // Parameter positions follow the column list in createQuery, 1 for myId through 8 for
      // is_load; changing one without the other shifts values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: UserActivity) {
        val _tmpMyId: Long? = entity.myId
        // A null field becomes SQL NULL rather than a default, so null properties round-trip as
        // null.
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
        // Booleans go in as integers: true binds 1, false binds 0 and null binds NULL; for
        // example, followedByViewer false binds 0 at position 6.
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
        // isLoad maps to the is_load column, the only column whose name differs from its property.
        val _tmp_2: Int? = entity.isLoad?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
      }
    }
    // Binds exactly as the adapter above; only the conflict clause differs.
    this.__insertAdapterOfUserActivity_1 = object : EntityInsertAdapter<UserActivity>() {
      // IGNORE skips a row that would break a uniqueness constraint and leaves the stored row
      // untouched, so flags already updated in the table survive the re-insert of a conflicting
      // row.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `user_activity` (`myId`,`id`,`username`,`fullName`,`profilePicUrl`,`followedByViewer`,`requestedByViewer`,`is_load`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserActivity) {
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
   * Runs writable in its own transaction; the single row replaces any row it conflicts with.
   */
  public override suspend fun insertUserActivity(user: UserActivity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserActivity.insert(_connection, user)
  }

  /**
   * The whole list goes in one transaction: conflicting rows are skipped, and an error on any
   * other row rolls back the entire batch. An empty list inserts nothing.
   */
  public override suspend fun insertAll(user: List<UserActivity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserActivity_1.insert(_connection, user)
  }

  /**
   * Returns a paging source for rows whose username contains search anywhere, ordered by id.
   * SQLite's LIKE ignores case for ASCII letters, and a % or _ in search acts as a wildcard. An
   * empty search matches every row with a non-null username, and a row with a NULL username never
   * matches.
   */
  public override fun loadUsersActivitySearch(search: String): PagingSource<Int, UserActivity> {
    val _rawQuery: RoomRawQuery = RoomRawQuery(sql =
        "SELECT * FROM user_activity WHERE username LIKE '%' || ? || '%' ORDER BY id ASC"
    , onBindStatement = {
      it.bindText(1, search)
    }
    )
    // Naming user_activity registers the source with the invalidation tracker, so a write to the
    // table invalidates it and Paging asks for a fresh source. Each page is this query with LIMIT
    // and OFFSET added, and the fixed id order keeps rows from shifting between pages.
    return object : LimitOffsetPagingSource<UserActivity>(_rawQuery, __db, "user_activity") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<UserActivity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // The page query is a separate statement, so the search argument has to be bound again
        // here; without it the LIKE parameter would be unbound.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Columns are found by name, so their order in the table does not matter; a missing
          // column throws instead of reading the wrong one.
          val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
          val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
          val _columnIndexOfFollowedByViewer: Int = getColumnIndexOrThrow(_stmt, "followedByViewer")
          val _columnIndexOfRequestedByViewer: Int = getColumnIndexOrThrow(_stmt, "requestedByViewer")
          val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
          val _result: MutableList<UserActivity> = mutableListOf()
          // step moves to the next row and returns false after the last one, so an empty page
          // gives an empty list.
          while (_stmt.step()) {
            val _item: UserActivity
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
              // Stored integers are read back as booleans by comparing with 0: 1 reads true, 0
              // reads false, any other non-zero value reads true, and NULL stays null.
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
            // The constructor takes the values in column order, myId first and isLoad last.
            _item = UserActivity(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
            _result.add(_item)
          }
          _result
        } finally {
          // Closing in finally releases the statement even when a column read throws.
          _stmt.close()
        }
      }
    }
  }

  /**
   * Reads the whole table into memory in id order, read-only and outside a transaction; an empty
   * table gives an empty list.
   */
  public override suspend fun loadAllUsersAll(): List<UserActivity> {
    val _sql: String = "SELECT * FROM user_activity ORDER BY id ASC"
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
        val _result: MutableList<UserActivity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserActivity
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
          _item = UserActivity(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets both flags on every row with the given id; an id with no row changes nothing and raises
   * no error.
   */
  public override suspend fun updateFollowedByViewerAndRequestedByViewer(
    userId: Long,
    followedByViewer: Boolean,
    requestedByViewer: Boolean,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_activity SET followedByViewer = ?, requestedByViewer = ? WHERE id = ?"
    // use closes the statement after the step, even when the step fails.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Parameters bind in placeholder order, the two flags and then the id; bindBoolean stores 1
      // or 0, matching how the insert adapters write flags.
      _stmt.bindBoolean(_argIndex, followedByViewer)
      _argIndex = 2
      _stmt.bindBoolean(_argIndex, requestedByViewer)
      _argIndex = 3
      _stmt.bindLong(_argIndex, userId)
      _stmt.step()
    }
  }

  /**
   * Empties the table in one statement; the tracker then reloads the paging source and getCount
   * reports 0.
   */
  public override suspend fun deleteAllUser(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM user_activity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Sets is_load on the rows with one id; the overload below sets it to 1 on every row.
   */
  public override suspend fun updateIsLoad(userId: Long, isLoad: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_activity SET is_load = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, isLoad)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId)
      _stmt.step()
    }
  }

  /**
   * Marks every row as loaded at once, including rows whose is_load is NULL.
   */
  public override suspend fun updateIsLoad(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_activity SET is_load = 1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Returns one row, or null when the table is empty, so a null result means empty; with no ORDER
   * BY, which row comes back is not fixed.
   */
  public override suspend fun checkEmpty(): UserActivity? {
    val _sql: String = "SELECT * FROM user_activity LIMIT 1"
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
        val _result: UserActivity?
        if (_stmt.step()) {
          val _item: UserActivity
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
          _item = UserActivity(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result = _item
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
   * Asks whether any row has this id. EXISTS always yields one row holding 0 or 1, so the answer
   * is read from column 0; for example, a stored id 42 queried with userId 42 gives 1, which reads
   * true.
   */
  public override suspend fun checkExitUser(userId: Long): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM user_activity WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun checkExitUserRequest(userId: Long): Boolean {
    // Matches only a request that is open but not accepted: requestedByViewer 1 and
    // followedByViewer 0. A row with NULL in either flag never matches, because NULL compared with
    // = is not true.
    val _sql: String = "SELECT EXISTS(SELECT * FROM user_activity WHERE id = ? AND requestedByViewer = 1 AND followedByViewer = 0)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A LiveData of the row count that reruns its query after every write to user_activity, off the
   * main thread while it is observed. Rows with a NULL id are not counted, because COUNT(id) skips
   * NULLs.
   */
  public override fun getCount(): LiveData<Int> {
    val _sql: String = "SELECT COUNT(id) FROM user_activity"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("user_activity"),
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
            // COUNT returns a number even for an empty table, so observers see 0 rather than null
            // after deleteAllUser.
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

  public companion object {
    /**
     * Empty because every field is stored directly as a number or text, with booleans converted
     * inline, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
