/*
 * Builds the combined search result page as a vertical stack of up to five sections: VOD, movie,
 * live TV channel, clip and magazine. Each section shows the first few results. When there are no
 * results, an empty-result panel shows a ranked list of realtime keywords instead.
 * setSearchResults appends the given lists to member lists and records which sections have
 * content; settingUI then inflates each such section once, makes it visible, binds its rows, and
 * drops the empty panel. One shared click listener sends "more" buttons and keyword taps to the
 * SearchActionListener that the hosting context must implement, and sends item rows to
 * ContentLauncher. The context must also be an Activity for inflation, and a
 * CNSearchResultActivity for the adult checks on VOD, clip and channel taps.
 */
package net.cj.cjhv.gs.tving.view.commonview.search.searchresult;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ChannelCodeChecker;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.customview.CNOldMovieStarPointView;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMagazineInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.commonview.ImageView.CNMovieThubnailImageView;
import net.cj.cjhv.gs.tving.view.util.ClickChecker;
import com.ralromex.player.util.PlayerLog;

public class CNSearchResultTotalPage extends LinearLayout {

    /**
     * Section indexes. They are positions into sectionLayouts, moreButtonIds, sectionViews and
     * settingUI's contentsItems, and they are the values stored in SectionScore.type, so all four
     * arrays must keep this 0 to 4 order.
     */
    private final int vodIndex = 0, movieIndex = 1, tvIndex = 2, clipIndex = 3, magazineIndex = 4;
    private final int maxRealtimeWords = 10;
    /**
     * Added to a section index to form the tag of that section's root view, so the clip section
     * root carries 103; the more button is tagged with index + 1 instead.
     */
    private final int tagOffset = 100;

    /**
     * Number of row slots in the VOD, movie, TV and clip layouts; their bind methods show
     * min(size, 3) rows and hide the remaining slots. The magazine section has only two row ids
     * and uses its own limit of two.
     */
    private final int maxItemsPerSection = 3;
    /**
     * Layout resource per section index, inflated lazily by inflateSection.
     */
    private int[] sectionLayouts;
    /**
     * View id of each section's "more" button, looked up inside the inflated section and matched
     * again in itemClickListener's switch.
     */
    private int[] moreButtonIds;

    /**
     * One root view per section index, null until inflateSection first runs for that index; after
     * that the same view is reused and only its visibility and bound rows change.
     */
    private View[] sectionViews;
    /**
     * These are still null when the two-argument constructor copies them into sectionViews, so the
     * array starts with five null slots; inflated views are stored only in the array, never in
     * these fields.
     */
    private View vodView, movieView, tvView, clipView, magazineView = null;

    /**
     * Set in the one-argument constructor; cast to Activity when inflating and to
     * CNSearchResultActivity when VOD, clip or channel rows are tapped.
     */
    private Context context;

    /**
     * Result lists that setSearchResults appends to with addAll and never clears, so repeated
     * calls accumulate entries; the bind methods always show the first entries of these lists.
     */
    private ArrayList<CNChannelInfo> channels;
    private ArrayList<CNVodInfo> vods;
    private ArrayList<CNMovieInfo> movies;
    private ArrayList<CNClipInfo> clips;
    private ArrayList<CNMagazineInfo> magazines;

    /**
     * The hosting context cast to this interface; receives "more" clicks and keyword selections.
     */
    private SearchActionListener listener;

    /**
     * Vertical, centred container holding the section views in the order they were first inflated,
     * followed by favoriteWordLayout when an empty result is shown.
     */
    private LinearLayout contentLayout;
    /**
     * Panel with the empty-result view and the realtime keyword list. showEmptyView creates it,
     * showRealtimeWords fills it, and settingUI removes it and sets it to null once results are
     * bound.
     */
    private LinearLayout favoriteWordLayout;

    /**
     * Keywords copied in by setRealtimeWords; showRealtimeWords displays at most the first five of
     * them.
     */
    private ArrayList<String> realtimeWords;

    /**
     * Pairs a section index with the score of that section's first result; setSearchResults adds
     * one per section that has content, and settingUI reads the type to pick the list to bind.
     */
    class SectionScore {
        public int type;
        public int score;

        public SectionScore(int type, int score2) {
            this.type = type;
            this.score = score2;
        }
    }

    /**
     * Chains to the two-argument constructor first, which builds the per-section arrays. Then it
     * creates the five lists, stores the context and casts it to SearchActionListener, throwing
     * ClassCastException if the context does not implement it. context, listener, the lists and
     * contentLayout are set only here.
     */
    public CNSearchResultTotalPage(Context context) {
        this(context, null);

        clips = new ArrayList<>();
        channels = new ArrayList<>();
        vods = new ArrayList<>();
        movies = new ArrayList<>();
        magazines = new ArrayList<>();

        this.context = context;

        this.listener = (SearchActionListener) context;

        // A LinearLayout skips its own drawing pass by default; clearing the flag lets this view
        // draw itself.
        setWillNotDraw(false);

        // contentLayout fills this view and receives every section view and the empty panel.
        contentLayout = new LinearLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setLayoutParams(params);

        addView(contentLayout);
    }

    /**
     * Field initializers run before these arrays are built, so sectionViews receives the five view
     * fields while they are null. The three arrays are parallel and indexed by the section
     * constants.
     */
    public CNSearchResultTotalPage(Context context, AttributeSet attr) {
        super(context, attr);

        sectionViews = new View[]{
                vodView, movieView, tvView, clipView, magazineView
        };

        sectionLayouts = new int[]{
                R.layout.layout_search_result_total_sub_vod,
                R.layout.layout_search_result_total_sub_movie,
                R.layout.layout_search_result_total_sub_tv_new,
                R.layout.layout_search_result_total_sub_clip,
                R.layout.layout_search_result_total_sub_magazine
        };

        moreButtonIds = new int[]{
                R.id.vod_more,
                R.id.movie_more,
                R.id.tv_more,
                R.id.clip_more,
                R.id.magazine_more
        };


    }

