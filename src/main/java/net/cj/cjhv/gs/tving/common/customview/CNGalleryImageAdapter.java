/*
 * Adapter for an endlessly scrolling Gallery of banner images. It reports a huge count and folds
 * each position back onto the banner list with a modulo, so scrolling wraps around the banners
 * again and again. Each cell is a full-size ImageView that loads the banner's image and carries
 * the banner object as its tag.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;

public class CNGalleryImageAdapter extends BaseAdapter{
	
	private Context mContext;
	private ArrayList<CNBannerInfo> mBannerInfos;
	
	public CNGalleryImageAdapter(Context context){
		mContext = context;
		// Starts with an empty list so the null checks below only matter after setItems or clear
		// change the state.
		mBannerInfos = new ArrayList<CNBannerInfo>();
	}
	
	public void addItem(CNBannerInfo item){
		if(mBannerInfos == null){
			mBannerInfos = new ArrayList<CNBannerInfo>();
		}
		
		mBannerInfos.add(item);
	}
	
	public void setItems(ArrayList<CNBannerInfo> bannerInfos){
		// A null argument is ignored, so the current banners stay in place.
		if(bannerInfos != null){
			mBannerInfos = bannerInfos;
		}
	}
	
	public void clear(){
		if(mBannerInfos != null){
			mBannerInfos.clear();
		}
	}

	@Override
	public int getCount() {
		// A near-endless count lets the Gallery scroll without reaching an end; the real index
		// comes from the modulo in getItem, getItemId and getView.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// With 3 banners, position 7 maps to 7 % 3 = 1; with no banners the result is null even
		// though getCount still reports Integer.MAX_VALUE.
		return mBannerInfos != null && mBannerInfos.size() != 0 ? mBannerInfos.get(position % mBannerInfos.size()) :  null;
	}

	@Override
	public long getItemId(int position) {
		return mBannerInfos != null && mBannerInfos.size() != 0 ? position % mBannerInfos.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new cells are built here; a recycled convertView is reused as is and keeps its
		// layout params.
		if (convertView == null) {
			final ImageView iv = new ImageView(mContext);
			final Gallery.LayoutParams params = new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT);
			iv.setLayoutParams(params);
			convertView = iv;
		}
		
		if(mBannerInfos != null && mBannerInfos.size() != 0){
			// Folds the position into the banner range, for example 10 with 4 banners becomes 2,
			// so the get below stays in bounds.
			position = position % mBannerInfos.size();
		}		
		
		if (mBannerInfos != null && mBannerInfos.size() > 0){
			final CNBannerInfo mInfo = mBannerInfos.get(position);
			if(mInfo != null){
				final CNBannerInfo bannerInfo = mBannerInfos.get(position);
				if(bannerInfo != null){
					CNImageLoader.displayImage(bannerInfo.getBannerImageUrl(), (ImageView) convertView, false);			
					// The banner object is stored as the tag so code that receives the clicked
					// view can read the banner from it.
					convertView.setTag(bannerInfo);
				}
			}
		}
				
		return convertView;
	}

}
