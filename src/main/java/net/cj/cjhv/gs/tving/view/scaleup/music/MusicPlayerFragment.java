/*
 * Shows the music player screen: a collapsible header with the current clip's title, artists,
 * program and add button, above a list of every clip MusicPlayerManager2 holds. The fragment
 * registers as a player listener when its view is created, removes itself when the view is
 * destroyed, and asks the manager to load the playlist named in its arguments. Player events then
 * drive rebinding of the header, the list and the playing animation, while header collapse is
 * turned into a 0 to 100 progress value sent to the manager. Add-button taps go out through a
 * presenter, and the reply arrives in onItemEvent.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BasePlayerFragment;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.player.MusicPlayerControlToolbar;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicClipInfoVo;

/**
 * 스케일업 음악 플레이어
 */
public class MusicPlayerFragment extends BasePlayerFragment implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, ResultCallback, MusicPlayerManager2.MusicPlayerListener {

	/**
	 * The test is strictly greater, so with 20 clips the list stays shown on event 11 and with 21
	 * it is hidden.
	 */
	private final int hideListCount = 20; // 플레이리스트가 이 개수보다 많으면 리스트를 숨김

	private AppBarLayout appBarLayout = null;
	private RecyclerView playListView = null;
	private PlayListAdapter playListAdapter = null;
	private MusicPlayerControlToolbar controlToolbar = null;
	private TextView titleText = null;
	private TextView artistText = null;
	private TextView programText = null;

	private ImageView addButton = null;
	private ImageView upDownButton = null;

	/**
	 * Written only by the offset callbacks and read by toggleAppBar to pick a direction; starts
	 * false to match an expanded header.
	 */
	private boolean isCollapsed = false;
	private CmsContentPresenter fanRequester = null;
	private CNJsonParser fanChecker = null;

	/**
	 * Points at the playing animation view of the row last bound as the current clip; stays null
	 * until such a row is bound, and event 6 does nothing while it is null.
	 */
	private LottieAnimationView playingAnimation = null;

