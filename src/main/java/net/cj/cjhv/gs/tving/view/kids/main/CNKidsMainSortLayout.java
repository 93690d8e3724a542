/*
 * Shows a sort button that opens a drop-down menu with two orders, by view count and latest, and
 * reports a change of order to a SortEventListener. Clicks on the button and on both menu entries
 * all arrive in this view's onClick. The button builds a new popup through showMenu, and a menu
 * entry goes to applySort, which relabels the button, closes the popup and fires the listener only
 * when sortType really changes. applySort relies on menuPopup having been created by showMenu, and
 * the menu entries exist only inside that popup.
 */
package net.cj.cjhv.gs.tving.view.kids.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;

/**
 * Kids 전용 메인 화면 정렬 영역
 */
public class CNKidsMainSortLayout extends LinearLayout implements View.OnClickListener {
    public interface SortEventListener {
        void onSortTypeChanged(int type);
    }

    private Button sortButton = null;
    private PopupWindow menuPopup = null;

    /**
     * Starts at 0, so the button is first labelled popular; only applySort changes it, and
     * getSortType reads it.
     */
    private int sortType = 0;           // 0: 시청수, 1: 최신순

    private SortEventListener eventListener = null;

    public CNKidsMainSortLayout(Context context) {
        super(context);
        initView();
    }

    public CNKidsMainSortLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CNKidsMainSortLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(super.getContext()).inflate(R.layout.kids_layout_main_sort, this);
        sortButton = (Button)view.findViewById(R.id.button_sort);
        sortButton.setOnClickListener(this);
        sortButton.setText((sortType == 0) ? R.string.kids_kids_video_sort_popular : R.string.kids_kids_video_sort_latest);
    }

    public void setOnKidsMainSortLayoutEventListener(SortEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.button_sort:
                showMenu();
                AnalyticsHelper.getInstance().sendClickEvent();
                break;

            case R.id.text_menu_sort_popular:
                applySort(R.id.text_menu_sort_popular, R.string.kids_kids_video_sort_popular);
                AnalyticsHelper.getInstance().sendClickEvent();
                break;

            case R.id.text_menu_sort_latest:
                applySort(R.id.text_menu_sort_latest, R.string.kids_kids_video_sort_latest);
                AnalyticsHelper.getInstance().sendClickEvent();
                break;

            default:
                break;
        }
    }

    /**
     * A fresh popup is built on every open, as wide as the button; passing true makes it focusable
     * so it takes touches and key events while shown.
     */
    private void showMenu() {
        menuPopup = new PopupWindow(sortButton, sortButton.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LayoutInflater inflater = LayoutInflater.from(super.getContext());
        View view = inflater.inflate(R.layout.kids_layout_menu_kids_video_sort, null);
        menuPopup.setContentView(view);
        menuPopup.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the menu dismisses it.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        // Clears the pressed look however the popup closes, including outside touches that never
        // reach applySort.
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sortButton.setSelected(false);
            }
        });
        // Both entries route back to this onClick, where their ids choose the applySort branch.
        view.findViewById(R.id.text_menu_sort_popular).setOnClickListener(this);
        view.findViewById(R.id.text_menu_sort_latest).setOnClickListener(this);

        // The button stays selected while the menu is open; the dismiss listener or applySort
        // clears it.
        sortButton.setSelected(true);
        menuPopup.showAsDropDown(sortButton);
    }

    /**
     * Choosing the current order still relabels the button and dismisses the menu but skips the
     * listener; for example, with sortType 0, tapping latest sets it to 1 and calls
     * onSortTypeChanged(1), and tapping latest again calls nothing.
     */
    private void applySort(int id, int strId) {
        sortButton.setText(strId);
        sortButton.setSelected(false);
        menuPopup.dismiss();

        if(id == R.id.text_menu_sort_popular) {
            if(sortType != 0) {
                sortType = 0;

                if(eventListener != null) {
                    eventListener.onSortTypeChanged(sortType);
                }
            }
        }
        else if(id == R.id.text_menu_sort_latest) {
            if(sortType != 1) {
                sortType = 1;

                if(eventListener != null) {
                    eventListener.onSortTypeChanged(sortType);
                }
            }
        }
    }

    public int getSortType() {
        return sortType;
    }
}
