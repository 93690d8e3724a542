/*
 * Holds the data for one element of a chatbot message (title, subtitle, image URL, buttons, badge
 * strings, cell type, a content id and type pair, and a has-more flag), each read and written
 * through a plain getter and setter. It implements ListItem, and its item type is the image view
 * type, so a list can choose a layout for each element from that one value.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.item.ListItem;

public class CNChatbotDataMessageElement implements ListItem {

  private String title;
  private String subTitle;
  private String imgUrl;

  /**
   * buttons and badge start null, and their getters return the stored list object itself, so
   * changes a caller makes to it are seen by this element.
   */
  private ArrayList<CNChatbotDataMessageElementButton> buttons;

  private String imageType;

  /**
   * Defaults to 105 until setImageViewType is called.
   */
  private int imageViewType = 105;

  private ArrayList<String> badge;
  private String cellType;
  private String grondAction_ContentId;
  private String grondAction_ContentType;
  private boolean hasMore;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public ArrayList<CNChatbotDataMessageElementButton> getButtons() {
    return buttons;
  }

  public void setButtons(ArrayList<CNChatbotDataMessageElementButton> buttons) {
    this.buttons = buttons;
  }

  /**
   * Changing the image view type also changes the list item type, since both read imageViewType.
   */
  @Override
  public int getItemType() {
    return imageViewType;
  }

  public String getImageType() {
    return imageType;
  }

  public void setImageType(String imageType) {
    this.imageType = imageType;
  }

  public int getImageViewType() {
    return imageViewType;
  }

  public void setImageViewType(int type) {
    this.imageViewType = type;
  }

  public ArrayList<String> getBadge() {
    return badge;
  }

  public void setBadge(ArrayList<String> badge) {
    this.badge = badge;
  }

  public boolean hasMore() {
    return hasMore;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public String getCellType() {
    return cellType;
  }

  public void setCellType(String cellType) {
    this.cellType = cellType;
  }

  public String getGrondAction_ContentId() {
    return grondAction_ContentId;
  }

  public void setGrondAction_ContentId(String grondAction_ContentId) {
    this.grondAction_ContentId = grondAction_ContentId;
  }

  public String getGrondAction_ContentType() {
    return grondAction_ContentType;
  }

  public void setGrondAction_ContentType(String grondAction_ContentType) {
    this.grondAction_ContentType = grondAction_ContentType;
  }


}
