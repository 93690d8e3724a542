package unnamed

/** Which programs of the live list may be previewed. */
object LivePreviewConfig {
    val checker = PreviewChecker()

    /** A program can be previewed when it has a program code. */
    class PreviewChecker {
        fun isPreviewable(programCode: String?): Boolean = !programCode.isNullOrBlank()
    }
}
