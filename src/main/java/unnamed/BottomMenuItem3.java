/*
 * Holds the settings of a bottom menu band and passes the analytics context to BandDescriptor.
 * Besides a title, it stores two parallel groups, primary and secondary, and each group has three
 * lists and five strings. Every field is final, so an instance cannot change after it is built.
 * The lists use raw ArrayList, so nothing checks the type of their elements.
 */
package unnamed;

import java.util.ArrayList;

public final class BottomMenuItem3 extends BandDescriptor {
    public final String title;
    public final int primaryStyle;
    public final ArrayList primaryItems;
    public final ArrayList primaryExtras;
    public final ArrayList primaryTags;
    public final String primaryHeading;
    public final String primarySubheading;
    public final String primaryCaption;
    public final String primaryLabel;
    public final String primaryNote;
    public final int secondaryStyle;
    public final String secondaryHeading;
    public final String secondarySubheading;
    public final String secondaryCaption;
    public final String secondaryLabel;
    public final String secondaryNote;
    public final ArrayList secondaryItems;
    public final ArrayList secondaryExtras;
    public final ArrayList secondaryTags;

    public BottomMenuItem3(final LayoutOwner analyticsContext, final String title, final ArrayList primaryItems, final ArrayList primaryExtras, final ArrayList primaryTags, final String primaryHeading, final String primarySubheading, final String primaryCaption, final String primaryLabel, final String primaryNote, final String secondaryHeading, final String secondarySubheading, final String secondaryCaption, final String secondaryLabel, final String secondaryNote, final ArrayList secondaryItems, final ArrayList secondaryExtras, final ArrayList secondaryTags) {
        // Both later super arguments are fixed, so every instance hands BandDescriptor the string
        // "bottomMenu" and false.
        super(analyticsContext, "bottomMenu", false);
        this.title = title;
        // Neither style is a constructor argument, so primaryStyle and secondaryStyle are always
        // 1.
        this.primaryStyle = 1;
        // Each list is kept by reference, not copied, so later changes made by the caller show
        // through these final fields.
        this.primaryItems = primaryItems;
        this.primaryExtras = primaryExtras;
        this.primaryTags = primaryTags;
        this.primaryHeading = primaryHeading;
        this.primarySubheading = primarySubheading;
        this.primaryCaption = primaryCaption;
        this.primaryLabel = primaryLabel;
        this.primaryNote = primaryNote;
        this.secondaryStyle = 1;
        this.secondaryHeading = secondaryHeading;
        this.secondarySubheading = secondarySubheading;
        this.secondaryCaption = secondaryCaption;
        this.secondaryLabel = secondaryLabel;
        this.secondaryNote = secondaryNote;
        this.secondaryItems = secondaryItems;
        this.secondaryExtras = secondaryExtras;
        this.secondaryTags = secondaryTags;
    }
}
