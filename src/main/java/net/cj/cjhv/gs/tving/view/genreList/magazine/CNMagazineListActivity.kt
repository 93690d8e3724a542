package net.cj.cjhv.gs.tving.view.genreList.magazine

/**
 * Core stand-in for the older magazine list screen. The given CNMagazineListActivity.java stays out of the build (its line in excluded-sources.txt says why);
 * the older drawer (NavigationDrawerFragment, ContentLauncher) names this class. Drop this file when CNMagazineListActivity.java joins.
 */
abstract class CNMagazineListActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
