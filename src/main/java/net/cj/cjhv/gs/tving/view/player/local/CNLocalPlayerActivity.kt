package net.cj.cjhv.gs.tving.view.player.local

/**
 * Core stand-in for the older local (downloaded media) player screen. The given CNLocalPlayerActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older login screen names this class (the redirect target it compares and the
 * screen it opens). Drop this file when CNLocalPlayerActivity.java joins.
 */
abstract class CNLocalPlayerActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
