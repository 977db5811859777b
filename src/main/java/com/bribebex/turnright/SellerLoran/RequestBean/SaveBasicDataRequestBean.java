/*
 * Wraps the list of ConfigsEntity items from GetBasicJson to send back as one request body.
 */
package com.bribebex.turnright.SellerLoran.RequestBean;

import com.bribebex.turnright.SellerLoran.jsonBean.GetBasicJson;

import java.util.ArrayList;

/**
 * 保存基本信息
 */
public class SaveBasicDataRequestBean {
    private ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configs;

    /**
     * Stores the caller's list reference without copying it. Later changes to that list show up in
     * this bean.
     */
    public SaveBasicDataRequestBean(ArrayList<GetBasicJson.DataEntity.ConfigsEntity> configs) {
        this.configs = configs;
    }
}
