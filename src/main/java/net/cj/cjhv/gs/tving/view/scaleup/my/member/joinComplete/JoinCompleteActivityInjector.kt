package net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete

/** The activity component's member injector for JoinCompleteActivity (Hilt's generated injector, written by hand). */
interface JoinCompleteActivityInjector {
    fun injectJoinCompleteActivity(activity: JoinCompleteActivity)
}
