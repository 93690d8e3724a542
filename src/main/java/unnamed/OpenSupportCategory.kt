/*
 * Wraps one SupportCategory, and data-class equality compares that category.
 */
package unnamed

data class OpenSupportCategory(val category: SupportCategory)
