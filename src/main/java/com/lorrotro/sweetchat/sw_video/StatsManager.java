/*
 * Lookup of statistics by user id, with a flag that VideoGridContainer checks before refreshing
 * its overlays. This class never adds entries to its collections.
 */
package com.lorrotro.sweetchat.sw_video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsManager {

    public List<Integer> uids = new ArrayList<>();
    public Map<Integer, StatsData> statsByUid = new HashMap<>();
    /**
     * Starts false, so overlays are not refreshed until it is set.
     */
    public boolean enabled = false;

    public StatsData getStats(int uid) {
        // Returns a value only when the id is in both uids and statsByUid; otherwise it returns
        // null.
        return !uids.contains(uid)
                ? null
                : !statsByUid.containsKey(uid) ? null : statsByUid.get(uid);
    }

    public boolean isEnabled() {
        return enabled;
    }

}
