package unnamed

/** How a web menu opens from the main screen: over it, as its bottom tab, or as a home category. */
enum class PresentationKind { Modal, BottomTab, HomeCategory }
