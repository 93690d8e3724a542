package net.cj.cjhv.gs.tving.view.kids.main

/**
 * The older kids main screen, which no file holds: the older login screen compares its name with the redirect target
 * (the kids main's empty layout sends that name to the login screen).
 */
abstract class CNKidsMainActivity : net.cj.cjhv.gs.tving.view.base.CNActivity()
