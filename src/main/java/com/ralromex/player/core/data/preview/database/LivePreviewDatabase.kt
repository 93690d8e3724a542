/*
 * Room database that exposes the DAO for live preview quota records.
 */
package com.ralromex.player.core.data.preview.database

import unnamed.PreviewQuotaDao
import androidx.room.RoomDatabase

internal abstract class LivePreviewDatabase : RoomDatabase() {
    abstract fun getPreviewQuotaDao(): PreviewQuotaDao
}
