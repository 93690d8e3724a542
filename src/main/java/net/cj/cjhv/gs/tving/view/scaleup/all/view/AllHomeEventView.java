/*
 * Shows a horizontal row of home-screen event banners and opens an event's link when a banner is
 * tapped. loadEvents checks the exposure and requests the event list with this view as the
 * callback. onResult parses the list into CNEventInfo items; for a list it builds a fresh
 * EventAdapter and layout manager, adds the spacing decoration once, and shows the view. A tap
 * goes to openEvent, which records a screen log. It then sends external and scheme URLs to the
 * system with ACTION_VIEW, and opens any other URL in ScaleupWebActivity with a "ua=app" query
 * parameter added. EventItemDecoration sets the edge and gap spacing for the banners.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all.view;

import net.cj.cjhv.gs.tving.common.util.PriceFormatter;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNEventInfo;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;


import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.analytics.GaTracker;

public class AllHomeEventView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    private Context context;
    private View rootView;
    private RecyclerView recyclerView;
    private EventAdapter eventAdapter;

    public AllHomeEventView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // rootView is this view itself. It is used for finding children, for rescaling in refresh,
        // and as the image loader's context.
        this.rootView = this;

        // Hidden until a parsed list arrives in onResult.
        setVisibility(View.GONE);

        initViews();
    }

    public AllHomeEventView(Context context) {
        this(context, null);
    }

    /**
     * A null event or an empty link returns before logging, so no screen log is sent for it. Only
     * the web-activity path adds the "ua=app" parameter.
     */
    private void openEvent(CNEventInfo info) {
        if (info == null) {
            return;
        }

        String url = info.getLinkUrl();
        if (url == null || url.length() == 0) {
            return;
        }
        sendScreenLog(info);

        if (PriceFormatter.isExternalUrl(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } else if (PriceFormatter.isSchemeUrl(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        } else {
            StringBuilder sb = new StringBuilder(url);

            // Appends the parameter with the right separator. "a?b=1" becomes "a?b=1&ua=app" and
            // "a" becomes "a?ua=app". A URL that has "?" and already contains "ua=app" is left
            // unchanged.
            if (url.contains("?")) {
                if (!url.contains("ua=app")) {
                    sb.append("&" + "ua=app");
                }
            } else {
                sb.append("?" + "ua=app");
            }

            url = sb.toString();

            String strTitle = info.getTitle();
            String strEventType = info.getBodyImgType();
            String strEvent = info.getBodyImgURL();
            String strEventContent = info.getContent();

            LogUtils.debug("++ Title = " + strTitle);
            LogUtils.debug("++ LinkUrl = " + url);
            LogUtils.debug("++ BodyType = " + strEventType);
            LogUtils.debug("++ BodyImgUrl = " + strEvent);
            LogUtils.debug("++ EventContent = " + strEventContent);

            // The web activity receives the event object, its body image type, URL and content,
            // the final URL, the title, and a fixed page name of "Event".
            Intent intent = new Intent(getContext(), ScaleupWebActivity.class);
            intent.putExtra("info", info);
            intent.putExtra("strEventType", strEventType);
            intent.putExtra("strEvent", strEvent);
            intent.putExtra("setURL", url);
            intent.putExtra("setTitle", strTitle);
            intent.putExtra("setPage", "Event");
            intent.putExtra("strEventContent", strEventContent);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the activity is already in the task, the activities
            // above it are cleared instead of a second copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            getContext().startActivity(intent);
        }
    }

    /**
     * Only finds the RecyclerView. Its adapter and layout manager are set later, in onResult.
     */
    private void initViews() {
        View v = inflate(context, R.layout.scaleup_view_all_home_event, this);
        ViewUtils.applyScale(v);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.allHomeEventRecyclerView);
    }

    /**
     * Builds a breadcrumb from the event title, or a shorter one without the title when it is
     * empty. The breadcrumb is sent to GaTracker and is added to the screen history only when the
     * application instance exists. A null event sends nothing.
     */
    private void sendScreenLog(CNEventInfo eventInfo) {
        LogUtils.debug("GA screenView : eventInfo=" + eventInfo);
        StringBuilder sb = new StringBuilder();
        if (eventInfo != null) {
            String title = eventInfo.getTitle();
            if (!TextUtils.isEmpty(title)) {
                sb.append("홈 > 하단 배너 > ");
                sb.append(title);
            } else {
                sb.append("홈 > 하단 배너");
            }

            LogUtils.debug("ga log : " + sb.toString());
            GaTracker.sendScreen(sb.toString());

            if (CNApplication.getInstance() != null) {
                CNApplication.getScreenHistory().add(sb.toString());
            }
        }
    }

    /**
     * Setting the adapter to null and back forces every banner to rebind. Before the first result
     * the adapter is null, and the call does nothing.
     */
    public void reset() {
        if (recyclerView != null && eventAdapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(eventAdapter);
        }
    }

    /**
     * Rescales the whole view again before reattaching the adapter, so size changes reach both the
     * container and the rebuilt items.
     */
    public void refresh(boolean force) {
        if (rootView != null) {
            ViewUtils.applyScale(rootView);
        }

        if (recyclerView != null && eventAdapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(eventAdapter);
        }
    }

    /**
     * Needs both the section name and the API parameter to be non-empty, although only the API
     * parameter goes into the request.
     */
    public void loadEvents(ExposuresVo.Expose expose) {
        if (expose == null || TextUtils.isEmpty(expose.expose_nm) || TextUtils.isEmpty(expose.api_param_app)) {
            return;
        }

        new CmsContentPresenter(context, this).requestEventList(expose.api_param_app);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int resultCode, String response) {
        CNJsonParser client = new CNJsonParser();
        client.parseResultListAsync(response, CNEventInfo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object data) {
                if (getContext() == null)
                    return;

                // Each successful response creates a new adapter and layout manager; the spacing
                // decoration is added only once.
                if (data instanceof List) {
                    List<CNEventInfo> events = (List<CNEventInfo>) data;

                    eventAdapter = new EventAdapter();
                    // The list is cast to ArrayList. setItems copies its contents into the
                    // adapter's own list.
                    eventAdapter.setItems((ArrayList<CNEventInfo>) data);
                    recyclerView.setAdapter(eventAdapter);

                    // Despite its name, this flag only decides whether onCreateViewHolder applies
                    // scaling. The click listeners are attached either way.
                    if (DeviceUtils.isLargeScreen(context))
                        eventAdapter.setClickEnabled(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    if (recyclerView.getItemDecorationCount() == 0) {
                        EventItemDecoration decoration = new EventItemDecoration();
                        recyclerView.addItemDecoration(decoration);
                    }

                    setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Synchronized wrapper that setItems clears and refills. Callers never get the list
         * itself.
         */
        private List<CNEventInfo> items = Collections.synchronizedList(new ArrayList<>());
        private boolean enabled = true;

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setClickEnabled(boolean enable) {
            this.enabled = enable;
        }

        public void setItems(List<CNEventInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null)
                return;

            // The bound event is captured by the click listener, so a tap opens the event that was
            // bound at that time.
            CNEventInfo event = items.get(position);

            if (event != null && (holder instanceof EventViewHolder)) {
                EventViewHolder h = (EventViewHolder) holder;

                ImageLoader.load(rootView.getContext(), event.getListImage(), null, h.imageView, R.drawable.empty_banner_event);
                h.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEvent(event);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_all_home_eventbanner, parent, false);

            // On large screens the flag is false, so item views keep their unscaled layout sizes.
            if (enabled)
                ViewUtils.applyScale(view);

            return new EventViewHolder(view);
        }

        private class EventViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;

            public EventViewHolder(View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.allHomeMainEventBannerImageView);
            }
        }
    }

    /**
     * Gives the first banner 16dp on the left and 8dp on the right, middle banners 8dp on the
     * right, and the last banner 16dp on the right. When the RecyclerView's tag holds
     * "setAutoLayout", every offset is multiplied by a scale ratio. With a ratio of 1.5, for
     * example, the first banner's left offset is 16dp converted to pixels, times 1.5, truncated to
     * an int. A single banner takes the first-position branch, so it gets 16 left and 8 right.
     */
    public class EventItemDecoration extends RecyclerView.ItemDecoration {

        public EventItemDecoration() {

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            float ratio = 1;

            boolean isAutoLayout = false;

            // The tag is read under the RecyclerView's own id as the key. A tag containing both
            // "1" and "2" uses the ratio for 1, because that check runs first.
            Object tagObj = parent.getTag(parent.getId());
            if (tagObj != null && tagObj instanceof String) {
                String tagStr = (String)tagObj;
                if (tagStr.contains("setAutoLayout")) {
                    isAutoLayout = true;
                    if (tagStr.contains(String.valueOf(1)))
                        ratio = ViewUtils.getScaleRatio(CNApplication.getAppContext(), 1);
                    else if (tagStr.contains(String.valueOf(2)))
                        ratio = ViewUtils.getScaleRatio(CNApplication.getAppContext(), 2);
                }
            }

            if (isAutoLayout) {
                if (position == 0) {
                    outRect.left = (int) (ViewUtils.dpToPx(view.getContext(), 16) * ratio);
                    outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8) * ratio);
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 16) * ratio);
                } else {
                    outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8) * ratio);
                }

                return;
            }

            if (position == 0) {
                outRect.left = (int)ViewUtils.dpToPx(view.getContext(), 16);
                outRect.right = (int)ViewUtils.dpToPx(view.getContext(), 8);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int)ViewUtils.dpToPx(view.getContext(), 16);
            } else {
                outRect.right = (int)ViewUtils.dpToPx(view.getContext(), 8);
            }
        }
    }
}
