package net.cj.cjhv.gs.tving.view.commonview.epg

/**
 * Core stand-in for the older TV guide screen. The given CNEPGActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older login screen names this class (the redirect target it compares and the
 * screen it opens). Drop this file when CNEPGActivity.java joins.
 */
abstract class CNEPGActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
