package unnamed

/** The title's one flag (parcelled after its text) is set as `showClose` by callers and read here as the highlight. */
val com.ralromex.core.ui.dialog.model.TdsDialogData.Title.isHighlight: Boolean get() = showClose
