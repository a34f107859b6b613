/*
 * Checks that SplashActivity reaches MainActivity in each case: after a denied prompt, after a
 * granted one, and without a prompt when all four permissions are already held. The shared helper
 * expects the prompt to include fine location, and expects the splash to stay open until it is
 * answered.
 */
package com.altetec.petown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private void answerPromptAndExpectMain(int answer) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertFalse(splash.isFinishing());

        // Only a grant is also recorded on the shadow application, so permission checks made after
        // the answer agree with the results array.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Every requested permission gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        // Called directly, because Robolectric shows no real dialog to answer.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash is expected to finish itself once it has started MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPromptStillOpensMain() {
        answerPromptAndExpectMain(PackageManager.PERMISSION_DENIED);
    }

    @Test
    public void grantedPromptOpensMain() {
        answerPromptAndExpectMain(PackageManager.PERMISSION_GRANTED);
    }

    @Test
    public void nothingMissingOpensMainWithoutPrompt() {
        // Holding all four permissions up front is expected to skip the request, so no
        // PermissionsRequest is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
