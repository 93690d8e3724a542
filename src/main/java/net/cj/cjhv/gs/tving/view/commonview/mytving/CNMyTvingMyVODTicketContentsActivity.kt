package net.cj.cjhv.gs.tving.view.commonview.mytving

/**
 * Core stand-in for the older screen of a VOD pass's contents. The given CNMyTvingMyVODTicketContentsActivity.java stays
 * out of the build (its line in excluded-sources.txt says why); the my-tving VOD page (CNMyTvingMyVODMgr) names this
 * class as the screen a pass opens. Drop this file when CNMyTvingMyVODTicketContentsActivity.java joins.
 */
abstract class CNMyTvingMyVODTicketContentsActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
