package unnamed

/** The content kind of a pre-release content; [code] is the value the content APIs send ("program", "movie"). */
enum class PreReleaseContentType(val code: String) {
    PROGRAM("program"),
    MOVIE("movie"),
}
