package net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView;

/** The gravity snap helper whose listener hears where a drag starts and where the list comes to rest. */
public class CommonSnapHelper extends SnapHelper {
    public interface ScrollListener {
        void onSnapStart(int position);

        void onSnapEnd(int position);
    }

    private final ScrollListener scrollListener;

    public CommonSnapHelper(int gravity, boolean snapLastItem, final ScrollListener listener) {
        super(gravity, snapLastItem, new SnapHelperListener() {
            @Override
            public void onSnapped(int position) {
                if (listener != null) listener.onSnapEnd(position);
            }

            @Override
            public void onScrolled(int dx) {}
        });
        this.scrollListener = listener;
    }

    @Override
    protected void onSnapStart(int position) {
        if (scrollListener != null) scrollListener.onSnapStart(position);
    }
}
