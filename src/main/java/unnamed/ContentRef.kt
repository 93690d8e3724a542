package unnamed

/** The item a rating is given for, by its code. */
interface ContentRef {
    val code: String
}
