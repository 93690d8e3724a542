package com.ralromex.player.core.data.download.database

import unnamed.BookmarkSource
import unnamed.HttpDataSourceImpl

/**
 * Abstract so the generated subclass supplies the table access; callers obtain the instance only
 * through httpDataSource().
 */
abstract class DownloadDatabase : BookmarkSource() {
    abstract fun httpDataSource(): HttpDataSourceImpl
}
