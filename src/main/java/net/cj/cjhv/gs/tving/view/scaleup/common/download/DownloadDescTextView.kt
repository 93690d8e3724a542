/*
 * Shows one short status line under a download item, choosing its text, color and visibility from
 * the item's download state. Episode downloads enter through setDownloadState, which wraps them so
 * they share bindState with list data. For finished downloads that have not expired, the companion
 * helpers build the expiry text. If less than a day is left they give hours or minutes, otherwise
 * a local date. The XML flag read at construction decides whether that expiry text is shown at
 * all.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common.download

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ralromex.logger.TvingLog
import com.ralromex.vod.model.EpisodesViewListData
import downloads.DownloadItem
import unnamed.DownloadState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.StyleableAttributes

class DownloadDescTextView : AppCompatTextView {

    /**
     * Overwritten in each constructor by the styled attribute, so a view inflated from XML without
     * the attribute ends up false, not true.
     */
    private var showExpiryDate = true

    companion object {
        /**
         * For example, an expiry three days ahead yields the formatted date. Twenty hours ahead
         * makes the date text empty, so the hours text is used instead.
         */
        fun getExpiryText(context: Context, expiresOn: Long): String = when (expiresOn) {
            // Long.MAX_VALUE marks a download without an expiry date
            Long.MAX_VALUE -> context.resources.getString(R.string.historydownload_itemdesc2nondownload)
            else -> getExpiredDateText(context, expiresOn)
                .ifEmpty { getRemainingTimeText(context, expiresOn - System.currentTimeMillis()) }
        }

        // Empty when less than a day is left, so the remaining time is shown instead
        fun getExpiredDateText(context: Context, expiresOn: Long): String {
            val diffMs = expiresOn - System.currentTimeMillis()
            // toDays truncates, so 1 day 23 hours counts as 1 and shows a date, while 23 hours 59
            // minutes counts as 0 and returns empty.
            return if (TimeUnit.MILLISECONDS.toDays(diffMs) < 1L) {
                ""
            } else {
                context.resources.getString(R.string.download_desc_expired_date, formatDate(expiresOn))
            }
        }

        fun getRemainingTimeText(context: Context, remainingTimeMs: Long): String {
            // toHours also truncates: 90 minutes gives 1 and uses the hours string, while 59
            // minutes gives 0 and falls through to the minutes string with "59".
            val hours = TimeUnit.MILLISECONDS.toHours(remainingTimeMs)
            if (hours < 1L) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTimeMs)
                return context.resources.getString(R.string.download_desc_expired_minutes, minutes.toString())
            }
            return context.resources.getString(R.string.download_desc_expired_hours, hours.toString())
        }

        /**
         * A new formatter is created on each call, so no SimpleDateFormat instance is shared
         * between callers.
         */
        fun formatDate(time: Long): String = SimpleDateFormat("yyyy.MM.dd").apply {
            // The date is formatted in the device's local time zone.
            timeZone = TimeZone.getDefault()
        }.format(Date(time))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            showExpiryDate = true
            return
        }

        val styledAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttributes.DownloadDescTextView)
        try {
            // Index 0 of the styleable array. When the attribute is absent in XML the default
            // false applies, which hides the expiry text for completed downloads.
            showExpiryDate = styledAttrs.getBoolean(0, false)
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            styledAttrs.recycle()
        }
    }

    private fun setViewText(strId: String) {
        this.text = strId
    }

    private fun setViewTextColor(colorId: Int) {
        this.setTextColor(ContextCompat.getColor(context, colorId))
    }

    private fun setViewVisibility(visible: Int) {
        this.visibility = visible
    }

    /**
     * Copies the episode's state, playability, expiry flag and expiry time into list data, with
     * the remaining fields null, so episodes follow the same rules as list rows.
     */
    fun setDownloadState(item: DownloadItem.Episode) {
        val state = item.downloadState
        val isPlayable = item.isPlayable
        bindState(
            EpisodesViewListData(
                null,
                null,
                null,
                null,
                null,
                true,
                state,
                isPlayable,
                item.isExpired,
                item.expiresOn,
            ),
        )
    }

    /**
     * showExpiredMessage only matters for completed, expired items. Passing false hides the line
     * instead of showing the expired text.
     */
    fun bindState(item: EpisodesViewListData, showExpiredMessage: Boolean = true) {
        // Items that are not downloadable are hidden before the state is looked at.
        if (item.isDownloadable.not()) {
            setViewVisibility(View.GONE)
            return
        }

        when (val state = item.downloadState) {
            is DownloadState.Downloading -> {
                TvingLog.d(
                    "DownloadState.Downloading \n" +
                        "다운받는중. 3가지 케이스 1.다운중(플레이불가) 2.다운중(플레이가능) 3.멈춤 \n" +
                        " this.progress=${state.progress} / this.isPaused=${state.isPaused}",
                )
                // Paused is checked first, so a paused download shows the pause text even when it
                // is already playable.
                if (state.isPaused) {
                    val text = context.resources.getString(R.string.download_desc_pause)
                    setViewText(text)
                    setViewTextColor(R.color.gray600)
                    setViewVisibility(View.VISIBLE)
                } else if (item.isPlayable) {
                    val text = context.resources.getString(R.string.download_desc_playable)
                    setViewText(text)
                    setViewTextColor(R.color.gray600)
                    setViewVisibility(View.VISIBLE)
                } else {
                    // Text is cleared as well as hidden so a recycled view keeps no text from an
                    // earlier state.
                    setViewText("")
                    setViewVisibility(View.GONE)
                }
            }
            is DownloadState.Failed -> {
                TvingLog.d("DownloadState.Failed / 다운 실패 상태 (만료아님)")
                val text = context.resources.getString(R.string.download_desc_fail)
                setViewText(text)
                setViewTextColor(R.color.orange)
                setViewVisibility(View.VISIBLE)
            }
            is DownloadState.Migrated -> {
                TvingLog.d("DownloadState.Migrated / 마이그레이션 상태")
                val text = context.resources.getString(R.string.download_desc_migrated)
                setViewText(text)
                setViewTextColor(R.color.orange)
                setViewVisibility(View.VISIBLE)
            }
            is DownloadState.Completed -> {
                TvingLog.d("DownloadState.Completed / 다운 완료 상태 / item.expiresOn=${item.expiresOn} item.isExpired=${item.isExpired}")
                when {
                    // Expired is checked before the expiry-date branch, so an expired item never
                    // shows a remaining time or date.
                    item.isExpired -> {
                        if (showExpiredMessage) {
                            val text = context.resources.getString(R.string.download_desc_expired)
                            setViewText(text)
                            setViewTextColor(R.color.orange)
                            setViewVisibility(View.VISIBLE)
                        } else {
                            setViewText("")
                            setViewVisibility(View.GONE)
                        }
                    }
                    else -> {
                        // Depends on the XML attribute read in the constructor, not on bindState
                        // arguments.
                        if (showExpiryDate) {
                            val text = getExpiryText(context, item.expiresOn)
                            setViewText(text)
                            setViewVisibility(View.VISIBLE)
                        } else {
                            setViewText("")
                            setViewVisibility(View.GONE)
                        }
                        // Applied in both sub-branches, including when the view is hidden, so the
                        // color is ready if a later bind makes it visible.
                        setViewTextColor(R.color.gray600)
                    }
                }
            }
            else -> {
                // Any other state, including states not listed here, hides the line and clears its
                // text.
                setViewText("")
                setViewVisibility(View.GONE)
            }
        }
    }
}
