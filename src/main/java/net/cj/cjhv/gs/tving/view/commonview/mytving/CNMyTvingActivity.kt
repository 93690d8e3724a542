package net.cj.cjhv.gs.tving.view.commonview.mytving

/**
 * Core stand-in for the legacy my-tving screen, which view.CNActivity's top menu opens. The given
 * CNMyTvingActivity.java stays out of the build with the legacy CN screens (it extends the other
 * CNActivity, view.base.CNActivity); drop this file when they join.
 */
abstract class CNMyTvingActivity : net.cj.cjhv.gs.tving.view.CNActivity()
