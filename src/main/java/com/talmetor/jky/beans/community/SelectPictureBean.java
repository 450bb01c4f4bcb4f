/*
 * Describes one cell of a picture grid for the BaseRecyclerViewAdapterHelper multi-type adapter,
 * which reads getItemType to tell an add cell (ITEM_TYPE_ADD) from a cell showing a picture
 * (ITEM_TYPE_SHOW).
 */
package com.talmetor.jky.beans.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectPictureBean implements MultiItemEntity {

    public static final int ITEM_TYPE_ADD = 0;
    public static final int ITEM_TYPE_SHOW = 1;
    /**
     * Defaults to the add type, so a bean from the no-argument constructor renders as the add
     * cell.
     */
    private int itemType = ITEM_TYPE_ADD;
    private String picture;
    private String albumFileIndex;

    public SelectPictureBean() {
    }

    public SelectPictureBean(int type, String picture) {
        this.picture = picture;
        this.itemType = type;
    }

    public SelectPictureBean(int type, String picture, String fileIndex) {
        this.picture = picture;
        this.itemType = type;
        this.albumFileIndex = fileIndex;
    }

    /**
     * The setters store null as given, and the getters return "" in its place.
     */
    public String getPicture() {
        return picture == null ? "":picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAlbumFileIndex() {
        return albumFileIndex == null ? "" : albumFileIndex;
    }

    public void setAlbumFileIndex(String albumFileIndex) {
        this.albumFileIndex = albumFileIndex;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
