package net.cj.cjhv.gs.tving.view.scaleup.kids

/**
 * Core stand-in for the older kids movie detail screen. The given KidsMovieDetailActivity.java stays out of the build (its line
 * in excluded-sources.txt says why); kids mode names this class (the screen a kids movie's code opens). Drop this file when
 * KidsMovieDetailActivity.java joins.
 */
abstract class KidsMovieDetailActivity : net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity()
