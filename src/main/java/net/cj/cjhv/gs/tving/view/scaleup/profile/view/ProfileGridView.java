/*
 * Shows the account's profiles as a wrapping grid of tiles and reports taps to an
 * OnProfileEventListener. loadProfiles fetches the list for the CUST_NO preference through
 * CmsContentPresenter, stores it in the shared profiles field and notifies ProfileAdapter, which
 * binds each entry into a ProfileViewHolder. TopSpacingDecoration adds a vertical gap above every
 * tile from the third one on. A tap looks the tile's entry up by its tag and, depending on mode,
 * either reports it at once or first fetches the full profile with requestProfile. The listener
 * should be set before loadProfiles, because a response that arrives while it is null sends its
 * empty-state and selection callbacks nowhere.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile.view;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileListVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileVo;

import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class ProfileGridView extends FrameLayout implements AdBannerListener {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Parsed response of the last loadProfiles call, null until the first response arrives; it is
     * shared by the adapter, the click handler and canAddProfile.
     */
    private ProfileListVo profiles;
    private ProfileAdapter adapter;
    private OnProfileEventListener listener;

    /**
     * Selects tile behaviour: 1 draws every real profile in its edit state, and 0 makes a tap on a
     * real profile fetch it with requestProfile first. Any other value binds like 0 but reports
     * taps directly.
     */
    private int mode = 0;
    /**
     * False while no list has loaded; otherwise the list's own canAdd rule decides.
     */
    private boolean canAddProfile() {
        return profiles != null && profiles.canAdd();
    }
    public void release() {
    }

    public ProfileGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProfileGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        FlexboxLayoutManager layoutManager      = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
        // flexbox layout options
        layoutManager.setFlexWrap(1);
        layoutManager.setJustifyContent(2);
        layoutManager.setAlignItems(0);

        // The grid and the progress bar are built in code and added with super.addView, so no
        // layout file is inflated. The progress bar is added second, so FrameLayout draws it over
        // the grid.
        recyclerView                            = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Must remain the first decoration, because refresh finds it with getItemDecorationAt(0).
        recyclerView.addItemDecoration(new TopSpacingDecoration());
        super.addView(recyclerView);

        LayoutParams progressBarLayoutParams    = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarLayoutParams.gravity         = Gravity.CENTER;
        progressBar                             = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge);
        progressBar.setLayoutParams(progressBarLayoutParams);
        // Hidden until a request starts; each request shows it and its callback hides it again.
        progressBar.setVisibility(View.GONE);
        super.addView(progressBar);

        // The adapter reads profiles directly, so it can be attached before any data exists and
        // simply reports zero items.
        adapter                                 = new ProfileAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void notifyProfileSelected(ProfileVo profileVo){
        if(listener != null) {
            // canAddProfile is evaluated when the notification is sent, so it reflects the most
            // recently loaded list.
            listener.onProfileSelected(profileVo, canAddProfile());
        }
    }

    public void refresh(boolean isLandscape) {
        if(recyclerView != null && adapter != null) {
            // Recomputes the top gap from the current display metrics and scale. It then detaches
            // and reattaches the same adapter, so every tile is rebound and laid out again with
            // the new offset.
            RecyclerView.ItemDecoration itemDecoration = recyclerView.getItemDecorationAt(0);
            if(itemDecoration instanceof TopSpacingDecoration) {
                ((TopSpacingDecoration)itemDecoration).computeTopOffset();
            }
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Null before the first load or when the parsed list is empty.
     */
    public ProfileVo getFirstProfile() {
        if(profiles != null && !profiles.isEmpty()) {
            return profiles.profileList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Starts an asynchronous fetch; the grid keeps its previous tiles until onResult replaces
     * profiles and notifies the adapter.
     */
    public void loadProfiles() {
        if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int requestCode, String response) {
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                CNJsonParser api                   = new CNJsonParser();
                // Overwrites the shared list even when parsing yields null, so a failed response
                // clears the grid.
                profiles                        = api.parseResult(response, ProfileListVo.class);
                if(profiles != null && !profiles.isEmpty()) {
                    // When there is room for another profile, a trailing entry carrying only the
                    // limits is appended, and the adapter draws it as the add tile when isNew()
                    // holds for it. For example, 3 profiles with profileMaxCnt 4 give 4 tiles,
                    // while 4 of 4 adds none.
                    if(profiles.profileList.size() < profiles.profileMaxCnt) {
                        ProfileVo profileVo     = new ProfileVo();
                        profileVo.profileMaxCnt         = profiles.profileMaxCnt;
                        profileVo.profileTicketMaxCnt   = profiles.profileTicketMaxCnt;
                        profiles.profileList.add(profileVo);
                    }

                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if(listener != null) {
                        listener.onEmptyStateChanged(false);
                    }
                } else {
                    if(adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if(listener != null) {
                        listener.onEmptyStateChanged(true);
                    }
                }
            }
        }).requestProfileList(0, PrefUtil.getString("CUST_NO"));
    }

    /**
     * Fetches one profile's full details. A non-null callback receives the result instead of the
     * registered listener.
     */
    public void requestProfile(String profileNo, OnProfileEventListener callback) {
        // Returns before the progress bar is shown, so no request starts and no callback fires.
        if(TextUtils.isEmpty(profileNo)) {
            return;
        }

        if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int requestCode, String response) {
                if(progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                CNJsonParser api                   = new CNJsonParser();
                ProfileVo profile               = api.parseResult(response, ProfileVo.class);
                if(profile != null) {
                    if(callback != null) {
                        callback.onProfileSelected(profile, canAddProfile());
                    } else {
                        notifyProfileSelected(profile);
                    }
                } else {
                    // A response that cannot be parsed reaches neither listener; the user only
                    // sees a toast.
                    Toast.makeText(getContext(), R.string.profile_message_failed_get_profile_info, Toast.LENGTH_SHORT).show();
                }
            }
        }).requestProfile(0, profileNo);
    }

    public void setEventListener(OnProfileEventListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next bind or tap; tiles that are already bound keep their look until
     * refresh or a reload rebinds them.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private class ProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder> {
        @Override
        public int getItemCount() {
            // Zero until a list has loaded, which also covers a parsed object that has no list.
            return (profiles != null && profiles.profileList != null) ? profiles.profileList.size() : 0;
        }

        public ProfileVo getProfileAt(int index) {
            // Indices at or past the count yield null instead of throwing.
            return getItemCount() > index ? profiles.profileList.get(index) : null;
        }

        @Override
        public void onBindViewHolder(ProfileViewHolder holder, int position) {
            if(profiles.profileList != null) {
                ProfileVo profileVo             = profiles.profileList.get(position);
                if(profileVo != null) {
                    // The position is stored as the click target's tag, and onClick uses it to
                    // look the entry up again.
                    holder.layoutProfile.setTag(position);
                    // Add tile: a fixed label, the add icon, no thumbnail and no image load.
                    if(profileVo.isNew()) {
                        holder.textName.setText(R.string.profile_add_profile);
                        showAddState(holder);
                    } else {
                        holder.textName.setText(profileVo.profileNm);
                        // In mode 1 the selection marker is hidden and the edit overlay is shown
                        // whatever the lock state.
                        if(mode == 1) {
                            showEditState(holder);
                            holder.imageSelected.setVisibility(View.GONE);
                        } else {
                            // The marker shows on the tile whose profileNo matches the PROFILE_NO
                            // preference.
                            final String profileNo  = PrefUtil.getString("PROFILE_NO");
                            if(ProfileVo.equals(profileVo.profileNo, profileNo)) {
                                holder.imageSelected.setVisibility(View.VISIBLE);
                            } else {
                                holder.imageSelected.setVisibility(View.GONE);
                            }
                            if(profileVo.isLocked()) {
                                showLockedState(holder);
                            } else {
                                showPlainState(holder);
                            }
                        }
                        ImageLoader.loadImage(holder.imageThumbnail.getContext(), profileVo.profileImgPath, holder.imageThumbnail);
                    }
                }
            }
        }

        /**
         * Each state method sets all five of these overlays, so the overlays of a recycled
         * holder's previous binding do not carry over.
         */
        private void showAddState(ProfileViewHolder holder) {
            holder.imageLock.setVisibility(View.GONE);
            holder.imageEdit.setVisibility(View.GONE);
            holder.imageDim.setVisibility(View.GONE);
            holder.imageAdd.setVisibility(View.VISIBLE);
            holder.imageThumbnail.setVisibility(View.GONE);
        }

        private void showPlainState(ProfileViewHolder holder) {
            holder.imageLock.setVisibility(View.GONE);
            holder.imageEdit.setVisibility(View.GONE);
            holder.imageDim.setVisibility(View.GONE);
            holder.imageAdd.setVisibility(View.GONE);
            holder.imageThumbnail.setVisibility(View.VISIBLE);
        }

        /**
         * Locked: the thumbnail sits under the dim layer with the lock icon shown.
         */
        private void showLockedState(ProfileViewHolder holder) {
            holder.imageLock.setVisibility(View.VISIBLE);
            holder.imageEdit.setVisibility(View.GONE);
            holder.imageDim.setVisibility(View.VISIBLE);
            holder.imageAdd.setVisibility(View.GONE);
            holder.imageThumbnail.setVisibility(View.VISIBLE);
        }

        /**
         * Edit: the same dim layer as locked, but with the edit icon in place of the lock.
         */
        private void showEditState(ProfileViewHolder holder) {
            holder.imageLock.setVisibility(View.GONE);
            holder.imageEdit.setVisibility(View.VISIBLE);
            holder.imageDim.setVisibility(View.VISIBLE);
            holder.imageAdd.setVisibility(View.GONE);
            holder.imageThumbnail.setVisibility(View.VISIBLE);
        }

        @Override
        public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent but not attached, so the RecyclerView attaches it itself.
            // applyScale runs on the fresh view before the holder looks up its children.
            View root                           = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_profile_grid, parent, false);
            ViewUtils.applyScale(root);
            return new ProfileViewHolder(root);
        }
    }

    /**
     * Gives every tile from adapter position 2 on a top gap of 38dp times ViewUtils.getScale();
     * positions 0 and 1 get none. For example, at display density 3 and scale 1 the gap is 114px.
     */
    private static class TopSpacingDecoration extends RecyclerView.ItemDecoration {
        private int topOffset;

        private TopSpacingDecoration() {
            computeTopOffset();
        }

        private void computeTopOffset() {
            // The cast truncates: 38dp at density 2.5 and scale 1 gives exactly 95px, but at scale
            // 0.9 it gives 85 (85.5 truncated).
            topOffset = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38.0f, CNApplication.getDisplayMetrics()) * ViewUtils.getScale());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int position              = parent.getChildAdapterPosition(view);
            // Views without an adapter position report -1 and fall into the zero-gap branch.
            if(position >= 2) {
                outRect.top                 = topOffset;
            } else {
                outRect.top                 = 0;
            }
        }
    }

    private class ProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View layoutProfile;
        private final TextView textName;
        private final ImageView imageAdd;
        private final ImageView imageThumbnail;
        private final ImageView imageDim;
        private final ImageView imageLock;
        private final ImageView imageEdit;
        private final ImageView imageSelected;

        private ProfileViewHolder(View itemView) {
            super(itemView);
            layoutProfile                       = itemView.findViewById(R.id.layout_profile);
            // Only the inner profile layout is clickable, and onClick checks for its id.
            layoutProfile.setOnClickListener(this);

            imageAdd                            = itemView.findViewById(R.id.image_add);
            // All overlays start hidden, and binding decides which of them become visible.
            imageAdd.setVisibility(GONE);

            imageThumbnail                      = itemView.findViewById(R.id.image_thumbnail);
            imageThumbnail.setVisibility(GONE);

            imageDim                            = itemView.findViewById(R.id.image_dim);
            imageDim.setVisibility(GONE);

            imageLock                           = itemView.findViewById(R.id.image_lock);
            imageLock.setVisibility(GONE);

            imageEdit                           = itemView.findViewById(R.id.image_edit);
            imageEdit.setVisibility(GONE);

            imageSelected                       = itemView.findViewById(R.id.image_selected);
            imageSelected.setVisibility(GONE);

            textName                            = itemView.findViewById(R.id.text_name);

            // The rounded background plus outline clipping on API 21 and later keeps the loaded
            // thumbnail inside the rounded corners; on earlier versions it is drawn unclipped.
            GradientDrawable background         = (GradientDrawable) ContextCompat.getDrawable(imageThumbnail.getContext(), R.drawable.scaleup_bg_44_radius3);
            imageThumbnail.setBackground(background);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imageThumbnail.setClipToOutline(true);
            }
        }

        @Override
        public void onClick(View view) {
            final int itemID    = view.getId();
            if(itemID == R.id.layout_profile) {
                // The tag is set in onBindViewHolder and is null if this view was never bound.
                final Integer index = (Integer) view.getTag();
                if(index != null && adapter != null) {
                    final ProfileVo profileVo       = adapter.getProfileAt(index);
                    if(profileVo != null) {
                        // In mode 0 a real profile is fetched again so that the listener gets its
                        // full details; the add entry has nothing to fetch and is reported as it
                        // is.
                        if(mode == 0) {
                            if (profileVo.isNew()) {
                                notifyProfileSelected(profileVo);
                            } else {
                                requestProfile(profileVo.profileNo, null);
                            }
                        } else {
                            notifyProfileSelected(profileVo);
                        }
                    }
                }
            }
        }
    }

    /**
     * onProfileSelected also receives whether another profile may be added; onEmptyStateChanged
     * fires after every list load.
     */
    public interface OnProfileEventListener {
        void onProfileSelected(ProfileVo profileVo, boolean canAddProfile);
        void onEmptyStateChanged(boolean isEmpty);
    }
}
