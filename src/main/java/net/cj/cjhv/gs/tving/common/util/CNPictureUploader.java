/*
 * Uploads a local image as a multipart/form-data POST to CNAPI.getImageUpload(). SetUploadPicture
 * turns a file Uri into a path and calls uploadPicture. uploadPicture opens the connection, adds a
 * token cookie when logged in, and writes one file part through writeFileField. It then writes the
 * closing boundary, reads the start of the response and maps the outcome to a ReturnCode. The
 * dataStream field is shared between uploadPicture and the write helpers, so it must be opened
 * before either helper runs.
 */
package net.cj.cjhv.gs.tving.common.util;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

public class CNPictureUploader {
	/**
	 * Each part starts with "--*****" plus CRLF, and the body ends with "--*****--" plus CRLF. The
	 * boundary must match the one in the Content-Type header.
	 */
	static String twoHyphens = "--";
	static String CRLF = "\r\n";
	static String boundary = "*****";
	private String pictureFileName = null;
	/**
	 * Opened in uploadPicture before writeFileField uses it, and set back to null after closing.
	 */
	private DataOutputStream dataStream = null;
	/**
	 * The values are chosen by uploadPicture from the response text and the exception type, not
	 * from the actual HTTP status.
	 */
	public static enum ReturnCode {noPicture, unknown, http201, http400, http401, http403, http404, http500};
	
	public CNPictureUploader() {}
	
