/*
 * Supplies chip lists for the view model's scope. Index 0 yields the leading and trailing chips,
 * and any other index yields a one-element list holding the default chip.
 */
package unnamed

public class ProviderLambda5(private val viewModel: MemberScope, private val index: Int) : Function0<Any?> {
  public override fun invoke(): Any? {
    when(this.index) {
      0 -> {
        val elements = arrayOf(ChipRowComposables.leadingChip(this.viewModel.scope),
            ChipRowComposables.trailingChip(this.viewModel.scope))
        return CollectionIndexUtils.listOfElements(elements)
      }
      else -> return CollectionIndexUtils.listOfSingle(ChipRowComposables.defaultChip(this.viewModel.scope))
    }
  }
}
