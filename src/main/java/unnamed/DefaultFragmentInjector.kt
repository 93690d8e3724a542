package unnamed

// The Hilt components below the singleton CoreComponent, written by hand as Hilt generates them: activity-retained, activity (bindings in SwitchingProvider kind 0), view model (SwitchingProvider kind 1) and fragment (DependencyProvider).

interface DefaultFragmentInjector
