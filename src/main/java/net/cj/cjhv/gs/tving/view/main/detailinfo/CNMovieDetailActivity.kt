package net.cj.cjhv.gs.tving.view.main.detailinfo

/**
 * Core stand-in for the older movie detail screen. The given CNMovieDetailActivity.java stays out of the build (its
 * line in excluded-sources.txt says why); the my-tving fan list (CNMyTvingPanNewMgr) names this class as the screen a
 * fan movie opens. Drop this file when CNMovieDetailActivity.java joins.
 */
abstract class CNMovieDetailActivity : CNDetailActivity()
