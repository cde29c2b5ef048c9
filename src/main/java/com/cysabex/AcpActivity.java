/*
 * Hosts the permission flow for the shared PermissionManager. Each start of the flow is passed to
 * the manager's start method with this Activity. The system's permission results and activity
 * results are sent back to the same manager, so that one object runs the whole exchange.
 */
package com.cysabex;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 用于申请权限中介的Activity
 *
 */

public class AcpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With this flag the window takes no touch input, and touches go to whatever lies beneath
        // it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (savedInstanceState == null) { //首次创建（非恢复）时开始申请
            Acp.getInstance(this).getPermissionManager().start(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An instance that is already running and gets a new intent starts the manager again,
        // because onCreate is not called a second time.
        Acp.getInstance(this).getPermissionManager().start(this);
    }

    /**
     * 权限允许回调
     *
     * @param requestCode  请求码
     * @param permissions  多个权限名称数组
     * @param grantResults 权限申请结果数组 因为允许一次申请多个权限，所以是数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission result is passed on as is, with the request code, names and grant
        // results, to the manager that made the request.
        Acp.getInstance(this).getPermissionManager().onRequestPermissionsResult(requestCode,
                permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from activities the manager launched come back here and are handed over
        // unchanged.
        Acp.getInstance(this).getPermissionManager().onActivityResult(requestCode, resultCode,
                data);
    }
}
