/*
 * Shows a horizontal strip of one channel's program thumbnails. loadPrograms(cpId) sends a request
 * through CmsContentPresenter with this view as the callback. The reply comes back to onResult as
 * a JSON string, loadPrograms(page, response) parses it into CNSMRProgramInfo items, and those
 * items replace the adapter's list. An inner decoration spaces the items, and tapping a thumbnail
 * opens that program's detail screen.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNSMRProgramInfo;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.common.HomeHorizontalRecyclerView;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;

public class ClipChannelProgramView extends LinearLayout implements ResultCallback<Object> {

    /**
     * Kept for the presenter, the decoration, image loading and navigation.
     */
    private Context context;
    private RecyclerView recyclerView;
    /**
     * The only page value used; loadPrograms passes it as both of the first two arguments of
     * requestPrograms.
     */
    private final int startPage = 1;
    private ProgramAdapter adapter;

    public ClipChannelProgramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        // The list is built in code rather than inflated, and it is this layout's only child.
        recyclerView = new HomeHorizontalRecyclerView(context, null);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // item spacing
        recyclerView.addItemDecoration(new ChannelItemDecoration(context));
        adapter = new ProgramAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks for the channel's programs, most watched first; the answer comes back to onResult.
     */
    public void loadPrograms(String cpId) {
        new CmsContentPresenter(context, this).requestPrograms(startPage, startPage, 20, cpId, null, 0, "hit");
    }

    /**
     * The page argument is not used. A null or empty parse result returns early, so the items
     * already shown stay on screen.
     */
    public void loadPrograms(int page, String response) {
        CNJsonParser parser = new CNJsonParser();
        parser.parseResultList(response, CNSMRProgramInfo.class, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object parsedData) {
                // Unchecked cast; it relies on parseResultList delivering a List of the class it
                // was given.
                final List<CNSMRProgramInfo> programList = (List<CNSMRProgramInfo>) parsedData;

                if (programList == null || programList.size() == 0) {
                    return;
                }

                adapter.replaceItems(programList);
            }
        });
    }

    @Override
    public void onResult(int page, Object result) {
        // The presenter's result is expected to be the raw response string; any other type throws
        // ClassCastException here.
        loadPrograms(page, (String) result);
    }

    /**
     * 아이템 사이에 간격을 두기
     */
    private class ChannelItemDecoration extends RecyclerView.ItemDecoration {

        private Context context;

        public ChannelItemDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Example: with five items, position 0 gets 14dp on the left and 6dp on the right,
            // positions 1 to 3 get 6dp on the right, and position 4 gets 14dp on the right. A
            // single item matches the first branch, so it gets 6dp on the right rather than 14dp.
            final int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 0) {
                outRect.left = (int) ViewUtils.dpToPx(context, 14);
                outRect.right = (int) ViewUtils.dpToPx(context, 6);
            } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) ViewUtils.dpToPx(context, 14);
            } else {
                outRect.right = (int) ViewUtils.dpToPx(context, 6);
            }
        }
    }

    /**
     * 프로그램 어댑터
     */
    private class ProgramAdapter extends RecyclerView.Adapter {

        /**
         * Synchronized wrapper, so each single call such as clear, addAll or get is atomic.
         */
        private List<CNSMRProgramInfo> programList = Collections.synchronizedList(new ArrayList<CNSMRProgramInfo>());

        /**
         * Copies the caller's list instead of keeping it, then redraws every row.
         */
        public void replaceItems(List<CNSMRProgramInfo> list) {
            programList.clear();
            programList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return programList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            // A null entry returns before binding, so the holder keeps whatever it last showed and
            // gets no new click listener.
            final CNSMRProgramInfo programInfo = programList.get(position);
            if (programInfo == null) {
                return;
            }

            if (holder instanceof ProgramViewHolder) {
                final ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
                viewHolder.bindItem(programInfo);
                // The listener is set again on every bind, so a recycled holder opens the program
                // now at its position.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle extras = new Bundle();
                        extras.putString("PROGRAM_ID", programInfo.getProgramID());
                        Navigator.openDetail(context, "CLIP_PROGRAM_HOME", extras);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_channel_program, parent, false);
            return new ProgramViewHolder(view);
        }

        private class ProgramViewHolder extends RecyclerView.ViewHolder {

            private ImageView logo;

            public ProgramViewHolder(View itemView) {
                super(itemView);
                logo = itemView.findViewById(R.id.itemLogo);
            }

            public void bindItem(CNSMRProgramInfo programInfo) {
                // Tablets load the "480" image through loadResized with extra size arguments;
                // phones load the "360" image. Both calls pass the same placeholder argument.
                if (DeviceUtils.isTablet(context)) {
                    ImageLoader.loadResized(context, programInfo.getProgramThumbIMG(), "480", logo, 2131231205, 216, 122);
                } else {
                    ImageLoader.load(context, programInfo.getProgramThumbIMG(), "360", logo, 2131231205);
                }
            }
        }
    }
}
