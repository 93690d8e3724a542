package unnamed

/** Where a list of contents is fetched from (e.g. a category's API URL); the repository reads it. */
interface ContentSource
