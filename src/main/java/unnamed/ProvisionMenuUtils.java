/*
 * Returns either a Provisioning or a ResultFailure as a plain Object, so callers must check which
 * one they received.
 */
package unnamed;

import com.ralromex.core.domain.intro.model.provision.MenuType;
import com.ralromex.core.domain.intro.model.provision.Provisioning;
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;
import com.ralromex.core.domain.intro.model.provision.TopMenuUriType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProvisionMenuUtils {

    // Adds a HOME entry at the front of the top menu when none is present
    public static Object ensureHomeMenu(Provisioning value) {
        // A null argument throws here, outside the try, instead of becoming a ResultFailure.
        value.getClass();
        List topMenu = value.getTopMenu();
        try {
            Result2.Companion companion = Result2.Companion;
            Iterator it = topMenu.iterator();
            Object obj;
            do {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
            } while (((ProvisioningMenu.TopGnbMenu) obj).getType() != MenuType.HOME);
            if (obj == null) {
                // The existing list is copied, not changed, and the logo and the other menus are
                // reused as they are.
                ArrayList arrayList = new ArrayList(topMenu);
                arrayList.add(0,
                        new ProvisioningMenu.TopGnbMenu("", "Home", MenuType.HOME, "/bff/app/v3/home/main",
                        TopMenuUriType.API));
                Logo logo = value.getLogo();
                List bottomMenu = value.getBottomMenu();
                List liveTopMenu = value.getLiveTopMenu();
                bottomMenu.getClass();
                liveTopMenu.getClass();
                return new Provisioning(logo, arrayList, bottomMenu, liveTopMenu);
            }
            return value;
        } catch (Throwable e) {
            Result2.Companion companion = Result2.Companion;
            return new ResultFailure(e);
        }
    }
}
