/*
 * Implements the abstract download database for Room. It lazily builds one HttpDataSourceImpl_Impl
 * bound to this database and registers one automatic migration, from schema 1 to 2. It also names
 * the five download tables that change tracking watches. Opening the database is handed to
 * DownloadDatabaseOpenDelegate, whose TABLES keys also decide which tables clearAllTables empties.
 */
package com.ralromex.player.core.data.download.database

import kotlin.reflect.KClass

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import unnamed.AutoMigrationImpl
import unnamed.DownloadDatabaseOpenDelegate
import unnamed.HttpDataSourceImpl
import unnamed.HttpDataSourceImpl_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class DownloadDatabase_Impl : DownloadDatabase() {
    /**
     * Lazy, so the accessor object is built on the first httpDataSource() call and the same
     * instance is returned on every later call; lazy's default mode synchronizes that first
     * creation.
     */
    @JvmField
    val _httpDataSource: Lazy<HttpDataSourceImpl> = lazy { HttpDataSourceImpl_Impl(this) }

    override fun httpDataSource(): HttpDataSourceImpl {
        return this._httpDataSource.value
    }

    /**
     * The passed spec map is not read, because the 1 to 2 migration is built without a spec; this
     * matches the empty set of required spec classes returned below.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // schema version 1 -> 2
        _autoMigrations.add(AutoMigrationImpl(1, 2))
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // HttpDataSourceImpl is mapped to an empty list, so it declares no required type
        // converters.
        _typeConvertersMap.put(HttpDataSourceImpl::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * Empties every table keyed in the open delegate's TABLES map; the false flag is passed
     * unchanged to performClear.
     */
    override fun clearAllTables() = performClear(false, *DownloadDatabaseOpenDelegate.TABLES.keys.toTypedArray())

    internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = LinkedHashMap<String, String>()
        val _viewTables = LinkedHashMap<String, Set<String>>()
        // The shadow-table and view maps are both empty, so only the five tables named here are
        // observed for invalidation.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "download_media",
            "download_subtitle",
            "download_rating",
            "download_rating_content",
            "download_rating_text"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DownloadDatabaseOpenDelegate(this)
    }
}
