package unnamed

/** One choice of an ending option, with the API it calls. */
data class EndingOptionButton(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val apiUrl: String,
)
