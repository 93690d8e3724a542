/*
 * Maps each DownloadState subtype to a string resource and shows it as the view's text. Completed
 * is split by the isExpired argument, and Migrated is split by the ignoreMigrated flag. That flag
 * is read only when updateDownloadText runs, so setIgnoreMigrated must be called first to affect
 * what is shown. Every branch also logs the state it handled.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.player

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralromex.logger.TvingLog
import download.DownloadState
import net.cj.cjhv.gs.tving.R

/**
 *
 * 다운로드 상태 확인
 * */

class DownloadCircleProgressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     *
     * 마이그레이션 성공/실패 값 표시 안함
     * */
    private var ignoreMigrated: Boolean = false

    /**
     * Changing the flag does not refresh text already shown; it only affects the next
     * updateDownloadText call.
     */
    fun setIgnoreMigrated(ignore: Boolean) {
        ignoreMigrated = ignore
    }

    /**
     * Replaces the whole text with the resolved resource string, so the last update wins.
     */
    private fun setViewText(id: Int) {
        text = context.resources.getString(id)
    }

    /**
     * isExpired is read only in the Completed branch. For Downloading, progress is logged but
     * never shown in this text.
     */
    fun updateDownloadText(downloadState: DownloadState, isExpired: Boolean) {
        when (downloadState) {
            is DownloadState.None -> {
                // 다운받기전 아무것도 하지않은 상태
                TvingLog.d("DownloadState.None / 다운받기전 아무것도 하지않은 상태")
                setViewText(R.string.download_progress_txt_none)
            }

            is DownloadState.Queued -> {
                // 다운받기전 펜딩 상태
                TvingLog.d("DownloadState.Queued / 다운받기전 펜딩 상태")
                setViewText(R.string.download_progress_txt_queued)
            }

            is DownloadState.Downloading -> {
                // 다운받는중 2가지 케이스 1.다운중 2.멈춤
                TvingLog.d("DownloadState.Downloading \n다운받는중. 2가지 케이스 1.다운중 2.멈춤 \n this.progress=${downloadState.progress} / this.isPaused=${downloadState.isPaused}")

                // A paused and a running download are both Downloading; only isPaused chooses
                // between the two texts.
                if (downloadState.isPaused) {
                    // 다운로드 멈춤 상태
                    setViewText(R.string.download_progress_txt_downloading_pause)

                } else {
                    // 다운로드 진행중 상태
                    setViewText(R.string.download_progress_txt_downloading)
                }
            }

            is DownloadState.Failed -> {
                // 다운 실패 상태 (만료아님)
                TvingLog.d("DownloadState.Failed / 다운 실패 상태 (만료아님)")
                setViewText(R.string.download_progress_txt_downloading_failed)

            }

            is DownloadState.Migrated -> {
                // 마이그레이션 성공/실패 값 표시 안함
                TvingLog.d("DownloadState.Migrated / 마이그레이션 상태")
                // By default (false) the migrated text is shown. After setIgnoreMigrated(true) the
                // view shows the same text as None, so migration results stay hidden.
                if (ignoreMigrated.not()) {
                    setViewText(R.string.download_progress_txt_downloading_migrated)
                } else {
                    setViewText(R.string.download_progress_txt_none)
                }
            }

            is DownloadState.Completed -> {
                // 다운 완료 상태
                TvingLog.d("DownloadState.Completed / 다운 완료 상태 / isExpired=$isExpired")

                // 다운받고 있는 콘텐츠 이용가능 표시 (재생 가능여부에 따라서)
                if (isExpired) {
                    // An expired but completed download shows the expired text instead of the
                    // completed one.
                    setViewText(R.string.download_progress_txt_downloading_expired)
                } else {
                    setViewText(R.string.download_progress_txt_downloading_completed)
                }
            }
        }
    }
}
