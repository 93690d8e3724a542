package net.cj.cjhv.gs.tving

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.components.SingletonComponent
import unnamed.TvingAppFunctionsHandler

/** The program's one Application: CNApplication's start on the current Hilt base, so CNApplication's statics reach it. */
@HiltAndroidApp
class AppApplication : CNApplication() {
    @JvmField
    internal var appFunctionsHandler: TvingAppFunctionsHandler? = null

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ApplicationEntryPoint {
        fun inject(application: CNApplication)
    }
}
