package unnamed

/** What KindDispatcher case 10 posts: the item that was added ([callback]), for the dispatcher's reporter (ExpireTask job 10). */
interface ItemAddedEvent {
    val callback: NamedItem
}
