package unnamed

/** The style of a panel (cases 19, 20; ComposableAction's modal panel). */
interface PanelStyle