	public MusicPlayerFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.scaleup_fragment_music_player, container, false);
		ViewUtils.applyScale(root);

		initViews(root);

		// Runs after initViews because registerPlayerListener attaches the toolbar only when
		// controlToolbar has already been found.
		registerPlayerListener();

		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Pairs with the registration in onCreateView, so the manager stops calling into views
		// that are gone.
		unregisterPlayerListener();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Runs after onCreateView, so views and the listener are in place when the manager is
		// asked to load.
		readArguments();
	}

	/**
	 * 뷰 초기화
	 */
	private void initViews(View root) {
		playListAdapter = new PlayListAdapter();
		playListView = (RecyclerView) root.findViewById(R.id.play_list);
		playListView.setLayoutManager(new LinearLayoutManager(getContext()));
		playListView.setHasFixedSize(true);
		playListView.setAdapter(playListAdapter);

		appBarLayout = (AppBarLayout) root.findViewById(R.id.layout_app_bar);
		appBarLayout.addOnOffsetChangedListener(this);

		controlToolbar = (MusicPlayerControlToolbar) root.findViewById(R.id.layout_control);

		titleText = (TextView) root.findViewById(R.id.text_title);
		artistText = (TextView) root.findViewById(R.id.text_artist);
		programText = (TextView) root.findViewById(R.id.text_program);

		addButton = (ImageView) root.findViewById(R.id.button_add);
		addButton.setOnClickListener(this);

		upDownButton = (ImageView) root.findViewById(R.id.button_up_down);
		// The listener sits on the surrounding layout, which is why onClick matches
		// layout_up_down; upDownButton itself only changes its image.
		root.findViewById(R.id.layout_up_down).setOnClickListener(this);
	}

	/**
	 * 플레이어 리스너 등록 및 컨트롤 툴바 연결
	 */
	private void registerPlayerListener() {
		// The class name keys both the manager listener and the toolbar, and removal uses the same
		// name, so both calls must keep using it.
		MusicPlayerManager2.getInstance().addListener(getClass().getName(), this);
		if(controlToolbar != null) {
			controlToolbar.attach(getClass().getName(), false);
		}
	}

	/**
	 * 플레이어 리스너 해제 및 컨트롤 툴바 분리
	 */
	private void unregisterPlayerListener() {
		MusicPlayerManager2.getInstance().removeListener(getClass().getName());
		if(controlToolbar != null) {
			controlToolbar.detach();
		}
	}

	/**
	 * 제목, 회차 포맷 생성
	 */
	private String formatTitle(String title, int episode) {
		// (\"Song\", 3) gives \"Song 3화\", (\"Song\", 0) gives \"Song\", and an empty or null
		// title gives an empty string whatever the episode.
		StringBuilder builder = new StringBuilder();

		if (!TextUtils.isEmpty(title)) {
			builder.append(title);
			if (episode > 0) {
				builder.append(" ");
				builder.append(episode);
				builder.append("화");
			}
		}

		return builder.toString();
	}

	/**
	 * 아티스트 목록 텍스트 포맷 생성
	 */
	private String formatArtists(String[] artists, String prefix) {
		// ([\"A\",\"B\"], null) gives \"A, B\" and ([\"A\",\"B\"], \"feat\") gives \"feat A, B\";
		// a null or empty array gives an empty string and drops the prefix too.
		StringBuilder builder = new StringBuilder();

		if (artists != null && artists.length > 0) {

			if (!TextUtils.isEmpty(prefix)) {
				builder.append(prefix);
				builder.append(" ");
			}

			int i = 0;
			int size = artists.length;
			for (String artist : artists) {
				builder.append(artist);
				// The pre-increment counts names already written, so no separator follows the last
				// one.
				if (++i < size) {
					builder.append(", ");
				}
			}
		}

		return builder.toString();
	}

	/**
	 * 전달받은 인자 적용
	 */
	private void readArguments() {
		Bundle arguments = getArguments();
		if (arguments != null) {

			String contentId = arguments.getString("PLAY_LIST_ID");
			String clipId = arguments.getString("CLIP_ID");
			// Shuffle defaults to false when the key is missing; the two ids are passed on as
			// read, null included.
			boolean shuffle = arguments.getBoolean("SHUFFLE", false);
			MusicPlayerManager2.getInstance().load(getContext(), contentId, clipId, shuffle);
		}
	}

	/**
	 * 클립 정보로 뷰 설정
	 */
	private void bindClipInfo(MusicClipInfoVo clipInfo) {
		if (clipInfo != null) {
			// The song title takes song_nm_prefix as its episode number and the program name takes
			// frequency, both through formatTitle.
			titleText.setText(formatTitle(clipInfo.song_nm, clipInfo.song_nm_prefix));
			artistText.setText(formatArtists(clipInfo.artist_nm, null));
			programText.setText(formatTitle(clipInfo.pgm_nm, clipInfo.frequency));
			// Selected only for fan_yn equal to Y in any letter case; any other value, null
			// included, leaves it unselected.
			addButton.setSelected("Y".equalsIgnoreCase(clipInfo.fan_yn));
		}
	}

	@Override
	public void onLayoutModeChanged(boolean isTablet) {
		// Setting the adapter to null and back makes RecyclerView drop its rows and bind them
		// again after the rescale.
		ViewUtils.applyScale(getView());

		if (playListView != null && playListAdapter != null) {
			playListView.setAdapter(null);
			playListView.setAdapter(playListAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_add:
				requestFanChange(MusicPlayerManager2.getInstance().getCurrentIndex());
				break;
			case R.id.layout_up_down:
				toggleAppBar();
				break;
		}
	}

	/**
	 * 리스트를 상단으로 스크롤
	 */
	private void scrollListToTop() {
		if (playListAdapter != null) {
			// Rebinds every row before scrolling so the current-row highlight is up to date.
			playListAdapter.notifyDataSetChanged();
		}

		playListView.smoothScrollToPosition(0);
	}

	/**
	 * 현재 클립 변경
	 */
	private void onCurrentClipChanged() {
		MusicClipInfoVo clipInfo = MusicPlayerManager2.getInstance().getCurrentClip();
		if (clipInfo != null) {
			bindClipInfo(clipInfo);
			updateActivityTitle(clipInfo);

			if (playListAdapter != null) {
				playListAdapter.notifyDataSetChanged();
			}

			// Scrolls to the current clip's position only after the rows have been rebound.
			playListView.smoothScrollToPosition(MusicPlayerManager2.getInstance().getCurrentIndex());
		}
	}

	/**
	 * 액티비티 제목 변경
	 */
	private void updateActivityTitle(MusicClipInfoVo clipInfo) {
		// Only a MainActivity host gets the title; any other host, or none, is skipped.
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).setMusicTitle(formatTitle(clipInfo.song_nm, clipInfo.song_nm_prefix), formatArtists(clipInfo.artist_nm, null));
		}
	}

	/**
	 * App Bar 접기/펼치기
	 */
	private void toggleAppBar() {
		// Expanding also jumps the list to its first row so the header and the top of the list
		// show together; collapsing leaves the list where it is.
		if (isCollapsed) {
			appBarLayout.setExpanded(true);
			playListView.scrollToPosition(0);
		} else {
			appBarLayout.setExpanded(false);
		}
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// The offset is 0 when fully expanded and negative while collapsing; a magnitude reaching
		// the total scroll range counts as collapsed.
		if (verticalOffset == 0) {
			onAppBarExpanded();
		} else {
			int abs = Math.abs(verticalOffset);
			int range = appBarLayout.getTotalScrollRange();
			if (abs >= range) {
				onAppBarCollapsed();
			} else {
				// Reached only with 0 < abs < range, so range is positive and the division in
				// reportScrollProgress cannot be by zero.
				reportScrollProgress(abs, range);
			}
		}
	}

	/**
	 * App Bar 가 완전히 접혔을 때
	 */
	private void onAppBarCollapsed() {
		isCollapsed = true;
		upDownButton.setImageResource(R.drawable.sc_btn_program_open);
		// Pinned at 100 so the fully collapsed end is reported exactly rather than the last
		// partial value.
		MusicPlayerManager2.getInstance().setProgress(100);
	}

	/**
	 * App Bar 가 펼쳐 졌을 떄
	 */
	private void onAppBarExpanded() {
		isCollapsed = false;
		upDownButton.setImageResource(R.drawable.sc_btn_program_close);
		MusicPlayerManager2.getInstance().setProgress(0);
	}

	/**
	 * App Bar 스크롤 상태 갱신
	 */
	private void reportScrollProgress(int offset, int range) {
		// progress 값은
		// 0 이면 펼쳐진 상태
		// 100 은 접힌 상태
		// 50 은 반만 접힌 상태
		// 가 된다.

		int progress = (offset * 100) / range;
		// Integer division rounds down: offset 30 of range 120 gives 25 and 119 of 120 gives 99,
		// so 100 comes only from onAppBarCollapsed.
		MusicPlayerManager2.getInstance().setProgress(progress);
	}

	/**
	 * 곡 추가/삭제 토글
	 */
	private void requestFanChange(int index) {
		MusicPlayerManager2 manager = MusicPlayerManager2.getInstance();
		// An empty playlist sends nothing; otherwise the item at index and its clip info must both
		// exist.
		if (manager.getCount() > 0) {
			MusicPlayerManager2.PlayListItem playListItem = manager.getItem(index);
			if (playListItem != null && playListItem.clipInfo != null) {

				if (fanRequester == null) {
					// The fragment is passed as the ResultCallback, so the reply arrives in
					// onItemEvent.
					fanRequester = new CmsContentPresenter(getContext(), this);
				}

				// Chosen by the clip's current flag: Y asks for removal, anything else for
				// addition; the flag itself changes only after a successful reply.
				if ("Y".equalsIgnoreCase(playListItem.clipInfo.fan_yn)) {
					fanRequester.requestRemoveFan(playListItem.contentId, "V", playListItem.clipInfo.pick_clip_id);
				} else {
					fanRequester.requestAddFan(playListItem.contentId, "V", playListItem.clipInfo.pick_clip_id);
				}
			}
		}
	}

	@Override
	public void onItemEvent(int index, Object object) {
		applyFanChange(index, (String) object);
	}

	/**
	 * 곡 추가/삭제 처리
	 */
	public void applyFanChange(int index, String response) {

		if (fanChecker == null) {
			fanChecker = new CNJsonParser();
		}

		// The response counts as a success only when both parser checks pass on it.
		boolean requested = fanChecker.checkAddable(response) && fanChecker.checkRemovable(response);

		// A negative index returns quietly, with no toast, even though the response was already
		// checked.
		if (index < 0) {
			return;
		}

		// The index is matched against item contentId values, not list positions.
		int playListIndex = findPlayListIndex(index);
		if (playListIndex < 0) {
			return;
		}

		MusicPlayerManager2 manager = MusicPlayerManager2.getInstance();
		MusicPlayerManager2.PlayListItem playListItem = manager.getItems().get(playListIndex);

		if (requested) {
			if ("Y".equalsIgnoreCase(playListItem.clipInfo.fan_yn)) {
				playListItem.clipInfo.fan_yn = "N";
				Toast.makeText(getContext(), R.string.scaleup_music_player_remove_my_music, Toast.LENGTH_SHORT).show();
			} else {
				playListItem.clipInfo.fan_yn = "Y";
				Toast.makeText(getContext(), R.string.scaleup_music_player_add_my_music, Toast.LENGTH_SHORT).show();
			}

			// The header button is refreshed only when the changed item is the current clip; its
			// row is refreshed in any case.
			if (manager.getCurrentIndex() == playListIndex) {
				addButton.setSelected("Y".equalsIgnoreCase(playListItem.clipInfo.fan_yn));
			}

			if (playListAdapter != null) {
				playListAdapter.notifyItemChanged(playListIndex);
			}

			// 음원 목록 갱신
			MusicPlayerManager.getInstance().refresh();

		} else {
			// On failure the flag is left as it was, so Y means a removal failed and any other
			// value means an addition failed.
			if ("Y".equalsIgnoreCase(playListItem.clipInfo.fan_yn)) {
				Toast.makeText(getContext(), R.string.scaleup_music_player_remove_my_music_failed, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getContext(), R.string.scaleup_music_player_add_my_music_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 플레이 리스트 index 찾기
	 */
	private int findPlayListIndex(int contentId) {
		// Linear scan returning the first position whose item and clip info are non-null and whose
		// contentId equals the argument; -1 when none matches or the list is empty.
		int foundIndex = -1;

		MusicPlayerManager2 manager = MusicPlayerManager2.getInstance();
		int count = manager.getCount();
		if (count > 0) {
			List<MusicPlayerManager2.PlayListItem> items = manager.getItems();

			for (int i = 0; i < count; i++) {
				MusicPlayerManager2.PlayListItem playListItem = items.get(i);
				if (playListItem != null && playListItem.clipInfo != null && playListItem.contentId == contentId) {
					foundIndex = i;
					break;
				}
			}
		}

		return foundIndex;

	}

	@Override
	public void onPlayerEvent(int event, float value) {
		// Codes 1, 5 and 10 share one handler that rebinds the header and list for the current
		// clip; codes with no case are ignored.
		switch (event) {
			case 1:
			case 5:
			case 10:
				onCurrentClipChanged();
				break;

			case 4:
				scrollListToTop();
				break;

			case 6:
				// Acts on the current row's view kept from binding; while the manager is playing
				// e() is used, otherwise a value of exactly 1 chooses b().
				if (playingAnimation != null) {
					if (MusicPlayerManager2.getInstance().isPlaying()) {
						playingAnimation.e();
					} else {
						if (value == 1f) {
							playingAnimation.b();
						} else {
							playingAnimation.e();
						}
					}
				}
				break;

			case 11:
				if (MusicPlayerManager2.getInstance().getCount() > hideListCount) {
					if (playListView != null) {
						playListView.setVisibility(View.GONE);
					}
				}
				break;

			case 12:
				// Only a value of 0 brings the list back, and only when it is not already visible.
				if (value == 0f) {
					if (playListView != null && playListView.getVisibility() != View.VISIBLE) {
						playListView.setVisibility(View.VISIBLE);
					}
				}
				break;
		}
	}

	/**
	 * 플레이리스트의 아이템 클래스
	 */
	private class PlayListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private View rootView = null;
		private ImageView thumbnailImage = null;
		private View dimView = null;
		private LottieAnimationView playingAnimation = null;
		private TextView durationText = null;
		private TextView titleText = null;
		private TextView artistText = null;
		private TextView programText = null;
		private View addButton = null;

		/**
		 * Only the root layout and the add button get click listeners, and both are handled
		 * through the position stored in their tags.
		 */
		private PlayListItemHolder(View itemView) {
			super(itemView);

			rootView = itemView.findViewById(R.id.layout_root);
			rootView.setOnClickListener(this);

			thumbnailImage = (ImageView) itemView.findViewById(R.id.image_thumbnail);
			dimView = itemView.findViewById(R.id.view_dim);
			playingAnimation = (LottieAnimationView) itemView.findViewById(R.id.image_current_play);
			durationText = (TextView) itemView.findViewById(R.id.text_duration);
			titleText = (TextView) itemView.findViewById(R.id.text_title);
			artistText = (TextView) itemView.findViewById(R.id.text_artist);
			programText = (TextView) itemView.findViewById(R.id.text_program);
			addButton = itemView.findViewById(R.id.button_add);
			addButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.layout_root:
					playClip(v);
					break;
				case R.id.button_add:
					toggleFan(v);
					break;
			}
		}

		private void playClip(View v) {
			// The tag is the position set in onBindViewHolder; a row without a tag ignores the
			// click.
			Integer index = (Integer) v.getTag();
			if (index != null) {
				MusicPlayerManager2.getInstance().select(index, true);
			}
		}

		private void toggleFan(View v) {
			Integer index = (Integer) v.getTag();
			if (index != null) {
				// Uses the same request path as the header button, but for this row's position.
				requestFanChange(index);
			}
		}
	}

	/**
	 * 트랙 리스트 아답터 클래스
	 */
	private class PlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Each new row is scaled once when created; rebinding does not scale it again.
			View itemView = LayoutInflater.from(getContext()).inflate(R.layout.scaleup_item_music_player_play_list, parent, false);
			ViewUtils.applyScale(itemView);
			return new PlayListItemHolder(itemView);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			MusicPlayerManager2 manager = MusicPlayerManager2.getInstance();

			// Positions at or past the manager's count, or with no clip, are left as they are.
			if (manager != null && manager.getCount() > position) {
				MusicClipInfoVo clipInfo = manager.getClip(position);

				if (clipInfo != null) {
					PlayListItemHolder itemHolder = (PlayListItemHolder) holder;
					itemHolder.rootView.setTag(position);
					itemHolder.titleText.setText(formatTitle(clipInfo.song_nm, clipInfo.song_nm_prefix));
					itemHolder.artistText.setText(formatArtists(clipInfo.artist_nm, null));
					itemHolder.programText.setText(formatTitle(clipInfo.pgm_nm, clipInfo.frequency));
					itemHolder.durationText.setText(formatDuration(clipInfo.play_tm));
					itemHolder.addButton.setSelected("Y".equalsIgnoreCase(clipInfo.fan_yn));
					itemHolder.addButton.setTag(position);

					// The current clip's row shows the dim view and animation on a lighter
					// background, and its animation view becomes the fragment's playingAnimation;
					// other rows hide both.
					if (manager.getCurrentIndex() == position) {
						itemHolder.dimView.setVisibility(View.VISIBLE);
						itemHolder.playingAnimation.setVisibility(View.VISIBLE);
						itemHolder.rootView.setBackgroundColor(0xFF242424);
						playingAnimation = itemHolder.playingAnimation;
					} else {
						itemHolder.dimView.setVisibility(View.GONE);
						itemHolder.playingAnimation.setVisibility(View.GONE);
						itemHolder.rootView.setBackgroundColor(0xFF0A0A0A);
					}

					ImageLoader.load(getContext(), clipInfo.img_path, "480", itemHolder.thumbnailImage, R.drawable.empty_thumnail);
				}
			}
		}

		private String formatDuration(int duration) {
			// 185 seconds gives 3:05 and 59 gives 0:59; zero or a negative value gives 0:00.
			if (duration > 0) {
				int minute = duration / 60;
				int second = duration % 60;
				return String.format(Locale.KOREA, "%1$d:%2$02d", minute, second);
			} else {
				return "0:00";
			}
		}

		@Override
		public int getItemCount() {
			// The count is read from the manager on every call rather than kept in the adapter.
			return MusicPlayerManager2.getInstance().getCount();
		}
	}
}
