/*
 * Shows one line of status text for a download item, chosen from the item's download state and
 * expiry time. Both constructors run readAttributes, which sets showTimeLeft from the XML
 * attributes. setDownloadState reads the state and expiresOn from a UiConentData and asks
 * DateTimeUtil whether the item is playable and whether it is expired. It then sets the text,
 * colour and visibility through three private setters. Failure, migration and expiry messages are
 * orange and the other messages gray. States with nothing to say hide the view.
 */
package com.ralromex.download.presenter.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

import com.ralromex.logger.TvingLog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.StyleableAttributes

import unnamed.CompletedState as Completed
import unnamed.DateTimeUtil
import unnamed.DownloadProgress as Downloading
import unnamed.Failed
import unnamed.Migrated
import unnamed.UiConentData

class DownloadDescTextView : AppCompatTextView {

    /**
     * Controls whether a completed, unexpired download shows its remaining play time.
     * readAttributes sets it during construction, and it can be changed afterwards, before
     * setDownloadState is called.
     */
    var showTimeLeft: Boolean = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    /**
     * With attributes present, the flag comes from index 0 of the styleable array and defaults to
     * false when the attribute is absent. Only a null set gives true. Both constructors pass
     * non-null attrs, so a view declared without the attribute gets false.
     */
    fun readAttributes(attrs: AttributeSet?) {
        if(attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.DownloadDescTextView)
            try {
                // 첫 번째 속성: 남은 시간 표시 여부
                showTimeLeft = typedArray.getBoolean(0, false)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading it throws.
                typedArray.recycle()
            }
        }
        else {
            showTimeLeft = true
        }
    }

    private fun setViewText(text: String) {
        this.text = text
    }

    private fun setViewTextColor(@ColorRes colorResId: Int) {
        val color = context.getColor(colorResId)
        this.setTextColor(color)
    }

    private fun setViewVisibility(visibility: Int) {
        this.visibility = visibility
    }

    /**
     * isPlayable is used only for an unpaused download and isExpired only for Completed, but both
     * are computed up front for every state.
     */
    fun setDownloadState(data : UiConentData){
        val downloadState = data.downloadState
        val isPlayable = DateTimeUtil.isPlayableToUi(downloadState)
        val expiresOn = data.expiresOn
        val isExpired = DateTimeUtil.isExpired(expiresOn)
        when (downloadState) {
            is Downloading -> {
                //  다운받는중
                TvingLog.d("DownloadState.Downloading \n다운받는중. 3가지 케이스 1.다운중(플레이불가) 2.다운중(플레이가능) 3.멈춤 \n this.progress=${downloadState.progress} / this.isPaused=${downloadState.isPaused}")
                // The pause message takes precedence over playability. A paused download shows it
                // even when it could already be played.
                if(downloadState.isPaused) {
                    /**
                     * 다운로드 중 멈춤 상태 안내
                     */
                    val text = context.resources.getString(R.string.download_desc_pause)
                    setViewText(text)
                    setViewTextColor(R.color.gray600)
                    setViewVisibility(View.VISIBLE)
                }
                else {
                    if(isPlayable) {
                        /**
                         * 다운로드 중 재생 가능 상태 안내
                         */
                        val text = context.resources.getString(R.string.download_desc_playable)
                        setViewText(text)
                        setViewTextColor(R.color.gray600)
                        setViewVisibility(View.VISIBLE)
                    }
                    else {
                        // The text is cleared as well as hidden, so no earlier message stays in
                        // the view.
                        setViewText("")
                        setViewVisibility(View.GONE)
                    }
                }
            }
            is Failed -> {
                //  다운 실패 상태 (만료아님)
                TvingLog.d("DownloadState.Failed / 다운 실패 상태 (만료아님)")
                /**
                 * 다운로드 오류
                 */
                val text = context.resources.getString(R.string.download_desc_fail)
                setViewText(text)
                setViewTextColor(R.color.orange)
                setViewVisibility(View.VISIBLE)
            }
            is Migrated -> {
                //  마이그레이션 상태
                TvingLog.d("DownloadState.Migrated / 마이그레이션 상태")
                val text = context.resources.getString(R.string.download_desc_migrated)
                setViewText(text)
                setViewTextColor(R.color.orange)
                setViewVisibility(View.VISIBLE)
            }
            is Completed -> {
                //  다운 완료 상태
                TvingLog.d("DownloadState.Completed / 다운 완료 상태 / expiresOn=$expiresOn isExpired=$isExpired")
                // Expiry is checked first and returns early. The orange expired message therefore
                // overrides showTimeLeft and the gray colour set at the end of this branch.
                if(isExpired) {
                    // 만료된 컨텐츠
                    /**
                     * 만료 상태 안내
                     */
                    val text = context.resources.getString(R.string.download_desc_expired)
                    setViewText(text)
                    setViewTextColor(R.color.orange)
                    setViewVisibility(View.VISIBLE)
                    return
                }
                if(showTimeLeft) {
                    /**
                     * 재생 가능 남은 시간 또는 날짜 안내
                     */
                    val viewDesc = if(expiresOn == Long.MAX_VALUE) {
                        context.resources.getString(R.string.historydownload_itemdesc2nondownload)
                    }
                    else {
                        // Whole days by integer division. With 30 hours left this gives 1, so the
                        // expiry date is shown. With 23 hours left it gives 0, and the code falls
                        // through to hours or minutes.
                        val diffDay = (expiresOn - System.currentTimeMillis()) / 86400000L
                        //  하루 이상 남은경우 만료일을 표출해준다
                        val result = if(diffDay >= 1) {
                            // The date is formatted in the device's local time zone.
                            val displayDate = SimpleDateFormat("yyyy.MM.dd").run {
                                timeZone = TimeZone.getDefault()
                                format(Date(expiresOn))
                            }
                            context.resources.getString(R.string.download_desc_expired_date, displayDate)
                        }
                        else ""
                        //  디폴트 세팅
                        result.ifEmpty {
                            val diffMillis = expiresOn - System.currentTimeMillis()
                            val diffHour = diffMillis / 3600000L
                            //  하루 미만, 1시간 이상 남은경우 시간표출
                            if(diffHour < 1) {
                                val diffLeftMinute = diffMillis / 60000L
                                context.resources.getString(R.string.download_desc_expired_minutes, diffLeftMinute.toString())
                            }
                            else {
                                context.resources.getString(R.string.download_desc_expired_hours, diffHour.toString())
                            }
                        }
                    }
                    setViewText(viewDesc)
                    setViewVisibility(View.VISIBLE)
                }
                else {
                    setViewText("")
                    setViewVisibility(View.GONE)
                }
                // Set after the visibility change, so the colour is applied even when the view has
                // just been hidden.
                setViewTextColor(R.color.gray600)
            }
            else -> {
                // Every state not matched above gets empty text and a hidden view.
                setViewText("")
                setViewVisibility(View.GONE)
            }
        }
    }

}
