// Stand-in for the host game: loads the LH adapter by name, hands it its listeners and lifecycle, logs what comes back.
package com.host.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IAdapterProxy;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.connector.IUserListener;
import com.velnevel.game.api.proxy.AdapterProxy;

public class MainActivity extends Activity {
    private static final String TAG = "HostGame";
    private IAdapterProxy adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            adapter = (IAdapterProxy) Class.forName(AdapterProxy.createProxy()).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        adapter.getUserManagerProxy().setUserListener(this, new IUserListener() {
            @Override
            public void onLogin(int code, LHUser user) {
                Log.i(TAG, "login " + code + " uid=" + user.getUid() + " sid=" + user.getSid() + " msg=" + user.getLoginMsg());
            }

            @Override
            public void onLogout(int code, String msg) {
                Log.i(TAG, "logout " + code + " " + msg);
            }
        });
        adapter.getActivityProxy().onCreate(this, new IInitCallback() {
            @Override
            public void onFinished(LHResult result) {
                Log.i(TAG, "init " + result.getCode() + " " + result.getData());
                if (result.getCode() == 0) {
                    adapter.getUserManagerProxy().login(MainActivity.this, null);
                }
            }
        }, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        adapter.getActivityProxy().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.getActivityProxy().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.getActivityProxy().onResume(this);
    }

    @Override
    protected void onPause() {
        adapter.getActivityProxy().onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        adapter.getActivityProxy().onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        adapter.getActivityProxy().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        adapter.getActivityProxy().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.getActivityProxy().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        adapter.getActivityProxy().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        adapter.getExitProxy().onExit(this, new IExitCallback() {
            @Override
            public void onExit(boolean exit) {
                Log.i(TAG, "exit " + exit);
                if (exit) {
                    finish();
                }
            }
        });
    }
}
