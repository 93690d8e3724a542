package unnamed

/** The server environment the app talks to. */
enum class Environment { PROD, QC, QA, DEV, REBOOT }
