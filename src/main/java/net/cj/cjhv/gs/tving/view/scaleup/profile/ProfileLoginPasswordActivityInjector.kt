package net.cj.cjhv.gs.tving.view.scaleup.profile

/** The activity component's member injector for ProfileLoginPasswordActivity (Hilt's generated injector, written by hand). */
interface ProfileLoginPasswordActivityInjector {
    fun injectProfileLoginPasswordActivity(activity: ProfileLoginPasswordActivity)
}
