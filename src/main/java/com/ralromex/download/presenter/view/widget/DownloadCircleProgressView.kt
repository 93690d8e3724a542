/*
 * Shows a download's state as a circular progress ring drawn over a status icon. The constructor
 * inflates the layout, finds the background image and the ring, and stores them in progressViews.
 * setDownloadState then sets, for each state, the ring's visibility, progress and alpha, the icon
 * and the accessibility description, all through the four private setters. The ring is visible
 * only while downloading. Every other state hides it and leaves the icon to show the state.
 */
package com.ralromex.download.presenter.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.ralromex.logger.TvingLog

import net.cj.cjhv.gs.tving.R

import androidx.viewbinding.ViewBindings as ChildViewFinder
import unnamed.CompletedState as Completed
import unnamed.DownloadState
import unnamed.DownloadProgress as Downloading
import unnamed.CoroutineErrors
import unnamed.Failed
import unnamed.Migrated
import unnamed.DownloadStateNone as None
import unnamed.ProgressViews
import unnamed.Queued

class DownloadCircleProgressView : RelativeLayout {

    /**
     * Holds the two child views found in the constructor. It is assigned once, and construction
     * throws unless both views were found.
     */
    val progressViews: ProgressViews

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflated with attachToRoot false and then added to this layout with addView.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_download_circle_progress, this, false)
        addView(rootView)
        // 필수 뷰를 찾지 못하면 해당 ID 이름으로 오류를 던진다
        var missingId = R.id.imgCircleProgressBarBg
        var views: ProgressViews? = null
        val imgCircleProgressBarBg = ChildViewFinder.findChildViewById(rootView, R.id.imgCircleProgressBarBg) as ImageView?
        if (imgCircleProgressBarBg != null) {
            rootView as RelativeLayout
            missingId = R.id.progressBarCircle
            val progressBarCircle = ChildViewFinder.findChildViewById(rootView, R.id.progressBarCircle) as ProgressBar?
            if (progressBarCircle != null) {
                // Built only when both lookups succeed. Otherwise views stays null and the check
                // below ends construction.
                views = ProgressViews()
                views.imgCircleProgressBarBg = imgCircleProgressBarBg
                views.progressBarCircle = progressBarCircle
            }
        }
        if (views == null) {
            // Passes the missing view's full resource name to CoroutineErrors.fail and then
            // throws, so no instance is left without both child views.
            CoroutineErrors.fail("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        progressViews = views
    }

    /**
     * Two-argument form, as used when the view is inflated from XML. It passes a default style of
     * 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Each setter casts the stored view back to its type. The cast would throw on a null entry,
     * which the constructor rules out.
     */
    private fun setProgress(progress: Int) {
        (progressViews.progressBarCircle as ProgressBar).setProgress(progress)
    }

    private fun setProgressVisibility(visibility: Int) {
        (progressViews.progressBarCircle as ProgressBar).setVisibility(visibility)
    }

    private fun setProgressAlpha(alpha: Float) {
        (progressViews.progressBarCircle as ProgressBar).setAlpha(alpha)
    }

    private fun setProgressBgImage(drawableResId: Int) {
        (progressViews.imgCircleProgressBarBg as ImageView).setImageResource(drawableResId)
    }

    /**
     * Each branch sets ring visibility, icon, alpha and content description, so the result never
     * depends on the state shown before. isExpired only matters for Completed.
     */
    fun setDownloadState(downloadState: DownloadState, isExpired: Boolean) {
        when (downloadState) {
            is None -> {
                //  다운받기전 아무것도 하지않은 상태
                TvingLog.d("DownloadState.None / 다운받기전 아무것도 하지않은 상태")
                setProgressVisibility(View.GONE)
                setProgressBgImage(R.drawable.icon_download_state_default)
                setProgressAlpha(1.0f)
                contentDescription = context.getString(R.string.download_progress_txt_none)
            }
            is Queued -> {
                //  다운받기전 펜딩 상태
                TvingLog.d("DownloadState.Queued / 다운받기전 펜딩 상태")
                setProgressVisibility(View.GONE)
                setProgressBgImage(R.drawable.icon_download_state_waiting)
                setProgressAlpha(1.0f)
                contentDescription = context.getString(R.string.download_progress_txt_queued)
            }
            is Downloading -> {
                //  다운받는중
                TvingLog.d("DownloadState.Downloading \n다운받는중. 2가지 케이스 1.다운중 2.멈춤 \n this.progress=${downloadState.progress} / this.isPaused=${downloadState.isPaused}")
                // The progress is set before the ring is shown, so it never appears with an old
                // value. For example, a paused download at 40 shows the ring at 40 with alpha 0.5
                // and the pause icon.
                setProgress(downloadState.progress)
                setProgressVisibility(View.VISIBLE)
                if (downloadState.isPaused) {
                    setProgressBgImage(R.drawable.icon_download_state_pause)
                    setProgressAlpha(0.5f)
                    contentDescription = context.getString(R.string.download_desc_pause)
                }
                else {
                    setProgressBgImage(R.drawable.icon_download_state_ing)
                    setProgressAlpha(1.0f)
                    contentDescription = context.getString(R.string.download_progress_txt_downloading)
                }
            }
            is Failed -> {
                //  다운 실패 상태 (만료아님)
                TvingLog.d("DownloadState.Failed / 다운 실패 상태 (만료아님)")
                setProgressVisibility(View.GONE)
                // Failed, Migrated and expired Completed all use the error icon. Only the content
                // description tells them apart for accessibility.
                setProgressBgImage(R.drawable.icon_download_state_error)
                setProgressAlpha(1.0f)
                contentDescription = context.getString(R.string.download_desc_fail)
            }
            is Migrated -> {
                //  마이그레이션 상태
                TvingLog.d("DownloadState.Migrated / 마이그레이션 상태")
                setProgressVisibility(View.GONE)
                setProgressBgImage(R.drawable.icon_download_state_error)
                contentDescription = context.getString(R.string.download_desc_migrated)
                setProgressAlpha(1.0f)
            }
            is Completed -> {
                //  다운 완료 상태
                TvingLog.d("DownloadState.Completed / 다운 완료 상태 / isExpired=$isExpired")
                setProgressVisibility(View.GONE)
                // An expired download shows the error icon, like a failure. A playable one shows
                // the finished icon. The ring stays hidden in both cases.
                if (isExpired) {
                    // 만료된 컨텐츠
                    setProgressBgImage(R.drawable.icon_download_state_error)
                    contentDescription = context.getString(R.string.download_desc_expired)
                } else {
                    // 재생가능한 컨텐츠
                    setProgressBgImage(R.drawable.icon_download_state_end)
                    contentDescription = context.getString(R.string.download_desc_playable)
                }
                setProgressAlpha(1.0f)
            }
        }
    }
}
