/*
 * Runs each NewFollowerDao query against the Room database: it prepares a SQLite statement on a
 * connection, binds the arguments, steps the statement and closes it. Writes go through
 * performSuspending as writable transactions and reads as read-only calls, so every method
 * suspends instead of blocking the caller. One insert adapter maps a NewFollower's ten nullable
 * fields onto bind slots, and every read maps the columns back by name in the same field order,
 * turning stored integers into Booleans. The live count and the paging source both watch
 * new_follower and query again when a write to it commits.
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

import com.priverex.follower.model.NewFollower
import kotlin.reflect.KClass

/**
 * Implements NewFollowerDao over the `new_follower` table, in the shape of UnFollowerDao_Impl (the
 * two tables have the same columns).
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class NewFollowerDao_Impl(
  __db: RoomDatabase,
) : NewFollowerDao {
  /**
   * The database every statement runs on; each method borrows a connection from it through
   * performSuspending or the invalidation tracker.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods, so the column list and the bind order
   * live in one place.
   */
  private val __insertAdapterOfNewFollower: EntityInsertAdapter<NewFollower>
  init {
    this.__db = __db
    this.__insertAdapterOfNewFollower = object : EntityInsertAdapter<NewFollower>() {
      // With OR REPLACE, a row that clashes with an existing one on a key or unique constraint
      // replaces it instead of failing the insert, as the DAO's REPLACE strategy asks.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `new_follower` (`myId`,`id`,`username`,`fullName`,`profilePicUrl`,`followedByViewer`,`requestedByViewer`,`time`,`is_new`,`is_load`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Bind slots are 1-based and follow the column list in createQuery, so adding or moving a
      // column means changing both together; each null field binds SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: NewFollower) {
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
        // Booleans are stored as integers: true binds 1, false binds 0 and null binds NULL, so all
        // three states survive the round trip.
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
        // time is an Int widened to Long for binding; reads turn it back with toInt().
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
   * Runs in a writable transaction (the false, true flags), so the whole list is written, or none
   * of it if any row throws.
   */
  public override suspend fun insertAll(list: List<NewFollower>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewFollower.insert(_connection, list)
  }

  /**
   * Uses the same adapter and the same kind of transaction as insertAll, for a single entity.
   */
  public override suspend fun insert(newFollower: NewFollower): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewFollower.insert(_connection, newFollower)
  }

  /**
   * The LiveData runs the query again whenever Room's invalidation tracker sees a committed change
   * to new_follower while the LiveData is observed.
   */
  public override fun getCount(): LiveData<Int?> {
    val _sql: String = "SELECT count(*) FROM new_follower"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("new_follower"),
      inTransaction = false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so it is released even when reading throws.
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
   * Gives Paging a LimitOffsetPagingSource over this query; it appends LIMIT and OFFSET for each
   * page and invalidates itself when new_follower changes, so the list refreshes after inserts,
   * updates and deletes.
   */
  public override fun loadAllUsers(): PagingSource<Int, NewFollower> {
    val _sql: String = "SELECT * FROM new_follower order by time desc, myId desc"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    return object : LimitOffsetPagingSource<NewFollower>(_rawQuery, __db, "new_follower") {
      // Called by the paging source for each page with the query already carrying its LIMIT and
      // OFFSET; it reads read-only and outside a transaction (the true, false flags).
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<NewFollower> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Applies the page's bound arguments to the statement before it is stepped.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Columns are looked up by name once per page, so the column order of SELECT * does not
          // matter; a renamed or missing column throws here before any row is read.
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
          val _result: MutableList<NewFollower> = mutableListOf()
          // Each step() moves to the next row and returns false after the last, so an empty page
          // returns an empty list.
          while (_stmt.step()) {
            val _item: NewFollower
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
            // Any nonzero integer reads as true and NULL stays null; for example, a stored 1 gives
            // true and a stored 0 gives false.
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
              // getLong followed by toInt keeps only the low 32 bits, so a stored time outside the
              // Int range would come back changed.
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
            // The arguments are positional, so they must match NewFollower's constructor order;
            // swapping two of the same type would still compile.
            _item = NewFollower(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpTime,_tmpIsNew,_tmpIsLoad)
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
   * Reads the whole table into one list, ordered by time ascending and then myId descending;
   * unlike the paging source it is not live and holds every row in memory.
   */
  public override suspend fun loadAllUsersAll(): List<NewFollower> {
    val _sql: String = "SELECT * FROM new_follower order by time, myId desc"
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
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
        val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
        val _result: MutableList<NewFollower> = mutableListOf()
        // Rows map the same way as in convertRows of loadAllUsers.
        while (_stmt.step()) {
          val _item: NewFollower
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
          _item = NewFollower(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpTime,_tmpIsNew,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the rows with the given id; the result is 0 when the id is absent, and the else branch
   * also gives 0 if no row comes back.
   */
  public override suspend fun checkExitUser(id: Long): Int {
    val _sql: String = "SELECT COUNT(*) from new_follower where id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Argument slots are 1-based; id fills the single placeholder in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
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
   * Returns the total row count, which is 0 for an empty table.
   */
  public override suspend fun checkEmpty(): Int {
    val _sql: String = "SELECT COUNT(*) from new_follower"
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
   * Sets one flag and clears is_load in the same UPDATE inside a writable transaction; an id with
   * no row changes nothing and does not throw.
   */
  public override suspend fun updateFollowedByViewer(id: Long, followedByViewer: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update new_follower set followedByViewer = ?, is_load = 0 where id = ?"
    // use closes the statement after step(), also when step() fails.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // bindBoolean stores the flag as the integer 1 or 0, the same way the inserts write
      // Booleans.
      _stmt.bindBoolean(_argIndex, followedByViewer)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Same shape as updateFollowedByViewer, for the requestedByViewer column.
   */
  public override suspend fun updateRequestedByViewer(id: Long, requestedByViewer: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update new_follower set requestedByViewer = ?, is_load = 0 where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, requestedByViewer)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Writes both flags and clears is_load in one statement, so observers never see one flag changed
   * without the other.
   */
  public override suspend fun updateFollowedByViewerAndRequestedByViewer(
    id: Long,
    followedByViewer: Boolean,
    requestedByViewer: Boolean,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update new_follower set followedByViewer = ?, requestedByViewer = ?, is_load = 0 where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Slot order follows the SQL: followedByViewer, then requestedByViewer, then id.
      _stmt.bindBoolean(_argIndex, followedByViewer)
      _argIndex = 2
      _stmt.bindBoolean(_argIndex, requestedByViewer)
      _argIndex = 3
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Clears is_new on every row at once, since the statement has no WHERE clause.
   */
  public override suspend fun updateIsNew(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE new_follower set is_new = 0"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Sets is_load for one row to the given value; the other update methods only ever clear it.
   */
  public override suspend fun updateIsLoad(id: Long, isLoad: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update new_follower set is_load = ? where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindBoolean(_argIndex, isLoad)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Clears is_load on every row where it is 1; rows holding NULL or 0 stay as they are.
   */
  public override suspend fun updateIsLoad(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update new_follower set is_load = 0 where is_load = 1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes the row with this id; the paging source and the count see the change after commit.
   */
  public override suspend fun deleteUser(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM new_follower WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Empties the table inside one transaction.
   */
  public override suspend fun deleteAllUser(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM new_follower"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Reports that this DAO needs no type converters, because every column maps to a plain Long,
   * Int, String or Boolean.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
