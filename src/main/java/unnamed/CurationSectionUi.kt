/*
 * One section for display: code, title and its items as an immutable list.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class CurationSectionUi(val code: String, val title: String, val items: ImmutableList<CurationItemUi>)
