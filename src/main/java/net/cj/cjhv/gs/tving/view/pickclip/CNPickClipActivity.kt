package net.cj.cjhv.gs.tving.view.pickclip

/**
 * Core stand-in for the older pick clip screen. The given CNPickClipActivity.java stays out of the build (its line in excluded-sources.txt says why);
 * the older drawer (NavigationDrawerFragment, ContentLauncher) names this class. Drop this file when CNPickClipActivity.java joins.
 */
abstract class CNPickClipActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
