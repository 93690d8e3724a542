package unnamed

/** The catalog content's info: its type code. */
data class CatalogInfo(val typeCode: String?)
