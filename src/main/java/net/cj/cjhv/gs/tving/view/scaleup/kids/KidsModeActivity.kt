package net.cj.cjhv.gs.tving.view.scaleup.kids

/**
 * Core stand-in for the older kids mode home. The given KidsModeActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the kids home, the kids settings, the kids profile question and the popular section's kids tab
 * name this class (the screen they open, the entry broadcast's action). Drop this file when KidsModeActivity.java joins.
 */
abstract class KidsModeActivity : net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity() {
    companion object {
        @JvmField
        var ENTRY_ACTION = "net.cj.cjhv.gs.tving.view.scaleup.kidsmode.entry"
    }
}
