package net.cj.cjhv.gs.tving.view.pickclip

/**
 * Core stand-in for the older pick clip program page. The given CNPickClipProgramActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older brand page (CNPickClipStationActivity, a program's thumbnail) names this class. Drop this
 * file when CNPickClipProgramActivity.java joins.
 */
abstract class CNPickClipProgramActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
