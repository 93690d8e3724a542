package unnamed

/** Where JsonStore.launchFlow loads from: [LOCAL] through its local loader, [REMOTE] through its remote one. */
enum class LoadSource { LOCAL, REMOTE }
