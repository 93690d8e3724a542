/*
 * Wraps one SQLite database of download records and keeps its open handle in a field that every
 * query and write goes through. Callers first call initWithOpen, which gets a writable database
 * and lets SQLiteOpenHelper run onCreate or onUpgrade. After that, the insert and update methods
 * turn CNDownloadItem objects into ContentValues, and the lookup and list methods turn cursor rows
 * back into items; rows can be matched by download URL, content code or file path. The public
 * methods are synchronized on the helper, so calls from different threads run one at a time over
 * the shared handle, and the private helpers run under the caller's lock.
 */
package net.cj.cjhv.gs.tving.download.service.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

public class CNDownloadDBHelper extends SQLiteOpenHelper {
	
	/**
	 * Set by initWithOpen and released by close. The count, insert, update, delete and list
	 * methods skip their work while it is null or closed. The lookup and exists methods use it
	 * directly, so they need a prior successful initWithOpen.
	 */
	private SQLiteDatabase m_sqliteDB;
	
	public CNDownloadDBHelper(Context context) {
		super(context, CNDBConst.DB_FILE_NAME, null, CNDBConst.DB_VER);
	}

	/**
	 * Called by SQLiteOpenHelper when it creates a new database file, and by onUpgrade after it
	 * drops the table.
	 */
	@Override
	public synchronized void onCreate(SQLiteDatabase db) {
		CNTrace.Debug(">> onCreate()");
		
		if (db == null) {
			CNTrace.Error("The db instance is null!!");
			return;
		}
		
		db.execSQL(CNDBConst.CREATE_DOWNLOAD_TABLE);
	}
	
	/**
	 * Runs when the stored version is below DB_VER. From version 1 it appends the four columns
	 * added in version 2, in the same order as the CREATE statement, so the INDEX_ positions still
	 * hold and existing rows get null in them. Any other old version drops the table and recreates
	 * it, which loses every stored download record.
	 */
	@Override
	public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		CNTrace.Debug(">> onUpgrade()");
		
		if (oldVersion == 1) {
			db.execSQL("ALTER TABLE " + CNDBConst.TABLE_DOWNLOAD + " ADD COLUMN " + CNDBConst.COLUMN_EXPIRE_TIME + " TEXT");
			db.execSQL("ALTER TABLE " + CNDBConst.TABLE_DOWNLOAD + " ADD COLUMN " + CNDBConst.COLUMN_DRM + " INTEGER");
			db.execSQL("ALTER TABLE " + CNDBConst.TABLE_DOWNLOAD + " ADD COLUMN " + CNDBConst.COLUMN_DRM_PKG_KEY + " TEXT");
			db.execSQL("ALTER TABLE " + CNDBConst.TABLE_DOWNLOAD + " ADD COLUMN " + CNDBConst.COLUMN_DURATION + " TEXT");
		} else {
			db.execSQL("DROP TABLE IF EXISTS " + CNDBConst.TABLE_DOWNLOAD);
			onCreate(db);
		}
	}
	
	/**
	 * Returns true at once if the handle is already open. Otherwise it asks SQLiteOpenHelper for a
	 * writable database, which may first create or upgrade the file. If that throws
	 * SQLiteException, the field keeps its previous null or closed handle and the method returns
	 * false.
	 */
	public synchronized boolean initWithOpen() {
		CNTrace.Debug(">> initWithOpen()");
		boolean isSuccess;
		
		boolean isOpen = true;
		
		if (m_sqliteDB == null || m_sqliteDB.isOpen() == false) {
			try {
				m_sqliteDB = getWritableDatabase();
			} catch (SQLiteException e) {
				CNTrace.Error("++ Could not create and/or open the database");
				e.printStackTrace();
			}
			
			isOpen = m_sqliteDB != null ? m_sqliteDB.isOpen() : false;
		}
		isSuccess = isOpen;
		
		return isSuccess;
	}
	
	/**
	 * Closes only the handle this class opened; afterwards initWithOpen sees it as closed and
	 * opens a fresh one.
	 */
	@Override
	public synchronized void close() {
		CNTrace.Debug(">> close()");
		
		if (m_sqliteDB != null && m_sqliteDB.isOpen()) {
			m_sqliteDB.close();
		}
	}
	
