package kidsview;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsModeDetailActivity;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

/**
 * Kids mode's detail of one kids content (of a kids section type): its episodes, asked by the content's code; an
 * episode plays when the detail screen allows watching.
 */
public abstract class KidsDetailView<T> extends LinearLayout implements ResultCallback<String> {
    private final Class<T> type;
    protected KidsModeDetailActivity activity;
    private String history;

    protected KidsDetailView(Context context, String sectionType, String code, Class<T> type) {
        super(context);
        this.type = type;
        setOrientation(VERTICAL);
        new CmsContentPresenter(context, this).request("/kids/detail?type=" + sectionType + "&code=" + Uri.encode(code));
    }

    public void setActivity(KidsModeDetailActivity activity) {
        this.activity = activity;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    @Override
    public void onResult(int id, String body) {
        T detail = new CNJsonParser().parseResult(body, type);
        removeAllViews();
        if (detail != null) show(detail);
    }

    /** Shows the detail that came (title, episodes). */
    protected abstract void show(T detail);

    /** One episode row; a tap plays it in the player the kids screens open. */
    protected void addEpisode(String title, final String code) {
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null && activity.hasValidTicket()) {
                    Navigator.openContent(getContext(), ContentType.VOD, code, history);
                }
            }
        });
        addView(text);
    }
}
