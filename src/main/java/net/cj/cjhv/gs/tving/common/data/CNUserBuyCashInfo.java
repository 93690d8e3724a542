package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class CNUserBuyCashInfo implements Serializable
{
    private static final long serialVersionUID = -1040466590003679863L;
    private Long cashno;//캐쉬구매번호
    private int userno;//계정일련번호
    private String userid;//계정ID(회원가입 번호가 아닌 로그인 아이디)
    private String username;//계정명(닉네임)
    /**
     * The date setters take Strings and parse them with getDateToString, while the getters return
     * Date. Input that is too short is stored as null.
     */
    private Date ymd;//구매날짜
    private int cashamt;//구매캐쉬수
    private String pgcode;//구매코드
    private String paytoolname;//구매결제수단명(PG사 이름 CJ_PC , XPAY_PC , TPAY_PC ...)
    private int status;//캐쉬충전 구매 상태(0:ing, 1:end, 2:failure, 3:cancle, 4:reservation, 5:successRequest(성공요청), 6:failRequest(실패요청))
    private int usestate;//캐시사용여부(0:미사용, 1:사용중 - 최소금액 이상 충전 상태, 2:사용완료 - 최종 금액 0원(은전까지 디비에서 소진완료) 도달 상태)
    private Date eymd;//구매만료날짜
    private int totcnt;//구매가 가능한 횟수
    private int cashtype;//캐시구매타입(0:90일유한성 충전, 1:유한성충전, 2:영구성충전, 3:무료충전)
    private int remaincashamt;//남은 캐시량(실제 구매금액에 대한 남은금액)
    private int usedamt;//사용한 금액
    private int flags;//추가용 마스크 변수
    private int idflag;
    private Date regdate;//구매 등록날짜
    private Date upddate;//구매 갱신날짜
    private String tid;//캐쉬 트렌젝션 번호(ID)
    private int totalpayamt;  //전체 충전금액
    
    /**
     * Parses yyyyMMdd or yyyyMMddHHmmss; shorter input gives null.
     */
    public Date getDateToString(String strDate) 
    {
        // Values shorter than 8 characters, including "", give null and never throw.
        if ( strDate == null || strDate.length() < 8 )
        {
            return null;
        }
        
        // Non-digit characters in the first 8 positions throw NumberFormatException.
        int yy = Integer.parseInt( strDate.substring(0, 4) );
        int mm = Integer.parseInt( strDate.substring(4, 6) );
        int dd = Integer.parseInt( strDate.substring(6, 8) );
        
        int hh = 0;
        int mi = 0; 
        int ss = 0;
        // Time fields are read only when the length is exactly 14. Any other length from 8 upward
        // keeps the date and sets the time to midnight.
        if (strDate.length() == 14)
        {
            hh = Integer.parseInt( strDate.substring(8, 10) );
            mi = Integer.parseInt( strDate.substring(10, 12) );
            ss = Integer.parseInt( strDate.substring(12, 14) );
        }
       
        // The Calendar uses the default time zone and locale. set() does not clear milliseconds,
        // so the result keeps the current millisecond value.
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from zero, so "01" becomes 0. Calendar is lenient by default, so
        // month "13" rolls into the next year instead of failing.
        calendar.set(yy, mm-1, dd, hh, mi, ss);
        Date date =calendar.getTime();
        
        return date;
    }
    
    
    /**
     * @return the cashno
     */
    public Long getCashno()
    {
        return cashno;
    }
    /**
     * @param cashno the cashno to set
     */
    public void setCashno( Long cashno )
    {
        this.cashno = cashno;
    }
    /**
     * @return the userno
     */
    public int getUserno()
    {
        return userno;
    }
    /**
     * @param userno the userno to set
     */
    public void setUserno( int userno )
    {
        this.userno = userno;
    }
    /**
     * @return the userid
     */
    public String getUserid()
    {
        return userid;
    }
    /**
     * @param userid the userid to set
     */
    public void setUserid( String userid )
    {
        this.userid = userid;
    }
    /**
     * @return the username
     */
    public String getUsername()
    {
        return username;
    }
    /**
     * @param username the username to set
     */
    public void setUsername( String username )
    {
        this.username = username;
    }
    /**
     * @return the ymd
     */
    public Date getYmd()
    {
        return ymd;
    }
    /**
     * @param ymd the ymd to set
     */
    public void setYmd( String ymd )
    {
        this.ymd = getDateToString(ymd);
    }
    /**
     * @return the cashamt
     */
    public int getCashamt()
    {
        return cashamt;
    }
    /**
     * @param cashamt the cashamt to set
     */
    public void setCashamt( int cashamt )
    {
        this.cashamt = cashamt;
    }
    /**
     * @return the pgcode
     */
    public String getPgcode()
    {
        return pgcode;
    }
    /**
     * @param pgcode the pgcode to set
     */
    public void setPgcode( String pgcode )
    {
        this.pgcode = pgcode;
    }
    /**
     * @return the paytoolname
     */
    public String getPaytoolname()
    {
        return paytoolname;
    }
    /**
     * @param paytoolname the paytoolname to set
     */
    public void setPaytoolname( String paytoolname )
    {
        this.paytoolname = paytoolname;
    }
    /**
     * @return the status
     */
    public int getStatus()
    {
        return status;
    }
    /**
     * @param status the status to set
     */
    public void setStatus( int status )
    {
        this.status = status;
    }
    /**
     * @return the usestate
     */
    public int getUsestate()
    {
        return usestate;
    }
    /**
     * @param usestate the usestate to set
     */
    public void setUsestate( int usestate )
    {
        this.usestate = usestate;
    }
    /**
     * @return the eymd
     */
    public Date getEymd()
    {
        return eymd;
    }
    /**
     * @param eymd the eymd to set
     */
    public void setEymd( String eymd )
    {
        this.eymd = getDateToString(eymd);
    }
    /**
     * @return the totcnt
     */
    public int getTotcnt()
    {
        return totcnt;
    }
    /**
     * @param totcnt the totcnt to set
     */
    public void setTotcnt( int totcnt )
    {
        this.totcnt = totcnt;
    }
    /**
     * @return the cashtype
     */
    public int getCashtype()
    {
        return cashtype;
    }
    /**
     * @param cashtype the cashtype to set
     */
    public void setCashtype( int cashtype )
    {
        this.cashtype = cashtype;
    }
    /**
     * @return the remaincashamt
     */
    public int getRemaincashamt()
    {
        return remaincashamt;
    }
    /**
     * @param remaincashamt the remaincashamt to set
     */
    public void setRemaincashamt( int remaincashamt )
    {
        this.remaincashamt = remaincashamt;
    }
    /**
     * @return the usedamt
     */
    public int getUsedamt()
    {
        return usedamt;
    }
    /**
     * @param usedamt the usedamt to set
     */
    public void setUsedamt( int usedamt )
    {
        this.usedamt = usedamt;
    }
    /**
     * @return the flags
     */
    public int getFlags()
    {
        return flags;
    }
    /**
     * @param flags the flags to set
     */
    public void setFlags( int flags )
    {
        this.flags = flags;
    }
    /**
     * @return the idflag
     */
    public int getIdflag()
    {
        return idflag;
    }
    /**
     * @param idflag the idflag to set
     */
    public void setIdflag( int idflag )
    {
        this.idflag = idflag;
    }
    /**
     * @return the regdate
     */
    public Date getRegdate()
    {
        return regdate;
    }
    
    
    /**
     * @param regdate the regdate to set
     */
    public void setRegdate( String regdate )
    {
        this.regdate = getDateToString( regdate);
    }
    /**
     * @return the upddate
     */
    public Date getUpddate()
    {
        return upddate;
    }
    /**
     * @param upddate the upddate to set
     */
    public void setUpddate( String upddate )
    {
        this.upddate = getDateToString( upddate );
    }
    
    
    /**
     * @return the tid
     */
    public String getTid()
    {
        return tid;
    }
    
    
    /**
     * @param tid the tid to set
     */
    public void setTid( String tid )
    {
        this.tid = tid;
    }
    
    
    /**
     * @return the totalpayamt
     */
    public int getTotalpayamt()
    {
        return totalpayamt;
    }
    
    
    /**
     * @param totalpayamt the totalpayamt to set
     */
    public void setTotalpayamt( int totalpayamt )
    {
        this.totalpayamt = totalpayamt;
    }
    
}
