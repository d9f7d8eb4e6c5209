/*
 * Supplies the concrete DataRoomDB that Room instantiates: an open delegate that creates, drops
 * and checks the table, an invalidation tracker that watches it, and a lazily built UserDao_Impl.
 * When Room opens the file it hands the connection to the delegate, which creates tables for a new
 * file, compares the stored table with the expected shape, and starts the invalidation tracker so
 * observing queries refresh after writes. The CREATE statements, the validation map and the User
 * entity must agree; changing one alone makes validation fail.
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
import com.priverex.follower.database.dao.UserDao
import com.priverex.follower.database.dao.UserDao_Impl
import kotlin.reflect.KClass

/**
 * Implements DataRoomDB in the shape of RoomDB_Impl: schema version 1, the one `user` table that
 * UserDao_Impl reads and writes.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class DataRoomDB_Impl : DataRoomDB() {
  /**
   * One UserDao_Impl per database, built on the first userDao() call; Kotlin's default lazy is
   * synchronized, so concurrent first calls share one instance.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must match the @Database version on DataRoomDB; the first hash string is the same
    // identity_hash written into room_master_table below, which later opens compare against.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "d0dcec86c3a75e32b81c6a142ab8a65c", "fac4a47bf83af78d892bda4e17de91f0") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // myId is the AUTOINCREMENT row key, so SQLite does not reuse deleted keys; every other
        // column may hold null, and is_private is stored as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `username` TEXT, `full_name` TEXT, `profile_pic_url` TEXT, `follower_count` INTEGER, `following_count` INTEGER, `cookie` TEXT, `is_private` INTEGER)")
        // The unique index keeps the account id unique: a second row with the same id conflicts,
        // and the insert in UserDao decides how that resolves; several null ids are still allowed,
        // since SQLite treats nulls as distinct in a unique index.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id` ON `user` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single identity row, overwriting the row with the same key
        // instead of failing.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0dcec86c3a75e32b81c6a142ab8a65c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `user`")
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        // Starts the invalidation tracker on this connection so queries observing `user` hear
        // about later writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Primary-key position 1 marks myId as the only key column, 0 on the others means not part
        // of the key, and false means the column may hold null.
        _columnsUser.put("myId", TableInfo.Column("myId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("full_name", TableInfo.Column("full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("profile_pic_url", TableInfo.Column("profile_pic_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("follower_count", TableInfo.Column("follower_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("following_count", TableInfo.Column("following_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("cookie", TableInfo.Column("cookie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("is_private", TableInfo.Column("is_private", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUser.add(TableInfo.Index("index_user_id", true, listOf("id"), listOf("ASC")))
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "user")
        // On a mismatch, the result carries false and a message with the expected table followed
        // by the found one; a missing is_private column, for example, would appear only under
        // Expected.
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user(com.priverex.follower.model.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }
    }
    return _openDelegate
  }

  /**
   * Only `user` is tracked, with no shadow tables or views; a table added to the schema must also
   * be listed here for observers to refresh.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user")
  }

  /**
   * Empties `user`; false asks for no foreign-key handling, matching the empty foreign-key set
   * used in validation.
   */
  public override fun clearAllTables() {
    super.performClear(false, "user")
  }

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun userDao(): UserDao = _userDao.value
}
