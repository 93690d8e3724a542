package unnamed

// Singleton entry points that the application component (TvingAppComponents) stands behind; readers cast the looked-up component to AppComponentImpl.

interface AppEdgeEntryPoint
