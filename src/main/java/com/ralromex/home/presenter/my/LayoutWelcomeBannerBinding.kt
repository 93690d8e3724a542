/*
 * Inflates the welcome banner layout and holds its image, two texts and close button, so callers
 * reach them without lookups.
 */
package com.ralromex.home.presenter.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout layout_welcome_banner. */
class LayoutWelcomeBannerBinding(
    private val rootView: View,
    @JvmField val membershipImage: ImageView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvContent: TextView,
    @JvmField val closeButton: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutWelcomeBannerBinding {
            // Inflated with attach false and added afterwards, so the binding's root is the banner
            // itself, not the parent that inflate returns when attaching.
            val view = inflater.inflate(R.layout.layout_welcome_banner, parent, false)
            if (attachToParent) parent?.addView(view)
            // requireViewById throws when an id is missing, so a layout change that drops one of
            // these views fails here, at inflation.
            return LayoutWelcomeBannerBinding(
                view,
                view.requireViewById(R.id.membership_image),
                view.requireViewById(R.id.tv_title),
                view.requireViewById(R.id.tv_content),
                view.requireViewById(R.id.close_button),
            )
        }
    }
}
