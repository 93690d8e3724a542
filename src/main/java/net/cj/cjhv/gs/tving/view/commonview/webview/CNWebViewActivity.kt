package net.cj.cjhv.gs.tving.view.commonview.webview

/**
 * Core stand-in for the older web screen. The given CNWebViewActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older login screen names this class (the redirect target it compares and the
 * screen it opens). Drop this file when CNWebViewActivity.java joins.
 */
abstract class CNWebViewActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
