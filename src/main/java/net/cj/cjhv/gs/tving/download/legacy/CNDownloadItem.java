/*
 * Carries one download's metadata, progress, expiry and license fields, and moves them across
 * Android's Parcel through writeToParcel, readFromParcel and CREATOR. Parcel data is positional,
 * so the two methods must handle the same fields in the same order and with the same types. A new
 * field has to be added to both at the matching spot, or every value after it is read from the
 * wrong position. clone gives a field-by-field copy.
 */
package net.cj.cjhv.gs.tving.download.legacy;

import android.os.Parcel;
import android.os.Parcelable;

public class CNDownloadItem
	implements Parcelable, Cloneable
{

	/**
	 * Required by Parcelable for rebuilding items on the receiving side; createFromParcel goes
	 * through the Parcel constructor, and newArray returns an array of nulls of the given size.
	 */
	public static final Parcelable.Creator<CNDownloadItem> CREATOR =
		new Parcelable.Creator<CNDownloadItem>()
		{
			public CNDownloadItem createFromParcel(Parcel parcel)
			{
				return new CNDownloadItem(parcel);
			}

			public CNDownloadItem[] newArray(int size)
			{
				return new CNDownloadItem[size];
			}
		};

	private int errorCode;
	private String filePath;
	private long downloadedSize;
	private long totalSize;
	private String url;
	private String localPath;
	private String quality;
	private String cover;
	private String banner;
	private String description;
	private String thumbnailUrl;
	private String subtitle;
	private String title;
	private String channelName;
	/**
	 * In this class extra is set only by readFromParcel, yet it is still written and read in its
	 * fixed position in the parcel.
	 */
	private String extra;
	private String programName;
	private long itemId;
	private String drmKey;
	private int state;
	private String expireDate;
	/**
	 * These defaults (status 0, rating "0", type 0) hold only for items built with the no-argument
	 * constructor; readFromParcel overwrites them with the parceled values.
	 */
	private int status = 0;
	private long expireTime;
	private String rating = "0";
	private String seriesName;
	private String ownerName;
	private String licenseKey;
	private int type = 0;
	private String grade;

	public CNDownloadItem()
	{
		// Starts at -1 until setItemId or a parcel read assigns it.
		itemId = -1L;
	}

	public CNDownloadItem(Parcel paramParcel)
	{
		// The -1 is replaced right away, since the first long read from the parcel is the item id.
		itemId = -1L;
		readFromParcel(paramParcel);
	}

	/**
	 * Works because the class implements Cloneable. The fields are all primitives or immutable
	 * Strings, so the copy can be changed without affecting the original.
	 */
	@Override
	protected CNDownloadItem clone() throws CloneNotSupportedException {
		return (CNDownloadItem) super.clone();
	}

	/**
	 * 0 means the parceled data holds no special objects such as file descriptors.
	 */
	public int describeContents() {return 0;}

	public String getTitle()
	{
		return this.title;
	}

	public String getUrl()
	{
		return this.url;
	}
	
	public int getType() {
		return type;
	}

	public String getDrmKey() {
		return drmKey;
	}
	
	public String getRating() {
		return rating;
	}

	public String getFilePath()
	{
		return this.filePath;
	}

	public String getLicenseKey()
	{
		return this.licenseKey;
	}

	public String getThumbnailUrl()
	{
		return this.thumbnailUrl;
	}

	public String getExpireDate()
	{
		return this.expireDate;
	}

	/**
	 * Must mirror writeToParcel exactly. For example, totalSize is the fourth value, after itemId,
	 * title and filePath. Swapping the totalSize and downloadedSize reads would silently swap the
	 * two sizes, since both are longs, and a mismatched type would misread every later field.
	 */
	public void readFromParcel(Parcel paramParcel)
	{
		this.itemId = paramParcel.readLong();
		this.title = paramParcel.readString();
		this.filePath = paramParcel.readString();

		this.totalSize = paramParcel.readLong();

		this.downloadedSize = paramParcel.readLong();
		this.url = paramParcel.readString();
		this.localPath = paramParcel.readString();
		this.state = paramParcel.readInt();
		this.quality = paramParcel.readString();
		this.errorCode = paramParcel.readInt();
		this.thumbnailUrl = paramParcel.readString();
		this.subtitle = paramParcel.readString();
		this.channelName = paramParcel.readString();
		this.extra = paramParcel.readString();
		this.programName = paramParcel.readString();
		this.expireDate = paramParcel.readString();
		this.status = paramParcel.readInt();
		this.expireTime = paramParcel.readLong();
		this.rating = paramParcel.readString();
		this.type = paramParcel.readInt();
		this.grade = paramParcel.readString();
		this.drmKey = paramParcel.readString();
		this.ownerName = paramParcel.readString();
		this.licenseKey = paramParcel.readString();
		this.seriesName = paramParcel.readString();
		this.cover = paramParcel.readString();
		this.banner = paramParcel.readString();
		this.description = paramParcel.readString();
	}

	public void setLocalPath(String paramString)
	{
		this.localPath = paramString;
	}

	public void setTitle(String paramString)
	{
		this.title = paramString;
	}

	public void setUrl(String paramString)
	{
		this.url = paramString;
	}

	public void setOwnerName(String paramString)
	{
		this.ownerName = paramString;
	}

	public void setSubtitle(String paramString)
	{
		this.subtitle = paramString;
	}

	public void setDownloadedSize(long paramLong)
	{
		this.downloadedSize = paramLong;
	}

	public void setQuality(String paramString)
	{
		this.quality = paramString;
	}

	public void setRating(String paramString)
	{
		this.rating = paramString;
	}

	public void setFilePath(String paramString)
	{
		this.filePath = paramString;
	}

	public void setProgramName(String s1)
	{
		programName = s1;
	}

	public void setErrorCode(int i)
	{
		errorCode = i;
	}

	public void setState(int i)
	{
		state = i;
	}

	public void setItemId(long l)
	{
		itemId = l;
	}

	public void setChannelName(String s1)
	{
		channelName = s1;
	}

	public void setExpireTime(long l)
	{
		expireTime = l;
	}

	public void setStatus(int i)
	{
		status = i;
	}

	public void setDescription(String s1)
	{
		description = s1;
	}

	public void setSeriesName(String s1)
	{
		seriesName = s1;
	}

	public void setLicenseKey(String s1)
	{
		licenseKey = s1;
	}

	public void setBanner(String s1)
	{
		banner = s1;
	}

	public void setCover(String s1)
	{
		cover = s1;
	}

	public void setThumbnailUrl(String s1)
	{
		thumbnailUrl = s1;
	}

	public void setTotalSize(long l)
	{
		totalSize = l;
	}

	public void setExpireDate(String s1)
	{
		expireDate = s1;
	}

	/**
	 * The flags argument is ignored. All 28 fields are written, in the order readFromParcel
	 * expects.
	 */
	public void writeToParcel(Parcel paramParcel, int paramInt)
	{
		paramParcel.writeLong(this.itemId);
		paramParcel.writeString(this.title);
		paramParcel.writeString(this.filePath);
		paramParcel.writeLong(this.totalSize);
		paramParcel.writeLong(this.downloadedSize);
		paramParcel.writeString(this.url);
		paramParcel.writeString(this.localPath);
		paramParcel.writeInt(this.state);
		paramParcel.writeString(this.quality);
		paramParcel.writeInt(this.errorCode);
		paramParcel.writeString(this.thumbnailUrl);
		paramParcel.writeString(this.subtitle);
		paramParcel.writeString(this.channelName);
		paramParcel.writeString(this.extra);
		paramParcel.writeString(this.programName);
		paramParcel.writeString(this.expireDate);
		paramParcel.writeInt(this.status);
		paramParcel.writeLong(this.expireTime);
		paramParcel.writeString(this.rating);
		paramParcel.writeInt(this.type);
		paramParcel.writeString(this.grade);
		paramParcel.writeString(this.drmKey);
		paramParcel.writeString(this.ownerName);
		paramParcel.writeString(this.licenseKey);
		paramParcel.writeString(this.seriesName);
		paramParcel.writeString(this.cover);
		paramParcel.writeString(this.banner);
		paramParcel.writeString(this.description);
	}

	/**
	 * grade, type and drmKey have setters here, but only type and drmKey have getters; grade is
	 * otherwise reached only through the parcel.
	 */
	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setDrmKey(String key) {
		this.drmKey = key;
	}
}
