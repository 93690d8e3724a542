package net.cj.cjhv.gs.tving;

/** The styleable attribute arrays that the older views read, from the app's R. */
public final class StyleableAttributes {
    public static final int[] COMPOUND_BUTTON = R.styleable.CompoundButton;
    public static final int[] DownloadDescTextView = R.styleable.DownloadDescTextView;
    public static final int[] RoundCornerStyleable = R.styleable.RoundCornerImageView;
    public static final int[] SectionRecyclerView = R.styleable.SectionRecyclerView;
}
