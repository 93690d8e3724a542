/*
 * Shows a standard seek bar turned on its side so progress runs from bottom to top, and remaps
 * D-pad keys to match that direction.
 */
package com.ralromex.player.ui.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatSeekBar

import android.R.attr as StyleAttrs

class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleAttrs.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    init {
        // A 270-degree clockwise turn puts the start of the bar at the bottom and its maximum at
        // the top.
        this.rotation = 270f
    }

    // The bar is rotated, so up/down keys drive it and left/right keys are ignored
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> super.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, event)
            KeyEvent.KEYCODE_DPAD_DOWN -> super.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, event)
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Returning false leaves the event unhandled, so it passes on to other handlers.
                false
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }
}
