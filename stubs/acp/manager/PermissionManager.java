// Stand-in for the permission manager of the "Acp" permission helper (library not served).
// request checks the runtime permissions the options list; when all are held the listener is
// told at once, otherwise the helper's AcpActivity is opened, asks the user for the missing
// ones (start) and reports the answer (onRequestPermissionsResult) before closing.
package acp.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cysabex.AcpActivity;
import com.cysabex.AcpListener;
import com.cysabex.AcpOptions;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private static final int REQUEST_CODE_PERMISSION = 0x38;

    private final Context context;
    private AcpOptions options;
    private AcpListener listener;
    private Activity activity;

    public PermissionManager(Context context) {
        this.context = context;
    }

    public synchronized void request(AcpOptions options, AcpListener listener) {
        this.options = options;
        this.listener = listener;
        if (missing().isEmpty()) {
            done(new ArrayList<String>());
            return;
        }
        Intent intent = new Intent(context, AcpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Called by AcpActivity once it is up: asks for the permissions still missing. */
    public synchronized void start(Activity activity) {
        this.activity = activity;
        List<String> missing = missing();
        if (missing.isEmpty()) {
            done(missing);
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    public synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        done(denied);
    }

    /** AcpActivity opens no screen for a result, so there is nothing to take from one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        String[] wanted = options == null ? null : options.getPermissions();
        if (wanted != null) {
            for (String permission : wanted) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }

    /** Closes AcpActivity and tells the listener; each request is answered once. */
    private void done(List<String> denied) {
        if (activity != null) {
            activity.finish();
            activity = null;
        }
        AcpListener told = listener;
        listener = null;
        options = null;
        if (told == null) {
            return;
        }
        if (denied.isEmpty()) {
            told.onGranted();
        } else {
            told.onDenied(denied);
        }
    }
}
