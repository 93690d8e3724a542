package unnamed

/** The looked-up application component, read for the app-wide dependency it hands out. */
interface AppComponent : AppEntryPoint {
    fun getDependency(): InjectedDependency
}
