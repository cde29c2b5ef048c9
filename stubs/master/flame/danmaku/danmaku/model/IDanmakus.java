// Stand-in for DanmakuFlameMaster: a collection of danmaku items.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    List<BaseDanmaku> getItems();
}