	public ReturnCode uploadPicture(String picName) {
		pictureFileName = picName;
		File uploadFile = null;
		
		// Stays noPicture when the file does not exist.
		ReturnCode        ok = ReturnCode.noPicture;
		String          link = CNAPI.getImageUpload();
		
		uploadFile = new File(pictureFileName);

		if (uploadFile.exists()) { // upload file
			
			FileInputStream fileInputStream = null;
			try {
				fileInputStream = new FileInputStream(uploadFile);
		    URL connectURL = new URL(link);
		    HttpURLConnection conn = (HttpURLConnection)connectURL.openConnection();
				conn.setDoInput(true);
				conn.setDoOutput(true);
				conn.setUseCaches(false);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Connection", "Keep-Alive");
				conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);

		        
		        // The token is sent as a URL-encoded _tving_token cookie, and only for a logged-in
		        // user.
		        if (CNLoginProcessor.isLogin()) {
			        String strToken = CNUtilPreference.get("TVING_TOKEN");
			        
			        CNTrace.Debug("++ token : <hidden>");
			        
			        String encodedToken = URLEncoder.encode(strToken, "UTF-8");
			        CNTrace.Debug("++ encodedToken : <hidden>");
			        
			        String strCookie = "_tving_token="+encodedToken+";";
			        
			        CNTrace.Info("++ strCookie : <hidden>");
			        
			        conn.setRequestProperty("Cookie", strCookie);
			      }

		      conn.connect();
				

				dataStream = new DataOutputStream(conn.getOutputStream());
				
				// Order matters: file part, then the closing boundary, then flush and close, and
				// only then reading the response. The filename sent is the full local path.
				writeFileField("profileImage", pictureFileName, "image/jpg", fileInputStream);
				dataStream.writeBytes(twoHyphens + boundary + twoHyphens + CRLF);
				fileInputStream.close();
				dataStream.flush();
				dataStream.close();
				dataStream = null;
				String responseString = getResponse(conn);
				
				int retCode = conn.getResponseCode();
				
				CNTrace.Debug("TEST", ">>> dev image : "+retCode+" / "+responseString);
				
				// Any "OK" within the first 1024 response bytes gives http201. Anything else gives
				// http401. retCode is only logged.
				if (responseString.contains("OK")) {
					ok = ReturnCode.http201;
				}
				else {
					ok = ReturnCode.http401;
				}
			} catch (MalformedURLException mue) {
				System.out.println("CNPictureUploader.uploadPicture: Malformed URL: "+mue.getMessage());
				ok = ReturnCode.http400;
			} catch (IOException ioe) {
				System.out.println("CNPictureUploader.uploadPicture: IOE: "+ioe.getMessage());
				ok = ReturnCode.http500;
			} catch (Exception e) {
				System.out.println("CNPictureUploader.uploadPicture: unknown: "+e.getMessage());
				ok = ReturnCode.unknown;
			} finally {
				// Closes the input again on every path. A second close of a FileInputStream has no
				// effect.
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					} catch (IOException e) {}
				}
			}
		} 
		
		return ok;
	}
 
  /**
   * Returns the first chunk read by a single read of up to 1024 bytes, so a longer body is cut
   * short. Returns an empty string on no data or any exception.
   */
  private String getResponse(HttpURLConnection conn) {
  	String retVal = "";
  	DataInputStream dis = null;
  	
  	try {
	  	dis = new DataInputStream(conn.getInputStream());
	    byte[] data = new byte[1024];
	    
	    int len = dis.read(data, 0, 1024);
	    dis.close();
	    conn.getResponseCode();
	    if (len > 0) {
		    retVal = new String(data, 0, len);
	    }
  	}
    catch (Exception biffed) {
    	System.out.println("CNPictureUploader: biffed it getting HTTPResponse");
    }
    finally {
    	if (dis != null) {
    		try {
    			dis.close();
    		} catch (Exception e) {}
    	}
    }
	  return retVal;
  }
  
  private String getResponseOrig(HttpURLConnection conn) {
    InputStream is = null;
    StringBuffer sb = null;
    
    try {
			is = conn.getInputStream();
			
			sb = new StringBuffer();
			int ch;
			
			while ( (ch = is.read() ) != -1 )
				sb.append((char)ch);
		} catch(Exception biffed) {
			System.out.println("CNPictureUploader: biffed it getting HTTPResponse");
			return "";
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e){}
			}
    }
    
		return sb.toString();
  }
	 
	private void writeFormField(String fieldName, String fieldValue) {
		try {
				dataStream.writeBytes(twoHyphens + boundary + CRLF);
				dataStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"" + CRLF);
				dataStream.writeBytes(CRLF);
				dataStream.writeBytes(fieldValue);
				dataStream.writeBytes(CRLF);
			} catch (Exception e) {
				System.out.println("CNPictureUploader.writeFormField: got: " + e.getMessage());
			}
		}
	
		private void writeFileField(String fieldName, String fieldValue, String type, FileInputStream fis) {
		try {
				dataStream.writeBytes(twoHyphens + boundary + CRLF);
				
				//파라미터 명을 profileImage로 전달해야 함.
				dataStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\";filename=\""+ fieldValue + "\"" + CRLF);
				dataStream.writeBytes("Content-Type: " + type + CRLF);
				dataStream.writeBytes(CRLF);
							
				// Copies the file in chunks of at most 1024 bytes, sized by available(). For a
				// 2500-byte file the writes are 1024, 1024 and 452. When available() reaches 0,
				// read returns 0 and the loop stops, so an empty file writes no bytes.
				int bytesAvailable = fis.available();
				int maxBufferSize = 1024;
				int bufferSize = Math.min(bytesAvailable, maxBufferSize);
				byte[] buffer = new byte[bufferSize];
				
				int bytesRead = fis.read(buffer, 0, bufferSize);
				while (bytesRead > 0) {
					dataStream.write(buffer, 0, bytesRead);
					bufferSize = Math.min(fis.available(), maxBufferSize);
					bytesRead = fis.read(buffer, 0, bufferSize);
				} 
				dataStream.writeBytes(CRLF);
			} catch (Exception e) {
				System.out.println("CNPictureUploader.writeFormField: got: " + e.getMessage());
				// Rethrown so that uploadPicture stops and reports unknown instead of sending a
				// partial body as a success.
				throw new RuntimeException(e);
			}
		}

		//이미지 업로드 (API호출)
		public static ReturnCode SetUploadPicture(Uri cropedImageUri) {
			ReturnCode ok = null;
			
			// check if image picked/cropped
			if (cropedImageUri != null) {
				CNPictureUploader u = new CNPictureUploader();
				String picName = cropedImageUri.toString().replace("file:/", "");
				ok = u.uploadPicture(picName);
				System.out.printf("done");
			}
			
			return ok;
		}
}
