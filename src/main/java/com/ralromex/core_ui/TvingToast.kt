/*
 * Builds a toast-style view: inflates its layout into itself, prepares a long Toast with empty
 * text, and hands the message view to ViewUtils with INVISIBLE; private setText fills that view.
 */
package com.ralromex.core_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.TvingToastBinding
import viewutil.ViewUtils

class TvingToast @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this one.
     */
    private val binding = TvingToastBinding.inflate(LayoutInflater.from(context), this, true)
    private val toast = Toast.makeText(context, "", Toast.LENGTH_LONG)

    init {
        // INVISIBLE is passed to ViewUtils for the message view.
        ViewUtils.applyMode(binding.tvMessage, View.INVISIBLE)
    }

    private fun setText(message: String?) {
        binding.tvMessage.text = message
    }
}
