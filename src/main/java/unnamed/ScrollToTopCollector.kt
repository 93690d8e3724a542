/*
 * Collects one of three DAO flows for the request id, chosen by kind: the single item, a one-id
 * item list, or the item's state. Emissions go to a StateCollector5 tagged with that kind.
 */
package unnamed

class ScrollToTopCollector(private val viewModel: ItemViewModel, private val request: ItemRequest, private val label: ItemLabel, private val kind: Int): suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> (viewModel.repository().dao as ItemDaoImpl).observeItem(request.id).collect(StateCollector5(viewModel, label, request, 0))
      1 -> (viewModel.repository().dao as ItemDaoImpl).observeItems(arrayOf(request.id)).collect(StateCollector5(viewModel, label, request, 1))
      else -> (viewModel.repository().dao as ItemDaoImpl).observeItemState(request.id).collect(StateCollector5(viewModel, label, request, 2))
    }
  }
}
