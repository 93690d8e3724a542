/*
 * Walks a directory tree recursively and collects files whose extension matches any of the given
 * names, ignoring case. getFileSearch starts a fresh path list and fills it with absolute paths.
 * getFileInfoList adds one CNFileContentData per match to a list that is kept across calls, sorted
 * as the walk proceeds, and emptied only by clearFileInfoList.
 */
package net.cj.cjhv.gs.tving.download;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.cj.cjhv.gs.tving.common.data.CNFileContentData;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNFileManager {

	private static final int			TYPE_SCAN_NAME	= 0;
	private static final int			TYPE_SCAN_INFO	= 1;
	// 동영상 확장자
	public static final String[]		MEDIA_FILE_NAME = { "3GP", "3GPP", "AVI", "DIVX", "MP4", "MPEG", "MPG", "OGM", "MKV", "WMV", "ISMV" };
	
	private ArrayList<String> 			mArrayListPath 	= null;
	private ArrayList<CNFileContentData> mFileInfoList 	= null;
	
	/**
	 * 
	 * @param type 0: 파일 이름 1: 파일 리스트 정보 
	 * @param pPath
	 * @param pSearchName
	 */
	private void fileScan( int type, String pPath, String... pSearchName ) {

		File file = new File(pPath);
		// listFiles returns null for a missing path or a plain file, so such a starting path
		// yields no results.
		File[] fileList = file.listFiles();

		if (fileList != null && fileList.length > 0) {
			final int max = fileList.length;

			//항목마다 검색한다.
			for (int i = 0; i < max; ++i) {

				String path = new String(fileList[i].getAbsolutePath());
				//디렉토리인 경우
				if (fileList[i].isDirectory()) {
					fileScan(type, path, pSearchName);
				}
				//디렉토리가 아닌 경우
				else {
					if (type == TYPE_SCAN_NAME) {
						try {
							//확장자찾기용 "."을 찾는다.
							StringBuilder name;
							for( String item : pSearchName ) {
								// The extension is the text after the last dot: "/m/Clip.mp4"
								// matches "MP4", and with no dot lastIndexOf is -1, so the whole
								// path is compared. A path is added once per matching search name,
								// so passing both "mp4" and "MP4" lists it twice.
								int idx = path.lastIndexOf(".");
								name = new StringBuilder(path.substring(idx+1));
								//확장자를 가져온다.
								if( name.toString().equalsIgnoreCase(item) ) {
									mArrayListPath.add(path);
								}
							}
						}
						catch( NullPointerException e ) {
							CNTrace.Debug(" fileScan ", e);
						}
					}
					else if (type == TYPE_SCAN_INFO) {
						StringBuilder name;
						for( String item : pSearchName ) {
							int idx = path.lastIndexOf(".");
							name = new StringBuilder(path.substring(idx+1));
							
							if( name.toString().equalsIgnoreCase(item) ) {
								mFileInfoList.add(getFileInfo(path));
							}
						}
						if( mFileInfoList != null ) {
							// The list is re-sorted after each file in the walk using
							// CNFileContentData's natural ordering, so it is in order when the
							// scan returns.
							Collections.sort(mFileInfoList);
						}
					}
				}
			}

		}
	}

	public ArrayList<String> getFileSearch(String pPath, String... pSearchName) {
		CNTrace.Debug(" getFileScan pPath = " + pPath);
		mArrayListPath = new ArrayList<String>();
		fileScan(TYPE_SCAN_NAME, pPath, pSearchName);
		CNTrace.Debug(" getFileScan mArrayListPath.size() = " + mArrayListPath.size());
		return mArrayListPath;
	}
	
	public void clearFileInfoList() {
		if( mFileInfoList!= null ) {
			mFileInfoList.clear();
		}
	}
	
	public ArrayList<CNFileContentData> getFileInfoList(String pPath, String... pSearchName ) {
		if( mFileInfoList == null ) {
			mFileInfoList = new ArrayList<CNFileContentData>();
		}
		fileScan( TYPE_SCAN_INFO, pPath, pSearchName);
		return mFileInfoList;
		
	}
	
	public CNFileContentData getFileInfo( String pPath ) {
		
		CNTrace.Debug(" getFileInfo String pPath = " + pPath);
		
		CNFileContentData fileContentData = null;

		// A null or empty path, or any exception while building the data, yields null.
		if( pPath != null && pPath.length() > 0 ) {
			try {
				File f = new File(pPath);
				fileContentData = new CNFileContentData(f);
			}
			catch(Exception e) {
				CNTrace.Debug(" getFileScan catch Exception", e);
			}
		}
		return fileContentData;
	}
}
