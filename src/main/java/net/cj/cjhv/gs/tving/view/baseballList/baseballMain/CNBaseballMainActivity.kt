package net.cj.cjhv.gs.tving.view.baseballList.baseballMain

/**
 * Core stand-in for the older baseball main screen. The given CNBaseballMainActivity.java stays out of the build (its line in excluded-sources.txt says why);
 * the older drawer (NavigationDrawerFragment, ContentLauncher) names this class. Drop this file when CNBaseballMainActivity.java joins.
 */
abstract class CNBaseballMainActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
