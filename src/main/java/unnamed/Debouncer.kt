package unnamed

/**
 * The helper that the DI hands to the history and label view models (HistoryViewModel,
 * LabelSyncViewModel, LabelSelectionViewModel take Debouncer(20); LabelListViewModel takes
 * Debouncer(false)). The argument is the DI's and is kept as given.
 */
class Debouncer(val kind: Int) {
    constructor(flag: Boolean) : this(if (flag) 1 else 0)
}
