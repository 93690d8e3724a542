package unnamed

/** The app-wide dependency that the application component hands out; kind 26 wraps it in a DependencyHolder. */
interface InjectedDependency
