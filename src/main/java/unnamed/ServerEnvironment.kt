package unnamed

// Small value types: the server the app talks to, a content tile's style, an ad's size.

enum class ServerEnvironment { PROD, QC, QA, DEV, REBOOT }
