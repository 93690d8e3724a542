package unnamed

/** The board's category tabs: the band models that are tabs. */
val MultiModel.tabs: List<CategoryTab>
    get() = bandModels.filterIsInstance<CategoryTab>()
