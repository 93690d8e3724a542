/*
 * Immutable record for one program listing; gradeCode and broadcastDatetime may be null. Its
 * toString uses the prefix Item rather than the class name, for example Item(code=..., name=...,
 * ...), and appends null fields as the text null.
 */
package unnamed

data class ProgramItem2(
    val code: String,
    val name: String,
    val imageUrl: String,
    val gradeCode: String?,
    val isTvingOriginal: Boolean,
    val isTvingExclusive: Boolean,
    val broadcastDatetime: Long?,
    val isAdult: Boolean,
    val isFree: Boolean,
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Item")
        sb.append("(")
        sb.append("code=")
        sb.append(code)
        sb.append(", name=")
        sb.append(name)
        sb.append(", imageUrl=")
        sb.append(imageUrl)
        sb.append(", gradeCode=")
        sb.append(gradeCode)
        sb.append(", isTvingOriginal=")
        sb.append(isTvingOriginal)
        sb.append(", isTvingExclusive=")
        sb.append(isTvingExclusive)
        sb.append(", broadcastDatetime=")
        sb.append(broadcastDatetime)
        sb.append(", isAdult=")
        sb.append(isAdult)
        sb.append(", isFree=")
        sb.append(isFree)
        sb.append(")")
        return sb.toString()
    }
}
