package net.cj.cjhv.gs.tving.view.genreList

/**
 * Core stand-in for the older genre list screen. The given CNGenreListActivity.java stays out of the build (its line in excluded-sources.txt says why);
 * the older drawer (NavigationDrawerFragment, ContentLauncher) names this class. Drop this file when CNGenreListActivity.java joins.
 */
abstract class CNGenreListActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
