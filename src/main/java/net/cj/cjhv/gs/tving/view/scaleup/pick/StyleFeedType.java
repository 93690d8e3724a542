package net.cj.cjhv.gs.tving.view.scaleup.pick;

/** Client-side kind of a style feed row that does not come from the server (the category header on top). */
public enum StyleFeedType {
    TOP_CATEGORY_HEADER
}
