/*
 * A data class that holds the success state of an editable list: its items, the selection and its
 * total size, and the footer, offline, region and deleting flags.
 */
package unnamed

internal data class EditableListSuccess(
    val mode: Selection,
    val title: String?,
    val items: List<Any>,
    val editState: ContentType3,
    val selectedItems: List<Any>,
    val selectedTotalSize: Long,
    val isSelectAllEnabled: Boolean,
    val isFooterVisible: Boolean,
    val isOfflineMode: Boolean,
    val isUnavailableRegion: Boolean,
    val isDeleting: Boolean,
) : EditableListState {
    /**
     * Prints Success(...) instead of the class name, with the fields in declaration order.
     */
    override fun toString(): String =
        "Success(mode=$mode, title=$title, items=$items, editState=$editState, selectedItems=$selectedItems" +
            ", selectedTotalSize=$selectedTotalSize, isSelectAllEnabled=$isSelectAllEnabled, isFooterVisible=$isFooterVisible" +
            ", isOfflineMode=$isOfflineMode, isUnavailableRegion=$isUnavailableRegion, isDeleting=$isDeleting)"
}
