package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

public class CNUtilString {

	public static String m_strContetnsCode = null;
	private static final String EMPTY = "";
	public static final int EPISODE_PROGRAM_MAX_LENGTH = 12;
	public static final int CLIP_PROGRAM_MAX_LENGTH = 7;
	
	//파일 저장시 사용할 수 없는 문자(:\/%*?|"<>) pattern으로 정의...
	public static final String ILLEGAL_EXP = "[:\\\\/%*?:|\"<>]"; //파일 저장시 사용할 수 없는 문자 패턴
	
	/**
	 * 입력된 문자를 대문자로 반환
	 * 
	 * @param strValue : 입력된 문자
	 * @return 대문자
	 */
	public static String getStringUpper(String strValue) {
		// Null and empty input are returned unchanged, so a null never reaches toUpperCase().
		if (strValue != null && strValue.length() > 0) {
			return strValue.toUpperCase();
		} else {
			return strValue;
		}
	}

	/**
	 * 경기 카드 상단에 타이틀로 보여지는 날짜와 요일
	 * 
	 * @param strGameDate : 경기 날짜
	 * @return
	 */
	public static String getFormatDay(String strGameDate) {
		String[] stringDayOfWeek = {"", "일", "월", "화", "수", "목", "금", "토"};
		String strYear, strMonth, strDay;      

		// Expects at least 8 characters in "yyyyMMdd" form; shorter input throws
		// StringIndexOutOfBoundsException.
		strYear 	= strGameDate.substring(0, 4); 
		strMonth 	= strGameDate.substring(4, 6); 
		strDay 		= strGameDate.substring(6, 8); 

        GregorianCalendar calendar = new GregorianCalendar();  

        Date trialTime = new Date(Integer.parseInt(strYear), Integer.parseInt(strMonth) - 1, Integer.parseInt(strDay)); 
        calendar.setTime(trialTime);  

        int nMonth 		= calendar.get(Calendar.MONTH) + 1 ;
        int nDay 		= calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs 1 to 7, so after subtracting 1 the range is 0 to 6; only 0 is remapped
        // to 7 so that index 0 (the empty entry) of stringDayOfWeek is never used.
        int nDayOfWeek	= calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if(nDayOfWeek < 1) {
        	nDayOfWeek = 7;
        }

        String strDayAndTimeFormat = String.format(" %d월 %d일 (" + stringDayOfWeek[nDayOfWeek] + ")", nMonth, nDay);		
		
		return strDayAndTimeFormat;
	}
	
	/**
	 * 날짜를 yyyy.MM.dd형식으로 변환
	 * 
	 * @param strDate : 입력날짜
	 * @return
	 */
	public static String getFormatDate(String strDate) {
		CNTrace.Debug(">> CNUtilString::getFormatDate()");
				
		String strYear, strMonth, strDay;
		// Expects a separated date such as "yyyy-MM-dd": the separators at index 4 and 7 are
		// skipped, and fewer than 10 characters throws.
		strYear 	= strDate.substring(0, 4);
		strMonth 	= strDate.substring(5, 7);
		strDay 		= strDate.substring(8, 10);
		
		String strDayAndTimeFormat = strYear + "." + strMonth + "." + strDay;
		CNTrace.Debug("++ sDayAndTimeFormat = " + strDayAndTimeFormat);
		return strDayAndTimeFormat;
	}
		
	/**
	 * 경기 정보에서 코드값 반환
	 * 
	 * @param strURL : 코드 URL
	 * @return 코드값
	 */
	public static String getCode(String strURL) {
		CNTrace.Debug(">> CNUtilString::getCode()");
		
		CNTrace.Debug("++ URL = " + strURL);
		int nCodes = 0, nPlay = 0;

		// This value is overwritten on the next line; only the position of the last '=' is used.
		nCodes = strURL.indexOf("?");
		nCodes = strURL.lastIndexOf("=");
		nPlay  = strURL.contains("play") ? nCodes + 1 : nCodes;		
		
		// When the URL has no "play", the code from the previous call is returned, because
		// m_strContetnsCode is static and shared by all callers.
		if ( strURL.contains( "play" ) )
		{
			String sCode = strURL.substring( nPlay );
			CNTrace.Debug( "++ Code = " + sCode );
			m_strContetnsCode = sCode;
		}
		
		return m_strContetnsCode;
	}	

