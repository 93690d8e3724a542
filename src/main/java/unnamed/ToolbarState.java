/*
 * Plain holder linking a Toolbar to its ToolbarConfig and an int that the constructor receives as
 * hintRes and stores as index.
 */
package unnamed;

public final class ToolbarState {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final ToolbarConfig config;
    public final int index;

    public ToolbarState(androidx.appcompat.widget.Toolbar toolbar, ToolbarConfig toolbarConfig, int hintRes) {
        this.toolbar = toolbar;
        this.config = toolbarConfig;
        this.index = hintRes;
    }
}
