/*
 * Serializable content record that supplies its own content code and type. It carries optional
 * clip, movie, channel and program sub-objects, plus mapping image and tag values. It can serve as
 * the root that CNBaseContentInfoDecorator forwards to.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

public class CNContentInfo extends CNBaseContentInfo implements Serializable {
	private static final long serialVersionUID = 7752271541652121888L;

	private String mContentCode;
	private String mContentType;
	private String mMappingImageUrl;
	private String mMappingImageType;
	/**
	 * Serializing this object also serializes these referenced objects, so any that is non-null
	 * must itself be Serializable or writeObject throws NotSerializableException.
	 */
	private CNClipInfo mClipInfo;
	private CNMovieInfo mMovieInfo;
	private CNChannelInfo mChannelInfo;
	private CNProgramInfo mProgramInfo;
	private String mMappingTagType;
	private String mMappingTagImgUrl;

	/**
	 * Overrides the base getter to return the stored code, which is what a decorator wrapping this
	 * object reports.
	 */
	@Override
	public String getContentCode() {
		return mContentCode;
	}

	public void setContentCode(String contentCode) {
		mContentCode = contentCode;
	}

	@Override
	public String getContentType() {
		return mContentType;
	}

	@Override
	public void setContentType(String contentType) {
		mContentType = contentType;
	}

	public String getMappingImageUrl() {
		return mMappingImageUrl;
	}

	public void setMappingImageUrl(String mappingImageUrl) {
		mMappingImageUrl = mappingImageUrl;
	}

	public String getMappingImageType() {
		return mMappingImageType;
	}

	public void setMappingImageType(String mappingImageType) {
		mMappingImageType = mappingImageType;
	}

	public CNClipInfo getClipInfo() {
		return mClipInfo;
	}

	public void setClipInfo(CNClipInfo clipInfo) {
		this.mClipInfo = clipInfo;
	}

	public CNMovieInfo getMovieInfo() {
		return mMovieInfo;
	}

	public void setMovieInfo(CNMovieInfo movieInfo) {
		this.mMovieInfo = movieInfo;
	}

	public CNChannelInfo getChannelInfo() {
		return mChannelInfo;
	}

	public void setChannelInfo(CNChannelInfo channelInfo) {
		this.mChannelInfo = channelInfo;
	}

	public CNProgramInfo getProgramInfo() {
		return mProgramInfo;
	}

	public void setProgramInfo(CNProgramInfo programInfo) {
		this.mProgramInfo = programInfo;
	}

	/**
	 * Both detail-line getters always return null here, so callers must handle null rather than an
	 * empty list.
	 */
	@Override
	public ArrayList<String[]> getDetailInfoLines() {
		return null;
	}

	@Override
	public ArrayList<String[]> getPurchaseDetailInfoLines() {
		return null;
	}

	/**
	 * The accessor names read TagMapping while the field reads MappingTag; both refer to
	 * mMappingTagType.
	 */
	public String getTagMappingType() {
		return mMappingTagType;
	}

	public void setTagMappingType(String type) {
		this.mMappingTagType = type;
	}

	public String getTagMappingImageUrl() {
		return mMappingTagImgUrl;
	}

	public void setTagMappingImageUrl(String url) {
		mMappingTagImgUrl = url;
	}
}
