/*
 * Lists up to five program title rows for one expose on the clip home. loadData keeps the expose
 * and asks CmsContentPresenter for its programs. onResult passes the JSON answer to loadPrograms,
 * which parses CNPickProgramInfo items and builds a ClipProgramTitleView inside rootLayout for
 * each usable program. refreshLayout forwards screen-mode changes to each row built by the latest
 * result.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import programlist.ClipProgramTitleView;

public class ClipHomeProgramsListView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {

    private Context context;

    private LinearLayout rootLayout;

    private ExposuresVo.Expose exposure;

    /**
     * Rows added by the latest non-empty result; null until one arrives, so refreshLayout does
     * nothing before then.
     */
    private ArrayList<ClipProgramTitleView> items = null;

    public ClipHomeProgramsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        View view  = inflate(context, R.layout.scaleup_view_clip_home_programlist, this);
        rootLayout = (LinearLayout)view.findViewById(R.id.rootview);

    }

    /** Keeps the expose (its title rows name it) and asks for its programs (api_param_app); the answer comes to onResult. */
    public void loadData(ExposuresVo.Expose expose) {
        if (expose == null) {
            return;
        }
        exposure = expose;
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    public void refreshLayout(boolean modeChanged) {
        if (items != null) {
            for (ClipProgramTitleView view : items) {
                if (view != null) {
                    view.refreshLayout(modeChanged);
                }
            }
        }
    }

    public void release() {

    }

    @Override
    public void onResult(int request, Object data) {
        // The answer is cast to String; any other type throws ClassCastException.
        loadPrograms(request, (String) data);
    }

    public void loadPrograms(int request, String data) {

        CNJsonParser parser = new CNJsonParser();
        parser.parseResultList(data, CNPickProgramInfo.class, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object data) {
                List<CNPickProgramInfo> pickPrograms = (List<CNPickProgramInfo>) data;

                // A null or empty result leaves the existing rows in place.
                if (pickPrograms != null && pickPrograms.size() != 0) {

                    // Each non-empty result removes the earlier title rows from rootLayout and
                    // starts a new list.
                    if (items != null) {
                        for (ClipProgramTitleView old : items) {
                            rootLayout.removeView(old);
                        }
                    }
                    items = new ArrayList<>();

                    for (int i = 0; i < pickPrograms.size(); i++) {

                        // Only indices 0 to 4 are looked at, and skipped entries still use up a
                        // slot: if the entry at index 2 lacks a title, only four rows are built.
                        if (i > 4) {
                            break;
                        }

                        CNPickProgramInfo pickProgram = pickPrograms.get(i);

                        // Entries are skipped when null, without program info, or with an empty
                        // title or pick program id, since the row needs both the title and the id.
                        if (pickProgram == null || pickProgram.getProgram_info() == null || TextUtils.isEmpty(pickProgram.getProgram_info().getTitle()) || TextUtils.isEmpty(pickProgram.getPick_pgm_id())) {
                            continue;
                        }

                        // exposure is the one loadData kept.
                        ClipProgramTitleView view = new ClipProgramTitleView(getContext(), exposure);

                        view.setProgram(pickProgram.getProgram_info().getTitle(), pickProgram.getPick_pgm_id());

                        // Rows are appended after any other children rootLayout already holds.
                        rootLayout.addView(view);

                        // Keeping each row lets the next result remove it and lets refreshLayout
                        // reach it.
                        items.add(view);
                    }

                }
            }
        });
    }
}
