/*
 * Fills the rows of a category list. Each row shows an optional header, an icon decoded from a
 * Base64 string kept in preferences, a display name with optional NEW/HOT and 19 badges, and a
 * check mark when its key matches the selected key. Row views are recycled through a ViewHolder
 * kept in a keyed tag. Clicks go to the listener passed in, which can read the category key from
 * the clicked view's tag.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;

public class CNMainCategoryListAdapter<T> extends BaseAdapter {

	/**
	 * getView uses index 2 for the last row and index 1 for every other row.
	 */
	private static final int LIST_ICON[] = {
		R.drawable.cate_list_top,
		R.drawable.cate_list_middle,
		R.drawable.cate_list_bottom,
		};

	/**
	 * Badge markers recognised in the segments after the first '|' of a category name.
	 */
	private final String ICON_TYPE_NEW = "NEW";
	private final String ICON_TYPE_HOT = "HOT";
	private final String ICON_TYPE_19  = "19";

	static class ViewHolder {
		public RelativeLayout		rlGeneralViewRow,rlCategoryArea;
		public ImageView			ivCategory,imgNewORHot;
		public ImageView 			img19;
		public TextView				tvCategory;					// Text 가 들어가는 부분
		public TextView				tvCategoryHeader;					// Text 가 들어가는 부분
		public ImageView imgCheck,imgUnderLine;
	}


	/**
	 * Key of the highlighted row; an empty value highlights no row.
	 */
	private String m_strSelecetedKey = "";

	private ArrayList<CNAppCategoryInfo> mCategoryInfo = null;
	private LayoutInflater layoutInflater;

	private Context mContext;
	private View.OnClickListener onClick;

	public CNMainCategoryListAdapter(Context context, ArrayList<CNAppCategoryInfo> categoryInfos, View.OnClickListener listener) {
		mContext        = context;
		layoutInflater  = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mCategoryInfo  = categoryInfos;
		onClick = listener;
	}


	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		return (mCategoryInfo == null || (mCategoryInfo != null && mCategoryInfo.size() <= 0)) ? 0 : mCategoryInfo.size();
	}

	@Override
	public Object getItem(int position) {	
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh		 = null;
		View view = convertView;
		if (null == convertView) {
			vh      = new ViewHolder();
			view = layoutInflater.inflate(R.layout.layout_general_category_listview_row, parent, false);
			vh.rlGeneralViewRow = (RelativeLayout)view.findViewById(R.id.rl_general_view_row);
			vh.rlCategoryArea = (RelativeLayout)view.findViewById(R.id.rl_category_area);
			vh.ivCategory       = (ImageView)view.findViewById(R.id.iv_category);
			vh.tvCategory       = (TextView)view.findViewById(R.id.tv_category);
			vh.tvCategoryHeader = (TextView)view.findViewById(R.id.tv_subcategory_bold);
			vh.imgCheck = (ImageView)view.findViewById(R.id.iv_check);
			vh.imgUnderLine = (ImageView)view.findViewById(R.id.iv_cateline);
			vh.imgNewORHot = (ImageView)view.findViewById(R.id.img_hot_or_new);
			vh.img19 = (ImageView)view.findViewById(R.id.img_19);

			// Stored under a resource-id key, which is the same key used to read it back when the
			// view is recycled.
			view.setTag(R.id.rl_general_view_row, vh);
		} else  {
			vh = (ViewHolder)convertView.getTag(R.id.rl_general_view_row);
		}

		if( mCategoryInfo != null && (mCategoryInfo != null && mCategoryInfo.size() <= 0))
			return view;


		final CNAppCategoryInfo mInfo = mCategoryInfo.get(position);
		if (null == mInfo) 
			return  view;
		
		String strCategoryKey = mInfo.getCategoryUniqueKey();
		String strHeaderName = mInfo.getHeaderName();
		
		if(!TextUtils.isEmpty(strHeaderName)){
			CNUtilView.show(vh.rlCategoryArea);
			vh.tvCategoryHeader.setText(strHeaderName);
		}else{
			CNUtilView.gone(vh.rlCategoryArea);
		}

		CNUtilView.show(vh.rlGeneralViewRow);
		
		// The icon is a Base64 string stored in preferences under the category key plus
		// "_ICON_FILE". A missing entry gives a null bitmap, which also clears any icon left over
		// from a recycled row.
		Bitmap btmImage = decodeBase64(CNUtilPreference.get(strCategoryKey + "_ICON_FILE"));
		vh.ivCategory.setImageBitmap(btmImage);

		String strCategoryName = mInfo.getCategoryName();
		String strName = strCategoryName;
		// Both badges are hidden first because a recycled row may still show badges from its
		// previous item.
		CNUtilView.gone(vh.imgNewORHot);
		CNUtilView.gone(vh.img19);

		if(  !TextUtils.isEmpty(strCategoryName) ){
			// '|' separates the parts of a name: segment 0 is the display text and later segments
			// turn badges on. For example, "Drama|NEW|19" shows "Drama" with the new and 19
			// badges. NEW and HOT share one image view, so the later of the two wins. A name
			// without '|' is shown whole.
			String [] arrCategoryInfo = strCategoryName.split("\\|");
			if( arrCategoryInfo != null && arrCategoryInfo.length > 1 ){
				int nSize = arrCategoryInfo.length;
				String strInfo = "";

				for (int nIndex = 0; nIndex < nSize; nIndex++) {
					strInfo = arrCategoryInfo[nIndex];

					if( nIndex == 0 ){
						strName = strInfo;
					}else if(ICON_TYPE_NEW.equals(strInfo) ){
						vh.imgNewORHot.setBackgroundResource(R.drawable.cmn_new_icon);
						CNUtilView.show(vh.imgNewORHot);
					}else if( ICON_TYPE_HOT.equals(strInfo)){
						vh.imgNewORHot.setBackgroundResource(R.drawable.cmn_hot_icon);
						CNUtilView.show(vh.imgNewORHot);
					}else if(ICON_TYPE_19.equals(strInfo) ){
						CNUtilView.show(vh.img19);
					}
				}
			}
		}

		vh.tvCategory.setText(strName);

		if( position == mCategoryInfo.size() - 1 ) {
			vh.rlGeneralViewRow.setBackgroundResource(LIST_ICON[2]);
			CNUtilView.show(vh.imgUnderLine);
		}
		else {
			vh.rlGeneralViewRow.setBackgroundResource(LIST_ICON[1]);
			CNUtilView.show(vh.imgUnderLine);
		}

		// Selected rows get dark text and a visible check; every other row is reset to grey text
		// with the check hidden, which recycled rows need.
		if(!TextUtils.isEmpty(m_strSelecetedKey) && m_strSelecetedKey.equals(strCategoryKey)) {
			vh.tvCategory.setTextColor(mContext.getResources().getColorStateList(R.color._333333));
			CNUtilView.show(vh.imgCheck);
		} else {
			vh.tvCategory.setTextColor(mContext.getResources().getColorStateList(R.color._888888));
			CNUtilView.gone(vh.imgCheck);
		}
		// The click listener is attached to rlGeneralViewRow, so the category key goes in its tag;
		// the full info object is put on the row root under a separate id key.
		vh.rlGeneralViewRow.setTag(strCategoryKey);
		vh.rlGeneralViewRow.setOnClickListener(onClick);
		view.setTag(R.id.iv_thumbnail, mInfo);
		return view;
	}

	public static Bitmap decodeBase64(String input) 
    {
		if( TextUtils.isEmpty(input))
			return null;
		
		// Input that is not valid Base64 throws IllegalArgumentException, and undecodable image
		// bytes give a null bitmap.
		byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }
	
	/**
	 * Appends "|19|123456" to the names of four fixed keys; getView would then show the 19 badge
	 * and ignore the trailing segment.
	 */
	private String testCateName(String strKey, String strName){
		String strNewName = strName;
		
		if( !TextUtils.isEmpty(strKey) && !TextUtils.isEmpty(strNewName) ){
			if("LIVE_ADULT".equals(strKey) || "MOVIE_ADULT".equals(strKey) || "MOVIE_MG310".equals(strKey) || "MOVIE_MG280".equals(strKey)){
				strNewName = strNewName + "|19|123456";
			}
		}
		
		return strNewName;
	}

	/**
	 * Takes effect only when getView runs again for the visible rows.
	 */
	public void setSelectedCategoryKey(String strKey) {
		m_strSelecetedKey = strKey;
	}
}
