/*
 * Shows one row with an icon, a title and a content text, each filled by its own setter that
 * writes straight into a view of the held binding.
 */
package com.ralromex.onboarding.presenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import cu.e_2

class OnBoardingPermissionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = e_2.c(LayoutInflater.from(context), this, true)

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.c.setImageResource(iconRes)
    }

    fun setTitle(title: String) {
        binding.e.text = title
    }

    fun setContent(content: String) {
        binding.d.text = content
    }

}
