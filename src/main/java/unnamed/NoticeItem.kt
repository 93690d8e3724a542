package unnamed

/** One notice of the customer center's notice list: its title, date and contents (HTML). */
data class NoticeItem(
    val title: String,
    val date: String,
    val contents: String,
)
