package unnamed

/** Hands each content info the page loads to the fragment (UiEventCollector 0: whether it has media items). */
suspend fun observeFeatureState(fragment: HiltComposeFragment3) {
    fragment.getSessionViewModel().contentInfo.collect(UiEventCollector(fragment, 0))
}
