/*
 * Records one ad-related action as a slot type string plus an int action code, using the named
 * constants below. Because it extends LitePal's DataSupport, an instance can also be saved as a
 * database row, and getId exposes that row's id. toString turns the event into JSON through
 * fastjson with AdEventPropertyFilter, so the logged form carries only the slot and the action.
 * EventUtils logs that string and then posts the event on the default EventBus.
 */
package com.lorrotro.sweetchat.event.ad;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.litepal.crud.DataSupport;

/**
 * Being a DataSupport subclass, its public fields type and action are what LitePal maps to columns
 * when the object is saved.
 */
public class AdEvent extends DataSupport {
    /**
     * Only the string value, never the constant name, ends up in the type field and in the JSON.
     * An example is "video_ad" for AD_TYPE_VIDEO.
     */
    public static final String AD_TYPE_VIDEO = "video_ad";//广告位_位置
    public static final String AD_TYPE_SPLASH = "splash_splash";//广告位_位置
    public static final String AD_TYPE_TAB1_BOTTOM = "tab1_bottom_banner";//广告位_位置
    public static final String AD_TYPE_LISTPAGE_TOP = "listpage_top_banner";//广告位_位置
    public static final String AD_TYPE_LISTPAGE_BOTTOM = "listpage_bottom_banner";//广告位_位置
    public static final String AD_TYPE_DETAIL_TOP = "detail_top_banner";//广告位_位置
    public static final String AD_TYPE_DETAIL_BOTTOM = "detail_bottom_banner";//广告位_位置
    public static final String AD_TYPE_READ_TOP = "read_top_banner";//广告位_位置
    public static final String AD_TYPE_READ_BOTTOM = "read_bottom_banner";//广告位_位置
    public static final String AD_TYPE_TAB2_TOP = "tab2_top_banner";//广告位_位置
    public static final String AD_TYPE_TAB2_BOTTOM = "tab2_bottom_banner";//广告位_位置
    public static final String AD_TYPE_TAB3_TOP = "tab3_top_banner";//广告位_位置
    public static final String AD_TYPE_TAB3_BOTTOM = "tab3_bottom_banner";//广告位_位置
    public static final String AD_TYPE_TAB4_TOP = "tab4_top_banner";//广告位_位置
    public static final String AD_TYPE_TAB4_BOTTOM = "tab4_bottom_banner";//广告位_位置
    public static final String AD_TYPE_SEARCH_BANNER = "search_banner";//广告位_位置

    public static final String AD_TYPE_BOOKCITY_MODEL = "AD_TYPE_BOOKCITY_MODEL";//广告位_bookcity_model
    public static final String AD_TYPE_LISTPAGE = "listpage_native";
    public static final String AD_TYPE_CHAPTER = "chapter_native";
    public static final String AD_TYPE_CHAPTER_END_BIG= "AD_TYPE_CHAPTER_END_BIG";//广告位_结束页_大
    public static final String AD_TYPE_CHAPTER_END_SMALL= "AD_TYPE_CHAPTER_END_SMALL";//广告位_结束页_小



    /**
     * Codes stored in the action field. The value 3 has no constant in this class.
     */
    public static final int AD_ACTION_TYPE_IMP= 0;
    public static final int AD_ACTION_TYPE_CLICK= 1;
    public static final int ACTION_DELETE= 2;

    public static final int ACTION_READ_TIME = 4;
    public static final int ACTION_CLICK_SHELF_BOOK = 5;
    public static final int ACTION_CLICK_BOOKCITY = 6;
    public static final int ACTION_SHARE = 7;
    public static final int ACTION_MAIN_ACTIVITY = 8;
    public static final int AD_ACTION_VIDEO_OVER = 9;

    /**
     * With SOURCE retention the annotation exists only in source, and reflection cannot read it at
     * runtime. It declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdAction {
    }


    public String type; //广告位 _ 位置

    public int action;

    /**
     * Leaves type null and action 0, which equals AD_ACTION_TYPE_IMP. Any row read back without an
     * action therefore looks like an impression.
     */
    public AdEvent() {

    }

    public AdEvent(String type, int action) {
        this.type = type;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    /**
     * Returns LitePal's base object id, the id of the database row once the object has been saved.
     */
    public long getId() {
        return getBaseObjId();
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // fastjson serializes through AdEventPropertyFilter, which keeps only the properties named
        // type, action or source. For example, new AdEvent(AD_TYPE_VIDEO, AD_ACTION_TYPE_CLICK)
        // gives JSON with type "video_ad" and action 1, while id from getId is dropped.
        return JSON.toJSONString(this, new AdEventPropertyFilter());
    }

}
