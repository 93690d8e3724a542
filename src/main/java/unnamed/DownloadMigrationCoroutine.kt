/*
 * Runs one of three actions on a MainActivity, picked by stage. Stage 0 starts a data load on the
 * main view model's scope and opens the profile web view. Stage 1 moves the current profile's
 * download records that are expired or have no usable expiry into the activity's downloader, then
 * deletes each migrated item's media, key and subtitle files and its old database row. Any other
 * stage starts the download watch-log worker. An item's old files and row are removed only after
 * migrate returns a non-negative result, so a failed migration leaves the old data in place.
 */
package unnamed

import android.database.sqlite.SQLiteException
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType
import java.io.File
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

class DownloadMigrationCoroutine(
    val stage: Int,
    val activity: MainActivity
) {
    suspend fun run() {
        when (stage) {
            0 -> {
                val main = activity
                val mainViewModel = activity.mainViewModel
                CoroutineLauncher.launch(mainViewModel.viewModelScope, null, null, LoadDataSuspendLambda(mainViewModel, null, 3), 3)
                ColorUtils.openWebView(
                    main,
                    mainViewModel.encodeUrlType(WebViewUrlType.Profile.PROFILE),
                    WebViewType.PROFILE,
                )
            }
            1 -> {
                val myProfileId = activity.userInfoProvider.getUserInfo().profileId
                val myprofileCode = activity.userInfoProvider.getUserInfo().profileNo

                // A profile number of zero or below ends stage 1 before the database is read, so
                // nothing is migrated or deleted.
                if (myprofileCode <= 0L) return

                // Read once, so every item is compared against the same instant.
                val now = System.currentTimeMillis()

                val dbAdapter = DownloadDbManager.getInstance()
                val items = dbAdapter.getDownloadItems()

                for (item in items) {
                    // Only records whose userId equals the current profile id are considered;
                    // other profiles' downloads are left untouched.
                    if (myProfileId != item.userId) continue

                    // A missing expiry string becomes "0". A non-numeric string makes toLong throw
                    // NumberFormatException, a subclass of IllegalArgumentException, so "abc" also
                    // yields 0L and the item counts as having no expiry and is migrated.
                    val expireTime = (item.expireTimeString ?: "0").let {
                        try { TimeUtils.toEpochMillis(it.toLong()) } catch (e: IllegalArgumentException) { 0L }
                    }

                    // Skip items that still have a future expiry time
                    if (expireTime != 0L && expireTime > now) continue

                    // Migrate the item into the new download store
                    val downloader = activity.downloader
                    val contentId = item.contentCode
                    val isAdult = item.forAdult == 1
                    val posterUrl = item.imageUrl
                    val runningTime = item.duration ?: ""
                    // Keeps only the digits and reads them as minutes, so "120min" gives 120 and
                    // then 7200 seconds, and "1h 30m" gives 130. A string with no digits, or too
                    // many to fit a Long, gives 0.
                    val durationMinutes = runningTime.filter { it.isDigit() }.toLongOrNull() ?: 0L
                    val durationSeconds = durationMinutes * 60
                    val extraInfo = item.drmPackageKey ?: ""
                    // Recomputes the same value as expireTime, with 0L for a missing or
                    // unparseable expiry.
                    val expireMs = try {
                        TimeUtils.toEpochMillis((item.expireTimeString ?: "0").toLong())
                    } catch (e: IllegalArgumentException) {
                        0L
                    }

                    val metadata = DownloadMigrationItem(
                        myprofileCode,
                        contentId,
                        isAdult,
                        posterUrl,
                        durationSeconds,
                        extraInfo,
                        expireMs
                    )

                    // The downloader must be a DownloadManagerImpl; any other type makes the cast
                    // throw and ends the whole loop.
                    val downloadManager = downloader as DownloadManagerImpl
                    val result = downloadManager.migrate(metadata)

                    // A negative result skips deletion, so the old file and row stay and can be
                    // migrated on a later run.
                    if (result < 0L) continue

                    // Delete the old download file and metadata
                    TvingLog.d(">> delete() content code: " + item.contentCode)
                    val fileName = item.filePath
                    val mediaFile = File(fileName)
                    if (mediaFile.exists()) {
                        TvingLog.d("Download file deleted: " + mediaFile.delete())
                    }

                    // indexOf > 0 needs the extension to appear after the first character. replace
                    // swaps every occurrence, so "/d/a.ismv" gives "/d/a.key". The .ismw check
                    // below is independent of this one.
                    if (fileName.indexOf(".ismv") > 0) {
                        val keyFileName = fileName.replace(".ismv", ".key", false)
                        val keyFile = File(keyFileName)
                        if (keyFile.exists()) {
                            TvingLog.d("Key file deleted: " + keyFile.delete())
                        }
                    }

                    if (fileName.indexOf(".ismw") > 0) {
                        val keyFileName = fileName.replace(".ismw", ".key", false)
                        val keyFile = File(keyFileName)
                        if (keyFile.exists()) {
                            TvingLog.d("Key file deleted: " + keyFile.delete())
                        }
                    }

                    val subtitleList = item.subtitleFilePath
                    if (subtitleList != null && !subtitleList.isBlank()) {
                        // The field holds several paths joined by ';'. Each path that exists is
                        // deleted on its own.
                        val files = subtitleList.split(";")
                        for (subFileName in files) {
                            val subFile = File(subFileName)
                            if (subFile.exists()) {
                                TvingLog.d("Subtitle file deleted: " + subFile.delete())
                            }
                        }
                    }

                    // A SQLiteException is logged rather than thrown, so the remaining items are
                    // still processed.
                    try {
                        DownloadDbManager.getInstance().deleteByFilePath(item.filePath)
                    } catch (e: SQLiteException) {
                        TvingLog.e(e.message)
                    }
                }
            }
            else -> {
                // Reached for any stage other than 0 and 1.
                val watchLogCollect = activity.downloadWatchLogCollector
                watchLogCollect.startWatchLogWorker()
            }
        }
    }
}
