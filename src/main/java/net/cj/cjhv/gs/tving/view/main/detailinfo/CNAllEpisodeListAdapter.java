/*
 * Backs a list of episodes with a header row at position 0 and one row per CNVodInfo after it, so
 * row n shows item n-1. getView inflates a row once, caches its child views as tags keyed by their
 * own ids, then fills either the header (package offer view and sort toggle) or an episode row
 * (number, name, date, price, gift button). One shared click listener routes gift, price and sort
 * clicks to the IButtonClickListener set by the owner. The header's offer view reads the product
 * info, state and content type passed to setOfferProductInfo, so that call belongs before the list
 * is drawn.
 */
package net.cj.cjhv.gs.tving.view.main.detailinfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

class CNAllEpisodeListAdapter extends CNBaseAdapter<CNVodInfo> {

	/**
	 * Shared by every row to build the aired-date text; getView empties it before each use.
	 */
	protected StringBuilder            m_sb;
	protected SimpleDateFormat         m_dateFormat;
	protected String                   m_strEpisode;
	protected String                   m_strOnAired;
	protected String                   m_strCash;
	protected String                   m_strUsing;
	protected String                   m_strFree;
	/**
	 * Set when a gift or price click is passed on, and from then on blocks further ones until the
	 * owner calls setButtonSeleted(false).
	 */
	protected boolean                  m_isSelected;
	private IButtonClickListener       m_btnClickListener;
	/**
	 * True means ascending frequency order; the header's sort toggle flips it, and getView reads
	 * it again so a recycled header row shows the matching check icon.
	 */
	private boolean                    m_isAlignFirstFrequency;
	private CNProductInfo[]            m_productInfo;
	/**
	 * Compared against 1200 in getView and settinRoundBG to choose between showing m_productInfo
	 * and initialising from m_lastEpisodeInfo, and to give row 1 top covers.
	 */
	private int                        m_producOfferViewState;
	private int                        m_nContentType;
	private CNBaseContentInfo          m_lastEpisodeInfo;
	private CNPurchaseOfferView.IPurchaseOfferEventListener m_productOfferListener;


	void setPriceButtonClickListener(IButtonClickListener l) {
		m_btnClickListener = l;
	}

	/**
	 * 프로그램 회차 리스트의 버튼의 클릭 리스너
	 */
	private View.OnClickListener m_clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int nId;
			nId = v.getId();

