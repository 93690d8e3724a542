package unnamed

/** An action that opens a link or the more sheet of a board card. */
interface OpenLinkAction
