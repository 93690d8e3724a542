package net.cj.cjhv.gs.tving.view.scaleup.my

import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment

/**
 * Core stand-in for the older My page of a signed-in user. The given MyLoggedInFragment.java stays out of the
 * build (its line in excluded-sources.txt says why); MyFragment, which is built, shows it when the user is
 * signed in and calls these two members. Drop this file when MyLoggedInFragment.java joins.
 */
open class MyLoggedInFragment : BaseScaleupFragment() {
    /** The given page sets its Naver Plus welcome margin to [visibility]. */
    open fun setNaverPlusWelcomeVisibility(visibility: Int) {}

    /** The given page opens the Naver Plus welcome page. */
    open fun openNaverPlusWelcome() {}
}