			// With no listener set, every click is ignored and m_isSelected stays unchanged.
			if (m_btnClickListener!=null){

				switch (nId) {
				case R.id.ll_btn_gitf:
					// The tag is the CNVodInfo stored in getView; the instanceof check also
					// rejects a null tag.
					if(!m_isSelected && v.getTag()!=null && v.getTag() instanceof CNVodInfo) {
						m_isSelected = true;
						m_btnClickListener.onGiftButtonClick((CNVodInfo)v.getTag());
					}
					break;
				case R.id.ll_align_new:
					m_isAlignFirstFrequency = !m_isAlignFirstFrequency;
					ImageView imgCheck = (ImageView)v.findViewById(R.id.iv_check);
					imgCheck.setBackgroundResource(m_isAlignFirstFrequency ? R.drawable.proglam_align_icon_on : R.drawable.proglam_align_icon);
					// Example: toggling from false makes it true and requests "frequencyAsc"; a
					// second tap requests "frequencyDesc".
					String sortOrder = (m_isAlignFirstFrequency) ? ("frequencyAsc") : ("frequencyDesc");
					m_btnClickListener.onRefreshListLineUp(sortOrder);
					break;
				// Reached by the price button; info.isFree() tells the listener whether the
				// episode costs nothing.
				default: 
					if(!m_isSelected && v.getTag()!=null && v.getTag() instanceof CNVodInfo) {
						m_isSelected = true; 
						CNVodInfo info = (CNVodInfo)v.getTag();
						m_btnClickListener.onPriceButtonClick(info, info.isFree());
					}
					break;
				}
			}
		}
	};


	public void setButtonSeleted(boolean isSelected){
		m_isSelected = isSelected;
	}

	public void setProductListener(CNPurchaseOfferView.IPurchaseOfferEventListener listener) {
		m_productOfferListener = listener;
	}

	public void setLastEpisodeInfo(CNBaseContentInfo episodeInfo) {
		m_lastEpisodeInfo = episodeInfo;
	}

	/**
	 * Only slot 0 of the two-slot array is written; the array is made on the first call and reused
	 * on later ones.
	 */
	public void setOfferProductInfo(CNProductInfo infoProduct, int nProductState, int nContentType) {
		if (m_productInfo == null) {
			m_productInfo = new CNProductInfo[2];
		}
		m_productInfo[0] = infoProduct;

		m_producOfferViewState = nProductState;
		
		m_nContentType = nContentType;
	}

	interface IButtonClickListener {
		public void onGiftButtonClick(CNVodInfo vodInfo);
		public void onPriceButtonClick(CNVodInfo info, boolean isFreeEpisode);
		public void onRefreshListLineUp(String sortOrder);
	}

	/**
	 * Loads the label strings once and formats aired dates as year.month.day in the Korean locale;
	 * setHasHeader(true) tells the base adapter about the extra header row.
	 */
	CNAllEpisodeListAdapter(Context context) {
		super(context);
		Resources r = context.getResources();
		m_strEpisode = r.getString(R.string.episode);
		m_strOnAired = r.getString(R.string.on_aired);
		m_strCash = r.getString(R.string.won);
		m_strUsing = r.getString(R.string.using);
		m_strFree = r.getString(R.string.free);

		m_sb = new StringBuilder();
		m_dateFormat = new SimpleDateFormat("yyyy.MM.dd",Locale.KOREAN);
		setHasHeader(true);
	}

	@Override
	public View getView(int nPosition, View convertView, ViewGroup parent) {
		// New rows get each child looked up once and stored as a tag under its own id, so later
		// binds read them with getTag instead of searching the tree; the price button and sort
		// area get their listener here only, since it never changes.
		if (convertView == null){
			convertView = inflate(R.layout.layout_all_episode_list_item, null);
			View vPriceBtn = convertView.findViewById(R.id.btn_price);
			vPriceBtn.setOnClickListener(m_clickListener);
			convertView.setTag(R.id.btn_price, vPriceBtn);
			View btnGift = convertView.findViewById(R.id.ll_btn_gitf);		
			convertView.setTag(R.id.ll_btn_gitf, btnGift);			
			convertView.setTag(R.id.ll_frequncy, convertView.findViewById(R.id.ll_frequncy));
			convertView.setTag(R.id.iv_19,       convertView.findViewById(R.id.iv_19));
			convertView.setTag(R.id.tv_episode_number, convertView.findViewById(R.id.tv_episode_number));
			convertView.setTag(R.id.tv_content_name, convertView.findViewById(R.id.tv_content_name));
			convertView.setTag(R.id.tv_date,     convertView.findViewById(R.id.tv_date));		
			convertView.setTag(R.id.img_cover1,  convertView.findViewById(R.id.img_cover1));
			convertView.setTag(R.id.img_cover2,  convertView.findViewById(R.id.img_cover2));
			convertView.setTag(R.id.img_cover3,  convertView.findViewById(R.id.img_cover3));
			convertView.setTag(R.id.view_dummy_bottom,  convertView.findViewById(R.id.view_dummy_bottom));
			convertView.setTag(R.id.iv_new,      convertView.findViewById(R.id.iv_new));		
			convertView.setTag(R.id.ll_offer_package,      convertView.findViewById(R.id.ll_offer_package));	
			RelativeLayout llRefeshArea = (RelativeLayout) convertView.findViewById(R.id.ll_align_new);			
			llRefeshArea.setOnClickListener(m_clickListener);
			convertView.setTag(R.id.ll_align_new, llRefeshArea);
			convertView.setTag(R.id.iv_check, convertView.findViewById(R.id.iv_check));
		}

		// Position 0 is the header: it hides the episode block and shows the sort toggle and
		// package offer.
		if (nPosition == 0) {
			((View) convertView.getTag(R.id.ll_frequncy)).setVisibility(View.GONE);
			((View)convertView.getTag(R.id.ll_align_new)).setVisibility(View.VISIBLE);
 
			CNPurchaseOfferView infoView = (CNPurchaseOfferView) convertView.getTag(R.id.ll_offer_package);
			infoView.setShowPackageOnly(true);

			// When the state is 1200 the stored product array is shown if present; otherwise the
			// offer view builds itself from the last episode info.
			if (m_producOfferViewState == 1200) {
				if (m_productInfo != null) {
					infoView.setContentType(m_nContentType);
					infoView.show(m_productInfo);
				}
			} else {
				infoView.init(m_lastEpisodeInfo, false);
			}
			infoView.setProductListener(m_productOfferListener);
			ImageView imgCheck = (ImageView)convertView.getTag(R.id.iv_check);
			imgCheck.setBackgroundResource(m_isAlignFirstFrequency ? R.drawable.proglam_align_icon_on : R.drawable.proglam_align_icon);
			((ImageView) convertView.getTag(R.id.img_cover1)).setVisibility(View.GONE);
			((ImageView) convertView.getTag(R.id.img_cover2)).setVisibility(View.GONE);
			((ImageView) convertView.getTag(R.id.img_cover3)).setVisibility(View.GONE);
		}else{

			((View) convertView.getTag(R.id.ll_frequncy)).setVisibility(View.VISIBLE);
			((View)convertView.getTag(R.id.ll_offer_package)).setVisibility(View.GONE);
			((View)convertView.getTag(R.id.ll_align_new)).setVisibility(View.GONE);

			// Minus one skips the header, so position 1 shows the first item.
			CNVodInfo info = getItem(nPosition-1);
			int nEpNum = info.getFrequency();
			TextView tvEpisode = (TextView)convertView.getTag(R.id.tv_episode_number);
			String strFrequency;
			// Example: frequency 3 gives "3" followed by the episode label; 0 or less shows "-".
			if(nEpNum>0) strFrequency = (new StringBuilder().append(nEpNum).append(m_strEpisode).toString());
			else strFrequency = "-";
			
			tvEpisode.setText(strFrequency);

			if(info.isNewItem(1)){
				CNUtilView.show((View) convertView.getTag(R.id.iv_new));
			} else {
				CNUtilView.gone((View) convertView.getTag(R.id.iv_new));
			}

			TextView tv = ((TextView) convertView.getTag(R.id.tv_content_name));
			// The name view is tagged "19" only when the episode is for adults and
			// CNUtility.isAdult() is false; every other case gets "-19".
			if(info.isForAdult()){		
				if(!CNUtility.isAdult()){								
					tv.setTag("19");
				} else{
					tv.setTag("-19");
				}
			} else tv.setTag("-19");

			((View) convertView.getTag(R.id.btn_price)).setTag(nPosition);
			CNUtilView.setFont(getContext(),(TextView) (View) convertView.getTag(R.id.btn_price));   			
			int nVisibility = View.GONE;

			if(info.isForAdult()){
				nVisibility = View.VISIBLE;
			}
			((View)convertView.getTag(R.id.iv_19)).setVisibility(nVisibility);

			tv.setText(info.getEpisodeName());

			Date airedDate = info.getBroadcastDate();
			String strFormattedDate = "";
			if (airedDate != null) {
				// The shared builder is emptied first so text from the previous row does not carry
				// over; a null date leaves the text empty.
				m_sb.delete(0, m_sb.length());
				m_sb.append(m_dateFormat.format(airedDate));
				m_sb.append(' ').append(m_strOnAired);

				strFormattedDate = m_sb.toString();
			}
			TextView tv1 = (TextView) convertView.findViewById(R.id.tv_date);
			CNUtilView.show(tv1);
			tv1.setText(strFormattedDate);

			int nFontColor;
			// Paid prices are grey and free ones red.
			if (!info.isFree()) {
				nFontColor = Color.rgb(102, 102, 102);
			} else {
				nFontColor = Color.rgb(205, 37, 29);
			}
			Button btn = (Button) convertView.getTag(R.id.btn_price);
			CNUtilView.show(btn);
			btn.setText(info.getPriceWithUnit());
			btn.setTextColor(nFontColor);
			// This replaces the position tag set above, so the click listener receives the
			// CNVodInfo it checks for.
			btn.setTag(info);
			
			View btnGift = (View) convertView.getTag(R.id.ll_btn_gitf);

			// The gift button's listener and tag are set again on every bind because a recycled
			// row may last have held another episode or been hidden.
			if(info.isAvailableSale1Item()){
				CNUtilView.show(btnGift);
				btnGift.setOnClickListener(m_clickListener);
				btnGift.setTag(info);
			} else {
				CNUtilView.gone(btnGift);
			}
		}

		// Runs after both branches so the background covers match the row's place in the list.
		settinRoundBG(convertView, nPosition);
		return convertView;
	}

	/**
	 * Chooses covers by position: the header hides all; row 1 gets top covers when the state is
	 * 1200; the last position gets bottom covers plus the bottom spacer; any other row gets the
	 * middle cover. The checks run in that order, so when row 1 is also the last row and the state
	 * is 1200, it gets top covers, not bottom ones.
	 */
	private void settinRoundBG(View convertView, int nPos) {

		if(nPos == 0) {
			((ImageView) convertView.getTag(R.id.img_cover1)).setVisibility(View.GONE);
			((ImageView) convertView.getTag(R.id.img_cover2)).setVisibility(View.GONE);
			((ImageView) convertView.getTag(R.id.img_cover3)).setVisibility(View.GONE);
			((View) convertView.getTag(R.id.view_dummy_bottom)).setVisibility(View.GONE);
		} else if (m_producOfferViewState == 1200 && nPos == 1) {
			((ImageView) convertView.getTag(R.id.img_cover1)).setBackgroundResource(R.drawable.ep_bg_top);
			((ImageView) convertView.getTag(R.id.img_cover2)).setBackgroundResource(R.drawable.list_bg_top);
			((ImageView) convertView.getTag(R.id.img_cover1)).setVisibility(View.VISIBLE);
			((ImageView) convertView.getTag(R.id.img_cover2)).setVisibility(View.VISIBLE);
			((ImageView) convertView.getTag(R.id.img_cover3)).setVisibility(View.GONE);
			((View) convertView.getTag(R.id.view_dummy_bottom)).setVisibility(View.GONE);
		} else if (nPos == getCount() - 1) {
			((ImageView) convertView.getTag(R.id.img_cover1)).setBackgroundResource(R.drawable.ep_bg_bottom);
			((ImageView) convertView.getTag(R.id.img_cover2)).setBackgroundResource(R.drawable.list_bg_bottom);
			((ImageView) convertView.getTag(R.id.img_cover1)).setVisibility(View.VISIBLE);
			((ImageView) convertView.getTag(R.id.img_cover2)).setVisibility(View.VISIBLE);
			((ImageView) convertView.getTag(R.id.img_cover3)).setVisibility(View.GONE);
			((View) convertView.getTag(R.id.view_dummy_bottom)).setVisibility(View.VISIBLE);
		} else {
			((ImageView) convertView.getTag(R.id.img_cover1)).setVisibility(View.GONE);
			((ImageView) convertView.getTag(R.id.img_cover2)).setVisibility(View.GONE);
			((ImageView) convertView.getTag(R.id.img_cover3)).setBackgroundResource(R.drawable.list_bg_middle);
			((ImageView) convertView.getTag(R.id.img_cover3)).setVisibility(View.VISIBLE);
			((View) convertView.getTag(R.id.view_dummy_bottom)).setVisibility(View.GONE);
		}
	}
}
