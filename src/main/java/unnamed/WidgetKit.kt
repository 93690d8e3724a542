package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The preference helpers that screens outside the injected graph read (the login result handler stores the customer type through it). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetKit {
    val prefUtil: WidgetPrefUtil
}
