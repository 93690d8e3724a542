package unnamed

/** The share click of the shorts [content] shown on [screen], as the shorts view model sends it. */
fun ShortsShareRequest(content: ShortsEventContent, screen: LayoutOwner): ShortsShareClick = ShortsShareClick(screen, content)
