/*
 * Shows the music home's theme section as a list of themes, each with its own horizontal row of
 * playlists. setData requests the exposure's app parameter through a new CmsContentPresenter.
 * onResult parses the reply into MusicThemeVo items and fills ThemeAdapter, appending when pageNo
 * is above 1 and replacing the items otherwise. Each ThemeViewHolder uses CollectionAdapter when
 * display_type is "COLLECTION" (in any case) and PlaylistAdapter otherwise, and it hides its row
 * when the theme has no playlist list. Tapping a playlist opens its detail screen, while tapping a
 * collection item fetches that playlist's first clip and opens the player with it; both run
 * MusicPlaylistFragment.open first.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicPlaylistVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicThemeVo;

import net.cj.cjhv.gs.tving.view.scaleup.common.ImageDownloader;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlaylistFragment;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
public class MusicHomeThemeView extends LinearLayout implements AdBannerListener, ResultCallback<String>, Activatable
{
	private Context context;
	private ThemeAdapter adapter;
	
	private RecyclerView themeList;
	
	/**
	 * Chooses between replace and append in onResult. It starts at 1, which means replace.
	 */
	private int pageNo = 1;
	/**
	 * Overwritten with parseTotalCount of the reply on each non-empty result.
	 */
	private int page;
	/**
	 * Cleared after each non-empty result; an empty or null result leaves it unchanged.
	 */
	private boolean loading;
	private ExposuresVo.Expose expose;
	/**
	 * Root of the history strings. Inner adapters that have no title field of their own resolve
	 * `title` to this String.
	 */
	private String title;
	
	public MusicHomeThemeView(Context context)
	{
		this(context, null);
	}

	public MusicHomeThemeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.context = context;
		initView();
	}
	
	private void initView()
	{
		// This view is the inflation root, so findViewById below searches the inflated children.
		inflate(context, R.layout.scaleup_layout_music_theme, this);
		
		title = "뮤직 홈";
		themeList = findViewById(R.id.themeList);
		
		adapter = new ThemeAdapter();
		themeList.setAdapter(adapter);
		
		// Stays hidden until a non-empty theme list arrives.
		setVisibility(View.GONE);
	}

	/** Asks for the themes that the music home's exposure names. */
	public void setData(ExposuresVo.Expose expose)
	{
		this.expose = expose;
		// The presenter is not kept, so each setData call builds a new one. expose must be
		// non-null because api_param_app is read directly.
		new CmsContentPresenter(context, this).request(expose.api_param_app);
	}

	@Override
	public void onLayoutModeChanged(boolean applied)
	{
		refresh(applied);
	}

	public void refresh(boolean inited)
	{
		if(themeList != null && adapter != null)
		{
			// Detaching the adapter and attaching it again makes the list rebind every theme row,
			// and each row then builds a new inner adapter.
			themeList.setAdapter(null);
			themeList.setAdapter(adapter);
		}
	}

	public void onClear() {}

	@SuppressLint("HandlerLeak")
	@Override
	public void onResult(int data, String t)
	{
		String url = t;
		
		CNJsonParser client = new CNJsonParser();
		// The same reply string is parsed twice: once as a MusicThemeVo list here, and once for a
		// total count inside the handler.
		client.parseResultListAsync(url, MusicThemeVo.class, new CNJsonParser.ResultHandler() {
			@Override
			public void onResult(Object val)
			{
				List<MusicThemeVo> dataList = (List<MusicThemeVo>)val;
				
				// A null or empty result changes nothing, so a view that was never filled stays
				// GONE.
				if(dataList != null && dataList.size() != 0)
				{
					setVisibility(View.VISIBLE);
					page = client.parseTotalCount(url);
					
					// Example: pageNo 1 replaces all themes with this reply; pageNo 2 would add
					// them after the existing ones.
					if(pageNo > 1)
						adapter.appendItems(dataList);
					else
						adapter.setItems(dataList);
					
					loading = false;
				}
			}
		});
	}
	
	private class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		/**
		 * Synchronized list that holds the themes shown as rows.
		 */
		private List<MusicThemeVo> items = Collections.synchronizedList(new ArrayList<MusicThemeVo>());
		
		@Override
		public int getItemCount()
		{
			return items.size();
		}
		
		/**
		 * New themes go to the end of the list and existing rows keep their positions.
		 */
		public void appendItems(List<MusicThemeVo> data)
		{
			items.addAll(data);
			notifyItemInserted(items.size());
		}
		
		public void setItems(List<MusicThemeVo> data)
		{
			items.clear();
			items.addAll(data);
			
			notifyDataSetChanged();
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			if(holder == null) return;
			
			// A null theme skips the bind, so a recycled row keeps its previous content.
			final MusicThemeVo theme = items.get(position);
			if(theme == null) return;

			if(holder instanceof ThemeViewHolder)
			{
				ThemeViewHolder vh = (ThemeViewHolder)holder;
				vh.bind(theme);
				// The listener is re-set on every bind so it captures this position's theme.
				// `title` here is the outer view's String, not the holder's TextView.
				vh.moreButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						Bundle args = new Bundle();
						// The full list screen gets TYPE 2, the theme's musicpan_id, and the
						// section title under MUSIC_HISTORY.
						args.putInt("TYPE", 2);
						args.putString("ID", theme.musicpan_id);
						args.putString("MUSIC_HISTORY", title);
						Navigator.openDetail(context, "MUSIC_ALLLIST", args);
					}
				});
			}
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_layout_music_theme_list, parent, false);
			ViewUtils.applyScale(rootView);
			return new ThemeViewHolder(rootView);
		}
		
		private class ThemeViewHolder extends RecyclerView.ViewHolder
		{
			private TextView title;
			private LinearLayout moreButton;
			private RecyclerView recyclerView;
			/**
			 * Each bind replaces one of these two with a new adapter, so they hold only the
			 * adapter attached last.
			 */
			private PlaylistAdapter playlistAdapter;
			private CollectionAdapter collectionAdapter;
			
			public ThemeViewHolder(View itemView)
			{
				super(itemView);
				
				title = (TextView)itemView.findViewById(R.id.txt_title);
				moreButton = itemView.findViewById(R.id.layoutMoveDetailButton);
				recyclerView = (RecyclerView) itemView.findViewById(R.id.contentList);
				// The layout manager and decoration are set once for each holder, in its
				// constructor, so rebinding a recycled row never stacks extra decorations.
				LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
				recyclerView.setLayoutManager(lm);
				recyclerView.addItemDecoration(new SpacingDecoration());
			}
			
			public void bind(MusicThemeVo data)
			{
				itemView.setVisibility(VISIBLE);
				title.setText(data.musicpan_nm);
				// 3개 초과일 때 더보기 버튼
				if (expose != null && "y".equalsIgnoreCase(expose.more_type_app) && data.playlist_list != null && data.playlist_list.size() > 3) {
					// Example: with more_type_app "Y", a theme with 4 playlists shows the button,
					// while one with 3 playlists hides it.
					moreButton.setVisibility(View.VISIBLE);
				} else {
					moreButton.setVisibility(View.GONE);
				}

				// "collection" and "Collection" also match. A null or empty display_type falls
				// through to the playlist branch.
				if (!TextUtils.isEmpty(data.display_type) && data.display_type.equalsIgnoreCase("COLLECTION")) {
					collectionAdapter = new CollectionAdapter();
					// The inner list is cleared as soon as the new, still empty adapter is
					// attached, before setTheme fills it.
					recyclerView.setAdapter(collectionAdapter);
					if (data.playlist_list != null) {
						collectionAdapter.setTheme(data);
					} else {
						// A hidden row is made visible again at the start of bind when it is
						// recycled.
						itemView.setVisibility(GONE);
					}
				} else {
					playlistAdapter = new PlaylistAdapter();
					recyclerView.setAdapter(playlistAdapter);
					if (data.playlist_list != null) {
						playlistAdapter.setTheme(data);
					} else {
						itemView.setVisibility(GONE);
					}
				}
			}
		}
	}

	/**
	 * The Playlist adapter.
	 */
	private class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		/**
		 * Kept so the history path can add the theme's name after the section title.
		 */
		private MusicThemeVo theme = null;
		private List<MusicThemeVo.PlayList> playlists = Collections.synchronizedList(new ArrayList<MusicThemeVo.PlayList>());

		@Override
		public int getItemCount()
		{
			return playlists.size();
		}

		public void setTheme(MusicThemeVo item)
		{
			theme = item;

			playlists.clear();
			// item.playlist_list must be non-null; ThemeViewHolder.bind checks this before calling
			// setTheme.
			playlists.addAll(item.playlist_list);

			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			if(holder == null) return;

			final MusicThemeVo.PlayList playlist = playlists.get(position);
			if(playlist == null) return;

			if(holder instanceof PlaylistViewHolder)
			{
				PlaylistViewHolder vh = (PlaylistViewHolder)holder;
				vh.bind(playlist);
				vh.itemView.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						MusicPlaylistFragment.open(context, new MusicPlaylistFragment.ActionCallback()
						{
							public void onComplete()
							{
								Bundle args = new Bundle();
								// Example: with title "Home" and musicpan_nm "Chill", HISTORY_PATH
								// is "Home > Chill". An empty name gives "Home", and a null theme
								// gives "".
								args.putInt("TYPE", 2);
								args.putString("ID", playlist.playlist_id);
								args.putString("HISTORY_PATH", theme != null ? (! TextUtils.isEmpty(theme.musicpan_nm) ? (title + " > " + theme.musicpan_nm) : title) : "");
								Navigator.openDetail(context, "MUSIC_PLAYLIST", args);
							}
						});
					}
				});
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_music_common_3, parent, false);
			ViewUtils.applyScale(rootView);
			return new PlaylistViewHolder(rootView);
		}

		private class PlaylistViewHolder extends RecyclerView.ViewHolder
		{
			private ImageView image;
			private TextView count, title;

			public PlaylistViewHolder(View itemView)
			{
				super(itemView);

				image = (ImageView)itemView.findViewById(R.id.itemImage);
				count = (TextView)itemView.findViewById(R.id.itemCount);
				title = (TextView)itemView.findViewById(R.id.itemTitle);
			}

			public void bind(MusicThemeVo.PlayList data)
			{
				String size = "";
				// The size argument is "0" when the path contains "images.example", and "720"
				// otherwise, including when the path is null.
				if (data.img_path != null && data.img_path.contains("images.example")) {
					size = "0";
				} else {
					size = "720";
				}
				if ("Y".equalsIgnoreCase(data.img_auto_yn)) { // 자동일경우
					// The filename is the last path segment: "a/b/c.jpg" gives "c.jpg". A path
					// with no slash is used whole, because lastIndexOf returns -1 and adding 1
					// gives index 0. A null path gives an empty filename.
					String filename = "";
					if (data.img_path != null) {
						filename = data.img_path.substring(data.img_path.lastIndexOf("/") + 1);
					}
					File imageFile = ImageDownloader.getCachedFile(context, filename);
					// A cached file is loaded from disk. Otherwise the image is loaded from
					// img_path, with an ImageDownloader for this filename as the load listener.
					if (imageFile != null && imageFile.exists()) {
						ImageLoader.loadFile(context, imageFile.getAbsolutePath(), image, R.drawable.empty_square);
					} else {
						ImageDownloader imageListener = new ImageDownloader(context, true, filename);
						ImageLoader.load(context, data.img_path, size, image, R.drawable.empty_square, imageListener);
					}

				} else {
					ImageLoader.load(context, data.img_path, size, image, R.drawable.empty_square);
				}
				// clip_count is shown as its decimal text.
				count.setText(String.valueOf(data.clip_count));
				title.setText(data.playlist_nm);
			}
		}
	}

	/**
	 * The Collection adapter.
	 */
	private class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		/**
		 * Kept for the HISTORY_PATH built when the player opens.
		 */
		private MusicThemeVo theme = null;
		private List<MusicThemeVo.PlayList> playlists = Collections.synchronizedList(new ArrayList<MusicThemeVo.PlayList>());

		@Override
		public int getItemCount()
		{
			return playlists.size();
		}

		public void setTheme(MusicThemeVo item)
		{
			theme = item;

			playlists.clear();
			playlists.addAll(item.playlist_list);

			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			if(holder == null) return;

			final MusicThemeVo.PlayList playlist = playlists.get(position);
			if(playlist == null) return;

			if(holder instanceof CollectionViewHolder)
			{
				CollectionViewHolder vh = (CollectionViewHolder)holder;
				vh.bind(playlist);
				vh.itemView.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						MusicPlaylistFragment.open(view.getContext(), new MusicPlaylistFragment.ActionCallback()
						{
							public void onComplete()
							{
								// Returns early when the playlist id is empty, so no request is
								// made.
								if(playlist == null || TextUtils.isEmpty(playlist.playlist_id)) return;
								// 리스트를 받아와서 첫번째 클립 플레이
								CmsContentPresenter presenter = new CmsContentPresenter(getContext(), new ResultCallback<String>()
								{
									@Override
									public void onResult(int data, final String val)
									{
										CNJsonParser client = new CNJsonParser();
										// The reply is parsed as a single MusicPlaylistVo, not as
										// a list.
										client.parseResultAsync(val, MusicPlaylistVo.class, new CNJsonParser.ResultHandler() {
											@Override
											public void onResult(Object val2)
											{
												MusicPlaylistVo playlist2 = (MusicPlaylistVo)val2;
												// A null playlist or an empty clip_list ends the tap
												// without opening anything.
												if(playlist2 != null)
												{
													if(playlist2.clip_list != null && playlist2.clip_list.size() > 0)
													{
														Bundle args = new Bundle();
														args.putString("TYPE", ContentType.MUSIC.name());
														// The first returned clip supplies CODE and CLIP_ID,
														// and PLAY_LIST_ID comes from the tapped playlist.
														args.putString("CODE", playlist2.clip_list.get(0).pick_clip_id);
														args.putString("CLIP_ID", playlist2.clip_list.get(0).pick_clip_id);
														args.putString("PLAY_LIST_ID", playlist.playlist_id);
														args.putBoolean("SHUFFLE", false);
														args.putString("HISTORY_PATH", theme != null ? (! TextUtils.isEmpty(theme.musicpan_nm) ? (title + " > " + theme.musicpan_nm) : title) : "");
														Navigator.openPlayer(context, args);
													}
												}
											}
										});
									}
								});
								// Requests the playlist by id (its first clip); the reply is
								// parsed above.
								presenter.requestPlaylistClips(0, 1, 1, playlist.playlist_id);
							}
						});
					}
				});
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_music_genre_collection, parent, false);
			ViewUtils.applyScale(rootView);
			return new CollectionViewHolder(rootView);
		}

		private class CollectionViewHolder extends RecyclerView.ViewHolder
		{
			private ImageView image;
			private TextView count, title;

			public CollectionViewHolder(View itemView)
			{
				super(itemView);

				image = (ImageView)itemView.findViewById(R.id.itemImage);
				count = (TextView)itemView.findViewById(R.id.itemCount);
				title = (TextView)itemView.findViewById(R.id.itemTitle);
			}

			public void bind(MusicThemeVo.PlayList data)
			{
				String size = "";
				// The size argument follows the same rule as PlaylistViewHolder; the placeholder
				// is empty_thumnail. This holder has no cached-file path.
				if (data.img_path != null && data.img_path.contains("images.example")) {
					size = "0";
				} else {
					size = "720";
				}
				ImageLoader.load(context, data.img_path, size, image, R.drawable.empty_thumnail);
				count.setText(String.valueOf(data.clip_count));
				title.setText(data.playlist_nm);
			}
		}
	}

	/**
	 * Used by every theme row's inner list, and it reads the tag of that inner RecyclerView. It
	 * sets 16dp at the outer edges and 8dp between items, each multiplied by the layout ratio when
	 * the tag contains "setAutoLayout".
	 */
	public class SpacingDecoration extends RecyclerView.ItemDecoration
	{
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
		{
			int position = parent.getChildAdapterPosition(view);

			Object parentTag = parent.getTag(parent.getId());
			if(parentTag != null && parentTag instanceof String && ((String) parentTag).contains("setAutoLayout"))
			{
				float ratio = 1f;
				// "1" is checked before "2", so a tag containing both uses ratio 1. A tag with
				// neither digit keeps the ratio at 1.
				if(((String) parentTag).contains(String.valueOf(1)))
					ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
				else if(((String) parentTag).contains(String.valueOf(2)))
					ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);

				// Example: with ratio 2, the first item's left offset is dpToPx(16) × 2, truncated
				// to an int. A single-item list takes only this first branch.
				if(position == 0)
				{
					outRect.left = (int)(ViewUtils.dpToPx(view.getContext(), 16f) * ratio);
					outRect.right = (int)(ViewUtils.dpToPx(view.getContext(), 8f) * ratio);
				} else if(position == parent.getAdapter().getItemCount() - 1)
				{
					outRect.right = (int)(ViewUtils.dpToPx(view.getContext(), 16f) * ratio);
				} else
				{
					outRect.right = (int)(ViewUtils.dpToPx(view.getContext(), 8f) * ratio);
				}
			} else
			{
				if(position == 0)
				{
					outRect.left = (int)ViewUtils.dpToPx(view.getContext(), 16f);
					outRect.right = (int)ViewUtils.dpToPx(view.getContext(), 8f);
				} else if(position == parent.getAdapter().getItemCount() - 1)
				{
					outRect.right = (int)ViewUtils.dpToPx(view.getContext(), 16f);
				} else
				{
					outRect.right = (int)ViewUtils.dpToPx(view.getContext(), 8f);
				}
			}
		}
	}
}
