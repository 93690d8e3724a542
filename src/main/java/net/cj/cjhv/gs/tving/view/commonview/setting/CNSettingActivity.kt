package net.cj.cjhv.gs.tving.view.commonview.setting

/**
 * Core stand-in for the older settings screen. The given CNSettingActivity.java stays out of the build (its line in excluded-sources.txt says why);
 * the older drawer (NavigationDrawerFragment, ContentLauncher) names this class. Drop this file when CNSettingActivity.java joins.
 */
abstract class CNSettingActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
