/*
 * Shows the user's menu sections in a RecyclerView where rows can be reordered by long-press drag
 * and the unlocked ones toggled on or off. loadMenus reads the stored JSON list, or the
 * SectionType defaults when nothing is stored, and hands that same list object to
 * MenuOrderAdapter. Because of that, the adapter's swaps and checked-flag edits change the
 * activity's menus, which onPause writes back as JSON. Every drop, toggle or reset marks the
 * launching intent with STYLE_CHANGE and sets RESULT_OK. Until the dim overlay is dismissed once,
 * a first-time guide highlights the row at position 2.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.section;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MenuVo;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * Screen where the user reorders the main menu sections and toggles the optional ones. The order
 * and checked flags are stored as JSON under "MENU_ORDER_ON" in PrefUtil.
 */
public class MySectionActivity extends MyBaseActivity {

    /**
     * The list the adapter displays, as the same object, so reorders and toggles in the adapter
     * show up here for saveMenuOrder. It stays null until loadMenus succeeds.
     */
    private List<MenuVo> menus = null;
    private FrameLayout dimArea = null;
    private RecyclerView bottomRecycler;
    private MenuOrderAdapter adapter;
    private LinearLayout refreshLayout;

    /**
     * An empty stored string falls through to the defaults. If parsing throws, the exception is
     * only printed, menus keeps its previous value and the adapter is not updated.
     */
    private void loadMenus() {
        // onCreate builds the adapter before calling this, so this early return only guards
        // against a call made too soon.
        if (adapter == null) { return;}
        String menusJson = PrefUtil.getString("MENU_ORDER_ON", "");

        if (menusJson != null && menusJson.length() > 0) {
            ObjectMapper mapper = new ObjectMapper();
            try {
                // The anonymous TypeReference keeps the generic element type, so Jackson builds
                // MenuVo objects instead of plain maps.
                menus = mapper.readValue(menusJson, new TypeReference<List<MenuVo>>() {
                });
                // Filtering runs before setItems, so stored MUSIC, STYLE or CLIP entries never
                // become rows; the default branch below does not filter.
                removeHiddenMenus();
                if(menus != null) {
                    adapter.setItems(menus);
                    adapter.notifyDataSetChanged();
                    showFirstTimeGuide();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            menus = SectionType.getDefaultMenus();
            if(menus != null) {
                adapter.setItems(menus);
                adapter.notifyDataSetChanged();
                showFirstTimeGuide();
            }
        }
    }

    /**
     * Stores the whole list, including each item's checked flag. A null list or a failed
     * serialization leaves the previously stored JSON untouched.
     */
    private void saveMenuOrder(List<MenuVo> menus) {
        if (menus == null) {
            return;
        }

        ObjectMapper mapper = new ObjectMapper();

        try {
            String menusJson = mapper.writeValueAsString(menus);

            if (menusJson != null && menusJson.length() > 0) {
                PrefUtil.putString("MENU_ORDER_ON", menusJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag defaults to true, so the guide appears until the overlay is tapped once.
     */
    private void showFirstTimeGuide() {
        if (PrefUtil.getBoolean("SECTION_CHANGED_FIRST_TIME", true)) {
            dimArea.setVisibility(View.VISIBLE);
            dimArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dimArea.setVisibility(View.GONE);
                    // onBindViewHolder reads this same flag, so rebinding row 2 after storing
                    // false removes its highlight.
                    PrefUtil.putBoolean("SECTION_CHANGED_FIRST_TIME", false);
                    adapter.notifyItemChanged(2);
                }
            });
            // Rebinds row 2 so that onBindViewHolder paints its highlight while the flag is still
            // true.
            adapter.notifyItemChanged(2);
        }
    }


    /**
     * Matches the five known codes ignoring case. Any other code, or a null or empty one, returns
     * "" and the row shows no title.
     */
    private String getMenuTitle(String menuCode) {
        String fullName = "";

        if (menuCode != null && menuCode.length() > 0) {
            if (menuCode.equalsIgnoreCase("LIVE")) {
                fullName = getString(R.string.scaleup_title_live);
            } else if (menuCode.equalsIgnoreCase("VOD")) {
                fullName = getString(R.string.scaleup_title_vod);
            } else if (menuCode.equalsIgnoreCase("MOVIE")) {
                fullName = getString(R.string.scaleup_title_movie);
            } else if (menuCode.equalsIgnoreCase("KIDS")) {
                fullName = getString(R.string.scaleup_title_kids);
            } else if (menuCode.equalsIgnoreCase("MALL")) {
                fullName = getString(R.string.scaleup_title_mall);
            }
        }
        return fullName;
    }

    private void trackScreenView(String screenName) {
        LogUtils.log("GA screenView : screenName=" + screenName);

        if (screenName != null) {
            LogUtils.log("ga log : " + screenName);
            GaTracker.sendScreen(screenName);

            // The screen name is added to the history only when the application context is
            // available.
            CNApplication cnApplication = (CNApplication) CNApplication.getAppContext();
            if (cnApplication != null) {
                CNApplication.getScreenHistory().add(screenName);
            }
        }
    }

    /**
     * Removal goes through the iterator so the list can shrink during the loop without a
     * ConcurrentModificationException. Null entries and empty codes are kept. Example: [LIVE,
     * MUSIC, KIDS] becomes [LIVE, KIDS].
     */
    private void removeHiddenMenus() {
        if (menus != null) {
            Iterator<MenuVo> iterator = menus.iterator();
            while (iterator.hasNext()) {
                MenuVo menu = iterator.next();
                if(menu != null) {
                    String code = menu.getMenu();

                    if (!TextUtils.isEmpty(code)) {
                        if (code.equalsIgnoreCase("MUSIC") || code.equalsIgnoreCase("STYLE") || code.equalsIgnoreCase("CLIP")) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when menus is null, for example after a failed parse. The defaults are not
     * persisted here; onPause saves them later.
     */
    private void resetMenus() {
        if (menus != null) {
            menus.clear();
            menus = SectionType.getDefaultMenus();
            adapter.setItems(menus);
        }else{
            return;
        }
        adapter.notifyDataSetChanged();
        showFirstTimeGuide();
    }

    /**
     * Detaching and then reattaching the same adapter makes the RecyclerView rebuild and rebind
     * every row.
     */
    @Override
    protected void resetAdapter(boolean value) {
        super.resetAdapter(value);
        if(bottomRecycler != null && adapter != null){
            bottomRecycler.setAdapter(null);
            bottomRecycler.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dimArea = findViewById(R.id.mySectionDimArea);
        bottomRecycler = findViewById(R.id.mySectionBottomRecyclerView);
        // The adapter must exist before loadMenus runs, because loadMenus returns early without
        // one.
        bottomRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MenuOrderAdapter();
        bottomRecycler.setAdapter(adapter);
        // The ItemTouchHelper passes long-press drags to the adapter through ItemDragCallback.
        ItemDragCallback dragCallback = new ItemDragCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(dragCallback);
        helper.attachToRecyclerView(bottomRecycler);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The defaults replace the list, and the caller is told something changed, as it
                // is after a drag or a toggle.
                resetMenus();
                Intent returnIntent = MySectionActivity.this.getIntent();
                if (returnIntent != null) {
                    returnIntent.putExtra("STYLE_CHANGE", true);
                    MySectionActivity.this.setResult(RESULT_OK, returnIntent);
                }else{
                    MySectionActivity.this.setResult(RESULT_OK);
                }
            }
        });

        loadMenus();
        trackScreenView("마이 > 메뉴설정");
        ViewUtils.setStatusBarColor(this, R.color.scaleup_bg_color);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause covers both leaving the screen and sending the app to the background.
        // Drag order and toggles are already in menus because the adapter shares that list.
        saveMenuOrder(menus);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    ////////////////////////////////////////////////////////////////////
// Override Methods
////////////////////////////////////////////////////////////////////
    @Override
    protected String getTitleText() {
        return "메뉴 설정";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.scaleup_activity_my_section;
    }

    /**
     * Binds one row per MenuVo and receives the drag callbacks through ItemTouchAdapter.
     */
    private class MenuOrderAdapter extends RecyclerView.Adapter<MenuOrderAdapter.MenuViewHolder> implements ItemTouchAdapter {

        List<MenuVo> items = new ArrayList<>();

        @Override
        public void onItemSelectionChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {    //드래그 후 터치 업
                // Rebinding every row after the drop resets each background to the normal colour,
                // which clears the drag highlight set below.
                notifyDataSetChanged();
                Log.d("devtag", ">>>  onSelectedChanged : ACTION_STATE_IDLE ");
                Intent returnIntent = MySectionActivity.this.getIntent();
                if (returnIntent != null) {
                    returnIntent.putExtra("STYLE_CHANGE", true);
                    MySectionActivity.this.setResult(RESULT_OK, returnIntent);
                }else{
                    MySectionActivity.this.setResult(RESULT_OK);
                }
            } else {
                Log.w("devtag", ">>>  onSelectedChanged : NOT ACTION_STATE_IDLE ");
                // A holder at NO_POSITION is no longer bound to a row, so it gets no highlight.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(MySectionActivity.this, R.color.mysection_selected_bg));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            if (adapter == null) return;
            // Each call exchanges only the two given positions, and a drag across several rows
            // arrives as a series of moves. Example: [A,B,C] with swap(0,1) gives [B,A,C], then
            // swap(1,2) gives [B,C,A]. Because adapter.items is the activity's menus, the new
            // order is what gets saved.
            Collections.swap(adapter.items, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onBindViewHolder(final MenuViewHolder holder, int position) {
            final MenuVo item = items.get(position);
            String menuName = getMenuTitle(item.getMenu());
            holder.nameText.setText(menuName);

            // LIVE, VOD and MOVIE cannot be toggled: they show a lock instead of the check button
            // and always use the bright text colour. They can still be dragged, since
            // getMovementFlags allows dragging for every row.
            if (item.getMenu().equalsIgnoreCase("LIVE")
                    || item.getMenu().equalsIgnoreCase("VOD")
                    || item.getMenu().equalsIgnoreCase("MOVIE")) {
                holder.addButton.setVisibility(View.GONE);
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.nameText.setTextColor(Color.parseColor("#DEDEDE"));
            } else {
                if (item.isChecked()) {
                    holder.addButton.setImageResource(R.drawable.btn_rec_check);
                    holder.addButton.setVisibility(View.VISIBLE);
                    holder.lockImage.setVisibility(View.GONE);
                    holder.nameText.setTextColor(Color.parseColor("#DEDEDE"));
                } else {
                    holder.addButton.setImageResource(R.drawable.btn_rec_uncheck);
                    holder.addButton.setVisibility(View.VISIBLE);
                    holder.lockImage.setVisibility(View.GONE);
                    holder.nameText.setTextColor(Color.parseColor("#4E4E4E"));
                }
            }
            // Tapping the lock only shows a toast saying the menu can only be reordered.
            holder.lockImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MySectionActivity.this, "해당 메뉴는 순서 변경만 가능해요", Toast.LENGTH_SHORT).show();
                }
            });
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle runs only for a press made in touch mode, so a click not made by
                    // touch does nothing.
                    if (v.isInTouchMode() && v.isPressed()) {

                        // The MenuVo itself is flipped and the row's views are updated directly
                        // without a rebind. The new flag is persisted with the list in onPause.
                        if (item.isChecked()) {
                            item.setChecked(false);
                            ((ImageView) v).setImageResource(R.drawable.btn_rec_uncheck);
                            holder.nameText.setTextColor(Color.parseColor("#4E4E4E"));
                        } else {
                            item.setChecked(true);
                            ((ImageView) v).setImageResource(R.drawable.btn_rec_check);
                            holder.nameText.setTextColor(Color.parseColor("#DEDEDE"));
                        }

                        Intent returnIntent = MySectionActivity.this.getIntent();
                        if (returnIntent != null) {
                            returnIntent.putExtra("STYLE_CHANGE", true);
                            MySectionActivity.this.setResult(RESULT_OK, returnIntent);
                        } else {
                            MySectionActivity.this.setResult(RESULT_OK);
                        }
                    }
                }
            });
            // Holders are recycled, so the background is reset on every bind before the optional
            // highlight is applied.
            holder.itemView.setBackgroundColor(Color.parseColor("#141414"));
            // Position 2 is highlighted only while the first-time guide flag is still true.
            if (position == 2) {
                if (PrefUtil.getBoolean("SECTION_CHANGED_FIRST_TIME", true)) {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(MySectionActivity.this, R.color.mysection_selected_bg));
                }
            }
        }

        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.scaleup_item_my_section_bottom, viewGroup, false);
            ViewUtils.applyScale(v);

            return new MenuViewHolder(v);
        }

        /**
         * Keeps a reference to the given list, not a copy. Callers must call notifyDataSetChanged
         * themselves.
         */
        public void setItems(List<MenuVo> items) {
            this.items = items;
        }

        private class MenuViewHolder extends RecyclerView.ViewHolder {

            TextView nameText = null;
            ImageView addButton = null;
            ImageView lockImage = null;

            MenuViewHolder(View v) {
                super(v);
                lockImage = (ImageView) v.findViewById(R.id.image_lock);
                LinearLayout area = (LinearLayout) v.findViewById(R.id.mySectionBottomArea);
                nameText = (TextView) v.findViewById(R.id.mySectionBottomName);
                addButton = (ImageView) v.findViewById(R.id.button_menu_add);
            }
        }
    }

    /**
     * Passes drag events from ItemDragCallback to the adapter: a change in selection state, and
     * each step of a move.
     */
    public interface ItemTouchAdapter {
        void onItemSelectionChanged(RecyclerView.ViewHolder viewHolder, int actionState);

        void onItemMove(int fromPosition, int toPosition);
    }

    /**
     * Connects ItemTouchHelper to an ItemTouchAdapter with long-press dragging enabled, and lets
     * rows move only up and down.
     */
    public class ItemDragCallback extends ItemTouchHelper.Callback {

        private final ItemTouchAdapter listener;

        public ItemDragCallback(ItemTouchAdapter listener) {
            this.listener = listener;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The listener is told first, so the highlight and the result update happen before
            // ItemTouchHelper does its own selection handling.
            listener.onItemSelectionChanged(viewHolder, actionState);
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // drag up and down only, no swipe
            final int dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            return dragFlags;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
            // Positions come from getAdapterPosition at the time of the move. Returning true tells
            // ItemTouchHelper that the move was applied.
            listener.onItemMove(sourceViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
            return true;


        }
    }
}
