package net.cj.cjhv.gs.tving.view.commonview.mytving;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.download.CNContentDownloadHelper;

/**
 * Pager over four fixed pages in TITLES order: profile, my channel, my VOD, fan list. Page index
 * selects both the title and the manager.
 */
public class CNMyTvingPagerAdapter extends PagerAdapter {
    //constants
    private static final int[] TITLES = {R.string.mytving_title_profile, R.string.mytving_my_channel, R.string.mytving_my_vod, R.string.mytving_pan_list};

    //variables
    private CNMyTvingActivity mOwnerActivity = null;

    private CNMyTvingProfileMgr mgrProfile = null;
    private CNMyTvingMyChannelMgr mgrMyChannel = null;
    private CNMyTvingMyVODMgr mgrMyVOD = null;
    private CNMyTvingPanNewMgr mgrPan = null;


    //(start)Lifecycle of pager manager
    public CNMyTvingPagerAdapter(CNMyTvingActivity activity, ViewPager mainView, int nMyVodSubIndex) {
        mOwnerActivity = activity;
        // Kept so the My VOD page opens on this sub category when it is instantiated, and updated
        // by changeMyVodSubCategory.
        mMyVodSubCategoryIndex = nMyVodSubIndex;

        // All four managers are built up front, so each page's view exists before the pager asks
        // for it.
        mgrProfile = new CNMyTvingProfileMgr(activity, mainView, null);
        mgrMyChannel = new CNMyTvingMyChannelMgr(activity, mainView, null);
        mgrMyVOD = new CNMyTvingMyVODMgr(activity, mainView);
        mgrPan = new CNMyTvingPanNewMgr(activity, mainView, null);
    }
    //(end)Lifecycle of pager manager


    //(start)Getters and Setters
    @Override
    public CharSequence getPageTitle(int position) {
        Context context = mOwnerActivity.getBaseContext();
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to 3.
        return context.getResources().getString(TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v;
        // Any position above 2 falls through to the fan list manager, so position 3 and anything
        // larger both get it.
        if (position == 0) {            // 내 프로필
            v = mgrProfile.getAddViewLayout();
        } else if (position == 1) {    // 내 채널
            v = mgrMyChannel.getAddViewLayout();
        } else if (position == 2) {        // 내 VOD
            v = mgrMyVOD.getAddViewLayout(mMyVodSubCategoryIndex);
        } else {
            v = mgrPan.getAddViewLayout();
        }
        ((ViewPager) container).addView(v, 0);
        return v;
    }
    //(end)Getters and Setters

    //(start)My VOD sub category
    private int mMyVodSubCategoryIndex;

    /**
     * Stores the index for later instantiation and also pushes it to an existing My VOD manager.
     */
    public void changeMyVodSubCategory(int nMyVodSubCategoryIndex) {
        CNTrace.Debug("changeMyVodSubCategory()");
        mMyVodSubCategoryIndex = nMyVodSubCategoryIndex;
        if (mgrMyVOD != null) {
            mgrMyVOD.changeSubCategory(nMyVodSubCategoryIndex);
        }
    }
    //(end)My VOD sub category

    //(start)Pages as the screen asks for them
    /** The profile page (its current tab: alerts or talk). */
    public CNMyTvingProfileMgr getProfileFragment() {
        return mgrProfile;
    }

    /** The my VOD page (its current sub category). */
    public CNMyTvingMyVODMgr getMyVodFragment() {
        return mgrMyVOD;
    }

    /** The likes page, the fan list (its current tab: programs or movies). */
    public CNMyTvingPanNewMgr getLikeFragment() {
        return mgrPan;
    }

    /** The likes page was selected: it loads its list when it holds none. */
    public void onLikePageSelected() {
        if (mgrPan != null) {
            mgrPan.getAddViewLayout();
        }
    }

    /** Reloads every page that has an update step (after signing out or a screen's result). */
    public void reloadAll() {
        for (int position = 0; position < getCount(); position++) {
            setOnUpdate(position);
        }
    }

    /** Lays the pages out again (after a configuration change). */
    public void refreshLayout() {
        notifyDataSetChanged();
    }

    /** Downloads the content once the storage permission is granted. */
    public void startDownload(CNVodInfo vodInfo) {
        if (vodInfo != null) {
            CNContentDownloadHelper.getInstance().requestDownload(vodInfo);
        }
    }

    /** Shows the downloaded files on the my VOD page once the storage permission is granted. */
    public void loadDownloadList() {
        changeMyVodSubCategory(CNMyTvingMyVODMgr.USE_LIST_DOWNLOAD);
    }

    /** Plays the downloaded file of the item view once the storage permission is granted. */
    public void playDownload(View view) {
        if (mgrMyVOD != null) {
            mgrMyVOD.playDownload(view);
        }
    }
    //(end)Pages as the screen asks for them

    public void setImageURI() {
        if (mgrProfile != null) {
            mgrProfile.setImageURI();
        }
    }

    //(start)Edit list functions
    public void setEditViewState(int item, boolean mEditList) {
        if (item == 0) {            // 내 프로필
            mgrProfile.setEditViewState(mEditList);
        } else if (item == 1) {        // 내 채널
            mgrMyChannel.setEditViewState(mEditList);
        } else if (item == 2) {            // 내 VOD
            mgrMyVOD.setEditViewState(mEditList);
        } else if (item == 3) {            // 팬 목록
            mgrPan.setEditViewState(mEditList);
        }
    }

    public boolean isEditableState(int item) {
        boolean isEditable = false;

        if (item == 0) {            // 내 프로필
            isEditable = mgrProfile.isEditableState();
        } else if (item == 1) {        // 내 채널
            isEditable = mgrMyChannel.isEditableState();
        } else if (item == 2) {            // 내 VOD
            isEditable = mgrMyVOD.isEditableState();
        } else if (item == 3) {            // 팬 목록
            isEditable = mgrPan.isEditableState();
        }

        return isEditable;
    }

    /**
     * Position 2, My VOD, has no update step here, and unknown positions do nothing.
     */
    public void setOnUpdate(int position) {
        if (position == 0) {            // 내 프로필
            mgrProfile.setOnUpdate();
        } else if (position == 1) {    // 내 채널
            mgrMyChannel.setOnUpdate();
        } else if (position == 3) {        // 팬 목록
            mgrPan.setOnUpdate();
        }
    }

    /**
     * Only the My VOD page, index 2, deletes downloaded files; other indices are ignored.
     */
    public void setFileDelete(int item) {
        if (item == 2) {            // 내 VOD (다운로드)
            mgrMyVOD.deleteDownloadedFile();
        }
    }
    //(end)Edit list functions

    public void destroyAllItems() {
        if (mgrProfile != null) mgrProfile.destroy();
        if (mgrMyChannel != null) mgrMyChannel.destroy();
        if (mgrMyVOD != null) mgrMyVOD.destroy();
        if (mgrPan != null) mgrPan.destroy();

        mgrProfile = null;
        mgrMyChannel = null;
        mgrMyVOD = null;
        mgrPan = null;
        mOwnerActivity = null;
    }
}
