/*
 * Parcelable record of one download: source URL, temporary, final and alternate file paths, total
 * and downloaded sizes, status and error code, display texts, DRM fields and subtitle fields. Most
 * members are plain accessors; a few derive values, such as the progress percent, the enabled and
 * result flags, and the licence expiry parsed from a string. A second set of short accessors maps
 * other names onto the same fields, so both names read and write one value. Items pass between
 * components through writeToParcel and readFromParcel, which must keep the same field order, and
 * clone gives a field-by-field copy.
 */
package net.cj.cjhv.gs.tving.download.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class CNDownloadItem implements Parcelable, Cloneable {
	/**
	 * Starts at -1 until an id is set through setDownloadId or setId.
	 */
	private long downloadId = -1L;		// 다운로드 아이디
	private String contentUrl;			// 다운로드 컨텐츠 URL
	private String filePath;			// 다운로드 파일이 저장될 임시 경로
	private long totalSize;				// 다운로드 파일 데이터의 전체 코딩 사이즈
	private long downloadedSize;		// 다운로드된 데이터의 실시간 사이즈
	private String thumbnailUrl;		// 썸네일 URL
	private String title;				// 콘텐츠 제목
	private int status;					// 다운로드 상태
	private String subtitle;			// 다운로드될 아이템의 부제목
	private int errorCode;				// 다운로드 에러 발생시 에러코드
	private String localPath;			// 다운로드 완료된 파일의 최종 저장 경로
	private String displayName;			// 다운로드 목록에서 보여지는 이름
	private String imageUrl;
	private String description;			// 상세 설명 정보
	private String extra;				// 추가 정보
	private String quality;				// 다운로드시 퀼리타 옵션
	/**
	 * Holds whatever count callers set; nothing in this class increments it.
	 */
	private int retryCount = 0;			// 재시도 회수
	private long createdTime;			// 다운로드 아이템 생성 시간(UTC)
	private String contentCode;			// 콘텐츠 코드
	private String filePathAnother;		// 다른 저장소의 파일 경로
	private String channelName;
	private int frequency;				// 회차
	private int forAdult;
	private String thumbnailPath;		// 썸네일 로컬 경로
	private String userId;
	private long queuingTime;			// 다운로드 대기열에 들어간 시간
	private String expireTimeString;	// DRM 만료 시간
	private int drmYn;					// 1: DRM 콘텐츠
	private String drmPackageKey;
	private String duration;
	/**
	 * Starts as "0", so isResultOk is true until another code is set.
	 */
	private String resultCode = "0";	// 서버 응답 결과 코드
	/**
	 * Starts at 0, so isEnabled is false until this is set to exactly 1.
	 */
	private int enabled = 0;
	private String tempPath;
	private String tag;
	
	/**
	 * Leaves every field at its declared default; the Parcel constructor below fills them from a
	 * parcel instead.
	 */
	public CNDownloadItem() {}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Getter / Setter
	// <editor-fold>
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public String getDescription() {
		return description;
	}
	
	/**
	 * Percent done from the two sizes. A total of 0 or below gives 0, so a size that is not yet
	 * known never leads to a division by zero.
	 */
	public int getProgressPercent() {
		if (totalSize <= 0)
			return 0;
		
		// The product is taken in long before dividing, then truncated: 2,500,000 of 10,000,000
		// bytes gives 25, and 999 of 1,000 gives 99. A downloaded size above the total, such as 12
		// of 10, gives 120, which the next line caps at 100.
		int percent = (int)(downloadedSize * 100 / totalSize);
		return (percent > 100) ? 100 : percent;
	}
	
	public long getCreatedTime() {
		return createdTime;
	}
	
	public int getRetryCount() {
		return retryCount;
	}
	
	public String getLocalPath() {
		return localPath;
	}
	
	public long getTotalSize() {
		return totalSize;
	}
	
	public String getQuality() {
		return quality;
	}
	
	public boolean isEnabled() {
		// Any value other than 1, including 2 or -1, counts as disabled.
		return (1 == enabled);
	}
	
	public boolean isResultOk() {
		// Calling equals on the literal means a null resultCode gives false instead of an
		// exception.
		return (("0").equals(resultCode));
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDownloadedSize(long downloadedSize) {
		this.downloadedSize = downloadedSize;
	}


	public void setTempPath(String tempPath) {
		this.tempPath = tempPath;
	}

	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	
	/**
	 * Object.clone copies each field. Every field is a primitive or an immutable String, so the
	 * copy shares nothing that can change, and editing it leaves the original intact. Implementing
	 * Cloneable keeps super.clone from throwing.
	 */
	@Override
	protected CNDownloadItem clone() throws CloneNotSupportedException {
		return (CNDownloadItem)super.clone();
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getTitle() {
		return title;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getContentUrl() {
		return contentUrl;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setDownloadId(long downloadId) {
		this.downloadId = downloadId;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public String getDisplayName() {
		return displayName;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getTempPath() {
		return tempPath;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public int getEnabled() {
		return enabled;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Wall-clock time in milliseconds since the epoch, on the same scale as the
	 * System.currentTimeMillis value used by stampQueuingTime.
	 */
	public void setCreatedTimeNow() {
		this.createdTime = Calendar.getInstance().getTime().getTime();
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getExtra() {
		return extra;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public int getStatus() {
		return status;
	}

	public long getDownloadId() {
		return downloadId;
	}
	
	// The download list's names for the fields above: id, state, download URL, content and episode name.
	public long getId() { return downloadId; }
	public void setId(long id) { downloadId = id; }
	public int getState() { return status; }
	public void setState(int state) { status = state; }
	public String getDownloadUrl() { return contentUrl; }
	public void setDownloadUrl(String url) { contentUrl = url; }
	public String getContentName() { return title; }
	public void setContentName(String name) { title = name; }
	public String getEpisodeName() { return subtitle; }
	public void setEpisodeName(String name) { subtitle = name; }
	/**
	 * Falls back to title only when displayName is null; an empty displayName is returned as it
	 * is.
	 */
	public String getName() { return displayName != null ? displayName : title; }
	public String getDisplayTitle() { return getName(); }
	/**
	 * Both progress aliases return getProgressPercent's capped value.
	 */
	public int getProgress() { return getProgressPercent(); }
	public int getProgressPercentage() { return getProgressPercent(); }
	public String getContentCode() { return contentCode; }
	public void setContentCode(String code) { contentCode = code; }
	public String getFilePathAnother() { return filePathAnother; }
	public void setFilePathAnother(String path) { filePathAnother = path; }
	public String getChannelName() { return channelName; }
	public void setChannelName(String name) { channelName = name; }
	public int getFrequency() { return frequency; }
	public void setFrequency(int frequency) { this.frequency = frequency; }
	public int getForAdult() { return forAdult; }
	public void setForAdult(int forAdult) { this.forAdult = forAdult; }
	public String getThumbnailPath() { return thumbnailPath; }
	public void setThumbnailPath(String path) { thumbnailPath = path; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public long getQueuingTime() { return queuingTime; }
	public void setQueuingTime(long time) { queuingTime = time; }
	/**
	 * Records the current time in milliseconds as the moment the item was queued.
	 */
	public void stampQueuingTime() { queuingTime = System.currentTimeMillis(); }
	public String getExpireTimeString() { return expireTimeString; }
	public void setExpireTimeString(String time) { expireTimeString = time; }
	/** The DRM licence's end (the expiry time); a download without one is owned for good. */
	public String getExpireDate() { return expireTimeString; }
	/**
	 * Null and empty both mean no expiry. A string of only spaces counts as an expiry and then
	 * fails to parse in getExpireTime.
	 */
	public boolean isPermanent() { return expireTimeString == null || expireTimeString.isEmpty(); }
	/** The licence's end as a time (the expiry string is yyyyMMddkkmmss), or null when there is none or it does not parse. */
	public java.util.Date getExpireTime() {
		if (isPermanent()) return null;
		try {
			// A new formatter is made on each call, since SimpleDateFormat is not thread-safe. kk
			// reads hours 1 to 24, the device's default time zone applies, lenient parsing makes
			// out-of-range fields roll over, and text after the fourteen digits is ignored.
			return new java.text.SimpleDateFormat("yyyyMMddkkmmss", java.util.Locale.KOREA).parse(expireTimeString);
		} catch (java.text.ParseException e) {
			return null;
		}
	}
	public int getDrmYn() { return drmYn; }
	public void setDrmYn(int drmYn) { this.drmYn = drmYn; }
	/**
	 * Only 1 marks DRM content; 0 and any other value do not.
	 */
	public boolean isDrmContent() { return drmYn == 1; }
	public String getDrmPackageKey() { return drmPackageKey; }
	public void setDrmPackageKey(String key) { drmPackageKey = key; }
	public String getDuration() { return duration; }
	public void setDuration(String duration) { this.duration = duration; }
	// The subtitle columns that the current download table adds (subtitle_file_path ... subtitle_audio_code).
	private String subtitleFilePath, subtitleDownloadUrl, subtitleCode, subtitleName, subtitleIsSelected, subtitleAudioCode;
	public String getSubtitleFilePath() { return subtitleFilePath; }
	public void setSubtitleFilePath(String path) { subtitleFilePath = path; }
	public void setSubtitleDownloadUrl(String url) { subtitleDownloadUrl = url; }
	public void setSubtitleCode(String code) { subtitleCode = code; }
	public void setSubtitleName(String name) { subtitleName = name; }
	public void setSubtitleIsSelected(String selected) { subtitleIsSelected = selected; }
	public void setSubtitleAudioCode(String code) { subtitleAudioCode = code; }

	// </editor-fold>
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Parceler
	// <editor-fold>
	public CNDownloadItem(Parcel in) {
		readFromParcel(in);
	}
	
	/**
	 * Android looks up this static field by name to recreate items from a parcel; newArray makes
	 * arrays of them at a given size.
	 */
	public static final Parcelable.Creator<CNDownloadItem> CREATOR = new Parcelable.Creator<CNDownloadItem>() {
		
		@Override
		public CNDownloadItem[] newArray(int size) {
			return new CNDownloadItem[size];
		}
		
		@Override
		public CNDownloadItem createFromParcel(Parcel in) {
			return new CNDownloadItem(in);
		}
	};

	@Override
	public int describeContents() {
		// 0 because the parcel holds no file descriptors.
		return 0;
	}
	
	/**
	 * Writes every field, the subtitle ones included, as an unnamed sequence. readFromParcel must
	 * read the same types in the same order; adding, removing or reordering a field on one side
	 * only shifts every later value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(downloadId);
		dest.writeString(contentUrl);
		dest.writeString(filePath);
		dest.writeLong(totalSize);
		dest.writeLong(downloadedSize);
		dest.writeString(thumbnailUrl);
		dest.writeString(title);
		dest.writeInt(status);
		dest.writeString(subtitle);
		dest.writeInt(errorCode);
		dest.writeString(localPath);
		dest.writeString(displayName);
		dest.writeString(imageUrl);
		dest.writeString(description);
		dest.writeString(extra);
		dest.writeString(quality);
		dest.writeInt(retryCount);
		dest.writeLong(createdTime);
		dest.writeString(resultCode);
		dest.writeInt(enabled);
		dest.writeString(tempPath);
		dest.writeString(tag);
		dest.writeString(contentCode);
		dest.writeString(filePathAnother);
		dest.writeString(channelName);
		dest.writeInt(frequency);
		dest.writeInt(forAdult);
		dest.writeString(thumbnailPath);
		dest.writeString(userId);
		dest.writeLong(queuingTime);
		dest.writeString(expireTimeString);
		dest.writeInt(drmYn);
		dest.writeString(drmPackageKey);
		dest.writeString(duration);
		dest.writeString(subtitleFilePath);
		dest.writeString(subtitleDownloadUrl);
		dest.writeString(subtitleCode);
		dest.writeString(subtitleName);
		dest.writeString(subtitleIsSelected);
		dest.writeString(subtitleAudioCode);
	}
	
	/**
	 * Overwrites every field, so calling it on an existing item replaces all its values, declared
	 * defaults included. A null String written by writeToParcel reads back as null, so a null
	 * resultCode stays null and isResultOk then returns false.
	 */
	public void readFromParcel(Parcel in) {
		downloadId = in.readLong();
		contentUrl = in.readString();
		filePath = in.readString();
		totalSize = in.readLong();
		downloadedSize = in.readLong();
		thumbnailUrl = in.readString();
		title = in.readString();
		status = in.readInt();
		subtitle = in.readString();
		errorCode = in.readInt();
		localPath = in.readString();
		displayName = in.readString();
		imageUrl = in.readString();
		description = in.readString();
		extra = in.readString();
		quality = in.readString();
		retryCount = in.readInt();
		createdTime = in.readLong();
		resultCode = in.readString();
		enabled = in.readInt();
		tempPath = in.readString();
		tag = in.readString();
		contentCode = in.readString();
		filePathAnother = in.readString();
		channelName = in.readString();
		frequency = in.readInt();
		forAdult = in.readInt();
		thumbnailPath = in.readString();
		userId = in.readString();
		queuingTime = in.readLong();
		expireTimeString = in.readString();
		drmYn = in.readInt();
		drmPackageKey = in.readString();
		duration = in.readString();
		subtitleFilePath = in.readString();
		subtitleDownloadUrl = in.readString();
		subtitleCode = in.readString();
		subtitleName = in.readString();
		subtitleIsSelected = in.readString();
		subtitleAudioCode = in.readString();
	}
	
	// </editor-fold>
}
