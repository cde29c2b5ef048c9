/*
 * Serves as a WindVane config update callback, built from a config manager, a handler, a config
 * name, a URL, a long value and an update source type.
 */
package app.config;

import android.taobao.windvane.config.WVConfigHandler;
import android.taobao.windvane.config.WVConfigManager;
import android.taobao.windvane.config.WVConfigUpdateCallback;

public class ConfigUpdateListener implements WVConfigUpdateCallback {
    public ConfigUpdateListener(WVConfigManager wvConfigManager, WVConfigHandler wvConfigHandler, String configName, String url, long l, WVConfigManager.WVConfigUpdateFromType wvConfigUpdateFromType) {
    }

}
