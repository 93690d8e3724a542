/*
 * Shows a one-line status under a downloadable episode (paused, playable while downloading,
 * failed, migrated, expired, or time until expiry), each with its own text and color, and hides
 * itself otherwise. setDownloadState copies a download list item into EpisodesViewListData and
 * hands it to updateDownloadDesc, which picks the case from the download state and flags. For
 * completed, unexpired items, the companion ExpiryFormatter builds the expiry text: a calendar
 * date when at least one whole day remains, and an hours or minutes count below that. The
 * showExpiresOn flag, read from XML attributes at construction, decides whether that expiry text
 * appears at all.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralromex.logger.TvingLog
import gz.DownloadListItem
import unnamed.DownloadState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.vod.model.EpisodesViewListData
import v60.Styleable
import w3.ColorCompat

class DownloadDescTextView : AppCompatTextView {
    
    /**
     * Whether completed, unexpired downloads show their expiry text; readAttributes overwrites it
     * during construction.
     */
    private var showExpiresOn = true
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }
    
    /**
     * 어트리뷰트 읽기
     */
    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.DownloadDescTextView)
            try {
                // Reads the first attribute of the styleable; a layout that leaves it unset gets
                // false, so the expiry text stays hidden unless the XML turns it on.
                showExpiresOn = typedArray.getBoolean(
                    0,
                    false 
                )
            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                typedArray.recycle()
            }
            
        } else {
            showExpiresOn = true
        }
    }
    
    private fun setViewText(value: String) {
        text = value
    }
    
    private fun setViewTextColor(value: Int) {
        // value is a color resource id resolved against the view's context, not a color integer.
        setTextColor(ColorCompat.getColor(context, value))
    }
    
    private fun setViewVisibility(value: Int) {
        visibility = value
    }
    
    /**
     * Copies the item's download state, playability, expiry flag and expiry time into a new
     * EpisodesViewListData, leaving the other fields null, then renders it with the default
     * showExpiredMessage of true.
     */
    fun setDownloadState(downloadItem: DownloadListItem.DownloadItem) {
        val item = EpisodesViewListData(
            null,
            null,
            null,
            null,
            null,
            true,
            downloadItem.downloadState,
            downloadItem.isPlayable,
            downloadItem.isExpired,
            downloadItem.expiresOn
        )
        updateDownloadDesc(item)
    }
    
    /**
     * showExpiredMessage : 만료시, 만료 메시지 표시 여부 결정
     */
    fun updateDownloadDesc(item: EpisodesViewListData, showExpiredMessage : Boolean = true ) {
        if (item.isDownloadable) {
            // Binding downloadState in the when lets the Downloading branch smart-cast and read
            // progress and isPaused; states other than the four listed hide the view.
            when (val downloadState = item.downloadState) {
                is DownloadState.Downloading -> {

                    TvingLog.d(
                        "DownloadState.Downloading \n" +
                                "다운받는중." +
                                " 3가지 케이스" +
                                " 1.다운중(플레이불가)" +
                                " 2.다운중(플레이가능)" +
                                " 3.멈춤 \n" +
                                " this.progress=${downloadState.progress}" + " / this.isPaused=${downloadState.isPaused}"
                    )

                    // Paused is checked before playability, so a paused download that is already
                    // playable still shows the pause text.
                    if( downloadState.isPaused ) { // 멈춤

                        setViewText(context.resources.getString(R.string.download_desc_pause))
                        setViewTextColor(R.color.gray600)
                        setViewVisibility(View.VISIBLE)
                    } else if (item.isPlayable ) { //다운중 플레이가능
                        setViewText(context.resources.getString(R.string.download_desc_playable))
                        setViewTextColor(R.color.gray600)
                        setViewVisibility(View.VISIBLE)
                    } else { //다운중 플레이불가
                        //하단 텍스트 없음, 만료 아님
                        setViewText("")
                        // Blank text plus GONE keeps the view from taking layout space; the text
                        // color is left as it was.
                        setViewVisibility(View.GONE)
                    }
                }

                is DownloadState.Failed -> {
                    TvingLog.d("DownloadState.Failed / 다운 실패 상태 (만료아님)")
                    setViewText(context.resources.getString(R.string.download_desc_fail))
                    setViewTextColor(R.color.orange)
                    setViewVisibility(View.VISIBLE)
                }
                
                is DownloadState.Migrated -> {
                    TvingLog.d("DownloadState.Migrated / 마이그레이션 상태")
                    setViewText(context.resources.getString(R.string.download_desc_migrated))
                    setViewTextColor(R.color.orange)
                    setViewVisibility(View.VISIBLE)
                }

                is DownloadState.Completed -> {
                    TvingLog.d("DownloadState.Completed / 다운 완료 상태 / item.expiresOn=${item.expiresOn} item.isExpired=${item.isExpired}")
                    if (item.isExpired) {
                        // Callers pass false to hide the view instead of showing the orange
                        // expired text.
                        if (showExpiredMessage) {
                            setViewText(context.resources.getString(R.string.download_desc_expired))
                            setViewTextColor(R.color.orange)
                            setViewVisibility(View.VISIBLE)
                        } else{
                            setViewText("")
                            setViewVisibility(View.GONE)
                        }
                    } else {
                        if (showExpiresOn) {
                            // Example: expiresOn 30 hours ahead shows the date, 5 hours ahead
                            // shows the hours text with 5, and 40 minutes ahead shows the minutes
                            // text with 40.
                            setViewText(ExpiryFormatter.getExpiryText(context, item.expiresOn))
                            setViewVisibility(View.VISIBLE)
                        } else {
                            setViewText("")
                            setViewVisibility(View.GONE)
                        }

                        // Runs after either branch, so the color is reset to gray even when the
                        // text is hidden.
                        setViewTextColor(R.color.gray600)
                    }
                }

                else -> {
                    setViewText("")
                    setViewVisibility(View.GONE)
                }
            }
        } else {
            //다운로드 불가능
            setViewVisibility(View.GONE)
        }
    }

    /**
     * As a companion object, these formatters can be called on the class without a view instance.
     */
    companion object ExpiryFormatter {
        /**
         * 만료 예정 안내 설명 반환
         * @param expiresOn 만료 예정 시각
         * @return 만료 예정 안내 설명
         */
        fun getExpiryText(context: Context, expiresOn: Long): String {
            val result = when {
                // Long.MAX_VALUE is handled as a special value and gets a fixed string resource
                // instead of a date or countdown.
                expiresOn == Long.MAX_VALUE -> {
                    context.resources.getString(R.string.historydownload_itemdesc2nondownload)
                }

                else -> {
                    val fullExpiryText = this.getExpiredDateText(context, expiresOn)
                    // An empty result means less than one whole day remains, so the text falls
                    // back to an hours or minutes countdown measured from now.
                    if (fullExpiryText.isEmpty()) {
                        ExpiryFormatter.getRemainingText(
                            context,
                            expiresOn - System.currentTimeMillis()
                        )
                    } else {
                        fullExpiryText
                    }
                }
            }

            return result

        }

        /**
         * 만료 예정 날짜 표시 텍스트 반환
         * @param expiresOn 만료 예정 시각
         * @return 만료 예정 날짜 표시 텍스트
         */
        fun getExpiredDateText(context: Context, expiresOn: Long): String {
            val remainingMillis = expiresOn - System.currentTimeMillis()
            return when {
                // toDays truncates, so 23 hours 59 minutes counts as 0 days and returns empty; 24
                // hours or more gets the dated string.
                TimeUnit.MILLISECONDS.toDays(remainingMillis) < 1L -> ""
                else -> context.resources.getString(
                    R.string.download_desc_expired_date,
                    formatDate(expiresOn)
                )
            }
        }

        /**
         * 남은 기간 표시 텍스트 반환
         * @param remainingMillis 남은 시간 (만료 예정 시각 - 현재 시각)
         * @return 남은 기간 표시 텍스트
         */
        fun getRemainingText(context: Context, remainingMillis: Long): String {
            // toHours also truncates: 90 minutes gives 1 hour, while 59 minutes gives 0 and
            // switches to the minutes text.
            val remainingHours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
            val result = when {
                remainingHours < 1L -> {
                    val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis)
                    context.resources.getString(
                        R.string.download_desc_expired_minutes,
                        "$remainingMinutes"
                    )
                }

                else -> context.resources.getString(
                    R.string.download_desc_expired_hours,
                    "$remainingHours"
                )
            }

            return result
        }

        /** 날짜 형식 yyyy.mm.dd 로 설정 */
        @SuppressLint("SimpleDateFormat")
        fun formatDate(expiresOn: Long): String {
            // MM is month in this pattern; a new formatter is built on each call, so no
            // SimpleDateFormat instance is shared between threads.
            val dateFormat = SimpleDateFormat("yyyy.MM.dd")
            // The date is formatted in the device's local time zone.
            dateFormat.timeZone = TimeZone.getDefault()
            val expiresDate = Date(expiresOn)
            return dateFormat.format(expiresDate)
        }
    }
}
