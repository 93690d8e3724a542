/*
 * Shows a movie poster with up to five overlay tags whose drawables and visibility come from flag
 * strings on a CNMovieInfo. Every constructor ends in setContext, which stores the context and
 * runs initViews to inflate one layout, look up the thumbnail and tag views, and add the inflated
 * root as this layout's child. Binding then goes through bindContentInfo or bindMovieInfo, which
 * load the image and set each tag in turn. The last binding step reads the visibility just given
 * to the feature and version tags to decide how the center spacer is laid out, so it must stay
 * after those two steps.
 */
package net.cj.cjhv.gs.tving.view.commonview.ImageView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;

public class CNMovieThubnailImageView extends RelativeLayout {

    /**
     * Filled in initViews and handed out by getThumbnailImageView as the same instance.
     */
    public ImageView thumbnail;
    /**
     * Written only by bindContentInfo; calling bindMovieInfo directly leaves it unchanged.
     */
    private CNMovieInfo movieInfo;
    private Context context;
    private View rootView;

    /**
     * The container found in the inflated layout, passed to ViewUtils.applyScale before the root
     * is added.
     */
    RelativeLayout container;

    /**
     * By their layout ids, recommendTag sits left top, gradeTag right top and catchonTag left
     * bottom.
     */
    public ImageView gradeTag;
    public ImageView recommendTag;
    public ImageView catchonTag;

    /**
     * Spacer toggled at the end of bindMovieInfo between INVISIBLE, which keeps its space, and
     * GONE, which drops it.
     */
    public View blankCenter;
    /**
     * versionTag sits right bottom and featureTag center bottom, by their layout ids.
     */
    public ImageView versionTag;
    public ImageView featureTag;

