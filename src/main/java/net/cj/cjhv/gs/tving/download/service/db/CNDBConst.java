/*
 * Holds the names, schema and column positions for the one SQLite table that stores download
 * records, and the helper in the same package uses them. The CREATE statement builds the version-2
 * table. The INDEX_ values are the zero-based positions of those same columns in that statement,
 * and the helper reads cursors from all-column queries by them. Changing the column list therefore
 * means changing DB_VER, the upgrade path and the index list together.
 */
package net.cj.cjhv.gs.tving.download.service.db;

class CNDBConst {

	static final String EMPTY_STRING						= "";

	static final String DB_FILE_NAME						= "CygnusDownloadDB.db";
	/**
	 * Passed to SQLiteOpenHelper. A stored database with a lower version triggers onUpgrade, which
	 * migrates in place only from version 1.
	 */
	static final int	DB_VER								= 2;
	static final String TABLE_DOWNLOAD						= "table_download";
	/**
	 * Fetches every row; the helper counts rows with Cursor.getCount on this query rather than
	 * with a COUNT query.
	 */
	static final String DOWNLOAD_ITEM_COUNT_QUERY			= "SELECT  * FROM table_download";

    static final String COLUMN_ID							= "_id";
    static final String COLUMN_CONTENT_CODE					= "content_code";
    static final String COLUMN_FILE_PATH					= "file_path";
    static final String COLUMN_FILE_PATH_ANOTHER			= "file_path_another";
    static final String COLUMN_TOTAL_SIZE					= "total_size";
    static final String COLUMN_DOWNLOADED_SIZE              = "downloaded_size";
    static final String COLUMN_CHANNEL_NAME                 = "channel_name";
    static final String COLUMN_CONTENT_NAME                 = "content_name";
    static final String COLUMN_FREQUENCY                    = "freq";
    static final String COLUMN_EPISODE_NAME                 = "episode_name";
    static final String COLUMN_FOR_ADULT					= "for_adult";
    static final String COLUMN_THUMB_PATH					= "thumb_path";
    static final String COLUMN_DOWNLOAD_URL					= "download_url";
    static final String COLUMN_IMAGE_URL					= "image_url";
    static final String COLUMN_USER_ID						= "user_id";
    static final String COLUMN_STATE						= "state";
    static final String COLUMN_QUEUING_TIME					= "queuing_time";
    static final String COLUMN_EXPIRE_TIME					= "exp_time";
    static final String COLUMN_DRM							= "drm";
    static final String COLUMN_DRM_PKG_KEY					= "drm_pkg_key";
    static final String COLUMN_DURATION						= "duration";

    /**
     * Column order here fixes the cursor indexes below, because queries with a null projection
     * return columns in table order. The last four columns are the ones the version-1 upgrade
     * appends, so an upgraded table keeps the same order.
     */
    static final String CREATE_DOWNLOAD_TABLE = "CREATE TABLE " + TABLE_DOWNLOAD + " ( "
											    + COLUMN_ID						+ " INTEGER PRIMARY KEY, "
											    + COLUMN_CONTENT_CODE			+ " TEXT "		+ "NOT NULL, "
											    + COLUMN_FILE_PATH				+ " TEXT "		+ "NOT NULL, "
											    + COLUMN_FILE_PATH_ANOTHER		+ " TEXT, "
											    + COLUMN_TOTAL_SIZE				+ " LONG, "
											    + COLUMN_DOWNLOADED_SIZE 		+ " LONG, "
											    + COLUMN_CHANNEL_NAME			+ " TEXT, "
											    + COLUMN_CONTENT_NAME			+ " TEXT, "
											    + COLUMN_FREQUENCY				+ " INTEGER, "
											    + COLUMN_EPISODE_NAME			+ " TEXT, "
											    + COLUMN_FOR_ADULT				+ " INTEGER, "
											    + COLUMN_THUMB_PATH				+ " TEXT, "
											    + COLUMN_DOWNLOAD_URL			+ " TEXT "		+ "NOT NULL, "
											    + COLUMN_IMAGE_URL				+ " TEXT, "
											    + COLUMN_USER_ID				+ " TEXT, "
											    + COLUMN_STATE					+ " INTEGER "	+ "NOT NULL, "
											    + COLUMN_QUEUING_TIME			+ " LONG "		+ "NOT NULL, "
											    + COLUMN_EXPIRE_TIME			+ " TEXT, "
											    + COLUMN_DRM					+ " INTEGER, "
											    + COLUMN_DRM_PKG_KEY			+ " TEXT, "
											    + COLUMN_DURATION				+ " TEXT "		+ "NOT NULL"
											    + " ); ";

    /**
     * Sentinel item id meaning the item is not yet stored. When an item carries it, its _id is
     * left out of the values, so SQLite assigns the INTEGER PRIMARY KEY on insert.
     */
    static final int	NO_ID  											= -1;
    /**
     * Zero-based: for example INDEX_STATE = 15 is the sixteenth column in the CREATE list, which
     * is state.
     */
    static final int	INDEX_ID  										= 0;
    static final int	INDEX_CONTENT_CODE								= 1;
    static final int	INDEX_FILE_PATH									= 2;
    static final int	INDEX_FILE_PATH_ANOTHER 						= 3;
    static final int	INDEX_TOTAL_SIZE								= 4;
    static final int	INDEX_DOWNLOADED_SIZE							= 5;
    static final int	INDEX_CHANNEL_NAME			 					= 6;
    static final int	INDEX_CONTENT_NAME			 					= 7;
    static final int	INDEX_FREQUENCY 	  							= 8;
    static final int	INDEX_EPISODE_NAME	 							= 9;
    static final int	INDEX_FOR_ADULT		 							= 10;
    static final int	INDEX_THUMB_PATH		 						= 11;
    static final int	INDEX_DOWNLOAD_URL	 							= 12;
    static final int	INDEX_IMAGE_URL		 							= 13;
    static final int	INDEX_USER_ID		 							= 14;
    static final int	INDEX_STATE			 							= 15;
    static final int	INDEX_QUEUING_TIME 								= 16;
    static final int	INDEX_EXP_TIME		 							= 17;
    static final int	INDEX_DRM		 								= 18;
    static final int	INDEX_DRM_PKG_KEY		 						= 19;
    static final int	INDEX_DURATION			 						= 20;

}
