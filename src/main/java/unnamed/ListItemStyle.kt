package unnamed

/** How LambdaDispatcher 16's list rows are drawn: their text style. */
class ListItemStyle(@JvmField val textStyle: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default)
