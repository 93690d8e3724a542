package unnamed

/** A failure the server describes with a title and message; [displayable] says whether they are to be shown to the user. */
class DisplayableException(
    val displayable: Boolean,
    val errorTitle: String?,
    val errorMessage: String?,
) : Exception(errorMessage)
