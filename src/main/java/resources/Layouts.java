package resources;

/** The push message popup's layouts, one for each skin, under the names the popup reads. */
public final class Layouts {
    private Layouts() {}

    public static final int LAYOUT_BASIC_WHITE = net.cj.cjhv.gs.tving.R.layout.gcm_popup_basic_white;
    public static final int LAYOUT_BASIC_BLACK = net.cj.cjhv.gs.tving.R.layout.gcm_popup_basic_black;
    public static final int LAYOUT_MULTI_BUTTON = net.cj.cjhv.gs.tving.R.layout.gcm_popup_multi_button;
    public static final int LAYOUT_IMAGE = net.cj.cjhv.gs.tving.R.layout.gcm_popup_image;
}
