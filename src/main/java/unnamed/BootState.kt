package unnamed

// Where the app's boot check stands: loading, blocked or an update offered by the version
// info, or failed.

interface BootState
