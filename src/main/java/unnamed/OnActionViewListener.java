/*
 * Callback contract notified when an action view collapses or expands.
 */
package unnamed;

public interface OnActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
