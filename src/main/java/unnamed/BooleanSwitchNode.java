/*
 * Node that holds an int flag: 0 means disabled and any other value means enabled. copyWith
 * rewraps new node data and keeps that state.
 */
package unnamed;

public final class BooleanSwitchNode extends AbstractNode {
    public final int enabled;

    public BooleanSwitchNode(NodeData node, int enabled) {
        super(node);
        this.enabled = enabled;
    }

    @Override
    public final Node copyWith(NodeData node) {
        // Copying normalises the flag; for example, enabled 5 produces a copy with enabled 1, and
        // 0 stays 0.
        switch (this.enabled) {
            case 0:
                return new BooleanSwitchNode(node, 0);
            default:
                return new BooleanSwitchNode(node, 1);
        }
    }

    @Override
    public final boolean isEnabled() {
        switch (this.enabled) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
