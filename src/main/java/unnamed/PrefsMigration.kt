package unnamed

/** Migrates values out of SharedPreferences; SharedPrefsChecker holds one. */
interface PrefsMigration
