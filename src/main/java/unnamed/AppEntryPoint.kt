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

/** The looked-up application component, read for the app-wide dependency it hands out. */
interface AppComponent : AppEntryPoint {
    fun getDependency(): InjectedDependency
}

/** The app-wide dependency that the application component hands out; kind 26 wraps it in a DependencyHolder. */
interface InjectedDependency
