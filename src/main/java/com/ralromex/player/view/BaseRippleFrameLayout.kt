package com.ralromex.player.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The frame of the player's tap-ripple overlays. */
internal open class BaseRippleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
