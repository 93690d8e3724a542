package unnamed

/** A list that can be put in order again; [sortList] does it (UiEventHandler kind 25). */
class SortableListState(val sortList: () -> Unit)
