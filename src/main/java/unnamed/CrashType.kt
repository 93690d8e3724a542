package unnamed

/** The kind of an instrument report; the order fixes the file-name prefix each one is saved under. */
enum class CrashType { Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck }
