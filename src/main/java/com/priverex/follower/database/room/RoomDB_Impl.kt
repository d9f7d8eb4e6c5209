/*
 * Implements the app's Room database over nine SQLite tables at schema version 5, and hands out
 * one lazily built DAO for each of seven of those tables. Room opens the file through the delegate
 * from createOpenDelegate. That delegate builds the tables and stamps the identity hash on a fresh
 * file, checks each live table against the expected columns and indexes, and hooks the
 * invalidation tracker on every open. Each DAO implementation receives this database instance. All
 * nine tables are registered with the invalidation tracker and with clearAllTables, so writes to
 * any of them can reach observers, and a clear empties every one.
 */
package com.priverex.follower.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.priverex.follower.database.dao.ActivityDao
import com.priverex.follower.database.dao.ActivityDao_Impl
import com.priverex.follower.database.dao.BlockMeDao
import com.priverex.follower.database.dao.BlockMeDao_Impl
import com.priverex.follower.database.dao.FollowerDao
import com.priverex.follower.database.dao.FollowerDao_Impl
import com.priverex.follower.database.dao.FollowingDao
import com.priverex.follower.database.dao.FollowingDao_Impl
import com.priverex.follower.database.dao.NewFollowerDao
import com.priverex.follower.database.dao.NewFollowerDao_Impl
import com.priverex.follower.database.dao.PendingDao
import com.priverex.follower.database.dao.PendingDao_Impl
import com.priverex.follower.database.dao.UnFollowerDao
import com.priverex.follower.database.dao.UnFollowerDao_Impl
import kotlin.reflect.KClass

