/*
 * Shows a preview frame above a seek bar by cutting a region out of a sprite image, choosing the
 * region from WebVTT cues. load starts a WebVttLoader, which reports back through the LoadCallback
 * methods, and a Glide fetch of the sprite bitmap. Once the cues exist, updateForProgress sizes a
 * 16:9 thumbnail from the view width, moves the view along the seek bar and picks the cue for the
 * current progress. It then invalidates the view. Drawing goes into an offscreen bitmap the size
 * of the view, which onDraw copies to the screen. The view starts invisible and becomes visible
 * only after a successful positioning.
 */
package com.ralromex.player.vtt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.roundToInt
import com.ralromex.player_library.R.styleable as StyleableIds
import com.ralromex.player.data.PlayerData

class WebVttThumbnailView @JvmOverloads
constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr), WebVttLoader.LoadCallback {

    // Supplies an offset that is subtracted from the seek bar's on-screen x, and a right-hand
    // limit the thumbnail is kept inside; both fall back to 0 when no listener is set.
    interface WebVttThumbnailViewListener {
        fun getStartOffset(): Int
    
        fun getEndLimit(): Int
    }
    
    companion object {
        /**
         * Gap in dp between the thumbnail's bottom edge and the time text, scaled by display
         * density.
         */
        const val TEXT_PADDING = 8
    }
    
    // True from onLoadStart until onLoadSuccess or onLoadError; load returns early while it is
    // set.
    private var loading = false
    
    // Set only when paintTimeText is first created.
    private var timeTextOffset = 0f
    
    private var thumbnailHeight = -1
    
    // -1 until the first positionThumbnail reads this view's layout params, which must be
    // MarginLayoutParams for the cast to succeed.
    private var leftMargin = -1
    
    private var rightMargin = -1
    
    private var timeText = ""
    
    private var subtitle: WebVtt? = null
    
    // Filled asynchronously by Glide; while it is null, no frame is drawn.
    private var spriteBitmap: Bitmap? = null
    
    // Assigned inside the canvas initializer; onDraw calls drawFrame before reading it, so the
    // bitmap already exists by then.
    private lateinit var frameBitmap: Bitmap
    
    private lateinit var drawingRect: Rect
    
    // Set in updateForProgress before the view is first made visible; drawFrame reads it even when
    // there is no frame.
    private lateinit var thumbnailRect: Rect
    
    private var listener: WebVttThumbnailViewListener? = null
    
    // Region of the sprite holding the current cue; a left of -1 means no cue.
    private val sourceRect = Rect()
    
    // Built on first draw, after init has read showTimeText; when that flag is false, the text is
    // painted transparent. At density 2 the text size is 13 px and the offset is 16 px plus the
    // text height.
    private val paintTimeText: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = if (showTimeText) Color.BLACK else Color.TRANSPARENT
            textSize = 6.5f * resources.displayMetrics.density
            textAlign = Paint.Align.CENTER

            val textBounds = Rect()
            getTextBounds("00:00", 0, 5, textBounds)
            timeTextOffset = (TEXT_PADDING * resources.displayMetrics.density) + textBounds.height()
        }
    }
    
    // 뷰 크기의 오프스크린 비트맵에 그린 뒤 onDraw에서 옮겨 그린다
    private val canvas: Canvas by lazy {
        drawingRect = Rect().also { super.getDrawingRect(it) }
        frameBitmap = Bitmap.createBitmap(drawingRect.width(), drawingRect.height(), Bitmap.Config.ARGB_8888)
        Canvas(frameBitmap)
    }
    
    private var showTimeText = false

    init {
        init()
    
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.WebVttThumbnailView)
        try {
            showTimeText = ta.getBoolean(StyleableIds.WebVttThumbnailView_showTimeText, false)
        } finally {
            ta.recycle()
        }
    }

    var webVttThumbnailViewListener: WebVttThumbnailViewListener?
        get() = listener
        set(listener) {
            this.listener = listener
        }

    private fun hasFrame(): Boolean {
        return spriteBitmap != null && sourceRect.left >= 0
    }

    private fun drawFrame() {
        // Clears the whole offscreen bitmap so the previous frame does not show through.
        Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }.let {
            canvas.drawRect(drawingRect, it)
        }

        if (hasFrame()) {
            val framePaint = Paint().apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 5f
            }

            // Insets the border by half its stroke (2.5 px) so the whole 5 px line falls inside
            // thumbnailRect.
            val halfStrokeWidth = framePaint.strokeWidth / 2
            val thumbnailFrameRect = RectF(
                halfStrokeWidth,
                halfStrokeWidth,
                (thumbnailRect.width() - halfStrokeWidth),
                (thumbnailRect.height() - halfStrokeWidth)
            )

            // Scales the cue region of the sprite into thumbnailRect.
            canvas.drawBitmap(spriteBitmap!!, sourceRect, thumbnailRect, null)
            canvas.drawRect(thumbnailFrameRect, framePaint)
        }

        val timePaint = paintTimeText
        canvas.drawText(
            timeText,
            drawingRect.centerX().toFloat(),
            thumbnailRect.bottom + timeTextOffset,
            timePaint
        )
    }

    /**
     * FULLVIEW일 때 썸네일 위치를 seekBar 왼쪽 padding의 절반만큼 이동시킨다
     */
    private fun getFullViewPadding(seekBar: SeekBar?, playerData: PlayerData?): Int {
        return if (seekBar != null && playerData?.uiType == PlayerData.UI_TYPE.FULLVIEW) {
            seekBar.paddingLeft / 2
        } else {
            0
        }
    }

    private fun resetBounds() {
        // All four edges set to -1, which makes hasFrame false.
        sourceRect[-1, -1, -1] = -1
    }

    private fun init() {
        super.setVisibility(View.INVISIBLE)
        resetBounds()
    }

    private fun canLoad(): Boolean = true

    // With both caches disabled, every load fetches the sprite again; the target only stores the
    // bitmap, which appears on the next redraw.
    private fun loadImage(url: String) {
        Glide.with(context).asBitmap()
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    spriteBitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    // Uses a new loader for each call, with this view receiving its start, success and error
    // callbacks.
    private fun loadVtt(url: String) {
        WebVttLoader().run {
            setCallback(this@WebVttThumbnailView)
            load(url)
        }
    }

    // Returns false when there is no seek bar or it has no thumb drawable. Example: screen x 100,
    // start offset 20 and no FULLVIEW padding give startX 80; width 600 with 16 px padding on each
    // side leaves 568, and progress 50/100 gives seekX 364; with a 200 px thumbnail and end limit
    // 1000, x = 264.
    private fun positionThumbnail(seekBar: SeekBar?, playerData: PlayerData?): Boolean {
        val tmpSeekBar = seekBar ?: return false

        tmpSeekBar.thumb?.run {
            if (leftMargin == -1) {
                val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                leftMargin = marginLayoutParams.leftMargin
                rightMargin = marginLayoutParams.rightMargin
            }

            val xy = IntArray(2)
            tmpSeekBar.getLocationOnScreen(xy)

            val startOffset = listener?.getStartOffset() ?: 0
            val seekBarWidth = tmpSeekBar.width - (tmpSeekBar.paddingLeft + tmpSeekBar.paddingRight)
            val progress = tmpSeekBar.progress.toFloat() / tmpSeekBar.max
            val startX = xy[0] - startOffset + getFullViewPadding(seekBar, playerData)
            val halfThumbnailWidth = thumbnailRect.width() / 2
            val seekX = (seekBarWidth * progress).roundToInt() + startX

            val endLimit = listener?.getEndLimit() ?: 0
            val x = when {
                // Pins the thumbnail to startX near the start, or its right edge to endLimit near
                // the end; otherwise it is centered on seekX.
                seekX < (startX + halfThumbnailWidth) -> startX.toFloat()
                (seekX + halfThumbnailWidth) > endLimit -> (endLimit - halfThumbnailWidth * 2).toFloat()
                else -> seekX.toFloat() - halfThumbnailWidth
            }

            super.setX(x.toFloat())
            return true
        } ?: return false
    }

    private fun updateThumbnail(seekBar: SeekBar?, playerData: PlayerData?, textTime: String?) {
        if (seekBar == null || playerData == null) return

        timeText = if (textTime == null) "" else textTime

        // Progress is multiplied by 1000, added to logicalClipStartTime, and the sum is multiplied
        // by 1000 again to form the lookup key; start 0 and progress 30 give 30,000,000.
        val ms = (playerData.logicalClipStartTime + (seekBar.progress * 1000L)) * 1000L

        // Relies on updateForProgress calling this only when hasSubtitle is true; if no cue
        // matches, the bounds are reset and only the text is drawn.
        subtitle!!.getCue(ms)?.also {
            sourceRect[it.left, it.top, it.left + it.width] = it.top + it.height
        } ?: resetBounds()

        super.invalidate()
    }

    override fun onLoadError() {
        loading = false
    }

    override fun onLoadSuccess(subtitle: WebVtt) {
        loading = false
        this.subtitle = subtitle
    }

    override fun onLoadStart() {
        loading = true
    }

    fun hide() {
        super.setVisibility(INVISIBLE)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawFrame()
        // Copies the finished offscreen frame onto the view's own canvas.
        canvas.drawBitmap(frameBitmap, drawingRect, drawingRect, null)
    }

    fun hasSubtitle(): Boolean {
        return subtitle != null
    }

    override fun setVisibility(visibility: Int) {
        // Turns GONE into INVISIBLE, so the view keeps its space in the layout.
        super.setVisibility(if (visibility != View.GONE) visibility else INVISIBLE)
    }

    fun load(vttUrl: String?, imageUrl: String?) {
        if (!canLoad() || loading) {
            return
        } else {
            // Clears the previous cues and sprite before the URL check, so missing URLs also stop
            // the thumbnail from updating.
            subtitle = null
            spriteBitmap = null
    
            if (vttUrl.isNullOrEmpty() || imageUrl.isNullOrEmpty()) return
    
            resetBounds()
            loadVtt(vttUrl)
            loadImage(imageUrl)
        }
    }

    fun updateForProgress(seekBar: SeekBar?, playerData: PlayerData?, textTime: String?) {
        if (hasSubtitle()) {
            // Keeps a 16:9 ratio, so a width of 320 gives a height of 180 and a rect of 315 by 175
            // after the 5 px trim.
            thumbnailHeight = (width * 9) / 16
            thumbnailRect = Rect(0, 0, width - 5, thumbnailHeight - 5)

            if (positionThumbnail(seekBar, playerData)) {
                updateThumbnail(seekBar, playerData, textTime)

                // Shown only once positioning succeeds, which keeps onDraw from running before
                // thumbnailRect is set.
                if (super.getVisibility() != View.VISIBLE) super.setVisibility(View.VISIBLE)
            }
        }
    }
}
