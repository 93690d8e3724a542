package unnamed

/** The settings service that settings blocks run against. */
interface PreferenceControlService
