package unnamed

/** The comprehensive TDS popup's dismissed state: the dialog that shows it closes on it. */
data object TdsComprehensivePopupUiState
