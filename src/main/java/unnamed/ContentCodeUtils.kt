package unnamed

/** What a content code names, by its first letter: P a program, E an episode, M a movie (as the detail screens route them). */
object ContentCodeUtils {
    @JvmStatic fun isProgramCode(code: String?): Boolean = code?.startsWith("P") == true

    @JvmStatic fun isEpisodeCode(code: String?): Boolean = code?.startsWith("E") == true

    @JvmStatic fun isMovieCode(code: String?): Boolean = code?.startsWith("M") == true
}
