package com.ralromex.player.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot

/**
 * A circle that grows from the tapped point over the view and fades out. [onRippleAnimationEnd]
 * runs when a ripple finishes (or is ended early), not when a new tap restarts it.
 */
class CircleRippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var onRippleAnimationEnd: () -> Unit = {}

    /** Space kept between the circle and the screen's edge, in pixels. */
    val mCircleMargin: Int = (24 * resources.displayMetrics.density).toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private var centerX = 0f
    private var centerY = 0f
    private var fraction = 0f
    private var restarting = false

    val circleAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 650L
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (restarting) return
                fraction = 0f
                visibility = INVISIBLE
                onRippleAnimationEnd()
            }
        })
    }

    fun startRipple(x: Float, y: Float) {
        centerX = x
        centerY = y
        visibility = VISIBLE
        restarting = true
        circleAnimator.cancel()
        restarting = false
        circleAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fraction <= 0f) return
        val maxRadius = hypot(width.toFloat(), height.toFloat()) / 2f - mCircleMargin
        paint.alpha = (0x33 * (1f - fraction)).toInt()
        canvas.drawCircle(centerX, centerY, maxRadius * fraction, paint)
    }
}
