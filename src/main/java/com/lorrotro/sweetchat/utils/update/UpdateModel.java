/*
 * Holds the server's update description through plain getters and setters, and derives the local
 * APK file name from the download URL and versionCode.
 */
package com.lorrotro.sweetchat.utils.update;

import android.text.TextUtils;

import com.lorrotro.sweetchat.base.BaseModel;

public class UpdateModel extends BaseModel {

    public String apk_url; //最新apk下载链接
    /**
     * Read by showUpdateDialog; only the value 1 makes the update forced.
     */
    public int forced;     //是否强制更新，1-强制
    public String md5;     //md5校验码
    public String msg;     //更新说明
    public String packages;
    public int reward;
    public String size;        //包大小
    public String version;     //版本号
    /**
     * Compared with the installed version code; only a strictly larger value counts as an update.
     */
    public int versionCode;      //版本号，用于比较

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Takes the URL's last segment after "/", drops everything from its last "." and appends "_"
     * plus versionCode, e.g. ".../app-release.apk" with 42 gives "app-release_42".
     */
    public String getUploadApkName() {
        try {
            // An empty URL or one without "/" falls through to the fixed fallback name, as does
            // any exception.
            if (!TextUtils.isEmpty(apk_url) && apk_url.contains("/")) {
                String apkPath = apk_url.substring(apk_url.lastIndexOf("/") + 1);
                // A last segment without "." is kept whole.
                if (apkPath.contains(".")) {
                    apkPath = apkPath.substring(0, apkPath.lastIndexOf("."));
                }
                return apkPath + "_" + versionCode;
            }
        } catch (Exception ignore) {
        }
        return "zhuanle";
    }
}
