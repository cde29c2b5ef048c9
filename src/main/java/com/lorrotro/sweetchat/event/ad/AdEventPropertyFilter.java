/*
 * Acts as a fastjson property filter. A property is written only when its name is action, type or
 * source, whatever the object or the value.
 */
package com.lorrotro.sweetchat.event.ad;

import com.alibaba.fastjson.serializer.PropertyFilter;

public class AdEventPropertyFilter implements PropertyFilter {

    private static final String KEY_TYPE = "type";  //广告位置
    private static final String KEY_SOURCE = "source"; //广告来源
    private static final String KEY_ACTION = "action"; //广告行为

    @Override
    public boolean apply(Object object, String name, Object value) {
        if (KEY_ACTION.equals(name)) {
            return true;
        }
        if (KEY_TYPE.equals(name)) {
            return true;
        }
        if (KEY_SOURCE.equals(name)) {
            return true;
        }
        return false;
    }
}
