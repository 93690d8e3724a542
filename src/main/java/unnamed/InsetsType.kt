package unnamed

/** Which kind of insets ButtonHelper.createInsets makes. */
interface InsetsType
