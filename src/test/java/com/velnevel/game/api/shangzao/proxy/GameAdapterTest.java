/*
 * Runs the launcher's permission flow, then drives the adapter the way the host does: loaded by
 * class name, given a user listener, then onCreate, then login, pay, logout and exit calls. The
 * platform classes answer synchronously through the notifiers the adapter registers, so most
 * results are read from events right after the call. Flags on their singletons (paid, own exit
 * dialog) steer which branch a test reaches. Host and platform output is read back by log tag.
 */
package com.velnevel.game.api.shangzao.proxy;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.higamexiaomi.Payment;
import com.higamexiaomi.Platform;
import com.higamexiaomi.entity.OrderInfo;
import com.higamexiaomi.entity.UserInfo;
import com.host.game.MainActivity;
import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.base.SDKInvoker;
import com.sysaria.sdk.base.callback.SZPaymentCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.thirdplugin.SplashActivity;
import com.velnevel.game.api.common.LHPayInfo;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IAdapterProxy;
import com.velnevel.game.api.connector.ICheckSupport;
import com.velnevel.game.api.connector.IUserListener;
import com.velnevel.game.api.proxy.AdapterProxy;
import com.velnevel.game.api.shangzao.base.User;
import com.velnevel.game.api.util.LHCheckSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The app from its launcher, and the LH adapter driven as the host drives it, over the HaiWan plugin. */
@RunWith(RobolectricTestRunner.class)
public class GameAdapterTest {
    /**
     * Same order as the results array in permissionAnswer, since names and results are paired by
     * index.
     */
    private static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
    /**
     * The action of the intent Android starts to ask for runtime permissions, which Robolectric
     * records as a started activity.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private IAdapterProxy adapter;

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The permission controller's answer for phone state and storage. */
    private static Intent permissionAnswer(int phoneState, int storage) {
        // Mimics the answer to that request; results match PERMISSIONS by position, phone state
        // first.
        return new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{phoneState, storage});
    }

    private String lastEvent() {
        return events.get(events.size() - 1);
    }

    private void loadAdapter() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Instantiates, by reflection, the class whose name createProxy returns, as the host does,
        // which needs a public no-argument constructor.
        adapter = (IAdapterProxy) Class.forName(AdapterProxy.createProxy()).newInstance();
    }

    private void startAdapter() throws Exception {
        loadAdapter();
        // Set before onCreate so later login and logout callbacks are recorded; the init result
        // comes through onCreate's own callback.
        adapter.getUserManagerProxy().setUserListener(activity, new IUserListener() {
            @Override
            public void onLogin(int code, LHUser user) {
                events.add("login " + code + " " + user.getUid() + " " + user.getSid() + " " + user.getLoginMsg());
            }

            @Override
            public void onLogout(int code, String msg) {
                events.add("logout " + code + " " + msg);
            }
        });
        adapter.getActivityProxy().onCreate(activity, result -> events.add("init " + result.getCode() + " " + result.getData()), null);
    }

    private String login() {
        // The uid is read right after the call, so this relies on login completing within it.
        adapter.getUserManagerProxy().login(activity, null);
        return User.getInstance().getUserId();
    }

    @Test
    public void launchWithBothPermissionsStartsTheGameWhichInitsAndLogsIn() {
        // With both permissions already granted, the splash starts MainActivity at once and
        // finishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        List<String> host = logs("HostGame");
        assertEquals("init 0 null", host.get(0));
        String uid = User.getInstance().getUserId();
        // The host logs init first, then a code 2 login whose sid is a token, a bar and the uid.
        assertTrue(host.get(1), host.get(1).matches("login 2 uid=" + uid + " sid=[-0-9a-f]+\\|" + uid + " msg=null"));
    }

    @Test
    public void launchWithoutPermissionsAsksForBothUntilGrantedOrDeniedForGood() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Both permissions are asked for together in one request.
        assertArrayEquals(PERMISSIONS, shadow.getLastRequestedPermission().requestedPermissions);
        Intent request = shadow.getNextStartedActivity();
        assertEquals(REQUEST_PERMISSIONS, request.getAction());

        // With a rationale to show for the denied storage permission, the splash asks again rather
        // than giving up.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        shadow.receiveResult(request, Activity.RESULT_OK, permissionAnswer(PERMISSION_GRANTED, PERMISSION_DENIED));
        request = shadow.getNextStartedActivity();
        assertEquals(REQUEST_PERMISSIONS, request.getAction());

        shadow.receiveResult(request, Activity.RESULT_OK, permissionAnswer(PERMISSION_GRANTED, PERMISSION_GRANTED));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadow = shadowOf(splash);
        // No rationale and both denied counts as denied for good: nothing is started and the
        // splash only finishes.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, permissionAnswer(PERMISSION_DENIED, PERMISSION_DENIED));
        assertNull(shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginGivesUidAndSidAndSendsTheRole() throws Exception {
        startAdapter();
        assertEquals("init 0 null", events.get(0));
        String uid = login();
        assertFalse(uid.isEmpty());
        // Login arrives with code 2, a sid made of a 36-character token, a bar and the uid, and a
        // null message.
        assertTrue(lastEvent(), lastEvent().matches("login 2 " + uid + " [-0-9a-f]{36}\\|" + uid + " null"));
        // Login also sends a role to the platform, with server id "0".
        assertEquals("0", com.higamexiaomi.User.getInstance().getGameRoleInfo().getServerID());
    }

    @Test
    public void missingProductKeyFailsInitAndLoginBeforeInit() throws Exception {
        // Without the product key, init fails with the platform's message, and a later login
        // reports code 3 with no uid or sid.
        SDKInvoker.getSdkConfigMap().remove("haiwanProductKey");
        startAdapter();
        assertEquals("init 1 缺少产品参数", events.get(0));
        login();
        assertEquals("login 3 null null SDK未初始化", lastEvent());
    }

    @Test
    public void logoutClearsTheUserAndFailsWhenNobodyIsLoggedIn() throws Exception {
        startAdapter();
        login();
        adapter.getUserManagerProxy().logout(activity, null);
        // A successful logout gives code 11 and empties the stored user id; a second logout with
        // nobody signed in gives code 12.
        assertEquals("logout 11 onLogoutSucc", lastEvent());
        assertEquals("", User.getInstance().getUserId());
        adapter.getUserManagerProxy().logout(activity, null);
        assertEquals("logout 12 onLogoutFailed", lastEvent());
    }

    @Test
    public void payOrdersCountTimesPriceAndReportsThePlatformAnswer() throws Exception {
        startAdapter();
        login();
        // Unpaid first, so Payment reports failure through the pay notifier and the result is code
        // 18.
        Payment.getInstance().setPaid(false);
        LHPayInfo info = new LHPayInfo("钻石", "2", "600", "order-1", "7",
                result -> events.add("pay " + result.getCode() + " " + result.getData()));
        adapter.getPayProxy().onPay(activity, info);
        assertEquals("pay 18 onFailed", lastEvent());
        OrderInfo order = Payment.getInstance().getLastOrder();
        assertEquals("order-1", order.getCpOrderID());
        // Amount is count times price, "2" times "600" giving 1200.0; the goods id carries the
        // first argument, the product name.
        assertEquals(1200.0, order.getAmount(), 0);
        assertEquals("钻石", order.getGoodsID());

        Payment.getInstance().setPaid(true);
        adapter.getPayProxy().onPay(activity, info);
        // Once paid, the same order gives code 17 with no data.
        assertEquals("pay 17 null", lastEvent());

        // A count that is not a number throws out of onPay instead of reaching the callback, which
        // would fail the test.
        assertThrows(NumberFormatException.class, () -> adapter.getPayProxy().onPay(activity,
                new LHPayInfo("钻石", "two", "600", "order-2", "7", result -> fail())));

        // Through the SysaRiaSDK layer a non-numeric price becomes an ordinary failure:
        // onPayFailed gets the order id and a null message, and nothing is thrown.
        SZOrderInfo badPrice = new SZOrderInfo();
        badPrice.setItemOrderId("order-3");
        badPrice.setItemPrice("abc");
        SysaRiaSDK.getInstance().pay(activity, badPrice, new SZPaymentCallback() {
            @Override
            public void onCreateOrderSuccess(String orderId) {
            }

            @Override
            public void onPaySuccess(String msg) {
                events.add("paid");
            }

            @Override
            public void onPayFailed(String orderId, String errorMsg) {
                events.add("payFailed " + orderId + " " + errorMsg);
            }
        });
        assertEquals("payFailed order-3 null", lastEvent());
    }

    @Test
    public void exitAsksFirstUnlessThePlatformShowsItsOwnDialog() throws Exception {
        startAdapter();
        // While the platform shows no exit dialog of its own, the adapter asks first with an
        // AlertDialog.
        Platform.getInstance().setShowExitDialog(false);
        adapter.getExitProxy().onExit(activity, exit -> events.add("exit " + exit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        // Declining closes the dialog without calling the exit callback, so the last event is
        // still the init one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("init 0 null", lastEvent());

        adapter.getExitProxy().onExit(activity, exit -> events.add("exit " + exit));
        // Confirming ends in exit true once the looper has run the click's work.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("exit true", lastEvent());

        Platform.getInstance().setShowExitDialog(true);
        ShadowAlertDialog.reset();
        // With the platform's own exit dialog on, the adapter shows none and reports exit true
        // directly; the reset above keeps an older alert from satisfying the null check.
        adapter.getExitProxy().onExit(activity, exit -> events.add("exit direct " + exit));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("exit direct true", lastEvent());
        Platform.getInstance().setShowExitDialog(false);
    }

    @Test
    public void lifecycleReachesThePlatformOnlyAfterOnCreate() throws Exception {
        loadAdapter();
        // Before onCreate the lifecycle calls do not reach the platform, so nothing is logged
        // under its tag.
        adapter.getActivityProxy().onStart(activity);
        adapter.getActivityProxy().onPause(activity);
        assertTrue(logs("HaiWanSdk").isEmpty());

        startAdapter();
        adapter.getActivityProxy().onStart(activity);
        adapter.getActivityProxy().onResume(activity);
        adapter.getActivityProxy().onPause(activity);
        adapter.getActivityProxy().onStop(activity);
        adapter.getActivityProxy().onRestart(activity);
        adapter.getActivityProxy().onNewIntent(activity, new Intent());
        adapter.getActivityProxy().onActivityResult(activity, 5, Activity.RESULT_OK, null);
        adapter.getActivityProxy().onDestroy(activity);
        // After onCreate every lifecycle callback is forwarded, and onActivityResult passes on the
        // request code.
        assertTrue(logs("HaiWanSdk").containsAll(List.of("onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onNewIntent", "onActivityResult 5", "onDestroy")));
        // onNewIntent must be forwarded exactly once, not twice.
        assertEquals(1, Collections.frequency(logs("HaiWanSdk"), "onNewIntent"));
    }

    @Test
    public void capabilityFlagsAndSubChannel() throws Exception {
        loadAdapter();
        ICheckSupport support = LHCheckSupport.getCheckSupport();
        // Read with no onCreate: only logout is reported as supported, and user center, BBS,
        // toolbar, anti-addiction query and official placard are all off.
        assertTrue(support.isSupportLogout());
        assertFalse(support.isSupportUserCenter() || support.isSupportBBS() || support.isSupportShowOrHideToolbar()
                || support.isAntiAddictionQuery() || support.isSupportOfficialPlacard());
        assertEquals("haiwan", adapter.getExtendProxy().getSubChannelId(activity));
    }

    @Test
    public void platformAccountSwitchReachesTheGameAsANewLogin() throws Exception {
        startAdapter();
        login();
        // Fires the notifier the adapter registered, as if the platform switched accounts itself;
        // the game sees a code 2 login with sid token|uid, and the stored user id changes.
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("777", "tok"));
        assertEquals("login 2 777 tok|777 null", lastEvent());
        assertEquals("777", User.getInstance().getUserId());
    }
}
