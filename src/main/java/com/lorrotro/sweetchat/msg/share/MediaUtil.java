/*
 * Groups media into per-day lists keyed by TimeUtil.formatDate of each item's add time.
 */
package com.lorrotro.sweetchat.msg.share;

import com.lorrotro.sweetchat.msg.module.GLImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaUtil {

    /**
     * 按日将多媒体分组
     */
    public static Map<String, List<GLImage>> groupByDate(List<GLImage> images) {
        // 利用LinkedHashMap保证顺序
        Map<String, List<GLImage>> map = new LinkedHashMap<>();
        // Map order follows each date's first appearance in the input and items keep input order
        // within a day; a date seen again later joins its earlier list rather than starting a new
        // group.
        for (int i = 0; i < images.size(); i++) {
            GLImage image = images.get(i);
            String time = TimeUtil.formatDate(image.getAddTime());
            if (map.get(time) != null) {
                List<GLImage> list = map.get(time);
                list.add(image);
                map.put(time, list);
            } else {
                List<GLImage> list = new ArrayList<>(1);
                list.add(image);
                map.put(time, list);
            }
        }
        return map;
    }
}