/**
 * The suppressed warnings cover unchecked casts and deprecated or redundant Room API use across
 * the whole class; suppression changes no runtime behavior.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class RoomDB_Impl : RoomDB() {
  /**
   * Built on the first mMyUserFollowerDao call and reused afterwards; Kotlin's default lazy mode
   * is synchronized, so two threads asking at the same moment still get a single FollowerDao_Impl.
   */
  private val _followerDao: Lazy<FollowerDao> = lazy {
    FollowerDao_Impl(this)
  }

  /**
   * Same once-only construction as the follower DAO, served by mMyUserFollowingDao.
   */
  private val _followingDao: Lazy<FollowingDao> = lazy {
    FollowingDao_Impl(this)
  }

  /**
   * Created on the first mUserActivityDao call; backs the user_activity table.
   */
  private val _activityDao: Lazy<ActivityDao> = lazy {
    ActivityDao_Impl(this)
  }

  /**
   * Created on the first mUserNewFollowerDao call.
   */
  private val _newFollowerDao: Lazy<NewFollowerDao> = lazy {
    NewFollowerDao_Impl(this)
  }

  /**
   * Created on the first mUserPendingDao call; its table is user_pending.
   */
  private val _pendingDao: Lazy<PendingDao> = lazy {
    PendingDao_Impl(this)
  }

  /**
   * Created on the first mUnFollowerDao call.
   */
  private val _unFollowerDao: Lazy<UnFollowerDao> = lazy {
    UnFollowerDao_Impl(this)
  }

  /**
   * Created on the first mUserBlockMeDao call; the block_me table it serves is keyed by a text id
   * rather than an autoincrement number.
   */
  private val _blockMeDao: Lazy<BlockMeDao> = lazy {
    BlockMeDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The delegate carries schema version 5 and two hash strings. The first hash is the one
    // createAllTables writes into room_master_table, and Room compares it with the stored value on
    // open. Any change to a table's DDL must be mirrored in onValidateSchema and reflected in
    // these values, or opening the file fails.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5, "71b8d537554260e4c10ad66fff22bb9b", "d9deb77a201097061e184ced3940febb") {
      // Every statement uses IF NOT EXISTS, so running this against a file that already has some
      // of the tables skips those tables instead of failing. Existing rows are left alone.
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // myId is the INTEGER PRIMARY KEY, so it aliases SQLite's rowid. AUTOINCREMENT keeps
        // deleted values from being handed out again, so after rows 1 to 3 are deleted the next
        // insert still gets 4. The id column is a separate, nullable number.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `follower` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `username` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, `followedByViewer` INTEGER, `requestedByViewer` INTEGER, `is_load` INTEGER)")
        // The unique index lets only one row hold a given non-null id, so a second insert with id
        // 123 hits a constraint conflict that the DAO's insert strategy must handle. Rows whose id
        // is NULL do not collide, because SQLite treats NULLs as distinct in unique indexes.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_follower_id` ON `follower` (`id`)")
        // Same eight columns and the same unique id index as follower, in its own table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `following` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `username` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, `followedByViewer` INTEGER, `requestedByViewer` INTEGER, `is_load` INTEGER)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_following_id` ON `following` (`id`)")
        // user_activity repeats the follower layout, so validation below expects identical column
        // definitions for it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_activity` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `username` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, `followedByViewer` INTEGER, `requestedByViewer` INTEGER, `is_load` INTEGER)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_activity_id` ON `user_activity` (`id`)")
        // new_follower adds time and is_new to the follower layout, giving ten columns, all
        // nullable apart from what the primary key implies.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_follower` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `username` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, `followedByViewer` INTEGER, `requestedByViewer` INTEGER, `time` INTEGER, `is_new` INTEGER, `is_load` INTEGER)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_new_follower_id` ON `new_follower` (`id`)")
        // user_pending has isPrivate where the other people tables have followedByViewer and
        // requestedByViewer, giving seven columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_pending` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `username` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, `isPrivate` INTEGER, `is_load` INTEGER)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_pending_id` ON `user_pending` (`id`)")
        // un_follower mirrors new_follower column for column, including time and is_new.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `un_follower` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `username` TEXT, `fullName` TEXT, `profilePicUrl` TEXT, `followedByViewer` INTEGER, `requestedByViewer` INTEGER, `time` INTEGER, `is_new` INTEGER, `is_load` INTEGER)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_un_follower_id` ON `un_follower` (`id`)")
        // block_me is keyed by a NOT NULL text id without AUTOINCREMENT, so the caller must supply
        // the key. Inserting the same id twice collides on the primary key, and the table gets no
        // extra index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `block_me` (`id` TEXT NOT NULL, `userName` TEXT, `full_name` TEXT, `profilePicUrl` TEXT, `is_new` INTEGER, PRIMARY KEY(`id`))")
        // Both follow_boost columns are NOT NULL, so an insert without a username is rejected by
        // SQLite.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `follow_boost` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL)")
        // like_boost holds a single column, and id_media aliases the rowid.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `like_boost` (`id_media` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // room_master_table is Room's own bookkeeping table and is not part of the entity set
        // dropped, validated or cleared elsewhere here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash. INSERT OR REPLACE overwrites any earlier row 42, so
        // re-running createAllTables after a destructive rebuild leaves exactly one stamped hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71b8d537554260e4c10ad66fff22bb9b')")
      }

      // Drops the nine entity tables in creation order but leaves room_master_table, whose row is
      // replaced when createAllTables runs again. No table references another, so the order
      // carries no foreign-key constraint.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `follower`")
        connection.execSQL("DROP TABLE IF EXISTS `following`")
        connection.execSQL("DROP TABLE IF EXISTS `user_activity`")
        connection.execSQL("DROP TABLE IF EXISTS `new_follower`")
        connection.execSQL("DROP TABLE IF EXISTS `user_pending`")
        connection.execSQL("DROP TABLE IF EXISTS `un_follower`")
        connection.execSQL("DROP TABLE IF EXISTS `block_me`")
        connection.execSQL("DROP TABLE IF EXISTS `follow_boost`")
        connection.execSQL("DROP TABLE IF EXISTS `like_boost`")
      }

      // Runs on each open so that writes to the tables listed in createInvalidationTracker are
      // tracked on this connection; observers of those tables depend on it.
      public override fun onOpen(connection: SQLiteConnection): Unit {
        internalInitInvalidationTracker(connection)
      }

      // Removes the full-text sync triggers Room recognises before a migration runs;
      // createAllTables itself creates no triggers.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected description of each table and compares it with what the file actually
      // holds, returning at the first mismatch, so the failure text names only one table. For
      // example, if a file's new_follower lacks time, follower, following and user_activity pass
      // first. The expected map for new_follower then has ten columns against nine found, and the
      // result names new_follower with both descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsFollower: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, declared type, NOT NULL flag, position in the primary key (1 for
        // the first key column, 0 for none), default value and origin. notNull is false here
        // because the DDL for myId does not say NOT NULL.
        _columnsFollower.put("myId", TableInfo.Column("myId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollower.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollower.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollower.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollower.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollower.put("followedByViewer", TableInfo.Column("followedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollower.put("requestedByViewer", TableInfo.Column("requestedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollower.put("is_load", TableInfo.Column("is_load", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No table here declares foreign keys, so every expected foreign-key set stays empty and
        // any foreign key found on the file's table fails the comparison.
        val _foreignKeysFollower: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFollower: MutableSet<TableInfo.Index> = mutableSetOf()
        // Name, uniqueness, column list and sort order must all match the CREATE UNIQUE INDEX
        // statement above. Renaming the index in only one place makes validation fail.
        _indicesFollower.add(TableInfo.Index("index_follower_id", true, listOf("id"), listOf("ASC")))
        val _infoFollower: TableInfo = TableInfo("follower", _columnsFollower, _foreignKeysFollower, _indicesFollower)
        // Reads the table's actual columns, foreign keys and indexes from the open connection, so
        // the comparison reflects the file on disk rather than the DDL strings.
        val _existingFollower: TableInfo = read(connection, "follower")
        if (!_infoFollower.equals(_existingFollower)) {
          // trimMargin strips everything up to each leading bar, giving text like
          // "follower(...).", a line " Expected:", the expected description, a blank line, "
          // Found:" and the found description.
          return RoomOpenDelegate.ValidationResult(false, """
              |follower(com.priverex.follower.model.Follower).
              | Expected:
              |""".trimMargin() + _infoFollower + """
              |
              | Found:
              |""".trimMargin() + _existingFollower)
        }
        // Same eight-column check as follower, against the following table and its
        // index_following_id.
        val _columnsFollowing: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFollowing.put("myId", TableInfo.Column("myId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowing.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowing.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowing.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowing.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowing.put("followedByViewer", TableInfo.Column("followedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowing.put("requestedByViewer", TableInfo.Column("requestedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowing.put("is_load", TableInfo.Column("is_load", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFollowing: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFollowing: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFollowing.add(TableInfo.Index("index_following_id", true, listOf("id"), listOf("ASC")))
        val _infoFollowing: TableInfo = TableInfo("following", _columnsFollowing, _foreignKeysFollowing, _indicesFollowing)
        val _existingFollowing: TableInfo = read(connection, "following")
        if (!_infoFollowing.equals(_existingFollowing)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |following(com.priverex.follower.model.Following).
              | Expected:
              |""".trimMargin() + _infoFollowing + """
              |
              | Found:
              |""".trimMargin() + _existingFollowing)
        }
        // Expected shape for user_activity, identical in columns to follower; only the table and
        // index names differ.
        val _columnsUserActivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserActivity.put("myId", TableInfo.Column("myId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActivity.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActivity.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActivity.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActivity.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActivity.put("followedByViewer", TableInfo.Column("followedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActivity.put("requestedByViewer", TableInfo.Column("requestedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActivity.put("is_load", TableInfo.Column("is_load", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserActivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserActivity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUserActivity.add(TableInfo.Index("index_user_activity_id", true, listOf("id"), listOf("ASC")))
        val _infoUserActivity: TableInfo = TableInfo("user_activity", _columnsUserActivity, _foreignKeysUserActivity, _indicesUserActivity)
        val _existingUserActivity: TableInfo = read(connection, "user_activity")
        if (!_infoUserActivity.equals(_existingUserActivity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_activity(com.priverex.follower.model.UserActivity).
              | Expected:
              |""".trimMargin() + _infoUserActivity + """
              |
              | Found:
              |""".trimMargin() + _existingUserActivity)
        }
        // Ten expected columns; time and is_new must be present as nullable INTEGER, matching the
        // DDL.
        val _columnsNewFollower: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewFollower.put("myId", TableInfo.Column("myId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("followedByViewer", TableInfo.Column("followedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("requestedByViewer", TableInfo.Column("requestedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("time", TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("is_new", TableInfo.Column("is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewFollower.put("is_load", TableInfo.Column("is_load", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewFollower: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewFollower: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewFollower.add(TableInfo.Index("index_new_follower_id", true, listOf("id"), listOf("ASC")))
        val _infoNewFollower: TableInfo = TableInfo("new_follower", _columnsNewFollower, _foreignKeysNewFollower, _indicesNewFollower)
        val _existingNewFollower: TableInfo = read(connection, "new_follower")
        if (!_infoNewFollower.equals(_existingNewFollower)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |new_follower(com.priverex.follower.model.NewFollower).
              | Expected:
              |""".trimMargin() + _infoNewFollower + """
              |
              | Found:
              |""".trimMargin() + _existingNewFollower)
        }
        // Seven expected columns, with isPrivate in place of the two viewer flags, plus
        // index_user_pending_id.
        val _columnsPending: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPending.put("myId", TableInfo.Column("myId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPending.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPending.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPending.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPending.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPending.put("isPrivate", TableInfo.Column("isPrivate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPending.put("is_load", TableInfo.Column("is_load", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPending: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPending: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPending.add(TableInfo.Index("index_user_pending_id", true, listOf("id"), listOf("ASC")))
        val _infoPending: TableInfo = TableInfo("user_pending", _columnsPending, _foreignKeysPending, _indicesPending)
        val _existingPending: TableInfo = read(connection, "user_pending")
        if (!_infoPending.equals(_existingPending)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_pending(com.priverex.follower.model.Pending).
              | Expected:
              |""".trimMargin() + _infoPending + """
              |
              | Found:
              |""".trimMargin() + _existingPending)
        }
        // Ten expected columns for un_follower, matching the new_follower layout.
        val _columnsUnFollower: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnFollower.put("myId", TableInfo.Column("myId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("followedByViewer", TableInfo.Column("followedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("requestedByViewer", TableInfo.Column("requestedByViewer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("time", TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("is_new", TableInfo.Column("is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUnFollower.put("is_load", TableInfo.Column("is_load", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnFollower: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnFollower: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUnFollower.add(TableInfo.Index("index_un_follower_id", true, listOf("id"), listOf("ASC")))
        val _infoUnFollower: TableInfo = TableInfo("un_follower", _columnsUnFollower, _foreignKeysUnFollower, _indicesUnFollower)
        val _existingUnFollower: TableInfo = read(connection, "un_follower")
        if (!_infoUnFollower.equals(_existingUnFollower)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |un_follower(com.priverex.follower.model.UnFollower).
              | Expected:
              |""".trimMargin() + _infoUnFollower + """
              |
              | Found:
              |""".trimMargin() + _existingUnFollower)
        }
        val _columnsBlockMe: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is both NOT NULL and key position 1, matching TEXT NOT NULL with PRIMARY KEY(id).
        _columnsBlockMe.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockMe.put("userName", TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockMe.put("full_name", TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockMe.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBlockMe.put("is_new", TableInfo.Column("is_new", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBlockMe: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The expected index set is empty, so an index added to block_me with CREATE INDEX would
        // make this table fail validation.
        val _indicesBlockMe: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBlockMe: TableInfo = TableInfo("block_me", _columnsBlockMe, _foreignKeysBlockMe, _indicesBlockMe)
        val _existingBlockMe: TableInfo = read(connection, "block_me")
        if (!_infoBlockMe.equals(_existingBlockMe)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |block_me(com.priverex.follower.model.BlockMe).
              | Expected:
              |""".trimMargin() + _infoBlockMe + """
              |
              | Found:
              |""".trimMargin() + _existingBlockMe)
        }
        val _columnsFollowBoost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // notNull is true for id and username because the follow_boost DDL states NOT NULL on
        // both.
        _columnsFollowBoost.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFollowBoost.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFollowBoost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFollowBoost: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFollowBoost: TableInfo = TableInfo("follow_boost", _columnsFollowBoost, _foreignKeysFollowBoost, _indicesFollowBoost)
        val _existingFollowBoost: TableInfo = read(connection, "follow_boost")
        if (!_infoFollowBoost.equals(_existingFollowBoost)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |follow_boost(com.priverex.follower.model.FollowBoost).
              | Expected:
              |""".trimMargin() + _infoFollowBoost + """
              |
              | Found:
              |""".trimMargin() + _existingFollowBoost)
        }
        val _columnsLikeBoost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // A single expected column; id_media is NOT NULL and the sole key column.
        _columnsLikeBoost.put("id_media", TableInfo.Column("id_media", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLikeBoost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLikeBoost: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLikeBoost: TableInfo = TableInfo("like_boost", _columnsLikeBoost, _foreignKeysLikeBoost, _indicesLikeBoost)
        val _existingLikeBoost: TableInfo = read(connection, "like_boost")
        if (!_infoLikeBoost.equals(_existingLikeBoost)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |like_boost(com.priverex.follower.model.LikeBoost).
              | Expected:
              |""".trimMargin() + _infoLikeBoost + """
              |
              | Found:
              |""".trimMargin() + _existingLikeBoost)
        }
        // Reached only when all nine tables matched; a null message means no failure text.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // Nothing is seeded after creation, so every entity table starts empty.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that observers rely on to learn which tables changed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty: no full-text shadow tables and no views are declared, so each tracked
    // name refers to a plain table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Tracks all nine entity tables, including follow_boost and like_boost, which have no DAO
    // accessor here.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "follower", "following", "user_activity", "new_follower", "user_pending", "un_follower", "block_me", "follow_boost", "like_boost")
  }

  /**
   * Deletes the rows of all nine tables and keeps their definitions and room_master_table. The
   * first argument is false, and no table here declares a foreign key.
   */
  public override fun clearAllTables() {
    super.performClear(false, "follower", "following", "user_activity", "new_follower", "user_pending", "un_follower", "block_me", "follow_boost", "like_boost")
  }

  /**
   * Maps each exposed DAO interface to the converter classes its implementation asks for, giving
   * Room the list to check against the converters supplied to the database.
   */
  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each entry asks the implementation class itself, so adding a converter to a DAO updates this
    // map without edits here.
    _typeConvertersMap.put(FollowerDao::class, FollowerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FollowingDao::class, FollowingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ActivityDao::class, ActivityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewFollowerDao::class, NewFollowerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PendingDao::class, PendingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnFollowerDao::class, UnFollowerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BlockMeDao::class, BlockMeDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No automatic migration specs are required; the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Supplies no automatic migrations; the list is empty whatever specs are passed in.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The first call builds the DAO through the lazy field, and later calls return the same object.
   */
  public override fun mMyUserFollowerDao(): FollowerDao = _followerDao.value

  /**
   * Returns the one shared FollowingDao, building it on first use.
   */
  public override fun mMyUserFollowingDao(): FollowingDao = _followingDao.value

  /**
   * Returns the shared ActivityDao for the user_activity table.
   */
  public override fun mUserActivityDao(): ActivityDao = _activityDao.value

  /**
   * Returns the shared NewFollowerDao.
   */
  public override fun mUserNewFollowerDao(): NewFollowerDao = _newFollowerDao.value

  /**
   * Returns the shared PendingDao for user_pending.
   */
  public override fun mUserPendingDao(): PendingDao = _pendingDao.value

  /**
   * Returns the shared UnFollowerDao.
   */
  public override fun mUnFollowerDao(): UnFollowerDao = _unFollowerDao.value

  /**
   * Returns the shared BlockMeDao, whose table keys rows by text id.
   */
  public override fun mUserBlockMeDao(): BlockMeDao = _blockMeDao.value
}
