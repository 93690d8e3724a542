/*
 * Wraps another CNBaseContentInfo of type D and answers every getter it overrides by forwarding to
 * that wrapped root. A subclass can therefore reuse an existing content object and override only
 * the getters whose answers it changes. The root is set at construction and can be swapped later
 * with setBaseRoot, which changes what all forwarded getters report at once. Inherited methods not
 * overridden here, such as setContentType, still act on the decorator's own state, so a value set
 * through them is not what getContentType returns.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;

public abstract class CNBaseContentInfoDecorator<D extends CNBaseContentInfo> extends CNBaseContentInfo {
	/**
	 * Target of all forwarding. Only getContentCode, getDetailInfoLines and
	 * getPurchaseDetailInfoLines check it for null, so every other getter throws
	 * NullPointerException while it is null.
	 */
	protected D mBaseRoot;

	/**
	 * The root must be non-null. super() leaves the decorator's own inherited state at the
	 * base-class defaults, and the constructor copies none of it from the root.
	 */
	public CNBaseContentInfoDecorator(@NonNull D baseRootInfo) {
		super();
		this.mBaseRoot = baseRootInfo;
	}

	public D getBaseRoot() {
		return mBaseRoot;
	}

	/**
	 * Accepts null without a check; after that, every forwarding getter except the three
	 * null-guarded ones fails on its next call.
	 */
	public void setBaseRoot(D mBaseRoot) {
		this.mBaseRoot = mBaseRoot;
	}

	/**
	 * Each getter from here down forwards the call, with its arguments unchanged, to the
	 * same-named method on the current root and returns that result as is.
	 */
	public int getScore() {
		return mBaseRoot.getScore();
	}

	public String getBillingPackageIDs() {
		return mBaseRoot.getBillingPackageIDs();
	}

	public String getNoResizeUrl() {
		return mBaseRoot.getNoResizeUrl();
	}

	public String getImageUrl() {
		return mBaseRoot.getImageUrl();
	}

	public String getImageUrlSource() {
		return mBaseRoot.getImageUrlSource();
	}

	public String getName() {
		return mBaseRoot.getName();
	}

	public String getExtraImageUrl() {
		return mBaseRoot.getExtraImageUrl();
	}

	public String getFormattedTitleString() {
		return mBaseRoot.getFormattedTitleString();
	}

	public String getVposterImgOrg() {
		return mBaseRoot.getVposterImgOrg();
	}

	public String getVodType() {
		return mBaseRoot.getVodType();
	}

	public String getNethruCode() {
		return mBaseRoot.getNethruCode();
	}

	public String getPriceWithUnit() {
		return mBaseRoot.getPriceWithUnit();
	}

	public String getGradeCode() {
		return mBaseRoot.getGradeCode();
	}

	public int getDuration() {
		return mBaseRoot.getDuration();
	}

	public String getOpenDateDefaultFormattedString() {
		return mBaseRoot.getOpenDateDefaultFormattedString();
	}

	public int getTotalCount() {
		return mBaseRoot.getTotalCount();
	}

	public String getLogoImageUrl() {
		return mBaseRoot.getLogoImageUrl();
	}

	public String getDefaultHThumnailWideImgUrl() {
		return mBaseRoot.getDefaultHThumnailWideImgUrl();
	}

	public String getCastType() {
		return mBaseRoot.getCastType();
	}

	public String getServiceDuration() {
		return mBaseRoot.getServiceDuration();
	}

	public String[] getSupportDevices() {
		return mBaseRoot.getSupportDevices();
	}

	public Date getBroadcastDateTime() {
		return mBaseRoot.getBroadcastDateTime();
	}

	public boolean getManageYN() {
		return mBaseRoot.getManageYN();
	}

	public int getTotalFanCount() {
		return mBaseRoot.getTotalFanCount();
	}

	public long getScheduleBroadcastStartTime() {
		return mBaseRoot.getScheduleBroadcastStartTime();
	}

	public long getScheduleBroadcastEndTime() {
		return mBaseRoot.getScheduleBroadcastEndTime();
	}

	public long getScheduleBroadcastDate() {
		return mBaseRoot.getScheduleBroadcastDate();
	}

	public String getRelatedCode() {
		return mBaseRoot.getRelatedCode();
	}

	public String getSupportedCodes() {
		return mBaseRoot.getSupportedCodes();
	}

	public String getContentType() {
		return mBaseRoot.getContentType();
	}

	public String getM_broadWeek() {
		return mBaseRoot.getM_broadWeek();
	}

	public String getSameCode() {
		return mBaseRoot.getSameCode();
	}

	public int getSaleSatus() {
		return mBaseRoot.getSaleSatus();
	}

	public Date getBroadcastDate() {
		return mBaseRoot.getBroadcastDate();
	}

	public String getDrmImageUrl() {
		return mBaseRoot.getDrmImageUrl();
	}

	public String getHPosterImgUrl() {
		return mBaseRoot.getHPosterImgUrl();
	}

	public String getHThumnailImgUrl() {
		return mBaseRoot.getHThumnailImgUrl();
	}

	public String getHThumnailWideImgUrl() {
		return mBaseRoot.getHThumnailWideImgUrl();
	}

	public String getVPosterImgUrl() {
		return mBaseRoot.getVPosterImgUrl();
	}

	/**
	 * The int, boolean and View overloads each reach the root method with the matching signature,
	 * so getDrmImageUrl(5) and getDrmImageUrl(true) call different root methods.
	 */
	public String getDrmImageUrl(int size) {
		return mBaseRoot.getDrmImageUrl(size);
	}

	public String getHPosterImgUrl(int size, boolean isBlur) {
		return mBaseRoot.getHPosterImgUrl(size, isBlur);
	}

	public String getHThumnailImgUrl(int size, boolean isBlur) {
		return mBaseRoot.getHThumnailImgUrl(size, isBlur);
	}

	public String getHThumnailWideImgUrl(int size, boolean isBlur) {
		return mBaseRoot.getHThumnailWideImgUrl(size, isBlur);
	}

	public String getImageUrl(boolean isHttps) {
		return mBaseRoot.getImageUrl(isHttps);
	}

	public String getVPosterImgUrl(int size, boolean isBlur) {
		return mBaseRoot.getVPosterImgUrl(size, isBlur);
	}

	public String getDrmImageUrl(boolean isHttps) {
		return mBaseRoot.getDrmImageUrl(isHttps);
	}

	public String getHPosterImgUrl(boolean isHttps) {
		return mBaseRoot.getHPosterImgUrl(isHttps);
	}

	public String getHThumnailImgUrl(boolean isHttps) {
		return mBaseRoot.getHThumnailImgUrl(isHttps);
	}

	public String getHThumnailWideImgUrl(boolean isHttps) {
		return mBaseRoot.getHThumnailWideImgUrl(isHttps);
	}

	public String getVPosterImgUrl(boolean isHttps) {
		return mBaseRoot.getVPosterImgUrl(isHttps);
	}

	public String getHPosterImgUrl(View view, boolean hasBloomFilter) {
		return mBaseRoot.getHPosterImgUrl(view, hasBloomFilter);
	}

	public String getHThumnailImgUrl(View view, boolean hasBloomFilter) {
		return mBaseRoot.getHThumnailImgUrl(view, hasBloomFilter);
	}

	public String getHThumnailWideImgUrl(View view) {
		return mBaseRoot.getHThumnailWideImgUrl(view);
	}

	public String getVPosterImgUrl(View view, boolean hasBloomFilter) {
		return mBaseRoot.getVPosterImgUrl(view, hasBloomFilter);
	}

	public String getHThumnailWideImgUrl(View view, boolean hasBloomFilter) {
		return mBaseRoot.getHThumnailWideImgUrl(view, hasBloomFilter);
	}

	/**
	 * Guarded so that a decorator with no root yields null instead of throwing, unlike the getters
	 * above.
	 */
	public String getContentCode() {
		if (mBaseRoot != null) {
			return mBaseRoot.getContentCode();
		}
		return null;
	}

	/**
	 * Passes the View to the root unchanged; any sizing based on the view happens there.
	 */
	public String getDrmCropImageUrl(View view) {
		return mBaseRoot.getDrmCropImageUrl(view);
	}

	public String getFormattedBroadcastDateString() {
		return mBaseRoot.getFormattedBroadcastDateString();
	}

	public String getPosterUrl() {
		return mBaseRoot.getPosterUrl();
	}

	/**
	 * With a CNContentInfo root this is null either way, since that class returns null for detail
	 * lines.
	 */
	public ArrayList<String[]> getDetailInfoLines() {
		if (mBaseRoot != null) {
			return mBaseRoot.getDetailInfoLines();
		}
		return null;
	}

	public ArrayList<String[]> getPurchaseDetailInfoLines() {
		if (mBaseRoot != null) {
			return mBaseRoot.getPurchaseDetailInfoLines();
		}
		return null;
	}

}
