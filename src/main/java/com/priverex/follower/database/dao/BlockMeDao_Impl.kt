/*
 * Stores and reads rows of the block_me table as BlockMe objects on the given RoomDatabase. One
 * insert adapter, built in the constructor, handles writes. Each read prepares its own statement,
 * maps columns to BlockMe by name and closes the statement in a finally block. Writes run in a
 * transaction and reads run read-only. The paging source and the count LiveData both watch
 * block_me and refresh when it changes.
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
import com.priverex.follower.model.BlockMe
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class BlockMeDao_Impl(
  __db: RoomDatabase,
) : BlockMeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBlockMe: EntityInsertAdapter<BlockMe>
  init {
    this.__db = __db
    // INSERT OR IGNORE skips a row that hits a uniqueness conflict, such as an id already present,
    // without error and keeps the existing row.
    this.__insertAdapterOfBlockMe = object : EntityInsertAdapter<BlockMe>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `block_me` (`id`,`userName`,`full_name`,`profilePicUrl`,`is_new`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based and follow the column order of the query; each nullable field
      // binds SQL NULL rather than text, so the isNull checks in the reads see it as missing.
      protected override fun bind(statement: SQLiteStatement, entity: BlockMe) {
        statement.bindText(1, entity.id)
        val _tmpUserName: String? = entity.userName
        if (_tmpUserName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUserName)
        }
        val _tmpFullName: String? = entity.fullName
        if (_tmpFullName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFullName)
        }
        val _tmpProfilePicUrl: String? = entity.profilePicUrl
        if (_tmpProfilePicUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpProfilePicUrl)
        }
        // Three-way mapping: true is stored as 1, false as 0, and null binds NULL, so a read gives
        // back the same Boolean?.
        val _tmp: Int? = entity.isNew?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns once the insert finishes, whether or not a
   * row was added.
   */
  public override suspend fun insertUserBlockMe(me: BlockMe): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBlockMe.insert(_connection, me)
  }

  public override fun loadAllUserBlockMe(): PagingSource<Int, BlockMe> {
    // Ascending is_new puts NULL first, then 0, then 1, and ties fall back to id descending; for
    // example rows (a,true), (b,false), (c,null) come back as c, b, a.
    val _statement: RoomRawQuery = RoomRawQuery("SELECT * FROM block_me order by is_new asc, id desc")
    // The paging source runs this query with a limit and offset for each page and invalidates
    // itself when block_me changes, so pages reload after inserts or deletes.
    return object : LimitOffsetPagingSource<BlockMe>(_statement, __db, "block_me") {
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<BlockMe> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // Applies the query's bound values, such as the page limit and offset, to the freshly
        // prepared statement before stepping it.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // Column positions are looked up by name once per call, and a missing column throws
          // instead of reading the wrong field.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
          val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
          val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
          val _result: MutableList<BlockMe> = mutableListOf()
          while (_stmt.step()) {
            val _item: BlockMe
            val _tmpId: String
            // id is read as non-null text, while every other column is checked with isNull first
            // so that a stored NULL becomes null.
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpUserName: String?
            if (_stmt.isNull(_columnIndexOfUserName)) {
              _tmpUserName = null
            } else {
              _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
            val _tmpIsNew: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfIsNew)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
            }
            // Any nonzero stored value reads as true, so 2 gives true, 0 gives false and NULL
            // stays null.
            _tmpIsNew = _tmp?.let { it != 0 }
            _item = BlockMe(_tmpId,_tmpUserName,_tmpFullName,_tmpProfilePicUrl,_tmpIsNew)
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
   * Reads every row into one list with no ORDER BY, so the order is whatever SQLite returns; an
   * empty table gives an empty list.
   */
  public override suspend fun loadAllUser(): List<BlockMe> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM block_me"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
      val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
      val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
      val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new")
      val _result: MutableList<BlockMe> = mutableListOf()
      while (_stmt.step()) {
        val _item: BlockMe
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpUserName: String?
        if (_stmt.isNull(_columnIndexOfUserName)) {
          _tmpUserName = null
        } else {
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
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
        val _tmpIsNew: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsNew)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
        }
        _tmpIsNew = _tmp?.let { it != 0 }
        _item = BlockMe(_tmpId,_tmpUserName,_tmpFullName,_tmpProfilePicUrl,_tmpIsNew)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * While observed, the LiveData re-runs the count each time block_me is marked changed and emits
   * the new value.
   */
  public override fun getCount(): LiveData<Int> {
    val _sql: String = "SELECT count(*) FROM block_me"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("block_me"),
      inTransaction = false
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
   * Runs as a write inside a transaction; step executes the delete once, and an id with no
   * matching row removes nothing and raises no error.
   */
  public override suspend fun deleteUserBlockMe(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "delete from block_me where id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field maps straight to a text or integer column, so no
     * type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
