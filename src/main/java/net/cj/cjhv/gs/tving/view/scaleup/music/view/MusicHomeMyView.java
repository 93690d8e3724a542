/*
 * Shows a horizontal row of music clips on the music home, and keeps the row hidden until a
 * content request returns at least one clip. setData stores the exposure, builds a
 * CmsContentPresenter with this view as its callback, and requests the exposure's app parameter.
 * onResult hands the reply to CNJsonParser; its handler fills ClipAdapter and shows or hides the
 * row and its more button. A MusicPlayerManager listener repeats the same request whenever the
 * player reports a change, so the row reloads after playback changes. Tapping a clip or the more
 * button runs MusicPlaylistFragment.open first and navigates only in its onComplete callback.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicClipInfoVo;

import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlayerManager;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlaylistFragment;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
public class MusicHomeMyView extends LinearLayout implements ResultCallback<String>, AdBannerListener, Activatable
{
	/**
	 * Kept from the constructor and used for inflation, the presenter and navigation.
	 */
	private Context context;
	/**
	 * Created in setData and null until then; the player listener checks it before requesting
	 * again.
	 */
	private CmsContentPresenter presenter;
	private ClipAdapter adapter;
	private LinearLayout moreButton;
	private RecyclerView recyclerView;
	
	private String historyPath; // 히스토리 세팅 정보
	/**
	 * Set by setData. Its api_param_app is the request parameter and its more_type_app decides
	 * whether the more button shows.
	 */
	private ExposuresVo.Expose expose;
	
	public MusicHomeMyView(Context context)
	{
		this(context, null);
	}

	/**
	 * Both constructors end here, and initView runs during construction, so the view is built and
	 * hidden before any data arrives.
	 */
	public MusicHomeMyView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.context = context;
		initView();
	}

	private void initView()
	{
		// This view is the inflation root, so the findViewById calls below search the inflated
		// children.
		View rootView = inflate(context, R.layout.scaleup_layout_my_music_list, this);
		ViewUtils.applyScale(rootView);
		
		TextView title = (TextView) findViewById(R.id.txt_title);
		
		moreButton = findViewById(R.id.layoutMoveDetailButton);
		moreButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// historyPath is read when onComplete runs, not when the listener is built, so a
				// later change to it is still passed on. The detail screen gets TYPE 1 with an
				// empty ID.
				MusicPlaylistFragment.open(context, new MusicPlaylistFragment.ActionCallback()
				{
					public void onComplete()
					{
						Bundle args = new Bundle();
						args.putInt("TYPE", 1);
						args.putString("ID", "");
						args.putString("HISTORY_PATH", historyPath);
						Navigator.openDetail(context, "MUSIC_PLAYLIST", args);
					}
				});
			}
		});
		
		recyclerView = findViewById(R.id.contentList);
		LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(lm);
		// SpacingDecoration sets the edge margins and the gaps between clips.
		recyclerView.addItemDecoration(new SpacingDecoration());
		
		adapter = new ClipAdapter();
		recyclerView.setAdapter(adapter);
		
		// Registered once for each view instance, at construction; the anonymous listener reads
		// this view's presenter and expose fields.
		MusicPlayerManager.getInstance().addListener(new MusicPlayerManager.PlayerListener()
		{
			public void onChanged()
			{
				// Uses presenter and expose, which setData assigns; a change before setData is
				// skipped.
				if(presenter == null || expose == null) return;
				presenter.request(expose.api_param_app);
			}
		});
		
		// Stays hidden until onResult receives a non-empty list.
		setVisibility(View.GONE);
	}

	/** Asks for the clips that the music home's exposure names. */
	public void setData(ExposuresVo.Expose expose)
	{
		// expose must be non-null because api_param_app is read directly; each call replaces the
		// presenter, and the player listener then uses the new one.
		this.expose = expose;
		presenter = new CmsContentPresenter(context, this);
		presenter.request(expose.api_param_app);
	}

	@Override
	public void onLayoutModeChanged(boolean applied)
	{
		// A layout-mode change is handled entirely by refresh.
		refresh(applied);
	}

	public void refresh(boolean inited)
	{
		// Scaling is applied again before the adapter is re-attached. Detaching the adapter and
		// attaching it again makes the RecyclerView recreate its item views with the new scale.
		ViewUtils.applyScale(this);
		
		if(recyclerView != null && adapter != null)
		{
			recyclerView.setAdapter(null);
			recyclerView.setAdapter(adapter);
		}
	}

	public void onClear()
	{
		
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	public void onResult(int data, String url)
	{
		// The string is parsed asynchronously as a list of MusicClipInfoVo, and the handler below
		// receives that list, or null.
		CNJsonParser client = new CNJsonParser();
		client.parseResultListAsync(url, MusicClipInfoVo.class, new CNJsonParser.ResultHandler() {
			@Override
			public void onResult(Object val)
			{
				List<MusicClipInfoVo> dataList = (List<MusicClipInfoVo>)val;
				
				// A null or empty reply hides the whole row, even after an earlier successful
				// load. The adapter keeps its old items in that case.
				if(dataList == null || dataList.size() == 0)
				{
					setVisibility(View.GONE);
				} else {
					// 3개 초과일 때 더보기 버튼
					if(expose != null && "y".equalsIgnoreCase(expose.more_type_app) && dataList.size() > 3)
						moreButton.setVisibility(View.VISIBLE);
					else
						moreButton.setVisibility(View.GONE);
					// dataList is non-null and non-empty here, so setItems never gets null from
					// this path.
					adapter.setItems(dataList);
					setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	private class ClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		/**
		 * setItems replaces this list wholesale; it is never appended to.
		 */
		private List<MusicClipInfoVo> items = Collections.synchronizedList(new ArrayList<MusicClipInfoVo>());

		@Override
		public int getItemCount()
		{
			return items.size();
		}
		
		public void setItems(List<MusicClipInfoVo> data)
		{
			items.clear();
			items.addAll(data);
			
			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			if(holder == null) return;
			
			// A null entry binds nothing, so a recycled holder keeps whatever it showed before.
			final MusicClipInfoVo clip = items.get(position);
			if(clip == null) return;

			if(holder instanceof ClipViewHolder)
			{
				ClipViewHolder vh = (ClipViewHolder)holder;
				vh.bind(clip);
				// The listener is set again on every bind, so it captures the clip at this
				// position rather than a recycled one.
				vh.itemView.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						MusicPlaylistFragment.open(v.getContext(), new MusicPlaylistFragment.ActionCallback()
						{
							public void onComplete()
							{
								Bundle args = new Bundle();
								// The player gets the MUSIC enum name as TYPE, the clip's
								// pick_clip_id as both CODE and CLIP_ID, an empty PLAY_LIST_ID and
								// no shuffle.
								args.putString("TYPE", ContentType.MUSIC.name());
								args.putString("CODE", clip.pick_clip_id);
								args.putString("CLIP_ID", clip.pick_clip_id);
								args.putString("PLAY_LIST_ID", "");
								args.putBoolean("SHUFFLE", false);
								args.putString("HISTORY_PATH", historyPath);
								Navigator.openPlayer(context, args);
							}
						});
					}
				});
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_music_common_1, parent, false);
			ViewUtils.applyScale(rootView);
			return new ClipViewHolder(rootView);
		}
		
		private class ClipViewHolder extends RecyclerView.ViewHolder
		{
			private ImageView image;
			private TextView playTime;
			private TextView title;
			private TextView artist;
			private TextView program;
			
			public ClipViewHolder(View itemView)
			{
				super(itemView);
				
				image = (ImageView) itemView.findViewById(R.id.itemImage);
				playTime = (TextView) itemView.findViewById(R.id.itemPlayTime);
				title = (TextView) itemView.findViewById(R.id.itemTitle);
				artist = (TextView) itemView.findViewById(R.id.itemArtist);
				program = (TextView) itemView.findViewById(R.id.itemProgram);
			}
			
			public void bind(MusicClipInfoVo clip)
			{
				// The image is requested at size "480", with empty_thumnail as the placeholder.
				ImageLoader.load(getContext(), clip.img_path, "480", image, R.drawable.empty_thumnail);
				playTime.setText(MusicPlaylistFragment.formatTime(clip.play_tm));
				// song_nm and artist_nm are arrays, and only their first element is shown; a null
				// or empty array shows empty text.
				title.setText(clip.song_nm != null && clip.song_nm.length > 0 ? clip.song_nm[0] : "");
				artist.setText(clip.artist_nm != null && clip.artist_nm.length > 0 ? clip.artist_nm[0] : "");
				// Example: pgm_nm "Show" with frequency 12 gives "Show 12화"; with frequency 0 it
				// gives just "Show".
				program.setText(clip.pgm_nm + (clip.frequency > 0 ? String.format(Locale.KOREA, " %1$d화", clip.frequency) : ""));
			}
		}
	}
	
	public class SpacingDecoration extends RecyclerView.ItemDecoration
	{
		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
		{
			int position = parent.getChildAdapterPosition(view);
			
			// The tag is read under the RecyclerView's own id as the key. Only a String containing
			// "setAutoLayout" turns on scaled spacing.
			Object parentTag = parent.getTag(parent.getId());
			if(parentTag != null && parentTag instanceof String && ((String) parentTag).contains("setAutoLayout"))
			{
				float ratio = 1f;
				// "1" is checked before "2", so a tag containing both uses layout ratio 1. A tag
				// with neither digit keeps the ratio at 1.
				if(((String) parentTag).contains(String.valueOf(1)))
					ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
				else if(((String) parentTag).contains(String.valueOf(2)))
					ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);
				
				// The first item gets 16dp on the left and 8dp on the right, the last gets 16dp on
				// the right, and the others get 8dp on the right. Example: with ratio 1.5, the
				// first item's left edge is dpToPx(16) × 1.5, truncated to an int. A single item
				// takes only the first branch.
				if(position == 0)
				{
					outRect.left = (int) (ViewUtils.dpToPx(view.getContext(), 16f) * ratio);
					outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8f) * ratio);
				} else if(position == parent.getAdapter().getItemCount() - 1)
				{
					outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 16f) * ratio);
				} else
				{
					outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8f) * ratio);
				}
			} else
			{
				// The same edge and gap rules, without a ratio.
				if(position == 0)
				{
					outRect.left = (int) ViewUtils.dpToPx(view.getContext(), 16f);
					outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 8f);
				} else if(position == parent.getAdapter().getItemCount() - 1)
				{
					outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 16f);
				} else
				{
					outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 8f);
				}
			}
		}
	}
}
