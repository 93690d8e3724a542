package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The FAQ fragment's observers. Kind 0 takes each loaded page of its view model's content: the
 * questions are appended, and the "more" row stays while the page was full. Kind 1 takes the
 * screen state: the list is laid out again (the adapter re-attached) for the new layout.
 */
public final class FaqObserver implements Observer<Object> {
    public static final int PAGE_SIZE = 20;

    public final MyCustomerFaqFragment fragment;
    public final int kind;

    public FaqObserver(MyCustomerFaqFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        FaqAdapter adapter = fragment.faqAdapter;
        if (kind == 0) {
            // Pages that arrive after the fragment has lost its context, or before the list
            // exists, are dropped.
            if (!(value instanceof FaqList) || adapter == null || fragment.getContext() == null) {
                return;
            }
            List<Faq> faqs = ((FaqList) value).getFaqs();
            int before = adapter.items.size();
            if (!faqs.isEmpty()) {
                adapter.addItems(faqs);
                adapter.notifyItemRangeInserted(before, faqs.size());
            }
            if (faqs.size() >= PAGE_SIZE) {
                if (!adapter.hasFooter) {
                    adapter.hasFooter = true;
                    adapter.notifyItemInserted(adapter.items.size());
                }
            } else if (adapter.hasFooter) {
                adapter.hasFooter = false;
                adapter.notifyItemRemoved(adapter.items.size());
            }
            return;
        }
        RecyclerView recyclerView = fragment.recyclerView;
        // Detaching and re-attaching the same adapter rebuilds the rows for the new layout.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }
}
