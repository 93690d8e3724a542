package unnamed

/** The pre-release detail page's UI state; [GetContentInfoSuccess] is the loaded content. */
interface PreReleaseContentInfo
