package net.cj.cjhv.gs.tving.view.commonview.hellovision

/**
 * Core stand-in for the older cable-TV member screen. The given CNCJHVActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older login screen names this class (the redirect target it compares and the
 * screen it opens). Drop this file when CNCJHVActivity.java joins.
 */
abstract class CNCJHVActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