    /**
     * Each constructor runs setContext, so the child views exist whichever constructor the
     * inflater or caller uses.
     */
    public CNMovieThubnailImageView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setContext(context);
    }

    public CNMovieThubnailImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    public CNMovieThubnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public CNMovieThubnailImageView(Context context) {
        super(context);
        setContext(context);
    }

    /**
     * The cast throws ClassCastException for any other subclass of CNBaseContentInfo; a valid
     * movie is stored and then bound.
     */
    public void bindContentInfo(CNBaseContentInfo baseContentInfo, String scaleRule) {
        this.movieInfo = (CNMovieInfo)baseContentInfo;
        bindMovieInfo(movieInfo, scaleRule);
    }

    private void setContext(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with a null parent, so any root layout params from the XML are dropped; the
        // next line sets MATCH_PARENT so the root fills this view once added.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_movie_tagging_thumbnail_imageview, null);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // This lookup runs on rootView, like the other lookups, because rootView is added only at
        // the end of the method.
        container = (RelativeLayout) rootView.findViewById(R.id.rl_movie_tagging_thumbnail_container);
        thumbnail = (ImageView) rootView.findViewById(R.id.iv_movie_tagging_thumbnail);

        recommendTag = (ImageView) rootView.findViewById(R.id.iv_movie_tag_left_top);
        gradeTag = (ImageView) rootView.findViewById(R.id.iv_movie_tag_right_top);
        catchonTag = (ImageView) rootView.findViewById(R.id.iv_movie_tag_left_bottom);

        blankCenter = rootView.findViewById(R.id.blank_center);
        featureTag = (ImageView) rootView.findViewById(R.id.iv_movie_tag_center_bottom);
        versionTag = (ImageView) rootView.findViewById(R.id.iv_movie_tag_right_bottom);

        ViewUtils.applyScale(1, container);

        // Added only after every lookup, so the fields are set before the root joins this layout.
        addView(rootView);
    }

    public void setImageUrl(String url) {
        // The image is loaded only when both checks pass, with the default poster as placeholder;
        // otherwise the default is set directly, replacing any earlier image.
        if(!PriceFormatter.isEmpty(url) && url != null) {
            ImageLoader.loadImage(url, this.thumbnail, R.drawable.img_default_vertical);
        } else {
            thumbnail.setImageResource(R.drawable.img_default_vertical);
        }
    }

    /**
     * scaleRule is used as the image URL in the same way as setImageUrl; movieInfo must not be
     * null, since its getters are called without a check.
     */
    public void bindMovieInfo(CNMovieInfo movieInfo, String scaleRule) {
        // Thumbnail
        if(!PriceFormatter.isEmpty(scaleRule) && scaleRule != null) {
            ImageLoader.loadImage(scaleRule,  this.thumbnail, R.drawable.img_default_vertical);
        } else {
            thumbnail.setImageResource(R.drawable.img_default_vertical);
        }

        // Recommend Tag
        if(movieInfo.getManageYN()) {
            recommendTag.setVisibility(View.VISIBLE);
            recommendTag.setImageResource(R.drawable.tag_top_recommend_ad);
        } else {
            if(movieInfo.getEvent_yn() != null && "Y".equalsIgnoreCase(movieInfo.getEvent_yn())) {
                recommendTag.setVisibility(View.VISIBLE);
                recommendTag.setImageResource(R.drawable.tag_event);
            } else {
                recommendTag.setVisibility(View.INVISIBLE);
            }
        }

        // Grade Tag

        String rate = movieInfo.getGradeCode();
        // Null and empty codes hide the tag with INVISIBLE, so its space stays reserved.
        if (rate == null || TextUtils.isEmpty(rate)) {
            gradeTag.setVisibility(View.INVISIBLE);
        } else {
            // Each known grade code picks one drawable; any unknown code hides the tag like an
            // empty one.
            if("CMMG0100".equalsIgnoreCase(rate)) {
                gradeTag.setImageResource(R.drawable.tag_age_all);
                gradeTag.setVisibility(View.VISIBLE);
            } else if("CMMG0200".equalsIgnoreCase(rate)) {
                gradeTag.setImageResource(R.drawable.tag_age_12);
                gradeTag.setVisibility(View.VISIBLE);
            } else if("CMMG0300".equalsIgnoreCase(rate)) {
                gradeTag.setImageResource(R.drawable.tag_age_15);
                gradeTag.setVisibility(View.VISIBLE);
            } else if("CMMG0400".equalsIgnoreCase(rate) || "CMMG0500".equalsIgnoreCase(rate)) {
                gradeTag.setImageResource(R.drawable.tag_age_19);
                gradeTag.setVisibility(View.VISIBLE);
            } else {
                gradeTag.setVisibility(View.INVISIBLE);
            }
        }

        // Only the first matching branch sets the version tag. For example, subtitle "Y", dub "Y"
        // and special "Y" give tag_subtitle_sp, because the dub branch is never reached.
        if((movieInfo.getSubtitle_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getSubtitle_ver_yn())) &&
            (movieInfo.getSpecial_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getSpecial_ver_yn()))) {
            versionTag.setImageResource(R.drawable.tag_subtitle_sp);
            versionTag.setVisibility(View.VISIBLE);
        } else if((movieInfo.getDub_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getDub_ver_yn())) &&
                (movieInfo.getSpecial_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getSpecial_ver_yn()))) {
            versionTag.setImageResource(R.drawable.tag_dubbing_sp);
            versionTag.setVisibility(View.VISIBLE);
        } else if((movieInfo.getSubtitle_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getSubtitle_ver_yn())) &&
                (movieInfo.getSpecial_ver_yn() != null && "N".equalsIgnoreCase(movieInfo.getSpecial_ver_yn()))) {
            versionTag.setImageResource(R.drawable.tag_subtitle);
            versionTag.setVisibility(View.VISIBLE);
        } else if((movieInfo.getDub_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getDub_ver_yn())) &&
                (movieInfo.getSpecial_ver_yn() != null && "N".equalsIgnoreCase(movieInfo.getSpecial_ver_yn()))) {
            versionTag.setImageResource(R.drawable.tag_dubbing);
            versionTag.setVisibility(View.VISIBLE);
        } else if((movieInfo.getSpecial_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getSpecial_ver_yn()))) {
            versionTag.setImageResource(R.drawable.tag_special);
            versionTag.setVisibility(View.VISIBLE);
        } else if((movieInfo.getUnedit_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getUnedit_ver_yn()))) {
            versionTag.setImageResource(R.drawable.tag_unabridged_edition);
            versionTag.setVisibility(View.VISIBLE);
        } else if((movieInfo.getDirect_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getDirect_ver_yn()))) {
            versionTag.setImageResource(R.drawable.tag_director_cut);
            versionTag.setVisibility(View.VISIBLE);
        } else if((movieInfo.getExtend_ver_yn() != null && "Y".equalsIgnoreCase(movieInfo.getExtend_ver_yn()))) {
            versionTag.setImageResource(R.drawable.tag_expand_disk);
            versionTag.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE; the spacer check at the end tests for exactly this
            // value.
            versionTag.setVisibility(View.GONE);
        }

        // cine_same_yn is checked first, so a movie with both flags set to "Y" shows
        // tag_double_feature.
        if((movieInfo.getCine_same_yn() != null && "Y".equalsIgnoreCase(movieInfo.getCine_same_yn()))) {
            featureTag.setImageResource(R.drawable.tag_double_feature);
            featureTag.setVisibility(View.VISIBLE);
        } else if((movieInfo.getFirst_open_yn() != null && "Y".equalsIgnoreCase(movieInfo.getFirst_open_yn()))) {
            featureTag.setImageResource(R.drawable.tag_original);
            featureTag.setVisibility(View.VISIBLE);
        } else {
            featureTag.setVisibility(View.INVISIBLE);
        }

        // Shown only for "Y" (any case); null and other values hide it with INVISIBLE.
        if((movieInfo.getBill_my_catchon_yn() != null && "Y".equalsIgnoreCase(movieInfo.getBill_my_catchon_yn()))) {
            catchonTag.setVisibility(View.VISIBLE);
            catchonTag.setImageResource(R.drawable.tag_mycatchon);
        } else {
            catchonTag.setVisibility(View.INVISIBLE);
        }

        // Example: feature flag cine_same "Y" and no version flags give feature VISIBLE and
        // version GONE, so the spacer becomes INVISIBLE and holds its space; any other pair
        // removes it.
        if(featureTag.getVisibility() == View.VISIBLE && versionTag.getVisibility() == View.GONE) {
            blankCenter.setVisibility(View.INVISIBLE);
        } else {
            blankCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same view as the public thumbnail field.
     */
    public ImageView getThumbnailImageView() {
        return this.thumbnail;
    }
}
