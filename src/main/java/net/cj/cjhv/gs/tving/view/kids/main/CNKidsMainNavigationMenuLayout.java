/*
 * Builds a four-item menu bar in which each item owns a submenu, and reports the chosen screen to
 * one listener as a flat index from 0 to 7. MenuAdapter holds one MenuItemHolder per menu position
 * and reacts to item taps by activating the tapped item and deactivating the rest. Activation
 * shows the item's submenu and starts its animated icon, and through SubMenuController it reports
 * the index of that submenu's selected button or, for a menu without buttons, the index tagged on
 * its submenu layout. Button taps inside a submenu report their own index. selectMenu goes through
 * performClick, so programmatic and touch selection take the same path.
 */
package net.cj.cjhv.gs.tving.view.kids.main;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;

/**
 * Kids 컨버전스 화면의 네비게이션 메뉴 뷰
 *
 */
public class CNKidsMainNavigationMenuLayout extends LinearLayout {

    /** 메뉴 인덱스 */
    private final int kidsTvIndex = 0;
    /**
     * Positions count up from 0, giving 1, 2, 3 and 4 here.
     */
    private final int kidsVideoIndex = kidsTvIndex+1;
    private final int mamaTvIndex = kidsVideoIndex +1;
    private final int watchingHistoryIndex = mamaTvIndex +1;
    private final int iconRowIndex = watchingHistoryIndex+1;

    /**
     * Rows are 0 menu layouts, 1 labels, 2 animated icons, 3 pointers and 4 submenu layouts; the
     * column is the menu position, so every row needs four entries.
     */
    private final int[][] menuViewIds = {
            {R.id.layout_kids_tv,R.id.layout_kids_video,R.id.layout_mama_tv,R.id.layout_watching_history},
            {R.id.text_kids_tv, R.id.text_kids_video, R.id.text_mama_tv, R.id.text_watching_history},
            {R.id.image_kids_tv, R.id.image_kids_video, R.id.image_mama_tv, R.id.image_watching_history},
            {R.id.image_pointer_kids_tv, R.id.image_pointer_kids_video, R.id.image_pointer_mama_tv, R.id.image_pointer_watching_history},
            {R.id.layout_sub_menu_kids_tv, R.id.layout_sub_menu_kids_video, R.id.layout_sub_menu_kids_mama_tv, R.id.layout_sub_menu_kids_watching_history}
    };

    /**
     * Button ids per menu position; null marks a menu whose submenu has no buttons.
     */
    private final int[][] subMenuViewIds = {
            {R.id.button_kids_tv_character_tv, R.id.button_kids_tv_creator_tv}, // KIDS TV
            {R.id.button_kids_video_animation, R.id.button_kids_video_kids_enter, R.id.button_kids_video_movie}, // KIDS VIDEO
            null, // MAMA TV
            {R.id.button_kids_view_history_tv, R.id.button_kids_view_history_video}, // 시청기록
    };
    /**
     * The index reported to the listener for each button, matched by position; a menu without
     * buttons reports its single entry.
     */
    private final int[][] subMenuIndexes = {
            {0,1}, // KIDS TV
            {2,3,4}, // KIDS VIDEO
            {5}, // MAMA TV
            {6,7}, // 시청기록
    };
    private final int initialMenuIndex = 0;

    /** 메뉴 어댑터 */
    MenuAdapter menuAdapter = null;

    /** 메뉴 이벤트 리스너 */
    private OnKidsMainMenuEventListener menuListener = null;
        
    /**
     * initMenu builds MenuAdapter, which activates menu 0 before any listener can be set, so that
     * first selection is not reported.
     */
    public CNKidsMainNavigationMenuLayout(Context context) {
        super(context);

        initMenu();
    }

    public CNKidsMainNavigationMenuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initMenu();
    }

    public CNKidsMainNavigationMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initMenu();
    }

    /**
     * KIDS 메인 MENU 이벤트 리스너 설정
     * 
     * @param listener   KIDS 메인 MENU 이벤트 리스너 설정
     */
    public void setOnKidsMainMenuEventListener(OnKidsMainMenuEventListener listener) {
        // Only selections made after this call reach the listener.
        menuListener = listener;
    }

    /** MENU 초기화 */
    private void initMenu() {
        final LayoutInflater inflater = LayoutInflater.from(super.getContext());
        // Inflation must come before MenuAdapter, whose holders look up the inflated views.
        inflater.inflate(R.layout.kids_layout_main_navigation_menu, this, true);

        // 메뉴 어댑터 생성
        menuAdapter = new MenuAdapter();
    }

    /**
     * 초기 메뉴 ID를 반환한다.
     *
     * @return 초기 메뉴 id
     */
    public int getInitMenuId() {
        // With initialMenuIndex 0 this returns 0, the first KIDS TV button index, matching the
        // menu activated by MenuAdapter's constructor.
        return subMenuIndexes[initialMenuIndex][0];
    }

    /**
     * 지정된 메뉴를 선택한다.
     *
     * @param menuIndex 메뉴 인덱스
     */
    public void selectMenu(int menuIndex) {
        // An out-of-range index is ignored.
        menuAdapter.selectItem(menuIndex);
    }

    public void resetSelection(){
        // Keeps the current selection and only restarts the active menu's icon animation.
        menuAdapter.deselectAll();
    }

    /**
     *
     * KIDS 메인 MENU 이벤트 리스너
     *         
     *
     */
    public interface OnKidsMainMenuEventListener {
        
        /**
         * 지정된 위치의 메뉴가 선택되었음을 전달한다.
         * 
         * @param position   메뉴 위치
         */
        void onMenuSelected(int position);
    }

    /**
     * 메뉴 어댑터
     *
     */
    private class MenuAdapter implements OnClickListener {
        private MenuItemHolder[] menuItems = null;
        /**
         * Stays null after the constructor's default activation, so the first tap on menu 0 still
         * counts as a new selection and is tracked, though setActive changes nothing.
         */
        private MenuItemHolder selectedItem = null;
                
        /** 생성자 */
        private MenuAdapter() {
            // The count comes from the label row, giving 4 items.
            final int menuCount = menuViewIds[1].length;
            menuItems = new MenuItemHolder[menuCount];
            for (int i = 0; i < menuCount; i++) {
                menuItems[i] = new MenuItemHolder(i, this);
            }

            // 디폴트로 첫번째 메뉴를 활성화한다.
            menuItems[initialMenuIndex].setActive(true);
        }

        @Override
        public void onClick(View view) {
            final int viewId = view.getId();
            for (final MenuItemHolder item : menuItems) {
                if (item.getViewId() == viewId) {
                    // Re-tapping the selected item does nothing, since the other items are already
                    // inactive.
                    if ((selectedItem == null) || (selectedItem != item)) {
                        selectedItem = item;
                        item.setActive(true);
                        AnalyticsHelper.getInstance().trackClick();
                    }
                }
                else {
                    // Every non-matching item is deactivated; setActive(false) ignores items that
                    // are already inactive.
                    item.setActive(false);
                }

            }
        }
                
        /**
         * 지정된 위치의 메뉴가 선택되게 한다.
         * 
         * @param position   메뉴 위치
         */
        private void selectItem(int position) {
            if ((position >= 0) && (menuItems.length > position)) {
                // performClick runs MenuAdapter.onClick, so analytics and listener reports happen
                // just as for a touch.
                menuItems[position].click();
            }
        }

        // 선택된 메뉴의 아이콘 애니메이션을 다시 시작한다.
        private void deselectAll()
        {
            for (final MenuItemHolder item : menuItems) {

                // Only the first active item is restarted; onClick keeps at most one item active.
                if(item.isActive() == true)
                {
                    item.startIconAnimation();
                    break;
                }
            }
        }
        
    }

    /**
     * 메뉴 항목 정보 홀더
     *
     */
    private class MenuItemHolder {
        private View layout = null;
        private View iconView = null;
        private TextView labelView = null;
        private View pointerView = null;
        private SubMenuController subMenu = null;
        private AnimationDrawable iconAnimation = null;
        private Drawable defaultIcon = null;
                
        /**
         * 생성자
         * 
         * @param position   아이템 위치
         * @param listener   클릭 이벤트 리스너
         */
        private MenuItemHolder(int position, OnClickListener listener) {
            layout = findViewById(menuViewIds[0][position]);
            layout.setOnClickListener(listener);

            labelView = (TextView)findViewById(menuViewIds[1][position]);
            labelView.setSelected(false);

            iconView = findViewById(menuViewIds[2][position]);
            pointerView = findViewById(menuViewIds[3][position]);
            pointerView.setVisibility(View.INVISIBLE);

            // The icon's background must be an AnimationDrawable; its frame 0 is kept as the still
            // icon shown while the item is inactive.
            iconAnimation = (AnimationDrawable) iconView.getBackground();
            defaultIcon = iconAnimation.getFrame(0);

            subMenu = new SubMenuController(position);
        }

        /**
         * 레이아웃의 id를 반환한다.
         * 
         * @return 레이아웃 id
         */
        private int getViewId() {
            return layout.getId();
        }

        /**
         * 메뉴 항목 선택 여부를 설정한다.
         * 
         * @param active   선택 여부
         */
        private void setActive(boolean active) {
            if (active) {
                // The label's selected state is the active flag, and this guard makes repeated
                // calls no-ops.
                if (!labelView.isSelected()) {
                    labelView.setSelected(true);
                    labelView.setTypeface(null, Typeface.BOLD);
                    pointerView.setVisibility(View.VISIBLE);
                    // Showing the submenu also reports its selected index to the listener.
                    subMenu.setVisible(true);
                    startIconAnimation();
                }
            }
            else {
                if (labelView.isSelected()) {
                    labelView.setSelected(false);
                    labelView.setTypeface(null, Typeface.NORMAL);
                    pointerView.setVisibility(View.INVISIBLE);
                    subMenu.setVisible(false);

                    // 아이콘 애니메이션 종료
                    iconAnimation.stop();
                    // setBackground exists from API 16; older versions use setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        iconView.setBackground(defaultIcon);
                    } else {
                        iconView.setBackgroundDrawable(defaultIcon);
                    }
                }
            }
        }

        /** 아이콘 애니메이션을 시작한다. */
        private void startIconAnimation() {
            // The animation drawable is set back first because deactivation replaced it with the
            // still frame.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                iconView.setBackground(iconAnimation);
            }
            else {
                iconView.setBackgroundDrawable(iconAnimation);
            }
            iconAnimation.start();
        }
                
        /**
         * 메뉴 항목 활성화 여부를 반환한다.
         * 
         * @return 활성화 여부
         */
        private boolean isActive() {
            return labelView.isSelected();
        }
                
        /** 메뉴 항목을 클릭한다. */
        public void click() {
            layout.performClick();
        }
        
    }

    /**
     * 서브메뉴 컨트롤러
     *
     */
    private class SubMenuController implements OnClickListener {
        private View subMenuLayout = null;
        private TextView[] subMenuItems = null;
        private TextView selectedSubItem = null;
                
        /**
         * 생성자
         * 
         * @param position   메뉴 위치
         */
        private SubMenuController(int position) {
            // The submenu layout stays hidden until its menu becomes active.
            this.subMenuLayout = findViewById(menuViewIds[4][position]);
            this.subMenuLayout.setVisibility(View.GONE);

            // 서브 메뉴 컨트롤러 초기화
            if ((subMenuViewIds[position] != null) && (subMenuViewIds[position].length > 0)) {
                subMenuItems = new TextView[subMenuViewIds[position].length];
                for (int i = 0; i < subMenuViewIds[position].length; i++) {
                    subMenuItems[i] = (TextView)findViewById(subMenuViewIds[position][i]);

                    // 메뉴 선택 통지에 사용할 인덱스를 태그로 지정한다.
                    if( subMenuIndexes[position].length > 0 )
                    {
                        // Example: for KIDS VIDEO the third button gets tag 4; the index row must
                        // be at least as long as the button row.
                        subMenuItems[i].setTag(subMenuIndexes[position][i]);
                    }

                    subMenuItems[i].setOnClickListener(this);
                }

                // 첫번째 아이템을 활성화한다.
                setSubItemActive(subMenuItems[0], true);
            }
            else {
                // 서브 메뉴 컨트롤러가 없는 경우 메인 메뉴 선택 통지를 위한
                // 인덱스 태그를 부여해 놓는다. (예: MAMA TV)
                if( subMenuIndexes[position].length > 0 ) {
                    // For MAMA TV the layout gets tag 5, which setVisible reports directly.
                    this.subMenuLayout.setTag(subMenuIndexes[position][0]);
                }
            }
        }
                
        /**
         * 서브메뉴 표시 여부를 설정한다.
         * 
         * @param visible   표시 여부
         */
        private void setVisible(boolean visible) {
            if (visible) {
                subMenuLayout.setVisibility(View.VISIBLE);

                // Reports the first selected button; if none is selected, nothing is reported.
                if ((subMenuItems != null) && (subMenuItems.length > 0)) {
                    // 기존에 선택된 메뉴가 있으면 그 내용을 보여준다.
                    for (final TextView item : subMenuItems) {
                        if (item.isSelected()) {
                            notifySubMenuSelected(item);
                            return;
                        }
                    }
                }
                else {
                    // 전달할 로딩 내용이 없으므로 직접 전달
                    notifySubMenuSelected(subMenuLayout);
                }
            }
            else {
                // Hiding the submenu reports nothing.
                subMenuLayout.setVisibility(View.GONE);
            }
        }
                
        /**
         * 서브메뉴 항목의 활성화를 지정한다.
         * 
         * @param view   서브메뉴 뷰
         * @param active   활성화 여부
         */
        private void setSubItemActive(TextView view, boolean active) {
            if (active) {
                view.setSelected(true);
                view.setTypeface(null, Typeface.BOLD);
            }
            else {
                view.setSelected(false);
                view.setTypeface(null, Typeface.NORMAL);
            }
        }

        @Override
        public void onClick(View v) {
            final int viewId = v.getId();
            // Only buttons register this listener, so subMenuItems is set whenever this runs.
            for (final TextView item : subMenuItems) {
                if (item.getId() == viewId) {
                    // selectedSubItem stays null until the first tap even though the first button
                    // starts selected, so tapping that button first still reports it.
                    if ((selectedSubItem == null) || (selectedSubItem != item)) {
                        selectedSubItem = item;
                        setSubItemActive(selectedSubItem, true);

                        // 서브메뉴 선택 통지
                        notifySubMenuSelected(item);

                        AnalyticsHelper.getInstance().trackClick();
                    }
                }
                else {
                    // Every other button in this submenu is cleared, so one button stays selected.
                    setSubItemActive(item, false);
                }
            }
        }
        
        /**
         * 서브메뉴 선택 여부를 통지한다.
         * 
         * @param view   서브메뉴 뷰
         */
        private void notifySubMenuSelected(View view) {
            // A view without an Integer tag is ignored.
            if ((menuListener != null) && (view != null)) {
                final Integer position = (Integer)view.getTag();
                if (position != null) {
                    // 서브메뉴가 선택되었음을 통지
                    menuListener.onMenuSelected(position);
                }
            }
        }
    }
}
