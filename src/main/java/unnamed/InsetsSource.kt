package unnamed

/** Where insets come from (ButtonHelper.createInsets' source). */
interface InsetsSource
