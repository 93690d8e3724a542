/*
 * Turns each emitted pair of an all-selected flag and selected indices into a
 * FilterSelectionChange. The change holds the titles found at those indices in fieldStore's items
 * and is handed to the function held by onSelection. previousIndices keeps the last list handled
 * across emissions.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SelectionFilterCollector(
    private val previousIndices: Ref.ObjectRef<List<Int>?>,
    private val fieldStore: FieldStore,
    private val onSelection: r59
) : is4 {
    override suspend fun emit(value: Any?) {
        val pair = value as Pair<*, *>
        val isAllSelected = pair.first as Boolean
        val indices = pair.second as List<Int>
        // Emissions with everything selected or with no indices are ignored and leave
        // previousIndices unchanged.
        if (!isAllSelected && indices.isNotEmpty()) {
            // 인덱스가 변경되었을 때만 비즈니스 로직(타이틀 추출 및 콜백)을 실행 (중복 실행 방지)
            if (indices != this.previousIndices.element) {
                val currentItems = this.fieldStore.items
                val selectedIndicesCopy = indices
                val selectedTitles = ArrayList<String>()
                val titleDest = indices.iterator()

                while (titleDest.hasNext()) {
                    val index = titleDest.next()
                    val item = ListUtils2.getOrNull(index, currentItems) as CategoryItem?
                    val title = item?.title
                    // Indices whose lookup yields no item or a null title are skipped, so
                    // selectedTitles can be shorter than indices.
                    if (title != null) {
                        selectedTitles.add(title)
                    }
                }

                val callback = this.onSelection.value as (FilterSelectionChange) -> Unit
                callback.invoke(
                    FilterSelectionChange(
                        emptyList(),
                        selectedTitles,
                        selectedIndicesCopy,
                        0,
                        this.fieldStore
                    )
                )
                // This is updated only after the callback returns, so if the callback throws, the
                // same list is handled again on its next emission.
                this.previousIndices.element = indices
            }

        }
    }


}
