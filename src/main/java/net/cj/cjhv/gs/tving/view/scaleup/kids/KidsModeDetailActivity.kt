package net.cj.cjhv.gs.tving.view.scaleup.kids

/**
 * Core stand-in for the older kids mode detail screen. The given KidsModeDetailActivity.java stays out of the build (its line
 * in excluded-sources.txt says why); kids mode names this class (the screen a kids content's code opens). Drop this file when
 * KidsModeDetailActivity.java joins.
 */
abstract class KidsModeDetailActivity : net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity()
