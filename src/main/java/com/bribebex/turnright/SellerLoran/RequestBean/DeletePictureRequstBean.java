/*
 * Wraps a single int id set at construction, with no accessors.
 */
package com.bribebex.turnright.SellerLoran.RequestBean;

/**
 * 删除图片
 */
public class DeletePictureRequstBean {
    private int id;

    public DeletePictureRequstBean(int id) {
        this.id = id;
    }
}
