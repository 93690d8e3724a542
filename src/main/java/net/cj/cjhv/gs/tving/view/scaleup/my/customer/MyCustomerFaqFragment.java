/*
 * Lists the FAQ entries of one category in pages of 20, loaded through CmsContentPresenter and
 * parsed by CNJsonParser into CNFAQInfo items. FaqAdapter shows each item as a question row that
 * expands to an HTML answer in a WebView, followed by an optional footer row. loadCallback appends
 * each page and shows the footer only when that page was full. Tapping the footer hides it and
 * calls loadFaqPage, which derives the next page number from the adapter's count. Arguments must
 * come from newInstance so the category codes are present when onActivityCreated starts the first
 * load.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNFAQInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import unnamed.FaqCategory;
/**
 * FAQ 화면. FAQ 목록을 서버에서 불러와 표시한다.
 */
public class MyCustomerFaqFragment extends BaseScaleupFragment {

    public MyCustomerFaqFragment() {
        // Required empty public constructor
    }

    /**
     * Category codes copied from the arguments in onActivityCreated; they stay null when no
     * arguments were set.
     */
    private String pocCode;
    private String categoryCode;

    private RecyclerView recyclerView;
    private FaqAdapter adapter;
    /**
     * Used both as the request's page size and as the threshold that decides whether a footer for
     * more items is shown.
     */
    private final int pageSize = 20;
    /**
     * Appends one parsed page to the adapter and updates the footer; it is ignored once the
     * fragment has no context or when the result is not a list.
     */
    private @SuppressLint("HandlerLeak") CNJsonParser.ResultHandler loadCallback = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object object) {
            if (getContext() != null && object instanceof ArrayList<?>) {
                List<CNFAQInfo> newItems = (ArrayList<CNFAQInfo>) object;
                // Footer state and item count are captured before mutation so the change
                // notifications refer to positions as they were.
                boolean hadFooter = adapter.hasFooter;
                int prevCount = adapter.items.size();

                if (newItems.size() > 0) {
                    adapter.addItems(newItems);
                    // New items start at the old item count; an existing footer is pushed down
                    // past them.
                    adapter.notifyItemRangeInserted(prevCount, newItems.size());
                }
                // A full page means more may follow: 20 items show the footer at position
                // items.size(), while 7 remove it. If the last page holds exactly 20, the footer
                // shows once more and the next tap returns zero items, which removes it.
                if (newItems.size() >= pageSize) {
                    adapter.hasFooter = true;
                    if (hadFooter) {
                        // The footer was set INVISIBLE when tapped; rebinding it here makes it
                        // visible again at its new position.
                        adapter.notifyItemChanged(adapter.items.size());
                    } else {
                        adapter.notifyItemInserted(adapter.items.size());
                    }
                } else {
                    adapter.hasFooter = false;
                    if (hadFooter) {
                        // The footer's position is always items.size(), one past the last item.
                        adapter.notifyItemRemoved(adapter.items.size());
                    }
                }
            }
        }
    };

    /**
     * The category must be non-null because both of its codes are read.
     */
    public static MyCustomerFaqFragment newInstance(FaqCategory category) {
        MyCustomerFaqFragment fragment = new MyCustomerFaqFragment();
        Bundle args = new Bundle();
        args.putString("pocCode", category.pocCode);
        args.putString("categoryCode", category.categoryCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scaleup_fragment_my_customer_faq, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.myCustomerFaqRecyclerView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created before the first load so loadCallback always finds it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FaqAdapter();
        recyclerView.setAdapter(adapter);

        if(getArguments() != null){
            pocCode = getArguments().getString("pocCode");
            categoryCode = getArguments().getString("categoryCode");
        }

        loadFaqPage();
    }

    // 이미 받은 항목 수로 다음 페이지 번호를 정해 요청
    private void loadFaqPage() {
        // The page number is derived from the adapter's count, which includes the footer: 0 gives
        // page 1, 20 items plus footer give 21/20+1 = 2, and 41 give 3. Integer division drops the
        // footer's extra 1.
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String result) {
                // A null result is dropped, so a footer hidden by its tap stays hidden.
                if (result != null)
                    new CNJsonParser().requestFaqList(result, loadCallback);
            }
        }).request((adapter.getItemCount() / pageSize + 1), pageSize, pocCode, categoryCode);
    }

    @Override
    public void onLayoutModeChanged(boolean landscape) {
        // Detaching and reattaching the same adapter makes the list lay out and bind its rows
        // again after an orientation change.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Positions 0 to items.size()-1 are FAQ items; position items.size() is the footer when
     * hasFooter is set.
     */
    private class FaqAdapter extends RecyclerView.Adapter {

        private final int viewTypeItem = 1;
        private final int viewTypeFooter = 2;
        private List<CNFAQInfo> items = new ArrayList<>();
        /**
         * Expanded flags keyed by adapter position, not by item; a missing key counts as
         * collapsed.
         */
        Map<Integer, Boolean> expandedStates = new HashMap<>();
        /**
         * Written only by loadCallback, which sends the matching notification after each change.
         */
        private boolean hasFooter;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than the footer is built as an item row.
            if (viewType != viewTypeFooter) { // 푸터가 아니면 항목으로 처리
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_customer_faq, parent, false);
                ViewUtils.applyScale(view);
                return new FaqItemHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_my_customer_faq_footer, parent, false);
                ViewUtils.applyScale(view);
                return new FaqFooterHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            int viewType = getItemViewType(position);

            if (viewType != viewTypeFooter) {
                CNFAQInfo item = items.get(position);
                FaqItemHolder faqHolder = (FaqItemHolder) holder;
                faqHolder.question.setText(item.getTitle());

                boolean expanded = expandedStates.containsKey(position) ? expandedStates.get(position) : false;
                faqHolder.answer.setVisibility(expanded ? View.VISIBLE : View.GONE);
                faqHolder.arrow.setImageResource(expanded ? R.drawable.sc_icon_my_list_close : R.drawable.sc_icon_my_list_open);
                // The answer HTML is built and loaded only for expanded rows; collapsed rows skip
                // the WebView load.
                if (faqHolder.answer.getVisibility() == View.VISIBLE) {

                    // Builds a page with a charset meta tag and a dark style, then places the item
                    // content just before the closing body tag; for content "<p>A</p>" the body
                    // becomes "<body><p>A</p></body>".
                    String MetaCharset = "<meta http-equiv='Content-Type' content='text/html; charset="+"utf-16le"+"'>";
                    String htmlTaste = MetaCharset + "<html><head>"+
                            "<style type=\"text/css\">body{color: #a3a3a3; background-color: #1d1d1d;} a {color:#ffffff;}</style></head><body>";
                    String htmlHead = htmlTaste + "</body></html>";
                    String values = "";
                    values = item.getContent();
                    String value = htmlHead.replace("</body>", values + "</body>");
                    faqHolder.answer.loadDataWithBaseURL("", value, "text/html", "UTF-8", null);
                }
            } else {
                FaqFooterHolder faqHolder = (FaqFooterHolder) holder;
                // INVISIBLE keeps the footer's space in the list while hiding it.
                faqHolder.itemView.setVisibility(hasFooter ? View.VISIBLE : View.INVISIBLE);
            }
        }

        void addItems(List<CNFAQInfo> newItems) {
            if (items == null) items = new ArrayList<>();
            items.addAll(newItems);
        }

        @Override
        public int getItemCount() {
            if (items == null) return 0;
            // Item count plus one when the footer is shown; for example, 20 items with a footer
            // give 21.
            return items.size() + (hasFooter ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // A position equal to the item count is the footer; it is only reached when hasFooter
            // adds that extra row.
            return (items.size() == position) ? viewTypeFooter : viewTypeItem;
        }

        private class FaqItemHolder extends RecyclerView.ViewHolder {

            TextView question;
            WebView answer;
            ImageView arrow;

            FaqItemHolder(View itemView) {
                super(itemView);

                question = (TextView) itemView.findViewById(R.id.myCustomerFaqQuestion);
                answer = (WebView) itemView.findViewById(R.id.myCustomerFaqAnswer);
                arrow = (ImageView) itemView.findViewById(R.id.myCustomerFaqArrow);
                itemView.findViewById(R.id.myCustomerFaqQuestionArea).setOnClickListener(new View.OnClickListener() { // 질문 부분을 클릭하면 답변을 펼치거나 접음.
                    @Override
                    public void onClick(View v) {
                        // Flips the stored flag for this row and rebinds it, so onBindViewHolder
                        // applies the answer visibility and the arrow icon.
                        boolean expanded = expandedStates.containsKey(getAdapterPosition()) ? expandedStates.get(getAdapterPosition()) : false;
                        expandedStates.put(getAdapterPosition(), !expanded);
                        notifyItemChanged(getAdapterPosition());
                    }
                });
                answer.setScrollbarFadingEnabled(false);
                answer.setHorizontalScrollBarEnabled(false);
                answer.setVerticalScrollBarEnabled(false);
                // Fixes the answer text size at 13 regardless of the WebView's default.
                answer.getSettings().setDefaultFontSize(13);
            }
        }

        private class FaqFooterHolder extends RecyclerView.ViewHolder {
            FaqFooterHolder(final View itemView) {
                super(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps the footer from being tapped again while the page loads;
                        // loadCallback either shows it again or removes it.
                        itemView.setVisibility(View.INVISIBLE); // 다음 페이지를 요청하는 동안 감춤.
                        loadFaqPage();
                    }
                });
            }
        }
    }


}
