/*
 * Shared constant set holding the HOME and SPORTS menu types, built once when the class loads.
 */
package unnamed;

import com.ralromex.core.domain.intro.model.provision.MenuType;

import java.util.Set;

public abstract class HomeSportsMenuTypes {
    public static final Set menuTypes = ArrayUtils.setOf(new MenuType[]{MenuType.HOME, MenuType.SPORTS});
}
