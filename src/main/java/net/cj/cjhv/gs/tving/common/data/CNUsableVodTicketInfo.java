/*
 * Holds one usable VOD ticket. Charge number, registration time, package attribute and product
 * name are stored as given; setExpDate is the only setter that changes its input, reformatting the
 * expiry date through CNUtilTime before storing it.
 */
package net.cj.cjhv.gs.tving.common.data;

import net.cj.cjhv.gs.tving.common.util.CNUtilTime;

public class CNUsableVodTicketInfo
{
	private long m_lChargeNo;
	private long m_lRegDate;
	private String m_strExpDate;
	private long m_lPackageAttr;
	private String m_strProdName;
	
	
	public long getChargeNo()
	{
		return m_lChargeNo;
	}
	
	public String getExpDate()
	{
		return m_strExpDate;
	}

	public long getPackageAttr()
	{
		return m_lPackageAttr;
	}
	
	public String getProdName()
	{
		return m_strProdName;
	}
	
	public long getRegDate()
	{
		return m_lRegDate;
	}
	
	
	public void setChargeNo( long no )
	{
		m_lChargeNo = no;
	}

	public void setExpDate( String date )
	{
		// A null date skips formatting and is stored as null; any length other than 14 goes to the
		// formatter untrimmed.
		if( date != null )
		{
			// keep only yyyyMMdd of a yyyyMMddHHmmss value
			if( date.length() == 14 )
				date = date.substring( 0, 8 );
			
			date = CNUtilTime.getTranseDateFormat( date );
		}
		
		m_strExpDate = date;
	}
	
	public void setPackageAttr( long attr )
	{
		m_lPackageAttr = attr;
	}
	
	public void setProdName( String name )
	{
		m_strProdName = name;
	}
	
	public void setRegDate( long regdate )
	{
		m_lRegDate = regdate;
	}
}
