/*
 * Implements UserDao over a RoomDatabase by binding SQL statements directly. Writes go through a
 * reusable insert adapter or a prepared DELETE. Reads prepare a statement, bind the id, look up
 * each column index by name, step through the rows and rebuild User objects field by field. The
 * two LiveData methods hand their query block to the database's invalidation tracker, which reruns
 * it whenever the user table changes, while the suspend methods run their block once through
 * performSuspending. Every prepared statement is closed in a finally block, so a failed step or
 * mapping does not leave it open.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.priverex.follower.model.User
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Supplies both the connections for performSuspending and the invalidation tracker that drives
   * the LiveData queries; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE text and the field binding, so insertUser does not rebuild them on
   * each call.
   */
  private val __insertAdapterOfUser: EntityInsertAdapter<User>
  init {
    this.__db = __db
    this.__insertAdapterOfUser = object : EntityInsertAdapter<User>() {
      // The column list order fixes the parameter positions: myId is 1, id is 2 and so on up to
      // is_private at 9, matching the bind calls below. Reordering one side without the other
      // writes values into the wrong columns.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user` (`myId`,`id`,`username`,`full_name`,`profile_pic_url`,`follower_count`,`following_count`,`cookie`,`is_private`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Each nullable field is bound either as SQL NULL or as its value, so a User with null
      // fields stores NULL rather than a default; positions count from 1.
      protected override fun bind(statement: SQLiteStatement, entity: User) {
        val _tmpMyId: Long? = entity.myId
        if (_tmpMyId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpMyId)
        }
        // id may be null, so a User without one is stored with NULL in that column, which the id =
        // ? queries below never match.
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpId)
        }
        val _tmpUserName: String? = entity.userName
        if (_tmpUserName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUserName)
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
        val _tmpFollowerCount: Int? = entity.followerCount
        if (_tmpFollowerCount == null) {
          statement.bindNull(6)
        } else {
          // Int counts are widened to Long because the statement binds integers only as Long; the
          // value is unchanged, e.g. 1500 stays 1500.
          statement.bindLong(6, _tmpFollowerCount.toLong())
        }
        val _tmpFollowingCount: Int? = entity.followingCount
        if (_tmpFollowingCount == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpFollowingCount.toLong())
        }
        val _tmpCookie: String? = entity.cookie
        if (_tmpCookie == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCookie)
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // null so the column can keep an unknown state.
        val _tmp: Int? = entity.isPrivate?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp.toLong())
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction (read-only false, transaction true); on a key clash the
   * adapter's INSERT OR REPLACE swaps the stored row for this one.
   */
  public override suspend fun insertUser(user: User): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUser.insert(_connection, user)
  }

  /**
   * The block passed to createLiveData is rerun whenever the user table is reported changed, for
   * example after insertUser or deleteUser, and each run delivers a fresh list to observers. Rows
   * whose id is NULL are also left out, since id != ? is never true for NULL in SQL.
   */
  public override fun loadAllUsers(id: Long): LiveData<List<User>> {
    val _sql: String = "SELECT * FROM user where id !=? order by myId desc"
    // The false argument makes the query run without being wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("user"), false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // The single placeholder is bound at index 1, because statement parameters count from 1,
          // not 0.
          _stmt.bindLong(_argIndex, id)
          // Columns are found by name rather than position, so the SELECT * column order does not
          // matter; a missing column throws instead of reading the wrong data.
          val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "username")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
          val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profile_pic_url")
          val _columnIndexOfFollowerCount: Int = getColumnIndexOrThrow(_stmt, "follower_count")
          val _columnIndexOfFollowingCount: Int = getColumnIndexOrThrow(_stmt, "following_count")
          val _columnIndexOfCookie: Int = getColumnIndexOrThrow(_stmt, "cookie")
          val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "is_private")
          val _result: MutableList<User> = mutableListOf()
          // step advances one row at a time and returns false when none remain, so an empty table
          // or no match yields an empty list rather than null.
          while (_stmt.step()) {
            val _item: User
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
            val _tmpFollowerCount: Int?
            if (_stmt.isNull(_columnIndexOfFollowerCount)) {
              _tmpFollowerCount = null
            } else {
              // Stored integers come back as Long and are narrowed with toInt, which keeps only
              // the low 32 bits of larger values.
              _tmpFollowerCount = _stmt.getLong(_columnIndexOfFollowerCount).toInt()
            }
            val _tmpFollowingCount: Int?
            if (_stmt.isNull(_columnIndexOfFollowingCount)) {
              _tmpFollowingCount = null
            } else {
              _tmpFollowingCount = _stmt.getLong(_columnIndexOfFollowingCount).toInt()
            }
            val _tmpCookie: String?
            if (_stmt.isNull(_columnIndexOfCookie)) {
              _tmpCookie = null
            } else {
              _tmpCookie = _stmt.getText(_columnIndexOfCookie)
            }
            val _tmpIsPrivate: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfIsPrivate)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
            }
            // Any nonzero stored value reads as true, so 1 and 2 both give true, 0 gives false and
            // NULL gives null.
            _tmpIsPrivate = _tmp?.let { it != 0 }
            // Constructor arguments are positional and follow the same nine-field order as the
            // insert binding.
            _item = User(_tmpMyId,_tmpId,_tmpUserName,_tmpFullName,_tmpProfilePicUrl,_tmpFollowerCount,_tmpFollowingCount,_tmpCookie,_tmpIsPrivate)
            _result.add(_item)
          }
          _result
        } finally {
          // Closing here runs on both normal return and exception, so the statement is released
          // before the list reaches observers or an error propagates.
          _stmt.close()
        }
    }
  }

  /**
   * Observes a single user by id. The block reruns on every change to the user table, even changes
   * to other rows, and emits null when no row matches.
   */
  public override fun loadUserLive(id: Long): LiveData<User?> {
    val _sql: String = "select * from user where id = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("user"), false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, id)
          val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "username")
          val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
          val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profile_pic_url")
          val _columnIndexOfFollowerCount: Int = getColumnIndexOrThrow(_stmt, "follower_count")
          val _columnIndexOfFollowingCount: Int = getColumnIndexOrThrow(_stmt, "following_count")
          val _columnIndexOfCookie: Int = getColumnIndexOrThrow(_stmt, "cookie")
          val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "is_private")
          val _result: User?
          if (_stmt.step()) {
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
            val _tmpFollowerCount: Int?
            if (_stmt.isNull(_columnIndexOfFollowerCount)) {
              _tmpFollowerCount = null
            } else {
              _tmpFollowerCount = _stmt.getLong(_columnIndexOfFollowerCount).toInt()
            }
            val _tmpFollowingCount: Int?
            if (_stmt.isNull(_columnIndexOfFollowingCount)) {
              _tmpFollowingCount = null
            } else {
              _tmpFollowingCount = _stmt.getLong(_columnIndexOfFollowingCount).toInt()
            }
            val _tmpCookie: String?
            if (_stmt.isNull(_columnIndexOfCookie)) {
              _tmpCookie = null
            } else {
              _tmpCookie = _stmt.getText(_columnIndexOfCookie)
            }
            val _tmpIsPrivate: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfIsPrivate)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
            }
            _tmpIsPrivate = _tmp?.let { it != 0 }
            // This mapping repeats the list version field for field, so a change to the User
            // columns must be made in every copy of this block.
            _result = User(_tmpMyId,_tmpId,_tmpUserName,_tmpFullName,_tmpProfilePicUrl,_tmpFollowerCount,_tmpFollowingCount,_tmpCookie,_tmpIsPrivate)
          } else {
            // No matching row, such as after deleteUser for this id, makes the LiveData emit null.
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * One-shot read of every row, ordered by myId descending; performSuspending runs it read-only
   * and outside a transaction.
   */
  public override suspend fun loadUserNoLive(): List<User> {
    val _sql: String = "select * from user order by myId desc"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices are resolved once before the loop and reused for every row.
        val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
        val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profile_pic_url")
        val _columnIndexOfFollowerCount: Int = getColumnIndexOrThrow(_stmt, "follower_count")
        val _columnIndexOfFollowingCount: Int = getColumnIndexOrThrow(_stmt, "following_count")
        val _columnIndexOfCookie: Int = getColumnIndexOrThrow(_stmt, "cookie")
        val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "is_private")
        val _result: MutableList<User> = mutableListOf()
        // Same row loop as loadAllUsers but with no id filter and no bound argument, so every
        // stored row is returned, including any whose id is NULL.
        while (_stmt.step()) {
          val _item: User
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
          val _tmpFollowerCount: Int?
          if (_stmt.isNull(_columnIndexOfFollowerCount)) {
            _tmpFollowerCount = null
          } else {
            _tmpFollowerCount = _stmt.getLong(_columnIndexOfFollowerCount).toInt()
          }
          val _tmpFollowingCount: Int?
          if (_stmt.isNull(_columnIndexOfFollowingCount)) {
            _tmpFollowingCount = null
          } else {
            _tmpFollowingCount = _stmt.getLong(_columnIndexOfFollowingCount).toInt()
          }
          val _tmpCookie: String?
          if (_stmt.isNull(_columnIndexOfCookie)) {
            _tmpCookie = null
          } else {
            _tmpCookie = _stmt.getText(_columnIndexOfCookie)
          }
          val _tmpIsPrivate: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsPrivate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
          }
          _tmpIsPrivate = _tmp?.let { it != 0 }
          _item = User(_tmpMyId,_tmpId,_tmpUserName,_tmpFullName,_tmpProfilePicUrl,_tmpFollowerCount,_tmpFollowingCount,_tmpCookie,_tmpIsPrivate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot lookup by id, run read-only; it returns the first matching row, or null when none
   * matches.
   */
  public override suspend fun loadUser(id: Long): User? {
    val _sql: String = "select * from user where id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "full_name")
        val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profile_pic_url")
        val _columnIndexOfFollowerCount: Int = getColumnIndexOrThrow(_stmt, "follower_count")
        val _columnIndexOfFollowingCount: Int = getColumnIndexOrThrow(_stmt, "following_count")
        val _columnIndexOfCookie: Int = getColumnIndexOrThrow(_stmt, "cookie")
        val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "is_private")
        val _result: User?
        if (_stmt.step()) {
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
          val _tmpFollowerCount: Int?
          if (_stmt.isNull(_columnIndexOfFollowerCount)) {
            _tmpFollowerCount = null
          } else {
            _tmpFollowerCount = _stmt.getLong(_columnIndexOfFollowerCount).toInt()
          }
          val _tmpFollowingCount: Int?
          if (_stmt.isNull(_columnIndexOfFollowingCount)) {
            _tmpFollowingCount = null
          } else {
            _tmpFollowingCount = _stmt.getLong(_columnIndexOfFollowingCount).toInt()
          }
          val _tmpCookie: String?
          if (_stmt.isNull(_columnIndexOfCookie)) {
            _tmpCookie = null
          } else {
            _tmpCookie = _stmt.getText(_columnIndexOfCookie)
          }
          val _tmpIsPrivate: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsPrivate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
          }
          _tmpIsPrivate = _tmp?.let { it != 0 }
          _result = User(_tmpMyId,_tmpId,_tmpUserName,_tmpFullName,_tmpProfilePicUrl,_tmpFollowerCount,_tmpFollowingCount,_tmpCookie,_tmpIsPrivate)
        } else {
          // Null here means no row has this id, not a failed query; errors from prepare or step
          // propagate as exceptions.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write in a transaction; deleting an id that has no row changes nothing and raises no
   * error.
   */
  public override suspend fun deleteUser(id: Long): Unit {
    val _sql: String = "DELETE FROM user WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single step executes the DELETE; its result is not needed because the statement
        // returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports which type converter classes this DAO needs. The list is empty because every column
   * maps to a Long, Int, String or Boolean handled inline above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
