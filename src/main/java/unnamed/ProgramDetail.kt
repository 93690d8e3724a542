/*
 * Selection that holds a program's code and a title, which may be null.
 */
package unnamed

data class ProgramDetail(
    val programCode: String,
    val programTitle: String?
) : Selection
