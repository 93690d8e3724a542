/*
 * A tooltip view that inflates its layout into itself and is passed to ViewUtils with INVISIBLE at
 * construction; the close button then hides it with GONE, and setText loads a string resource into
 * the message.
 */
package com.ralromex.core_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.TvingToolTipBinding
import viewutil.ViewUtils

class TvingToolTip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TvingToolTipBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        ViewUtils.applyMode(binding.root, View.INVISIBLE)
        binding.btnClose.setOnClickListener {
            hideLayout(binding, it)
        }
    }

    private fun hideLayout(binding: TvingToolTipBinding, it: View?) {
        // GONE, unlike INVISIBLE, also frees the space the tooltip took in the layout.
        binding.root.visibility = View.GONE
    }

    fun setText(stringRes: Int) {
        binding.tvMessage.text = resources.getString(stringRes)
    }
}
