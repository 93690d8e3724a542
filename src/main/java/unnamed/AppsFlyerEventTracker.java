/*
 * Forwards analytics events to the AppsFlyer SDK. onEvent maps the event's class to an AppsFlyer
 * name through eventName, and skips events whose name is empty. It then logs the event with the
 * property map from eventValues. eventValues turns each event's content into an EventContent,
 * converting other content types through toProgramInfo, toChannelInfo or toPlaybackInfo, and
 * writes it with the shared put helpers. Braze custom events pass through only when their provider
 * is APPSFLYER, keeping their own name and properties.
 */
package unnamed;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.ralromex.logger.TvingLog;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppsFlyerEventTracker implements EventCollector {
    public final Context context;

    public AppsFlyerEventTracker(Context context, AppsFlyerSource source) {
        this.context = context;
    }

    @Override
    public void onEvent(Object event) {
        // An empty name means the event is not one AppsFlyer tracks, so nothing is logged.
        String eventName = eventName(event);
        if (eventName.length() == 0) return;

        TvingLog.d("AppsFlyer", "called with: event = "+event);
        // eventName and eventValues run again for each log line and for logEvent, so a fresh
        // property map is built from the same event each time.
        TvingLog.d("AppsFlyer", "called with: event name = "+eventName(event));
        TvingLog.d("AppsFlyer", "called with: event value = "+eventValues(event));
        AppsFlyerLib.getInstance().logEvent(context, eventName(event), eventValues(event));
    }

    @Override
    public int getPriority() {
        return 200;
    }

    public static String eventName(Object event) {
        // A BrazeCustomEvent with any provider other than APPSFLYER matches no branch and gets the
        // empty string, which onEvent treats as skip.
        if (event instanceof PlayContentsEvent ||
                event instanceof ShortsWatchEvent ||
                event instanceof ContentStartEvent) {
            return "af_play_contents";
        } else if (event instanceof SearchKeywordEvent) {
            return "af_search_keyword";
        } else if (event instanceof LikeEvent ||
                event instanceof ChannelRatingEvent ||
                event instanceof ReviewLikeEvent ||
                event instanceof CommentLikeEvent) {
            return "af_like_contents";
        } else if (event instanceof ContentShareEvent ||
                event instanceof ShareContentEvent ||
                event instanceof ShareClipEvent ||
                event instanceof ShareTrailerEvent) {
            return "af_share_contents";
        } else if (event instanceof BrazeCustomEvent && ((BrazeCustomEvent) event).provider == AnalyticsProvider.APPSFLYER) {
            return ((BrazeCustomEvent) event).name;
        }
        return "";
    }

    public static Map<String, Object> eventValues(Object event) {
        // LinkedHashMap keeps insertion order, so the keys reach the SDK and the log in the order
        // they were put.
        Map<String, Object> props = new LinkedHashMap<>();

        // Play-type events write the media fields, content id and login flag. Like-type events
        // write the same without the login flag. Share-type events write only the media fields,
        // and search writes null media fields plus the login flag.
        if (event instanceof PlayContentsEvent) {
            EventContent content = ((PlayContentsEvent) event).content;
            boolean loggedIn = ((PlayContentsEvent) event).loggedIn;

            putMediaFields(props, content);
            putContentId(props, content);
            props.put("login_yn", toYesNo(loggedIn));
        } else if (event instanceof ShortsWatchEvent) {
            // Shorts and short-drama contents are converted to EventContent first, so the shared
            // put helpers can read every event the same way.
            EventContent content = toChannelInfo(((ShortsWatchEvent) event).shortsContent);
            boolean loggedIn = ((ShortsWatchEvent) event).loggedIn;

            putMediaFields(props, content);
            putContentId(props, content);
            props.put("login_yn", toYesNo(loggedIn));
        } else if (event instanceof ContentStartEvent) {
            EventContent content = toProgramInfo(((ContentStartEvent) event).shortDramaContent);
            boolean loggedIn = ((ContentStartEvent) event).loggedIn;

            putMediaFields(props, content);
            putContentId(props, content);
            props.put("login_yn", toYesNo(loggedIn));
        } else if (event instanceof LikeEvent) {
            EventContent content = ((LikeEvent) event).content;

            putMediaFields(props, content);
            putContentId(props, content);
        } else if (event instanceof ChannelRatingEvent) {
            ChannelRatingEvent event2 = (ChannelRatingEvent) event;
            // Channel-based events have only a channel code and name, so toPlaybackInfo builds the
            // EventContent from those two values.
            EventContent content = toPlaybackInfo(event2.channelCode, event2.channelName);

            putMediaFields(props, content);
            putContentId(props, content);
        } else if (event instanceof ReviewLikeEvent) {
            EventContent content = toChannelInfo(((ReviewLikeEvent) event).shortsContent);

            putMediaFields(props, content);
            putContentId(props, content);
        } else if (event instanceof CommentLikeEvent) {
            EventContent content = toProgramInfo(((CommentLikeEvent) event).shortDramaContent);

            putMediaFields(props, content);
            putContentId(props, content);
        } else if (event instanceof ContentShareEvent) {
            EventContent content = ((ContentShareEvent) event).content;

            putMediaFields(props, content);
        } else if (event instanceof ShareContentEvent) {
            ShareContentEvent event2 = (ShareContentEvent) event;
            EventContent content = toPlaybackInfo(event2.channelCode, event2.channelName);

            putMediaFields(props, content);
        } else if (event instanceof ShareClipEvent) {
            EventContent content = toChannelInfo(((ShareClipEvent) event).shortsContent);

            putMediaFields(props, content);
        } else if (event instanceof ShareTrailerEvent) {
            EventContent content = toProgramInfo(((ShareTrailerEvent) event).shortDramaContent);

            putMediaFields(props, content);
        } else if (event instanceof SearchKeywordEvent) {
            boolean loggedIn = ((SearchKeywordEvent) event).loggedIn;

            // Passing null still writes all seven af_ media keys, each with a null value.
            putMediaFields(props, null);
            props.put("login_yn", toYesNo(loggedIn));
        } else if (event instanceof BrazeCustomEvent) {
            Map<String, Object> attributes = ((BrazeCustomEvent) event).properties;
            // A null properties map leaves the result empty. Keys are copied as given, so a Braze
            // attribute can set any key name.
            if (attributes != null) {
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    props.put(entry.getKey(), entry.getValue());
                }
            }
        }

        return props;
    }

    public static void putMediaFields(Map<String, Object> props, EventContent content) {
        // Every key is put even when content is null, so the map always holds all seven af_ keys.
        props.put("af_mediatype", content != null ? content.getMediaType() : null);
        props.put("af_channel_code", content != null ? content.getChannelCode() : null);
        props.put("af_channel_name", content != null ? content.getChannelName() : null);
        props.put("af_program_code", content != null ? content.getProgramCode() : null);
        props.put("af_program_name", content != null ? content.getProgramName() : null);
        props.put("af_ctgr_code", content != null ? content.getCategoryCode() : null);
        props.put("af_ctgr_name", content != null ? content.getCategoryName() : null);
    }

    /**
     * Unlike putMediaFields, this reads content without a null check, so a null content throws
     * NullPointerException.
     */
    public static void putContentId(Map<String, Object> props, EventContent content) {
        String media = content.getMediaType();
        String code = content.getMediaCode();
        // The id depends on the media type. EPISODE and EPISODE_SHORTS use the program code, and
        // CHANNEL uses the channel code, each falling back to the media code when that code is
        // null. Any other or null type keeps the media code. Example: type CHANNEL with channel
        // code C1 and media code M1 sends C1.
        if (media != null) {
            switch (media) {
                case "EPISODE":
                case "EPISODE_SHORTS":
                    code = content.getProgramCode() != null ? content.getProgramCode() : code;
                    break;

                case "CHANNEL":
                    code = content.getChannelCode() != null ? content.getChannelCode() : code;
                    break;
            }
        }
        props.put("af_content_id", code);
        // af_content_type is the fixed string product for every event that gets a content id.
        props.put("af_content_type", "product");
    }

    /** The Y/N flag that AppsFlyer properties use for booleans. */
    public static String toYesNo(boolean value) {
        return value ? "Y" : "N";
    }

    public static EventContent toProgramInfo(ShortDramaEventContent content) {
        // The type comes from mapping the content code, the program code and name fill their
        // slots, and the code is passed again later. All other arguments stay null.
        return new EventContent(
                ViewUtils2.mapContentType(content.getCode()),
                null,
                null,
                content.getProgramCode(),
                content.getProgramName(),
                content.getCode(),
                null, null, null, null,
                null, null, null, null, null, null
        );
    }

    public static EventContent toChannelInfo(ShortsEventContent content) {
        // Empty representative channel or media codes are turned into null before they reach
        // EventContent, so an empty string is never passed for them.
        return new EventContent(
                ViewUtils2.mapContentType(content.getCode()),
                content.getRepresentChannelCode().length() == 0 ? null : content.getRepresentChannelCode(),
                null,
                content.getRepresentMediaCode().length() == 0 ? null : content.getRepresentMediaCode(),
                content.getProgramName(),
                content.getCode(),
                content.getCategoryCode(),
                content.getCategory(),
                null, null, null, null,
                null, null, null, null
        );
    }

    public static EventContent toPlaybackInfo(String channelCode, String channelName) {
        // A null channel code skips mapContentType and passes null as the type. The channel code
        // is passed both in the second slot and again in the sixth.
        return new EventContent(
                channelCode != null ? ViewUtils2.mapContentType(channelCode) : null,
                channelCode,
                channelName,
                null, null,
                channelCode,
                null, null, null,
                null, null, null, null,
                null, null, null
        );
    }
}