	/**
	 * URL형식의 문자열에서 Key값의 Value값을 반환한다.
	 * 
	 * @param strQuery : Key값의 Value값을 포함하고 있는 URL 문자열
	 * @param strParameterName : Key값
	 * @param strDevide : 두변수를 구분하는 &
	 * @return Value값
	 */	
	public static String getStringValue(String strQuery, String strParameterName, String strDevide) {
		String strResult="";	

		if (!TextUtils.isEmpty(strQuery) && !TextUtils.isEmpty(strParameterName)) { 
			// The name should carry its own '=' to match a key. Example: query "a=1&id=5&b=2",
			// name "id=", divider "&": the match is at 4, tempString is "id=5&b=2", the divider is
			// at 4, and the result is "5".
			int nStringIndex = strQuery.indexOf(strParameterName);
			if (nStringIndex > -1) { 
				String tempString = strQuery.substring(nStringIndex);
				int nSplitCharIndex = tempString.indexOf(strDevide);
				// If the divider is missing, or appears before the end of the name, the value runs
				// to the end of the string.
				if (nSplitCharIndex >= strParameterName.length()) {
					strResult = tempString.substring(strParameterName.length(), nSplitCharIndex);
				} else {
					strResult =	tempString.substring(strParameterName.length());
				}
			} 
		}	
		return strResult;
	}
	
	public static void setColorText(TextView textview)
	{
		String text = "";
		
		if ( textview != null && textview.getText() != null )
		{
			text = textview.getText().toString();
		}
		
		// "#@$" opens and "$#@" closes a highlighted span. All pairs are turned into font tags and
		// rendered through Html.fromHtml.
		if ( text.contains( "#@$" ) )
		{
			text = text.replace( "#@$", "<font color=#35a1c0>" );
			text = text.replace( "$#@", "</font>" );
			
			textview.setText( Html.fromHtml( text ) );
		}
		else
		{
			if ( text == null )
				text = "";
			
			textview.setText( text );
		}
		
		textview.invalidate();
	}
	
	public static void setColorTextRed(TextView textview)
	{
		String text = "";
		
		if ( textview != null && textview.getText() != null )
		{
			text = textview.getText().toString();
		}
		
		if ( text.contains( "#@$" ) )
		{
			text = text.replace( "#@$", "<font color=#ff332a>" );
			text = text.replace( "$#@", "</font>" );
			
			textview.setText( Html.fromHtml( text ) );
		}
		else
		{
			if ( text == null )
				text = "";
			
			textview.setText( text );
		}
		
		textview.invalidate();
	}
	
	/**
	 * 입력 string 비어있는 여부.
	 * @param sCode
	 * @return
	 */
	public static boolean isEmpty( String sCode ) {
		// Only null and "" count as empty; a string of spaces does not. Use isExistStringData for
		// a trimmed check.
		if ( sCode == null || sCode.equals(CNUtilString.empty()) ) {
			return true;
		}
		return false;
	}
	
	public static boolean isExistStringData( String sString ) {
		if ( sString != null && sString.trim().length() > 0 ) {
			return true; 
		}
		return false;
	}
	
