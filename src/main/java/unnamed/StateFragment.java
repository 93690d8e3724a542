/*
 * Modifier node that adds itself to its presenter's children on enter and removes itself on exit.
 * presenter must be set before the node is attached.
 */
package unnamed;

public final class StateFragment extends androidx.compose.ui.Modifier.Node implements FocusGroupMember {
    public FocusGroup presenter;

    @Override
    public final void onEnter() {
        presenter.children.add(this);
    }

    @Override
    public final void onExit() {
        presenter.children.remove(this);
    }
}
