/*
 * Holds one user's VOD purchase or usage record as a serializable object. It carries billing,
 * expiry, download, playback-position, package and product fields, plus links to a program, movie
 * or clip content object. getIncludingContent picks one of those three links in a fixed priority,
 * and getContentCode and any caller needing "the" content go through it. Nearly every member is a
 * plain getter or setter with no checks. setPMtype is the only setter that rewrites its input,
 * turning null into an empty string.
 */
package net.cj.cjhv.gs.tving.common.data;

import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

import java.io.Serializable;
import java.util.ArrayList;

public class CNVodUseInfo extends CNBaseContentInfo implements Serializable
{
	/**
	 * The UID is fixed, so serialized instances still read back after compatible field changes;
	 * changing this number makes earlier serialized data unreadable.
	 */
	private static final long	serialVersionUID			= 8932381886416862274L;

	/**
	 * These are the intended values for provideflag via setProvideFlag; the field starts at 0,
	 * which matches neither constant until a setter runs.
	 */
	public static final int		PROVIDE_FLAG_POSSESSION		= 1;
	public static final int		PROVIDE_FLAG_RENTAL			= 2;

	/**
	 * Stored separately from itemid, cmsitemid and the other id fields; this class never copies
	 * one into another.
	 */
	private String mAssetId;

	public String getAssetId() {
		return mAssetId;
	}

	public void setAssetId(String in_assetId) {
		this.mAssetId = in_assetId;
	}

	/**
	 * Backs the overridden setTotalCount and getTotalCount, so the count lives in this instance's
	 * own field.
	 */
	private int					totalCount;
	private String				servicetype;
	private String				status;
	private String				itemtype;
	private String				recurusestate;
	private String				itemid;
	private String				userno;
	/**
	 * An unset value reads as 0, which looks the same as zero days remaining.
	 */
	private int					remainday;
	private String				expdate;
	private String				consumedate;
	private String				prodgubun;
	private String				isspeed;
	private String				prodtype;
	private String				epname;
	private String				regdate;
	private String				chargeno;
	private String				downservyn;								// Y:다운로드가능, N:다운로드불가능
	private String				mchargeavail;
	private String				vodtype;
	/**
	 * Counts are kept as strings exactly as set, so callers must parse them and handle null or
	 * non-numeric text.
	 */
	private String				voddowncnt;
	private String				totcnt;
	private int					voddownremaintime;
	private String				lastplaytime;
	private String				totalplaytime;
	private String				pgmname;
	private String				vodCode;
	private int					provideflag;							// 상품 제공 형식 (소유권, 대여)
	private String				packagetype;								// 패키지 타입
	private String				packageattr;
	private String				packageid;								// 패키지 상품 ID
	private String				orgcmsitemid;
	private String				prodid;
	private String				prodname;
	/**
	 * At most one of these is reported by getIncludingContent, but nothing stops all three from
	 * being set at once. When serialized, each non-null link must itself be Serializable, or
	 * writing throws NotSerializableException.
	 */
	private CNProgramInfo		m_programInfo;
	private CNMovieInfo			m_movieInfo;
	private CNClipInfo			m_clipInfo;
	/**
	 * These two flags are set independently, and nothing keeps them mutually exclusive.
	 */
	private boolean				m_isProgram;
	private boolean				m_isMovie;
	private String				m_strMovieImgUrl;						//등록된 vod 영화 이미지
	private String				m_strMovieName;							// 등록된 vod 영화 명
	private String				m_strCurProgramName;					//현재방영 프로그램명
	private String				m_strNextProgramName;					//다음방영 프로그램명
	/**
	 * Not transient, so a non-null download item is serialized with this record and must be
	 * Serializable too.
	 */
	private CNDownloadItem downloadItem			= null;

	private String				m_strViewingRate;
	private String				m_strPmType;
	private String				m_strChannelCode;
	private String				m_strLiveCode;
	private String				m_strProductDuration;
	/**
	 * Three separate cms item ids, each with its own accessor pair; setting one leaves the others
	 * and orgcmsitemid unchanged.
	 */
	private String				m_cmsitemid;
	private String				p_cmsitemid;
	private String cmsitemid;
	/**
	 * UI selection state; it starts false and is serialized like every other non-transient field.
	 */
	private boolean	mIsSelected = false;
	
	
	public boolean isSelected() {
		return mIsSelected;
	}

	public void setSelected(boolean mIsSelected) {
		this.mIsSelected = mIsSelected;
	}

	public String getServicetype()
	{
		return servicetype;
	}

	public String getStatus()
	{
		return status;
	}

	public String getItemtype()
	{
		return itemtype;
	}

	public String getRecurusestate()
	{
		return recurusestate;
	}

	public String getItemid()
	{
		return itemid;
	}

	public String getUserno()
	{
		return userno;
	}

	public int getRemainDay()
	{
		return remainday;
	}

	public String getExpdate()
	{
		return expdate;
	}

	public String getConsumedate()
	{
		return consumedate;
	}

	public String getProdgubun()
	{
		return prodgubun;
	}

