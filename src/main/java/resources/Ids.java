/*
 * Holds the push message popup's view ids as int constants copied from the app's generated R.id
 * class, so popup code looks its views up by these names instead of the R fields.
 */
package resources;

/** The push message popup's view ids under the names the popup reads. */
public final class Ids {
    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private Ids() {}

    public static final int ROOT_LAYOUT = net.cj.cjhv.gs.tving.R.id.gcm_popup_root;
    public static final int TITLE = net.cj.cjhv.gs.tving.R.id.gcm_popup_title;
    public static final int SUB_TITLE = net.cj.cjhv.gs.tving.R.id.gcm_popup_sub_title;
    public static final int SUB_CONTENTS = net.cj.cjhv.gs.tving.R.id.gcm_popup_sub_contents;
    public static final int CONTENTS = net.cj.cjhv.gs.tving.R.id.gcm_popup_contents;
    public static final int IMAGE = net.cj.cjhv.gs.tving.R.id.gcm_popup_image;
    public static final int BUTTON = net.cj.cjhv.gs.tving.R.id.gcm_popup_button;
    /**
     * Each of the three button layouts has its own id, so the popup can reach one button area at a
     * time.
     */
    public static final int BUTTON_LAYOUT_1 = net.cj.cjhv.gs.tving.R.id.gcm_popup_button_layout_1;
    public static final int BUTTON_LAYOUT_2 = net.cj.cjhv.gs.tving.R.id.gcm_popup_button_layout_2;
    public static final int BUTTON_LAYOUT_3 = net.cj.cjhv.gs.tving.R.id.gcm_popup_button_layout_3;
    public static final int BUTTON_TEXT = net.cj.cjhv.gs.tving.R.id.gcm_popup_button_text;
    /**
     * There are two close ids, so two separate close views can be told apart.
     */
    public static final int CLOSE_1 = net.cj.cjhv.gs.tving.R.id.gcm_popup_close_1;
    public static final int CLOSE_2 = net.cj.cjhv.gs.tving.R.id.gcm_popup_close_2;
}
