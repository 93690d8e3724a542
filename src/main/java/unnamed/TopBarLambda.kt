/*
 * Composable body that forwards its stored state, modifier, colours, click handler and typography
 * to ScrollModifiers.topBar. It passes flags with bit 0 set through ComposeFlags.updateChanged and
 * does not use the incoming changed value.
 */
package unnamed

class TopBarLambda(
    val uiState: TopBarUiState,
    val modifier: UiModifier,
    val colors: TopBarColors,
    val onClick: Function1<*, *>,
    val typography: TopBarTypography,
    val flags: Int,
) : (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        ScrollModifiers.topBar(
            uiState,
            modifier,
            colors,
            onClick,
            typography,
            composer,
            ComposeFlags.updateChanged(flags or 1),
        )
    }
}
