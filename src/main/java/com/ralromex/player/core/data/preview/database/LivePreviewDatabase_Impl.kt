/*
 * Concrete Room database behind LivePreviewDatabase, with the single table live_preview_quota.
 * Room calls these overrides while building and opening the database. They supply the open
 * delegate, an invalidation tracker for that table and an empty set of auto-migrations. The DAO is
 * created on first request and reused afterwards.
 */
package com.ralromex.player.core.data.preview.database

import kotlin.reflect.KClass

import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import unnamed.LivePreviewOpenDelegate
import androidx.room.migration.Migration
import unnamed.PreviewQuotaDao
import unnamed.PreviewQuotaDao_Impl
import androidx.room.RoomOpenDelegate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class LivePreviewDatabase_Impl : LivePreviewDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent callers of getPreviewQuotaDao share
   * one PreviewQuotaDao_Impl bound to this database.
   */
  private val _previewQuotaDao: Lazy<PreviewQuotaDao> = lazy {
    PreviewQuotaDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = LivePreviewOpenDelegate(this)

  public override fun clearAllTables() = performClear(false, "live_preview_quota")

  internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because there are no shadow tables and no views, so live_preview_quota
    // is the only table tracked.
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "live_preview_quota")
  }

  protected override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<out Any>, List<KClass<out Any>>> = LinkedHashMap<KClass<out Any>, List<KClass<out Any>>>()
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(PreviewQuotaDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getPreviewQuotaDao(): PreviewQuotaDao = _previewQuotaDao.value
}
