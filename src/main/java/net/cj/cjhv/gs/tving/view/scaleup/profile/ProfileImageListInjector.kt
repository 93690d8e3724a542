package net.cj.cjhv.gs.tving.view.scaleup.profile

/** The activity component's member injector for ProfileImageListActivity (Hilt's generated injector, written by hand). */
interface ProfileImageListInjector {
    fun injectActivity(activity: ProfileImageListActivity)
}
