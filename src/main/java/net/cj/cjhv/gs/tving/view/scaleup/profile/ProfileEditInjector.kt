package net.cj.cjhv.gs.tving.view.scaleup.profile

/** The activity component's member injector for ProfileEditActivity (Hilt's generated injector, written by hand). */
interface ProfileEditInjector {
    fun injectActivity(activity: ProfileEditActivity)
}
