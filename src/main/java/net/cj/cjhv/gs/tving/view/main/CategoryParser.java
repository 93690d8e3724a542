/*
 * Turns a group of saved categories into CNAppCategoryInfo objects, recursing into each entry's
 * sub_category list when asked. Missing string values read as empty strings.
 */
package net.cj.cjhv.gs.tving.view.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;

/** Reads a category group of the saved categories (a list of category maps) into CNAppCategoryInfo. */
public class CategoryParser {

    /** The group's categories in order; with subCategories, each one's sub_category list too. Null for no list. */
    public ArrayList<CNAppCategoryInfo> parseCategoryList(Object group, boolean subCategories) {
        // Anything other than a List, null included, gives null rather than an empty list.
        if (!(group instanceof List)) {
            return null;
        }
        ArrayList<CNAppCategoryInfo> list = new ArrayList<>();
        int index = 0;
        for (Object o : (List<?>) group) {
            if (!(o instanceof HashMap)) {
                // Entries that are not maps are skipped and don't advance the fallback index.
                continue;
            }
            HashMap<?, ?> map = (HashMap<?, ?>) o;
            CNAppCategoryInfo info = new CNAppCategoryInfo();
            info.setCategoryUniqueKey(text(map.get("category_key")));
            info.setCategoryName(text(map.get("category_name")));
            // Without a numeric category_index, the entry's place among the maps read so far is
            // used. In [map, "x", map], the second map gets 1.
            info.setCategoryIndex(map.get("category_index") instanceof Number ? ((Number) map.get("category_index")).intValue() : index);
            info.setChannelCode(text(map.get("channel_code")));
            info.setGenreCode(text(map.get("genre_code")));
            info.setApiUrl(text(map.get("api_url")));
            info.setIconUrl(text(map.get("icon_url")));
            if (subCategories) {
                // Nested groups recurse with true, so every level is read. An empty or missing sub
                // list leaves hasSubCategory unset.
                ArrayList<CNAppCategoryInfo> subs = parseCategoryList(map.get("sub_category"), true);
                if (subs != null && !subs.isEmpty()) {
                    info.setHasSubCategory(true);
                    info.setSubCategoryInfo(subs);
                }
            }
            list.add(info);
            index++;
        }
        return list;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
