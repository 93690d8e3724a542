/*
 * Fragment for a cloud movie in the mini player that shows its details through a CNFanContainer.
 * setContentInfo and setStreamingInfo only store their values, so they must run before
 * onCreateView. onCreateView then builds the container from the stored movie and the cast icon
 * state held by the base class. A fan registration change updates the container's fan flag and
 * count, and a selected purchase offer is forwarded to the container. onDestroy detaches the
 * container, after which fan notifications are ignored.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNMiniPlayerCloudMovieFragment extends CNMiniPlayerInfoFragment implements CNPurchaseOfferView.PurchaseOfferInfoListener 
{
	private CNFanContainer m_fanContainer;
	private CNMovieInfo m_movieInfo;
	private CNStreamingInfo m_streamingInfo;

	@Override
	public void setContentInfo(CNBaseContentInfo contentInfo) 
	{
		// Only a CNMovieInfo is kept; null or any other type leaves the previous movie in place.
		if ((null != contentInfo) && (contentInfo instanceof CNMovieInfo)) 
		{
			m_movieInfo = (CNMovieInfo) contentInfo;
		}
	}

	/**
	 * Returns early before the view exists or when the flag already matches, so a repeated
	 * notification cannot move the count twice.
	 */
	@Override
	public void notifyFanRegistrationChanged(boolean isRegistered) 
	{
		CNTrace.Debug(">> notifyFanRegistrationChanged() " + isRegistered);
		if (m_fanContainer == null) 
		{
			return;
		}
		if (m_fanContainer.isFan() == isRegistered) 
		{
			return;
		}

		updateFanCount(isRegistered);

		m_fanContainer.setIsFan(isRegistered);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		CNTrace.Debug(">> onCreate()");
		super.onCreate(savedInstanceState);

		// ADJUST_PAN makes the window pan rather than resize when the soft keyboard appears.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		CNTrace.Debug(">> onCreateView()");
		// Inflated without a parent; the root is returned to the framework, which attaches it.
		ViewGroup vgRoot = (ViewGroup) inflater.inflate(R.layout.layout_mini_player_cloud_movie_fragment, null);

		initProductOfferView(m_streamingInfo);

		// set fan container.
		m_fanContainer = (CNFanContainer) vgRoot.findViewById(R.id.fan_container);
		m_fanContainer.setContentType(getContentType());
		m_fanContainer.setCloudDVD(true);
		m_fanContainer.setContentInfo(m_movieInfo);

		m_fanContainer.bindContent();

		// Applies the cast icon state kept in the base class, because calls to
		// setCastIconVisibility made before the view existed could not reach the container.
		m_fanContainer.setCastIconVisibility(m_nCastIconVisibility);

		setContentView4AvoidMemoryLeak(vgRoot);

		return vgRoot;
	}

	@Override
	public void onDestroy()
	{
		CNTrace.Debug(">> onDestroy()");

		if (m_fanContainer != null)
		{
			// Clearing the reference makes later fan notifications and cast icon updates skip the
			// container.
			m_fanContainer.setFanContainerClickListener(null);
			m_fanContainer = null;
		}

		super.onDestroy();
	}

	@Override
	public void setStreamingInfo(CNStreamingInfo streamingInfo) 
	{
		m_streamingInfo = streamingInfo;
	}

	private void initProductOfferView(CNStreamingInfo streamingInfo) 
	{
		if ((streamingInfo == null) || (!"000".equals(streamingInfo.getResultCode()))) {}
	}

	/**
	 * Adds one on registration and subtracts one on removal, so 10 becomes 11 or 9. The count is
	 * not clamped at zero.
	 */
	private void updateFanCount(boolean isRegistered) 
	{
		long lFanCount = m_fanContainer.getFanCount();
		long lIncreaseOrDecrease = (isRegistered == true) ? 1L : -1L;
		lFanCount += lIncreaseOrDecrease;
		m_fanContainer.setFanCount(lFanCount);
	}

	public void setProductInfo(CNProductInfo prodInfo) 
	{
	}

	@Override
	public void hideSoftKeyboardForcibly() {}

	@Override
	public void onMessageFromView(int nWhat, Object msgData) 
	{
		super.onMessageFromView(nWhat, msgData);
	}

	@Override
	public void refreshTvingTalkList() {}

	@Override
	public void deleteTvingTalk(int nTagetTalkSequence) {}

	/**
	 * Forwards to the base class and, once the view exists, to the container.
	 */
	@Override
	public void setCastIconVisibility(int nVisibility)
	{
		super.setCastIconVisibility(nVisibility);
		if (m_fanContainer != null) 
		{
			m_fanContainer.setCastIconVisibility(nVisibility);
		}
	}

	/**
	 * A product with a package goes to setPurchaseInfo2, and a product alone goes to
	 * setProductInfo. Without a product nothing changes; the rest of the method only logs.
	 */
	@Override
	public void onOfferSelected(CNProductInfo prodInfo, CNProductInfo packageInfo) 
	{
		CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo()=====================================");
		if (prodInfo != null && packageInfo != null) 
		{
			m_fanContainer.setPurchaseInfo2(prodInfo, packageInfo);
		} else if (prodInfo != null) {
			m_fanContainer.setProductInfo(prodInfo);
		}

		if (prodInfo != null) 
		{
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = prodInfo is not null");
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = prodInfo.getPrice = "+ prodInfo.getProductName());
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = prodInfo.getPrice = "+ prodInfo.getPrice());
		} else {
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = prodInfo is null");
		}

		if (packageInfo != null) 
		{
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() -------------------------------------------------------------");
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = packageInfo is not null");
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = packageInfo.getPrice = "+ packageInfo.getProductName());
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = packageInfo.getPrice = "+ packageInfo.getPrice());
		} else {
			CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = packageInfo is null");
		}

	}

	@Override
	public void notifyFavoriteRegistrationChanged(boolean isRegistered) {}
}
