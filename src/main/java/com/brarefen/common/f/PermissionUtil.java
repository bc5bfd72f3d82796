/*
 * request first checks every permission and answers true without any dialog if all are held.
 * Otherwise it either shows an explanation, whose OK goes on to the system request and whose
 * cancel answers false, or asks straight away. launch registers a one-off result handler under a
 * fresh key, starts the request, and unregisters the handler in its callback before answering.
 */
package com.brarefen.common.f;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions: calls back at once when all are granted; otherwise explains why, asks the
 * host, and calls back true only when every permission was granted.
 */
public class PermissionUtil {
    /**
     * Numbered keys keep each registration distinct in the activity's result registry.
     */
    private static final AtomicInteger requests = new AtomicInteger();

    public interface Callback {
        void onResult(boolean allGranted);
    }

    public static void request(Fragment fragment, boolean explain, boolean promptOnRefusal, String title, String message,
                               boolean cancelable, String refusedPrompt, Callback callback, String... permissions) {
        request(fragment.requireActivity(), explain, promptOnRefusal, title, message, cancelable, refusedPrompt, callback, permissions);
    }

    public static void request(FragmentActivity activity, boolean explain, boolean promptOnRefusal, String title, String message,
                               boolean cancelable, String refusedPrompt, Callback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // With no permissions given the flag stays true and the callback gets true at once.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
        } else if (explain && !TextUtils.isEmpty(message)) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, (d, w) -> launch(activity, promptOnRefusal, refusedPrompt, callback, permissions))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onResult(false))
                    .show();
        } else {
            launch(activity, promptOnRefusal, refusedPrompt, callback, permissions);
        }
    }

    private static void launch(FragmentActivity activity, boolean promptOnRefusal, String refusedPrompt, Callback callback, String... permissions) {
        // The handler must unregister its own launcher, which only exists after register returns,
        // so it reaches the launcher through a one-slot array.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher[1];
        // Registering without a lifecycle owner allows this after the activity has started, which
        // is why the handler unregisters by hand.
        ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register("p" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // An empty result counts as refused; otherwise every entry must be true, so
                    // {CAMERA=true, RECORD_AUDIO=false} gives false.
                    boolean all = !result.isEmpty() && !result.containsValue(false);
                    if (!all && promptOnRefusal && !TextUtils.isEmpty(refusedPrompt)) {
                        Toast.makeText(activity, refusedPrompt, Toast.LENGTH_LONG).show();
                    }
                    callback.onResult(all);
                });
        launcher[0] = l;
        l.launch(permissions);
    }
}
