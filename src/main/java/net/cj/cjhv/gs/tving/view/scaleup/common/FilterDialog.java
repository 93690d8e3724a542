/*
 * Shows a single-choice dialog over one filter's entries and hands the whole list, with the chosen
 * entry marked, to the caller's listener. Each show overload uses the list it is given or, when
 * that is null, builds one: most request the content service and parse the answer, while sorts are
 * made here. Every path goes through chooseOne, which gathers the names and the checked index,
 * then through choose, which closes the dialog held in the static field before showing a new one.
 * A caller that passes the returned list back keeps its previous choice checked.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChargeVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCategoryVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SortedVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.TypeVo;

/**
 * The filter choice of the older see-all lists: a single choice over a filter's entries, its "all" entry first; a tap
 * marks the entry and hands the list back. A list the screen does not hold yet is made here: the genres
 * (genreCategories; a genre's detailed genres are those whose parent is its code), the broadcast channels
 * (channelMappings), the movie genres, types and prices (movieCategories, movieTypes, movieCharges) are loaded; the
 * sorts are popularity ("viewDay") and the latest (a movie list's "new", a VOD list's "broadDate").
 */
public final class FilterDialog {
    /**
     * Holds at most one open dialog for all filters; choose replaces it and dismiss clears it, so
     * until then it keeps a reference to the last dialog's activity.
     */
    private static AlertDialog shown;

    private FilterDialog() {
    }

    public interface ThemeSelectListener {
        void onSelected(List<ProgramCatVo> categories);
    }

    public interface ChannelSelectListener {
        void onSelected(List<ChannelVo> options);
    }

    public interface SortSelectListener {
        void onSelected(List<SortedVo> sorts);
    }

    /**
     * Adds nothing to SortSelectListener, and either type goes to the sort overload.
     */
    public interface OnSortSelectedListener extends SortSelectListener {
    }

    public interface OnCategorySelectedListener {
        void onSelected(List<MovieCategoryVo> categories);
    }

    public interface OnTypeSelectedListener {
        void onSelected(List<TypeVo> types);
    }

    public interface OnChargeSelectedListener {
        void onSelected(List<ChargeVo> charges);
    }

    /**
     * Internal callback that takes the index of the tapped row.
     */
    private interface Chosen {
        void onChosen(int index);
    }

    /** The genres; the first pick loads them. */
    public static void show(final Activity activity, List<ProgramCatVo> themes, final ThemeSelectListener listener) {
        // A null category code gives the top-level genres.
        show(activity, themes, listener, null);
    }

