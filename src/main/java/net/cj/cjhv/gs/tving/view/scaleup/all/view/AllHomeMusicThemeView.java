/*
 * Shows a horizontal row of music themes for one home curation section, hidden until a non-empty
 * result arrives. bind stores the section and asks CmsContentPresenter for its themes. onResult
 * parses the response into MusicThemeVo items, sets the more button, shows the view and hands the
 * items to ThemeAdapter. Each ThemeViewHolder loads a cover image and a background image. It takes
 * the background, and some covers, from a cached file when one exists, and otherwise downloads
 * them through an ImageDownloader that receives the cache file name. SpacingDecoration adds edge
 * and gap spacing, which it can scale by a string tag set on the list.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all.view;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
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
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicThemeVo;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.common.ImageDownloader;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
/**
 * 테마 큐레이션 상품군 노출
 *
 */
public class AllHomeMusicThemeView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    /**
     * Also used by ThemeViewHolder to load images and find cached files.
     */
    private Context context;

    private RecyclerView themeList;
    private ThemeAdapter adapter;
    /**
     * Its visibility is set on every non-empty result.
     */
    private LinearLayout moreButton;

    // 큐레이션 섹션 정보 (탭 정보)
    private ExposuresVo.Expose expose;

    public AllHomeMusicThemeView(Context context) {
        this(context, null);
    }

    public AllHomeMusicThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();

    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.scaleup_layout_all_home_music_theme, this);
        ViewUtils.applyScale(view);

        TextView title = (TextView) findViewById(R.id.txt_title);
        moreButton = (LinearLayout) findViewById(R.id.layoutMoveDetailButton);

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        themeList = (RecyclerView) findViewById(R.id.contentList);
        themeList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // Added once here; the decoration works out each item's offsets from its position and the
        // list's tag.
        themeList.addItemDecoration(new SpacingDecoration());

        adapter = new ThemeAdapter();
        themeList.setAdapter(adapter);
        // The section stays hidden until onResult receives at least one theme.
        setVisibility(View.GONE);
    }

    /** Takes the home's exposure, titles the section with its name and asks for the themes it names. */
    public void bind(ExposuresVo.Expose expose) {
        // The section is stored before the checks, so a later result is judged against this
        // section even when the request is skipped. Without a name, the layout's own title text is
        // kept.
        this.expose = expose;
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        if (!TextUtils.isEmpty(expose.expose_nm)) ((TextView) findViewById(R.id.txt_title)).setText(expose.expose_nm);
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    public void onLoginChanged(boolean isLoggedIn) {
        if (themeList != null && themeList != null) {
            themeList.setAdapter(null);
            themeList.setAdapter(adapter);
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int total, String api) {
        // Parses the response text into MusicThemeVo items. A null or empty list returns early and
        // leaves the section as it was.
        new CNJsonParser().parseResultListAsync(api, MusicThemeVo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                List themes = (List) result;
                if (themes == null || themes.size() == 0) {
                    return;
                }

                // The more button shows only when the expose allows more and there are at least
                // four themes.
                if(expose != null && "y".equalsIgnoreCase(expose.more_type_app) && themes.size() > 3) {
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                }

                // The view becomes visible before the adapter gets its items, and the adapter then
                // redraws all rows.
                setVisibility(View.VISIBLE);
                adapter.setThemes(themes);
            }
        });
    }

    public void resetAdapter() {

    }

    private class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Replaced as a whole by setThemes, which clears it, adds the new list and redraws all
         * rows.
         */
        private List<MusicThemeVo> themes;

        public ThemeAdapter() {
            themes = Collections.synchronizedList(new ArrayList<MusicThemeVo>());
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        public void setThemes(List<MusicThemeVo> list) {
            themes.clear();
            themes.addAll(list);

            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder == null) {
                return;
            }

            // A null entry leaves the recycled row as it was last bound.
            final MusicThemeVo item = themes.get(position);
            if(item == null) {
                return;
            }

            if(holder instanceof ThemeAdapter.ThemeViewHolder) {
                ((ThemeAdapter.ThemeViewHolder)holder).bind(item);
                ((ThemeViewHolder)holder).itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, because the RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_all_home_music_theme, parent, false);
            ViewUtils.applyScale(view);

            return new ThemeViewHolder(view);
        }

        private class ThemeViewHolder extends RecyclerView.ViewHolder {

            private ImageView bgImage;
            private ImageView coverImage;
            private TextView countText;
            private TextView titleText;

            public ThemeViewHolder(View view) {
                super(view);
                bgImage = (ImageView) view.findViewById(R.id.itemImageBg);
                coverImage = (ImageView) view.findViewById(R.id.coverImage);
                countText = (TextView) view.findViewById(R.id.itemCount);
                titleText = (TextView) view.findViewById(R.id.itemTitle);
            }

            /**
             * Loads the images from the theme's own image path when it has one, otherwise from its
             * first playlist, otherwise shows placeholders. The count and title are always set
             * after the image steps, even if those steps throw.
             */
            public void bind(MusicThemeVo themeInfo) {
                if(themeInfo == null) {
                    return;
                }

                try {
                    if(!TextUtils.isEmpty(themeInfo.img_path)) {
                        // The size passed to the loader is "0" when the path contains the fixed
                        // host string and "720" for every other path.
                        String imageSize = "0";
                        if(themeInfo.img_path != null && themeInfo.img_path.contains("image.media.example")) {
                            imageSize = "0";
                        } else {
                            imageSize = "720";
                        }

                        ImageLoader.load(context, themeInfo.img_path, imageSize, coverImage, android.R.color.transparent);

                        // The cache name is "all_" plus the text after the last slash, so a path
                        // ending in /abc.jpg gives "all_abc.jpg". A path with no slash uses the
                        // whole path.
                        String cacheFileName = "all_" + (themeInfo.img_path != null ? themeInfo.img_path.substring(themeInfo.img_path.lastIndexOf("/") + 1) : "");
                        File cacheFile = ImageDownloader.getCachedFile(context, cacheFileName);
                        // A cached file is loaded straight from disk. Without one, the image is
                        // fetched from the path and the downloader is given the same name for that
                        // file.
                        if(cacheFile != null && cacheFile.exists()) {
                            ImageLoader.loadFile(context, cacheFile.getAbsolutePath(), bgImage, R.drawable.empty_theme_music);
                        } else {
                            ImageLoader.load(context,
                                    themeInfo.img_path,
                                    imageSize,
                                    bgImage,
                                    R.drawable.empty_theme_music,
                                    new ImageDownloader(context, false, cacheFileName));
                        }
                    } else {
                        // Without a theme image, the first playlist's image stands in for both the
                        // cover and the background.
                        if(themeInfo.playlist_list != null && themeInfo.playlist_list.size() > 0) {
                            MusicThemeVo.PlayList playList = themeInfo.playlist_list.get(0);
                            String imageSize = "0";
                            if(playList.img_path != null && playList.img_path.contains("image.media.example")) {
                                imageSize = "0";
                            } else {
                                imageSize = "720";
                            }

                            // When the playlist's auto flag is "Y", the cover goes through the
                            // cache under the bare last path segment, with no "all_" prefix. The
                            // background below uses the prefixed name, so one image can have two
                            // cache entries.
                            if("Y".equalsIgnoreCase(playList.img_auto_yn)) {
                                String cacheFileName = playList.img_path != null ? playList.img_path.substring(playList.img_path.lastIndexOf("/") + 1) : "";
                                File cacheFile = ImageDownloader.getCachedFile(context, cacheFileName);
                                if(cacheFile != null && cacheFile.exists()) {
                                    ImageLoader.loadFile(context, cacheFile.getAbsolutePath(), coverImage, R.drawable.empty_square);
                                } else {
                                    ImageLoader.load(context,
                                            playList.img_path,
                                            imageSize,
                                            coverImage, R.drawable.empty_square,
                                            new ImageDownloader(context, true, cacheFileName));
                                }
                            } else {
                                ImageLoader.load(context, playList.img_path, imageSize, coverImage, R.drawable.empty_square);
                            }

                            String cacheFileName = "all_" + (playList.img_path != null ? playList.img_path.substring(playList.img_path.lastIndexOf("/") + 1) : "");
                            File cacheFile = ImageDownloader.getCachedFile(context, cacheFileName);
                            if(cacheFile != null && cacheFile.exists()) {
                                ImageLoader.loadFile(context, cacheFile.getAbsolutePath(), bgImage, R.drawable.empty_theme_music);
                            } else {
                                ImageLoader.load(context,
                                        playList.img_path,
                                        imageSize,
                                        bgImage,
                                        R.drawable.empty_theme_music,
                                        new ImageDownloader(context, false, cacheFileName));
                            }
                        } else {
                            // With neither a theme image nor any playlist, the cover is cleared
                            // and the background shows the theme placeholder.
                            coverImage.setImageResource(android.R.color.transparent);
                            bgImage.setImageResource(R.drawable.empty_theme_music);
                        }
                    }
                } catch (Exception e) {}
                // Fills the string resource's format with the theme's playlist count.
                countText.setText(String.format(getContext().getString(R.string.scaleup_music_playlist_count), themeInfo.playlist_count));
                titleText.setText(themeInfo.musicpan_nm);
            }

        }
    }

    /**
     * Gives the first item a 16dp left and 8dp right margin, the last item a 16dp right margin,
     * and every other item an 8dp right margin. The margins are scaled when the list carries a
     * layout tag.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // The tag is looked up under the list's own id as its key. The tag is a string on
            // which the ratio depends.
            Object tag = parent.getTag(parent.getId());

            if (tag != null && tag instanceof String) {
                String value = (String) tag;
                if (value.contains("setAutoLayout")) {
                    float ratio = 1;
                    // The check for "1" comes first, so a tag containing both digits uses ratio 1.
                    // A tag containing neither keeps a ratio of 1.
                    if (value.contains(String.valueOf(1))) {
                        ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
                    } else if (value.contains(String.valueOf(2))) {
                        ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);
                    }

                    // The dp value is turned into pixels, multiplied by the ratio and then
                    // truncated. For example, a ratio of 1.5 makes the first item's left margin
                    // 24dp worth of pixels.
                    if (position == 0) {
                        outRect.left = (int) (ViewUtils.dpToPx(view.getContext(), 16) * ratio);
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8) * ratio);
                    } else if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 16) * ratio);
                    } else {
                        outRect.right = (int) (ViewUtils.dpToPx(view.getContext(), 8) * ratio);
                    }
                    return;
                }
            }

            // Position 0 is checked before the last position, so a single-item list gets the first
            // item's margins and only an 8dp right margin.
            if (position == 0) {
                outRect.left = (int) ViewUtils.dpToPx(view.getContext(), 16);
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 8);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 16);
            } else {
                outRect.right = (int) ViewUtils.dpToPx(view.getContext(), 8);
            }
        }

    }
}
