/*
 * Shows a horizontal strip of kids content items (character, creator, movie, theme or live-channel
 * entries) next to a player, and tracks which item is the current one. loadContentList maps the
 * category code's first letter to a content type and asks a CmsContentPresenter for the list.
 * ContentCallback passes the response to CNJsonParser, and ContentLoadListener appends the parsed
 * items to the shared contentList through ContentAdapter. The adapter then picks the item matching
 * initialVodCode, or the first item, and the view scrolls to it and notifies OnEventListener.
 * contentType and selectedPosition are shared by every inner class, and the select* methods move
 * the selection and return the VOD code to play.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsCharacterVO;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsCreatorsVO;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsMovieVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsThemeVO;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
public class KidsPlayerContentListView extends RecyclerView implements AdBannerListener{
	
	/**
	 * Gap between items in dp; computeSpacing converts it to pixels with the current display
	 * metrics.
	 */
	private int itemSpacing	= 11;

	/**
	 * Both presenters are created lazily with their own ContentCallback: types 1 to 4 request
	 * through cmsPresenter, type 5 through scaleupPresenter.
	 */
	private CmsContentPresenter				cmsPresenter		= null;
	private CmsContentPresenter					scaleupPresenter	= null;
	private ContentAdapter					contentAdapter		= null;
	/**
	 * Raw VO objects whose class depends on contentType; null until the first response arrives,
	 * then kept and cleared on later loads.
	 */
	private ArrayList<Object>				contentList			= null;
	
	/**
	 * 0 means an unrecognised category, and 1 to 5 are the types from resolveContentType. The
	 * value is also sent as the request session id so that ContentCallback can drop responses for
	 * a previous type.
	 */
	private int			contentType			= 0;
	/**
	 * VOD code to select once the list arrives; when it is empty, appendItems selects the first
	 * item instead.
	 */
	private String		initialVodCode		= null;
	/**
	 * -1 means no selection; otherwise an index into contentList whose row shows the current-play
	 * marker.
	 */
	private int			selectedPosition	= -1;
	
	private OnEventListener	eventListener	= null;

	
	public KidsPlayerContentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public KidsPlayerContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		
		super.setLayoutManager(new LinearLayoutManager(super.getContext(), LinearLayoutManager.HORIZONTAL, false));
		super.setHasFixedSize(true);

		super.addItemDecoration(new ItemSpacingDecoration());

		contentAdapter = new ContentAdapter();
		super.setAdapter(contentAdapter);
	}
	
	
	public void setOnKidsPlayerContentListViewEventListener(OnEventListener listener) {
		eventListener = listener;
	}
	

	/***********
	 * private
	 ***********/

	private String extractVodCode(int i) {
		// The cast must match the class the parser produced for the current contentType, or a
		// ClassCastException is thrown. A null element or contentType 0 yields null.
		Object oj = contentList.get(i);
		if(oj != null) {
			
			if(contentType == 1) { // 캐릭터
				KidsCharacterVO.ContentsList list = (KidsCharacterVO.ContentsList)oj;
				return list.vod_code;
				
			} else if(contentType == 2) { // 크리에이터
				KidsCreatorsVO.ContentsList list = (KidsCreatorsVO.ContentsList)oj;
				return list.vod_code;

			} else if(contentType == 3) { // 영화
				KidsMovieVo movie = (KidsMovieVo)oj;
				return movie.vod_code;
				
			} else if(contentType == 4) { // 테마
				KidsThemeVO.ContentsList list = (KidsThemeVO.ContentsList)oj;
				return list.vod_code;
				
			} else if(contentType == 5) { // 키즈라이브
				CNChannelInfo channel = (CNChannelInfo)oj;
				return channel.getContentCode();
			}
		}
		
		return null;
	}
	
	/**
	 * A full rebind is used so that both the old and the new row update their current-play marker
	 * before s1 is given the new index.
	 */
	private void selectPosition(int position) {
		
		selectedPosition = position;
		
		contentAdapter.notifyDataSetChanged();
		this.s1(selectedPosition);
	}
	
	/**
	 * Puts itemSpacingPx before every item, and edge padding before the first and after the last.
	 * For example, with density 2, the 11 dp gap becomes 22 px, so the first item gets 22 px plus
	 * edgePaddingPx on its left.
	 */
	private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
		private int itemSpacingPx;
		private int edgePaddingPx;
		
		ItemSpacingDecoration() {
			computeSpacing();
		}

		private void computeSpacing() {

			DisplayMetrics metrics = CNApplication.getDisplayMetrics();

			// 아이템과 아이템 간 간격
			this.itemSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSpacing, metrics);

			// 화면 양 끝의 아이템과 화면 끝 간 간격
			float cutoutEdgePadding = KidsPlayerContentListView.this.getResources().getDimension(R.dimen.cutout_edge_padding);
			float cutoutEdgePaddingRatio = ViewUtils.getScale();
			// The dimension is multiplied by the app-wide scale from ViewUtils, then truncated to
			// whole pixels.
			this.edgePaddingPx = (int)(cutoutEdgePadding * cutoutEdgePaddingRatio);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// A view that is being removed can report NO_POSITION (-1); it then matches neither
			// branch and only gets the left gap.
			int position = parent.getChildAdapterPosition(view);
			int itemCount = parent.getAdapter().getItemCount();

			outRect.left = itemSpacingPx;
			// In a one-item list, position 0 takes this branch only, so that item gets no
			// right-side edge padding.
			if (position == 0) { // 첫번째 아이템
				outRect.left += edgePaddingPx;

			} else if (position == (itemCount - 1)) { // 마지막 아이템
				outRect.right = itemSpacingPx + edgePaddingPx;
			}
		}
	}
	
	
	/**
	 * Holds one row. The thumbnail and the title carry their adapter position as a tag, which
	 * onClick turns back into an index.
	 */
	private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
		private ImageView thumbView;
		private ImageView liveTagView;
		private ImageView liveChannelTagView;
		private ImageView currentPlayView;
		private TextView titleView;

		private ContentViewHolder(View itemView) {
			super(itemView);
			
			// 이미지 썸네일
			thumbView = (ImageView)itemView.findViewById(R.id.image_thumb);
			thumbView.setOnClickListener(this);
			
			// 생방구분표시
			liveTagView = (ImageView)itemView.findViewById(R.id.image_live_tag);
			// The live and channel badges start hidden; bindItem shows them only for content type
			// 5.
			liveTagView.setVisibility(View.GONE);
			
			// 키즈라이브채널 구분표시
			liveChannelTagView = (ImageView)itemView.findViewById(R.id.image_live_channel_tag);
			liveChannelTagView.setVisibility(View.GONE);
			
			// 현재 재생 컨텐츠 표시
			currentPlayView = (ImageView)itemView.findViewById(R.id.image_current_play);
			currentPlayView.setVisibility(View.GONE);

			currentPlayView.setOnClickListener(this);
			
			// 타이틀 텍스트
			titleView = (TextView)itemView.findViewById(R.id.text_title);
			titleView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// The current-play marker is also registered as a listener, but only taps on the
			// thumbnail or the title select an item.
			if(id == R.id.image_thumb || id == R.id.text_title) {
				// Set by onBindViewHolder; it is null only if the view was never bound.
				Integer tag = (Integer)v.getTag();
				if(tag != null) {
					onItemClicked(tag);
				}
			}
		}
	}

	private class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		@Override
		public int getItemCount() {
			return contentList != null ? contentList.size() : 0;
		}

		/**
		 * The first batch is adopted as contentList itself, and later batches are appended.
		 * Without an initial code, selectFirstItem selects index 0 and fires onItemSelected.
		 * Otherwise findSelectedPosition only sets the index and fires no event. The caller must
		 * call notifyDataSetChanged.
		 */
		void appendItems(ArrayList<Object> adList) {
			if(adList != null) {

				if(contentList == null) {
					contentList = adList;
				} else {
					contentList.addAll(adList);
				}
				
				if(TextUtils.isEmpty(initialVodCode)) {
					selectFirstItem();
				} else {
					findSelectedPosition();
				}
			}
		}
		

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ContentViewHolder viewHolder = (ContentViewHolder)holder;
			Object data = contentList.get(position);
			
			// Tags are refreshed on every bind because recycled holders move between positions.
			viewHolder.thumbView.setTag(position);
			viewHolder.titleView.setTag(position);
			
			bindItem(data, viewHolder);
			
			// The marker is set on both branches so that a recycled holder does not keep it from
			// another row.
			if(selectedPosition == position) {
				viewHolder.currentPlayView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.currentPlayView.setVisibility(View.GONE);
			}
		}


		private void bindItem(Object item, final ContentViewHolder viewHolder) {
			
			// 테두리 둥근 사각형 배경
			GradientDrawable bgDrawable = (GradientDrawable)ContextCompat.getDrawable(viewHolder.thumbView.getContext(), R.drawable.scaleup_bg_kids_player_content_item);
			// setBackground exists only from API 16; older devices use the deprecated
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				viewHolder.thumbView.setBackground(bgDrawable);

			} else {
				viewHolder.thumbView.setBackgroundDrawable(bgDrawable);
			}

			// 이미지 클리핑처리(테두리 잘라 줌. 둥근 사각형으로)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Clips the thumbnail to the rounded background's outline; below Lollipop the
				// image is drawn unclipped.
				viewHolder.thumbView.setClipToOutline(true);
			}

			if(item != null) {
				
				if(contentType == 1) { // 캐릭터
					KidsCharacterVO.ContentsList list = (KidsCharacterVO.ContentsList)item;
					// A missing episode gives frequency 0, so setEpisodeTitle shows the name with
					// no episode prefix.
					int frequency = list.episode != null ? list.episode.frequency : 0;
					
					// The program name is preferred; the item's own vod_name is used only when the
					// program name is missing.
					if(list.program != null && list.program.name != null && list.program.name.ko != null) { // 프로그램명
						setEpisodeTitle(viewHolder.titleView, frequency, list.program.name.ko);
					} else {
						if(list.vod_name != null) { // 컨텐츠명
							setEpisodeTitle(viewHolder.titleView, frequency, list.vod_name.ko);
						}
					}
					
					if(list.episode != null && list.episode.image != null && list.episode.image.size() > 0) { // 썸네일
						String imgUrl = list.episode.image.get(0).url;
						if(!TextUtils.isEmpty(imgUrl)) {
							// Only the first image is loaded, with "480" as the size argument and
							// empty_thumnail as the fallback drawable.
							ImageLoader.load(KidsPlayerContentListView.this.getContext(), imgUrl, "480", viewHolder.thumbView, R.drawable.empty_thumnail);
						}
					}
					
				} else if(contentType == 2) { // 크리에이터
					// Same title and thumbnail rules as for character items, applied to creator
					// items.
					KidsCreatorsVO.ContentsList list = (KidsCreatorsVO.ContentsList)item;
					int frequency = list.episode != null ? list.episode.frequency : 0;
					
					if(list.program != null && list.program.name != null && list.program.name.ko != null) { // 프로그램명
						setEpisodeTitle(viewHolder.titleView, frequency, list.program.name.ko);
					} else {
						if(list.vod_name != null) { // 컨텐츠명
							setEpisodeTitle(viewHolder.titleView, frequency, list.vod_name.ko);
						}
					}
					
					if(list.episode != null && list.episode.image != null && list.episode.image.size() > 0) { // 썸네일
						String imgUrl = list.episode.image.get(0).url;
						if(!TextUtils.isEmpty(imgUrl)) {
							ImageLoader.load(KidsPlayerContentListView.this.getContext(), imgUrl, "480", viewHolder.thumbView, R.drawable.empty_thumnail);
						}
					}
					
				} else if(contentType == 3) { // 영화
					KidsMovieVo movie = (KidsMovieVo)item;
					
					// Movie titles have no episode number; when the movie name is missing, the
					// title text keeps its previous value.
					if(movie.movie != null && movie.movie.name != null) { // 컨텐츠명
						viewHolder.titleView.setText(movie.movie.name.ko);
					}
					
					if(movie.movie != null && movie.movie.image != null && movie.movie.image.size() > 0) { // 썸네일
						String imgUrl = movie.movie.image.get(0).url;
						if(!TextUtils.isEmpty(imgUrl)) {
							ImageLoader.load(KidsPlayerContentListView.this.getContext(), imgUrl, "480", viewHolder.thumbView, R.drawable.empty_thumnail);
						}
					}
					
				} else if(contentType == 4) { // 테마
					// Same title and thumbnail rules as for character items, applied to theme
					// items.
					KidsThemeVO.ContentsList list = (KidsThemeVO.ContentsList)item;
					int frequency = list.episode != null ? list.episode.frequency : 0;
					
					if(list.program != null && list.program.name != null && list.program.name.ko != null) { // 프로그램명
						setEpisodeTitle(viewHolder.titleView, frequency, list.program.name.ko);
					} else {
						if(list.vod_name != null) { // 컨텐츠명
							setEpisodeTitle(viewHolder.titleView, frequency, list.vod_name.ko);
						}
					}
					
					if(list.episode != null && list.episode.image != null && list.episode.image.size() > 0) { // 썸네일
						String imgUrl = list.episode.image.get(0).url;
						if(!TextUtils.isEmpty(imgUrl)) {
							ImageLoader.load(KidsPlayerContentListView.this.getContext(), imgUrl, "480", viewHolder.thumbView, R.drawable.empty_thumnail);
						}
					}
					
				} else if(contentType == 5) { // 키즈라이브
					
					// Live channels build the title from the current program. Here the episode
					// number is a suffix, unlike setEpisodeTitle: program "X" with frequency 3
					// shows "X 3화".
					CNChannelInfo channel = (CNChannelInfo)item;
					CNVodInfo vodInfo = channel.getProgramInfo();
					if(vodInfo != null) {
						String programName = vodInfo.getProgramName();
						int frequency = vodInfo.getFrequency();
						
						if(frequency > 0) {
							viewHolder.titleView.setText(programName + " " + frequency + "화");
						} else {
							viewHolder.titleView.setText(programName);
						}
						
					} else {
						// Without program info, the channel's current program name is shown
						// directly.
						viewHolder.titleView.setText(channel.getCurrentProgramName());
					}

					viewHolder.liveTagView.setVisibility(View.VISIBLE);
					
					String channelName = channel.getName();
					if(!TextUtils.isEmpty(channelName)) {
						// The channel name is checked against three fixed substrings in order, and
						// the first match picks the badge drawable. A name with no match, or an
						// empty name, hides the badge.
						if(channelName.contains("투니버스")) {
							viewHolder.liveChannelTagView.setBackgroundResource(R.drawable.sc_img_kids_tag_tooni_s);
							viewHolder.liveChannelTagView.setVisibility(View.VISIBLE);
							
						} else if(channelName.contains("디즈니")) {
							viewHolder.liveChannelTagView.setBackgroundResource(R.drawable.sc_img_kids_tag_disney_s);
							viewHolder.liveChannelTagView.setVisibility(View.VISIBLE);
							
						} else if(channelName.contains("Nickelodeon")) {
							viewHolder.liveChannelTagView.setBackgroundResource(R.drawable.sc_img_kids_tag_nickel_s);
							viewHolder.liveChannelTagView.setVisibility(View.VISIBLE);
							
						} else {
							viewHolder.liveChannelTagView.setVisibility(View.GONE);
						}
						
					} else {
						viewHolder.liveChannelTagView.setVisibility(View.GONE);
					}
					
					// A failure while loading the logo is logged and swallowed, so binding of the
					// row still completes.
					try {
						wb.ChannelLogoLoader.loadChannelLogo(KidsPlayerContentListView.this.getContext(), channel, viewHolder.thumbView);

					} catch (Exception e) {
						Logger.error(e.getMessage());
					}
				}
			}
		}


		/**
		 * {회차명 포함 여부} 로 표출 방법 최종 결정 <p>
		 *  1) [회차명] 회차명 + 콘텐츠명 	// {회차명}이 존재하는 경우 <p>
		 *  2) [회차명] 콘텐츠명 			// {회차명}이 없는 경우  <p>
		 */
		private void setEpisodeTitle(TextView textTitle, int episodeFrequency, String title) {
			// A positive number is placed in front of the title: for example, 5 and "Title" give
			// "5화 Title". Zero or a negative number leaves the title alone.
			if(episodeFrequency > 0) {
				textTitle.setText(episodeFrequency + "화 " + title);
			} else {
				textTitle.setText(title);
			}
		}


		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_kids_player_content, parent,false);
			// Scales the freshly inflated layout with ViewUtils before the holder looks up its
			// child views.
			ViewUtils.applyScale(view);
			return new ContentViewHolder(view);
		}
		

		private void findSelectedPosition() {
			
			// The first matching code wins. If nothing matches, selectedPosition stays at the -1
			// set by loadContentList. appendItems calls this only when initialVodCode is
			// non-empty.
			for(int i=0, size=contentList.size(); i<size; i++) {
				String vodCode = extractVodCode(i);
				if(initialVodCode.equals(vodCode)) {
					selectedPosition = i;
					break;
				}
			}
		}
		
		private void selectFirstItem() {
			// The item is selected only when it has a non-empty VOD code; otherwise no selection
			// is made and no event is sent.
			String vodCode = getVodCodeAt(0);
			if(!TextUtils.isEmpty(vodCode)) {
				selectedPosition = 0;
				
				if(eventListener != null) {
					eventListener.onItemSelected(vodCode);
				}
			}
		}
	}
	
	/**
	 * Created on first use and then reused for every content type from 1 to 4.
	 */
	private CmsContentPresenter getCmsPresenterInstance() {
		if(cmsPresenter == null) {
			cmsPresenter = new CmsContentPresenter(super.getContext(), new ContentCallback());
		}

		return cmsPresenter;
	}

	/**
	 * API 응답 데이터 처리
	 */
	private class ContentCallback implements vc.ResultCallback<String> {
		/**
		 * The parser and the load listener are created on the first response and reused for later
		 * ones.
		 */
		private CNJsonParser dataLoader = null;

		private ContentLoadListener loadListener = null;

		@Override
		public void onResponse(int sessionId, String url) {
			if(loadListener == null) {
				loadListener = new ContentLoadListener();
			}

			if(dataLoader == null) {
				dataLoader = new CNJsonParser();
			}

			// The session id is the contentType sent with the request. If a newer load has
			// switched the type, this older response is ignored; a repeated load of the same type
			// is not filtered.
			if(sessionId != contentType) {
				return;
			}
			// The received string is passed unchanged to the parse method chosen by the session
			// id; when isSuccess is false, nothing is loaded.
			if(dataLoader.isSuccess(url)) {

				if (sessionId == 1) { // 캐릭터
					dataLoader.parseKidsCharacter(url, loadListener);

				} else if (sessionId == 2) { // 크리에이터
					dataLoader.parseKidsCreators(url, loadListener);

				} else if (sessionId == 3) { // 영화
					dataLoader.parseKidsMovies(url, loadListener);

				} else if (sessionId == 4) { // 테마
					dataLoader.parseKidsTheme(url, loadListener);

				} else if (sessionId == 5) { // 키즈 라이브
					dataLoader.parseKidsLiveChannels(url, loadListener);
				}
			}
		}
	}

	private CmsContentPresenter getScaleupPresenter() {
		if(scaleupPresenter == null) {
			scaleupPresenter = new CmsContentPresenter(super.getContext(), new ContentCallback());
		}

		return scaleupPresenter;
	}

	/**
	 * Turns parser results into list rows. Character, creator and theme results wrap the rows in
	 * contents_list, while movie and live results are the list itself.
	 */
	private class ContentLoadListener extends CNJsonParser.ResultHandler {

		/**
		 * 목록 정보 Load 완료
		 */
		@Override
		public void onResult(Object data) {
			if (data != null) {
				if(contentType == 1) { // 캐릭터
					KidsCharacterVO vo = (KidsCharacterVO)data;
					
					if(vo.contents_list != null) {
						// The raw ArrayList cast lets typed VO lists go into the shared
						// List<Object>.
						contentAdapter.appendItems((ArrayList)vo.contents_list);
					}
					
				} else if(contentType == 2) { // 크리에이터
					KidsCreatorsVO vo = (KidsCreatorsVO)data;
					
					if(vo.contents_list != null) {
						contentAdapter.appendItems((ArrayList)vo.contents_list);
					}
					
				} else if(contentType == 3) { // 영화
					contentAdapter.appendItems((ArrayList)data);
					
				} else if(contentType == 4) { // 테마
					KidsThemeVO vo = (KidsThemeVO)data;
					
					if(vo.contents_list != null) {
						contentAdapter.appendItems((ArrayList)vo.contents_list);
					}
					
				} else if(contentType == 5) { // 키즈라이브
					contentAdapter.appendItems((ArrayList)data);
				}
				
				// The adapter is refreshed here because appendItems itself does not notify it.
				contentAdapter.notifyDataSetChanged();
				
				scrollToSelectedAndNotify();
			}
		}
	}

	/**
	 * The listener is told at once that playback can start. The scroll to the selection runs 300
	 * ms later and reads selectedPosition at that moment, so a selection made in between is the
	 * one used.
	 */
	private void scrollToSelectedAndNotify() {
		
		postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(selectedPosition >= 0) {
					s1(selectedPosition);
				}
			}
		}, 300);
		
		if(eventListener != null) {
			eventListener.onPlaybackReady();
		}
	}
	
	public void clearState() {
		
	}
	
	
	/***********
	 * Business logic
	 ***********/
	/**
	 * Load content list
	 * @param categoryCode
	 * @param order
	 * @param contentCode
	 */
	public void loadContentList(String categoryCode, String order, String contentCode) {
		
		// An empty category code does nothing, and the current list and selection are kept.
		if(!TextUtils.isEmpty(categoryCode)) {
			if(contentList != null) {
				// Old rows are removed before the request goes out, so a stale list does not stay
				// visible while the new one loads.
				contentList.clear();
				contentAdapter.notifyDataSetChanged();
			}
			
			selectedPosition	= -1;
			initialVodCode		= contentCode;
			
			contentType = resolveContentType(categoryCode);
			
			String sort 				= order;
			int page 					= 1;
			// Page 1 with size 9999 asks for the whole list in a single request.
			int pageSize 				= 9999;
			
			if(TextUtils.isEmpty(sort)) {
				// With no order given, "viewWeek" is sent as the sort key.
				sort = "viewWeek";
			}

			if(contentType == 1)
			{ // 캐릭터
				getCmsPresenterInstance().requestCharacterContents(contentType, page, pageSize, categoryCode, sort);
			}
			else if(contentType == 2)
			{ // 크리에이터
				getCmsPresenterInstance().requestCreatorsContents(contentType, page, pageSize, categoryCode, sort);
			}
			else if(contentType == 3)
			{ // 영화
				// The movie request does not pass the category code.
				getCmsPresenterInstance().requestMovieContents(contentType, page, pageSize, sort);
			}
			else if(contentType == 4)
			{ // 테마
				getCmsPresenterInstance().requestThemeContents(contentType, page, pageSize, categoryCode, sort);
			}
			else if(contentType == 5)
			{ // 키즈 라이브
				// Live channels need the exposure parameter; if none is configured, no request is
				// made and the list stays empty.
				String expose_api_param_app = getKidsLiveUrl();
				if(!TextUtils.isEmpty(expose_api_param_app)) {
					getScaleupPresenter().requestExposeContents(contentType, expose_api_param_app);
				}
			}
		}
	}
	
	/**
	 * CMS 카테고리 타입 
	 */
	private int resolveContentType(String categoryId) {
		
		// Only the first letter counts: "A12" gives 1, "C7" gives 5. Any other start, or an empty
		// id, gives 0, and loadContentList then sends no request.
		if(!TextUtils.isEmpty(categoryId)) {
			if(categoryId.startsWith("A")) {
				return 1;

			} else if(categoryId.startsWith("B")) {
				return 2;

			} else if(categoryId.startsWith("M")) {
				return 3;

			} else if(categoryId.startsWith("D")) {
				return 4;

			} else if(categoryId.startsWith("C")) {
				return 5;
			}
			
		} else {
			return 0;
		}

		return 0;
		
	}

	public boolean hasContents() {
		return contentList != null ? !contentList.isEmpty() : false;
	}
	
	/**
	 * Get first content VOD code
	 */
	public String selectFirst() {
		
		// Returns the first code even when it is empty, in which case the selection stays
		// unchanged.
		String vodCode = null;
		
		if(hasContents()) {
			vodCode = getVodCodeAt(0);
			
			if(!TextUtils.isEmpty(vodCode)) {
				selectPosition(0);
			}
		}
		
		return vodCode;
	}
	
	/**
	 * Get next content VOD code
	 */
	public String selectNext() {
		
		String vodCode = null;
		
		// Starting from -1 with a non-empty list, hasNext is true and index 0 is chosen. With four
		// items and index 2 selected, index 3 is chosen.
		if(hasNext()) {
			int position = selectedPosition;
			position++;
			
			vodCode = getVodCodeAt(position);
			if(!TextUtils.isEmpty(vodCode)) {
				selectPosition(position);
			}
		}
		
		return vodCode;
	}
	
	/**
	 * Get current content VOD code
	 * @return
	 */
	public String getCurrentContentForPlay() {
		// Returns null when nothing is selected, because -1 fails the range check in getVodCodeAt.
		return getVodCodeAt(selectedPosition);
	}
	
	/**
	 * Get previous content VOD code
	 */
	public String selectPrevious() {
		
		String vodCode = null;
		
		// True only when the selection is above 0, so index 0 or no selection returns null.
		if(hasPrevious()) {
			int position = selectedPosition;
			position--;
			
			vodCode = getVodCodeAt(position);
			
			if(!TextUtils.isEmpty(vodCode)) {
				selectPosition(position);
			}
		}
		
		return vodCode;
	}
	
	public boolean hasNext() {
		// With four items, this is true while selectedPosition is 2 or less, including -1.
		return contentList != null && ((contentList.size()-1) > selectedPosition);
	}
	
	public boolean hasPrevious() {
		return selectedPosition > 0;
	}
	
	/**
	 * Get VOD code by index
	 */
	public String getVodCodeAt(int position) {

		String vodCode = null;
		
		if(contentList != null) {
			int totalCount = contentList.size();

			// Out-of-range indices, including -1, return null instead of reaching extractVodCode.
			if(position >= 0 && position < totalCount) {
				vodCode = extractVodCode(position);
			}
		}
		
		return vodCode;
	}
	/**
	 * 선택된 아이템 클릭시
	 * @param index
	 */
	private void onItemClicked(int index) {
		// Without a listener, a click does not change the selection at all.
		if(eventListener != null) {
			String vodCode = getVodCodeAt(index);
			if(!TextUtils.isEmpty(vodCode)) {
				selectPosition(index);
				
				eventListener.onItemSelected(vodCode);
			}
		}
	}
	
	/**
	 * onItemSelected carries the VOD code to play; onPlaybackReady fires after every non-null list
	 * response.
	 */
	public interface OnEventListener {
		
		/**
		 * On selected item
		 */
		void onItemSelected(String vodCode);
		
		/**
		 * On content list loaded
		 */
		void onPlaybackReady();
	}
	
	// 생방송 라이브 URL
	private String getKidsLiveUrl() {
		// Returns api_param_app from the first kids exposure whose type is "KLC"; otherwise it
		// returns null.
		ExposuresVo exposuresVo = CNApplication.sharedData.getExposures();
		
		if(exposuresVo != null && exposuresVo.kids != null && !exposuresVo.kids.isEmpty()) {
			for(ExposuresVo.Expose expose : exposuresVo.kids) {
				
				if(expose != null) {
					// 노출 타입 분류
					String type = expose.expose_type;
					if(type != null) {
						if("KLC".equals(type))  { // 키즈 라이브 채널
							return expose.api_param_app;
						}
						
					}
				}
			}
		}
		
		return null;
	}

	public void refreshAdapter(boolean isInit) {
		
		if(contentAdapter != null) {
			// Spacing is recomputed only when the decoration at index 0 is the one that initView
			// added.
			RecyclerView.ItemDecoration decoration = getItemDecorationAt(0);
			if(decoration != null && decoration instanceof ItemSpacingDecoration) {
				((ItemSpacingDecoration)decoration).computeSpacing();
			}

			// Detaching and reattaching the same adapter makes every row inflate and bind again
			// with the new spacing and scale, while contentList and the selection are kept.
			setAdapter(null);
			setAdapter(contentAdapter);

			if (selectedPosition > -1) {
				s1(selectedPosition);
			}
		}
		
	}
}
