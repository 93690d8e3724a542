package unnamed

/** The API server phase that the developer settings pick; anything but PROD changes the app id. */
enum class ServerMode { PROD, DEV, QC, QA, REBOOT }
