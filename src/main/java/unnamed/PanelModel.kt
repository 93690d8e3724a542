package unnamed

/** The model of a panel shown in a bottom sheet (case 20): [expanded] opens the sheet. */
interface PanelModel {
    val expanded: Boolean
}
