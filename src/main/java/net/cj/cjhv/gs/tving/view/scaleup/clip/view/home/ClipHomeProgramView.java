/*
 * Shows a horizontal strip of circular program logos on the clip home. loadData titles the strip
 * from an expose and asks CmsContentPresenter for its programs. The presenter answers through
 * onResult with a JSON string, which loadPrograms parses into CNPickProgramInfo items and hands to
 * ProgramAdapter before revealing the view. The view stays GONE until a non-empty list arrives.
 * Tapping a logo opens the program detail screen with its ids, its title and the history label
 * built in loadData, while ProgramItemDecoration spaces the items, scaled by a device-type tag on
 * the list.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.home;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.text.TextUtils;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.ImageView.CircleImageView;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
public class ClipHomeProgramView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {

    private Context context;

    private TextView titleView;

    private RecyclerView programList;

    private ProgramAdapter adapter;
    /**
     * Breadcrumb label sent as CLIP_HISTORY on taps; it stays null, or keeps an earlier value,
     * when the expose has no name.
     */
    private String history;

    public ClipHomeProgramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        View view = inflate(context, R.layout.scaleup_layout_clip_home_program, this);
        titleView = view.findViewById(R.id.txt_title);

        programList = view.findViewById(R.id.programList);
        programList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Adding the decoration only when none is attached keeps the item spacing from being
        // applied twice.
        if (programList.getItemDecorationCount() == 0) {
            programList.addItemDecoration(new ProgramItemDecoration());
        }

        adapter = new ProgramAdapter();
        programList.setAdapter(adapter);

        // Hidden until loadPrograms receives at least one program.
        setVisibility(GONE);
    }

    /** Titles the strip with the expose's name and asks for its programs (api_param_app); the answer comes to onResult. */
    public void loadData(ExposuresVo.Expose expose) {
        if (expose == null) {
            return;
        }
        if (!TextUtils.isEmpty(expose.expose_nm)) {
            titleView.setText(expose.expose_nm);
            history = "클립 홈 > " + expose.expose_nm;
        }
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    /**
     * Detaching and reattaching the same adapter makes the list drop and rebind its item views, so
     * item offsets and images are worked out again for the new screen mode; modeChanged is not
     * read.
     */
    public void refreshLayout(boolean modeChanged) {
        if (programList != null && adapter != null) {
            programList.setAdapter(null);
            programList.setAdapter(adapter);
        }
    }

    public void release() {

    }

    @Override
    public void onResult(int request, Object data) {
        // The presenter's answer is cast to String; any other type throws ClassCastException.
        loadPrograms(request, (String) data);
    }

    public void loadPrograms(int request, String data) {

        CNJsonParser parser = new CNJsonParser();
        parser.parseResultList(data, CNPickProgramInfo.class, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object data) {
                List<CNPickProgramInfo> pickPrograms = (List<CNPickProgramInfo>) data;
                // A null or empty list changes nothing: the view keeps its visibility and any
                // earlier programs.
                if (pickPrograms != null && pickPrograms.size() != 0) {
                    setVisibility(VISIBLE);

                    adapter.setPrograms(pickPrograms);
                }
            }
        });
    }

    /**
     * Gives the first item 16 dp on the left and 7 dp on the right, the last item 16 dp on the
     * right, and every other item 7 dp on the right; with three items this reads 16 A 7 B 7 C 16.
     * A single item takes the first-item branch, so it gets 16 dp left and 7 dp right.
     */
    private class ProgramItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            float ratio = 1;

            // The tag is stored under the list's own id; a String containing "1" uses
            // ViewUtils.getScaleRatio(context, 1), else one containing "2" uses ratio 2, else the
            // ratio stays 1, and "1" wins when both appear.
            Object tag = parent.getTag(parent.getId());
            if (tag != null && tag instanceof String) {

                String deviceType = (String) tag;

                if (deviceType.contains(String.valueOf(1))) {
                    ratio = ViewUtils.getScaleRatio(getContext(), 1);
                } else if (deviceType.contains(String.valueOf(2))) {
                    ratio = ViewUtils.getScaleRatio(getContext(), 2);
                }

                if (itemPosition == 0) {
                    // Each offset is the dp value in pixels times the ratio, truncated: if 16 dp
                    // is 32 px and the ratio is 1.5, the left edge gets 48 px.
                    outRect.left = (int) (ViewUtils.dpToPx(view.getContext(), 16.0F) * ratio);
                    outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 7.0F) * ratio);
                } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 16.0F) * ratio);
                } else {
                    outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 7.0F) * ratio);
                }
            } else {
                if (itemPosition == 0) {
                    outRect.left = (int) ViewUtils.dpToPx(view.getContext(), 16.0F);
                    outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 7.0F);
                } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 16.0F);
                } else {
                    outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 7.0F);
                }
            }
        }
    }

    private class ProgramAdapter extends RecyclerView.Adapter {

        private List<CNPickProgramInfo> items = Collections.synchronizedList(new ArrayList<CNPickProgramInfo>());

        public void setPrograms(List<CNPickProgramInfo> data) {
            // Replaces the whole list with the given items and rebinds every row; data must not be
            // null, since addAll reads it.
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returns the third entry of pgm_id_arr when there are at least three, otherwise an empty
         * string; for ["a", "b", "c"] it returns "c".
         */
        public String getVodProgramId(CNPickProgramInfo programInfo) {
            String vodProgramId = "";

            if (programInfo != null) {
                List<String> pgmIds = programInfo.getPgm_id_arr();

                if (pgmIds != null && pgmIds.size() >= 3) {
                    vodProgramId = pgmIds.get(2);
                }
            }

            return vodProgramId;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Null holders and null entries are skipped, leaving the row as it was last bound.
            if (holder == null) return;

            final CNPickProgramInfo programInfo = items.get(position);

            if (programInfo == null) return;

            if (holder instanceof ProgramViewHolder) {
                ((ProgramViewHolder)holder).bind(programInfo);
                ((ProgramViewHolder)holder).itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null == programInfo) {
                            return;
                        }
                        String programtitle = "";

                        if (null != programInfo.getProgram_info()) {
                            programtitle = programInfo.getProgram_info().getTitle();
                        }

                        Bundle bundle = new Bundle();
                        // PROGRAM_ID carries the pick program id, and CLIP_TITLE is empty when the
                        // program has no program info.
                        bundle.putString("PROGRAM_ID", programInfo.getPick_pgm_id());
                        bundle.putString("VOD_PROGRAM_ID", getVodProgramId(programInfo));
                        bundle.putString("CLIP_TITLE", programtitle);
                        bundle.putString("CLIP_HISTORY", history);

                        Navigator.openDetail(context, "CLIP_PROGRAM_HOME", bundle);
                    }
                });

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_home_clip_program, parent, false);
            return new ProgramViewHolder(view);
        }

        private class ProgramViewHolder extends RecyclerView.ViewHolder {

            private CircleImageView logoView;

            public ProgramViewHolder(@NonNull View itemView) {
                super(itemView);

                logoView = itemView.findViewById(R.id.itemLogo);
            }

            public void bind(CNPickProgramInfo programInfo) {

                // A program without program info shows the circular placeholder and loads nothing;
                // otherwise the thumbnail is loaded with the same placeholder as fallback.
                int defaultResourceID = R.drawable.bg_initial_image_circle;

                if (programInfo.getProgram_info() == null) {
                    logoView.setImageResource(defaultResourceID);
                    return;
                }

                if (DeviceUtils.isTablet(ClipHomeProgramView.this.getContext())) {

                    // Tablets load the logo resized to 216x122.
                    ImageLoader.loadResized(ClipHomeProgramView.this.getContext(), programInfo.getProgram_info().getProgramthumimg(), "360", logoView, defaultResourceID, 216, 122);

                } else {

                    ImageLoader.load(ClipHomeProgramView.this.getContext(), programInfo.getProgram_info().getProgramthumimg(), "360", logoView, defaultResourceID);

                }

            }
        }
    }
}