    /**
     * Appends each non-null, non-empty list to its member list and records one SectionScore per
     * such section. The score comes from the first element of the passed list, or of the
     * accumulated list for channels. Null or empty arguments leave that section out, so an
     * existing view for it is neither rebound nor hidden by this call. Example: VOD and clip lists
     * given with the rest null gives entries for indexes 0 and 3, in that order.
     */
    public void setSearchResults(ArrayList<CNChannelInfo> channelInfoArrayList,
                                 ArrayList<CNVodInfo> vodInfoArrayList,
                                 ArrayList<CNClipInfo> clipInfoArrayList,
                                 ArrayList<CNMovieInfo> movieInfoArrayList,
                                 ArrayList<CNMagazineInfo> magazineInfoArrayList) {

        /**
         * VOD - Video On Demond
         * Movie - 영화
         * Channel - 방송중 TV채널
         * Clip - 클립
         * Magazine - 매거진
         * 위의 5가지 Media에 대한 정보를 넘겨 받는다.
         *
         * 넘겨받은 Media 정보를 이용해서 내부 멤버변수에 저장후
         * 각 Media별 UI 표시를 결정한다.
         *
         * UI표시 – 컨텐츠가 존재하면 보여주고
         * 그렇지 않다면 GONE 상태로 변경한다.
         */

        ArrayList<SectionScore> validSection = new ArrayList<>();

        // Each guard creates the member list if it is null before appending, so a list left null
        // still works here.
        if(vodInfoArrayList != null && vodInfoArrayList.size() > 0) {
            if(vods == null) {
                vods = new ArrayList<>();
            }

            vods.addAll(vodInfoArrayList);

            validSection.add(new SectionScore(vodIndex, vodInfoArrayList.get(0).getScore()));
        }

        if(movieInfoArrayList != null && movieInfoArrayList.size() > 0) {
            if(movies == null) {
                movies = new ArrayList<>();
            }
            movies.addAll(movieInfoArrayList);

            validSection.add(new SectionScore(movieIndex, movieInfoArrayList.get(0).getScore()));
        }

        if( (channelInfoArrayList != null) &&(channelInfoArrayList.size() > 0) ) {

            if(channels == null) {
                channels = new ArrayList<>();
            }

            // Reads the APP_ID preference, defaulting to empty; any value containing "tstore"
            // switches on filtering of the channel list below.
            String tstoreKey = PrefUtil.getString("APP_ID", "");

            boolean isTstore = false;

            if(tstoreKey != null && !TextUtils.isEmpty(tstoreKey)) {
                isTstore = tstoreKey.contains("tstore") ? true : false;
            }

            if (isTstore == true) {
                // Filtered path: keeps only non-null channels whose content code is not C02721 and
                // that are not adult-only. The other path adds every channel unchanged, nulls
                // included.
                for (CNChannelInfo item : channelInfoArrayList) {
                    // This is mean to any adult contents to be removed before setting channels for
                    // T-Store.
                    if (item != null && !"C02721".equals(item.getContentCode())) {
                        // Below channels will be not displayed to UI if they are "for adult only" content.
                        if(item.isForAdult() == false) {
                            channels.add(item);
                        }
                    }

                }
            } else {
                channels.addAll(channelInfoArrayList);
            }

            // Checks the accumulated list because filtering can drop every passed channel, in
            // which case no TV entry is recorded. The score is read from channels.get(0), so after
            // earlier calls it belongs to an older channel rather than the first one passed now.
            if(channels != null && channels.size() > 0) {
                validSection.add(new SectionScore(tvIndex, channels.get(0).getScore()));
            }
        }

        if(clipInfoArrayList != null && clipInfoArrayList.size() > 0) {
            if(clips == null) {
                clips = new ArrayList<>();
            }

            clips.addAll(clipInfoArrayList);

            validSection.add(new SectionScore(clipIndex, clipInfoArrayList.get(0).getScore()));
        }

        if( (magazineInfoArrayList != null) && (magazineInfoArrayList.size() > 0) ) {

            if(magazines == null) {
                magazines = new ArrayList<>();
            }

            magazines.addAll(magazineInfoArrayList);

            validSection.add(new SectionScore(magazineIndex, magazineInfoArrayList.get(0).getScore()));
        }
        // Sections are bound in the order entries were added: VOD, movie, TV, clip, magazine.
        settingUI(validSection);
    }

    /**
     * Shows or rebuilds the empty-result panel; showRealtimeWords fills its keyword slots
     * afterwards.
     */
    public void showEmptyResult() {
        showEmptyView();
    }

    /**
     * contentsItems must follow the section index order so that contentsItems[type] is the list
     * for that section type.
     */
    private void settingUI(ArrayList<SectionScore> validSection) {
        ArrayList<?>[] contentsItems = new ArrayList<?>[] {
                vods, movies, channels, clips, magazines
        };

        for (int i = 0; i < validSection.size(); i++) {
            updateSection(contentsItems[validSection.get(i).type], validSection.get(i).type);
        }

        // isShown is false for a hidden or detached panel, so only a panel currently on screen is
        // removed and dropped; a later showEmptyView then builds a fresh one.
        if(favoriteWordLayout != null && favoriteWordLayout.isShown() == true) {
            contentLayout.removeView(favoriteWordLayout);
            favoriteWordLayout = null;
        }
    }

    /**
     * Inflates the section if needed and binds it when its list has items, otherwise hides it.
     * Returns true only in the hide case; settingUI ignores the result.
     */
    private boolean updateSection(ArrayList<?> sectionItems, int section) {
        boolean isEmpty = false;

        if (sectionItems != null && sectionItems.size() > 0) {
            // 1. Inflate section view to hold contents.
            inflateSection(section);

            // 2. Bind section contents as contents information
            showSection(section);
        } else {
            isEmpty = true;
            hideSection(section);
        }

        return isEmpty;
    }

