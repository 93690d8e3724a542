package net.cj.cjhv.gs.tving.view.scaleup.profile

/** The activity component's member injector for ProfileInputPasswordActivity (Hilt's generated injector, written by hand). */
interface ProfileInputPasswordInjector {
    fun injectActivity(activity: ProfileInputPasswordActivity)
}
