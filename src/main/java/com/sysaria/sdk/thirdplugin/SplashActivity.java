/*
 * Splash screen that keeps the game from starting until the phone-state and external-storage write
 * permissions are granted. onCreate checks both permissions. If both are granted, startMain
 * launches the game activity named in this activity's manifest meta-data and closes the splash.
 * Otherwise the permissions are requested, and the result handler either starts the game, asks
 * again, or finishes.
 */
package com.sysaria.sdk.thirdplugin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.higamexiaomi.GameSplashActivity;
import com.sysaria.sdk.base.SGameLog;

/**
 * 游戏的启动界面
 */
public class SplashActivity extends GameSplashActivity {


    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * Request code that matches the permission result to the request made in checkPermission.
     */
    private static final int REQUEST_PERMISSION = 924;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission(this);
    }

    @Override
    public void onSplashStop() {

    }

    private void startMain(){
        try {
            // The class to launch is read by name from the mainClass meta-data of this activity's
            // manifest entry and loaded by reflection. finish then removes the splash from the
            // back stack, so pressing back does not return to it.
            ActivityInfo actInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            String mainClassName = actInfo.metaData.getString("mainClass");
            Class<?> mainClass = Class.forName(mainClassName);
            Intent intent = new Intent(this, mainClass);
            startActivity(intent);
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void checkPermission(Activity context) {
        try{
            // Both permissions must be granted to go on. If either is missing, both are requested
            // together, and any exception during the check also falls back to requesting them.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startMain();
            } else {
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            }
        }catch (Exception e){
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SGameLog.i("onRequestPermissionsResult:"+requestCode);
        switch (requestCode) {
            case REQUEST_PERMISSION:{
                // an interrupted request delivers an empty result array
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    SGameLog.i("onRequestPermissionsResult PERMISSION_GRANTED");
                    startMain();
                } else{
                    SGameLog.i("onRequestPermissionsResult not PERMISSION_GRANTED");
                    // An empty result, or a permission whose rationale can still be shown to the
                    // user, leads back to checkPermission, which requests again.
                    if (grantResults.length == 0
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        checkPermission(this); // 拒绝不让玩
                    } else {
                        // Denied for good ("don't ask again"): a new request would be refused at once.
                        finish();
                    }
                }
            }
        }
    }

}
