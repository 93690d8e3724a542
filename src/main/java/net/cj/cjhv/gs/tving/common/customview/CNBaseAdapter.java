/*
 * Base list/grid adapter that keeps its rows in an ArrayList and leaves subclasses to build each
 * row in getView. It can report one extra header slot in its count and can hold weak references to
 * views that destroy() recycles. It offers inflation and image-loading helpers for subclasses. It
 * also keeps the last cast route count so that rows can show a cast icon, and it redraws the list
 * only when that count moves between "at most one route" and "two or more". After destroy() the
 * item list is null, so every item method checks for null first.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravomex.castlib.CastManager;
import com.dravomex.castlib.RemoteMediaController;
import com.google.android.gms.cast.MediaInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

public abstract class CNBaseAdapter<T> extends BaseAdapter{
	private Context m_context;
	private ArrayList<T> m_items;
	/**
	 * Weak references let these views be collected while the adapter is alive; destroy() recycles
	 * any that remain.
	 */
	private ArrayList<WeakReference<View>> m_freeTargetList;
	private LayoutInflater m_inflater;
	private AbsListView m_listView;
	
	protected Type m_type = Type.LIST;
	protected boolean m_hasHeader = false;
	
	private CastManager m_castManager;
	/**
	 * Last route count reported to the cast listener; it starts at 0, so cast icons stay hidden
	 * until a report of two or more routes arrives.
	 */
	private int m_nRouteCount;
	
	public enum Type{
    	LIST,
    	GRID
    }
	
	public void setType(Type type){
    	m_type = type;
    }
    
    public Type getType(){
    	return m_type;
    }
    
	/**
	 * With a header, getCount adds one slot, but getItem and getPosition still index m_items
	 * directly with no offset for the header.
	 */
	public void setHasHeader(boolean hasHeader){m_hasHeader = hasHeader;}
    public boolean hasHeader(){return m_hasHeader;}

	public CNBaseAdapter(Context context) {
		m_context = context;
		m_inflater = LayoutInflater.from(context);
		m_items = new ArrayList<T>();
		m_freeTargetList = new ArrayList<WeakReference<View>>();
	}
	
	public void addFreeTarget(View vItem){
		if(vItem != null){
			m_freeTargetList.add(new WeakReference<View>(vItem));
		}
	}
	
	/**
	 * Releases the adapter: recycles the tracked views, then clears and drops the item list so
	 * getCount returns 0 and getItem returns null. Call this last, because the free-target list is
	 * set to null here and is not rebuilt.
	 */
	public void destroy(){
		if(m_freeTargetList != null){
			for(WeakReference<View> item : m_freeTargetList){
				CNUtility.recursiveRecycle(item.get());
			}
			m_freeTargetList.clear();
			m_freeTargetList = null;
		}
		
		if(m_items != null){
			m_items.clear();
			m_items = null;
		}
		
		stopObservingChromecast();
		
		m_context = null;
	}
	
	/**
	 * The list is stored by reference, so later changes the caller makes to it show up in the
	 * adapter; passing null empties the adapter until items are added again.
	 */
	public void setItems(ArrayList<T> items) {
		m_items = items;
	}
	
	public ArrayList<T> getItems(){ 
		return m_items;
	}
	
	/**
	 * Recreates the list if destroy() or setItems(null) left it null, so adding items works again
	 * after a reset.
	 */
	public void addItem(T item){
		if(m_items == null){
			m_items = new ArrayList<T>();
		}
		
		m_items.add(item);
	}
	
	public void addItemAll(ArrayList<T> itemList) {
		if(m_items == null){
			m_items = new ArrayList<T>();
		}
		
		m_items.addAll(itemList);
	}
	
	/**
	 * nIndex must be between 0 and size() inclusive, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public void addItem(int nIndex, T item){
		if(m_items == null){
			m_items = new ArrayList<T>();
		}
		
		m_items.add(nIndex, item);
	}
	
	public void removeItem(T item){
		if(m_items != null){
			m_items.remove(item);
		}
	}
	
	/**
	 * Unlike getItem, this has no bounds check: an out-of-range index throws from
	 * ArrayList.remove.
	 */
	public void removeItem(int nIndex){
		if(m_items != null){
			m_items.remove(nIndex);
		}
	}
	
	public void clear(){
		if(m_items != null){
			m_items.clear();
		}
	}
	
	@Override
	public int getCount() {
		int nCount = 0;
		
		// With 5 items the count is 6 with a header and 5 without; a null list gives 0 either way,
		// so no header slot is reported.
		if(hasHeader()){
    		if(m_items != null){
    			nCount = m_items.size() + 1;
    		}
    	}else{
    		if(m_items != null){
    			nCount = m_items.size();
    		}
    	}
		
		return nCount;
	}

	@Override
	public T getItem(int nPosition) {
		T validItem = null;
		// Out-of-range positions, such as the extra header slot at index size(), return null
		// instead of throwing, so subclasses must handle a null item.
		if(m_items != null && nPosition >= 0 && nPosition < m_items.size()){
			validItem = m_items.get(nPosition);
		}
		return validItem;
	}
	
	@Override
	public long getItemId(int nPosition) {
		// The id is the position itself, so ids are not stable when items are inserted or removed.
		return nPosition;
	}

	@SuppressWarnings("unchecked")
	public int getPosition(Object o) {
		// Returns the index of the first item equal to o by equals(), or -1 when o is null or
		// nothing matches.
		int nPosition = -1;

		if (o != null) {
			// only real items are searched; the header slot is not part of m_items
			int nItemCnt = m_items != null ? m_items.size() : 0;

			for (int i = 0; i < nItemCnt; i++) {
				T item = m_items.get(i);

				if (o.equals(item)) {
					nPosition = i;
					break;
				}
			}
		}

		return nPosition;
	}

	public void setListView(AbsListView listView){
		m_listView = listView;
	}

	@Override
	public abstract View getView(int nPosition, View vConvertView, ViewGroup parent);
	
	protected AbsListView getListView() { return m_listView; }
	
	/*********************************************************************************************
	 * Helper functions start.
	 *********************************************************************************************/
	protected Context getContext() { return m_context; }
	
	protected View inflate(int nLayoutId, ViewGroup root){
		return m_inflater.inflate(nLayoutId, root);
	}
	
	protected void displayImage(String strImgUrl, ImageView iv){
		displayImage(strImgUrl, iv, null);
	}
	
	protected void displayImage(String strImgUrl, ImageView iv, DisplayImageOptions options) {
		// Null or empty URLs and null views are skipped without any call, so the view keeps
		// whatever image it already showed.
		if(strImgUrl != null && !strImgUrl.isEmpty() && iv != null){
			CNImageLoader.displayImage(strImgUrl, iv, true, options);
		}
	}
	
	/**
	 * Redraws every row only when cast availability flips, not on each change in the route count.
	 */
	private CastManager.ICastEventListener m_castEventListener = new CastManager.ICastEventListener(){

		@Override
		public void onRouteCountChanged(int nRouteCount) {
			CNTrace.Debug(">> onRouteCountChanged() " + m_nRouteCount + ", " + nRouteCount);
			boolean needNotify = false;
			
			// For example, 1 to 3 routes and 2 to 1 route each notify, while 0 to 1 and 3 to 2
			// only store the new count.
			if (m_nRouteCount < 2 && nRouteCount > 1) {
				needNotify = true;
			} else if (m_nRouteCount > 1 && nRouteCount < 2) {
				needNotify = true;
			}
			
			m_nRouteCount = nRouteCount;
			
			if (needNotify) {
				notifyDataSetChanged();
			}
		}

		@Override
		public void onRouteSelected() {
		}

		@Override
		public void onRemoteMediaControlPrepared(RemoteMediaController remoteMediaController) {
		}

		@Override
		public void onRemoteMediaControlDiscarded() {
		}

		@Override
		public void onCastModeChanged(int nConnectType, MediaInfo lastMediaInfo) {
		}

		@Override
		public void onError(int errorCode, String errorMsg) {
		}
	};
	
	protected void observeChromecast() {
	}
	
	protected void stopObservingChromecast() {
	}
	
	protected boolean isCastIconShowingNeeded(CNBaseContentInfo cnBaseContentInfo) {
		boolean isNeeded = false;
		
		// A cast icon is wanted only when two or more routes are known and the content itself
		// reports that it supports casting; null content gives false.
		if (m_nRouteCount > 1 && cnBaseContentInfo != null) {
			isNeeded = cnBaseContentInfo.isCastingSupported();
		}
		
		return isNeeded;
	}
	
	/*********************************************************************************************
	 * Helper functions end.
	 *********************************************************************************************/
}
