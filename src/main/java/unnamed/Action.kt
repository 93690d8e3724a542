package unnamed

/** An action of the download list: a dialog to show or a step that the list takes. */
interface Action
