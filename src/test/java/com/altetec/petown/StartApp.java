/*
 * Loops over the started intents: each intent's component is built into a live activity, reaching
 * MainActivity ends the walk, and any permission prompt is answered by granting everything. The
 * printed lines list the screens in order.
 */
package com.altetec.petown;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;

/**
 * Starts the app as Android does, from the manifest's launcher entry, grants what it asks for and
 * follows each screen that it opens until MainActivity shows. Run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop also ends when a screen starts nothing and the next intent is null, and the
        // test then passes without reaching MainActivity.
        while (intent != null) {
            Class<? extends Activity> screenClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
            System.out.println("Screen: " + screenClass.getSimpleName());
            if (screen instanceof MainActivity) {
                return;
            }
            PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            if (request != null) {
                System.out.println("Permissions asked and granted: " + Arrays.toString(request.requestedPermissions));
                // Granting on the shadow application first keeps later checkSelfPermission calls
                // consistent with the reported results.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // A new int array holds zeros, and zero is PackageManager.PERMISSION_GRANTED, so
                // every permission is reported as granted.
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }
}
