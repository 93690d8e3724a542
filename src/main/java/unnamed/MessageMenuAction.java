package unnamed;

/** An action of a chat message's menu, with its title and icon. */
public abstract class MessageMenuAction {
    public final int titleRes;
    public final int iconRes;

    public MessageMenuAction(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
