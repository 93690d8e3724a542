/*
 * Immutable title-and-items holder: the title is read from the login command's details and the
 * items are the ItemCategory.all list itself, both served by the TitledItems getters.
 */
package unnamed;

import java.util.List;

public final class ContentConfig extends BaseConfig implements TitledItems {
    public final String title;
    public final List items;

    public ContentConfig(LoginCommand loginCommand) {
        // Throws NullPointerException at once when loginCommand is null.
        loginCommand.getClass();
        this.title = loginCommand.details.title;
        ItemCategory.Companion.getClass();
        this.items = ItemCategory.all;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final List getItems() {
        return this.items;
    }
}
