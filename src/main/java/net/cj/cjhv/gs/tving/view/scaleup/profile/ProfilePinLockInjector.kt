package net.cj.cjhv.gs.tving.view.scaleup.profile

/** The activity component's member injector for ProfilePinLockActivity (Hilt's generated injector, written by hand). */
interface ProfilePinLockInjector {
    fun inject(activity: ProfilePinLockActivity)
}
