package unnamed

/** The holder that kind 14's entry composable is drawn for. */
class ComposeHolder
