/*
 * Reads and writes the following table with SQL, and compares it with the follower and
 * follow_boost tables. Writes (the two inserts, both updateIsLoad methods and the deletes) run in
 * a read-write transaction through performSuspending. One-shot reads run read-only outside a
 * transaction and return a list. Count methods return LiveData from the database's
 * invalidationTracker, so each count re-runs when one of its tables changes. Search methods bind
 * the caller's text into a RoomRawQuery and hand it, with its table list, to a
 * LimitOffsetPagingSource subclass that maps each page's rows back into objects. Every read skips
 * rows whose username appears in follow_boost, and booleans are stored as 1, 0 or NULL.
 */
package com.priverex.follower.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following

import kotlin.reflect.KClass

/**
 * Receives the RoomDatabase once. Every statement below runs on a connection that
 * performSuspending, performBlocking or the invalidationTracker borrows from it only for the
 * length of one call.
 */
@Suppress("ClassName", "DEPRECATED_SINCE_KOTLIN")
public class FollowingDao_Impl(
  __db: RoomDatabase,
) : FollowingDao {
  /**
   * Internal because the paging sources in this package run their page queries on it as dao.__db.
   * Narrowing it to private would stop them compiling.
   */
  internal val __db: RoomDatabase

  /**
   * Built once in init and shared by insertAll and insertUserFollowing, so both writes use the
   * same SQL text and the same binding rules.
   */
  private val __insertAdapterOfFollowing: EntityInsertAdapter<Following>
  init {
    this.__db = __db
    // createQuery and bind are a pair: bind fills the eight placeholders in the order of the
    // column list, so adding or reordering a column means changing both together.
    this.__insertAdapterOfFollowing = object : EntityInsertAdapter<Following>() {
      // With OR REPLACE, a new row that clashes with an existing row on a primary or unique key
      // replaces that row instead of failing the insert.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `following` (`myId`,`id`,`username`,`fullName`,`profilePicUrl`,`followedByViewer`,`requestedByViewer`,`is_load`) VALUES (?,?,?,?,?,?,?,?)"

      // A null field is bound as SQL NULL. Numbers and texts are bound as they are, and the three
      // Boolean fields are turned into 1 or 0 first.
      public override fun bind(statement: SQLiteStatement, entity: Following) {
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
        // For example, followedByViewer = true binds 1, false binds 0 and null binds NULL. The
        // read code below turns these back into true, false and null.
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
   * Runs inside one read-write transaction, so the list is stored as a whole. If any row throws,
   * the transaction rolls back and none of the list is kept; an empty list writes nothing.
   */
  public override suspend fun insertAll(list: List<Following>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFollowing.insert(_connection, list)
  }

  /**
   * Same transaction and replace rule as insertAll, applied to a single row.
   */
  public override suspend fun insertUserFollowing(following: Following): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFollowing.insert(_connection, following)
  }

  /**
   * Counts following rows whose id also appears in follower, leaving out usernames listed in
   * follow_boost. Because this is an inner join, a following row is counted once for each follower
   * row that shares its id.
   */
  public override fun getCountMutual(): LiveData<Int?> {
    val _sql: String =
        "SELECT count(*)  FROM following INNER JOIN follower ON following.id = follower.id where following.username not in (SELECT username from follow_boost)"
    // The LiveData re-runs the query whenever one of these tables changes while it has an active
    // observer. The list must name every table the SQL reads, or a change to a table left out
    // would leave the count stale.
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("following", "follower", "follow_boost"),
      inTransaction = false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A count(*) with no GROUP BY yields exactly one non-null row, so an empty table gives 0
        // rather than null. The null branches only cover a statement that returns no row.
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          // toInt keeps only the low 32 bits of the Long, so a count above Int.MAX_VALUE would not
          // come through unchanged.
          _result = _tmp?.toInt()
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even if reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * The same text is bound to both placeholders, one matched against username and one against
   * fullName. No wildcards are added: "ann" matches only a value equal to it (ASCII letter case
   * aside), while "%ann%" also matches "Joanna".
   */
  public override fun loadUsersTotalSearch(name: String): PagingSource<Int, Following> {
    val _rawQuery: RoomRawQuery = RoomRawQuery(sql =
        "SELECT *  FROM following INNER JOIN follower ON following.id = follower.id where (following.username like ? or following.fullName like ?) and following.username not in (SELECT username from follow_boost) order by myId desc"
    , onBindStatement = {
      it.bindText(1, name)
      it.bindText(2, name)
    }
    )
    // The paging source receives the query without a limit, plus the tables it reads. It adds the
    // paging itself and is invalidated when any listed table changes, so the pager then loads
    // afresh.
    return LoadUsersTotalSearchPagingSource(_rawQuery, this, __db, arrayOf("following","follower","follow_boost"))
  }

  /**
   * Returns at most 50 joined rows, largest myId first. With myId values 1 to 120 the list runs
   * from 120 down to 71; with only 30 matches, all 30 are returned.
   */
  public override suspend fun loadUsersTotalTop(): List<Following> {
    val _sql: String =
        "SELECT *  FROM following INNER JOIN follower ON following.id = follower.id where following.username not in (SELECT username from follow_boost) order by myId desc limit 50"
    // Read-only and outside a transaction; the caller suspends until the rows are read instead of
    // blocking.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, and each row is then read
        // by index. A missing column makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfMyId: Int = getColumnIndexOrThrow(_stmt, "myId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
        val _columnIndexOfFollowedByViewer: Int = getColumnIndexOrThrow(_stmt, "followedByViewer")
        val _columnIndexOfRequestedByViewer: Int = getColumnIndexOrThrow(_stmt, "requestedByViewer")
        val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
        val _result: MutableList<Following> = mutableListOf<Following>()
        // Each step() moves to the next row and returns false after the last one, so no match
        // gives an empty list, never null.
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
          // Any nonzero stored value reads as true: 1 and 2 both give true, 0 gives false and NULL
          // gives null.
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
          // Arguments are positional and must follow the Following constructor order: myId, id,
          // username, fullName, profilePicUrl, followedByViewer, requestedByViewer, isLoad.
          _item =
              Following(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same join and filter as loadUsersTotalTop, but in ascending myId order. With myId 1 to 120 it
   * returns 1 to 50.
   */
  public override suspend fun loadUsersTotalBottom(): List<Following> {
    val _sql: String =
        "SELECT *  FROM following INNER JOIN follower ON following.id = follower.id where following.username not in (SELECT username from follow_boost) order by myId asc limit 50"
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
        val _result: MutableList<Following> = mutableListOf<Following>()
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
          _item =
              Following(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Picks following rows whose id is absent from follower. NOT IN keeps SQL null rules: if either
   * subquery returns a NULL, the test is never true and no row is returned.
   */
  public override suspend fun loadUsersDonFollowMeTop(): List<Following> {
    val _sql: String =
        "SELECT *  FROM following where id not in (SELECT id from follower) and following.username not in (SELECT username from follow_boost) order by myId desc limit 50"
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
        val _result: MutableList<Following> = mutableListOf<Following>()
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
          _item =
              Following(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter as loadUsersDonFollowMeTop, but returns the 50 rows with the smallest myId, in
   * ascending order.
   */
  public override suspend fun loadUsersDonFollowMeBottom(): List<Following> {
    val _sql: String =
        "SELECT *  FROM following where id not in (SELECT id from follower) and username not in (SELECT username from follow_boost) order by myId asc limit 50"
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
        val _result: MutableList<Following> = mutableListOf<Following>()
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
          _item =
              Following(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts, without the 50-row limit, the same rows that loadUsersDonFollowMeTop and
   * loadUsersDonFollowMeBottom take from the two ends. The count is republished whenever
   * following, follower or follow_boost changes.
   */
  public override fun loadCountUsersDonFollowMe(): LiveData<Int?> {
    val _sql: String =
        "SELECT count(*) FROM following  where id not in (SELECT id from follower) and username not in (SELECT username from follow_boost)"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("following", "follower", "follow_boost"),
      inTransaction = false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp?.toInt()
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
   * Same filter as loadCountUsersDonFollowMe, narrowed by a LIKE match on username or fullName.
   * Both placeholders receive the caller's text unchanged.
   */
  public override fun loadUsersDonFollowMeSearch(name: String): PagingSource<Int, Following> {
    val _rawQuery: RoomRawQuery = RoomRawQuery(sql =
        "SELECT *  FROM following where id not in (SELECT id from follower) and username not in (SELECT username from follow_boost) and (following.username like ? or following.fullName like ?) order by myId desc"
    , onBindStatement = {
      it.bindText(1, name)
      it.bindText(2, name)
    }
    )
    return LoadUsersDonFollowMeSearchPagingSource(_rawQuery, this, __db, arrayOf("following","follower","follow_boost"))
  }

  /**
   * The reverse comparison: counts follower rows whose id is missing from following, still
   * skipping follow_boost usernames.
   */
  public override fun getCountYouFollowBack(): LiveData<Int?> {
    val _sql: String =
        "SELECT count(*)  FROM follower where id not in (SELECT id from following) and username not in (SELECT username from follow_boost)"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("follower", "following", "follow_boost"),
      inTransaction = false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp?.toInt()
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
   * Reads the follower table, so it yields Follower objects, and its paging source maps rows into
   * Follower rather than Following.
   */
  public override fun loadUsersYouFollowBackSearch(name: String): PagingSource<Int, Follower> {
    val _rawQuery: RoomRawQuery = RoomRawQuery(sql =
        "SELECT *  FROM follower where (follower.username like ? or follower.fullName like ?) and id not in (SELECT id from following) and username not in (SELECT username from follow_boost) order by myId desc"
    , onBindStatement = {
      it.bindText(1, name)
      it.bindText(2, name)
    }
    )
    return LoadUsersYouFollowBackSearchPagingSource(_rawQuery, this, __db, arrayOf("follower","following","follow_boost"))
  }

  /**
   * Matches every following row whether or not it is in follower, so only following and
   * follow_boost are watched.
   */
  public override fun loadAllUsersSearch(name: String): PagingSource<Int, Following> {
    val _rawQuery: RoomRawQuery = RoomRawQuery(sql =
        "SELECT * FROM following where username not in (SELECT username from follow_boost) and (username like ? or fullName like?) order by myId desc"
    , onBindStatement = {
      it.bindText(1, name)
      it.bindText(2, name)
    }
    )
    return LoadAllUsersSearchPagingSource(_rawQuery, this, __db, arrayOf("following","follow_boost"))
  }

  /**
   * Not a suspend function: performBlocking holds the calling thread until the rows are read,
   * unlike loadAllUsersNoLiveBottom, which suspends.
   */
  public override fun loadAllUsersNoLiveTop(): List<Following> {
    val _sql: String =
        "SELECT * FROM following where username not in (SELECT username from follow_boost) order by myId desc limit 50"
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
        val _columnIndexOfIsLoad: Int = getColumnIndexOrThrow(_stmt, "is_load")
        val _result: MutableList<Following> = mutableListOf<Following>()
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
          _item =
              Following(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the 50 rows with the smallest myId, in ascending order. Nothing observes the tables
   * here, so later changes reach the caller only if it calls again.
   */
  public override suspend fun loadAllUsersNoLiveBottom(): List<Following> {
    val _sql: String =
        "SELECT * FROM following where username not in (SELECT username from follow_boost) order by myId asc limit 50"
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
        val _result: MutableList<Following> = mutableListOf<Following>()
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
          _item =
              Following(_tmpMyId,_tmpId,_tmpUsername,_tmpFullName,_tmpProfilePicUrl,_tmpFollowedByViewer,_tmpRequestedByViewer,_tmpIsLoad)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all following rows except follow_boost usernames. follower is not read, so it is left
   * out of the table list.
   */
  public override fun getCountFollowing(): LiveData<Int?> {
    val _sql: String =
        "select count(*) from following where following.username not in (SELECT username from follow_boost)"
    return __db.invalidationTracker.createLiveData(
      tableNames = arrayOf("following", "follow_boost"),
      inTransaction = false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp?.toInt()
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
   * Writes 1 or 0 into is_load for the rows with this id, inside a transaction. An id that matches
   * no row changes nothing and raises no error.
   */
  public override suspend fun updateIsLoad(id: Long, isLoad: Boolean): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "update following set is_load = ? where id = ?"
    // use closes the statement after step(), even if binding or stepping throws.
    _connection.prepare(_sql).use { _stmt ->
      val _tmp: Int = if (isLoad) 1 else 0
      _stmt.bindLong(1, _tmp.toLong())
      _stmt.bindLong(2, id)
      _stmt.step()
    }
  }

  /**
   * Only rows whose is_load is currently 1 are touched; rows holding 0 or NULL are left as they
   * are.
   */
  public override suspend fun updateIsLoad(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "update following set is_load = 'false' where is_load = 1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes the following rows with this id; an unknown id deletes nothing. follower and
   * follow_boost are not touched.
   */
  public override suspend fun deleteUser(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM following WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindLong(1, id)
      _stmt.step()
    }
  }

  /**
   * Empties following only. Rows in follower and follow_boost stay, and LiveData counts that watch
   * following re-run afterwards.
   */
  public override suspend fun deleteAllUser(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM following"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The list is empty because the bind and read code above converts booleans to and from 1 and 0
   * itself, so no converter classes are needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
