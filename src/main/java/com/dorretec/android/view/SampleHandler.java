/*
 * Collects advertisement fields from a SAX XML stream and passes each one to the AdView given at
 * construction. startElement raises a flag for each recognized tag, characters appends text to the
 * buffer of the first raised flag in a fixed order, and endElement lowers that flag and hands the
 * trimmed buffer to the matching AdView setter. At document end, unless file mode was set, it asks
 * the AdView to save the ad image and request the reload image, then calls EndOperator. Buffers
 * are never emptied, so text accumulates across every document parsed with the same instance.
 */
package com.dorretec.android.view;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A handler serves one parse at a time, because the flags and buffers are instance fields shared
 * by all three callbacks.
 */
public class SampleHandler extends DefaultHandler{



	   //===========================================================
	   // Fields
	   //===========================================================

    private boolean isFileXml=false; //파일에서 읽어 들였는지 받아오는 광고 데이터 인지
    
    /**
     * Each flag is true only between the start and end tag of its element; characters() tests them
     * in a fixed order to choose a buffer.
     */
    private boolean hasversion=false;
    private boolean hasrotatetime=false;
    private boolean hasadsno=false;
    private boolean hasimgno=false;
    private boolean hasimgpath=false;
    private boolean hasimgpathtype=false;
    private boolean hasimpsurl=false;
    private boolean hasclickurl=false;
    private boolean hasrandingurl=false;
    private boolean hasclicktype=false;
    private boolean hasinterstitial=false;
    private boolean hasfilename=false;
    private boolean hasenddatetime=false;

    private boolean hastracking=false;
    private boolean hasclickoption=false;

    private boolean hasrdimgurl=false;
    private boolean hasadtype=false;
    private boolean hashouse=false;
    private boolean hastexttitle=false;
    private boolean hastextcontent=false;
    private boolean hastextcolor=false;
    private boolean hasiconpath=false;
    private boolean hasiconfile=false;
    private boolean haserrorcode=false;
    private boolean hasreloadtime=false;
    private boolean hasreloadcnt=false;

    /**
     * One buffer per element. Appending rather than replacing keeps the whole value when the
     * parser splits one text node over several characters() calls.
     */
    private StringBuffer reloadtime = new StringBuffer(); //새로고침 시간
    private StringBuffer reloadcount = new StringBuffer(); //새로고침 시 광고 요청할 수 있는 광고 최대갯수
	private StringBuffer version= new StringBuffer(); //version
	private StringBuffer rotatetime = new StringBuffer();
	private StringBuffer adsno = new StringBuffer();
	private StringBuffer imgno = new StringBuffer();
	private StringBuffer imgpath = new StringBuffer();
	
	private StringBuffer imgpathtype = new StringBuffer();
	
	private StringBuffer impsurl = new StringBuffer();
	private StringBuffer clickurl = new StringBuffer();
	private StringBuffer randingurl = new StringBuffer();
	private StringBuffer clicktype = new StringBuffer();
	private StringBuffer interstitial = new StringBuffer();
	private StringBuffer filename = new StringBuffer();
	private StringBuffer enddatetime = new StringBuffer();
    private StringBuffer adtype = new StringBuffer();
    private StringBuffer house = new StringBuffer();

    private StringBuffer texttitle = new StringBuffer();
    private StringBuffer textcontent = new StringBuffer();
    private StringBuffer textcolor = new StringBuffer();
    private StringBuffer iconpath = new StringBuffer();
    private StringBuffer iconfile = new StringBuffer();
    private StringBuffer errorcode = new StringBuffer();
    private StringBuffer tracking = new StringBuffer();
    private StringBuffer click_option= new StringBuffer();

    private StringBuffer rdimg_url= new StringBuffer(); //리로드 광고 이미지 요청 url

    /**
     * Receives every parsed value and the final callbacks; it must be non-null, since every setter
     * call and endDocument use it directly.
     */
    private AdView ADtest;

    public SampleHandler(AdView tmp){
    	
    	ADtest=tmp;
	    	
    }
    
    /**
     * Only endDocument reads this flag, so it must be set before parsing ends; when true, the
     * image and reload-image requests are skipped.
     */
    public void SetXMLFileMode(boolean isXml)
    {
    	isFileXml = isXml;
    	
    }
    
