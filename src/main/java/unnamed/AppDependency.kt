package unnamed

/** The app-wide dependencies the multi-view player fetches when injected: the app's config. */
class AppDependency(@JvmField val config: PlayerToastSettings)

/** The provider of the app-wide dependencies (MultiPlayerFragment's injection). */
val CoreComponent.appDependencyProvider: javax.inject.Provider<AppDependency>
    get() = javax.inject.Provider { AppDependency(appConfigProvider()) }
