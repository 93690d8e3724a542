/*
 * Zero-argument task that reloads the menu currently selected in a BottomMenuViewModel and returns
 * Unit. Every index given at construction runs the same steps, so the index has no effect on the
 * result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class MenuReloadTask implements Function0 {
    public final int index;
    public final BottomMenuViewModel owner;

    public MenuReloadTask(BottomMenuViewModel bottomMenuViewModel, int index) {
        this.index = index;
        this.owner = bottomMenuViewModel;
    }

    @Override
    public final Object invoke() {
        BottomMenuViewModel owner = this.owner;
        switch (this.index) {
            case 0:
                // The selection is read when the task runs, not when it is built, so it loads
                // whatever is selected at that moment.
                String menuId = owner.getSelectedMenu();
                // With no menu selected nothing loads, and the task still returns Unit.
                if (menuId != null) {
                    owner.loadMenu(menuId);
                }
                return Unit.INSTANCE;
            default:
                String selectedMenu = owner.getSelectedMenu();
                if (selectedMenu != null) {
                    owner.loadMenu(selectedMenu);
                }
                return Unit.INSTANCE;
        }
    }
}
