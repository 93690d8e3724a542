package net.cj.cjhv.gs.tving.view.scaleup.pick;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MenuVo;

/**
 * The home screen's sections: the top categories (one page each) and their sub-sections (the
 * fragments shown inside a category). A sub-section names its fragment class, which is loaded
 * when the section is first shown.
 */
public enum SectionType {
    ALL(null, R.string.scaleup_section_all, null),
    LIVE(null, R.string.scaleup_section_live, "live.LiveFragment"),
    VOD(null, R.string.scaleup_section_vod, "vod.VodFragment"),
    MOVIE(null, R.string.scaleup_section_movie, "movie.MovieFragment"),
    CLIP(null, R.string.scaleup_section_clip, "clip.ClipFragment"),
    KIDS(null, R.string.scaleup_section_kids, "kids.KidsFragment"),
    STYLE(null, R.string.scaleup_section_style, null),
    MUSIC(null, R.string.scaleup_section_music, null),
    MALL(null, R.string.scaleup_section_mall, "mall.MallFragment"),

    ALL_HOME(ALL, R.string.scaleup_section_home, "all.AllHomeFragment"),
    LIVE_HOME(LIVE, R.string.scaleup_section_home, "live.LiveHomeFragment"),
    LIVE_TV(LIVE, R.string.scaleup_section_live_tv, "live.LiveTvFragment"),
    LIVE_CHANNEL(LIVE, R.string.scaleup_section_live_channel, "live.LiveChannelFragment"),
    VOD_HOME(VOD, R.string.scaleup_section_home, "vod.VodHomeFragment"),
    VOD_LATEST(VOD, R.string.scaleup_section_latest, "vod.VodLatestFragment"),
    VOD_POPULAR(VOD, R.string.scaleup_section_popular, "vod.VodPopularFragment"),
    VOD_GENRE(VOD, R.string.scaleup_section_genre, "vod.VodGenreFragment"),
    VOD_THEME(VOD, R.string.scaleup_section_theme, "vod.VodThemeFragment"),
    MOVIE_HOME(MOVIE, R.string.scaleup_section_home, "movie.MovieHomeFragment"),
    MOVIE_RECOMMEND(MOVIE, R.string.scaleup_section_recommend, "movie.MovieRecommendFragment"),
    MOVIE_PAYMENT(MOVIE, R.string.scaleup_section_payment, "movie.MoviePaymentFragment"),
    MOVIE_LATEST(MOVIE, R.string.scaleup_section_latest, "movie.MovieLatestFragment"),
    CLIP_HOME(CLIP, R.string.scaleup_section_home, "clip.ClipHomeFragment"),
    KIDS_HOME(KIDS, R.string.scaleup_section_home, "kids.KidsHomeFragment"),
    STYLE_HOME(STYLE, R.string.scaleup_section_home, "style.StyleHomeFragment"),
    MUSIC_HOME(MUSIC, R.string.scaleup_section_home, "music.MusicHomeFragment"),
    MALL_HOME(MALL, R.string.scaleup_section_home, "mall.MallHomeFragment");

    private static final String FRAGMENT_PACKAGE = "net.cj.cjhv.gs.tving.view.scaleup.";

    /** Menus switched off by the user; a switched-off menu asks before it opens. */
    private static final Map<String, Boolean> menuEnabled = new HashMap<>();
    /** Menus whose first-visit notice has been shown. */
    private static final Map<String, Boolean> shown = new HashMap<>();

    private final SectionType parent;
    private final int titleResId;
    private final String fragmentName;
    private boolean expanded = false;

    SectionType(SectionType parent, int titleResId, String fragmentName) {
        this.parent = parent;
        this.titleResId = titleResId;
        this.fragmentName = fragmentName;
    }

    public String getCode() {
        return name();
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getSectionName(Context context) {
        return context.getString(titleResId);
    }

    public String getSubSectionName(Context context) {
        return context.getString(titleResId);
    }

    /** Sections are told apart by their fragments; no tab view carries a section id. */
    public int getTabId() {
        return View.NO_ID;
    }

    public Class<?> getFragmentClass() {
        if (fragmentName == null) {
            return null;
        }
        try {
            return Class.forName(FRAGMENT_PACKAGE + fragmentName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The main screen's menu id of the section's category ("MENU_ID", as Navigator moves to it). */
    public int getMenuId() {
        return Navigator.menuOf(getParentSection(this)).ordinal();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The top categories, in the home screen's order. */
    public static List<SectionType> getHomeSections() {
        List<SectionType> list = new ArrayList<>();
        for (SectionType type : values()) {
            if (type.parent == null) {
                list.add(type);
            }
        }
        return list;
    }

    public static List<SectionType> getSubSections(SectionType section) {
        List<SectionType> list = new ArrayList<>();
        for (SectionType type : values()) {
            if (section != null && type.parent == section) {
                list.add(type);
            }
        }
        return list;
    }

    public static boolean hasChildren(SectionType section) {
        return !getSubSections(section).isEmpty();
    }

    /** The top category a section belongs to; a top category is its own. */
    public static SectionType getParentSection(SectionType section) {
        if (section == null) {
            return null;
        }
        return section.parent == null ? section : section.parent;
    }

    /** The home sub-section of the section's category. */
    public static SectionType getHomeSection(SectionType section) {
        List<SectionType> sub = getSubSections(getParentSection(section));
        return sub.isEmpty() ? null : sub.get(0);
    }

    /**
     * The menu order that the section settings start from: the home's menus that the user can
     * order (live, VOD, movies, kids, mall), each switched on.
     */
    public static List<MenuVo> getDefaultMenus() {
        List<MenuVo> menus = new ArrayList<>();
        for (SectionType type : new SectionType[] {LIVE, VOD, MOVIE, KIDS, MALL}) {
            menus.add(new MenuVo(type.name(), true));
        }
        return menus;
    }

    public static boolean isMenuEnabled(String menu) {
        Boolean enabled = menuEnabled.get(menu);
        return enabled == null || enabled;
    }

    public static void setMenuEnabled(String menu, boolean enabled) {
        menuEnabled.put(menu, enabled);
    }

    public static boolean isShown(String menu) {
        Boolean value = shown.get(menu);
        return value != null && value;
    }

    public static void setShown(String menu, boolean value) {
        shown.put(menu, value);
    }
}
