/*
 * Single callback that receives the index of the selected tab.
 */
package unnamed;

public interface TabSelectionListener {
    void onTabSelected(int index);
}
