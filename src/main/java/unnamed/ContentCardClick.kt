package unnamed

/** The click of FlowLifecycleUtils.ContentCard: reports the card's live broadcast code to [onClick]. */
class ContentCardClick(
    private val onClick: Function1<String, Unit>,
    private val holder: TitledDataHolder,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onClick((holder.data as LiveData).code)
}
