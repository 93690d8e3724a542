package unnamed;

import androidx.lifecycle.Observer;

import com.ralromex.account.my.notice.MyNoticeActivity;

import java.util.List;

/**
 * The notice screen's observer of its view model's load state (kind 1): a loaded page is appended
 * to the list, and the "more" row stays while the page was full. Loading and failure leave the list
 * as it is.
 */
public final class NoticeObserver implements Observer<ListLoadState> {
    public final MyNoticeActivity activity;
    public final int kind;

    public NoticeObserver(MyNoticeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(ListLoadState state) {
        if (!(state instanceof ListLoadState.Success)) {
            return;
        }
        NoticeAdapter adapter = activity.noticeAdapter;
        List<NoticeItem> notices = ((ListLoadState.Success) state).getNotices();
        int before = adapter.items.size();
        if (!notices.isEmpty()) {
            adapter.addItems(notices);
            adapter.notifyItemRangeInserted(before, notices.size());
        }
        // With a page size of 20, a page of 20 shows the "more" row and a shorter one removes it.
        if (notices.size() >= activity.noticeViewModel.getPageSize()) {
            if (!adapter.footerVisible) {
                adapter.footerVisible = true;
                adapter.notifyItemInserted(adapter.items.size());
            }
        } else if (adapter.footerVisible) {
            adapter.footerVisible = false;
            adapter.notifyItemRemoved(adapter.items.size());
        }
    }
}
