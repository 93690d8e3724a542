package unnamed

/** The badges a content code can show, in the order the badge composable reads them. */
enum class ContentBadgeType(val code: String) {
    ALL("CPTG0100"), AGE_7("CPTG0200"), AGE_12("CPTG0300"), AGE_15("CPTG0400"), AGE_19("CPTG0500"),
    EXCLUSIVE("EXCLUSIVE"), ORIGINAL("ORIGINAL"), FREE("FREE"), NEW("NEW"), NONE(""),
}
