/*
 * Lists a fixed set of channels taken from the ChannelType enum rather than from a network
 * response. bindViews attaches the adapter and then calls onResult with null data, which fills the
 * rows in enum order and ends the refresh. Each row shows the channel name and loads that
 * channel's programs into its embedded view. Its move-home label opens the channel home with the
 * channel code as CP_ID.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.ClipChannelProgramView;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * 클립 > 채널
 */
public class ClipChannelFragment extends BaseSubSectionFragment implements ResultCallback<String>{

	private RecyclerView channelListView;
	private ChannelListAdapter adapter;

	private final int sectionIndex = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.scaleup_fragment_clip_channel, container, false);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		channelListView = (RecyclerView) view.findViewById(R.id.channelList);
		adapter = new ChannelListAdapter();
		channelListView.setAdapter(adapter);

		// Null data is the only input that fills the list, so this call gives the initial rows;
		// the type is ignored.
		onResult(1, null);
	}

	@Override
	public void onResult(int type, String data) {
		// Non-null data leaves the rows as they are; the refresh is still finished below.
		if(data == null) {
			List<ChannelType> channels = new ArrayList<>();
			// Rows follow the enum's declaration order.
			for (ChannelType channel: ChannelType.values()) {
				channels.add(channel);
			}
			adapter.replaceItems(channels);
		}
		// Runs on every call, with or without data.
		finishRefresh();
	}

	@Override
	public void onLayoutModeChanged(boolean isGridMode) {
		// Reattaching the adapter makes the list rebuild its rows for the new layout mode.
		if(channelListView != null && adapter != null) {
			channelListView.setAdapter(null);
			channelListView.setAdapter(adapter);
		}
	}

	@Override
	protected SectionType getSection() {
		return null;
	}

	private class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private List<ChannelType> channels = Collections.synchronizedList(new ArrayList<ChannelType>());

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.scaleup_item_clip_channel_list, parent, false);
			ViewUtils.applyScale(view);

			return new ChannelViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			if(holder == null) return;

			final ChannelType channel = channels.get(position);
			if(channel == null) return;

			if(holder instanceof ChannelViewHolder) {
				final ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
				viewHolder.bind(channel);

				// Only the move-home label opens the channel home; the rest of the row has no
				// click listener here.
				viewHolder.moveHome.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("CP_ID", channel.code);
						Navigator.openDetail(getContext(), "CLIP_CHANNEL_HOME", bundle);
					}
				});
			}
		}

		@Override
		public int getItemCount() {
			return channels.size();
		}

		@SuppressWarnings("unchecked")
		public void replaceItems(List<ChannelType> items) {
			this.channels.clear();
			this.channels.addAll(items);
			notifyDataSetChanged();
		}

		private class ChannelViewHolder extends RecyclerView.ViewHolder {

			private TextView cpName;
			private TextView moveHome;
			private ClipChannelProgramView programsView;

			public ChannelViewHolder(View itemView) {
				super(itemView);

				cpName = (TextView) itemView.findViewById(R.id.itemCPName);
				moveHome = (TextView) itemView.findViewById(R.id.itemMoveHome);
				programsView = (ClipChannelProgramView) itemView.findViewById(R.id.itemPrograms);
			}

			public void bind(ChannelType channel) {
				cpName.setText(channel.displayName);
				// Programs are loaded on every bind, so a recycled row reloads for the channel it
				// now shows.
				programsView.loadPrograms(channel.code);
			}
		}
	}
}
