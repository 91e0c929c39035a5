/*
 * Adapts the HaiWan platform SDK to the host SDK's login and pay plugin interfaces. init registers
 * one notifier for each platform event (init, login, logout, account switch, pay and exit), then
 * starts the platform SDK with keys from the SDK config map. Later calls such as login, logout,
 * pay or exit store the caller's IPluginCallback in a field and ask the platform to act. The
 * matching notifier then reports back through that stored callback with 10000 on success and 10001
 * on failure or cancel. The role passed to login is kept and reused to describe the player to the
 * platform after login and on each payment, and the lifecycle methods forward Activity events to
 * the platform SDK.
 */
package com.sysaria.sdk.thirdplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.higamexiaomi.Payment;
import com.higamexiaomi.Platform;
import com.higamexiaomi.Sdk;
import com.higamexiaomi.User;
import com.higamexiaomi.entity.GameRoleInfo;
import com.higamexiaomi.entity.OrderInfo;
import com.higamexiaomi.entity.UserInfo;
import com.higamexiaomi.notifier.ExitNotifier;
import com.higamexiaomi.notifier.InitNotifier;
import com.higamexiaomi.notifier.LoginNotifier;
import com.higamexiaomi.notifier.LogoutNotifier;
import com.higamexiaomi.notifier.PayNotifier;
import com.higamexiaomi.notifier.SwitchAccountNotifier;
import com.sysaria.sdk.base.ILoginPlugin;
import com.sysaria.sdk.base.IPayPlugin;
import com.sysaria.sdk.base.SDKInvoker;
import com.sysaria.sdk.base.SGameLog;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZPayChannelInfo;
import com.sysaria.sdk.base.model.SZRoleInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HaiWanPlugin implements ILoginPlugin, IPayPlugin {

    /**
     * Each callback is stored per operation and replaced only by the next call of the same kind; a
     * notifier that fires before its operation was started finds null, and the on*Finished helpers
     * drop its result.
     */
    private IPluginCallback loginCallback;
    private IPluginCallback logoutCallback;
    private IPluginCallback payCallback;
    private IPluginCallback exitCallback;

    /**
     * Set by login and read by the login notifier and by pay to build the platform GameRoleInfo.
     */
    private SZRoleInfo szRoleInfo;
    /**
     * Kept from init for the login notifier and onActivityResult, which receive no Activity of
     * their own.
     */
    private Activity activity;

    @Override
    public void init(Activity activity,final IPluginCallback callback){
        this.activity = activity;
        // The init result goes to the callback passed here rather than to a stored field, so it is
        // reported only to this init caller.
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                SGameLog.i("init onSuccess:");
                callback.onFinished(10000,null);
            }

            @Override
            public void onFailed(String message, String description) {
                SGameLog.i("init onFailed:"+message);
                callback.onFinished(10001,message);
            }
        });

        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("uid", userInfo.getUID());
                    jsonObject.put("token", userInfo.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SGameLog.i("setLoginNotifier onFinished:"+jsonObject.toString());
                // On success the caller gets a JSON string with uid and token; after that report,
                // the role stored by login is pushed to the platform through setGameRoleInfo.
                onLoginFinished(10000,jsonObject.toString());
                GameRoleInfo gameRoleInfo = getGameRoleInfo(szRoleInfo);
                User.getInstance().setGameRoleInfo(HaiWanPlugin.this.activity, gameRoleInfo, true);
            }

            @Override
            public void onCancel() {
                onLoginFinished(10001, "onCancel");
            }

            @Override
            public void onFailed(String message, String description) {
                SGameLog.i("onFailed:");
                onLoginFinished(10001, message);
            }
        });

        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                onLogoutFinished(10000, null);
            }

            @Override
            public void onFailed(String message, String description) {
                onLogoutFinished(10001, message);
            }
        });

        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("uid", userInfo.getUID());
                    obj.put("token", userInfo.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Account switches reuse the login callback, so the host receives the new uid and
                // token as a login result.
                onLoginFinished(10000, obj.toString());
            }

            @Override
            public void onCancel() {
                onLoginFinished(10001, "onCancel");
            }

            @Override
            public void onFailed(String message, String description) {
                onLoginFinished(10001, message);
            }
        });

        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // On success the caller gets the game's own order id back, not the platform's
                // sdkOrderID.
                onPayFinished(10000, cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                // Cancel and failure both pass fixed strings rather than the platform's message.
                onPayFinished(10001, "onCancel");
            }

            @Override
            public void onFailed(String cpOrderID, String message, String description) {
                onPayFinished(10001, "onFailed");
            }
        });

        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.e("SysaRiaPlugin", "SysaRiaPlugin exit onSuccess");
                onExitFinished(10000, null);
            }

            @Override
            public void onFailed(String message, String description) {
                Log.e("SysaRiaPlugin", "SysaRiaPlugin exit onFailed");
                onExitFinished(10001, message);
            }
        });

        // The notifiers are registered before the platform SDK is initialised, so the init
        // notifier is already in place when the SDK reports its result.
        doInitSdk(activity);
    }

    private void doInitSdk(Activity activity) {
        // The product key and code come from the host's SDK config map; a missing entry passes
        // null to Sdk.init, and a value that is not a String fails the cast.
        Map<String, Object> configMap = SDKInvoker.getSdkConfigMap();
        String haiwanProductKey = (String) configMap.get("haiwanProductKey");
        String haiwanProductCode = (String) configMap.get("haiwanProductCode");
        SGameLog.d("haiwanProductKey:" + haiwanProductKey);
        SGameLog.d("haiwanProductCode:" + haiwanProductCode);
        Sdk.getInstance().init(activity, haiwanProductCode, haiwanProductKey);
    }

    @Override
    public void login(Activity activity, final IPluginCallback callback, SZRoleInfo szRoleInfo) {
        // Both fields are overwritten on every login, so a later pay uses the role from the most
        // recent login.
        this.loginCallback = callback;
        this.szRoleInfo = szRoleInfo;
        User.getInstance().login(activity);
    }

    @NonNull
    private GameRoleInfo getGameRoleInfo(SZRoleInfo szRoleInfo) {
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(szRoleInfo.getRoleServerId()+""); // 游戏服务器id
        roleInfo.setServerName(szRoleInfo.getServerName());// 游戏服务器名称
        roleInfo.setGameRoleName(szRoleInfo.getRoleName()); // 游戏角色名。
        roleInfo.setGameRoleID(szRoleInfo.getRoleId());// 游戏玩家角色ID
        roleInfo.setVipLevel(szRoleInfo.getVipLevel()); // 游戏玩家VIP等级。
        roleInfo.setGameUserLevel(szRoleInfo.getRoleLevel());// 游戏主机玩家所在等级。
        roleInfo.setPartyName("无敌联盟"); // 帮派公会等
        roleInfo.setRoleCreateTime("1473141432"); // 游戏角色创建时间； UnixTime 单位秒
        roleInfo.setPartyId("1100");// 帮派公仙盟等ID
        roleInfo.setGameRoleGender("男");// 性别
        roleInfo.setGameRolePower("38");// 游戏角色战力
        roleInfo.setPartyRoleId("11");// 角色在工会或帮派的Id
        roleInfo.setPartyRoleName("帮主");// 角色在工会或帮派的名称
        roleInfo.setProfessionId("38");// 职业ID
        roleInfo.setProfession("法师");// 角色职业名称
        roleInfo.setFriendlist("无");// 游戏好友关系列表
        return roleInfo;
    }

    @Override
    public void userLogin(Activity activity, IPluginCallback callback) {

    }

    @Override
    public void logout(Activity activity, IPluginCallback callback) {
        logoutCallback = callback;
        User.getInstance().logout(activity);
    }

    @Override
    public void switchAccount(Activity activity, IPluginCallback callback) {

    }

    @Override
    public void userCenter(Activity activity) {

    }

    @Override
    public int getServerLoginType() {
        return 0;
    }

    @Override
    public void pay(Activity activity, IPluginCallback callback, SZOrderInfo szOrderInfo) {
        // The role stored by login is converted first, so pay relies on login having been called
        // with a role.
        this.payCallback = callback;
        GameRoleInfo gameRoleInfo = getGameRoleInfo(szRoleInfo);
        try{
            OrderInfo orderInfo = new OrderInfo();

            // The game's order id is taken from the order_id field of the item JSON and sent as
            // the CP order id, which the pay notifier returns on success.
            String orderId = getPlatformOrderId(szOrderInfo.getItemJson());
            orderInfo.setCpOrderID(orderId);//订单号
            orderInfo.setGoodsName(szOrderInfo.getItemName());//商品名称
            orderInfo.setCount(1);//购买数量
            // The price is a string parsed to a double, so "6.00" becomes 6.0; a price that is not
            // numeric throws, lands in the catch and is reported as failure 10001 with no message.
            orderInfo.setAmount(Double.valueOf(szOrderInfo.getItemPrice()));//支付金额
            String goodsId = szOrderInfo.getItemId();
            // Falls back to the item name when the item has no id.
            orderInfo.setGoodsID(goodsId == null ? szOrderInfo.getItemName() : goodsId);//商品ID
            orderInfo.setExtrasParams(szOrderInfo.getExtraParams());//扩展信息

            Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
        }catch (Exception e){
            e.printStackTrace();
            onPayFinished(10001, null);
        }
    }

    private String getPlatformOrderId(String payJson) {
        // This initial value is returned unchanged when the JSON cannot be parsed or has no
        // order_id, and pay still goes ahead with it.
        String orderId = "";
        Log.i("SysaRiaPlugin", "json:" + payJson);
        try {
            JSONObject json = new JSONObject(payJson);
            orderId = json.getString("order_id");
            Log.i("SysaRiaPlugin", "orderId:" + orderId);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("SysaRiaPlugin", "orderId is empty.");
        }
        return orderId;
    }

    @Override
    public SZPayChannelInfo getPayChannelInfo() {
        return new SZPayChannelInfo("HaiWan", 13, "");
    }

    @Override
    public boolean isSupportPay(Activity activity) {
        return true;
    }

    @Override
    public void exit(final Activity activity, IPluginCallback callback) {
        this.exitCallback = callback;
        Log.e("SysaRiaPlugin","SysaRiaPlugin exit");

        // When the platform shows its own exit dialog, its exit is called directly; otherwise a
        // local confirm dialog asks first, and only the positive button calls the platform exit.
        // In both cases the result arrives through the exit notifier, and choosing cancel closes
        // the dialog without any callback.
        if (Platform.getInstance().isShowExitDialog()) {
            Log.e("SysaRiaPlugin","SysaRiaPlugin isShowExitDialog");
            Sdk.getInstance().exit(activity);
        } else {
            Log.e("SysaRiaPlugin","SysaRiaPlugin customDialog");
            new AlertDialog.Builder(activity).setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Sdk.getInstance().exit(activity);
                                }
                            }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * Each of these private helpers delivers a result to the stored callback of its operation and
     * does nothing while that callback is null.
     */
    private void onLoginFinished(int code, String msg) {
        if(loginCallback != null) {
            loginCallback.onFinished(code, msg);
        }
    }

    private void onLogoutFinished(int code, String msg){
        onCallback(logoutCallback, code, msg);
    }

    private void onExitFinished(int code, String msg){
        Log.e("SysaRiaPlugin","exitCallback:"+exitCallback);
        if(exitCallback != null){
            exitCallback.onFinished(code, msg);
        }
    }

    private void onPayFinished(int code, String msg) {
        onCallback(payCallback, code, msg);
    }

    private void onCallback(IPluginCallback callback, int code, String msg) {
        if(callback != null) {
            callback.onFinished(code, msg);
        }
    }

    public void onCreate(Activity activity) {
        Sdk.getInstance().onCreate(activity);
    }

    public void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    public void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Uses the Activity saved by init because the host passes none here; before init it is
        // null.
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }
}