    //XML 데이타의 시작태그가 읽혀질때
    public void startElement (String uri, String localName,String qName, Attributes atts) {        
    	
        // Tags are matched on localName, so the parser must be namespace-aware for any flag to be
        // raised. The checks are separate ifs, and a tag outside this list raises nothing, so its
        // text is dropped.
        if (localName.equals("version")) {
        	hasversion=true;
        }
    	        
        if (localName.equals("rotatetime")) {
        	hasrotatetime=true;
        }
        if (localName.equals("ads_no")) {
        	hasadsno=true;
        }
        if (localName.equals("img_no")) {
        	hasimgno=true;
        }            
        if (localName.equals("img_path")) {
        	hasimgpath=true;
        }        
        
        if (localName.equals("img_path_type")) {
        	hasimgpathtype=true;
        }

        if (localName.equals("imps_url")) {
        	hasimpsurl=true;
        }
        if (localName.equals("click_url")) {
        	hasclickurl=true;
        }
        
        if (localName.equals("randing_url")) {
        	hasrandingurl=true;
        }
        
        // Here the tag name and field name differ: click_action_type fills the clicktype buffer,
        // as tracking_add_param fills tracking and reload_img_src fills rdimg_url below.
        if (localName.equals("click_action_type")) {
        	hasclicktype=true;
        }
        
        if (localName.equals("interstitial")) {
        	hasinterstitial=true;
        }
        
        
        if (localName.equals("filename")) {
        	hasfilename=true;
        }        
        
        if (localName.equals("end_datetime")) {
        	hasenddatetime=true;
        }
        //adtype, house, text_title, text_content, text_color, icon_path, icon_file, error_code
        if (localName.equals("ad_type")) {
        	hasadtype=true;
        }
        if (localName.equals("house")) {
        	hashouse=true;
        }
        if (localName.equals("text_title")) {
        	hastexttitle=true;
        }
        if (localName.equals("text_content")) {
        	hastextcontent=true;
        }
        if (localName.equals("text_color")) {
        	hastextcolor=true;
        }
        if (localName.equals("icon_path")) {
        	hasiconpath=true;
        }
        if (localName.equals("icon_file")) {
        	hasiconfile=true;
        }
        if (localName.equals("error_code")) {
        	haserrorcode=true;
        }


        if (localName.equals("tracking_add_param")) {
        	hastracking=true;
        }
        if (localName.equals("click_option")) {
        	hasclickoption=true;
        }
        if (localName.equals("reload_time")) {
        	hasreloadtime=true;
        }
        if (localName.equals("reload_cnt")) {
        	hasreloadcnt=true;
        }
        if (localName.equals("reload_img_src")) {
        	hasrdimgurl=true;
        }
    }
    

