package unnamed

/** The controller of a program panel. */
interface PanelSheetController