    /** The detailed genres of the genre of [categoryCode] (the genres themselves when it is null). */
    public static void show(final Activity activity, List<ProgramCatVo> themes, final ThemeSelectListener listener, final String categoryCode) {
        if (activity == null) return;
        // A list from an earlier pick is shown as it is, with its selection kept, and no request
        // is made.
        if (themes != null) {
            chooseTheme(activity, themes, listener);
            return;
        }
        load(activity, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                List<ProgramCatVo> all = new CNJsonParser().parseResultList(result, ProgramCatVo.class);
                // A failed parse shows nothing and calls no listener.
                if (all == null) return;
                List<ProgramCatVo> list = new ArrayList<>();
                // The added first entry has an empty code and starts selected; its label differs
                // for top-level and detailed genres.
                ProgramCatVo first = new ProgramCatVo();
                first.cate_nm = categoryCode == null ? "장르전체" : "상세장르 전체";
                first.cate_cd = "";
                first.isDefault = true;
                first.isSelected = true;
                list.add(first);
                for (ProgramCatVo item : all) {
                    // A null parent counts as empty. With categoryCode null, only entries with an
                    // empty parent pass; otherwise only entries whose parent equals the code pass.
                    // For example, code "A" keeps an entry with parent_cd "A" and drops those with
                    // "" or "B".
                    String parent = item.parent_cd == null ? "" : item.parent_cd;
                    if (categoryCode == null ? TextUtils.isEmpty(parent) : parent.equals(categoryCode)) list.add(item);
                }
                chooseTheme(activity, list, listener);
            }
        }).requestGenreCategories();
    }

    /** The broadcast channels; the first pick loads them. */
    public static void show(final Activity activity, List<ChannelVo> channels, final ChannelSelectListener listener) {
        if (activity == null) return;
        if (channels != null) {
            chooseChannel(activity, channels, listener);
            return;
        }
        load(activity, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                List<ChannelVo> all = new CNJsonParser().parseResultList(result, ChannelVo.class);
                if (all == null) return;
                List<ChannelVo> list = new ArrayList<>();
                // Same pattern as the genres: a selected entry with an empty code comes ahead of
                // every loaded channel, and the channels are not filtered.
                ChannelVo first = new ChannelVo();
                first.mapping_contents_name = "채널전체";
                first.content_code = "";
                first.isDefault = true;
                first.isSelected = true;
                list.add(first);
                list.addAll(all);
                chooseChannel(activity, list, listener);
            }
        }).requestChannelMappings();
    }

    /** The sorts, the one of [popularType] (0 popularity, else the latest) chosen first. */
    public static void show(Activity activity, List<SortedVo> sorts, final SortSelectListener listener, int popularType, boolean movie) {
        if (activity == null) return;
        // Sorts are never requested: a null list is made here, with popularity first and the
        // latest second.
        if (sorts == null) {
            sorts = new ArrayList<>();
            sorts.add(new SortedVo("인기순", "viewDay"));
            // The key of the latest sort depends on whether the list is of movies.
            sorts.add(new SortedVo("최신순", movie ? "new" : "broadDate"));
            // popularType 0 selects index 0; any other value, e.g. 1 or -1, selects index 1.
            sorts.get(popularType == 0 ? 0 : 1).isSelected = true;
        }
        // Copied to a final local because sorts may be reassigned above, and the lambda must hand
        // this list to the listener.
        final List<SortedVo> list = sorts;
        chooseOne(activity, list, vo -> vo.name, vo -> vo.isSelected, (vo, on) -> vo.isSelected = on, () -> listener.onSelected(list));
    }

    /** The movie genres; the first pick loads them. */
    public static void show(final Activity activity, List<MovieCategoryVo> categories, final OnCategorySelectedListener listener) {
        if (activity == null) return;
        if (categories != null) {
            chooseCategory(activity, categories, listener);
            return;
        }
        load(activity, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                List<MovieCategoryVo> loaded = new CNJsonParser().parseResultList(result, MovieCategoryVo.class);
                if (loaded == null) return;
                List<MovieCategoryVo> list = new ArrayList<>();
                // No isDefault is set here, unlike the genre and channel entries.
                MovieCategoryVo first = new MovieCategoryVo();
                first.category_name = "장르전체";
                first.category_code = "";
                first.isSelected = true;
                list.add(first);
                list.addAll(loaded);
                chooseCategory(activity, list, listener);
            }
        }).requestMovieCategories();
    }

    /** The movie types of [privateType]; the first pick loads them (the answer's first type is all types). */
    public static void show(final Activity activity, List<TypeVo> types, final OnTypeSelectedListener listener, int privateType) {
        if (activity == null) return;
        if (types != null) {
            chooseType(activity, types, listener);
            return;
        }
        load(activity, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                List<TypeVo> list = new CNJsonParser().parseResultList(result, TypeVo.class);
                // The answer already carries its all-types entry first, so nothing is prepended
                // and that entry is selected; an empty answer shows nothing.
                if (list == null || list.isEmpty()) return;
                list.get(0).isSelected = true;
                chooseType(activity, list, listener);
            }
        }).requestMovieTypes(privateType);
    }

    /** The movie prices; the first pick loads them (the answer's first price is all prices). */
    public static void show(final Activity activity, List<ChargeVo> charges, final OnChargeSelectedListener listener) {
        if (activity == null) return;
        if (charges != null) {
            chooseCharge(activity, charges, listener);
            return;
        }
        load(activity, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                List<ChargeVo> list = new CNJsonParser().parseResultList(result, ChargeVo.class);
                // As with the types, the first loaded price is marked selected instead of an added
                // entry.
                if (list == null || list.isEmpty()) return;
                list.get(0).isSelected = true;
                chooseCharge(activity, list, listener);
            }
        }).requestMovieCharges();
    }

    /** Closes the dialog that is open. */
    public static void dismiss() {
        // Dismisses only a dialog that is still showing, then drops the reference either way so
        // the activity is no longer held.
        if (shown != null && shown.isShowing()) shown.dismiss();
        shown = null;
    }

    private static CmsContentPresenter load(Activity activity, ResultCallback<String> callback) {
        // Each load makes a new presenter; the caller chains one request on it, and the answer
        // comes back through the callback.
        return new CmsContentPresenter(activity, callback);
    }

    private static void chooseTheme(Activity activity, final List<ProgramCatVo> list, final ThemeSelectListener listener) {
        chooseOne(activity, list, vo -> vo.cate_nm, vo -> vo.isSelected, (vo, on) -> vo.isSelected = on, () -> listener.onSelected(list));
    }

    private static void chooseChannel(Activity activity, final List<ChannelVo> list, final ChannelSelectListener listener) {
        chooseOne(activity, list, vo -> vo.mapping_contents_name, vo -> vo.isSelected, (vo, on) -> vo.isSelected = on, () -> listener.onSelected(list));
    }

    private static void chooseCategory(Activity activity, final List<MovieCategoryVo> list, final OnCategorySelectedListener listener) {
        chooseOne(activity, list, vo -> vo.category_name, vo -> vo.isSelected, (vo, on) -> vo.isSelected = on, () -> listener.onSelected(list));
    }

    private static void chooseType(Activity activity, final List<TypeVo> list, final OnTypeSelectedListener listener) {
        chooseOne(activity, list, vo -> vo.name, vo -> vo.isSelected, (vo, on) -> vo.isSelected = on, () -> listener.onSelected(list));
    }

    private static void chooseCharge(Activity activity, final List<ChargeVo> list, final OnChargeSelectedListener listener) {
        chooseOne(activity, list, vo -> vo.fileterName, vo -> vo.isSelected, (vo, on) -> vo.isSelected = on, () -> listener.onSelected(list));
    }

    /** The entries by their names, the selected one checked; the chosen one becomes the only one selected. */
    private static <T> void chooseOne(Activity activity, final List<T> list, Function<T, String> name, Predicate<T> selected,
            final BiConsumer<T, Boolean> select, final Runnable onChosen) {
        String[] names = new String[list.size()];
        // If no entry is selected, the first row is checked; if several are selected, the last one
        // wins.
        int checked = 0;
        for (int i = 0; i < list.size(); i++) {
            names[i] = name.apply(list.get(i));
            if (selected.test(list.get(i))) checked = i;
        }
        choose(activity, names, checked, index -> {
            // Marks the tapped entry selected and clears every other one, changing the caller's
            // list in place before the listener sees it.
            for (int i = 0; i < list.size(); i++) select.accept(list.get(i), i == index);
            // The listener receives the whole list, not the chosen entry, and finds the choice by
            // its selected flag.
            onChosen.run();
        });
    }

    private static void choose(Activity activity, String[] names, int checked, final Chosen chosen) {
        // A finishing activity shows nothing, and any earlier dialog stays as it is.
        if (activity.isFinishing()) return;
        // Keeps only one filter dialog open at a time.
        dismiss();
        shown = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // The dialog closes on the tap itself, with no confirm button, and which is
                    // the index of the tapped row.
                    dialog.dismiss();
                    chosen.onChosen(which);
                })
                .show();
    }
}
