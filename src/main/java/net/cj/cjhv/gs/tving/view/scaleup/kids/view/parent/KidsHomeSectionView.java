/*
 * Builds a titled row from a CMS request: the constructor inflates the layout, hides the view and
 * calls load, which passes the view itself to the presenter as its callback, so the answer arrives
 * in onResult. onResult parses the body into the subclass's itemType, rebuilds the row with one
 * tappable label per item through titleOf and onItemClick, and shows the view only when at least
 * one label was added.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/**
 * A kids home section: the exposure's name over a row of the items its api_param_app answers with.
 * Hidden until a non-empty list arrives.
 */
public abstract class KidsHomeSectionView<T> extends LinearLayout implements ResultCallback<String> {

    protected final ExposuresVo.Expose expose;
    protected KidsHomeFragment kidsHomeFragment;
    private final TextView titleView;
    private final LinearLayout itemLayout;

    protected KidsHomeSectionView(Context context, ExposuresVo.Expose expose) {
        super(context);
        this.expose = expose;
        inflate(context, R.layout.scaleup_layout_kids_home_section, this);
        titleView = findViewById(R.id.kidsSectionTitle);
        itemLayout = findViewById(R.id.kidsSectionItems);
        titleView.setText(expose.expose_nm);
        // The section stays hidden when load makes no request, since only onResult can show it.
        setVisibility(GONE);
        // This runs before a subclass constructor's own body, so load and onResult must not depend
        // on fields a subclass sets there.
        load();
    }

    public void setKidsHomeFragment(KidsHomeFragment fragment) {
        this.kidsHomeFragment = fragment;
    }

    protected void setTitle(String title) {
        titleView.setText(title);
    }

    /** Asks for the exposure's items; no request without api_param_app. */
    protected void load() {
        if (TextUtils.isEmpty(expose.api_param_app)) return;
        new CmsContentPresenter(getContext(), this).request(expose.api_param_app);
    }

    @Override
    public void onResult(int id, String body) {
        List<T> list = new CNJsonParser().parseResultList(body, itemType());
        // Old labels are cleared first, so a refresh replaces the row instead of adding to it; a
        // null or empty list then hides the section.
        itemLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        for (final T item : list) {
            if (item == null) continue;
            TextView text = new TextView(getContext());
            text.setText(titleOf(item));
            text.setPadding(0, 0, 24, 0);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(item);
                }
            });
            itemLayout.addView(text);
        }
        // Null items are skipped, so a list holding only nulls still leaves the section hidden.
        setVisibility(itemLayout.getChildCount() == 0 ? GONE : VISIBLE);
    }

    protected abstract Class<T> itemType();

    protected abstract String titleOf(T item);

    protected void onItemClick(T item) {
    }
}
