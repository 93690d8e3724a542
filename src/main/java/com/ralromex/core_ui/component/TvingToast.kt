/*
 * A ConstraintLayout that inflates a toast layout into itself when constructed, sets the message
 * view to INVISIBLE through ViewVisibilityUtils, and builds a platform Toast it holds as a field.
 */
package com.ralromex.core_ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import fs.ToastLayoutBinding
import ks.ViewVisibilityUtils

class TvingToast @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this view.
     */
    private val binding = ToastLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created once per view, with an empty message and long duration.
     */
    private val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)

    init {
        ViewVisibilityUtils.setVisibility(binding.tvMessage, View.INVISIBLE)
    }

    private fun setText(message: String) {
        binding.tvMessage.text = message
    }
}