//----------------------------------------------------------------------------------------------------------------------
//	Download Table Handler
//----------------------------------------------------------------------------------------------------------------------
	public synchronized int getNumberOfDownloadItems() {
		// Counts rows by loading the all-row query and reading the cursor size; it returns 0 when
		// the database is not open.
		int nCountOfRaw = 0;
		
		if (m_sqliteDB != null && m_sqliteDB.isOpen()) {
			Cursor cursor = m_sqliteDB.rawQuery(CNDBConst.DOWNLOAD_ITEM_COUNT_QUERY, null);
			nCountOfRaw = cursor.getCount();
			cursor.close();
		}
		
		return nCountOfRaw;
	}
	
	public synchronized void insertDownloadItem(CNDownloadItem item) {
		CNTrace.Debug(">> insertDownloadItem()");
		
    	ContentValues values = createDownloadItemContentValues(item);

		if (m_sqliteDB != null && m_sqliteDB.isOpen()) {
	    	// insert returns the new row id, or -1 on failure, so a negative result is the only
	    	// failure signal here.
	    	long lResult = m_sqliteDB.insert(CNDBConst.TABLE_DOWNLOAD, null, values);
	    	if (lResult < 0)
	    		CNTrace.Error("insert fail!!");
		}
	}
	
	public synchronized void updateDownloadItem(CNDownloadItem item) {
		CNTrace.Debug(">> updateDownloadItem()");
		
		ContentValues values = createDownloadItemContentValues(item);
		
		if (m_sqliteDB != null && m_sqliteDB.isOpen()) {
			// Rows are matched by content code, so every row with that code is overwritten with
			// the item's values, including _id when the item carries one. If no row matches,
			// nothing changes.
			String whereClause = CNDBConst.COLUMN_CONTENT_CODE + " = ?";
			String whereArgs[] = { item.getContentCode() };
			
			int nNumOfAffectedRows = m_sqliteDB.update(CNDBConst.TABLE_DOWNLOAD, values, whereClause, whereArgs); 
			if (nNumOfAffectedRows < 0)
				CNTrace.Error("++ update fail!!");
		}
	}
	
	/**
	 * Each delete variant returns the number of rows removed, which is 0 when none match or the
	 * database is not open.
	 */
	public synchronized int deleteDownloadItemByDownloadUrl(String strDownloadUrl) {
		CNTrace.Debug(">> deleteDownloadItem()");
		
		String whereClause = CNDBConst.COLUMN_DOWNLOAD_URL + " = ?";
		String whereArgs[] = { strDownloadUrl };
		return deleteDownloadItem(whereClause, whereArgs);
	}
	
	public synchronized int deleteDownloadItemByContentCode(String strContentCode) {
		CNTrace.Debug(">> deleteDownloadItemByContentCode()");
		
		String whereClause = CNDBConst.COLUMN_CONTENT_CODE + " = ?";
		String whereArgs[] = { strContentCode };
		return deleteDownloadItem(whereClause, whereArgs);
	}
	
	public synchronized int deleteDownloadItemByFilePath(String strFilePath) {
		CNTrace.Debug(">> deleteDownloadItemByContentCode()");
		
		String whereClause = CNDBConst.COLUMN_FILE_PATH + " = ?";
		String whereArgs[] = { strFilePath };
		return deleteDownloadItem(whereClause, whereArgs);
	}
	
	/**
	 * Shared by the three public delete methods, which hold the lock while it runs.
	 */
	private int deleteDownloadItem(String whereClause, String[] whereArgs) {
		CNTrace.Debug(">> deleteDownloadItem()");
		
		int nNumOfAffectedRows = 0;

		if (m_sqliteDB != null && m_sqliteDB.isOpen()) {
			nNumOfAffectedRows = m_sqliteDB.delete(CNDBConst.TABLE_DOWNLOAD, whereClause, whereArgs);
			CNTrace.Info("deleted " + nNumOfAffectedRows + " row(s) in download table.");
		}
		
		return nNumOfAffectedRows;
	}
	
	/**
	 * Returns null when the database is not open and an empty list when the table has no rows.
	 * Otherwise it returns every row as an item, ordered by queuing time with the smallest first.
	 */
	public synchronized ArrayList<CNDownloadItem> getDownloadList() {
		CNTrace.Debug(">> getDownloadList()");

		ArrayList<CNDownloadItem> list = null;

		if (m_sqliteDB == null || m_sqliteDB.isOpen() == false)
			return list;
		
		list = new ArrayList<CNDownloadItem>();

		Cursor cursor = m_sqliteDB.query(CNDBConst.TABLE_DOWNLOAD, null, null, null, null, null, CNDBConst.COLUMN_QUEUING_TIME + " ASC");
		int nCount = 0;

		if (cursor != null) {
			nCount = cursor.getCount();
			
			// moveToFirst already fails on an empty cursor; the count check is a second guard
			// before the do-while, whose body reads a row before any test.
			if (cursor.moveToFirst() == true && nCount > 0) {
				do {
					list.add(createDownloadItem(cursor));
				} while(cursor.moveToNext());
				CNTrace.Debug("++ size of datas : " + list.size());
			}
		}
		
		if (cursor != null)
			cursor.close();
		
		return list;
	}
	
	/**
	 * Like the list and exists methods, these lookups are synchronized, but getDownloadItem
	 * does no open check.
	 */
	public synchronized CNDownloadItem getDownloadItemByDownloadUrl(String strDownloadUrl) {
		CNTrace.Debug(">> getDownloadItemByDownloadUrl() - strDownloadUrl : " + strDownloadUrl);
		
		String selection = CNDBConst.COLUMN_DOWNLOAD_URL + " = ?";
		// String.valueOf turns a null argument into the text "null", so a null key is searched as
		// that literal rather than as SQL NULL.
		String selectionArgs[] = { String.valueOf(strDownloadUrl) };
		return getDownloadItem(selection, selectionArgs);
	}
	
	public synchronized CNDownloadItem getDownloadItemByContentCode(String strContentCode) {
		CNTrace.Debug(">> getDownloadItemByContentCode() - strContentCode : " + strContentCode);
		
		String selection = CNDBConst.COLUMN_CONTENT_CODE + " = ?";
		String selectionArgs[] = { String.valueOf(strContentCode) };
		return getDownloadItem(selection, selectionArgs);
	}
	
	public synchronized CNDownloadItem getDownloadItemByFilePath(String strFilePath) {
		CNTrace.Debug(">> getDownloadItemByFilePath() - strFilePath : " + strFilePath);
		
		String selection = CNDBConst.COLUMN_FILE_PATH + " = ?";
		String selectionArgs[] = { String.valueOf(strFilePath) };
		return getDownloadItem(selection, selectionArgs);
	}
	
	/**
	 * Builds an item from the first matching row only and returns null when nothing matches. No
	 * order is given, so if several rows share the key, SQLite decides which row comes first.
	 */
	private CNDownloadItem getDownloadItem(String selection, String[] selectionArgs) {
		CNTrace.Debug(">> getDownloadItem()");
		
		CNDownloadItem item = null;
		
		Cursor cursor = m_sqliteDB.query(CNDBConst.TABLE_DOWNLOAD, null, selection, selectionArgs, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			item = createDownloadItem(cursor);
		}
		
		if (cursor != null)
			cursor.close();
		
		return item;
	}
	
	/**
	 * Reads each column by fixed position, so it depends on the cursor holding all columns in
	 * CNDBConst order, as the null-projection queries here do.
	 */
	private CNDownloadItem createDownloadItem(Cursor cursor) {
		long id								= cursor.getLong(CNDBConst.INDEX_ID);
		String strContentCode				= cursor.getString(CNDBConst.INDEX_CONTENT_CODE);
		String strFilePath					= cursor.getString(CNDBConst.INDEX_FILE_PATH);
		String strFilePathAnother			= cursor.getString(CNDBConst.INDEX_FILE_PATH_ANOTHER);
		long lTotalSize						= cursor.getLong(CNDBConst.INDEX_TOTAL_SIZE);
		long lDownloadedSize				= cursor.getLong(CNDBConst.INDEX_DOWNLOADED_SIZE);
		String strChannelName				= cursor.getString(CNDBConst.INDEX_CHANNEL_NAME);
		String strProgramName				= cursor.getString(CNDBConst.INDEX_CONTENT_NAME);
		int nFreq 							= cursor.getInt(CNDBConst.INDEX_FREQUENCY);
		String strEpisodeName				= cursor.getString(CNDBConst.INDEX_EPISODE_NAME);
		int nForAdult						= cursor.getInt(CNDBConst.INDEX_FOR_ADULT);
		String strThumbPath					= cursor.getString(CNDBConst.INDEX_THUMB_PATH);
		String strDownloadUrl				= cursor.getString(CNDBConst.INDEX_DOWNLOAD_URL);
		String strImageUrl					= cursor.getString(CNDBConst.INDEX_IMAGE_URL);
		String strUserId					= cursor.getString(CNDBConst.INDEX_USER_ID);
		int nState							= cursor.getInt(CNDBConst.INDEX_STATE);
		long lQueuingTime					= cursor.getLong(CNDBConst.INDEX_QUEUING_TIME);
		String strExpTime					= cursor.getString(CNDBConst.INDEX_EXP_TIME);
		int nDrmYn							= cursor.getInt(CNDBConst.INDEX_DRM);
		String strDrmPkgKey					= cursor.getString(CNDBConst.INDEX_DRM_PKG_KEY);
		String strDuration					= cursor.getString(CNDBConst.INDEX_DURATION);
		
		// Logs at info level every time a row becomes an item, so a full list load logs one block
		// per row.
		CNTrace.Info("===================================");
		CNTrace.Info("++ id : " + id);
		CNTrace.Info("++ strContentCode : " + strContentCode);
		CNTrace.Info("++ strFilePath : " + strFilePath);
		CNTrace.Info("++ strFilePathAnother : " + strFilePathAnother);
		CNTrace.Info("++ lTotalSize : " + lTotalSize);
		CNTrace.Info("++ lDownloadedSize : " + lDownloadedSize);
		CNTrace.Info("++ strChannelName : " + strChannelName);
		CNTrace.Info("++ strProgramName : " + strProgramName);
		CNTrace.Info("++ nFreq : " + nFreq);
		CNTrace.Info("++ strEpisodeName : " + strEpisodeName);
		CNTrace.Info("++ nForAdult : " + nForAdult);
		CNTrace.Info("++ strThumbPath : " + strThumbPath);
		CNTrace.Info("++ strDownloadUrl : " + strDownloadUrl);
		CNTrace.Info("++ strImageUrl : " + strImageUrl);
		CNTrace.Info("++ strUserId : " + strUserId);
		CNTrace.Info("++ nState : " + nState);
		CNTrace.Info("++ lQueuingTime : " + lQueuingTime);
		CNTrace.Info("++ strExpTime : " + strExpTime);
		CNTrace.Info("++ nDrmYn : " + nDrmYn);
		// the DRM package key itself is not written to the log
		CNTrace.Info("++ strDrmPkgKey : " + (strDrmPkgKey != null ? "****" : null));
		CNTrace.Info("++ strDuration : " + strDuration);
		CNTrace.Info("===================================");
		
		// The database id is copied into the item, so a later update or insert of this item writes
		// that _id back.
		CNDownloadItem rtnInstance = new CNDownloadItem();
		rtnInstance.setId(id);
		rtnInstance.setContentCode(strContentCode);
		rtnInstance.setFilePath(strFilePath);
		rtnInstance.setFilePathAnother(strFilePathAnother);
		rtnInstance.setTotalSize(lTotalSize);
		rtnInstance.setDownloadedSize(lDownloadedSize);
		rtnInstance.setChannelName(strChannelName);
		rtnInstance.setContentName(strProgramName);
		rtnInstance.setFrequency(nFreq);
		rtnInstance.setEpisodeName(strEpisodeName);
		rtnInstance.setForAdult(nForAdult);
		rtnInstance.setThumbnailPath(strThumbPath);
		rtnInstance.setDownloadUrl(strDownloadUrl);
		rtnInstance.setImageUrl(strImageUrl);
		rtnInstance.setUserId(strUserId);
		rtnInstance.setState(nState);
		rtnInstance.setQueuingTime(lQueuingTime);
		rtnInstance.setExpireTimeString(strExpTime);
		rtnInstance.setDrmYn(nDrmYn);
		rtnInstance.setDrmPackageKey(strDrmPkgKey);
		rtnInstance.setDuration(strDuration);
		
		return rtnInstance;
	}
	
	/**
	 * Each exists check is true when at least one row matches; like the lookups, it needs an open
	 * handle from initWithOpen.
	 */
	public synchronized boolean isExistDownloadItemByDownloadUrl(String strDownloadUrl) {
		String strWhereClause = CNDBConst.COLUMN_DOWNLOAD_URL + " = ?";
		String whereArgs[] = { String.valueOf(strDownloadUrl) };
		
		return isExistRow(CNDBConst.TABLE_DOWNLOAD, strWhereClause, whereArgs);
	}
	
	public synchronized boolean isExistDownloadItemByContentCode(String strContentCode) {
		String strWhereClause = CNDBConst.COLUMN_CONTENT_CODE + " = ?";
		String whereArgs[] = { String.valueOf(strContentCode) };
		
		return isExistRow(CNDBConst.TABLE_DOWNLOAD, strWhereClause, whereArgs);
	}
	
	public synchronized boolean isExistDownloadItemByFilePath(String strFilePath) {
		String strWhereClause = CNDBConst.COLUMN_FILE_PATH + " = ?";
		String whereArgs[] = { String.valueOf(strFilePath) };
		
		return isExistRow(CNDBConst.TABLE_DOWNLOAD, strWhereClause, whereArgs);
	}
	
	private boolean isExistRow(String strTableName, String strWhereClause, String[] whereArgs) {
		CNTrace.Debug(">> isExistRow() : " + strTableName + " " + strWhereClause);
		
		// Fetches all matching rows just to count them; the cursor is closed before the result is
		// decided.
		Cursor cursor = m_sqliteDB.query(strTableName, null, strWhereClause, whereArgs, null, null, null);
		int nCount = cursor.getCount();
		cursor.close();
		
		CNTrace.Debug("++ isExistRow() - getCount : " + nCount);
		
		boolean isExist = false;
		if (nCount > 0) {
			CNTrace.Debug("++ it's exist row");
			isExist = true;
		} else {
			CNTrace.Debug("++ it's NOT exist row");
			isExist = false;
		}
		
		return isExist;
	}
	
	/**
	 * Returns null for a null item. Every column is set from the item, so a null getter value is
	 * written as SQL NULL. The NOT NULL columns (content code, file path, download URL and
	 * duration) reject that on insert or update.
	 */
	private ContentValues createDownloadItemContentValues(CNDownloadItem item) {
		ContentValues values = null;
		
		if (item == null) {
			return values;
		}
		
		values = new ContentValues();
		
		long id = item.getId();
		// For an update, a stored id is written back unchanged; NO_ID leaves _id out of the
		// values.
		if (id != CNDBConst.NO_ID)
			values.put(CNDBConst.COLUMN_ID, id);
		values.put(CNDBConst.COLUMN_CONTENT_CODE, item.getContentCode());
		values.put(CNDBConst.COLUMN_FILE_PATH, item.getFilePath());
		values.put(CNDBConst.COLUMN_FILE_PATH_ANOTHER, item.getFilePathAnother());
		values.put(CNDBConst.COLUMN_TOTAL_SIZE, item.getTotalSize());
		values.put(CNDBConst.COLUMN_DOWNLOADED_SIZE, item.getDownloadedSize());
		values.put(CNDBConst.COLUMN_CHANNEL_NAME, item.getChannelName());
		values.put(CNDBConst.COLUMN_CONTENT_NAME, item.getContentName());
		values.put(CNDBConst.COLUMN_FREQUENCY, item.getFrequency());
		values.put(CNDBConst.COLUMN_EPISODE_NAME, item.getEpisodeName());
		values.put(CNDBConst.COLUMN_FOR_ADULT, item.getForAdult());
		values.put(CNDBConst.COLUMN_THUMB_PATH, item.getThumbnailPath());
		values.put(CNDBConst.COLUMN_DOWNLOAD_URL, item.getDownloadUrl());
		values.put(CNDBConst.COLUMN_IMAGE_URL, item.getImageUrl());
		values.put(CNDBConst.COLUMN_USER_ID, item.getUserId());
		values.put(CNDBConst.COLUMN_STATE, item.getState());
		values.put(CNDBConst.COLUMN_QUEUING_TIME, item.getQueuingTime());
		values.put(CNDBConst.COLUMN_EXPIRE_TIME, item.getExpireTimeString());
		values.put(CNDBConst.COLUMN_DRM, item.getDrmYn());
		values.put(CNDBConst.COLUMN_DRM_PKG_KEY, item.getDrmPackageKey());
		values.put(CNDBConst.COLUMN_DURATION, item.getDuration());
		
		return values;
	}
}
