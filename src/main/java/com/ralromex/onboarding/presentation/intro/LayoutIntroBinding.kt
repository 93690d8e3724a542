/*
 * Holds the layout_intro root and the ComposeView that shows the advertisement.
 */
package com.ralromex.onboarding.presentation.intro

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of layout layout_intro. */
class LayoutIntroBinding(
    private val rootView: ConstraintLayout,
    @JvmField val composeAdvertisement: ComposeView,
) : ViewBinding {
    /**
     * Returns the root as ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