    //XML 데이타의 종료태그가 읽혀질때
    public void endElement (String uri, String localName, String qName){    
        // At most one branch runs per end tag. The flag is lowered before the setter, so later
        // text no longer reaches this buffer. Trimming drops the whitespace around text in
        // indented XML, e.g. "\n  3.1\n" is passed as "3.1".
        if (localName.equals("version")) {    
        	
        	
        	hasversion=false;
        	
        	// The buffer keeps its content after this call, so a second version element adds to
        	// the first: texts "1" then "2" are passed as "1" and then "12".
        	ADtest.AddVersion(version.toString().trim());
        	
        }else if (localName.equals("rotatetime")) {
        	hasrotatetime=false;        
        	ADtest.AddRotatetime(rotatetime.toString().trim());        	
        }else if (localName.equals("ads_no")) { 
        	hasadsno=false;
        
        	ADtest.AddAdsno(adsno.toString().trim());
        }else if (localName.equals("img_no")) { 
        	hasimgno=false;
        	ADtest.AddImgno(imgno.toString().trim());
        	
        }else if (localName.equals("img_path")) { 
        	hasimgpath=false;
        	ADtest.AddImgpath(imgpath.toString().trim());
        }else if (localName.equals("img_path_type")) { 
        	hasimgpathtype=false;
        	ADtest.AddImgPath_type(imgpathtype.toString().trim());
        }else if (localName.equals("imps_url")) { 
        	hasimpsurl=false;
        	ADtest.AddImpsurl(impsurl.toString().trim());
        }else if (localName.equals("click_url")) { 
        	hasclickurl=false;
        	ADtest.AddClickurl(clickurl.toString().trim());
        }else if (localName.equals("randing_url")) { 
        	hasrandingurl=false;
        	ADtest.AddRandingurl(randingurl.toString().trim());
        }else if (localName.equals("click_action_type")) {
        	hasclicktype=false;
        	ADtest.AddClicktype(clicktype.toString().trim());
        }else if (localName.equals("interstitial")) { 
        	hasinterstitial=false;
        	ADtest.AddInterstitial(interstitial.toString().trim());
        }else if (localName.equals("filename")) { 
        	hasfilename=false;
        	ADtest.AddFilename(filename.toString().trim());
        }else if (localName.equals("end_datetime")) { 
        	hasenddatetime=false;
        	ADtest.AddEnddatetime(enddatetime.toString().trim());
        }else if (localName.equals("ad_type")) {
            hasadtype=false;
            ADtest.AddAdType(adtype.toString().trim());
        }else if (localName.equals("house")) {
            hashouse=false;
            ADtest.AddHouse(house.toString().trim());
        }else if (localName.equals("text_title")) {
            hastexttitle=false;
            ADtest.AddTextTitle(texttitle.toString().trim());
        }else if (localName.equals("text_content")) {
            hastextcontent=false;
            ADtest.AddTextContent(textcontent.toString().trim());
        }else if (localName.equals("text_color")) {
            hastextcolor=false;
            ADtest.AddTextColor(textcolor.toString().trim());
        }else if (localName.equals("icon_path")) {
            hasiconpath=false;
            ADtest.AddIconPath(iconpath.toString().trim());
        }else if (localName.equals("icon_file")) {
            hasiconfile=false;
            ADtest.AddIconfile(iconfile.toString().trim());
        }else if (localName.equals("error_code")) {
            haserrorcode=false;
            ADtest.AddErrorCode(errorcode.toString().trim());

        }else if (localName.equals("tracking_add_param")) {
                hastracking=false;
                ADtest.AddTracking(tracking.toString().trim());
        }else if (localName.equals("click_option")) {
                hasclickoption=false;
                ADtest.AddClickOption(click_option.toString().trim());
        }else if (localName.equals("reload_time")) {
            hasreloadtime=false;
            ADtest.AddReload_Time(reloadtime.toString().trim());
        }else if (localName.equals("reload_cnt")) {
            hasreloadcnt=false;
            ADtest.AddReload_Count(reloadcount.toString().trim());
        }else if (localName.equals("reload_img_src")) {
            hasrdimgurl=false;
            ADtest.AddReload_Image(rdimg_url.toString().trim());
        }

    }        
    

