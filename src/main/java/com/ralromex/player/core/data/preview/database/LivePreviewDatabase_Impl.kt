package com.ralromex.player.core.data.preview.database

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import unnamed.LivePreviewOpenDelegate
import androidx.room.migration.Migration
import unnamed.PreviewQuotaDao
import unnamed.PreviewQuotaDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class LivePreviewDatabase_Impl : LivePreviewDatabase() {
  /**
   * The DAO is created on first access and then reused for the life of this database instance.
   */
  private val _previewQuotaDao: Lazy<PreviewQuotaDao> = lazy {
    PreviewQuotaDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
    config.sqliteOpenHelperFactory!!.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
      .callback(RoomOpenHelper(config, LivePreviewOpenDelegate(this), LivePreviewOpenDelegate.IDENTITY_HASH)).build())

  internal fun onOpened(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

  override fun clearAllTables() {
    assertNotMainThread()
    runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `live_preview_quota`") }
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because the schema has no shadow tables and no views, so only
    // live_preview_quota is tracked for invalidation.
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "live_preview_quota")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = LinkedHashMap<Class<*>, List<Class<*>>>()
    // PreviewQuotaDao needs no type converters, hence the empty list.
    _typeConvertersMap.put(PreviewQuotaDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs or auto-migrations are declared, so both collections come back
    // empty.
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = LinkedHashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getPreviewQuotaDao(): PreviewQuotaDao = _previewQuotaDao.value
}
