/*
 * Abstract Room database exposing one HttpDataSourceImpl accessor, implemented by
 * DownloadDatabase_Impl.
 */
package com.ralromex.player.core.data.download.database

import androidx.room.RoomDatabase
import unnamed.HttpDataSourceImpl

abstract class DownloadDatabase : RoomDatabase() {
    abstract fun httpDataSource(): HttpDataSourceImpl
}
