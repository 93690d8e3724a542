package unnamed

/** The thread a JsonStore kind 16 reports on. */
enum class ThreadMode { UI_THREAD }
