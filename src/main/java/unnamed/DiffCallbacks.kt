/*
 * One DiffUtil item callback serves four item types, chosen by declarationSite: 0 is
 * BackofficePopUpFunction, 1 is DiffItem, 2 is RecommendUiModel, and any other value is
 * TvingBottomSheetFunction. Identity uses whole-object equality, while content sameness compares
 * one field per type. Both methods cast without checking, so a list must hold only the type
 * matching its site, or a ClassCastException is thrown.
 */
package unnamed

public class DiffCallbacks(
    private val declarationSite: Int,
) : androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>() {
    /**
     * Relies on each type's equals, so two items count as the same only when equals returns true.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (this.declarationSite) {
            0 -> (oldItem as BackofficePopUpFunction) == (newItem as BackofficePopUpFunction)
            1 -> (oldItem as DiffItem) == (newItem as DiffItem)
            2 -> (oldItem as RecommendUiModel) == (newItem as RecommendUiModel)
            else -> (oldItem as TvingBottomSheetFunction) == (newItem as TvingBottomSheetFunction)
        }

    /**
     * DiffUtil calls this only for pairs that passed areItemsTheSame. For example, two popups with
     * equal imageUrl need no rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (this.declarationSite) {
            0 -> {
                val oldPopUp = oldItem as BackofficePopUpFunction
                val newPopUp = newItem as BackofficePopUpFunction
                oldPopUp.imageUrl == newPopUp.imageUrl
            }

            1 -> {
                val oldEntry = oldItem as DiffItem
                val newEntry = newItem as DiffItem
                oldEntry.diffKey == newEntry.diffKey
            }

            2 -> {
                val oldModel = oldItem as RecommendUiModel
                val newModel = newItem as RecommendUiModel
                oldModel.code == newModel.code
            }

            else -> {
                val oldSheet = oldItem as TvingBottomSheetFunction
                val newSheet = newItem as TvingBottomSheetFunction
                oldSheet.title == newSheet.title
            }
        }

    public companion object {
        /**
         * Shared instance that compares BackofficePopUpFunction items, as site 0.
         */
        @JvmField public val DEFAULT: DiffCallbacks = DiffCallbacks(0)
    }
}
