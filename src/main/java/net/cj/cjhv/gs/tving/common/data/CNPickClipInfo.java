/*
 * Describes one picked clip entry for a list: the pick's ids, lists of program, clip, episode and
 * channel ids, view counts, and a nested CNPickClipData with the clip's own details. As a
 * CNClipInfo and ListItem, it gives list code an item type held in an int set through
 * setmPickClipItemType. It gives clip code a content code, which is the media code, and a VOD type
 * derived by comparing clip_type with a string resource. clone hands back null instead of throwing
 * when copying fails.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.text.TextUtils;

import util.StringHelper;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.common.item.ListItem;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

public class CNPickClipInfo extends CNClipInfo implements Serializable,
		Cloneable, ListItem {
	private String id;
	private String media_code;

	private String mobile_link_url;
	private boolean my_pick_clip_Yn;
	private String pick_id;
	/**
	 * The id lists are stored and returned by reference, so a caller that changes a list returned
	 * by a getter changes this object's list too.
	 */
	private ArrayList<String> pgm_id_arr;
	private ArrayList<String> clip_id_arr;
	private ArrayList<String> epi_id_arr;
	private ArrayList<String> ch_id_arr;
	private int mPickClipItemType;

	private String clip_type;
	private String insert_date;
	private String link_url;
	private String pcu_title;
	private String pick_cd;
	private String pick_clip_id;
	private int pick_cnt;

	private CNPickClipData clip_info;

	private String view_count_total;
	private String view_count_day;
	private String view_count_week;
	private boolean hasMoreList;
	private boolean my_pick_pgm_Yn;

	/**
	 * getVodType returns this for every clip whose type does not match the broadcast resource
	 * string, including a null or empty type.
	 */
	private final String VOD_TYPE_SHORTCLIP = "CSMD0400";
	/**
	 * getVodType returns this only when clip_type equals the pickclipinfo_vodtypesmr resource
	 * string exactly.
	 */
	private final String SMR_TYPE_BROADCAST = "CSMD0500";

	public CNPickClipInfo() {
		super();
	}

	@Override
	public Object clone() {
		Object copy = null;
		try {
			// Copies through the superclass. Any exception is logged and turned into a null
			// result, so callers must check for null before casting.
			copy = super.clone();
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
			copy = null;
		}
		return copy;
	}

	public ArrayList<String> getCh_id_arr() {
		return ch_id_arr;
	}

	public ArrayList<String> getClip_id_arr() {
		return clip_id_arr;
	}

	public CNPickClipData getClip_info() {
		return clip_info;
	}

	public String getClip_type() {
		return clip_type;
	}

	@Override
	public String getContentCode() {

		// The media code doubles as the content code, so this method and getMedia_code return the
		// same value.
		return media_code;
	}

	@Override
	public ArrayList<String[]> getDetailInfoLines() {
		// This type supplies no detail lines, and callers get null rather than an empty list.
		return null;
	}

	public ArrayList<String> getEpi_id_arr() {
		return epi_id_arr;
	}

	public String getId() {
		return id;
	}

	public String getInsert_date() {
		return insert_date;
	}

	@Override
	public int getItemType() {
		// Stays 0 until setmPickClipItemType is called, since the field is a plain int with no
		// other writer.
		return mPickClipItemType;
	}

	public String getLink_url() {
		return link_url;
	}

	public String getMedia_code() {
		return media_code;
	}

	public String getMobile_link_url() {
		return mobile_link_url;
	}

	public String getPcu_title() {
		return pcu_title;
	}

	public ArrayList<String> getPgm_id_arr() {
		return pgm_id_arr;
	}

	public String getPick_cd() {
		return pick_cd;
	}

	public String getPick_clip_id() {
		return pick_clip_id;
	}

	public int getPick_cnt() {
		return pick_cnt;
	}

	public String getPick_id() {
		return pick_id;
	}

	@Override
	public ArrayList<String[]> getPurchaseDetailInfoLines() {
		// As with getDetailInfoLines, the result is null rather than an empty list.
		return null;
	}

	public String getView_count_day() {
		return view_count_day;
	}

	public String getView_count_total() {
		return view_count_total;
	}

	public String getView_count_week() {
		return view_count_week;
	}

	@Override
	public String getVodType() {

		String retVODType = VOD_TYPE_SHORTCLIP;

		// A null or empty type skips the resource lookup and keeps the short-clip code; for
		// example, clip_type null gives CSMD0400.
		if (!TextUtils.isEmpty(clip_type)) {
			String compareStr = StringHelper
					.getString(null, R.string.pickclipinfo_vodtypesmr);

			// The match is exact and case-sensitive through String.equals. Any other text, even
			// the same word in another case, keeps CSMD0400.
			if (compareStr.equals(clip_type)) {
				retVODType = SMR_TYPE_BROADCAST;
			}
		}
		return retVODType;
	}

	public boolean isHasMoreList() {
		return hasMoreList;
	}

	public boolean isMy_pick_clip_Yn() {
		return my_pick_clip_Yn;
	}

	public boolean isMy_pick_pgm_Yn() {
		return my_pick_pgm_Yn;
	}

	public void setCh_id_arr(ArrayList<String> ch_id_arr) {
		this.ch_id_arr = ch_id_arr;
	}

	public void setClip_id_arr(ArrayList<String> clip_id_arr) {
		this.clip_id_arr = clip_id_arr;
	}

	public void setClip_info(CNPickClipData clip_info) {
		this.clip_info = clip_info;
	}

	public void setClip_type(String clip_type) {
		this.clip_type = clip_type;
	}

	public void setEpi_id_arr(ArrayList<String> epi_id_arr) {
		this.epi_id_arr = epi_id_arr;
	}

	@Override
	public void setHasMoreList(boolean hasMoreList) {
		this.hasMoreList = hasMoreList;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInsert_date(String insert_date) {
		this.insert_date = insert_date;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public void setMedia_code(String media_code) {
		this.media_code = media_code;
	}

	public void setMobile_link_url(String mobile_link_url) {
		this.mobile_link_url = mobile_link_url;
	}

	public void setMy_pick_clip_Yn(boolean my_pick_clip_Yn) {
		this.my_pick_clip_Yn = my_pick_clip_Yn;
	}

	public void setMy_pick_pgm_Yn(boolean my_pick_pgm_Yn) {
		this.my_pick_pgm_Yn = my_pick_pgm_Yn;
	}

	public void setPcu_title(String pcu_title) {
		this.pcu_title = pcu_title;
	}

	public void setPgm_id_arr(ArrayList<String> pgm_id_arr) {
		this.pgm_id_arr = pgm_id_arr;
	}

	public void setPick_cd(String pick_cd) {
		this.pick_cd = pick_cd;
	}

	public void setPick_clip_id(String pick_clip_id) {
		this.pick_clip_id = pick_clip_id;
	}

	public void setPick_cnt(int pick_cnt) {
		this.pick_cnt = pick_cnt;
	}

	public void setPick_id(String pick_id) {
		this.pick_id = pick_id;
	}

	public void setView_count_day(String view_count_day) {
		this.view_count_day = view_count_day;
	}

	public void setView_count_total(String view_count_total) {
		this.view_count_total = view_count_total;
	}

	public void setView_count_week(String view_count_week) {
		this.view_count_week = view_count_week;
	}

	/**
	 * The only writer of the value that getItemType reports to list code.
	 */
	public void setmPickClipItemType(int mPickClipItemType) {
		this.mPickClipItemType = mPickClipItemType;
	}
}
