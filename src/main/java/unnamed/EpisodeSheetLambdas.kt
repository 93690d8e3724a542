package unnamed

/** The sheet's selection (kind 0): the chosen episode becomes the selected code, then the sheet closes. */
class EpisodeSheetLambdas(private val fragment: ApiInfoFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        fragment.viewModel.selectedCode.value = (item as ShortsItem).id
        fragment.closeSheet()
    }
}
