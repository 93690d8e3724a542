package net.cj.cjhv.gs.tving.view.main.detailinfo

/**
 * Core stand-in for the older content detail screen. The given CNDetailActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older login screen names this class (the redirect target it compares and the
 * screen it opens). Drop this file when CNDetailActivity.java joins.
 */
abstract class CNDetailActivity : androidx.appcompat.app.AppCompatActivity()