	public String getIsspeed()
	{
		return isspeed;
	}

	public String getProdtype()
	{
		return prodtype;
	}

	public String getEpname()
	{
		return epname;
	}

	public String getRegdate()
	{
		return regdate;
	}

	public String getChargeno()
	{
		return chargeno;
	}

	/**
	 * Returns the raw flag, which can be null or any string; isDownloadAvailable is the
	 * interpreted form.
	 */
	public String getDownloadAvailableYN()
	{
		return downservyn;
	}

	public boolean isDownloadAvailable()
	{
		// Matches only an exact, case-sensitive "Y", so null, "y" and "N" all give false.
		return "Y".equals(downservyn);
	}

	public String getMchargeavail()
	{
		return mchargeavail;
	}

	public String getVodtype()
	{
		return vodtype;
	}

	public String getVoddowncnt()
	{
		return voddowncnt;
	}

	public String getTotcnt()
	{
		return totcnt;
	}

	public int getVodDownRemainTime()
	{
		return voddownremaintime;
	}

	public String getLastplaytime()
	{
		return lastplaytime;
	}

	public String getTotalplaytime()
	{
		return totalplaytime;
	}

	public String getPgmname()
	{
		return pgmname;
	}

	public String getVodCode()
	{
		return vodCode;
	}

	public int getProvideFlag()
	{
		return provideflag;
	}

	public String getPackagetype()
	{
		return packagetype;
	}

	public String getPackageattr()
	{
		return packageattr;
	}

	public String getPackageid()
	{
		return packageid;
	}

	public String getOrgcmsitemid()
	{
		return orgcmsitemid;
	}

	public String getProdid()
	{
		return prodid;
	}

	public String getProdname()
	{
		return prodname;
	}
	
	/**
	 * Checks program, then movie, then clip, and returns the first non-null. For example, with
	 * movie and clip both set, the movie is returned. Returns null when none is set.
	 */
	public CNVodInfo getIncludingContent()
	{
		CNVodInfo result = null;
		
		if (m_programInfo != null)
		{
			result = m_programInfo;
		}
		else if (m_movieInfo != null)
		{
			result = m_movieInfo;
		}
		else if (m_clipInfo != null)
		{
			result = m_clipInfo;
		}
		
		return result;
	}
	
	/**
	 * Delegates to the chosen content's code and does not fall back to the superclass
	 * implementation, so this returns null whenever no content object is attached.
	 */
	@Override
	public String getContentCode()
	{
		CNVodInfo vodInfo = getIncludingContent();
		if (vodInfo != null) 
			return vodInfo.getContentCode();
		else
			return null;
	}
	
	public CNProgramInfo getProgramInfo()
	{
		return m_programInfo;
	}
	
	public CNMovieInfo getMovieInfo()
	{
		return m_movieInfo;
	}
	
	public CNClipInfo getClipInfo()
	{
		return m_clipInfo;
	}
	
	public String getMovieImageUrl()
	{
		return m_strMovieImgUrl;
	}

	public boolean isCurrentProgram()
	{
		return m_isProgram;
	}

	public boolean isCurrentMovie()
	{
		return m_isMovie;
	}

	public void setDownloadAvailableYN(String downloadAvailable)
	{
		this.downservyn = downloadAvailable;
	}

	@Override
	public void setTotalCount(int totalCount)
	{
		this.totalCount = totalCount;
	}

	@Override
	public int getTotalCount()
	{
		return totalCount;
	}

	public CNDownloadItem getDownloadItem()
	{
		return downloadItem;
	}

	public void setDownloadItem(CNDownloadItem downloadItem)
	{
		this.downloadItem = downloadItem;
	}

	public String getViewingRate()
	{
		return m_strViewingRate;
	}

	public String getPMtype()
	{
		return m_strPmType;
	}

	public void setPMtype(String strPmtype)
	{
		// After any call, getPMtype returns "" instead of null; before any call, it still returns
		// null.
		m_strPmType = (strPmtype == null) ? "" : strPmtype;
	}

	public String getChannelCode()
	{
		return m_strChannelCode;
	}

	public String getLiveCode()
	{
		return m_strLiveCode;
	}

	public String getProductDuration()
	{
		return m_strProductDuration;
	}

	public String getCurrentProgramName()
	{
		return m_strCurProgramName;
	}

	public String getNextProgramName()
	{
		return m_strNextProgramName;
	}

	@Override
	public ArrayList<String[]> getDetailInfoLines()
	{
		return null;
	}

	@Override
	public ArrayList<String[]> getPurchaseDetailInfoLines()
	{
		return null;
	}

	public String getCurrentMovieName()
	{
		return m_strMovieName;
	}

	/**
	 * Setters only replace their own link. To switch a record from program to movie, also set the
	 * program to null, because getIncludingContent prefers the program.
	 */
	public void setProgramInfo(CNProgramInfo programInfo)
	{
		m_programInfo = programInfo;
	}

	public void setClipInfo(CNClipInfo clipInfo)
	{
		m_clipInfo = clipInfo;
	}

