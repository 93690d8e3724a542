/*
 * Holds settings for a row of subcategory items: keys, the selected key, a store flag, and whether
 * an all-categories entry is offered. It also holds a click listener that turns a tapped view's
 * String tag into a CategoryListener call. A tag equal to "CATEGORY" means the all-categories
 * entry; any other String tag is passed on as a subcategory key. Clicks are debounced through a
 * static timestamp.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;

public class CNMainSubCateogoryView extends LinearLayout {
    /**
     * Fixed ids for up to four item slots. categoryTag matches the literal that the click listener
     * checks for the all-categories entry.
     */
    public final int            firstItemId     = 100,
                                secondItemId    = 101,
                                thirdItemId     = 102,
                                fourthItemId    = 103;
    public final String         categoryTag     = "CATEGORY";

    public interface CategoryListener {

        // 특정 카테고리 클릭시 이벤트 핸들링
        public void onSubcategoryClicked(String categoryKey);

        public void onAllCategoryClicked();

    }

    private String[]            subcategoryKeys;

    private CategoryListener    categoryListener;

    /**
     * <code>전체 카테고리 값세팅</code><br>
     * 카테고리 인포에서 전체 카테고리 아이템을 얻어와
     * 4개 이상일 경우 전체 보기 메뉴를 활성화 하고 3개이하 일경우 전체 보기 메뉴 비 활성화
     * 
     * */
    private ArrayList<CNAppCategoryInfo> categoryAllInfo;

    public void setCategoryAllInfo(ArrayList<CNAppCategoryInfo> categoryAllInfo) {
        this.categoryAllInfo = categoryAllInfo;
        // For example, 3 entries gives false and 4 gives true. A null list leaves the menu
        // enabled. This and setHasOtherCategoryMenu write the same flag, so whichever runs last
        // wins.
        if (this.categoryAllInfo != null && this.categoryAllInfo.size() <= 3) {
            hasOtherCategoryMenu = false;
        } else {
            hasOtherCategoryMenu = true;
        }
    }

    private boolean hasOtherCategoryMenu = true;

    public void setHasOtherCategoryMenu(boolean hasOtherCategoryMenu) {
        this.hasOtherCategoryMenu = hasOtherCategoryMenu;
    }

    public void setSubcategoryKeys(String[] subcategoryKeys) {
        this.subcategoryKeys = subcategoryKeys;
    }

    private String selectedKey;

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    private boolean isTstore = false;

    public void setIsTstore(boolean isTstore) {
        this.isTstore = isTstore;
    }

    public void setCategoryListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public CNMainSubCateogoryView(Context context) {
        this(context, null);
    }

    public CNMainSubCateogoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private Context            context;

    /**
     * Because it is static, the 800 ms window is shared by every instance in the process; a tap on
     * one instance can suppress a tap on another.
     */
    public static long         lastClickTime = 0;

    private OnClickListener    itemClickListener =
                                                 new OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {

                                                         // 빠른 시간내에 중복된 클릭 시 이벤트 전달되지 않도록 한다 (이전 클릭 시간보다 최소한 0.8초 이상)
                                                         long currentClickTime = System.currentTimeMillis();

                                                         // For example, with taps at 1000 ms and 1700 ms, the
                                                         // second is dropped and lastClickTime stays 1000, so
                                                         // a third tap at 1850 ms passes.
                                                         if (currentClickTime - lastClickTime < 800)
                                                             return;

                                                         // The timestamp is updated before the tag and
                                                         // listener are checked, so clicks without a usable
                                                         // tag still restart the window.
                                                         lastClickTime = currentClickTime;

                                                         Object data = v.getTag();

                                                         if (data != null && categoryListener != null && data instanceof String) {

                                                             if ("CATEGORY".equals(data)) {
                                                                 categoryListener.onAllCategoryClicked();
                                                             } else {
                                                                 categoryListener.onSubcategoryClicked((String) data);
                                                             }
                                                         }
                                                     }
                                                 };

}
