package net.cj.cjhv.gs.tving.view.scaleup

import android.view.View
import android.widget.TextView
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType

/**
 * Stands for the older home HomeFragment.java (out: it hosts the pan views that no file holds) with only
 * what the built section fragments read: its filter views and its current category (and the Naver Plus
 * button's switch, which the main screen calls). It goes when
 * HomeFragment.java comes in.
 */
open class HomeFragment : BaseScaleupFragment() {

    @JvmField
    var currentCategory: SectionType? = null

    fun getFilterFab(): View? = view?.findViewById(R.id.homeFilterFab)

    fun getFilterGenreView(): TextView? = view?.findViewById(R.id.homeFilterGenre)

    fun getFilterChannelView(): TextView? = view?.findViewById(R.id.homeFilterChannel)

    /** The given home shows its Naver Plus welcome button while its My page is shown; this stand-in has none. */
    open fun setNaverPlusVisible(isVisible: Boolean) {}
}
