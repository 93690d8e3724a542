package unnamed

/** What a short drama shows when its episode ends: a header, rolling labels and the choice buttons. */
data class EndingOption(
    val title: String,
    val subTitle: String,
    val episodes: List<Any?>,
    val rollingLabels: List<String>,
    val buttons: List<EndingOptionButton>,
)
