package unnamed

// The types that ContentLambda16's cases cast their captures to and hand on to the composables
// they restart. No file reads their members (PanelModel's expanded flag aside), so each is
// declared with nothing more than those casts need.

/** The style of an error message (ContentLambda16 case 3). */
interface MessageStyle

/** The model of an action list (case 5). */
interface ActionListModel

/** The state of an action dialog, remembered by ScheduleScreenContent (case 8). */
class DialogState

/** The model of a tab bar (case 10). */
interface TabModel

/** The style of a tab bar (case 10). */
interface TabStyle

/** A section of a catalog (case 14). */
interface CatalogSection

/** The state of a catalog (cases 14, 16, 28). */
interface CatalogState

/** The state of a playlist (case 18). */
interface PlaylistState

/** The style of a panel (cases 19, 20; ComposableAction's modal panel). */
interface PanelStyle

/** The model of a panel shown in a bottom sheet (case 20): [expanded] opens the sheet. */
interface PanelModel {
    val expanded: Boolean
}

/** The state of an item card (case 22). */
interface ItemCardState

/** The summary of an account (case 23). */
interface AccountSummary

/** The state of an option list (case 24). */
interface OptionListState

/** The detail of a playlist (case 27). */
interface PlaylistDetail

/** The style of a playlist (case 27). */
interface PlaylistStyle
