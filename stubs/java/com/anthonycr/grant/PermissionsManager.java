// Stand-in for the Grant library (com.anthonycr.grant): runtime permissions over the platform's
// check and request. Actions wait for notifyPermissionsChange, which the Activity's
// onRequestPermissionsResult forwards.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;
    /** Each waiting action with the permissions it still waits for. */
    private final Map<PermissionsResultAction, Set<String>> pending = new LinkedHashMap<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.put(action, new HashSet<>(missing));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    public void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<Map.Entry<PermissionsResultAction, Set<String>>> it = pending.entrySet().iterator();
        List<Runnable> calls = new ArrayList<>();
        while (it.hasNext()) {
            final Map.Entry<PermissionsResultAction, Set<String>> entry = it.next();
            String denied = null;
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (entry.getValue().remove(permissions[i]) && results[i] != PackageManager.PERMISSION_GRANTED
                        && denied == null) {
                    denied = permissions[i];
                }
            }
            if (denied != null || entry.getValue().isEmpty()) {
                it.remove();
                final String deniedPermission = denied;
                calls.add(new Runnable() {
                    @Override
                    public void run() {
                        if (deniedPermission == null) {
                            entry.getKey().onGranted();
                        } else {
                            entry.getKey().onDenied(deniedPermission);
                        }
                    }
                });
            }
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
