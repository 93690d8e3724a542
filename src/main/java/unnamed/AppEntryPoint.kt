package unnamed

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The application component's entry point that ReflectiveAction kind 26 looks up from the
 * application context (Hilt's fromApplication), so that no activity's component is used.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint
