/*
 * Lets the user name a child and pick a character for the kids profile, then saves it. onCreate
 * binds the views, fills the name from a profile passed in the intent, and requests character
 * banners. The parsed list reaches profileListCallback, which fills ProfileAdapter and selects the
 * profile's current character, or else the first one. The adapter keeps the selection as a flag on
 * each item. The OK button runs validation before saveProfile sends the name and character and
 * closes with RESULT_OK on success.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.view.commonview.ImageView.CircleImageView;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo;

import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import wc.KidsApiRequest;
public class KidsSettingProfileActivity extends BaseScaleupActivity {

    private TextView nameInput, okButton, cancelButton;
    private RecyclerView recyclerView;
    private ProfileAdapter adapter;
    private KidsProfileVo profile;
    private String screenHistory;

    /**
     * Adds the profile extra only when it is non-null, so the hasExtra check in onCreate tells
     * editing from creating.
     */
    public static Intent newIntent(Context context, KidsProfileVo profile) {

        Intent intent = new Intent(context, KidsSettingProfileActivity.class);
        if (profile != null) {
            intent.putExtra("KIDS_PROFILE", profile);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    @Override
    public void onUserInfoChanged(String userId) {

    }

    /**
     * Receives the parsed banner list; an empty list leaves the adapter as it was. Selection first
     * tries the existing profile's character_img. selectByImageUrl clears every flag when nothing
     * matches, so the next check then picks the first banner.
     */
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler profileListCallback = new CNJsonParser.ResultHandler() {

        @Override
        public void onResult(Object result) {
            if (result == null) return;

            // Unchecked cast; the parser was given CNBannerInfo.class, so the list holds that
            // type.
            List<CNBannerInfo> banners = (ArrayList<CNBannerInfo>)result;
            if (banners.size() > 0) {
                adapter.setItems(banners);
                adapter.notifyDataSetChanged();
            }

            if (profile != null && adapter.getItemCount() > 0) {
                adapter.selectByImageUrl(profile.character_img);
            }

            // Fall back to the first character when nothing is selected
            if (adapter.getSelectedItem() == null && banners.size() > 0) {
                adapter.selectByImageUrl(banners.get(0).getBannerImageUrl());
            }
        }
    };

    /**
     * Requests banners by the AND_KIDS_PRFL key with 5 as the second argument. A null reply is
     * dropped; otherwise the text goes to parseResultListAsync, whose result reaches
     * profileListCallback.
     */
    private void loadCharacters() {

        CmsContentPresenter request = new CmsContentPresenter(this, new ResultCallback<String>() {

            @Override
            public void onResult(int requestCode, String result) {
                if (result == null) return;

                CNJsonParser client = new CNJsonParser();
                client.parseResultListAsync(result, CNBannerInfo.class, profileListCallback);
            }
        });
        request.requestBanners("AND_KIDS_PRFL", 5);
    }

    /**
     * Checks the nickname first, then the character, so only the first problem is shown, in a
     * single-button dialog; returning false stops the save.
     */
    private boolean validateInput() {

        String error = null;
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            error = "아이의 애칭을 입력해주세요.";
        } else if (adapter.getSelectedItem() == null) {
            error = "캐릭터를 선택해주세요.";
        }

        if (!TextUtils.isEmpty(error)) {
            showCallbackDialog(0, 0, error, getResources().getString(R.string.scaleup_common_ok), "", false, 0, true, null);
            return false;
        }
        return true;
    }

    /**
     * The title is "history > screen name" when KIDS_HISTORY was given, otherwise the screen name
     * alone.
     */
    private void logScreen() {

        StringBuilder history = new StringBuilder();
        if (!TextUtils.isEmpty(screenHistory)) {
            history.append(screenHistory);
            history.append(" > ");
            history.append("키즈 프로파일 설정");
        } else {
            history.append("키즈 프로파일 설정");
        }

        String title = history.toString();
        GaTracker.sendScreen(title);
        CNApplication.getScreenHistory().add(title);
        LogUtils.log("ga log : " + title);
    }

    private void showProfileName() {

        if (profile == null) return;
        nameInput.setText(profile.profile_name);
    }

    /**
     * Lists the current year and the ten years before it, newest first, then adds an empty entry:
     * eleven years plus one blank.
     */
    private void populateYearList() {

        List<String> years = new ArrayList<>();
        int current = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = current; i >= (current - 10); i--) {
            years.add(String.valueOf(i));
        }
        years.add("");
    }

    /**
     * Validation runs first. The selected item's image URL and title are sent as the character,
     * together with the nickname and fixed values for the remaining arguments.
     */
    private void saveProfile() {

        if (!validateInput()) return;

        String nickname = nameInput.getText().toString();
        String character = null;
        String characterName = null;

        ProfileAdapter.ProfileItem item = adapter.getSelectedItem();
        if (item != null) {
            character = item.banner.getBannerImageUrl();
            characterName = item.banner.getBannerTitle();
        }

        KidsApiRequest request = new KidsApiRequest(this, new ResultCallback<String>() {
            @Override
            public void onResult(int requestCode, String result) {
                // A failed save leaves the screen open. Otherwise the first entrance is marked as
                // done, OK is set and the screen closes, so the settings screen reloads the
                // profile through 10004.
                if (!new CNJsonParser().isSuccess(result)) return;
                PrefUtil.putBoolean("KIDS_MODE_FIRST_ENTRANCE_YN", false);
                setResult(RESULT_OK);
                finish();
            }
        });
        request.saveProfile(null, characterName, character, nickname, 0, "M", "Y");
    }

    /**
     * Detaching and reattaching the adapter discards the old rows, so each row is inflated and
     * scaled again for the new layout.
     */
    @Override
    protected void onLayoutChanged(boolean isPortrait) {
        ViewUtils.applyScale(findViewById(R.id.layout_root));

        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int viewId = view.getId();
        if (viewId == R.id.kidsSettingProfileOk) {
            saveProfile();

        } else if (viewId == R.id.kidsSettingProfileCancel) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scaleup_activity_kids_setting_profile);

        nameInput = findViewById(R.id.kidsSettingProfileName);
        RadioButton boy = findViewById(R.id.kidsSettingProfileMale);
        RadioButton girl = findViewById(R.id.kidsSettingProfileFemale);

        okButton = findViewById(R.id.kidsSettingProfileOk);
        cancelButton = findViewById(R.id.kidsSettingProfileCancel);
        recyclerView = findViewById(R.id.kidsSettingProfileRecyclerView);

        // Three characters per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ProfileAdapter();
        recyclerView.setAdapter(adapter);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        populateYearList();
        ViewUtils.applyScale(findViewById(R.id.layout_root));

        // When editing an existing profile, its name is filled in now, and its character is
        // selected once the banners arrive.
        if (getIntent().hasExtra("KIDS_PROFILE")) {
            profile = (KidsProfileVo) getIntent().getSerializableExtra("KIDS_PROFILE");
            showProfileName();
        }

        if (getIntent().hasExtra("KIDS_HISTORY")) {
            screenHistory = getIntent().getStringExtra("KIDS_HISTORY");
        }

        loadCharacters();
        logScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!DeviceUtils.isTablet(CNApplication.getAppContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        refreshScreenState();
    }

    /**
     * The selection lives in the items, not the views. Each tap rebinds every row, so the check,
     * dim and outline views follow the flag.
     */
    private class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

        private class ProfileItem {
            CNBannerInfo banner;
            boolean selected;
        }

        private List<ProfileItem> items;

        /**
         * Appends to the current list rather than replacing it; null or empty input changes
         * nothing.
         */
        public void setItems(List<CNBannerInfo> banners) {
            if (banners == null || banners.size() == 0) return;

            if (items == null) {
                items = new ArrayList<>();
            }

            for (CNBannerInfo banner : banners) {
                ProfileItem item = new ProfileItem();
                item.banner = banner;
                items.add(item);
            }
        }

        @Override
        public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.scaleup_item_kids_setting_profile, parent, false);
            ViewUtils.applyScale(view);
            return new ProfileViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(ProfileViewHolder vh, int position) {
            ProfileItem item = items.get(position);

            ImageLoader.load(KidsSettingProfileActivity.this, item.banner.getBannerImageUrl(), "360", vh.profileImage, R.drawable.scaleup_bg_transparent);

            vh.checkView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            vh.dimView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
            vh.outlineView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }

        /**
         * Returns the first flagged item, or null when nothing is selected or no items are loaded.
         */
        public ProfileItem getSelectedItem() {

            if (items == null) return null;
            for (ProfileItem item : items) {
                if (item.selected) return item;
            }
            return null;
        }

        /**
         * Flags every item whose URL equals the argument and clears the rest; TextUtils.equals
         * treats two nulls as equal.
         */
        public void selectByImageUrl(String characterImageUrl) {
            if (items == null) return;

            for (ProfileItem item : items) {
                if (TextUtils.equals(item.banner.getBannerImageUrl(), characterImageUrl)) {
                    item.selected = true;
                } else {
                    item.selected = false;
                }
            }
        }

        private class ProfileViewHolder extends RecyclerView.ViewHolder {

            CircleImageView profileImage;
            CircleImageView dimView;
            ImageView checkView, outlineView;

            ProfileViewHolder(View itemView) {
                super(itemView);

                profileImage = itemView.findViewById(R.id.kidsSettingProfileImage);
                dimView = itemView.findViewById(R.id.kidsSettingProfileDim);
                checkView = itemView.findViewById(R.id.kidsSettingProfileCheck);
                outlineView = itemView.findViewById(R.id.kidsSettingProfileOutline);

                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // NO_POSITION occurs while the row is being removed or before layout, and
                        // the tap is ignored then. Otherwise only the tapped item stays selected.
                        int position = getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        for (ProfileItem item : items) {
                            item.selected = false;
                        }

                        items.get(position).selected = true;
                        ProfileAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