	/**
	 * Null or non-positive timestamps give false.
	 */
	public static boolean isDayAfterFromBefore(Long beforeDate, int day) {
		CNTrace.Debug(">> CNUtilString::isDayAfterFromBefore()");
		
		if(beforeDate  == null || beforeDate <= 0) {
			return false;
		}
		
		Calendar cCheckDate = Calendar.getInstance();
		Calendar cBefore = Calendar.getInstance();
		cBefore.setTimeInMillis( beforeDate );
		cBefore.add( Calendar.DAY_OF_MONTH, day - 1 );

		int nCYear = cCheckDate.get(Calendar.YEAR);
		int nCMonth = cCheckDate.get(Calendar.MONTH);
		int nCDate = cCheckDate.get(Calendar.DAY_OF_MONTH);

		int bYear = cBefore.get(Calendar.YEAR);
		int bMonth = cBefore.get(Calendar.MONTH);
		// The day offset is added to the stored date, carrying into later months and years.
		// Example: stored day 10 and day=3 give 12, so a later date in the same month and year
		// returns true only from the 13th.
		int bDate = cBefore.get(Calendar.DAY_OF_MONTH);

		// Year, month and day are compared in order: a later year, or a later month in the same
		// year, returns true whatever the day.
		if (nCYear > bYear) {
			CNTrace.Debug("++ year is big");
			return true;
		}

		if (nCYear == bYear && nCMonth > bMonth) {
			CNTrace.Debug("++ month is big");
			return true;
		}

		if (nCYear == bYear && nCMonth == bMonth && nCDate > bDate) {
			CNTrace.Debug("++ date is big");
			return true;
		}
		
		return false;
	}
	
	/**
	 *  빈 문자열(const string) 값을 반환.
	 * @return
	 */
	public static String empty() {
		
		return EMPTY;
	}	

	/**
	 * 3자리에 , 추가
	 * 
	 * @param str
	 * @return
	 */	
	public static String strInsertComma(String str) {
		CNTrace.Debug(">> CNUtilString::strInsertComma()");
		CNTrace.Debug("++ str : " + str);

		int nlength = 0;
		int nCount = 0;
		String strComma = "";
		String strReverceComma= "";

		// Strings of 3 characters or fewer need no separator and are returned as is, null
		// included.
		if (str == null || str.length() < 4)
		{
			CNTrace.Debug("-- return");
			return str;
		}

		// 3자리에 ',' 추가
		nlength 		= str.length();
		nCount 			= 0;
		strReverceComma = "";

		// Builds the digits in reverse with a comma after every third one, then reverses back.
		// Example: "1234567" becomes "765,432,1" and then "1,234,567". Any characters are grouped,
		// not only digits.
		for (int n = nlength; n > 0; --n) 
		{
			// 3자리에 ',' 추가...
			if (nCount % 3 == 0 && nCount > 0)
			{
				strReverceComma += ",";
				nCount = 0;
			}

			// 자리수 증가...
			strReverceComma += str.substring(n - 1, n);

			nCount++;
		}

		CNTrace.Debug("-- return strReverceComma : " + strReverceComma);

		// 문자 역변환.
		nlength 	= strReverceComma.length();
		strComma 	= "";

		for (int n = nlength; n >0; n--) 
		{
			strComma += strReverceComma.substring(n - 1, n);
		}

		CNTrace.Debug("-- return strComma : " + strComma);
		return strComma;        
	}

	/**
	 * 3자리에 원 표시와 , 추가
	 * 
	 * @param str
	 * @return
	 */	
	public static String strInsertWonComma(String str) {
		CNTrace.Debug(">> CNUtilString::strInsertComma()");
		CNTrace.Debug("++ str : " + str);

		int nlength = 0;
		int nCount = 0;
		String strComma = "";
		String strReverceComma= "";

		if (str == null || str.length() < 4)
		{
			CNTrace.Debug("-- return");
			strComma = "\uFFE6 " + str;
			return strComma;
		}

		// 3자리에 ',' 추가
		nlength 		= str.length();
		nCount 			= 0;
		strReverceComma = "";

		for (int n = nlength; n > 0; --n) 
		{
			// 3자리에 ',' 추가...
			if (nCount % 3 == 0 && nCount > 0)
			{
				strReverceComma += ",";
				nCount = 0;
			}

			// 자리수 증가...
			strReverceComma += str.substring(n - 1, n);

			nCount++;
		}

		CNTrace.Debug("-- return strReverceComma : " + strReverceComma);

		// 문자 역변환.
		nlength 	= strReverceComma.length();
		strComma 	= "";

		for (int n = nlength; n >0; n--) 
		{
			strComma += strReverceComma.substring(n - 1, n);
		}

		strComma = "\uFFE6 " + strComma;
		
		CNTrace.Debug("-- return strComma : " + strComma);
		return strComma;        
	}

