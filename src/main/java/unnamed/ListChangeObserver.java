package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.ralromex.account.customercenter.qna.MyCustomerQnaActivity;

import net.cj.cjhv.gs.tving.R;

/**
 * The inquiry list screen's observer of its view model's list (kind 0): the loaded inquiries replace
 * the list, and the empty view shows when there are none.
 */
public final class ListChangeObserver implements Observer<Object> {
    public final MyCustomerQnaActivity activity;
    public final int kind;

    public ListChangeObserver(MyCustomerQnaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Nothing is shown before the first answer.
        if (!(value instanceof QnAsState)) {
            return;
        }
        ItemAdapter adapter = activity.adapter;
        adapter.items = (java.util.List<QnA>) (java.util.List<?>) ((QnAsState) value).getQnas();
        adapter.notifyDataSetChanged();
        View emptyView = activity.findViewById(R.id.myCustomerQnaEmpty);
        if (emptyView != null) {
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