    /**
     * Inflates a section at most once per index, using contentLayout only as the source of layout
     * params. It then scales the section's height and its rl_container, tags the "more" button
     * with index + 1 and hooks up the shared listener, and appends the section to contentLayout.
     * The append order fixes the on-screen order: sections inflated in the first call appear as
     * VOD, movie, TV, clip, magazine, and a section first inflated by a later call goes below all
     * existing ones. The context must be an Activity.
     */
    private void inflateSection(int sectionIndex) {
        // An already inflated section returns here, so the height scaling and button wiring are
        // never applied twice.
        if (sectionViews[sectionIndex] != null) {
            // This means section view has already been created.
            return;
        }
        // 1. Inflate section layout
        sectionViews[sectionIndex] = ((Activity) context).getLayoutInflater().inflate(sectionLayouts[sectionIndex], contentLayout, false);

        // 2. Set tag used tag as SectionType.
        sectionViews[sectionIndex].setTag(Integer.valueOf(sectionIndex + tagOffset));
        // 3. Resize section view through calibrating with ratio.
        sectionViews[sectionIndex].getLayoutParams().height = (int) ViewUtils.scaleSize(context, sectionViews[sectionIndex].getLayoutParams().height);
        // 3-1. Adjust the section container.
        ViewUtils.applyScale(1, (RelativeLayout) sectionViews[sectionIndex].findViewById(R.id.rl_container));
        // 4. Set more button
        TextView moreBtn = (TextView) sectionViews[sectionIndex].findViewById(moreButtonIds[sectionIndex]);
        // 4-1. Set tag to more button as sectionType (section index + 1)
        moreBtn.setTag(sectionIndex + 1);
        // 4-2. Set listener to more button.
        moreBtn.setOnClickListener(itemClickListener);

        // 5. Add section to sectionContainer.
        contentLayout.addView(sectionViews[sectionIndex]);
    }

    /**
     * Builds the panel once, stacking the empty-result view above the favorite word list, tags it
     * 110 and appends it below any sections. While the panel exists, later calls only make it
     * visible again. showRealtimeWords looks up its keyword views inside this panel.
     */
    private void showEmptyView() {
        if(favoriteWordLayout != null) {

            favoriteWordLayout.setVisibility(View.VISIBLE);

        } else {
            favoriteWordLayout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            favoriteWordLayout.setOrientation(LinearLayout.VERTICAL);
            favoriteWordLayout.setLayoutParams(params);
            favoriteWordLayout.setTag(110);

            // Both layouts are inflated with contentLayout for layout params only and are attached
            // to the panel, not directly to contentLayout.
            View emptyView = ((Activity)context).getLayoutInflater().inflate(R.layout.layout_search_result_empty_view, contentLayout, false);
            View favoriteWordView = ((Activity)context).getLayoutInflater().inflate(R.layout.layout_favorite_word_list, contentLayout, false);

            favoriteWordLayout.addView(emptyView);
            favoriteWordLayout.addView(favoriteWordView);

            contentLayout.addView(favoriteWordLayout);
        }
    }

    /**
     * Show section view and bind to it content info as UI.
     *
     * @param sectionIndex is section index that is used Section type.
     */
    private void showSection(int sectionIndex) {

        // To avoid layout disappearing if sectionViews is not null.
        if(sectionViews[sectionIndex] != null && sectionViews[sectionIndex].isShown() == false) {
            // isShown is also false when an ancestor is hidden or the view is detached, so VISIBLE
            // may be set on a view that already has it, which changes nothing. Each bind method
            // sets visibility again from its own list.
            sectionViews[sectionIndex].setVisibility(View.VISIBLE);
        }

        // Clip, index 3, is handled by the final else, as would any index outside the four named
        // ones.
        if (sectionIndex == tvIndex) {
            bindRealtimeTvSection(sectionIndex);
        } else if (sectionIndex == vodIndex) {
            bindVodSection(sectionIndex);
        } else if (sectionIndex == movieIndex) {
            bindMovieSection(sectionIndex);
        } else if (sectionIndex == magazineIndex) {
            bindMagazineSection(sectionIndex);
        } else {
            bindClipSection(sectionIndex);
        }
    }

    /**
     * Hide sectionView and set its sectionView is GONE.
     *
     * @param sectionIndex is section index that is used Section type.
     */
    private void hideSection(int sectionIndex) {
        // Only a view currently shown is set to GONE; a section that was never inflated is still
        // null and needs nothing.
        if (sectionViews[sectionIndex] != null && sectionViews[sectionIndex].isShown() == true) {
            sectionViews[sectionIndex].setVisibility(View.GONE);
        }
    }

