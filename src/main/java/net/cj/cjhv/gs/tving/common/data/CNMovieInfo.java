/*
 * Holds one movie VOD item for display and billing. It extends CNVodInfo with movie-only data:
 * directors, production year, release date, rental price and a set of string flags. Server codes
 * are turned into display text here: setViewingGrade maps grade codes to localized grade labels,
 * and getSupportDevices maps supported-device codes to device names. getDetailInfoLines builds the
 * detail-screen rows from inherited fields such as genre, duration, actors and synopsis, plus this
 * class's own fields, so the setters must run before it is called for those rows to appear. Both
 * code lookups resolve through getMovieCode.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.content.res.Resources;
import android.text.TextUtils;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import util.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import net.cj.cjhv.gs.tving.R;

import net.cj.cjhv.gs.tving.CNApplication;
import lw.DeviceCodes;

public class CNMovieInfo extends CNVodInfo implements Serializable
{
	/**
	 * Serialized instances read back against this class only while this value stays the same.
	 */
	private static final long	serialVersionUID		= 707272226747625449L;

	/**
	 * Returned by getVodType for every instance of this class.
	 */
	public static final String	VOD_TYPE_MOVIE			= "CSMD0200";				// 영화 VOD TYPE값
	
	private String				m_strSeriesCode;
	
	private String[]			m_directors;
	
	private int					m_productYear;
	private Date				m_releaseDate;
	
	/**
	 * Base rental price, which getPrice returns unchanged.
	 */
	private int rental_price;
	private String billing_package_tag;
	private String cine_same_yn;
	private String bill_my_catchon_yn;
	private String apple_yn;
	private String first_open_yn;
	/** Whether the movie is one of the Paramount+ titles (Y/N). */
	private String paramount_yn;
	private String extend_ver_yn;
	private String event_yn;
	private String direct_ver_yn;
	private String season_movie_code;
	private String discount_yn;
	private String dub_ver_yn;
	private String special_ver_yn;
	private String subtitle_ver_yn;
	private String unedit_ver_yn;
	
	/**
	 * The landscape and portrait image addresses are returned exactly as set, with neither the
	 * base-URL prefix nor the resize suffix that getImageUrl adds.
	 */
	private String horizontalImageUrl;
	private String verticalImageUrl;
	
	private int collect_price;

	/**
	 * Turns a relative image path into an absolute one by prefixing DeviceCodes.BASE_URL and
	 * writes it back into m_strImgUrl. It then derives the resized address by appending the resize
	 * suffix. Because the prefixed value is stored, a later call sees an http or https address and
	 * does not prefix again. The suffix goes onto the unsuffixed path each time, so it never
	 * stacks. Example: "/img/a.jpg" becomes BASE_URL + "/img/a.jpg/dims/resize/180". When
	 * m_strImgUrl is null nothing is rebuilt, and whatever m_strResizedImgUrl already holds is
	 * returned, possibly null.
	 */
	@Override
	public String getImageUrl()
	{
		if (m_strImgUrl != null)
		{
			// 상대 경로이면 이미지 서버 주소를 앞에 붙임
			if (!m_strImgUrl.startsWith("http://") && !m_strImgUrl.startsWith("https://"))
				m_strImgUrl = DeviceCodes.BASE_URL + m_strImgUrl;
			
			m_strResizedImgUrl = m_strImgUrl + "/dims/resize/180";
		}
		
		return m_strResizedImgUrl;
	}
	
	public void setProductYear(int nProductYear)
	{
		m_productYear = nProductYear;
	}
	
	public int getProductYear()
	{
		return m_productYear;
	}

	@Override
	public String getVodType()
	{
		return VOD_TYPE_MOVIE;
	}

	/**
	 * Both the related code and getContentCode resolve to the movie code, so for a movie the two
	 * are always equal.
	 */
	@Override
	public String getRelatedCode()
	{
		return getMovieCode();
	}
	
	@Override
	public void setDirectors(String[] directors)
	{
		m_directors = directors;
	}
	
	@Override
	public String[] getDirectors()
	{
		return m_directors;
	}
	
	/**
	 * Joins the directors by appending ", " after every name and then trimming the last two
	 * characters. Example: {"A", "B"} builds "A, B, " and returns "A, B". An empty array leaves
	 * the builder empty, so the length check skips the trim and "" is returned. A null array also
	 * returns "".
	 */
	@Override
	public String getDirectorsFormattedString()
	{
		String strResult = "";
		
		if (m_directors != null)
		{
			StringBuilder sb = new StringBuilder();
			
			for (String director : m_directors)
			{
				sb.append(director);
				sb.append(", ");
			}
			
			if (sb.length() >= 2)
				sb.delete(sb.length() -2, sb.length());
			
			strResult = sb.toString();
			
			sb.delete(0, sb.length());
		}
		
		return strResult;
	}
	
	@Override
	public String getCastType()
	{
		return StringHelper.getString(null, R.string.cast_type_movie);
	}

	public void setSeriesCode(String strSeriesCode)
	{
		m_strSeriesCode = strSeriesCode;
	}

	public void setReleaseDate(Date date)
	{
		m_releaseDate = date;
	}
	
	/**
	 * The integer is turned into its decimal digit text and parsed by the inherited
	 * makeBroadcastDate, and the result replaces any earlier date through the Date overload.
	 */
	public void setReleaseDate(int nReleaseDate)
	{
		setReleaseDate(makeBroadcastDate(String.valueOf(nReleaseDate)));
	}
	
	public Date getReleaseDate()
	{
		return m_releaseDate;
	}
	
	/**
	 * Resets the grade text to empty first, so an unknown or null code leaves an empty grade that
	 * getDetailInfoLines skips. "CMMG0100" uses the all-ages text. The other codes fill the age
	 * template: "CMMG0200" gives 12, "CMMG0300" gives 15, and both "CMMG0400" and "CMMG0500" give
	 * 19.
	 */
	public void setViewingGrade(String code)
	{
		m_strViewGrade = "";
		
		if ("CMMG0100".equals(code))
		{
			m_strViewGrade = StringHelper.getString(null, R.string.movie_grade_all);
		}
		else if ("CMMG0200".equals(code))
		{
			m_strViewGrade = String.format(StringHelper.getString(null, R.string.movie_grade_age), 12);
		}
		else if ("CMMG0300".equals(code))
		{
			m_strViewGrade = String.format(StringHelper.getString(null, R.string.movie_grade_age), 15);
		}
		else if ("CMMG0400".equals(code) || "CMMG0500".equals(code))
		{
			m_strViewGrade = String.format(StringHelper.getString(null, R.string.movie_grade_age), 19);
		}
	}

	@Override
	public String getFormattedTitleString()
	{
		return m_strName;
	}
	
	@Override
	public String getContentCode()
	{
		return getMovieCode();
	}
	
	/**
	 * Each entry is a two-element array holding a label and then its text. The first row joins
	 * genre, viewing grade, formatted duration and release date (yyyy.MM.dd) with " | ", adding
	 * the separator only after existing text, so there is never a leading bar. The row is dropped
	 * when none of those parts is present. Directors and actors rows appear whenever their arrays
	 * are non-null, even if empty, while the synopsis row needs non-empty text. Example: genre
	 * "Drama", empty grade, zero duration and no date give the single info value "Drama".
	 */
	@Override
	public ArrayList<String[]> getDetailInfoLines()
	{
		ArrayList<String[]> list = new ArrayList<String[]>();
		
		Resources res = CNApplication.getContext().getResources();
		
		StringBuilder sb = new StringBuilder();
		
		if (!TextUtils.isEmpty(m_strGenre))
			sb.append(m_strGenre);
		
		if (!TextUtils.isEmpty(m_strViewGrade))
		{
			if (sb.length() > 0)
				sb.append(" | ");
			
			sb.append(m_strViewGrade);
		}
		
		if (m_nDuration > 0)
		{
			if (sb.length() > 0)
				sb.append(" | ");
			
			sb.append(getDurationFormattedString());
		}
		
		if (m_releaseDate != null)
		{
			if (sb.length() > 0)
				sb.append(" | ");
			
			sb.append(DateFormatter.format(m_releaseDate, "yyyy.MM.dd"));
		}
		
		if (sb.length() > 0)
			list.add(new String[] { res.getString(R.string.info_label), sb.toString() });
		
		if (m_directors != null)
			list.add(new String[] { res.getString(R.string.directors_label), getDirectorsFormattedString() });
		
		if (m_actors != null)
			list.add(new String[] { res.getString(R.string.actors_label), getActorsFormattedString() });
		
		if (m_strSynopsis != null && !m_strSynopsis.isEmpty())
			list.add(new String[] { res.getString(R.string.synopsis_label), m_strSynopsis });
		
		return list;
	}
	
	/**
	 * Returns null when the supported-code string is null or empty; otherwise it returns a label
	 * and a joined list of names. Each code is matched by substring, in the fixed order of the pc,
	 * stb and phone strings, joined with " | ". For example, text containing "CSSD0100" and
	 * "CSSD0300" yields the pc and phone names with one bar between them. If no listed code
	 * occurs, the label is still set but the second slot stays null.
	 */
	@Override
	public String[] getSupportDevices()
	{
		String[] values = null;
		
		final Resources res = CNApplication.getContext().getResources();
		
		if (!TextUtils.isEmpty(getSupportedCodes()))
		{
			values = new String[2];

			values[0] = res.getString(R.string.support_devices_label);

			StringBuilder sb = new StringBuilder();

			String codes = getSupportedCodes();

			if (codes.contains("CSSD0100"))
			{
				sb.append(StringHelper.getString(null, R.string.support_device_pc));
			}

			if (codes.contains("CSSD0200"))
			{
				if (sb.length() > 0)
					sb.append(" | ");

				sb.append(StringHelper.getString(null, R.string.support_device_stb));
			}

			if (codes.contains("CSSD0300"))
			{
				if (sb.length() > 0)
					sb.append(" | ");

				sb.append(StringHelper.getString(null, R.string.support_device_phone));
			}

			if (sb.length() > 0)
			{
				values[1] = sb.toString();
			}
		}
		
		return values;
	}

	/**
	 * 과금 패키지 태그 getter
	 * @return billing_package_tag
	 */
	public String getBilling_package_tag() {
		return billing_package_tag;
	}

	/**
	 * 과금 패키지 태그 setter
	 * @param billing_package_tag
	 */
	public void setBilling_package_tag(String billing_package_tag) {
		this.billing_package_tag = billing_package_tag;
	}

	public String getCine_same_yn() {
		return cine_same_yn;
	}

	public void setCine_same_yn(String cine_same_yn) {
		this.cine_same_yn = cine_same_yn;
	}

	/**
	 * 애플(AppleYn)
	 * @return apple_yn
	 */
	@Override
	public String getAppleYn() {
		return apple_yn;
	}

	/**
	 * 애플(AppleYn) setter
	 * @param appleYn
	 */
	@Override
	public void setAppleYn(String appleYn) {
		this.apple_yn = appleYn;
	}

	/**
	 * 감독판 버전 존재 여부
	 * @return direct_ver_yn
	 */
	public String getDirect_ver_yn() {
		return direct_ver_yn;
	}

	/**
	 * 감독판 버전 존재 여부
	 * @param direct_ver_yn
	 */
	public void setDirect_ver_yn(String direct_ver_yn) {
		this.direct_ver_yn = direct_ver_yn;
	}
	
	/**
	 * 연장권 기능 지원 여부
	 * @param extend_ver_yn
	 */
	public String getExtend_ver_yn() {
		return extend_ver_yn;
	}

	public void setExtend_ver_yn(String extend_ver_yn)
	{
		this.extend_ver_yn = extend_ver_yn;
	}
	
	/**
	 * 할인 여부
	 * @param discount_yn
	 */
	public void setDiscount_yn(String discount_yn)
	{
		this.discount_yn = discount_yn;
	}

	/**
	 * 시즌영화 코드
	 * @return 시즌영화코드
	 */
	public String getSeason_movie_code()
	{
		return season_movie_code;
	}
	
	/**
	 * 시즌영화 코드
	 * @param season_movie_code 시즌영화코드
	 */
	public void setSeason_movie_code(String season_movie_code)
	{
		this.season_movie_code = season_movie_code;
	}

	/**
	 * 이벤트 영화 여부
	 * @return event_yn
	 */
	public String getEvent_yn() {
		return event_yn;
	}

	/**
	 * 이벤트 영화 여부 setter
	 * @param event_yn
	 */
	public void setEvent_yn(String event_yn) {
		this.event_yn = event_yn;
	}

	/**
	 * 더빙 버전 존재 여부
	 * @return dub_ver_yn
	 */
	public String getDub_ver_yn() {
		return dub_ver_yn;
	}

	/**
	 * 더빙 버전 존재 여부 setter
	 * @param dub_ver_yn
	 */
	public void setDub_ver_yn(String dub_ver_yn) {
		this.dub_ver_yn = dub_ver_yn;
	}

	public String getSpecial_ver_yn() {
		return special_ver_yn;
	}

	public void setSpecial_ver_yn(String special_ver_yn) {
		this.special_ver_yn = special_ver_yn;
	}

	/**
	 * 자막 존재 여부
	 * @return subtitle_ver_yn
	 */
	public String getSubtitle_ver_yn() {
		return subtitle_ver_yn;
	}

	/**
	 * 자막 존재 여부 setter
	 * @param subtitle_ver_yn
	 */
	public void setSubtitle_ver_yn(String subtitle_ver_yn) {
		this.subtitle_ver_yn = subtitle_ver_yn;
	}

	public String getUnedit_ver_yn() {
		return unedit_ver_yn;
	}

	public void setUnedit_ver_yn(String unedit_ver_yn) {
		this.unedit_ver_yn = unedit_ver_yn;
	}

	public String getFirst_open_yn() {
		return first_open_yn;
	}

	public void setFirst_open_yn(String first_open_yn) {
		this.first_open_yn = first_open_yn;
	}

	public String getParamount_yn() {
		return paramount_yn;
	}

	public void setParamount_yn(String paramount_yn) {
		this.paramount_yn = paramount_yn;
	}

	public String getBill_my_catchon_yn() {
		return bill_my_catchon_yn;
	}

	public void setBill_my_catchon_yn(String bill_my_catchon_yn) {
		this.bill_my_catchon_yn = bill_my_catchon_yn;
	}

	/**
	 * 기본 렌탈과금액 setter
	 * @param rental_price
	 */
	public void setRentalPrice(int rental_price) {
		this.rental_price = rental_price;
	}
	
	public String getHorizontalImageUrl()
	{
		return horizontalImageUrl;
	}
	
	public void setHorizontalImageUrl(String horizontalImageUrl)
	{
		this.horizontalImageUrl = horizontalImageUrl;
	}
	
	public String getVerticalImageUrl()
	{
		return verticalImageUrl;
	}
	
	public void setVerticalImageUrl(String verticalImageUrl)
	{
		this.verticalImageUrl = verticalImageUrl;
	}
	
	// 적립금
	public void setCollectPrice(int nCollectPrice)
	{
		collect_price = nCollectPrice;
	}

	/** A movie sells for its rental price. */
	@Override
	protected int getPrice() {
		return rental_price;
	}

	/** The star points (out of ten) that the lists and the detail show: the movie's score. */
	public double getStarPoint() {
		return getScore();
	}
}
