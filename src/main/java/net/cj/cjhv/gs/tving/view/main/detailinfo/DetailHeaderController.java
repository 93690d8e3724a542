package net.cj.cjhv.gs.tving.view.main.detailinfo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The detail screen's top title bar: hidden while the header shows, it fades in as the content scrolls the header
 * away and is fully shown once the part below the header (the bottom container) reaches the top.
 */
public class DetailHeaderController
{
    private View topTitle;
    private FrameLayout bottomContainer;

    public void init(Context context, View topTitle, FrameLayout bottomContainer, View content)
    {
        this.topTitle = topTitle;
        this.bottomContainer = bottomContainer;
        if (topTitle == null) return;
        update(content != null ? content.getScrollY() : 0);
        if (content != null)
        {
            content.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> update(scrollY));
        }
    }

    private void update(int scrollY)
    {
        int headerHeight = bottomContainer != null ? bottomContainer.getTop() : 0;
        float alpha = headerHeight > 0 ? Math.min(1f, Math.max(0f, scrollY / (float) headerHeight)) : (scrollY > 0 ? 1f : 0f);
        topTitle.setAlpha(alpha);
    }
}