	/**
	 * 해당 문자열 중 Index에 해당하는 문자열만 컬러 처리
	 * 
	 * @param strOrigine : 원본
	 * @param strIndex : 바꾸고자 하는 색 타입별 문자
	 * @param nColor : 바경 되는 색
	 * @return
	 */
	public static SpannableStringBuilder strColorIndex(String strOrigine, String strIndex, int nColor) {
		
		SpannableStringBuilder sp  = null;
		
		if (!TextUtils.isEmpty(strOrigine) && !TextUtils.isEmpty(strIndex)) {
			int nIndext = strOrigine.indexOf(strIndex);
			int nEndIndext = nIndext + strIndex.length();
		
			// Only the first occurrence is coloured. Returns null when either string is empty or
			// there is no match.
			if (nIndext > -1 && nEndIndext <= strOrigine.length()) {
				sp = new SpannableStringBuilder(strOrigine);
				sp.setSpan(new ForegroundColorSpan(nColor), nIndext, strIndex.length() + nIndext, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	
		return sp;
	}
	
	/**
	 * 특정 문자(#@$ , $#@)를 제거해주고 남은 문자열 반환
	 * 
	 * @param strOrigin : 문자열
	 * @return 특정 문자가 제거된 문자열
	 */
	public static String replaceSpecialLetter(String strOrigin) {
		if (strOrigin != null) {
			// replace() removes every marker at once, so this loop runs at most one time.
			while(strOrigin.contains("#@$")) {
				strOrigin = strOrigin.replace("#@$", "");
				strOrigin = strOrigin.replace("$#@", "");
			}
		}
		
		return strOrigin;
	}
	
	/**
	 * 문자열에서 특정 문자를 제거하면서 특정 문자위치 기준으로 Start,End 위치 반환
	 * 
	 * @param strOrigin : 원본 문자열
	 * @return 결과(1.결과 문자열 2.위치값) 1번게 배열값이 항상 존재
	 */
	public static ArrayList<String> replaceAndNotiPos(String strOrigin) {
		ArrayList<String> arrayResult = new ArrayList<String>();
		
		if (strOrigin != null) {
			// Only the first marker pair is recorded, because replace() strips all markers in one
			// pass. Example: "ab#@$cd$#@e" gives start 2, and once the opener is removed the
			// closer is at 4, so "2,4" is recorded and the text becomes "abcde".
			while(strOrigin.contains("#@$")) {
				int nStartPos = strOrigin.indexOf("#@$");
				strOrigin = strOrigin.replace("#@$", "");

				int nEndPos = strOrigin.indexOf("$#@");
				strOrigin = strOrigin.replace("$#@", "");

				if (nStartPos > -1 && nEndPos > -1 && nEndPos > nStartPos) {
					String strPosition = String.valueOf(nStartPos) + "," + String.valueOf(nEndPos);
					arrayResult.add(strPosition);
				}
			}
		}
		
		// Index 0 always holds the stripped text, even when it is null. Positions, if any, follow
		// from index 1.
		arrayResult.add(0, strOrigin);
		return arrayResult;
	}
	
	/**
	 * HTML코드 위치값 반환
	 * 
	 * @param strOrigin
	 * @return
	 */
	public static ArrayList<String> replaceHTMLCode(String strOrigin) {
		// Returns null for null input, and otherwise a list that may be empty. Same one-pass limit
		// as replaceAndNotiPos.
		ArrayList<String> strPos = null;

		if (strOrigin != null) {
			strPos = new ArrayList<String>();
			
			while(strOrigin.contains("<font color=#ff332a>")) {
				int nStartPos = strOrigin.indexOf("<font color=#ff332a>");
				strOrigin = strOrigin.replace("<font color=#ff332a>", "");

				int nEndPos = strOrigin.indexOf("</font>");
				strOrigin = strOrigin.replace("</font>", "");

				if (nStartPos > -1 && nEndPos > -1 && nEndPos > nStartPos) {
					String strPosition = String.valueOf(nStartPos) + "," + String.valueOf(nEndPos);
					strPos.add(strPosition);
				}
			}
		}
		
		return strPos;
	}	

	/**
	 * 텍스트뷰에서 특정 부분만 텍스트 색 변경
	 * 
	 * @param tv
	 * @param nStartPos
	 * @param nEndPos
	 */
	public static void changeTextColorOfPart(TextView tv, int nStartPos, int nEndPos) {
		String strText = "";
		
		if (tv != null && tv.getText() != null && !TextUtils.isEmpty(tv.getText().toString())) {
			strText = tv.getText().toString();
		}
		
		// nStartPos and nEndPos must lie within the current text or setSpan throws. The coloured
		// copy replaces the view's text.
		SpannableStringBuilder sp  = new SpannableStringBuilder(strText);
		sp.setSpan(new ForegroundColorSpan(Color.rgb(53, 161, 192)), nStartPos, nEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);		
		tv.setText(sp);
	}
	
	/**
	 *  파라미터2 byte size 길이로 문자열(XXXX...)로 짤라서 반환함.
	 */
	public static String subStringBytes(String sPara1, int nPara2, boolean bPara3){
		int nSubStringLen = 0;
		int nSize = nPara2;
		String strRet = null;
		// parameter3 (사이즈 넘어갔을때 XXXX... ...을 붙일 것인가.)
		boolean bAddEllipsis = bPara3;	

		// parameter1 문자열 길이...
		int nLength = sPara1.length();

		// Characters above 127 count as 2 units and all others as 1. Example: limit 5 and "가나다"
		// give 가=2 and 나=4, but 다 would need 6, so the result is "가나" plus "..." when the ellipsis
		// flag is set.
		for (int i=1, nTempSize = 0;  i <= nLength ; i++)
		{
			if(sPara1.charAt(i-1) > 127)
			{
				if( nSize < (nTempSize + 2) ) 
				{
					strRet = sPara1.substring(0, nSubStringLen);

					if (bAddEllipsis)
					{
						if (nSubStringLen < nLength) 
						{
							strRet = strRet + "...";
						}
					}

					break;
				}
				else
				{
					nTempSize += 2;
					nSubStringLen++;
				}
			}
			else
			{
				// A single-unit character that does not fit is skipped without ending the loop,
				// but it still stops the count, since nSubStringLen no longer grows.
				if( nSize > nTempSize ) 
				{
					nTempSize++;
					nSubStringLen++;
				}
			}            
		}

		if (strRet == null)
		{
			strRet = sPara1.substring(0, nSubStringLen);

			if (bAddEllipsis && nSubStringLen < nLength)
			{
				strRet = strRet + "...";
			}
		}

		return strRet;
	}	

	public static String parseURLWithToken( String strURL, Context context ) {
		CNTrace.Debug(">> CNUtilString::parseURLWithToken()");

		String strTmpUrl = strURL;

		if ( strTmpUrl != null ) {
			boolean isHaveParam = false;
			String strPostQuery = null;
			int nPosistion = strTmpUrl.indexOf( "?" );

			if ( nPosistion != -1 ) {
				if ( nPosistion == 0 ) {
					nPosistion = 0;
				}

				strPostQuery = strTmpUrl.substring( 0, nPosistion );
				isHaveParam = true;
			} else {
				strPostQuery = strTmpUrl;
			}

			// A TOKEN is added only for paths ending in "_t.do" and only while logged in. It uses
			// '&' when a query already exists.
			if ( strPostQuery.endsWith( "_t.do" ) ) {
				if ( CNLoginProcessor.isLogin() ) {
					strTmpUrl += ( isHaveParam ? "&" : "?" ) + "TOKEN=" + CNUtilPreference.get( "TOKEN" );						
				}

				if ( strURL.contains( "tstoreEvent_t.do" ) ) {
					// Joined with '&' when a query string is present, otherwise with '?'.
					strTmpUrl += ( strTmpUrl.indexOf( "?" ) != -1 ? "&" : "?" ) + "isTstore=" + ( CNAPI.isTstore() ? "Y":"N" ) + "&appVersion=" + CNAPI.getAppVersion(context);
				}
			}
		}
		
		// 토큰이 로그에 남지 않도록 원본 URL만 출력
		CNTrace.Debug("++ URL = " + strURL);
		return strTmpUrl;
	}
	
	public static String parseURLAutoToken( String strURL, Context context ) {
		CNTrace.Debug(">> CNUtilString::parseURLWithToken()");

		String strTmpUrl = strURL;

		if ( strTmpUrl != null ) {
			boolean isHaveParam = false;
			int nPosistion = strTmpUrl.indexOf( "?" );

			if ( nPosistion != -1 ) {
				isHaveParam = true;
			}

			// Unlike parseURLWithToken, "ua=app" is added to every non-null URL, with no path or
			// login check.
			strTmpUrl += ( isHaveParam ? "&" : "?" ) + "ua=app";
			
			if ( strURL.contains( "tstoreEvent_t.do" ) ) {
				strTmpUrl += "&isTstore=" + ( CNAPI.isTstore() ? "Y":"N" ) + "&appVersion=" + CNAPI.getAppVersion(context);
			}
		}
		
		CNTrace.Debug("++ URL = " + strTmpUrl);
		return strTmpUrl;
	}	

	public static void Save( String fileData ) {
		// Writes to the root of external storage and replaces any earlier file on each call.
		String path = Environment.getExternalStorageDirectory() + "/bootdata.txt";

		File file = new File( path );

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream( file );

			fos.write( fileData.getBytes() );
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if ( fos != null ) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static String hex2str(int hex)
	{
		String v = "-";

		// Only 0 to 15 map to a lowercase hex digit; any other value returns "-".
		switch (hex)
		{
		case 0:
			v = "0";
			break;
		case 1:
			v = "1";
			break;
		case 2:
			v = "2";
			break;
		case 3:
			v = "3";
			break;
		case 4:
			v = "4";
			break;
		case 5:
			v = "5";
			break;
		case 6:
			v = "6";
			break;
		case 7:
			v = "7";
			break;
		case 8:
			v = "8";
			break;
		case 9:
			v = "9";
			break;
		case 10:
			v = "a";
			break;
		case 11:
			v = "b";
			break;
		case 12:
			v = "c";
			break;
		case 13:
			v = "d";
			break;
		case 14:
			v = "e";
			break;
		case 15:
			v = "f";
			break;
		}

		return v;
	}	
	
	/**
	 * 숫자에 , (comma) 추가
	 * 
	 * @param lNum : 파라미터1(long형 )
	 * @return , 추가된 문자
	 */
	public static String toCommaValue(long lNum) {
		// Grouping follows the default locale of NumberFormat.
		return NumberFormat.getInstance().format(lNum);
	}	
	
	/**
	 * 숫자 문자열에 , (comma) 추가
	 * 
	 * @param strNum : 파라미터1 (string)
	 * @return , 추가된 문자
	 */
	public static String toCommaValue(String strNum) {
		CNTrace.Debug(">> CNUtilString::toCommaValue(strNum=%d)", strNum);
		// Throws NumberFormatException for text that is not an int after trimming.
		return toCommaValue(Integer.parseInt(strNum.trim()));
	}
	
	public static String toDateByToken(
			String strDate, 
			String strToken
		)
	{
		CNTrace.Debug(">> CNUtilString::toDateByToken( strDate = %s )", strDate);
		CNTrace.Debug("++ strDate=%s", strDate);
		CNTrace.Debug("++ strToken=%s", strToken);

		int nDateLen = strDate.length();

		CNTrace.Debug("++ nDateLen=%d", nDateLen);

		// Only 8-character "yyyyMMdd" input is accepted and anything else returns null. Example:
		// "12345678" with "." becomes "1234.56.78".
		if (nDateLen != 8)
		{
			CNTrace.Debug("-- return( NULL )");
			return null;
		}
		
		String strRetDate;
		strRetDate = strDate.substring(0, 4);
		strRetDate += strToken;
		strRetDate += strDate.substring(4, 6);
		strRetDate += strToken;
		strRetDate += strDate.substring(6);

		CNTrace.Debug("-- return ( strRetDate = %s )", strRetDate);
		return strRetDate;
	}
	
	/**
	 * 바이트를 킬로바이트 형식으로 변환
	 * 
	 * @param nByte : 바이트
	 * @return [xxx.xKB ]
	 */
	public static String toKilloByte(long nByte) {
		CNTrace.Debug(">> CNUtilString::toKilloByte()");
		
		String strBuf;
		if (nByte < 0) {
			CNTrace.Debug("-- return( NULL )");
			
			return EMPTY;
		}
		// Below 1024 bytes this gives "0.0KB". The digit after the point is the remainder in tenths
		// of 1024. Example: 1536 gives 1 and 512*10/1024 = 5, so "1.5KB".
		if(nByte < 1024) {
			strBuf = "0.0KB";
		} else {
			strBuf = 	String.valueOf(((int)(nByte / 1024))) + "." +
					String.valueOf(((int)(((nByte % 1024) * 10) / 1024))) + "KB";		
		}
		
		CNTrace.Debug("-- return( %s )", strBuf);
		return strBuf;
	}	
	
	/**
	 * 10, 11자리 번호를 xxx-xxx(x)-xxxx형태로 반환
	 * 
	 * @param strMDN : 번호
	 * @return xxx-xxx(x)-xxxx형태로 반환
	 */
	public static String toM_D_N(String strMDN) {
		CNTrace.Debug(">> CNUtilString::toM_D_N( %s )", strMDN);
		
		int nMDNLen = strMDN.length();
		CNTrace.Debug("++ nMDNLen=%d", nMDNLen);
		// Example: "0212345678" becomes "021-234-5678" and "01012345678" becomes "010-1234-5678".
		// Other lengths return null, and null input throws.
		if (nMDNLen != 10 && nMDNLen != 11) {
			CNTrace.Debug("-- return( NULL )");
			return null;
		}
		String strRetMDN;
		strRetMDN = strMDN.substring(0, 3);
		strRetMDN += "-";
		strRetMDN += strMDN.substring(3, 6);
		if (nMDNLen == 10) {
			strRetMDN += "-";
			strRetMDN += strMDN.substring(6);
		} else {
			strRetMDN += strMDN.substring(6, 7);
			strRetMDN += "-";
			strRetMDN += strMDN.substring(7);
		}
		
		CNTrace.Debug("-- return ( strRetMDN = %s )", strRetMDN);
		return strRetMDN;
	}
	
	/**
	 * 바이트를 바이트, 킬로바이트, 메가바이트, 기가바이트 형식으로 변환
	 * 
	 * @param nByte : 변환할 값(int형)
	 * @return (xxx.x값 형태, 단위 )
	 */
	public static String toSizeWithUnit(int nByte) {
		CNTrace.Debug(">> CNUtilString::toSizeWithUnit()");
		
		String strBuf;
		int nValue;
		if (nByte < 0) {
			CNTrace.Debug("-- return( NULL )");
			return EMPTY;
		}
		// Below 1024 the int version returns the bare number with no unit, while the long version
		// returns "0.0KB".
		if(nByte < 1024) {
			strBuf = String.valueOf(nByte);
		} else if (nByte < 1048576) {
			strBuf = 	String.valueOf((nByte / 1024)) + "." + 
					String.valueOf((((nByte % 1024) * 10) / 1024)) + "KB";
		} else if (nByte < 1073741824) {
			nValue = (nByte / 1024);
			strBuf = 	String.valueOf((nValue / 1024)) + "." + 
					String.valueOf((((nValue % 1024) * 10) / 1024)) + "MB";
		} else {
			// Any int at or above 1073741824 gives a leading GB value of 1, because the int
			// maximum is just under 2 GB.
			nValue = (nByte / 1024 / 1024);
			strBuf = 	String.valueOf((nValue / 1024)) + "." + 
					String.valueOf((((nValue % 1024) * 10) / 1024)) + "GB";
		}
		
		CNTrace.Debug("-- return( %s )", strBuf);
		return strBuf;
	}	
	
	/**
	 * 바이트를 바이트, 킬로바이트, 메가바이트, 기가바이트 형식으로 변환
	 * 
	 * @param lByte : 변환할 값(long p형)
	 * @return (xxx.x값 형태, 단위 )
	 */
	public static String toSizeWithUnit(long lByte) {
		CNTrace.Debug(">> CNUtilString::toSizeWithUnit()");
		
		String strBuf;
		long lValue;
		if (lByte < 0) {
			CNTrace.Debug("-- return( NULL )");
			return EMPTY;
		}
		if(lByte < 1024) {
			strBuf = "0.0KB";
		} else if (lByte < 1048576) {
			strBuf = String.valueOf(((int)(lByte / 1024))) + "." +
					String.valueOf(((int)(((lByte % 1024) * 10) / 1024))) + "KB";
		} else if (lByte < 1073741824) {
			lValue = (lByte / 1024);
			strBuf = 	String.valueOf(((int)(lValue / 1024))) + "." +
					String.valueOf(((int)(((lValue % 1024) * 10) / 1024))) + "MB";
		} else {
			lValue = (lByte / 1024 / 1024);
			strBuf = String.valueOf(((int)(lValue / 1024))) + "." +
					String.valueOf(((int)(((lValue % 1024) * 10) / 1024))) + "GB";
		}
		
		CNTrace.Debug("-- return( %s )", strBuf);
		return strBuf;
	}
	
	public static boolean isValidFileName(String name){   
		// ILLEGAL_EXP is a character class, so a single forbidden character anywhere makes the
		// name invalid. An empty or null name is also invalid.
		return !TextUtils.isEmpty(name) && !Pattern.compile(ILLEGAL_EXP).matcher(name).find();  
	}
	
	/**
	 * 파일명에서 사용할 수 없는 문자를 replaceStr로 치환 (파일명이 비어있으면 현재 시간값 반환)
	 * 
	 * @param name : 파일명
	 * @param replaceStr : 치환할 문자 (비어있으면 공백)
	 */	
	public static String makeValidFileName(String name, String replaceStr) {
		// An empty name gives the current time in milliseconds as the name, and an empty
		// replacement falls back to a single space.
		return TextUtils.isEmpty(name) ? System.currentTimeMillis()+"" :
			name.replaceAll(ILLEGAL_EXP, TextUtils.isEmpty(replaceStr)?" ":replaceStr);
	}
}
