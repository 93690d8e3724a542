package com.ralromex.player.core.data.download.database

import kotlin.reflect.KClass
import unnamed.AutoMigrationImpl
import unnamed.DatabaseOpenDelegate
import unnamed.DownloadDatabaseOpenDelegate
import unnamed.EmptyList
import unnamed.HttpDataSourceImpl
import unnamed.InvalidationSyncer

class DownloadDatabase_Impl : DownloadDatabase() {
    /**
     * Built on first access and then reused, so every caller shares one instance bound to this
     * database.
     */
    @JvmField
    val _httpDataSource: Lazy<HttpDataSourceImpl> = lazy { HttpDataSourceImpl_Impl(this) }

    override fun httpDataSource(): HttpDataSourceImpl {
        return this._httpDataSource.value
    }

    /**
     * The spec map is ignored; the single migration needs no custom spec, which matches the empty
     * set returned below.
     */
    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<AutoMigrationImpl> {
        val _autoMigrations = mutableListOf<AutoMigrationImpl>()
        // schema version 1 -> 2
        _autoMigrations.add(AutoMigrationImpl(1, 2, 10))
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<Any?> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Registers the accessor with an empty converter list, so no type converters are required
        // for it.
        _typeConvertersMap.put(HttpDataSourceImpl::class, EmptyList.INSTANCE)
        return _typeConvertersMap
    }

    override fun createInvalidationTracker(): InvalidationSyncer {
        val _shadowTablesMap = mutableMapOf<String?, String?>()
        val _viewTables = mutableMapOf<String?, Set<String?>?>()
        // The table names must match the schema exactly; a table left out here never notifies
        // observers when its rows change.
        return InvalidationSyncer(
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

    override fun createOpenDelegate(): DatabaseOpenDelegate {
        return DownloadDatabaseOpenDelegate(this)
    }
}
