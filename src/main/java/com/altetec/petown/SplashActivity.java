/*
 * Launch screen that, on API 23 and later, collects the runtime permissions not yet granted and
 * asks for them in one system dialog, then opens MainActivity and finishes itself. Below API 23 it
 * goes straight to MainActivity. The permission result callback opens MainActivity whatever the
 * user chose, so a denial never blocks startup. It also lets the window extend into display
 * cutouts and turns off forced dark mode.
 */
package com.altetec.petown;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    private static final String APP_TITLE = "HEYTAP广告联盟";
    private static final String APP_DESC  = "让天下没有难做的广告";
    private static final int FETCH_TIME_OUT = 3000;


    /**
     * Matched in onRequestPermissionsResult so that results of other requests are ignored.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * Filled by checkAndRequestPermissions with only the permissions still missing; its size
     * decides whether the dialog is shown at all.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    private boolean mCanJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // On Android 9 and later, content may extend into a display cutout along the short
            // edges of the screen.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        Log.w("穿山甲", "SplashActivity.onCreate()");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
            // On Android 10 and later, stops the system from darkening this content automatically.
            contentView.setForceDarkAllowed(false);
        }


        // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and later, where permissions are
        // granted at runtime; older versions grant them at install time.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            goMainActivity();
        }
    }


    /**
     * 检查并请求运行时必需的权限
     */
    private void checkAndRequestPermissions() {
        // The phone-state permission is only asked for below Android 10, matching the check in
        // hasNecessaryPMSGranted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // If nothing is missing the app moves on at once; otherwise it continues in
        // onRequestPermissionsResult after the user answers.
        if (mNeedRequestPMSList.size() == 0) {
            goMainActivity();
        } else {
            // The array is sized to the list so toArray fills it in place.
            String[] temp = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(temp);
            ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
        }
    }

    /**
     * 权限请求后回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Both branches open the main screen, so the granted check does not change the
            // outcome.
            if (hasNecessaryPMSGranted()) {
                goMainActivity();
            } else {
                goMainActivity();
            }
        }
    }

    /**
     * 跳转到主页
     */
    public void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash screen from the back stack.
        finish();
    }


    /**
     * 检测必需的权限是否已授权
     */
    private boolean hasNecessaryPMSGranted() {
        // From Android 10 on, phone state is never requested, so this returns true without a
        // check; below that only READ_PHONE_STATE is checked, not the location or storage
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
