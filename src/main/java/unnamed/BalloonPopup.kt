/*
 * Shows a speech-bubble popup made of two PopupWindows: a wrap-content body that holds a styled
 * card, and a full-screen overlay. The first init inflates both layouts and creates the windows.
 * The second init needs those windows, so it runs after: it styles the card from PopupConfig,
 * fills the card with either a supplied view or the configured text, caps text widths, pads the
 * content by bubble position, and wires touch, dismiss and lifecycle handling. The config is
 * shared state, because the constructor may store the context in options.overlay and onDestroy
 * reads that field to unregister.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView

import net.cj.cjhv.gs.tving.R

/**
 * 버블 팝업 윈도우 관리 클래스
 *
 * PopupWindow를 사용하여 오버레이 위에 말풍선을 표시
 */
class BalloonPopup(
    val context: Context,
    val options: PopupConfig
) : DestroyObserver {
    val binding: ServiceHolder
    val bodyWindow: PopupWindow
    /**
     * Full-screen window around the BalloonAnchorOverlayView; this class only gives it a click
     * listener and dismisses it.
     */
    val overlayWindow: PopupWindow

    init {
        val bodyInflate = LayoutInflater.from(context).inflate(
            R.layout.balloon_layout_body, null, false
        )
        binding = ServiceHolder.bind(bodyInflate)

        val overlayInflate = LayoutInflater.from(context).inflate(
            R.layout.balloon_layout_overlay, null, false
        )
        // The overlay layout's root must be a BalloonAnchorOverlayView, or this cast throws a
        // ClassCastException.
        val anchorOverlayView = overlayInflate as BalloonAnchorOverlayView

        bodyWindow = PopupWindow(bodyInflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        overlayWindow = PopupWindow(anchorOverlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }
    init {
        with(binding) {
            balloonCard.alpha        = options.alpha
            balloonCard.setRadius(options.cornerRadius)
            balloonCard.elevation   = options.elevation
            balloonCard.background  = GradientDrawable().apply {
                setColor(options.backgroundColor)
                cornerRadius = options.cornerRadius
            }
            // Card padding is cleared, then the wrapper gets marginX on its left and arrowOffset
            // on its right; the wrapper's layout params must be MarginLayoutParams or the cast
            // throws.
            balloonCard.setPadding(0, 0, 0, 0)
            (balloonWrapper.layoutParams as ViewGroup.MarginLayoutParams)
                .setMargins(options.marginX, 0, options.arrowOffset, 0)
        }
        bodyWindow.isOutsideTouchable = true
        bodyWindow.isFocusable        = options.autoDismiss
        bodyWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bodyWindow.elevation = options.elevation
        bodyWindow.setAttachedInDecor(options.clipToBounds)

        // anchorView 있으면 balloon_card에 주입, 없으면 text 사용
        val anchorView = options.anchorView
        if (anchorView != null) {
            // anchorView를 balloon_card 내부에 주입
            (anchorView.parent as? ViewGroup)?.removeView(anchorView)
            // The view is first detached from any earlier parent, because addView throws when a
            // view already has one; clearing the card drops its inflated children, so only the
            // supplied view remains.
            binding.balloonCard.removeAllViews()
            binding.balloonCard.addView(anchorView)
            // anchorView 내부의 모든 TextView maxWidth 제한
            limitAllTextWidths(binding.balloonCard)
        } else {
            // anchorView 없으면 text 사용
            binding.balloonText.let {
                // Drawables from h, if present, are applied with the RTL flag before
                // limitTextWidth runs, so their widths count toward the limit.
                it.h?.let { params ->
                    params.isRtlLayout = options.isRtl
                    TextViewDrawables.applyDrawable(it, params)
                }
                it.text      = options.text
                it.textSize      = options.textSize
                it.gravity              = options.textGravity
                it.movementMethod = null
                it.setTextColor(options.textColor)
                it.includeFontPadding = true
                // Keeps the current font family but forces the normal style.
                it.setTypeface(it.typeface, Typeface.NORMAL)

                limitTextWidth(it, binding.balloonCard)
            }
        }

        // 말풍선 방향에 따른 content 여백 설정
        val arrowPx    = options.paddingPx - 1
        // For TOP and BOTTOM, bottom padding is the larger of paddingPx - 1 and the elevation
        // truncated to int; for example, paddingPx 11 and elevation 14.5 give top 10 and bottom
        // 14. START and END pad left and right by paddingPx - 1 only.
        val offsetPx   = options.elevation.toInt()
        when (options.position) {
            BalloonPosition.TOP, BalloonPosition.BOTTOM ->
                binding.content.setPadding(0, arrowPx, 0, if (arrowPx < offsetPx) offsetPx else arrowPx)
            BalloonPosition.START, BalloonPosition.END ->
                binding.content.setPadding(arrowPx, 0, arrowPx, 0)
        }

        // 윈도우 오버레이 콜백 설정 
        bodyWindow.setOnDismissListener {
            // When autoDismiss is false the window still closes, but onDismiss is not called.
            if (options.autoDismiss) {
                options.onDismiss() // 외부 콜백 호출
            }
        }

        // Both branches return false, so the interceptor never consumes a touch and events reach
        // the window's views as usual.
        bodyWindow.setTouchInterceptor { _, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) {
                return@setTouchInterceptor false
            }
            false
        }

        // The empty listener marks the overlay view clickable, so it consumes taps without acting
        // on them.
        overlayWindow.contentView.setOnClickListener { }

        disableFitsSystemWindows(binding.rootView)
        val lifecycleOwner = options.overlay
        // If there is no explicit owner, a LifecycleHost context is written back into
        // options.overlay so onDestroy can unregister through that field; if neither exists, no
        // observer is added and lifecycle never dismisses the windows.
        if (lifecycleOwner == null && context is LifecycleHost) {
            options.overlay = context
            context.lifecycle.addObserver(this)
        } else {
            lifecycleOwner?.lifecycle?.addObserver(this)
        }
    }

    /**
     * Sets maxWidth from the single-line text width plus start and end drawables and compound
     * padding, capped by the room left after paddingPx on both sides, arrowOffset, marginX and the
     * parent's horizontal padding; it also raises minHeight to the tallest side drawable.
     */
    fun limitTextWidth(textView: TextView, parentView: View) {
        val textContent = textView.text.toString()
        val textWidth = textView.paint.measureText(textContent).toInt()
        
        // 좌우 padding + arrow offset + margin 계산
        val arrowPadding = options.paddingPx // 좌우 side margin (각각)
        val arrowWidth = options.arrowOffset // arrow 위치
        val marginX = options.marginX
        
        // textView의 compound drawable 처리
        var drawableWidth = 0
        val relativeDrawables = textView.compoundDrawablesRelative
        // Relative start and end drawables (indices 0 and 2) take priority; absolute left and
        // right ones are read only when both relative slots are empty.
        if (relativeDrawables[0] != null || relativeDrawables[2] != null) {
            textView.minHeight = maxOf(
                relativeDrawables[0]?.intrinsicHeight ?: 0,
                relativeDrawables[2]?.intrinsicHeight ?: 0
            )
            drawableWidth = (relativeDrawables[0]?.intrinsicWidth ?: 0) + (relativeDrawables[2]?.intrinsicWidth ?: 0)
        } else if (textView.compoundDrawables[0] != null || textView.compoundDrawables[2] != null) {
            textView.compoundDrawables.let {
                textView.minHeight = maxOf(
                    it.getOrNull(0)?.intrinsicHeight ?: 0,
                    it.getOrNull(2)?.intrinsicHeight ?: 0
                )
                drawableWidth = (it.getOrNull(0)?.intrinsicWidth ?: 0) + (it.getOrNull(2)?.intrinsicWidth ?: 0)
            }
        }
        
        val padding = textView.compoundPaddingStart + textView.compoundPaddingEnd
        val totalTextWidth = textWidth + drawableWidth + padding
        
        // The real width comes from the system display metrics, not from this context, and caps
        // options.screenWidth below.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        val layoutWidth = parentView.paddingLeft + parentView.paddingRight
        
        // 좌우 padding(양쪽) + arrow offset + margin + 부모 padding을 뺀 가용 너비
        val horizontalSpace = arrowPadding * 2 + arrowWidth + marginX + layoutWidth
        // Example: paddingPx 10, arrowOffset 12, marginX 8 and no parent padding give 40 of space;
        // with both screen widths at 1080, 1200 of text is capped to 1040 while 300 stays 300.
        var availableWidth = options.screenWidth - horizontalSpace
        
        // 실제 화면 범위를 초과하지 않도록
        if (availableWidth > screenWidth) {
            availableWidth = screenWidth
        }
        
        // minWidth가 지정되어 있고 화면 너비 이하이면 그 값을 기준으로 제한
        val maxWidth = if (options.minWidth != Int.MIN_VALUE && options.minWidth <= screenWidth) {
            // A set minWidth (Int.MIN_VALUE means unset) that is no larger than the screen
            // overrides the measurement: the width becomes minWidth minus the horizontal space,
            // even for narrower text.
            options.minWidth - horizontalSpace

        } else if (totalTextWidth > availableWidth) {
            availableWidth
        } else {
            totalTextWidth 
        }
        textView.maxWidth = maxWidth
    }
    
    /**
     * Recursively limits every TextView, including its subclasses, using each one's direct parent
     * for the padding term.
     */
    fun limitAllTextWidths(view: ViewGroup) {
        val count = view.childCount
        for (i in 0 until count) {
            val child = view.getChildAt(i)
            when (child) {
                is TextView -> limitTextWidth(child, view)
                is ViewGroup -> limitAllTextWidths(child)
            }
        }
    }

    companion object {
        val yOffset by lazy { 0 }
        val xOffset by lazy { 0 }

        @JvmStatic
        fun disableFitsSystemWindows(group: ViewGroup) {
            group.fitsSystemWindows = false
            (0 until group.childCount).map { group.getChildAt(it) }.forEach {
                it.fitsSystemWindows = false
                if (it is ViewGroup) disableFitsSystemWindows(it)
            }
        }
    }
    
    override fun onPause(owner: LifecycleHost) {}
    /**
     * Dismisses the overlay and then the body; a showing body fires its dismiss listener, which
     * calls onDismiss under autoDismiss. Observing then stops on the owner in options.overlay.
     */
    override fun onDestroy(owner: LifecycleHost) {
        overlayWindow.dismiss()
        bodyWindow.dismiss()
        options.overlay?.lifecycle?.removeObserver(this)
    }
}
