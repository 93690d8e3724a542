package unnamed

/** An event on a list item (see OnItemClick). */
abstract class ItemEvent
