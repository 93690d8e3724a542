/*
 * Builds the home screen's recommendation rows inside a vertical LinearLayout from a list of theme
 * records. notifyDataSetChanged clears the old rows, keeps each theme that is shown to everyone or
 * whose user is an adult, and sends it to addRecommedRow, which picks a row builder by theme type
 * and content code. Each builder inflates a row layout, scales it with CNUtilDip.applyAutoLayout,
 * sets the title and click listeners, then fills one to three slots through buildLiveLayout,
 * buildVodLayout or buildClipLayout. The builders share one StringBuilder and date format, and the
 * context must be an Activity. Every click listener passes checkContentPermission before it starts
 * the web view, player or movie detail screen.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNExclusiveInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNMainRecommendLayoutTheme extends LinearLayout
{
	/**
	 * Cast to Activity to inflate rows and start screens, and to CNActivity to show message boxes,
	 * so this view must be created with an activity context that is also a CNActivity.
	 */
	private Context m_context;
	private DisplayMetrics m_displayMetrics;
	/**
	 * Shared scratch buffer for titles and dates. Each user clears it with delete(0, length)
	 * before appending, so text from one row never carries into the next.
	 */
	private StringBuilder m_sb;
	private SimpleDateFormat m_dateFormat;
	/**
	 * Set once to portrait and never changed here. It is passed to applyAutoLayout for every
	 * inflated row.
	 */
	private int m_nOrientation;
	
	private final static String ON_AIRED_DATE_FORMAT = "yyyy.MM.dd";
	/**
	 * Compared with content.getContentType() to decide whether a fallback image may be taken from
	 * program, movie or clip info.
	 */
	private final static String CONTENT_VOD = "vod";
	private final static String CONTENT_CLIP = "clip";
	
	public CNMainRecommendLayoutTheme(Context context)
	{
		// Passes null attributes so both constructors share one initialisation path.
		this(context, null);
	}
	
	public CNMainRecommendLayoutTheme(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		m_context = context;
		m_sb = new StringBuilder();
		m_dateFormat = new SimpleDateFormat(ON_AIRED_DATE_FORMAT, Locale.KOREAN);
		m_displayMetrics = CNApplication.getDisplayMetrics();
		m_nOrientation = Configuration.ORIENTATION_PORTRAIT;
	}
	
	/**
	 * A null list leaves the current rows untouched. A non-null list, even an empty one, removes
	 * every row before rebuilding, so the rows always match the latest list.
	 */
	public void notifyDataSetChanged(ArrayList<CNExclusiveInfo> themes)
	{
		if(themes != null)
		{
			removeAllViews();
			
			// Read once before the loop, so every row in one rebuild uses the same adult status.
			final boolean bUserIsAdult = CNUtility.isAdult();
			
			final int nLoop = themes.size();
			for(int i=0; i<nLoop; ++i)
			{
				final CNExclusiveInfo item = themes.get(i);
				// A theme not marked for everyone is skipped for non-adults. Rows that are added
				// still check permission again when clicked.
				if(item.isShowEveryOne() || bUserIsAdult)
				{
					// Passes the same element as item. The position argument is not used by
					// addRecommedRow.
					addRecommedRow(i, themes.get(i));
				}
			}
		}
	}

	/**
	 * 홈 메인 노출 타입별 row add
	 * @param position
	 * @param themeInfo
	 */
	private void addRecommedRow(int position, CNExclusiveInfo themeInfo)
	{
		// Only theme type "T" produces a row. Any other type, or a content code not listed below,
		// adds nothing for that theme.
		String themeType = themeInfo.getThemeType();
		if(themeType.equals("T"))
		{
			// Two content codes share the two-slot live layout.
			if(themeInfo.getContentCode().equals("AMTP0102") || themeInfo.getContentCode().equals("AMTP0104"))
			{
				// 멀티 전용 방송
				addLiveMultiView(themeInfo);
			}
			else if(themeInfo.getContentCode().equals("AMTP0101"))
			{
				// 단일 전용 방송
				addLiveOneView(themeInfo);
			}
			else if(themeInfo.getContentCode().equals("AMTP0201"))
			{
				// 단일 VOD 추천
				addVODOneView(themeInfo);
			}
			else if(themeInfo.getContentCode().equals("AMTP0202"))
			{
				// 멀티 VOD 추천
				addVODMultiView(themeInfo);
			}
			else if(themeInfo.getContentCode().equals("AMTP0401"))
			{
				// 단일 영화 추천
				addMovieOneView(themeInfo);
			}
			else if(themeInfo.getContentCode().equals("AMTP0403"))
			{
				// 멀티 영화 추천
				addMovieMultiView(themeInfo);
			}
			else if(themeInfo.getContentCode().equals("AMTP0502"))
			{
				// 멀티 클립 추천
				addClipView(themeInfo);
			}
		}
	}
	
	/**
	 * Layout for Live One
	 * @param themeInfo
	 */
	private void addLiveOneView(final CNExclusiveInfo themeInfo)
	{
		// Shared pattern for all builders: a row is added only when the theme has at least one
		// content and getRecommendYn() is true. Otherwise the theme contributes no view.
		if(themeInfo != null)
		{
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.isEmpty() == false && themeInfo.getRecommendYn())
			{
				// false makes buildLiveLayout enlarge the shopping tag to the single-row size.
				final boolean isMulti = false;
				
				final View vRoot = ((Activity)m_context).getLayoutInflater().inflate(R.layout.layout_general_recommend_live_one_row, null);
				CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, vRoot);
				
				final TextView tvRecommendTitle = (TextView)vRoot.findViewById(R.id.tv_recommend_live_title);
				tvRecommendTitle.setText(themeInfo.getTitle());
				
				final View vTitleArea = vRoot.findViewById(R.id.rl_recommend_live_title_area);
				
				final String page = "theme_LIVE";
				// Clicking the title area opens the theme's "more" page in the web view, tagged
				// with page "theme_LIVE".
				final ClickListener4ThemePavilion listener4Theme = new ClickListener4ThemePavilion(themeInfo, page);
				vTitleArea.setOnClickListener(listener4Theme);
				
				final View vLiveAreas = vRoot.findViewById(R.id.recommend_live_area1);
				
				final CNContentInfo content = contents.get(0);
				
				// The whole live area plays the first content, and its code is captured now for
				// the click.
				ClickListener4Player clickListener4Player = new ClickListener4Player(themeInfo, content.getContentCode());
				vLiveAreas.setOnClickListener(clickListener4Player);
				
				buildLiveLayout(themeInfo, 0, vLiveAreas, isMulti);
				
				addView(vRoot);
			}
		}
	}
	
	/**
	 * Layout for Live Multi
	 * @param themeInfo
	 */
	private void addLiveMultiView(final CNExclusiveInfo themeInfo)
	{
		if(themeInfo != null)
		{
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.isEmpty() == false && themeInfo.getRecommendYn())
			{
				final boolean isMulti = true;
				
				final View vRoot = ((Activity)m_context).getLayoutInflater().inflate(R.layout.layout_general_recommend_livemulti_row, null);
				CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, vRoot);
				
				final TextView tvRecommendTitle = (TextView)vRoot.findViewById(R.id.tv_recommend_live_title);
				tvRecommendTitle.setText(themeInfo.getTitle());

				final View vTitleArea = vRoot.findViewById(R.id.rl_recommend_live_title_area);
				
				final String page = "theme_LIVE";
				final ClickListener4ThemePavilion listener4Theme = new ClickListener4ThemePavilion(themeInfo, page);
				vTitleArea.setOnClickListener(listener4Theme);
				
				// Two fixed slots. When only one content exists, the second slot keeps its
				// inflated defaults and gets no click listener.
				final View[] vLiveAreas = { vRoot.findViewById(R.id.recommend_live_area1), vRoot.findViewById(R.id.recommend_live_area2) };
				
				// Caps the filled slots at two. For example, five contents fill slots 0 and 1, and
				// the rest are ignored.
				final int nSize = Math.min(contents.size(), 2);
				for(int i=0; i<nSize; ++i)
				{
					final CNContentInfo content = contents.get(i);
					
					ClickListener4Player clickListener4Player = new ClickListener4Player(themeInfo, content.getContentCode());
					vLiveAreas[i].setOnClickListener(clickListener4Player);
					
					buildLiveLayout(themeInfo, i, vLiveAreas[i], isMulti);
				}
				
				addView(vRoot);
			}
		}
	}
	
	/**
	 * Fills one live slot from the content at contentIdx: it sets the channel stillshot, channel
	 * name, shopping tag and viewing rate, then the program or movie title and the adult badge.
	 */
	private void buildLiveLayout(final CNExclusiveInfo themeInfo, int contentIdx, final View layoutBody, boolean isMulti)
	{
		if(layoutBody != null)
		{
			CNContentInfo content = null;
			
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.size() >= contentIdx -1)
			{
				content = contents.get(contentIdx);
			}
			
			if(content != null)
			{
				final CNChannelInfo channelInfo = content.getChannelInfo();
				if(channelInfo != null)
				{
					final ImageView ivThumb = (ImageView)layoutBody.findViewById(R.id.iv_thumb);
					final ImageView ivShoppingTag = (ImageView)layoutBody.findViewById(R.id.iv_tag_shopping);
					
					// Only the single-slot layout resizes the tag. The multi layout keeps the size
					// from its XML.
					if(!isMulti)
					{
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ivShoppingTag.getLayoutParams();
						// Converts dp to pixels with the display density. At density 2.0, for
						// example, the tag becomes 84 by 94 pixels.
						lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, m_displayMetrics);
						lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, m_displayMetrics);
						ivShoppingTag.setLayoutParams(lp);
					}

					
					final String imgUrl = CNImageLoader.getChannelImgUrl(channelInfo, true);
					CNImageLoader.displayLiveStillshot(imgUrl, ivThumb);
					
					TextView tvChannel = (TextView)layoutBody.findViewById(R.id.tv_channel);
					if(tvChannel != null)
					{
						tvChannel.setText(channelInfo.getName());
						// 홈쇼핑 mapping image
						String strChannelName = channelInfo.getName();
						String strCh_Code = channelInfo.getChannelCode();
						// Stored list of shopping channel codes, read on every slot build.
						String strShoppingCode = CNUtilPreference.get("SHOPPING_CHANNEL", "");
						
						CNTrace.Debug("buildLiveLayout :: CH_name = " + strChannelName + "|| Ch_Code = " +strCh_Code);
						CNTrace.Debug("buildLiveLayout :: strShoppingCode = " + strShoppingCode);
						
						// A plain substring test, so the channel counts as a shopping channel
						// wherever its code appears inside the stored string. Such a channel shows
						// the tag, and any other channel hides it.
						if(strShoppingCode.contains(strCh_Code))
						{
							String strTagUrl = content.getTagMappingImageUrl();
							
							CNTrace.Debug("strTagUrl = " + strTagUrl);
							
							CNUtilView.show(ivShoppingTag);
							
							// The tag stays visible even when no tag URL is given. In that case
							// only the image load is skipped.
							if(strTagUrl != null)
							{
								CNImageLoader.displayLiveStillshot(strTagUrl, ivShoppingTag);
							}
						}
						else
						{
							CNUtilView.gone(ivShoppingTag);
						}
					}
					
					TextView tvViewRate = (TextView)layoutBody.findViewById(R.id.tv_view_rate);
					if(tvViewRate != null)
						tvViewRate.setText(channelInfo.getViewingRate());
				}
				
				// Set only inside the tv_title block below, so a slot layout without tv_title
				// never shows the adult badge.
				boolean is4Adult = false;
				
				TextView tvTitle = (TextView)layoutBody.findViewById(R.id.tv_title);
				
				final CNProgramInfo program = content.getProgramInfo();
				final CNMovieInfo movie = content.getMovieInfo();
				
				if(tvTitle != null)
				{
					// Program info wins over movie info when both are present.
					if(program != null)
					{
						m_sb.delete(0, m_sb.length());
						m_sb.append(program.getName());
						final int freq = program.getFrequency();
						// The episode suffix is added only for a positive frequency. For example,
						// name "A" with frequency 12 gives "A, 12화", and frequency 0 gives just
						// "A".
						if(freq > 0)
						{
							m_sb.append(", ").append(program.getFrequency()).append("화");
						}
						
						tvTitle.setText(m_sb.toString());
						
						is4Adult = program.isForAdult();
					}
					else if(movie != null)
					{
						tvTitle.setText(movie.getName());
						is4Adult = movie.isForAdult();
					}
				}
				
				// 만19세 이상 시청가 뱃지
				final View v19 = layoutBody.findViewById(R.id.iv_19);
				if(v19 != null)
					v19.setVisibility(is4Adult ? View.VISIBLE : View.GONE);
			}
		}
	}
	
	/**
	 * Layout for VOD One
	 * @param themeInfo
	 */
	private void addVODOneView(final CNExclusiveInfo themeInfo)
	{
		if(themeInfo != null)
		{
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.isEmpty() == false && themeInfo.getRecommendYn())
			{
				final View vRoot = ((Activity)m_context).getLayoutInflater().inflate(R.layout.layout_general_recommend_vodone_row, null);
				CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, vRoot);
				
				final TextView tvRecommendTitle = (TextView)vRoot.findViewById(R.id.tv_recommend_vod_title);
				tvRecommendTitle.setText(themeInfo.getTitle());
				
				final View vTitleArea = vRoot.findViewById(R.id.rl_recommend_vod_title_area);
				
				final String page = "theme_VOD";
				final ClickListener4ThemePavilion listener4Theme = new ClickListener4ThemePavilion(themeInfo, page);
				vTitleArea.setOnClickListener(listener4Theme);
				
				final View vVodArea = vRoot.findViewById(R.id.recommend_vod_area);
				
				// Clicking the VOD area plays the first content in the list.
				ClickListener4Player clickListener4Player = new ClickListener4Player(themeInfo, contents.get(0).getContentCode());
				vVodArea.setOnClickListener(clickListener4Player);
				
				buildVodLayout(themeInfo, 0, vVodArea);
				
				addView(vRoot);
			}
		}
	}
	
	/**
	 * Layout for VOD Multi
	 * @param themeInfo
	 */
	private void addVODMultiView(final CNExclusiveInfo themeInfo)
	{
		if(themeInfo != null)
		{
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.isEmpty() == false && themeInfo.getRecommendYn())
			{
				final View vRoot = ((Activity)m_context).getLayoutInflater().inflate(R.layout.layout_general_recommend_vodmulti_row, null);
				CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, vRoot);
				
				final TextView tvRecommendTitle = (TextView)vRoot.findViewById(R.id.tv_recommend_vod_title);
				tvRecommendTitle.setText(themeInfo.getTitle());

				final View vTitleArea = vRoot.findViewById(R.id.rl_recommend_vod_title_area);
				
				final String page = "theme_VOD";
				final ClickListener4ThemePavilion listener4Theme = new ClickListener4ThemePavilion(themeInfo, page);
				vTitleArea.setOnClickListener(listener4Theme);
				
				final View[] vVodAreas = { vRoot.findViewById(R.id.recommend_vod_area1), vRoot.findViewById(R.id.recommend_vod_area2) };
				
				// At most two VOD slots are filled, whatever the list length.
				final int nSize = Math.min(contents.size(), 2);
				for(int i=0; i<nSize; ++i)
				{
					final CNContentInfo content = contents.get(i);
					
					ClickListener4Player clickListener4Player = new ClickListener4Player(themeInfo, content.getContentCode());
					vVodAreas[i].setOnClickListener(clickListener4Player);
					
					buildVodLayout(themeInfo, i, vVodAreas[i]);
				}
				
				addView(vRoot);
			}
		}
	}
	
	/**
	 * Layout for Movie One
	 * @param themeInfo
	 */
	private void addMovieOneView(final CNExclusiveInfo themeInfo)
	{
		// Unlike the other builders, the first content is taken before the recommend check, and
		// the row opens movie details rather than the player.
		if(themeInfo != null)
		{
			CNContentInfo content = null;
			
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.isEmpty() == false)
			{
				content = contents.get(0);
			}
			
			if(content != null && themeInfo.getRecommendYn())
			{
				//추천 영화 레이아웃
				final View vMovieOneContent = ((Activity)m_context).getLayoutInflater().inflate(R.layout.layout_general_recommend_movieone_row, null);
				CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, vMovieOneContent);
				
				final TextView tvRecommendTitle = (TextView)vMovieOneContent.findViewById(R.id.tv_recommend_movie_title);
				tvRecommendTitle.setText(themeInfo.getTitle());

				final View vTitleArea = vMovieOneContent.findViewById(R.id.rl_recommend_movie_title_area);
				
				// Movie rows use the same "theme_VOD" page tag as VOD and clip rows.
				final String page = "theme_VOD";
				final ClickListener4ThemePavilion listener4Theme = new ClickListener4ThemePavilion(themeInfo, page);
				vTitleArea.setOnClickListener(listener4Theme);
				
				final View vMovieArea = vMovieOneContent.findViewById(R.id.ll_recommend_movie_area);
				
				String strContentCode = content.getContentCode();
				
				ClickListener4MovieDetail listener4Detail = new ClickListener4MovieDetail(themeInfo, strContentCode);
				vMovieArea.setOnClickListener(listener4Detail);
				
				// Movie_Image 가져오기
				String mappingImageType = null;
				String imgUrl = null;
				
				mappingImageType = content.getMappingImageType();
				
				// Read before the image branch, so the row can still be filled when a mapping
				// image is used. The "M" branch below reads the same value again.
				CNMovieInfo movie = content.getMovieInfo();
				// A mapping image is used when its type is set and is not "D". Otherwise the image
				// comes from the code prefix. For example, type "D" with code "E…" takes the
				// program's episode image.
				if(!("D".equals(mappingImageType)) && !(TextUtils.isEmpty(mappingImageType)))
				{
					imgUrl = content.getMappingImageUrl();
				}
				else
				{
					// Fallback images apply only to "vod" content. Other types, or codes with
					// other prefixes, leave imgUrl null.
					if(strContentCode != null && content.getContentType().equals("vod"))
					{
						if(strContentCode.startsWith("P") || strContentCode.startsWith("E"))
						{
							// 프로그램
							CNProgramInfo progream = null;
							
							progream = content.getProgramInfo();
							
							if(progream != null)
							{
								// Here an "E" code uses only the episode image, with no fall back
								// to the program image as in buildVodLayout.
								if(strContentCode.startsWith("E"))
									imgUrl = progream.getEpisodeImgUrl();
								else
									imgUrl = progream.getImageUrl();
							}
						}
						else if(strContentCode.startsWith("M"))
						{
							movie = content.getMovieInfo();
							if(movie != null)
								imgUrl = movie.getImageUrl();
						}
					}
				}

				// The row is only added when movie info is present. Without movie info the whole
				// single-movie row is skipped.
				if(movie != null)
				{
					final ImageView ivRecommendMovieImage = (ImageView)vMovieOneContent.findViewById(R.id.iv_recommend_movie_image);
					
					CNImageLoader.displayImage(imgUrl, ivRecommendMovieImage, true);
					
					TextView tvMovieTitle = (TextView)vMovieOneContent.findViewById(R.id.tv_movie_title);
					tvMovieTitle.setText(movie.getName());
					
					TextView tvMovieInfo = (TextView)vMovieOneContent.findViewById(R.id.tv_movie_info);
					// Shown as genre, duration and price joined by " / ".
					tvMovieInfo.setText(movie.getGenre() + " / " + movie.getDurationFormattedString() + " / " + movie.getPriceWithUnit());

					int nImgResNo = R.drawable.cmn_movie_star_off;
					int nImgResFull = R.drawable.cmn_movie_star_on;
					int nImgResHalf = R.drawable.cmn_movie_star_half;
					
					ImageView[] starImageViews = new ImageView[5];
					starImageViews[0] = (ImageView)vMovieOneContent.findViewById(R.id.iv_star_1);
					starImageViews[1] = (ImageView)vMovieOneContent.findViewById(R.id.iv_star_2);
					starImageViews[2] = (ImageView)vMovieOneContent.findViewById(R.id.iv_star_3);
					starImageViews[3] = (ImageView)vMovieOneContent.findViewById(R.id.iv_star_4);
					starImageViews[4] = (ImageView)vMovieOneContent.findViewById(R.id.iv_star_5);
					
					TextView tvPoint = (TextView)vMovieOneContent.findViewById(R.id.tv_point);
					// All five stars start off before the full and half stars are applied.
					for(ImageView ivStar : starImageViews)
					{
						ivStar.setBackgroundResource(nImgResNo);
					}
					
					//영화 추천 별점 표시
					double dPoint = movie.getStarPoint();
					// The cap keeps the quotient at five or less, so star indexes stay inside the
					// five-element array.
					if(dPoint > 10)
					{
						dPoint = 10;
					}
					
					// Each star is worth two points. For example, 7.4 gives quotient 3 and
					// remainder 1.4, which means three full stars and a half fourth star. A score
					// of 10 gives five full stars.
					int nQuotient = (int)(dPoint / 2);
					double dRemainder = dPoint % 2;
					
					CNTrace.Debug("++ quotient : " + nQuotient);
					CNTrace.Debug("++ remainder : " + dRemainder);
					
					for(int i=0; i<nQuotient; ++i)
					{
						starImageViews[i].setBackgroundResource(nImgResFull);
					}
								
					// A half star needs a remainder. The quotient reaches 5 only at the capped 10,
					// where the remainder is 0, so index 5 is never touched.
					if(dRemainder > 0)
					{
						starImageViews[nQuotient].setBackgroundResource(nImgResHalf);
					}
					
					// Shows the capped value, so a score of 12.3 is shown as "10.0".
					tvPoint.setText(String.valueOf(dPoint));
					
					TextView tvMovieStory = (TextView)vMovieOneContent.findViewById(R.id.tv_movie_story);
					tvMovieStory.setText(movie.getSynopsis());
					
					addView(vMovieOneContent);
				}
			}
		}
	}
	
	/**
	 * Layout for MovieMulti
	 * @param themeInfo
	 */
	private void addMovieMultiView(final CNExclusiveInfo themeInfo)
	{
		if(themeInfo != null)
		{
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.isEmpty() == false && themeInfo.getRecommendYn())
			{
				final View vRoot = ((Activity)m_context).getLayoutInflater().inflate(R.layout.layout_general_recommend_moviemulti_row, null);
				CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, vRoot);
				
				final TextView tvRecommendTitle = (TextView)vRoot.findViewById(R.id.tv_recommend_movie_title);
				tvRecommendTitle.setText(themeInfo.getTitle());
				
				final View vTitleArea = vRoot.findViewById(R.id.rl_recommend_movie_title_area);
				
				final String page = "theme_VOD";
				final ClickListener4ThemePavilion listener4Theme = new ClickListener4ThemePavilion(themeInfo, page);
				vTitleArea.setOnClickListener(listener4Theme);
				
				// Three slots, filled up to Math.min(size, 3). Each opens movie details and reuses
				// the VOD cell builder.
				final View[] movieAreas = { vRoot.findViewById(R.id.recommend_movie_area1), vRoot.findViewById(R.id.recommend_movie_area2), vRoot.findViewById(R.id.recommend_movie_area3) };
				
				final int nSize = Math.min(contents.size(), 3);
				for(int i=0; i<nSize; ++i)
				{
					final CNContentInfo content = contents.get(i);
					
					ClickListener4MovieDetail listener4Detail = new ClickListener4MovieDetail(themeInfo, content.getContentCode());
					movieAreas[i].setOnClickListener(listener4Detail);
					
					buildVodLayout(themeInfo, i, movieAreas[i]);
				}
				
				addView(vRoot);
			}
		}
	}
	
	/**
	 * Fills one VOD or movie cell: it sets the thumbnail, title with episode, broadcast date,
	 * adult badge and price or free label from the content at contentIdx.
	 */
	private void buildVodLayout(final CNExclusiveInfo themeInfo, int contentIdx, final View layoutBody)
	{
		if(layoutBody != null)
		{
			CNContentInfo content = null;
			
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.size() >= contentIdx -1)
			{
				content = contents.get(contentIdx);
			}
			
			if(content != null)
			{
				String imgUrl = null;
				boolean is4Adult = false;
				
				final CNProgramInfo program = content.getProgramInfo();
				
				// Main_Image 가져오기
				String mappingImageType = null;
				
				mappingImageType = content.getMappingImageType();
				
				// Same image rule as the movie row: a mapping image unless its type is empty or
				// "D", otherwise a fallback chosen from the content code prefix.
				if(!("D".equals(mappingImageType)) && !(TextUtils.isEmpty(mappingImageType)))
				{
					imgUrl = content.getMappingImageUrl();
				}
				else
				{
					if(content.getContentType().equals(CONTENT_VOD))
					{
						String strContentCode = content.getContentCode();
						
						if(strContentCode.startsWith("P") || strContentCode.startsWith("E"))
						{
							if(program != null)
							{
								if(strContentCode.startsWith("E"))
								{
									imgUrl = program.getEpisodeImgUrl();
									// An episode without its own image falls back to the program
									// image.
									if(imgUrl == null)
										imgUrl = program.getImageUrl();
								}
								else
									imgUrl = program.getImageUrl();
								
								// The adult flag is set only on the fallback-image path. When a
								// mapping image is used, the badge stays hidden.
								is4Adult = program.isForAdult();
							}
						}
						else if(strContentCode.startsWith("M"))
						{
							final CNMovieInfo movie = content.getMovieInfo();
							if(movie != null)
							{
								imgUrl = movie.getImageUrl();
								is4Adult = movie.isForAdult();
							}
						}
					}
				}
				
				final ImageView ivThumb = (ImageView)layoutBody.findViewById(R.id.iv_thumb);
				CNImageLoader.displayImage(imgUrl, ivThumb, true);
				
				final TextView tvTitle = (TextView)layoutBody.findViewById(R.id.tv_title);
				// Always includes the frequency and episode name. For example, frequency 0 gives
				// "Name, 0화 - Episode".
				if(tvTitle != null && program != null)
				{
					m_sb.delete(0, m_sb.length());
					m_sb.append(program.getName()).append(", ").append(program.getFrequency()).append("화").append(" - ").append(program.getEpisodeName());
					tvTitle.setText(m_sb.toString());
				}
				
				final TextView tvDate = (TextView)layoutBody.findViewById(R.id.tv_date);
				if(tvDate != null && program != null)
				{
					final Date airedDate = program.getBroadcastDate();
					
					String strFormattedDate = "";
					// With no broadcast date the text is set to an empty string, which clears the
					// layout's default text.
					if(airedDate != null)
					{
						m_sb.delete(0, m_sb.length());
						m_sb.append(m_dateFormat.format(airedDate)).append(" 방영");
						strFormattedDate = m_sb.toString();
					}
					
					tvDate.setText(strFormattedDate);
				}
				
				// 만19세 이상 시청가 뱃지
				final View v19 = layoutBody.findViewById(R.id.iv_19);
				if(v19 != null)
					v19.setVisibility(is4Adult ? View.VISIBLE : View.GONE);
				
				TextView tvCash = (TextView)layoutBody.findViewById(R.id.tv_cash);
				TextView tvFree = (TextView)layoutBody.findViewById(R.id.tv_free);
				
				final String strPriceWithUnit = content.getPriceWithUnit();
				// The exact string "FREE" shows the free label. Any other value, null included,
				// shows the cash label with that value as its text.
				if("FREE".equals(strPriceWithUnit))
				{
					tvCash.setVisibility(View.GONE);
					
					tvFree.setVisibility(View.VISIBLE);
				}
				else
				{
					tvFree.setVisibility(View.GONE);
					
					tvCash.setVisibility(View.VISIBLE);
					tvCash.setText(strPriceWithUnit);
				}
			}
		}
	}
	
	/**
	 * Layout for Multi Clip
	 * @param themeInfo
	 */
	private void addClipView(final CNExclusiveInfo themeInfo)
	{
		if(themeInfo != null)
		{
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.isEmpty() == false && themeInfo.getRecommendYn())
			{
				final View vRoot = ((Activity)m_context).getLayoutInflater().inflate(R.layout.layout_general_recommend_clip_row, null);
				CNUtilDip.applyAutoLayout(m_displayMetrics, m_nOrientation, vRoot);
				
				final TextView tvRecommendTitle = (TextView)vRoot.findViewById(R.id.tv_recommend_clip_title);
				tvRecommendTitle.setText(themeInfo.getTitle());
				
				final View vTitleArea = vRoot.findViewById(R.id.rl_recommend_clip_title_area);
				
				final String page = "theme_VOD";
				final ClickListener4ThemePavilion listener4Theme = new ClickListener4ThemePavilion(themeInfo, page);
				vTitleArea.setOnClickListener(listener4Theme);
				
				final View[] clipAreas = { vRoot.findViewById(R.id.recommend_clip_area1), vRoot.findViewById(R.id.recommend_clip_area2) };
				
				final int nSize = Math.min(contents.size(), 2);
				for(int i=0; i<nSize; ++i)
				{
					final CNContentInfo content = contents.get(i);
					
					final ClickListener4Player listener4Player = new ClickListener4Player(themeInfo, content.getContentCode());
					clipAreas[i].setOnClickListener(listener4Player);
					
					buildClipLayout(themeInfo, i, clipAreas[i]);
				}
				
				addView(vRoot);
			}
		}
	}
	
	/**
	 * Fills one clip cell with its image, duration and name. Nothing is set when the content has
	 * no clip info.
	 */
	private void buildClipLayout(final CNExclusiveInfo themeInfo, int contentIdx, final View layoutBody)
	{
		if(layoutBody != null)
		{
			CNContentInfo content = null;
			
			final ArrayList<CNContentInfo> contents = themeInfo.getContentList();
			if(contents != null && contents.size() >= contentIdx -1)
			{
				content = contents.get(contentIdx);
			}
			
			if(content != null)
			{
				final CNClipInfo clip = content.getClipInfo();
				if(clip != null)
				{
					String mappingImageType = null;
					String imgUrl = null;
					
					mappingImageType = content.getMappingImageType();
					
					if(!("D".equals(mappingImageType)) && !(TextUtils.isEmpty(mappingImageType)))
					{
						imgUrl = content.getMappingImageUrl();
					}
					else 
					{
						// The clip image is used only when the content type is "clip". Otherwise
						// imgUrl stays null.
						if(content.getContentType().equals(CONTENT_CLIP))
						{
							imgUrl = clip.getImageUrl();
						}
							
					}
					
					final ImageView ivThumb = (ImageView)layoutBody.findViewById(R.id.iv_thumb);
					CNImageLoader.displayImage(imgUrl, ivThumb, true);
					
					final TextView tvClipTime = (TextView)layoutBody.findViewById(R.id.tv_clip_time);
					tvClipTime.setText(clip.getDurationFormattedString());
					
					final TextView tvClipTitle = (TextView)layoutBody.findViewById(R.id.tv_clip_title);
					tvClipTitle.setText(clip.getName());
				}
			}
		}
	}
	
	/**
	 * Non-adult content always passes. Adult content needs login, then real-name confirmation,
	 * then the adult flag, in that order. The first check that fails shows its own message box on
	 * the activity and returns false, so later checks are not reached.
	 */
	private boolean checkContentPermission(final boolean isForAdultContent)
	{
		boolean isComfirmed = true;
		
		/***********************************/
		/* 시청가능한 콘텐츠인지 체크를 수행. */
		/***********************************/
		if(isForAdultContent)
		{
			if(CNLoginProcessor.isLogin() == false)
			{
				isComfirmed = false;
				
				((CNActivity)m_context).showMsgBox(m_context, 3, CNDialog.MSGBOX_TYPE_OK_CANCEL, m_context.getResources().getString(R.string.dialog_description_need_login), "취소", "로그인");
			}
			else if(CNLoginProcessor.isConfirmRealName() == false)
			{
				isComfirmed = false;
				
				((CNActivity)m_context).showMsgBox(m_context, 18, CNDialog.MSGBOX_TYPE_OK_CANCEL, m_context.getResources().getString(R.string.dialog_description_confirm_realname), "취소", "확인");

			}
			else if(CNUtility.getAdult() == false)
			{
				isComfirmed = false;
				
				((CNActivity)m_context).showMsgBox(m_context, 12, CNDialog.MSGBOX_TYPE_OK, m_context.getResources().getString(R.string.dialog_description_adult_contents), "확인", "");
			}
		}
		
		return isComfirmed;
	}
	
	/**
	 * Opens the theme's "more" page in the web view once the theme passes the permission check on
	 * its isAdultYN flag.
	 */
	private class ClickListener4ThemePavilion implements View.OnClickListener
	{
		private CNExclusiveInfo themeInfo;
		private String page;
		
		private ClickListener4ThemePavilion(final CNExclusiveInfo themeInfo, final String page)
		{
			this.themeInfo = themeInfo;
			this.page = page;
		}
		
		@Override
		public void onClick(View v)
		{
			if(themeInfo != null && checkContentPermission(themeInfo.isAdultYN()))
			{
				/**
				 * 자세히 보기 클릭 이벤트 트래킹
				 */
				if(themeInfo.getContentCode() != null)
				{
					// The analytics event is keyed by the theme sequence, and it is sent only when
					// the theme has a content code.
					CNGoogleAnalysis.setEventClick("/recommendation/more/" + themeInfo.getThemeSeq());							
				}
				
				// The more URL goes through CNUtilString.parseURLAutoToken before it is handed to
				// the web view as "setURL".
				final String strLinkUrl = CNUtilString.parseURLAutoToken(themeInfo.getMoreUrl(), (Activity)m_context);

				Intent intent = new Intent((Activity)m_context, CNWebViewActivity.class);

				intent.putExtra("setURL", strLinkUrl);
				intent.putExtra("setTitle", themeInfo.getTitle());
				intent.putExtra("setPage", page);

				// If a web view screen is already in the task, the screens above it are cleared
				// and it is reused rather than stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				((Activity)m_context).startActivity(intent);
			}
		}	
	}
	
	/**
	 * Starts the player for one content code. Permission is checked with the theme's isForAdult
	 * flag, not isAdultYN.
	 */
	private class ClickListener4Player implements View.OnClickListener
	{
		private CNExclusiveInfo themeInfo;
		private String contentCode;
		
		private ClickListener4Player(final CNExclusiveInfo themeInfo, final String contentCode)
		{
			this.themeInfo = themeInfo;
			this.contentCode = contentCode;
		}
		
		@Override
		public void onClick(View v)
		{
			if(themeInfo != null && contentCode != null && checkContentPermission(themeInfo.isForAdult()))
			{
				Intent intent = new Intent((Activity)m_context, CNPlayerActivity.class);
				
				// The player receives the content type derived from the code prefix together with
				// the code itself.
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", CNBaseContentInfo.getContentTypeByCode(contentCode));
				intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", contentCode);
				
				((Activity)m_context).startActivity(intent);
				// The analytics event is sent only after the player start has been requested, and
				// only when permission passed.
				CNGoogleAnalysis.setEventClick("/home/recomm/" + contentCode);
			}
		}
	}
	
	/**
	 * Opens the movie detail screen for one content code after the same permission check on the
	 * theme's isForAdult flag.
	 */
	private class ClickListener4MovieDetail implements View.OnClickListener
	{
		private CNExclusiveInfo themeInfo;
		private String contentCode;
		
		private ClickListener4MovieDetail(final CNExclusiveInfo themeInfo, final String contentCode)
		{
			this.themeInfo = themeInfo;
			this.contentCode = contentCode;
		}
		
		@Override
		public void onClick(View v)
		{
			if(themeInfo != null && contentCode != null && checkContentPermission(themeInfo.isForAdult()))
			{
				Intent intent = new Intent((Activity)m_context, CNMovieDetailActivity.class);
				intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", contentCode);
				
				((Activity)m_context).startActivityForResult(intent, 200);
			}
		}
	}
}