    //XML 데이타중 문자열이 발견되었을때
    public void characters(char[] ch, int start, int leng) {        

    	// Text goes to the first raised flag in this chain. If one listed element sits inside
    	// another that comes earlier in the chain, the inner text lands in the outer buffer,
    	// because the outer flag is still raised. Text outside every listed element matches no
    	// branch and is discarded.
    	if(hasversion==true){
          	 // Every branch copies the leng chars from start into a fresh buffer and appends them.
          	 // The delete acts on a buffer that is already empty and changes nothing. The parser
          	 // may reuse ch after this call returns, so only the copied slice is kept.
          	 StringBuffer tmp = new StringBuffer();
          	 tmp.delete(0, tmp.length());
          	 tmp.append(ch, start, leng);      	
          	 version.append(tmp); 
        }else if(hasrotatetime==true){
           	 StringBuffer tmp = new StringBuffer();
           	 tmp.delete(0, tmp.length());
           	 tmp.append(ch, start, leng);      	
           	 rotatetime.append(tmp);
        }else if(hasadsno==true){
        	 StringBuffer tmp = new StringBuffer();
           	 tmp.delete(0, tmp.length());
        	 tmp.append(ch, start, leng);      	
        	 adsno.append(tmp);  
        }else if(hasimgno==true){
        	 StringBuffer tmp = new StringBuffer();
           	 tmp.delete(0, tmp.length());
        	 tmp.append(ch, start, leng);      	
        	 imgno.append(tmp);
        }else if(hasimgpath==true){        	
        	 StringBuffer tmp = new StringBuffer();
           	 tmp.delete(0, tmp.length());
        	 tmp.append(ch, start, leng);      	
        	 imgpath.append(tmp);   
        	 
        	
        	 
        	 
        }else if(hasimgpathtype==true){         	
        	 StringBuffer tmp = new StringBuffer();
           	 tmp.delete(0, tmp.length());
        	 tmp.append(ch, start, leng);      	
        	 imgpathtype.append(tmp);   
        	
        }else if(hasimpsurl==true){
        	 StringBuffer tmp = new StringBuffer();
           	 tmp.delete(0, tmp.length());
        	 tmp.append(ch, start, leng);      	
        	 impsurl.append(tmp); 
       }else if(hasclickurl==true){
        	 StringBuffer tmp = new StringBuffer();
           	 tmp.delete(0, tmp.length());
        	 tmp.append(ch, start, leng);      	
        	 clickurl.append(tmp);
       }else if(hasrandingurl==true){
       	 StringBuffer tmp = new StringBuffer();
      	 tmp.delete(0, tmp.length());
       	 tmp.append(ch, start, leng);      	
       	 randingurl.append(tmp); 	
       }else if(hasclicktype==true){
          	 StringBuffer tmp = new StringBuffer();
         	 tmp.delete(0, tmp.length());
          	 tmp.append(ch, start, leng);      	
          	 clicktype.append(tmp);
       }else if(hasinterstitial==true){
          	 StringBuffer tmp = new StringBuffer();
         	 tmp.delete(0, tmp.length());
          	 tmp.append(ch, start, leng);      	
          	 interstitial.append(tmp);
       }else if(hasfilename==true){
          	 StringBuffer tmp = new StringBuffer();
         	 tmp.delete(0, tmp.length());
          	 tmp.append(ch, start, leng);      	
          	 filename.append(tmp);

       }else if(hasenddatetime==true){
           	 StringBuffer tmp = new StringBuffer();
          	 tmp.delete(0, tmp.length());
           	 tmp.append(ch, start, leng);      	
           	 enddatetime.append(tmp);
       }else if(hasadtype==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            adtype.append(tmp);
       }else if(hashouse==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            house.append(tmp);
       }else if(hastexttitle==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            texttitle.append(tmp);
       }else if(hastextcontent==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            textcontent.append(tmp);
       }else if(hastextcolor==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            textcolor.append(tmp);
       }else if(hasiconpath==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            iconpath.append(tmp);
       }else if(hasiconfile==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            iconfile.append(tmp);
       }else if(haserrorcode==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            errorcode.append(tmp);
       }else if(hastracking==true) {
           StringBuffer tmp = new StringBuffer();
           tmp.delete(0, tmp.length());
           tmp.append(ch, start, leng);
           tracking.append(tmp);
       }else if(hasclickoption==true){
                StringBuffer tmp = new StringBuffer();
                tmp.delete(0, tmp.length());
                tmp.append(ch, start, leng);
                click_option.append(tmp);
       }else if(hasreloadtime==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            reloadtime.append(tmp);
       }else if(hasreloadcnt==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            reloadcount.append(tmp);
       }else if(hasrdimgurl==true){
            StringBuffer tmp = new StringBuffer();
            tmp.delete(0, tmp.length());
            tmp.append(ch, start, leng);
            rdimg_url.append(tmp);
       }

    }        

    //파일로 부터 모든 읽기작업이 끝났을때
    public void endDocument() {    
    	
    	//광고를 다받았으면 이제 이미지 다운로드
    	
    	//파일에서부터 읽은 경우에는 이미지 다운로드가 필요없음
    	if(isFileXml==false)
    	{
    		
    		// Runs only for data that was not read from a file. The image is requested only when
    		// img_path holds text that is not blank; it is passed with the trimmed filename text,
    		// which is empty if no filename element arrived.
    		if((imgpath.toString()!=null)&&(imgpath.toString().trim().length()>0))
    		{
    			ADtest.ImageFileSave(imgpath.toString().trim(),filename.toString().trim());       
    		}
    		
    		
    		// The reload image is requested independently of the main image, and only when
    		// reload_img_src held text that is not blank.
    		if((rdimg_url.toString()!=null)&&(rdimg_url.toString().trim().length()>0))
    		{
    			ADtest.Reload_ImageRequest(rdimg_url.toString().trim());
    		}

    	}
    	
    	// Runs in both modes and after any download requests, making it the last callback of each
    	// parse.
    	ADtest.EndOperator(); 	
    		
    }
    
    

    
    
}
