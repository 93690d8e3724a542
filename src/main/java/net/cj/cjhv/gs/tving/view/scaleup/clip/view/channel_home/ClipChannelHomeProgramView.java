/*
 * Shows a sideways-scrolling row of programs for a channel's station. loadData asks
 * CmsContentPresenter for the programs, with this view as the callback. The reply reaches
 * onResult, and loadPrograms parses it into CNSMRProgramInfo items. An empty or null result hides
 * the whole section; otherwise the adapter replaces its rows with every parsed program. Tapping a
 * program opens the clip program home detail screen for that program, passing the path set by
 * setHistoryPath.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNSMRProgramInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.ImageView.CircleImageView;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;

public class ClipChannelHomeProgramView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {
    private Context context;

    private String historyPath;
    private RecyclerView recyclerView;
    private ProgramAdapter adapter;

    private final int startPage = 1;

    public ClipChannelHomeProgramView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.scaleup_layout_clip_channel_home_program, this);

        recyclerView = view.findViewById(R.id.programList);
        // Horizontal and not reversed, so the first program in the reply sits at the left edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The decoration's arguments differ from the popular list's, giving its own spacing
        // between program items.
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, 2, 12.0F));
        adapter = new ProgramAdapter();
        recyclerView.setAdapter(adapter);
    }

    /** The channel cpId's programs of the brand (its station number), most watched first. */
    public void loadData(String cpId, String channelName, String channelTag, int stationNo) {
        // The 20 and the "hit" key go straight to the presenter; the reply comes back through
        // onResult because this view is passed as the callback.
        new CmsContentPresenter(context, this).requestPrograms(startPage, startPage, 20, cpId, null, stationNo, "hit");
    }

    public void onActivate() {
    }

    public void loadPrograms(int resultCode, String jsonData) {
        CNJsonParser jsonParser = new CNJsonParser();
        jsonParser.parseResultList(jsonData, CNSMRProgramInfo.class, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object data) {
                List programs = (List)data;
                // A null or empty reply hides the section and leaves the adapter's earlier rows in
                // place.
                if (programs == null || programs.size() == 0) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    adapter.replacePrograms(programs);
                }
            }
        });
    }

    @Override
    public void onResult(int resultCode, Object jsonData) {
        // The result is cast to String, so a non-String result throws ClassCastException before
        // any parsing.
        loadPrograms(resultCode, (String)jsonData);
    }

    public void setHistoryPath(String historyPath) {
        this.historyPath = historyPath;
    }

    public void refreshAdapter(boolean isScaleUp) {
        if (recyclerView == null || adapter == null)
            return;

        // Setting the adapter to null and back forces RecyclerView to recreate and rebind every
        // visible item; no mode is changed here, unlike the popular view.
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
    }


    private class ProgramAdapter extends RecyclerView.Adapter {

        private List items = Collections.synchronizedList(new ArrayList<>());

        public void replacePrograms(List programs) {
            this.items.clear();
            // Unlike the popular list, no cap is applied: every program in the reply becomes a
            // row.
            this.items.addAll(programs);

            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder == null)
                return;

            final CNSMRProgramInfo program = (CNSMRProgramInfo)items.get(position);
            if(program == null)
                return;

            if(holder instanceof ProgramViewHolder) {
                ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
                programViewHolder.bindProgram(program);

                programViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras = new Bundle();
                        // Both keys are read by the detail screen; historyPath is taken at tap
                        // time, so a path set after binding is still used.
                        extras.putString("PROGRAM_ID", program.getProgramID());
                        extras.putString("CLIP_HISTORY", historyPath);
                        Navigator.openDetail(getContext(), "CLIP_PROGRAM_HOME", extras);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View listItem = null;

            listItem = layoutInflater.inflate(R.layout.scaleup_item_clip_program, parent, false);
            return new ProgramViewHolder(listItem);
        }

        private class ProgramViewHolder extends RecyclerView.ViewHolder {

            private CircleImageView logo;
            private TextView title;

            private View underline1;
            private View underline2;

            public ProgramViewHolder(View itemView) {
                super(itemView);
                logo = itemView.findViewById(R.id.itemLogo);
                title = itemView.findViewById(R.id.itemTitle);

                underline1 = itemView.findViewById(R.id.itemUnderLine1);
                underline2 = itemView.findViewById(R.id.itemUnderLine2);
            }

            public void bindProgram(CNSMRProgramInfo program) {
                // The "480" argument and the resource id pass straight to ImageLoader along with
                // the circular logo view.
                ImageLoader.load(getContext(), program.getProgramThumbIMG(), "480", logo, 2131231205);

                title.setText(program.getTitle());

                // Both underlines are hidden on every bind, so no program item ever shows them,
                // including recycled ones.
                underline1.setVisibility(View.GONE);
                underline2.setVisibility(View.GONE);
            }
        }
    }
}
