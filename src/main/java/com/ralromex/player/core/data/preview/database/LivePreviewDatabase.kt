package com.ralromex.player.core.data.preview.database

import unnamed.PreviewQuotaDao
import unnamed.RoomDatabase

/**
 * Room database holding only the preview quota DAO.
 */
internal abstract class LivePreviewDatabase : RoomDatabase() {
    abstract fun getPreviewQuotaDao(): PreviewQuotaDao
}
