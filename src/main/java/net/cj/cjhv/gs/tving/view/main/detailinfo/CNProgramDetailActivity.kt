package net.cj.cjhv.gs.tving.view.main.detailinfo

/**
 * Core stand-in for the older program detail screen. The given CNProgramDetailActivity.java stays out of the build (its
 * line in excluded-sources.txt says why); the my-tving fan list (CNMyTvingPanNewMgr) names this class as the screen a
 * fan program opens. Drop this file when CNProgramDetailActivity.java joins.
 */
abstract class CNProgramDetailActivity : CNDetailActivity()
