/*
 * Builds the style home screen from the style entries of the app's exposure data: a vertically
 * scrolling feed, loaded page by page, optionally topped by a category header row.
 * onActivityCreated picks a feed entry and a curation entry from those exposures. It then either
 * calls loadExpose, which fetches the categories and chains into requestFeeds, or calls
 * loadFirstPage to request feeds alone. requestFeeds parses each page and passes it to showFeeds,
 * which adds it to the adapter and sets hasMore for the scroll listener. refreshContent rebuilds
 * the adapter and decoration and starts again from page 1 when the arguments carry a code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.style;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.StyleFeedType;
import net.cj.cjhv.gs.tving.view.scaleup.style.holder.StyleViewHolder;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.StyleCategoryVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.StyleFeedVo;

public class StyleHomeFragment extends BaseSubSectionFragment {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private StyleFeedAdapter adapter;
    private StyleFeedItemDecoration decoration;

    /**
     * Set by showFeeds after each page; the scroll listener clears it before requesting, so at
     * most one request starts per page result.
     */
    private boolean hasMore = false;
    /**
     * Next page to request; requestFeeds post-increments it and refreshContent resets it to 1.
     */
    private int page = 1;
    /**
     * Chosen in onActivityCreated; a curation entry with an app parameter adds the category-header
     * step before the feeds.
     */
    private ExposuresVo.Expose curationExpose;
    /**
     * Chosen in onActivityCreated; while it is null, requestFeeds sends nothing.
     */
    private ExposuresVo.Expose feedExpose;


    @Override
    protected SectionType getSection() {
        return SectionType.STYLE_HOME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.scaleup_fragment_style_home, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.styleHomeRecyclerView);

        ViewUtils.applyScale(root);
        return root;
    }

    /**
     * Whether the launching intent carries a scheme code for the style home menu.
     */
    private boolean hasSchemeCode() {
        if (getActivity() == null) {
            return false;
        }

        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getBooleanExtra("SCHEME_CHECKED", false)) {
            intent.putExtra("SCHEME_CHECKED", true);
            // A true result needs SCHEME_CHECKED already set, this menu's id and a non-empty CODE
            // extra; onActivityCreated then skips its initial load.
            if (intent.getIntExtra("MENU_ID", 0) == SectionType.STYLE_HOME.getMenuId()) {
                return !TextUtils.isEmpty(intent.getStringExtra("CODE"));
            }
        }
        return false;
    }

    /**
     * Reads the optional CODE argument, sets up the list and its listeners, selects exposures and
     * starts the first load unless hasSchemeCode returns true; finishRefresh is called once the
     * requests are issued.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String code = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CODE")) {
                code = bundle.getString("CODE");
            }
        }

        adapter = new StyleFeedAdapter(getActivity());
        adapter.init();
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // Kept in a field so refreshContent can remove it and add one bound to the new adapter.
        decoration = new StyleFeedItemDecoration(adapter);
        recyclerView.addItemDecoration(decoration);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(view);
                if (viewHolder instanceof StyleViewHolder) {
                    ((StyleViewHolder) viewHolder).onDetached();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Example: with 30 items and item 24 the last fully visible, 30 <= 30 triggers
                    // a request. That request passes a null code, so only the first request of a
                    // load carries CODE.
                    if (layoutManager.getItemCount() <= (lastVisibleItem + 6) && hasMore) {
                        hasMore = false;
                        loadFirstPage(null);
                    }
                }
            }
        });

        ExposuresVo exposuresVo = CNApplication.dataHolder.getExposures();

        if (exposuresVo != null && exposuresVo.style != null && !exposuresVo.style.isEmpty()) {
            // With several style entries, SFL sets the feed and SCTGR the curation, and a later
            // entry of the same type replaces an earlier one. A single entry is used as the feed
            // whatever its type.
            if (exposuresVo.style.size() > 1) {
                for (ExposuresVo.Expose expose : exposuresVo.style) {
                    if (expose != null && expose.expose_type != null) {
                        switch (expose.expose_type) {
                            case "SFL":
                                feedExpose = expose;
                                break;
                            case "SCTGR":
                                curationExpose = expose;
                                break;
                        }
                    }
                }
            } else if (exposuresVo.style.size() > 0) {
                feedExpose = exposuresVo.style.get(0);
            }
        }

        // Curation is loaded first when it has an app parameter; otherwise feeds alone are loaded
        // when feedExpose has one; if neither applies, nothing is requested.
        if (!hasSchemeCode()) {
            if (curationExpose != null && !TextUtils.isEmpty(curationExpose.api_param_app)) {
                loadExpose(curationExpose, code);
            } else if (feedExpose != null && !TextUtils.isEmpty(feedExpose.api_param_app)) {
                loadFirstPage(code);
            }
        }

        finishRefresh();
    }

    /**
     * Reloads from page 1 only when the arguments hold a non-empty CODE; otherwise it does nothing
     * beyond the base class.
     */
    @Override
    public void refreshContent() {
        super.refreshContent();

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("CODE")) {
                String code = bundle.getString("CODE");
                if (TextUtils.isEmpty(code)) {
                    return;
                }

                // clear all for reload
                adapter = null;

                adapter = new StyleFeedAdapter(getActivity());
                adapter.init();
                recyclerView.setAdapter(adapter);
                // The old decoration was built on the old adapter, so it is swapped for one built
                // on the new adapter.
                recyclerView.removeItemDecoration(decoration);

                decoration = new StyleFeedItemDecoration(adapter);
                recyclerView.addItemDecoration(decoration);

                page = 1;
                if (curationExpose != null && !TextUtils.isEmpty(curationExpose.api_param_app)) {
                    loadExpose(curationExpose, code);
                } else {
                    loadFirstPage(code);
                }
            }
        }
    }

    /**
     * A non-empty page is added to the adapter and keeps paging on; a null or empty page turns
     * paging off and tells the adapter no more items follow. The TOP_CATEGORY_HEADER item goes in
     * at index 0 of the response only while the adapter is empty and categories were given, so it
     * appears once, above the first page.
     */
    private void showFeeds(List<StyleCategoryVo> categoryHeaderItems, List<StyleFeedVo> response) {
        if (response != null && !response.isEmpty()) {
            if (this.adapter.getItemCount() == 0 && categoryHeaderItems != null && categoryHeaderItems.size() > 0) {
                StyleFeedVo topHeader = new StyleFeedVo();
                topHeader.styleType = StyleFeedType.TOP_CATEGORY_HEADER;
                topHeader.template_cd = "TOP_CATEGORY_HEADER";
                topHeader.categoryHeaderItems = categoryHeaderItems;
                response.add(0, topHeader);
            }

            hasMore = true;
            this.adapter.addItems(response);
            // Decorations depend on item positions, so they are recomputed after items are added.
            this.recyclerView.invalidateItemDecorations();
        } else {
            hasMore = false;
            adapter.notifyNoMoreItems();
        }
    }

    /**
     * Pauses the adapter if one exists; onPause calls this.
     */
    public void updateFilterButton() {
        if (adapter != null) {
            adapter.pause();
        }
    }

    /**
     * 큐레이션 정보를 먼저 가져와야 하는 경우
     */
    public void loadExpose(ExposuresVo.Expose expose, String code) {
        // Fetches the category list and then requests the feeds with it. A non-success response,
        // or an expose without an app parameter, falls back to a plain first-page request. A null
        // parse result reaches requestFeeds as null, so no header is added.
        if (expose != null && !TextUtils.isEmpty(expose.api_param_app)) {
            CmsContentPresenter tracker = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
                @Override
                public void onResult(int resultCode, String result) {
                    CNJsonParser request = new CNJsonParser();
                    if (request.isSuccess(result)) {
                        request.parseResultListAsync(result, StyleCategoryVo.class, new CNJsonParser.ResultHandler() {
                            @Override
                            public void onResult(Object parsed) {
                                List<StyleCategoryVo> categoryHeaderItems = (List<StyleCategoryVo>) parsed;
                                requestFeeds(code, categoryHeaderItems);
                            }
                        });
                    } else {
                        loadFirstPage(code);
                    }
                }
            });
            tracker.request(expose.api_param_app);
        } else {
            loadFirstPage(code);
        }
    }

    /**
     * Requests the current page without category header items.
     */
    private void loadFirstPage(String code) {
        requestFeeds(code, null);
    }

    /**
     * Does nothing when feedExpose is null. A non-success response is dropped and hasMore keeps
     * its value, so if the scroll listener had cleared it, scrolling requests no further pages.
     */
    private void requestFeeds(String code, List<StyleCategoryVo> categoryHeaderItems) {
        if (feedExpose == null) {
            return;
        }
        CmsContentPresenter tracker = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String result) {
                CNJsonParser request = new CNJsonParser();
                if (request.isSuccess(result)) {
                    request.parseResultListAsync(result, StyleFeedVo.class, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object parsed) {
                            List<StyleFeedVo> response = (List<StyleFeedVo>) parsed;
                            showFeeds(categoryHeaderItems, response);
                        }
                    });
                }
            }
        });

        // Uses feedExpose, which is known to be non-null here. The
        // post-increment means each call moves to the next page, even if that request fails.
        tracker.requestStyleFeeds(feedExpose.api_param_app, page++, code);
    }

    /**
     * Re-setting the adapter drops the existing item views so they are rebuilt for the new
     * orientation.
     */
    @Override
    public void onLayoutModeChanged(boolean landscape) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Releases the adapter when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateFilterButton();
    }
}
