/*
 * Bundles one series: two Strings, three lists of different element types (LoveWallModel,
 * SeriesGiftModel, and GiftRecordModel from tab_mine), and an int unfold state. The accessors only
 * read or assign, and each list is null until assigned.
 */
package com.lorrotro.sweetchat.model;

import com.lorrotro.sweetchat.base.BaseModel;
import com.lorrotro.sweetchat.model.tab_mine.GiftRecordModel;

import java.util.List;

public class SeriesRankModel extends BaseModel{

    public String xi_lie;
    public String name;
    public List<LoveWallModel> rank;
    public List<SeriesGiftModel> gift_list;
    public List<GiftRecordModel> gift_xilie;

    public List<GiftRecordModel> getGift_xilie() {
        return gift_xilie;
    }

    public void setGift_xilie(List<GiftRecordModel> gift_xilie) {
        this.gift_xilie = gift_xilie;
    }

    public List<SeriesGiftModel> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<SeriesGiftModel> gift_list) {
        this.gift_list = gift_list;
    }


    public String getXi_lie() {
        return xi_lie;
    }

    public void setXi_lie(String xi_lie) {
        this.xi_lie = xi_lie;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LoveWallModel> getRank() {
        return rank;
    }

    public void setRank(List<LoveWallModel> rank) {
        this.rank = rank;
    }

    public int getUnfold() {
        return unfold;
    }

    public void setUnfold(int unfold) {
        this.unfold = unfold;
    }

    /**
     * Has no initializer, so a new instance reads 0, the first state in the scale above. Any other
     * state must be set explicitly, through setUnfold or a direct write.
     */
    public int unfold;//0-没开始购买 1-可以展开  2-展开
}
