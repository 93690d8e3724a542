/*
 * Shows a paged list of ongoing events and opens one when a row is tapped. Pages of ten are
 * requested through CmsContentPresenter and parsed off the main flow by CNJsonParser. The parsed
 * pages go to responseListener, which appends them to the adapter and updates its shared items and
 * hasMore state. A footer row after the items stays present while the latest page came back full;
 * tapping it hides it and requests the next page, whose number is derived from the adapter's
 * current count. Opening an event logs a screen view, then either hands the link to an ACTION_VIEW
 * intent or starts ScaleupWebActivity with app and token query parameters added.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.event;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNEventInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
/**
 * 진행중인 이벤트 화면
 */
public class MyEventOngoingFragment extends BaseScaleupFragment {

    /**
     * Rows are the loaded events in order, followed by one footer row only while hasMore is true,
     * so the footer's position is always items.size().
     */
    private class OngoingEventAdapter extends RecyclerView.Adapter {

        private final int typeItem = 1;
        private final int typeFooter = 2;

        /**
         * Stays null until the first non-empty page arrives; getItemCount reports 0 until then.
         */
        private List<CNEventInfo> items;
        /**
         * Set and cleared only by responseListener: true after a page of at least pageSize
         * entries, false after a shorter one.
         */
        private boolean hasMore;

        /**
         * Only appends; the caller must notify the inserted range, as responseListener does.
         */
        void addItems(List<CNEventInfo> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
        }

        private class EventViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView dateView;

            EventViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.myEventOngoingTitle);
                dateView = (TextView) itemView.findViewById(R.id.myEventOngoingDate);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Events occupy positions 0 to items.size()-1, so the adapter position
                        // indexes items directly.
                        CNEventInfo eventInfo = items.get(getAdapterPosition());
                        openEvent(eventInfo);
                    }
                });
            }
        }

        private class FooterViewHolder extends RecyclerView.ViewHolder {
            FooterViewHolder(final View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer stays hidden until a later response rebinds its position, on
                        // success or on a null response.
                        itemView.setVisibility(View.INVISIBLE);
                        loadNextPage();
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Any view type other than typeFooter gets an event row.
            if (viewType != typeFooter) {
                View viewItem = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.scaleup_item_my_event_ongoing, parent, false);
                ViewUtils.applyScale(viewItem);
                holder = new EventViewHolder(viewItem);
            } else {
                View viewFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.scaleup_item_my_event_ongoing_footer, parent, false);
                ViewUtils.applyScale(viewFooter);
                holder = new FooterViewHolder(viewFooter);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) != typeFooter) {
                CNEventInfo item = items.get(position);
                EventViewHolder eventHolder = (EventViewHolder) holder;
                eventHolder.titleView.setText(item.getTitle());
                eventHolder.dateView.setText(DateFormatter.formatPeriod(item.getStartDate(), item.getEndDate()));
            } else {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // Rebinding is what makes a footer hidden by its click visible again, as long as
                // more pages are expected.
                footerHolder.itemView.setVisibility(hasMore ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // With 10 events and hasMore true this is 11; with 7 events and hasMore false it is 7.
            return items == null ? 0 : items.size() + (hasMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Position items.size() only exists when hasMore added the footer row.
            return items.size() != position ? typeItem : typeFooter;
        }
    }

    private RecyclerView recyclerView;
    private OngoingEventAdapter adapter;

    /**
     * Used both as the request size and as the threshold that decides whether another page may
     * exist.
     */
    private final int pageSize = 10;

    public MyEventOngoingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout's root is the RecyclerView itself, so it is returned directly as the
        // fragment view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.scaleup_fragment_my_event_ongoing, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OngoingEventAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is still empty here, so this requests page 1.
        loadNextPage();
    }

    private void loadNextPage() {
        CmsContentPresenter req = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int errorCode, String res) {
                if (res == null) {
                    // On a null response no data is added, so the footer is rebound to show it
                    // again and allow a retry.
                    if (adapter.hasMore) adapter.notifyItemChanged(adapter.items.size());
                    return;
                }
                new CNJsonParser().parseResultListAsync(res, CNEventInfo.class, responseListener);
            }
        });
        // The count includes the footer, so 10 events plus footer gives 11/10+1 = 2, and 20 events
        // plus footer gives 3.
        req.requestPage(adapter.getItemCount() / pageSize + 1, pageSize);
    }

    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler responseListener = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object result) {
            // Results arriving after the fragment has left its context are dropped.
            if (getContext() == null) return;
            if (result instanceof List) {
                List<CNEventInfo> items = (List<CNEventInfo>) result;
                // Start index for the inserted range, 0 before the first page.
                final int lastPosition = adapter.items == null ? 0 : adapter.items.size();
                if (items.size() > 0) {
                    adapter.addItems(items);
                    adapter.notifyItemRangeInserted(lastPosition, items.size());
                }
                // With no events at all, no footer is added or removed.
                if (adapter.items == null || adapter.items.size() <= 0) {
                } else if (items.size() >= pageSize) {
                    if (adapter.hasMore) {
                        // The footer already exists, so it is rebound to become visible again.
                        adapter.notifyItemChanged(adapter.items.size());
                    } else {
                        adapter.hasMore = true;
                        // The footer is inserted just after the last event.
                        adapter.notifyItemInserted(adapter.items.size());
                    }
                } else if (adapter.hasMore) {
                    // A short page means no more data, so an existing footer is removed.
                    adapter.hasMore = false;
                    adapter.notifyItemRemoved(adapter.items.size());
                }
            }
        }
    };

    private void openEvent(CNEventInfo eventInfo) {
        // A null event or an empty link does nothing and logs nothing.
        if (eventInfo == null) return;

        String url = eventInfo.getLinkUrl();
        if (url == null || url.length() == 0) return;

        logScreenView(eventInfo);

        // External and scheme links both go to whichever activity handles ACTION_VIEW for that
        // URI.
        if (PriceFormatter.isExternalUrl(url)) {
            Intent browser = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            startActivity(browser);
        } else if (PriceFormatter.isSchemeUrl(url)) {
            Uri uri = Uri.parse(url);
            Intent browser = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(browser);
        } else {
            // "/e/1" becomes "/e/1?ua=app&TOKEN=t", "/e/1?x=1" becomes "/e/1?x=1&ua=app&TOKEN=t",
            // and a link already holding ua=app only gains "&TOKEN=t".
            StringBuilder builder = new StringBuilder(url);
            if (url.contains("?")) {
                if (!url.contains("ua=app")) {
                    builder.append("&ua=app");
                    builder.append("&");
                } else {
                    builder.append("&");
                }
                builder.append("TOKEN=");
                // A missing stored token yields an empty TOKEN value.
                builder.append(PrefUtil.getString("TOKEN", ""));
            } else {
                builder.append("?ua=app");
                builder.append("&TOKEN=");
                builder.append(PrefUtil.getString("TOKEN", ""));
            }
            String eventURL = builder.toString();

            String title = eventInfo.getTitle();
            String bodyType = eventInfo.getBodyImgType();
            String bodyURL = eventInfo.getBodyImgURL();
            String eventContent = eventInfo.getContent();
            Logger.debug("++ Title = " + title);
            Logger.debug("++ LinkUrl = " + url);
            Logger.debug("++ BodyType = " + bodyType);
            Logger.debug("++ BodyImgUrl = " + bodyURL);
            Logger.debug("++ EventContent = " + eventContent);
            Intent intent = new Intent(getActivity(), ScaleupWebActivity.class);
            intent.putExtra("info", eventInfo);
            intent.putExtra("strEventType", bodyType);
            intent.putExtra("strEvent", bodyURL);
            intent.putExtra("setURL", eventURL);
            intent.putExtra("setTitle", title);
            intent.putExtra("setPage", "Event");
            intent.putExtra("strEventContent", eventContent);
            // CLEAR_TOP reuses an existing ScaleupWebActivity in the task and clears activities
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isGrid) {
        // Before onCreateView there is nothing to re-attach.
        if (recyclerView == null || adapter == null) return;

        // Re-attach the adapter so every row is laid out again
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    private void logScreenView(CNEventInfo eventInfo) {
        Logger.debug("GA screenView : eventInfo=" + eventInfo);
        StringBuilder builder = new StringBuilder();
        if (eventInfo != null) {
            String title = eventInfo.getTitle();
            // A title "A" gives screen name "A_진행중인이벤트", and an empty title gives only "_진행중인이벤트".
            builder.append(TextUtils.isEmpty(title) ? "" : title);
            builder.append("_진행중인이벤트");
            Logger.debug("ga log : " + builder.toString());

            GaTracker.sendScreenView(builder.toString());
            CNApplication tvingApp = CNApplication.getInstance();
            // The screen history entry is recorded only when the application instance is
            // available.
            if (tvingApp != null) {
                CNApplication.getScreenHistory().add(builder.toString());
            }
        }
    }
}
