package com.ralromex.download.list.contract

/** An event of the download list screen, handed to DownloadListController.onEvent. */
sealed interface DownloadListEvent
