/*
 * The curation sections for display, held in one immutable list.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class CurationList(val sections: ImmutableList<CurationSectionUi>)
