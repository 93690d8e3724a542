/*
 * Describes a displayable content entry through its images, link, title, subtitle, label, badge,
 * and live and selected state.
 */
package unnamed;

import com.ralromex.core.ui.model.UiText;

public interface ContentItem extends ContentItemBase {
    String getThumbnailUrl();

    String getImageUrl();

    boolean isLive();

    /**
     * Implementors without a description return null, so callers must handle a missing value.
     */
    default String getDescription() {
        return null;
    }

    String getBadgeText();

    String getLink();

    String getSubtitle();

    UiText getLabel();

    String getTitle();

    boolean isSelected();
}
