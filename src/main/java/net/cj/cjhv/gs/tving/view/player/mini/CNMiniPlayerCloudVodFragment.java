/*
 * Fragment for a cloud VOD in the mini player that shows its details through a CNFanContainer.
 * setContentInfo and setStreamingInfo only store their values, so they must run before
 * onCreateView. onCreateView then builds the container from the stored VOD info and the cast icon
 * state held by the base class. A fan registration change only flips the container's fan flag,
 * without touching any count. A selected offer reaches the container only when both a product and
 * a package are given.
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
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNMiniPlayerCloudVodFragment extends CNMiniPlayerInfoFragment implements CNPurchaseOfferView.PurchaseOfferInfoListener 
{
	private CNVodInfo m_vodInfo;
	private CNFanContainer m_fanContainer;
	private CNStreamingInfo m_streamingInfo;

	@Override
	public void setContentInfo(CNBaseContentInfo contentInfo) 
	{
		// Only a CNVodInfo is kept; null or any other type leaves the previous info in place.
		if ((null != contentInfo) && (contentInfo instanceof CNVodInfo)) 
		{
			m_vodInfo = (CNVodInfo) contentInfo;
		}
	}

	@Override
	public void notifyFanRegistrationChanged(boolean isRegistered) 
	{
		CNTrace.Debug(">> notifyFanRegistrationChanged() " + isRegistered);
		if (m_fanContainer == null) 
		{
			return;
		}
		// Returns early before the view exists or when the flag already matches the new state.
		if (m_fanContainer.isFan() == isRegistered) 
		{
			return;
		}
		m_fanContainer.setIsFan(isRegistered);
	}

	@Override
	public void notifyFavoriteRegistrationChanged(boolean isRegistered) {}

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

		ViewGroup vgRoot = (ViewGroup) inflater.inflate(R.layout.layout_mini_player_cloud_vod_fragment, null);

		initProductOfferView(m_streamingInfo);

		// set fan container.
		m_fanContainer = (CNFanContainer) vgRoot.findViewById(R.id.fan_container);
		m_fanContainer.setContentType(getContentType());
		m_fanContainer.setCloudDVD(true);
		m_fanContainer.setContentInfo(m_vodInfo);

		m_fanContainer.bindContent();

		// Applies the cast icon state kept in the base class, because earlier calls to
		// setCastIconVisibility had no container to reach.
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
		    // Dropping the reference makes later fan notifications and cast icon updates skip the
		    // container.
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

	@Override
	public void setCastIconVisibility(int nVisibility)
	{
		// Forwards to the base class and, once the view exists, to the container.
		super.setCastIconVisibility(nVisibility);
		if (m_fanContainer != null) 
		{
			m_fanContainer.setCastIconVisibility(nVisibility);
		}
	}

	@Override
	public void onOfferSelected(CNProductInfo prodInfo, CNProductInfo packageInfo) 
	{
		CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo()=====================================");
		// Only a product together with a package is forwarded. A product without a package, or no
		// product, is only logged.
		if (prodInfo != null && packageInfo != null) 
		{
			m_fanContainer.setPurchaseInfo2(prodInfo, packageInfo);
		}

		if (prodInfo != null) 
		{
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = prodInfo is not null");
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = prodInfo.getPrice = "+ prodInfo.getProductName());
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = prodInfo.getPrice = "+ prodInfo.getPrice());
		} else {
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = prodInfo is null");
		}

		if (packageInfo != null) 
		{
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() -------------------------------------------------------------");
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = packageInfo is not null");
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = packageInfo.getPrice = "+ packageInfo.getProductName());
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = packageInfo.getPrice = "+ packageInfo.getPrice());
		} else {
			CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = packageInfo is null");
		}
	}
}
