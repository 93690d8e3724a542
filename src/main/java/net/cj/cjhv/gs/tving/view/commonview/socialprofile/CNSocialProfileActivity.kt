package net.cj.cjhv.gs.tving.view.commonview.socialprofile

/**
 * Core stand-in for the older social profile screen. The given CNSocialProfileActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older login screen names this class (the redirect target it compares and the
 * screen it opens). Drop this file when CNSocialProfileActivity.java joins.
 */
abstract class CNSocialProfileActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
