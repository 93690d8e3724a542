/*
 * Renders a DownloadState inside an inflated layout as a state icon, a progress gauge and an
 * accessibility contentDescription. showDownloadState is the single entry point. Each of its
 * branches sets the gauge visibility, the icon, the gauge alpha and the description, so nothing
 * from an earlier state carries over when the view is updated again. Only Downloading shows the
 * gauge and writes its progress. As in the text view, ignoreMigrated is read only during
 * showDownloadState, so it must be set before that call.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ralromex.logger.TvingLog
import databinding.DownloadCircleProgressBinding
import download.DownloadState
import net.cj.cjhv.gs.tving.R

class DownloadCircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     *
     * 마이그레이션 성공/실패 값 표시 안함
     * */
    private var ignoreMigrated: Boolean = false

    /**
     * Takes effect only on the next showDownloadState call; the current icon is not redrawn.
     */
    fun setIgnoreMigrated(ignore: Boolean) {
        ignoreMigrated = ignore
    }

    /**
     *
     * 다운로드 상태 별 뷰
     * */
    private val binding: DownloadCircleProgressBinding =
        DownloadCircleProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The value is kept after leaving Downloading, but every other branch hides the gauge, so the
     * old value is never seen. The value is read against the bar's own max.
     */
    private fun setProgress(progress: Int) {
        binding.downloadProgress.progress = progress
    }

    /**
     * Only the gauge is faded; the state icon keeps full opacity.
     */
    private fun setProgressAlpha(value: Float) {
        binding.downloadProgress.alpha = value
    }

    private fun setProgressBgImage(resId: Int) {
        binding.downloadStateIcon.setImageResource(resId)
    }

    private fun setProgressVisibility(visible: Int) {
        binding.downloadProgress.visibility = visible
    }

    /**
     * isExpired changes the result only for Completed. The progress value from Downloading is the
     * only number that reaches the UI.
     */
    fun showDownloadState(downloadState: DownloadState, isExpired: Boolean) {
        when (downloadState) {
            is DownloadState.None -> {
                // 다운받기전 아무것도 하지않은 상태
                TvingLog.d("DownloadState.None / 다운받기전 아무것도 하지않은 상태")
                setProgressVisibility(View.GONE)    // 게이지 안보임
                setProgressBgImage(R.drawable.icon_download_state_default)
                setProgressAlpha(1.0f)
                contentDescription = context.getString(R.string.download_progress_txt_none)
            }

            is DownloadState.Queued -> {
                TvingLog.d("DownloadState.Queued / 다운받기전 펜딩 상태")
                setProgressVisibility(View.GONE)    // 게이지 안보임
                setProgressBgImage(R.drawable.icon_download_state_waiting)
                setProgressAlpha(1.0f)
                contentDescription = context.getString(R.string.download_progress_txt_queued)
            }

            is DownloadState.Downloading -> {
                TvingLog.d("DownloadState.Downloading \n다운받는중. 2가지 케이스 1.다운중 2.멈춤 \n this.progress=${downloadState.progress} / this.isPaused=${downloadState.isPaused}")
                // The progress is written on every Downloading update, whether paused or running,
                // so a paused gauge still shows how far the download got.
                setProgress(downloadState.progress)
                setProgressVisibility(View.VISIBLE)
                if (downloadState.isPaused) {
                    setProgressBgImage(R.drawable.icon_download_state_pause)
                    // A paused download dims the gauge to half opacity. Every other branch puts it
                    // back to 1.0, because the same view may later show a different state.
                    setProgressAlpha(0.5f)
                    contentDescription = context.getString(R.string.download_desc_pause)
                } else {
                    setProgressBgImage(R.drawable.icon_download_state_ing)
                    setProgressAlpha(1.0f)
                    contentDescription = context.getString(R.string.download_progress_txt_downloading)
                }
            }

            is DownloadState.Failed -> {
                TvingLog.d("DownloadState.Failed / 다운 실패 상태 (만료아님)")
                setProgressVisibility(View.GONE)
                setProgressBgImage(R.drawable.icon_download_state_error)
                setProgressAlpha(1.0f)
                contentDescription = context.getString(R.string.download_desc_fail)
            }

            is DownloadState.Migrated -> {
                // 마이그레이션 성공/실패 값 표시 안함
                TvingLog.d("DownloadState.Migrated / 마이그레이션 상태")
                setProgressVisibility(View.GONE)
                // The opposite test to the text view, with the same meaning. When true, the
                // default icon and the None description are shown. When false, the error icon and
                // the migrated description are shown.
                if (ignoreMigrated) {
                    setProgressBgImage(R.drawable.icon_download_state_default)
                    contentDescription = context.getString(R.string.download_progress_txt_none)
                } else {
                    setProgressBgImage(R.drawable.icon_download_state_error)
                    contentDescription = context.getString(R.string.download_desc_migrated)
                }
                // The alpha is reset after the branch because an earlier paused Downloading state
                // may have left the gauge at 0.5.
                setProgressAlpha(1.0f)
            }

            is DownloadState.Completed -> {
                // 다운 완료 상태
                TvingLog.d("DownloadState.Completed / 다운 완료 상태 / isExpired=$isExpired")
                setProgressVisibility(View.GONE)

                // 다운받고 있는 콘텐츠 이용가능 표시 (재생 가능여부에 따라서)
                if (isExpired) {
                    // An expired completed download reuses the Failed error icon and differs only
                    // in its spoken description.
                    setProgressBgImage(R.drawable.icon_download_state_error)
                    contentDescription = context.getString(R.string.download_desc_expired)
                } else {
                    setProgressBgImage(R.drawable.icon_download_state_end)
                    contentDescription = context.getString(R.string.download_desc_playable)
                }
                // The alpha is restored here for the same reason as in the other non-Downloading
                // branches.
                setProgressAlpha(1.0f)
            }
        }
    }
}
