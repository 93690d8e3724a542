package resources;

/** The app's string resources under the names the push service reads. */
public final class StringRes {
    private StringRes() {}

    public static final int pushChannelName = net.cj.cjhv.gs.tving.R.string.push_channel_name;
    public static final int pushSummary = net.cj.cjhv.gs.tving.R.string.push_summary;
    public static final int duplicatePushMessage = net.cj.cjhv.gs.tving.R.string.push_duplicate_message;
}
