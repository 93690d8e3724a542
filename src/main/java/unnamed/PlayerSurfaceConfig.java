/*
 * Adds a selection action and two strings to BasePlayerConfig; the fifth argument becomes
 * sessionId and the sixth becomes contentId.
 */
package unnamed;

public final class PlayerSurfaceConfig extends BasePlayerConfig {
    public final String contentId;
    public final SelectionAction surfaceConfig;
    public final String sessionId;

    public PlayerSurfaceConfig(LayoutOwner layoutOwner, ContentDetailPage contentDetailPage, EventContent eventContent, SelectionAction selectionAction, String str, String str2) {
        super(layoutOwner, contentDetailPage, eventContent);
        this.surfaceConfig = selectionAction;
        this.sessionId = str;
        this.contentId = str2;
    }
}
