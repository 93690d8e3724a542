/*
 * Render surface for a context menu placed at a fixed offset from an anchor held in the menu
 * state. getSize maps that offset from the anchor's coordinates, through root coordinates, into
 * those of the given value. createTexture turns that result into bounds.
 */
package unnamed;

public final class ContextMenuSurface implements RenderSurface {
    public final ContextMenuState state;
    public final long offset;

    public ContextMenuSurface(ContextMenuState contextMenuState, long j) {
        this.state = contextMenuState;
        this.offset = j;
    }

    @Override
    public final MenuDecoder getDecoder() {
        return MenuDecoders.forState(this.state);
    }

    @Override
    public final long getSize(UiStateValue uiStateValue) {
        UiStateValue anchor = (UiStateValue) ((AnimatedValue) this.state.anchor).getValue();
        // A detached anchor yields 0. A missing anchor goes to failIllegalStateVoid and
        // throwIndexError before 0 is returned.
        if (anchor != null) {
            if (!anchor.isAttached()) {
                return 0L;
            }
            return uiStateValue.fromRootOffset(anchor.toRootOffset(this.offset));
        }
        ArgumentChecks.failIllegalStateVoid("Tried to open context menu before the anchor was placed.");
        CoroutineHelper.throwIndexError();
        return 0L;
    }

    @Override
    public final BoundsProvider createTexture(UiStateValue uiStateValue) {
        return ComposeViewUtils.toRectFromCorners(getSize(uiStateValue), 0L);
    }
}
