/*
 * Fits a shopping product into the shared content model of CNBaseContentInfo. getContentCode
 * answers with productId, so code that keys or finds contents by their code uses the product id.
 * Both info-line getters return a new empty list, so screens that draw those lines draw none for a
 * product.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.util.ArrayList;

/**
 * A product of a TV shopping programme: what it is, its prices (basic and discounted), where to buy it, its video, and the channel
 * that sells it. Its content code is the product id; it has no detail or purchase lines of its own.
 */
public class CNShoppingItem extends CNBaseContentInfo {
	/**
	 * The number Java serialization matches serialized copies against.
	 */
	private static final long serialVersionUID = 1L;

	private String productId;
	private String productTitle;
	private String productImageUrl;
	private String productBuyingLink;
	/**
	 * Prices are held as long and read 0 until set; nothing here compares the basic and discounted
	 * prices or checks their sign.
	 */
	private long priceBasic;
	private long priceDiscount;
	/**
	 * videoId and streamingUrl are kept separately; nothing here derives one from the other.
	 */
	private String videoId;
	private String streamingUrl;
	private String channelCode;
	private String channelName;
	private String channelIconImageUrl;

	@Override
	public String getContentCode() {
		// Null until setProductId is called, so the content code is null until then.
		return productId;
	}

	@Override
	public ArrayList<String[]> getDetailInfoLines() {
		// Never null and never shared, so a caller may add to the list without changing the item.
		return new ArrayList<String[]>();
	}

	@Override
	public ArrayList<String[]> getPurchaseDetailInfoLines() {
		return new ArrayList<String[]>();
	}

	/**
	 * Plain accessors with no checks; a getter returns exactly what its setter last stored.
	 */
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public String getProductTitle() { return productTitle; }
	public void setProductTitle(String productTitle) { this.productTitle = productTitle; }
	public String getProductImageUrl() { return productImageUrl; }
	public void setProductImageUrl(String productImageUrl) { this.productImageUrl = productImageUrl; }
	public String getProductBuyingLink() { return productBuyingLink; }
	public void setProductBuyingLink(String productBuyingLink) { this.productBuyingLink = productBuyingLink; }
	public long getPriceBasic() { return priceBasic; }
	public void setPriceBasic(long priceBasic) { this.priceBasic = priceBasic; }
	public long getPriceDiscount() { return priceDiscount; }
	public void setPriceDiscount(long priceDiscount) { this.priceDiscount = priceDiscount; }
	public String getVideoId() { return videoId; }
	public void setVideoId(String videoId) { this.videoId = videoId; }
	public String getStreamingUrl() { return streamingUrl; }
	public void setStreamingUrl(String streamingUrl) { this.streamingUrl = streamingUrl; }
	public String getChannelCode() { return channelCode; }
	public void setChannelCode(String channelCode) { this.channelCode = channelCode; }
	public String getChannelName() { return channelName; }
	public void setChannelName(String channelName) { this.channelName = channelName; }
	public String getChannelIconImageUrl() { return channelIconImageUrl; }
	public void setChannelIconImageUrl(String channelIconImageUrl) { this.channelIconImageUrl = channelIconImageUrl; }
}
