package unnamed

/** A one-off effect of the live menu screen (open a link, show a sheet, show a toast…). */
interface UriScheme
