package unnamed

/** A section of a catalog (case 14). */
interface CatalogSection
