package unnamed

/** Data that has a code and a title, as a titled holder shows them. */
interface TitledData {
    val code: String
    val title: String
}
