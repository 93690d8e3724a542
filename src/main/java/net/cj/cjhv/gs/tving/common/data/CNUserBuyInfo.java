/*
 * Keeps one purchased product record in serializable form, with numeric codes, counts and names
 * stored exactly as passed to their setters and returned unchanged by their getters. The exception
 * is the three Date fields: setConsumedate, setExpdate and setRegdate take strings and convert
 * them through getDateToString when called, so the record keeps only the parsed Date. Nothing
 * checks ranges or links fields together, so callers can fill the record in any order.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class CNUserBuyInfo implements Serializable
{
    /**
     * Fixed stream identifier; changing it makes previously serialized instances of this class
     * fail to deserialize.
     */
    private static final long serialVersionUID = 8466839509247562974L;
    /**
     * Boxed Long, so unlike the int fields it starts as null and setChargeno may store null.
     */
    private Long chargeno;//충전번호
    private int userno;//계정번호
    private int servicetype;//상품서비스형태
    private int prodid;//상품번호
    private int packageid;//상품구성번호
    private int itemid;//아이템번호
    private int itemtype;//아이템시청형태
    private int itemattr;//아이템속성
    private int isspeed;//상품속도여부
    private int duration;//상품기간
    private String cmsitemid;//CMS상품아이디
    private int vodtype;//VOD상품 타입
    private int remaintime;//VOD시청시 남은 시청시간
    private int remainday;//VOD시청시 남은 시청일자
    private String prodname;//상품명
    private String dispprodname;	/* 프로그램명	*/
    private String itemattrname;	/* 상세상품명	*/
    private String orgcmsitemid;//원본 CMS상품아이디
    /**
     * These Date fields stay null until their string setter runs, and become null again when given
     * null or fewer than eight characters.
     */
    private Date expdate;//종료일
    private Date consumedate;//가입일(상품 소비일 or 구매일)
    private Date regdate;//생성일
    private int prodtype;//상품타입
    private int recurusestate;//정기과금 최신 submit 성공유무
    private int recurNo;//정기과금 최신 submit 성공값
    private String pmtype;//구매수단
    private String prodgubun;//캐시 구분
    private int accesscnt;//기간이내 접속수
    private int maxaccesscnt;//최대 접속수
    private int price;//가격
    private int status;//상태
    private int mchargeavail;//월정액충전가능유무
    private int packagetype;	/* 패키지/이벤트 타입	*/
    private int packageattr;
    private int voddownmaxcnt;	/* VOD다운로드 최대 다운로드 건수	*/
    
    private String m_strGiftFlag;	/* 선물시 사용	*/
    private String m_strProvideFlag;
    
    /**
     * Parses yyyyMMdd or yyyyMMddHHmmss; shorter input gives null.
     */
    public Date getDateToString(String strDate) 
    {
        // Null or short input is not an error: the calling setter simply stores null, erasing any
        // earlier value.
        if ( strDate == null || strDate.length() < 8 )
        {
            return null;
        }
        
        // Characters 0-3 are the year, 4-5 the month and 6-7 the day; a non-digit here makes
        // Integer.parseInt throw NumberFormatException, which escapes to the setter so its field
        // keeps the old value.
        int yy = Integer.parseInt( strDate.substring(0, 4) );
        int mm = Integer.parseInt( strDate.substring(4, 6) );
        int dd = Integer.parseInt( strDate.substring(6, 8) );
        
        int hh = 0;
        int mi = 0; 
        int ss = 0;
        // Time of day is read only at length exactly 14; any other length of 8 or more keeps
        // midnight and ignores everything after the eighth character.
        if (strDate.length() == 14)
        {
            hh = Integer.parseInt( strDate.substring(8, 10) );
            mi = Integer.parseInt( strDate.substring(10, 12) );
            ss = Integer.parseInt( strDate.substring(12, 14) );
        }
       
        // The Calendar starts at the current instant in the default time zone; set() overwrites
        // year through second but not milliseconds, so two parses of one string can differ in
        // their millisecond part.
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from zero, so a month field of 03 becomes 2; the default lenient
        // Calendar rolls an out-of-range value such as month 13 into January of the next year.
        calendar.set(yy, mm-1, dd, hh, mi, ss);
        Date date =calendar.getTime();
        
        return date;
    }
    
    
    public int getAccesscnt()
    {
    	return accesscnt;
    }


    public Long getChargeno()
    {
		return chargeno;
	}


	public String getCmsitemid()
	{
		return cmsitemid;
	}


	public Date getConsumedate()
	{
		return consumedate;
	}


	public String getDispprodname()
	{
		return dispprodname;
	}


	public int getDuration()
	{
		return duration;
	}

	
	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this record too.
	 */
	public Date getExpdate()
	{
		return expdate;
	}


	public String getGiftFlag()
	{
		return m_strGiftFlag;
	}
	
	
	public int getIsspeed()
	{
		return isspeed;
	}


	public int getItemattr()
	{
		return itemattr;
	}


	public String getItemattrname()
	{
		return itemattrname;
	}


	public int getItemid()
	{
		return itemid;
	}


	public int getItemtype()
	{
		return itemtype;
	}


	public int getMaxaccesscnt()
	{
		return maxaccesscnt;
	}


	public int getMchargeavail()
	{
		return mchargeavail;
	}


	public String getOrgcmsitemid()
	{
		return orgcmsitemid;
	}


	public int getPackageattr()
	{
		return packageattr;
	}


	public int getPackageid()
	{
		return packageid;
	}


	public int getPackagetype()
	{
		return packagetype;
	}


	public String getPmtype()
	{
		return pmtype;
	}


	public int getPrice()
	{
		return price;
	}


	public String getProdgubun()
	{
		return prodgubun;
	}


	public int getProdid()
	{
		return prodid;
	}


	public String getProdname()
	{
		return prodname;
	}


	public int getProdtype()
	{
		return prodtype;
	}


	public String getProvideFlag()
	{
		return m_strProvideFlag;
	}
	
	
	public int getRecurNo()
	{
		return recurNo;
	}


	public int getRecurusestate()
	{
		return recurusestate;
	}


	public Date getRegdate()
	{
		return regdate;
	}


	public int getRemainday()
	{
		return remainday;
	}


	public int getRemaintime()
	{
		return remaintime;
	}


	public int getServicetype()
	{
		return servicetype;
	}


	public int getStatus()
	{
		return status;
	}


	public int getUserno()
	{
		return userno;
	}


	public int getVoddownmaxcnt()
	{
		return voddownmaxcnt;
	}


	public int getVodtype()
	{
		return vodtype;
	}


	public void setAccesscnt( int accesscnt )
	{
		this.accesscnt = accesscnt;
	}


	public void setChargeno( Long chargeno )
	{
		this.chargeno = chargeno;
	}


	public void setCmsitemid( String cmsitemid )
	{
		this.cmsitemid = cmsitemid;
	}


	/**
	 * Parses at set time; the string is not kept, so getConsumedate cannot give back the original
	 * text.
	 */
	public void setConsumedate( String consumedate )
	{
		this.consumedate = getDateToString(consumedate);
	}


	public void setDispprodname( String dispprodname )
	{
		this.dispprodname = dispprodname;
	}


	public void setDuration( int duration )
	{
		this.duration = duration;
	}


	/**
	 * Same parsing as setConsumedate: null or under eight characters stores null, and a
	 * non-numeric date throws before assignment.
	 */
	public void setExpdate( String expdate )
	{
		this.expdate = getDateToString(expdate);
	}
	
	
	public void setGiftFlag( String strGiftFlag )
	{
		m_strGiftFlag = strGiftFlag;
	}


	public void setIsspeed( int isspeed )
	{
		this.isspeed = isspeed;
	}


	public void setItemattr( int itemattr )
	{
		this.itemattr = itemattr;
	}


	public void setItemattrname( String itemattrname )
	{
		this.itemattrname = itemattrname;
	}


	public void setItemid( int itemid )
	{
		this.itemid = itemid;
	}


	public void setItemtype( int itemtype )
	{
		this.itemtype = itemtype;
	}


	public void setMaxaccesscnt( int maxaccesscnt )
	{
		this.maxaccesscnt = maxaccesscnt;
	}


	public void setMchargeavail( int mchargeavail )
	{
		this.mchargeavail = mchargeavail;
	}


	public void setOrgcmsitemid( String orgcmsitemid )
	{
		this.orgcmsitemid = orgcmsitemid;
	}


	public void setPackageattr( int packageattr )
	{
		this.packageattr = packageattr;
	}


	public void setPackageid( int packageid )
	{
		this.packageid = packageid;
	}


	public void setPackagetype( int packagetype )
	{
		this.packagetype = packagetype;
	}


	public void setPmtype( String pmtype )
	{
		this.pmtype = pmtype;
	}


	public void setPrice( int price )
	{
		this.price = price;
	}


	public void setProdgubun( String prodgubun )
	{
		this.prodgubun = prodgubun;
	}


	public void setProdid( int prodid )
	{
		this.prodid = prodid;
	}


	public void setProdname( String prodname )
	{
		this.prodname = prodname;
	}


	public void setProdtype( int prodtype )
	{
		this.prodtype = prodtype;
	}


	public void setProvideFlag( String strProvideFlag )
	{
		m_strProvideFlag = strProvideFlag;
	}
	
	
	public void setRecurNo( int recurNo )
	{
		this.recurNo = recurNo;
	}


	public void setRecurusestate( int recurusestate )
	{
		this.recurusestate = recurusestate;
	}


	/**
	 * A 14-character value keeps its time of day, while an 8-character one lands at midnight.
	 */
	public void setRegdate( String regdate )
	{
		this.regdate = getDateToString(regdate);
	}


	/**
	 * Stored as given with no bound check; zero or negative remaining days pass through unchanged.
	 */
	public void setRemainday( int remainday )
	{
		this.remainday = remainday;
	}


	public void setRemaintime( int remaintime )
	{
		this.remaintime = remaintime;
	}


	public void setServicetype( int servicetype )
	{
		this.servicetype = servicetype;
	}


	public void setStatus( int status )
	{
		this.status = status;
	}


	public void setUserno( int userno )
	{
		this.userno = userno;
	}


	public void setVoddownmaxcnt( int voddownmaxcnt )
	{
		this.voddownmaxcnt = voddownmaxcnt;
	}


	public void setVodtype( int vodtype )
	{
		this.vodtype = vodtype;
	}
}