    /**
     * Bind realtime TV contents information to UI.
     *
     * @param sectionType is section index of realtime Tv section
     */
    private void bindRealtimeTvSection(int sectionType) {

        // Fills up to three channel rows. Each row shows the program name, the traffic value with
        // a percent sign, an icon, free and adult markers, and stores the channel as its tag for
        // the click handler.
        if(channels != null && channels.size() > 0)
        {
            sectionViews[sectionType].setVisibility(View.VISIBLE);

            int[] resID_ItemView = new int[]{
                    R.id.rl_reartime_tv_01,
                    R.id.rl_reartime_tv_02,
                    R.id.rl_reartime_tv_03
            };

            int[] resID_Cover = new int[]{
                    R.id.img_cover_01,
                    R.id.img_cover_02,
                    R.id.img_cover_03
            };

            int[] resID_Background = new int[]{
                    R.drawable.top_list_bg,
                    R.drawable.list_bg_middle,
                    R.drawable.bottom_list_bg
            };

            int itemSize = 0;

            // itemSize = min(channels.size(), 3): five channels give 3 rows, two give 2.
            if(channels.size() > maxItemsPerSection) {
                itemSize = maxItemsPerSection;
            } else {
                itemSize = channels.size();
            }

            for(int i = 0 ; i < itemSize ; i++) {
                CNChannelInfo item = channels.get(i);

                CNProgramInfo programInfo = item.getProgramInfo();

                item.getNoResizeUrl();
                View container = sectionViews[sectionType].findViewById(resID_ItemView[i]);

                container.setVisibility(View.VISIBLE);

                TextView tvProgramName = (TextView) container.findViewById(R.id.tv_program_name);
                ImageView ivChannelIcon = (ImageView) container.findViewById(R.id.iv_ch_icon);
                ImageView btnCast = (ImageView) container.findViewById(R.id.iv_19);
                ImageView imgInfoIcon = (ImageView) container.findViewById(R.id.img_free_icon);
                String strProgramName = "";

                TextView tvViewing = (TextView) container.findViewById(R.id.tv_viewing_rate);
                String viewing = "";

                if(programInfo != null)
                {
                    strProgramName = programInfo.getName();
                }

                if(programInfo != null)
                {
                    viewing = String.valueOf(programInfo.getTraffic());
                }

                // Without program info the name stays empty and the rate text is just "%"; a
                // traffic value of 12 gives "12%".
                viewing = viewing + "%";

                // With programInfo null the call below throws; the exception is caught and logged,
                // and the icon view keeps whatever it showed before.
                try {

                    String imgExist = programInfo.getProgramImage();

                    // A missing or empty program image falls back to the channel's own icon chosen
                    // by ChannelCodeChecker.
                    if (imgExist == null || imgExist.isEmpty()) {

                        ChannelCodeChecker.setChannelIcon(context, item, ivChannelIcon);

                    } else {
                        ImageLoader.displayImage(programInfo.getProgramImage(), ivChannelIcon, true);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                    PlayerLog.error(e.getMessage());
                }


                // The free icon is GONE for channels that are not free, so it takes no space in
                // the row.
                imgInfoIcon.setVisibility(item.isFree() == true ? View.VISIBLE : View.GONE);

                if(item.isForAdult()) {
                    ViewUtil.show(btnCast);
                } else {
                    ViewUtil.hide(btnCast);
                }

                tvProgramName.setText(strProgramName);
                tvProgramName.setTag("");

                tvViewing.setText(viewing);

                PriceFormatter.applyTextStyle(tvProgramName);
                PriceFormatter.applyTextStyle(tvViewing);

                ViewUtil.show(tvViewing);

                // This tag is what itemClickListener casts back to CNChannelInfo when the row is
                // tapped.
                container.setTag(item);
                container.setOnClickListener(itemClickListener);

                // The title is set once, on the first row. It uses the name of the application
                // category at index 1, or channel_list_title when that lookup fails or gives an
                // empty name.
                if (i == 0) {
                    TextView itemFormation = (TextView) sectionViews[sectionType].findViewById(R.id.tv_tv_title);

                    String catename = null;
                    try {
                        // Any failure in this chain, such as a category list with fewer than two
                        // entries or an element of another type, is caught and leaves catename
                        // null.
                        catename = ((CNAppCategoryInfo) ((ArrayList<?>) ((CNApplication) context.getApplicationContext())
                                .getCategoryList()).get(1)).getCategoryName();
                    } catch (Exception e1) {
                        Logger.error(e1.getMessage());
                    }

                    if (!TextUtils.isEmpty(catename)) {
                        itemFormation.setText(catename);
                    } else {
                        itemFormation.setText(context.getString(R.string.channel_list_title));
                    }
                }
            }


            // With fewer than three channels, the unused rows are hidden and the last visible
            // cover gets a closing background: bottom_list_bg when there are two rows,
            // cmn_round_layer when there is one.
            if(itemSize < maxItemsPerSection) {

                for(int i = itemSize ; i < maxItemsPerSection ; i++) {
                    sectionViews[sectionType].findViewById(resID_ItemView[i]).setVisibility(View.GONE);
                }

                if (itemSize == 2) {
                    sectionViews[sectionType].findViewById(resID_Cover[1]).setBackgroundResource(resID_Background[2]);
                } else if (itemSize == 1) {
                    sectionViews[sectionType].findViewById(resID_Cover[0]).setBackgroundResource(R.drawable.cmn_round_layer);
                }

            } else {

                // With three rows, the covers get top, middle and bottom backgrounds in turn.
                for(int i = 0 ; i < maxItemsPerSection ; i++) {
                    sectionViews[sectionType].findViewById(resID_Cover[i]).setBackgroundResource(resID_Background[i]);
                }
            }

        } else {
            sectionViews[sectionType].setVisibility(View.GONE);
        }
    }

    /**
     * Bind VOD Contents information to UI.
     *
     * @param sectionType it is section index of Vod section.
     */
    private void bindVodSection(int sectionType)
    {
        // Fills up to three VOD rows with thumbnail, name, episode label, episode name and adult
        // marker, and tags each row with its CNVodInfo for the click handler.
        if(vods != null && vods.size() > 0) {
            sectionViews[sectionType].setVisibility(View.VISIBLE);

            int[] resID_ItemView = new int[]{
                    R.id.rl_vod_01,
                    R.id.rl_vod_02,
                    R.id.rl_vod_03
            };

            int displayItemSize = 0;

            if(vods.size() > maxItemsPerSection) {
                displayItemSize = maxItemsPerSection;
            } else {
                displayItemSize = vods.size();
            }

            for (int i = 0; i < displayItemSize; i++) {
                CNVodInfo item = vods.get(i);

                View container = sectionViews[sectionType].findViewById(resID_ItemView[i]);

                container.setVisibility(View.VISIBLE);

                ImageView ivThubnail = (ImageView) container.findViewById(R.id.iv_thumbnail);
                ImageView ivGrade = (ImageView) container.findViewById(R.id.iv_19);
                TextView tvName = (TextView) container.findViewById(R.id.tv_progream_name);
                TextView tvInning = (TextView) container.findViewById(R.id.tv_info_inning);
                TextView tvEpiName = (TextView) container.findViewById(R.id.tv_info_epi_name);
                TextView tvTime = (TextView) container.findViewById(R.id.tv_info_time);
                View lineView = container.findViewById(R.id.LineView);

                String nameStr = item.getName();

                // Prefers the horizontal poster URL for this thumbnail and falls back to the
                // generic image URL when that is empty.
                String imgUrl = item.getHPosterImgUrl(ivThubnail, false);

                imgUrl = TextUtils.isEmpty(imgUrl) ? item.getImageUrl() : imgUrl;

                String inningStr = "";
                // The episode label is the frequency string plus "화" when that string is present.
                // Otherwise it is the numeric frequency plus "화" when the number is above zero,
                // and empty in all other cases. A string "7" gives "7화"; no string with frequency
                // 0 gives "".
                if (TextUtils.isEmpty(item.getFrequencyString())) {
                    //when count == 0 is empty
                    if (item.getFrequency() > 0) {
                        inningStr = item.getFrequency() + "화";
                    }
                } else {
                    inningStr = item.getFrequencyString() + "화";
                }
                String epiNameStr = item.getEpisodeName();

                String timeStr = "";
                // Only a non-empty broadcast date is formatted, with " 방영" appended.
                if (!TextUtils.isEmpty(item.getBroadcastDateOnly()) && !item.getBroadcastDateOnly().isEmpty()) {
                    timeStr = DateFormatter.formatBroadcastDate(item.getBroadcastDateOnly()) + " 방영";
                }

                ImageLoader.displayImage(imgUrl, ivThubnail, true);

                tvName.setText(nameStr);
                tvName.setTag("");

                // "0화" can still come from a frequency string of "0". Both it and an empty label
                // hide the episode text together with the line view beside it.
                if (TextUtils.isEmpty(inningStr) || "0화".equals(inningStr)) {
                    ViewUtil.hide(tvInning);
                    ViewUtil.hide(lineView);
                } else {
                    tvInning.setText(inningStr);
                    ViewUtil.show(tvInning);
                    ViewUtil.show(lineView);
                    PriceFormatter.applyTextStyle(tvInning);
                }

                tvEpiName.setText(epiNameStr);
                tvTime.setText(timeStr);

                if(item.isForAdult()) {
                    ViewUtil.show(ivGrade);
                } else {
                    ViewUtil.hide(ivGrade);
                }

                PriceFormatter.applyTextStyle(tvName);
                PriceFormatter.applyTextStyle(tvEpiName);
                PriceFormatter.applyTextStyle(tvTime);
                ViewUtil.show(tvEpiName);
                ViewUtil.hide(tvTime);

                container.setTag(item);
                container.setOnClickListener(itemClickListener);

                // The section title is set on the first row only, from main_pager_menu_program.
                if (i == 0) {
                    TextView itemFormation = (TextView) sectionViews[sectionType].findViewById(R.id.tv_vod_title);
                    itemFormation.setText(context.getString(R.string.main_pager_menu_program));
                }
            }

            // Slots beyond the item count are hidden; a single VOD leaves rows 2 and 3 GONE.
            if (displayItemSize < maxItemsPerSection) {
                for(int i = displayItemSize ; i < maxItemsPerSection ; i++) {
                    sectionViews[sectionType].findViewById(resID_ItemView[i]).setVisibility(View.GONE);
                }
            }

        } else {
            sectionViews[sectionType].setVisibility(View.GONE);
        }
    }

    /**
     * Bind Movie Contents information to UI.
     *
     * @param sectionType it is section index of Movie Section.
     */
    private void bindMovieSection(int sectionType)
    {
        // Fills up to three movie rows with a thumbnail view that receives the whole content info,
        // plus name, running time, release date and star rating, with the price text hidden.
        if(movies != null && movies.size() > 0)
        {
            sectionViews[sectionType].setVisibility(View.VISIBLE);

            int[] res_ItemView = new int[] {
                    R.id.rl_movie_01,
                    R.id.rl_movie_02,
                    R.id.rl_movie_03
            };

            int displayItemSize = 0;

            if(movies.size() > maxItemsPerSection) {
                displayItemSize = maxItemsPerSection;
            } else {
                displayItemSize = movies.size();
            }

            for (int i = 0; i < displayItemSize; i++) {
                CNMovieInfo item = movies.get(i);

                View container = sectionViews[sectionType].findViewById(res_ItemView[i]);
                container.setVisibility(View.VISIBLE);

                CNMovieThubnailImageView ivThumb = (CNMovieThubnailImageView) container.findViewById(R.id.custom_imageview_movie_tagging);
                ImageView ivGrade = (ImageView) container.findViewById(R.id.iv_19);
                TextView tvName = (TextView) container.findViewById(R.id.tv_content_name);
                TextView tvDuration = (TextView) container.findViewById(R.id.tv_duration);
                TextView tvOpenDate = (TextView) container.findViewById(R.id.tv_open_date);
                TextView tvPrice = (TextView) container.findViewById(R.id.tv_price);
                View divider = container.findViewById(R.id.divider);

                CNOldMovieStarPointView starPointView = (CNOldMovieStarPointView) container.findViewById(R.id.star_point_view);

                ViewUtil.hide(tvPrice);

                String imgUrl = item.getImageUrl();
                String nameStr = item.getName();
                // Running time in minutes with "분", so 120 gives "120분".
                String durationStr = String.valueOf(item.getDuration()) + "분";

                // Shows "-" when there is no release date; otherwise DateFormatter formats the
                // date with the given pattern, which includes the literal "개봉".
                String openDateStr = "-";
                if (item.getReleaseDate() != null) {
                    openDateStr = DateFormatter.format(item.getReleaseDate(), "yyyy.MM.dd 개봉");
                }

                double starPoint =item.getStarPoint();

                ivThumb.bindContentInfo((CNBaseContentInfo) item, imgUrl);

                if(item.isForAdult()) {
                    ViewUtil.show(ivGrade);
                } else {
                    ViewUtil.hide(ivGrade);
                }

                tvName.setText(nameStr);
                tvName.setTag("");

                tvDuration.setText(durationStr);
                tvOpenDate.setText(openDateStr);

                // A rating of zero or less sets INVISIBLE rather than GONE, so the rating keeps
                // its space and the row layout does not shift.
                if(starPoint>0) {
                    starPointView.setVisibility(View.VISIBLE);
                    starPointView.setStarPoint(starPoint);
                } else {
                    starPointView.setVisibility(View.INVISIBLE);
                }

                PriceFormatter.applyTextStyle(tvName);
                PriceFormatter.applyTextStyle(tvDuration);
                PriceFormatter.applyTextStyle(tvOpenDate);

                ViewUtil.show(tvDuration);
                ViewUtil.show(tvOpenDate);
                ViewUtil.show(divider);

                // The CNMovieInfo tag is read back by the movie case of itemClickListener.
                container.setTag(item);
                container.setOnClickListener(itemClickListener);

                if (i == 0) {
                    TextView itemFormation = (TextView) sectionViews[sectionType].findViewById(R.id.tv_movie_title);
                    // The movie section title is a fixed literal rather than a string resource.
                    itemFormation.setText("영화");
                }
            }

            // Unused movie slots are hidden, as in the other sections.
            if(displayItemSize < maxItemsPerSection) {
                for(int i = displayItemSize ; i < maxItemsPerSection ; i++) {
                    sectionViews[sectionType].findViewById(res_ItemView[i]).setVisibility(View.GONE);
                }
            }

        } else {
            sectionViews[sectionType].setVisibility(View.GONE);
        }

    }

    /**
     * Bind Clip contents information to UI.
     *
     * @param sectionType it is section index of Clip section.
     */
    private void bindClipSection(int sectionType)
    {
        // Fills up to three clip rows with thumbnail, name, formatted duration, broadcast date and
        // adult marker. Each row's background is set on its inner ll_container.
        if(clips != null && clips.size() > 0) {
            sectionViews[sectionType].setVisibility(View.VISIBLE);

            int[] resID_ItemView = new int[]{
                    R.id.rl_clip_01,
                    R.id.rl_clip_02,
                    R.id.rl_clip_03
            };

            int displayItemSize = 0;

            if(clips.size() > maxItemsPerSection) {
                displayItemSize = maxItemsPerSection;
            } else {
                displayItemSize = clips.size();
            }

            // The view_count label is read once before the loop and joined with a space to each
            // clip's count formatted by PriceFormatter.
            String viewStr = context.getString(R.string.view_count);

            for (int i = 0; i < displayItemSize; i++) {

                CNClipInfo item = clips.get(i);

                View container = sectionViews[sectionType].findViewById(resID_ItemView[i]);

                container.setVisibility(View.VISIBLE);

                ImageView ivThumb = (ImageView) container.findViewById(R.id.iv_thumb);
                ImageView btnCasting = (ImageView) container.findViewById(R.id.img_19);
                TextView tvName = (TextView) container.findViewById(R.id.tv_content_name);
                TextView tvDuration = (TextView) container.findViewById(R.id.tv_duration);
                TextView tvOnAired = (TextView) container.findViewById(R.id.tv_on_aired_date);
                TextView tvViewed = (TextView) container.findViewById(R.id.tv_view_count);
                View divider = container.findViewById(R.id.divider);
                View conatiner = container.findViewById(R.id.ll_container);

                String imgUrl = item.getImageUrl();
                String nameStr = item.getName();
                String durationStr = item.getDurationFormattedString();

                String tved = "";
                // isEmpty is called directly on the broadcast date, so getBroadcastDateOnly must
                // not return null here; a non-empty date gets " 방영" appended.
                if (!item.getBroadcastDateOnly().isEmpty()) {
                    tved = DateFormatter.formatBroadcastDate(item.getBroadcastDateOnly()) + " 방영";
                }

                String viewed = viewStr + " " + PriceFormatter.formatCount(item.getTotalViewCount());

                ImageLoader.displayImage(imgUrl, ivThumb, true);
                conatiner.setBackgroundResource(R.drawable.channel_item_background);

                tvName.setText(nameStr);
                tvName.setTag("");

                tvDuration.setText(durationStr);
                tvOnAired.setText(tved);
                tvViewed.setText(viewed);

                if(item.isForAdult()) {
                    ViewUtil.show(btnCasting);
                } else {
                    ViewUtil.hide(btnCasting);
                }

                PriceFormatter.applyTextStyle(tvName);
                PriceFormatter.applyTextStyle(tvDuration);
                PriceFormatter.applyTextStyle(tvOnAired);
                PriceFormatter.applyTextStyle(tvViewed);

                ViewUtil.show(tvDuration);
                ViewUtil.show(tvOnAired);
                ViewUtil.hide(tvViewed);
                ViewUtil.hide(divider);

                // The CNClipInfo tag lets the click handler start the clip by its clip code.
                container.setTag(item);
                container.setOnClickListener(itemClickListener);

                if (i == 0) {
                    TextView itemFormation = (TextView) sectionViews[sectionType].findViewById(R.id.tv_clip_title);
                    itemFormation.setText(context.getString(R.string.tving_smr_title));
                }
            }


            // Unused clip slots are hidden so that only the filled rows take space.
            if(displayItemSize < maxItemsPerSection) {

                for(int i = displayItemSize ; i < maxItemsPerSection ; i++) {
                    sectionViews[sectionType].findViewById(resID_ItemView[i]).setVisibility(View.GONE);
                }
            }
        } else {
            sectionViews[sectionType].setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most two magazine rows, each with thumbnail, program name and title. Each value
     * falls back to an empty string when the item's field is null or empty. Each row is tagged
     * with its CNMagazineInfo.
     */
    private void bindMagazineSection(int sectionType) {

        if(magazines != null && magazines.size() > 0)
        {
            sectionViews[sectionType].setVisibility(View.VISIBLE);

            int[] resID_ItemView = new int[] {
                R.id.rl_magazine_01,
                R.id.rl_magazine_02
            };

            int displayItemSize = 0;

            // displayItemSize = min(size, 2), matching the two row ids above.
            if(magazines.size() > 2) {
                displayItemSize = 2;
            } else {
                displayItemSize = magazines.size();
            }

            context.getString(R.string.view_count);

            for(int i = 0 ; i < displayItemSize ; i++)
            {
                CNMagazineInfo item = magazines.get(i);

                String magUrl = "";
                String magName = "";
                String magPage = "";

                View container = sectionViews[sectionType].findViewById(resID_ItemView[i]);
                container.setVisibility(View.VISIBLE);

                ImageView ivThumbnail = (ImageView) container.findViewById(R.id.IV_THUMNAIL);
                TextView tvName = (TextView) container.findViewById(R.id.tv_program_name);
                TextView tvPage = (TextView)container.findViewById(R.id.tv_magazine_name);

                if(item.getThumbImage() != null)
                    magUrl = item.getThumbImage();
                if(item.getProgramName() != null && !TextUtils.isEmpty(item.getProgramName()))
                    magName = item.getProgramName();
                if(item.getTitle() != null && !TextUtils.isEmpty(item.getTitle()))
                    magPage = item.getTitle();

                ImageLoader.displayImage(magUrl, ivThumbnail, true);

                tvName.setText(magName);
                tvPage.setText(magPage);

                container.setTag(item);
                container.setOnClickListener(itemClickListener);

                if( i == 0 )
                {
                    TextView itemFormation = (TextView) sectionViews[sectionType].findViewById(R.id.tv_magazine_title);
                    // The magazine title is set from tving_magazine_title on the first row only.
                    itemFormation.setText(context.getString(R.string.tving_magazine_title));
                }

            }

            // With one magazine the loop hides rl_magazine_02; with two it runs zero times.
            if(displayItemSize < maxItemsPerSection) {

                for(int i = displayItemSize ; i < 2 ; i++)
                    sectionViews[sectionType].findViewById(resID_ItemView[i]).setVisibility(View.GONE);

            }
        } else {
            sectionViews[sectionType].setVisibility(View.GONE);
        }

    }

    /**
     * Shared by every row container, "more" button and keyword view. It hands each click to
     * ClickChecker.check, whose onValidClick callback switches on the view id. The tag set by the
     * bind methods supplies the item to launch.
     */
    private OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View view) {
            // Check click duration.
            ClickChecker bChecker = new ClickChecker();

            bChecker.check(view, new ClickChecker.OnValidClickListener() {
                @Override
                public void onValidClick() {
                    switch (view.getId()) {
                        case R.id.vod_more:
                        case R.id.movie_more:
                        case R.id.tv_more:
                        case R.id.clip_more:
                        case R.id.magazine_more:
                            // The tag is section index + 1 from inflateSection, so the listener
                            // receives 1 to 5; the TV button sends 3.
                            listener.onMoreClicked((Integer) view.getTag());
                            break;

                        case R.id.rl_vod_01:
                        case R.id.rl_vod_02:
                        case R.id.rl_vod_03:
                        {
                            CNVodInfo vodInfo = (CNVodInfo) view.getTag();
                            if(vodInfo != null) {

                                // VOD, clip and channel taps cast context to
                                // CNSearchResultActivity and launch only when checkAdultContent
                                // returns true; a VOD starts the player with its program code.
                                CNSearchResultActivity parent = (CNSearchResultActivity)context;

                                if(parent.checkAdultContent(vodInfo)) {
                                    ContentLauncher.startPlayer(context, vodInfo.getProgramCode(), 5);
                                }
                            }
                            break;
                        }
                        case R.id.rl_clip_01:
                        case R.id.rl_clip_02:
                        case R.id.rl_clip_03:
                        {
                            CNClipInfo clipInfo = (CNClipInfo) view.getTag();
                            if(clipInfo != null) {

                                CNSearchResultActivity parent = (CNSearchResultActivity)context;

                                if(parent.checkAdultContent(clipInfo)) {
                                    ContentLauncher.startClip(context, clipInfo.getClipCode());
                                }
                            }
                            break;
                        }
                        case R.id.rl_magazine_01:
                        case R.id.rl_magazine_02:
                        {
                            CNMagazineInfo magazineInfo = (CNMagazineInfo)view.getTag();

                            if(magazineInfo != null)
                            {
                                try{

                                    // 매거진 타입 구분
                                    String tmpUrl = magazineInfo.getThumbLink();
                                    String tmpBroadNo = magazineInfo.getAloneCD();

                                    // A non-empty thumb link opens that link; otherwise the
                                    // magazine is started with its getAloneCD value. An exception
                                    // from either launcher is caught and logged.
                                    if( (tmpUrl != null) && (!TextUtils.isEmpty(tmpUrl)) ){

                                        /**
                                         * URL이 있으면 URL로 실행
                                         */
                                        ContentLauncher.startLink(context, tmpUrl);

                                    } else{
                                        /**
                                         * URL이 없으면 방송번호로 실행
                                         */
                                        ContentLauncher.startMagazine(context, tmpBroadNo);

                                    }

                                } catch(Exception e){
                                    Logger.error(e.getMessage());
                                }

                                break;
                            }

                            break;

                        }
                        case R.id.rl_movie_01:
                        case R.id.rl_movie_02:
                        case R.id.rl_movie_03:
                        {
                            // A movie starts the player with its content code, without the adult
                            // check used for VOD, clip and channel rows.
                            CNMovieInfo movieInfo = (CNMovieInfo) view.getTag();
                            if(movieInfo != null) {
                                ContentLauncher.startPlayer(context, movieInfo.getContentCode(), 2);
                            }
                            break;
                        }
                        case R.id.rl_reartime_tv_01:
                        case R.id.rl_reartime_tv_02:
                        case R.id.rl_reartime_tv_03:
                        {
                            CNChannelInfo channelInfo = (CNChannelInfo) view.getTag();
                            if(channelInfo != null) {
                                CNSearchResultActivity parent = (CNSearchResultActivity)context;

                                if(parent.checkAdultContent(channelInfo)) {
                                    // Radio channels and other channels pass different mode
                                    // arguments to startPlayer, both with the channel's content
                                    // code.
                                    if(CNApplication.isRadioChannel(channelInfo.getContentCode())) {
                                        ContentLauncher.startPlayer(context, channelInfo.getContentCode(), 7);
                                    } else {
                                        ContentLauncher.startPlayer(context, channelInfo.getContentCode(), 0);
                                    }
                                }
                            }
                            break;
                        }
                        case R.id.tv_word_01:
                        case R.id.tv_word_02:
                        case R.id.tv_word_03:
                        case R.id.tv_word_04:
                        case R.id.tv_word_05:
                        {
                            // Keyword views come from the empty panel; the tapped text is
                            // forwarded only when non-empty and a listener is set.
                            CharSequence selectedWord = ((TextView)view).getText();

                            if(selectedWord != null && !TextUtils.isEmpty(selectedWord.toString())) {
                                if(listener != null)
                                    listener.onWordSelected(selectedWord.toString());
                            }
                            break;
                        }
                    }
                    }
            });

        }
    };

    /**
     * Implemented by the hosting context. onMoreClicked receives section index + 1, and
     * onWordSelected receives the text of a tapped keyword.
     */
    public interface SearchActionListener {
        public void onMoreClicked(int sectionType);
        public void onWordSelected(String word);
    }

    /**
     * Replaces the stored keywords with the given list's elements; a null argument leaves the list
     * empty. Nothing is displayed until showRealtimeWords runs.
     */
    public void setRealtimeWords(ArrayList<String>keywords) {
        if(realtimeWords == null) {
            realtimeWords = new ArrayList<>();
        } else {
            realtimeWords.clear();
        }

        if(keywords == null) {
            return;
        }

        realtimeWords.addAll(keywords);
    }

    /**
     * Fills the keyword slots of the empty panel, and does nothing until showEmptyView has created
     * the panel. There are five slots, so extra keywords are not shown. Slot i is visible when i
     * is below the word count, and the two divider views at index i-1 come before slot i and
     * follow its visibility. Example: three words show slots 0 to 2 and dividers 0 and 1, and hide
     * slots 3 and 4 with dividers 2 and 3.
     */
    public void showRealtimeWords() {
        if (this.favoriteWordLayout != null) {

            if(this.favoriteWordLayout.isShown() == false) {
                this.favoriteWordLayout.setVisibility(View.VISIBLE);
            }


            int[] txt_ranking_boxIds = new int[]{
                R.id.tv_ranking_01,
                R.id.tv_ranking_02,
                R.id.tv_ranking_03,
                R.id.tv_ranking_04,
                R.id.tv_ranking_05
            };

            int[] divider_img_layoutIds = new int[] {
                R.id.img_div_01,
                R.id.img_div_02,
                R.id.img_div_03,
                R.id.img_div_04
            };

            int[] wordIds = new int[] {
                R.id.tv_word_01,
                R.id.tv_word_02,
                R.id.tv_word_03,
                R.id.tv_word_04,
                R.id.tv_word_05
            };

            int[] txt_divider_img_layoutIds= new int[] {
                R.id.img_txt_area_div_01,
                R.id.img_txt_area_div_02,
                R.id.img_txt_area_div_03,
                R.id.img_txt_area_div_04
            };

            int wordSize = 0;

            if(realtimeWords != null)
                wordSize = realtimeWords.size();

            // Every call walks all five slots, so slots left visible by a longer earlier list are
            // hidden again.
            for (int i = 0; i < txt_ranking_boxIds.length; i++) {
                if(i < wordSize) {

                    this.favoriteWordLayout.findViewById(txt_ranking_boxIds[i]).setVisibility(View.VISIBLE);

                    TextView tvKeyword = (TextView)this.favoriteWordLayout.findViewById(wordIds[i]);

                    // The shared listener is attached here; its keyword case reads the view's
                    // text, not a tag.
                    tvKeyword.setOnClickListener(itemClickListener);

                    tvKeyword.setVisibility(View.VISIBLE);

                    String word = "";

                    // A null or empty entry shows as empty text while its slot stays visible.
                    if(realtimeWords != null && realtimeWords.size() > i
                            && TextUtils.isEmpty(realtimeWords.get(i)) == false) {
                        word = realtimeWords.get(i);
                    }

                    tvKeyword.setText(word);

                    // Dividers sit between slots, so the first slot has none before it and slot i
                    // uses divider i-1.
                    if ( i > 0 ) {
                        this.favoriteWordLayout.findViewById(divider_img_layoutIds[i-1]).setVisibility(View.VISIBLE);
                        this.favoriteWordLayout.findViewById(txt_divider_img_layoutIds[i-1]).setVisibility(View.VISIBLE);
                    }

                } else {
                    this.favoriteWordLayout.findViewById(txt_ranking_boxIds[i]).setVisibility(View.GONE);
                    this.favoriteWordLayout.findViewById(wordIds[i]).setVisibility(View.GONE);

                    if ( i > 0) {
                        this.favoriteWordLayout.findViewById(divider_img_layoutIds[i-1]).setVisibility(View.GONE);
                        this.favoriteWordLayout.findViewById(txt_divider_img_layoutIds[i-1]).setVisibility(View.GONE);
                    }
                }
            }

            ((TextView)this.favoriteWordLayout.findViewById(R.id.tv_real_time)).setText(DateFormatter.getCurrentTime());
        }
    }
}
