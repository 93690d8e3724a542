package unnamed

/** The model of an action list (case 5). */
interface ActionListModel
