/*
 * Runs each PendingDao query on the Room database; writes go through performSuspending as writable
 * transactions, reads as read-only calls, and every statement is closed after stepping. A single
 * insert adapter binds a Pending's seven nullable fields in column order, and the paging source
 * reads them back by column name, turning integers into Booleans. The live count and the paging
 * source both watch user_pending, so inserts, updates and deletes there make them query again.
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

import com.priverex.follower.model.Pending
import kotlin.reflect.KClass

/**
 * Implements PendingDao over the `user_pending` table, in the shape of UnFollowerDao_Impl.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class PendingDao_Impl(
  __db: RoomDatabase,
) : PendingDao {
  /**
   * Source of the connections every method uses.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertAll, so the column list and the bind order are kept in
   * one place.
   */
  private val __insertAdapterOfPending: EntityInsertAdapter<Pending>
  init {
    this.__db = __db
    this.__insertAdapterOfPending = object : EntityInsertAdapter<Pending>() {
      // OR REPLACE replaces a row that clashes on a key or unique constraint instead of failing
      // the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_pending` (`myId`,`id`,`username`,`fullName`,`profilePicUrl`,`isPrivate`,`is_load`) VALUES (?,?,?,?,?,?,?)"

      // Slots are 1-based and follow the column list above; null fields bind SQL NULL.
      protected override fun bind(statement: SQLiteStatement, entity: Pending) {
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
        // isPrivate and isLoad become 1 or 0, or NULL when unset.
        val _tmp: Int? = entity.isPrivate?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.isLoad?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
      }
    }
  }

  /**
   * Runs in a writable transaction, so the whole list commits together, or none of it if a row
   * throws.
   */
  public override suspend fun insertAll(list: List<Pending>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPending.insert(_connection, list)
  }

  /**
   * The LimitOffsetPagingSource adds LIMIT and OFFSET for each page and invalidates itself when
   * user_pending changes.
   */
  public override fun loadAllUsers(): PagingSource<Int, Pending> {
    val _sql: String = "SELECT * FROM user_pending order by myId asc"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql)
    return object : LimitOffsetPagingSource<Pending>(_rawQuery, __db, "user_pending") {
      // Runs for each page in a read-only call; limitOffsetQuery already holds the page's LIMIT
      // and OFFSET.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Pending> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Column indexes are found by name, so the column order of SELECT * does not matter, and
          // a missing column throws before any row is read.
          val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
          val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
          val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
          val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
          val _result: MutableList<Pending> = mutableListOf()
          // step() returns false after the last row, so an empty page gives an empty list.
          while (_stmt.step()) {
            val _item: Pending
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
            val _tmpIsPrivate: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfIsPrivate)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
            }
            // A nonzero value reads as true, 0 as false and NULL as null.
            _tmpIsPrivate = _tmp?.let { it != 0 }
            val _tmpIsLoad: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(_columnIndexOfIsLoad)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfIsLoad).toInt()
            }
            _tmpIsLoad = _tmp_1?.let { it != 0 }
            // The arguments are positional and must match Pending's constructor order.
            _item = Pending(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpIsPrivate,_tmpIsLoad)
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
   * A LiveData that runs the count again when a committed write touches user_pending while the
   * LiveData is observed.
   */
  public override fun getCountPending(): LiveData<Int?> {
    val _sql: String = "SELECT count(*) FROM user_pending"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("user_pending"),
      inTransaction = false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // finally closes the statement even if reading fails.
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
   * Returns how many rows carry this id; 0 means absent, which is also the result when no row
   * comes back.
   */
  public override suspend fun checkExitUser(id: Long): Int {
    val _sql: String = "SELECT COUNT(*) from user_pending where id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // id fills the only placeholder, slot 1.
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
   * Sets is_load for one row; an unknown id matches no row and changes nothing.
   */
  public override suspend fun updateIsLoad(id: Long, isLoad: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update user_pending set is_load = ? where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // bindBoolean writes the flag as the integer 1 or 0.
      _stmt.bindBoolean(_argIndex, isLoad)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Clears is_load wherever it is 1 and leaves rows holding NULL or 0 alone.
   */
  public override suspend fun updateIsLoad(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update user_pending set is_load = 0 where is_load = 1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Deletes one row by id inside a writable transaction; observers refresh after commit.
   */
  public override suspend fun deleteUser(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM user_pending WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Empties user_pending in one transaction.
   */
  public override suspend fun deleteAllUser(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM user_pending"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * No type converters are needed, because all columns hold a Long, a String or a Boolean.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