	public void setMovieInfo(CNMovieInfo movieInfo)
	{
		m_movieInfo = movieInfo;
	}

	public void setMovieImageUrl(String imgUrl)
	{
		m_strMovieImgUrl = imgUrl;
	}

	public void setCurrentProgram(boolean isProgram)
	{
		m_isProgram = isProgram;
	}

	public void setCurrentMovie(boolean isMovie)
	{
		m_isMovie = isMovie;
	}

	public void setVodCode(String vodCode)
	{
		this.vodCode = vodCode;
	}

	public void setCurrentMovieName(String movieName)
	{
		m_strMovieName = movieName;
	}

	public void setUserno(String userno)
	{
		this.userno = userno;
	}

	public void setChargeno(String chargeno)
	{
		this.chargeno = chargeno;
	}

	public void setItemid(String itemid)
	{
		this.itemid = itemid;
	}

	public void setItemtype(String itemtype)
	{
		this.itemtype = itemtype;
	}

	public void setServicetype(String servicetype)
	{
		this.servicetype = servicetype;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setExpdate(String expdate)
	{
		this.expdate = expdate;
	}

	public void setRegdate(String regdate)
	{
		this.regdate = regdate;
	}

	public void setProdid(String prodid)
	{
		this.prodid = prodid;
	}

	public void setOrgcmsitemid(String orgcmsitemid)
	{
		this.orgcmsitemid = orgcmsitemid;
	}

	public void setPackageid(String packageid)
	{
		this.packageid = packageid;
	}

	public void setPackageattr(String packageattr)
	{
		this.packageattr = packageattr;
	}

	public void setPackagetype(String packagetype)
	{
		this.packagetype = packagetype;
	}

	public void setProvideFlag(int provideflag)
	{
		this.provideflag = provideflag;
	}

	public void setPgmname(String pgmname)
	{
		this.pgmname = pgmname;
	}

	public void setRemainDay(int remainday)
	{
		this.remainday = remainday;
	}

	public void setEpname(String epname)
	{
		this.epname = epname;
	}

	public void setCurrentProgramName(String pGMname)
	{
		m_strCurProgramName = pGMname;
	}

	public void setNextProgramName(String pGMname)
	{
		m_strNextProgramName = pGMname;
	}

	public void setLastplaytime(String lastplaytime)
	{
		this.lastplaytime = lastplaytime;
	}

	public void setTotalplaytime(String totalplayTime)
	{
		this.totalplaytime = totalplayTime;
	}

	/**
	 * The frequency field it writes is declared further down, after setVodtype. Field order has no
	 * effect on behavior.
	 */
	public void setFrequency(String frequency)
	{
		this.frequency = frequency;
	}

	public String getFrequency()
	{
		return frequency;
	}

	public void setVoddowncnt(String voddowncnt)
	{
		this.voddowncnt = voddowncnt;
	}

	public void setTotcnt(String totcnt)
	{
		this.totcnt = totcnt;
	}

	public void setVodDownRemainTime(int voddownremaintime)
	{
		this.voddownremaintime = voddownremaintime;
	}

	public void setVodtype(String vodtype)
	{
		this.vodtype = vodtype;
	}

	private String	frequency;

	public String getCmsitemid()
	{
		return cmsitemid;
	}

	public void setCmsitemid(String cmsitemid)
	{
		this.cmsitemid = cmsitemid;
	}

	public void setProdtype(String prodtype)
	{
		this.prodtype = prodtype;
	}
	
	public void setProductDuration(String productDuration)
	{
		this.m_strProductDuration = productDuration;
	}
	
	public void setProdgubun(String prodgubun)
	{
		this.prodgubun = prodgubun;
	}
	
	public void setProdname(String prodname)
	{
		this.prodname = prodname;
	}
	
	public void setConsumedate(String consumedate)
    {
        this.consumedate = consumedate;
    }

	/**
	 * Stores into isspeed, which getIsspeed reads, despite the different parameter name.
	 */
	public void setIsspeed(String issmartdown){
		this.isspeed = issmartdown ;
	}

	public void setP_cmsitemid(String parentId){
		this.p_cmsitemid = parentId ;
	}

	public String getP_cmsitemid(){
		return p_cmsitemid;
	}

	/**
	 * Stores into recurusestate, which getRecurusestate returns.
	 */
	public void setRecurusestate(String reserve){
		this.recurusestate = reserve ;
	}

	public void setMchargeavail(String mchargeavail){
		this.mchargeavail = mchargeavail ;
	}

	public String getM_cmsitemid() {
		return m_cmsitemid;
	}

	public void setM_cmsitemid( String m_cmsitemid) {
		this.m_cmsitemid = m_cmsitemid;
	}
	
	public void setViewingRate(final String rate)
	{
		this.m_strViewingRate = rate;
	}
	
	public void setLiveCode(final String liveCode)
	{
		m_strLiveCode = liveCode;
	}
	
	public void setChannelCode(final String scode)
	{
		m_strChannelCode = scode;
	}
}
