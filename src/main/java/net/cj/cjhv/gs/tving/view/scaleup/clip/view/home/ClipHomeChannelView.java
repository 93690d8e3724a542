/*
 * Shows a horizontal row of channel logos, one for each ChannelType constant, in declaration
 * order. The list is fixed when the adapter is created and is not loaded from the network. Tapping
 * a logo opens the CLIP_CHANNEL_HOME detail screen with that channel's code under CP_ID.
 * ChannelSpacing sets the margins between logos and is static so ClipHomeLatestView can reuse it.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.home;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ChannelType;
public class ClipHomeChannelView extends LinearLayout implements AdBannerListener {
    private ChannelAdapter adapter;
    private RecyclerView programList;

    public ClipHomeChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ClipHomeChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {

        // Passing this view as the root attaches the layout to it, so programList is found among
        // its children.
        View view = LinearLayout.inflate(getContext(), R.layout.scaleup_layout_clip_home_channel, this);
        ViewUtils.applyScale(view);

        adapter = new ChannelAdapter();

        programList = (RecyclerView) findViewById(R.id.programList);
        // Logos scroll sideways in constant order.
        programList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        programList.addItemDecoration(new ChannelSpacing());

        programList.setAdapter(adapter);
    }

    public void reloadData(boolean isSetHistory) {
        if(programList != null && adapter !=null) {
            // Detaching and reattaching the same adapter makes the list drop its logo views and
            // bind them again. The channel list stays the same.
            programList.setAdapter(null);
            programList.setAdapter(adapter);
        }
    }

    public void onRelease() {
    }

    private class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {

        /**
         * Built once from ChannelType.values(); Arrays.asList gives a fixed-size list that is
         * never null.
         */
        private List<ChannelType> channels = Arrays.asList(ChannelType.values());

        @Override
        public int getItemCount() {
            return this.channels != null ? this.channels.size() : 0;
        }

        @Override
        public void onBindViewHolder(ChannelHolder holder, int position) {

            final ChannelType channel = channels.get(position);

            if (channel == null) {
                return;
            }

            holder.bindChannel(channel);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    // The detail screen receives the channel's code as CP_ID; the channel is
                    // captured as final for the listener.
                    extras.putString("CP_ID", channel.code);
                    Navigator.openDetail(getContext(), "CLIP_CHANNEL_HOME", extras);
                }
            });
        }

        @Override
        public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_channel, parent, false);
            ViewUtils.applyScale(view);
            return new ChannelHolder(view);
        }

        class ChannelHolder extends RecyclerView.ViewHolder {

            private ImageView logoView;

            ChannelHolder(final View itemView) {
                super(itemView);

                logoView = (ImageView) itemView.findViewById(R.id.itemLogo);
            }

            void bindChannel(final ChannelType channel) {
                // Each ChannelType carries its own logo drawable, so binding sets only the image.
                logoView.setImageResource(channel.logoResource);
            }
        }
    }

    /**
     * Adds 16 dp before the first logo, 8 dp after each logo and 16 dp after the last. Static and
     * stateless, so ClipHomeLatestView adds an instance of it to its own list.
     */
    public static class ChannelSpacing extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            // A view without an adapter position gives -1, so it gets the 8 dp gap unless the
            // adapter is empty.
            int position = parent.getChildAdapterPosition(view);

            // A String tag under the list's own id that contains "setAutoLayout" scales the
            // margins. A "1" in it picks layout ratio 1, otherwise a "2" picks ratio 2, otherwise
            // the factor stays 1.
            Object paramsObj = parent.getTag(parent.getId());
            if (paramsObj != null && paramsObj instanceof String) {
                String params = (String) paramsObj;
                if (params.contains("setAutoLayout")) {

                    float widthRatio = 1f;

                    if (params.contains(String.valueOf(1))) {
                        widthRatio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
                    } else if (params.contains(String.valueOf(2))) {
                        widthRatio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);
                    }


                    // The first branch wins, so with a single logo it gets 16 dp left and 8 dp
                    // right. With a factor of 2, the middle gaps become the pixel value of 8 dp
                    // doubled.
                    if (position == 0) {
                        outRect.left = (int) (ViewUtils.dpToPx(view.getContext(), 16.0f) * widthRatio);
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8.0f) * widthRatio);
                    } else if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 16.0f) * widthRatio);
                    } else {
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8.0f) * widthRatio);
                    }
                    return;
                }
            }

            // Without the tag the margins are used unscaled.
            if (position == 0) {
                outRect.left = (int) ViewUtils.dpToPx(view.getContext(), 16.0f);
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 8.0f);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 16.0f);
            } else {
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 8.0f);
            }
        }
    }

}
