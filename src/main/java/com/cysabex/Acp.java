/*
 * Holds one shared PermissionManager built from the application context and hands each permission
 * request to it. getInstance lazily creates the single Acp, and later calls get that same object
 * back. AcpActivity reaches the same manager through getInstance.
 */
package com.cysabex;

import android.content.Context;

import acp.manager.PermissionManager;

/**
 * 权限申请统一封装类
 *
 */

public class Acp {
    public static Acp instance;
    public PermissionManager permissionManager;

    public Acp(Context context) {
        // The application context is kept so that the shared object holds no reference to the
        // Activity or other Context it was created from.
        permissionManager = new PermissionManager(context.getApplicationContext());
    }

    /**
     * 获得权限管理者中介对象
     *
     * @param context Context
     * @return Acp
     */
    public static Acp getInstance(Context context) {
        // This is a double-checked lock: the outer test skips locking once the instance exists,
        // and the inner test stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (Acp.class) {
                if (instance == null) {
                    instance = new Acp(context);
                }
            }
        }
        return instance;
    }

    /**
     * 申请权限
     *
     * @param options 参数对象
     * @param listener 回调接口
     */
    public void request(AcpOptions options, AcpListener listener) {
        if (options == null) {
            new NullPointerException("AcpOptions is null...");
        }
        if (listener == null) {
            new NullPointerException("AcpListener is null...");
        }

        // All of the request handling happens in the manager.
        this.permissionManager.request(options, listener);
    }

    /**
     * 实际权限检查的管理者
     *
     * @return PermissionManager
     */
    public PermissionManager getPermissionManager() {
        return permissionManager;
    }
}
