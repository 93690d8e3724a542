/*
 * Tab listener with two behaviors chosen by kind. With kind 0 it forwards selected and unselected
 * tabs to a Function1 as events carrying the tab's position, skipping null tabs. Any other kind
 * treats o as a ViewPager and moves it to the selected tab, ignoring unselection. Reselection does
 * nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;

final public class PageSelectionListener implements TabSelectionListener {
    /**
     * o is cast to a Function1 when kind is 0 and to a ViewPager otherwise.
     */
    public final Object o;
    public final int kind;

    public PageSelectionListener (Object o, int kind){
        this.kind = kind;
        this.o = o;
    }

    private final void onTabReselected(TabItem tabItem) {}

    @Override
    public final void onTabUnselected(TabItem tabItem) {
        switch (kind) {
            case 0:
                if (tabItem != null) {
                    ((Function1) o).invoke(new TabUnselectedEvent(tabItem.position));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabSelected(TabItem tabItem) {
        switch (kind) {
            case 0:
                if (tabItem != null) {
                    ((Function1) o).invoke(new TabSelectedEvent(tabItem.position));
                    return;
                }
                return;
            default:
                ((ViewPager) o).setCurrentItem(tabItem.position);
                return;
        }
    }
}
