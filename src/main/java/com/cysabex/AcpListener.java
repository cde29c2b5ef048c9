package com.cysabex;

import java.util.List;

/**
 * 权限允许与否的回调接口
 *
 */
public interface AcpListener {
    /**
     * 用户允许了所有申请的权限
     */
    void onGranted();
    /**
     * 用户拒绝了申请的权限
     *
     * @param permissions List<String> 被拒绝的权限集合
     */
    void onDenied(List<String> permissions);
}
