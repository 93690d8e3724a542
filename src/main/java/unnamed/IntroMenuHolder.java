package unnamed;

import com.ralromex.core.domain.intro.model.provision.MenuType;

/**
 * Holds the selected intro menu, starting at HOME.
 */
public final class IntroMenuHolder {
    public final ObservableValue homeMenu = StateFactory.mutableValueOf(MenuType.HOME);
}
