package net.cj.cjhv.gs.tving.view.commonview.webview

/**
 * Core stand-in for the older gift box web screen. The given CNWebViewGiftActivity.java stays out of the build (its
 * line in excluded-sources.txt says why); the my-tving profile page (CNMyTvingProfileMgr) names this class as the
 * screen its gift box button opens. Drop this file when CNWebViewGiftActivity.java joins.
 */
abstract class CNWebViewGiftActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
