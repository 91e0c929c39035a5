/*
 * Drives the account dialog through its login, register, protocol, policy, user-center and upgrade
 * pages by finding views by resource name and clicking them, with a local account server for each
 * test. setUp inits the SDK with a callback that appends to events, so tests read the newest entry
 * or wait for the list to grow. Server answers come off the main thread, so waitFor idles the main
 * looper while polling.
 */
package com.sysaria.sdk.external.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.base.SDKInvoker;
import com.sysaria.sdk.base.callback.SZExitCallback;
import com.sysaria.sdk.base.callback.SZSDKCallback;
import com.sysaria.sdk.base.model.SZUserInfo;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.resource.ResourceHelper;
import com.sysaria.sdk.util.PrefsHelper;
import com.sysaria.server.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The SZ account dialog, with no third plugin configured, against the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogTest {
    /**
     * SDK and plugin callbacks in arrival order; tests compare its last entry, or its size before
     * and after an action.
     */
    private final List<String> events = new ArrayList<>();
    private AccountServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new AccountServer(0);
        // Removed before init so the configuration names no third plugin.
        SDKInvoker.getSdkConfigMap().remove("thirdPlugin");
        SDKInvoker.getSdkConfigMap().put("accountServerUrl", "http://localhost:" + server.getPort() + "/");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SysaRiaSDK.getInstance().init(activity, new SZSDKCallback() {
            @Override
            public void onInitSuccess() {
                events.add("init");
            }

            @Override
            public void onInitFail(int errorCode, String message) {
                events.add("initFail");
            }

            @Override
            public void onLoginSuccess(SZUserInfo userInfo, boolean isSwitchAccount) {
                // Logins are recorded as uid, token and username so that one regular expression
                // can check them.
                events.add("login " + userInfo.getUid() + " " + userInfo.getToken() + " " + userInfo.getUsername());
            }

            @Override
            public void onLoginFail(int errorCode, String message) {
                events.add("loginFail " + message);
            }

            @Override
            public void onLogoutSuccess() {
                events.add("logout");
            }

            @Override
            public void onLogoutFail(int errorCode, String message) {
                events.add("logoutFail");
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * round so results posted from the server thread get to run; the final assert fails the test
     * on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static UserCenterDialog dialog() {
        // Assumes the newest dialog is the account dialog; any other dialog shown later would make
        // the cast throw.
        return (UserCenterDialog) ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(String name) {
        // Gives null when the current page has no view with that id, which confirm and the
        // page-change checks rely on; the unchecked cast fails only where the caller uses the
        // view.
        return (T) dialog().findViewById(ResourceHelper.getId(name));
    }

    private static void click(String name) {
        view(name).performClick();
    }

    private static String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    private static void type(String name, String value) {
        ((EditText) view(name)).setText(value);
    }

    /** Fills the fields given (the re-password too where the page has one), confirms, and gives the toast. */
    private static String confirm(String username, String password) {
        // Reset first, so a null return means no toast at all, as when the input passes the local
        // checks and goes to the server.
        ShadowToast.reset();
        type("edt_username", username);
        type("edt_password", password);
        // Register and upgrade pages get the same password twice, so only username and password
        // decide the toast.
        if (view("edt_re_password") != null) {
            type("edt_re_password", password);
        }
        click("btn_confirm");
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertChecks() {
        // Each call breaks one rule: an empty username, then the two-character name "ab", then a
        // valid name with the two-character password "12".
        assertEquals(ResourceHelper.getString("msg_username_pwd_nil"), confirm("", "secret1"));
        assertEquals(ResourceHelper.getString("msg_invalid_username"), confirm("ab", "secret1"));
        assertEquals(ResourceHelper.getString("msg_invalid_password"), confirm("player01", "12"));
    }

    /** Confirms with a re-password that differs, which is refused with both password fields cleared. */
    private static void assertMismatchClearsThePasswords() {
        type("edt_password", "secret1");
        type("edt_re_password", "secret2");
        click("btn_confirm");
        assertEquals(ResourceHelper.getString("msg_password_is_fail"), ShadowToast.getTextOfLatestToast());
        assertEquals("", text("edt_password") + text("edt_re_password"));
    }

    private void register(String username, String password) throws InterruptedException {
        SysaRiaSDK.getInstance().login(activity);
        click("tv_register_user");
        // Counted before confirming so the wait ends on this registration's outcome, not on an
        // older event.
        int before = events.size();
        confirm(username, password);
        waitFor(() -> events.size() > before);
    }

    @Test
    public void loginDialogChecksInputAndLogsInAtTheServer() throws Exception {
        register("player01", "secret1");
        // Overwrites the saved password so the prefilled field can only have come from this line.
        PrefsHelper.put(activity, "loginPassword", "wrong12");
        SysaRiaSDK.getInstance().login(activity);
        assertTrue(dialog().isLoginOnly());
        assertEquals("player01", text("edt_username"));
        assertEquals("wrong12", text("edt_password"));
        assertChecks();

        // No toast at once: the input passes the local checks, so the dialog shows its loading
        // view and waits for the server's refusal.
        assertNull(confirm("player01", "wrong12"));
        assertEquals(View.VISIBLE, dialog().loadingView.getVisibility());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog().loadingView.getVisibility());

        confirm("player01", "secret1");
        waitFor(() -> !dialog().isShowing());
        // The token must be 36 characters of hex digits and dashes, with the username last.
        assertTrue(events.get(events.size() - 1).matches("login 100000 [-0-9a-f]{36} player01"));
        // The successful login replaces the password written above with the one that worked.
        assertEquals("secret1", PrefsHelper.get(activity, "loginPassword", ""));

        SysaRiaSDK.getInstance().login(activity);
        click("fl_back");
        assertFalse(dialog().isShowing());
    }

    @Test
    public void registerChecksInputTogglesThePasswordAndLogsTheNewAccountIn() throws Exception {
        SysaRiaSDK.getInstance().login(activity);
        click("tv_register_user");
        assertChecks();
        assertMismatchClearsThePasswords();
        // The first click unmasks the password and switches the icon to the hide image; the second
        // click restores both.
        click("fl_show_pwd");
        assertTrue(((EditText) view("edt_password")).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        ImageView icon = view("iv_show_pwd");
        assertEquals(ResourceHelper.getDrawable("rgsdk_ic_hidden_pwd"), shadowOf(icon.getDrawable()).getCreatedFromResId());
        click("fl_show_pwd");
        assertTrue(((EditText) view("edt_password")).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(ResourceHelper.getDrawable("rgsdk_show_pwd"), shadowOf(icon.getDrawable()).getCreatedFromResId());
        click("tv_register_protocol");
        assertNotNull(view("tv_notice"));
        click("fl_back");
        click("fl_back");
        assertNotNull(view("tv_register_user"));

        click("tv_register_user");
        confirm("newbie01", "secret1");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(ResourceHelper.getString("msg_register_success"), ShadowToast.getTextOfLatestToast());
        click("fl_back"); // leaves the page while the new account's login is on its way
        // Leaving the page does not cancel the login that registration started; the dialog still
        // closes and the event still arrives.
        waitFor(() -> !dialog().isShowing());
        assertTrue(events.get(events.size() - 1).endsWith(" newbie01"));

        SysaRiaSDK.getInstance().login(activity);
        click("tv_register_user");
        // A taken username passes the local checks and is refused by the server, whose message
        // becomes the toast; loading is hidden afterwards.
        confirm("newbie01", "other12");
        waitFor(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dialog().loadingView.getVisibility());
    }

    @Test
    public void protocolNoticeLeadsToPolicyAndBackToTheRegisterPage() {
        SysaRiaSDK.getInstance().login(activity);
        click("tv_register_user");
        click("tv_register_protocol");
        Spanned notice = (Spanned) ((TextView) view("tv_notice")).getText();
        assertEquals(ResourceHelper.getString("notice_prefix") + ResourceHelper.getString("text_policy")
                + ResourceHelper.getString("notice_suffix"), notice.toString());
        // Calls the span as a tap would; the policy page that follows has no tv_notice.
        notice.getSpans(0, notice.length(), ClickableSpan.class)[0].onClick(view("tv_notice"));
        assertNull(view("tv_notice"));
        // Each confirm steps back one page, policy to notice, then notice to the register page
        // with its show-password toggle.
        click("btn_confirm");
        click("btn_confirm");
        assertNotNull(view("fl_show_pwd"));
    }

    @Test
    public void userCenterShowsTheButtonsOfTheLoginTypeAndItsPages() throws Exception {
        register("player02", "secret1");
        // userCenter, unlike login, opens the dialog outside login-only mode on the signed-in
        // user's page.
        SZSDK.getInstance().getLoginPlugin().userCenter(activity);
        assertFalse(dialog().isLoginOnly());
        assertEquals("player02", text("tv_username"));
        // After a registration login, register is hidden and password change is shown; the type 1
        // login below swaps both.
        assertEquals(View.GONE, view("btn_register").getVisibility());
        assertEquals(View.VISIBLE, view("btn_change_password").getVisibility());
        click("btn_login");
        click("fl_back");
        click("btn_change_password");
        assertTrue(text("tv_email").length() > 0);
        click("fl_back");
        assertNotNull(view("tv_email"));
        dialog().dismiss();

        // Logs the same account in with type 1 through the plugin; the callback only marks
        // completion for waitFor.
        SZSDK.getInstance().getLoginPlugin().login("player02", "secret1", 1, (code, msg) -> events.add("type1"));
        waitFor(() -> events.contains("type1"));
        SZSDK.getInstance().getLoginPlugin().userCenter(activity);
        assertEquals(View.VISIBLE, view("btn_register").getVisibility());
        assertEquals(View.GONE, view("btn_change_password").getVisibility());
        click("btn_register");
        click("tv_register_protocol");
        click("btn_confirm");
        // Confirm on the protocol page returns to the register page, which shows the current
        // username.
        assertEquals("player02", text("tv_username"));
        click("fl_back");
        click("fl_back");
        assertFalse(dialog().isShowing());
    }

    @Test
    public void upgradeChecksInputAndFetchesTheUser() throws Exception {
        register("player03", "secret1");
        SZSDK.getInstance().getLoginPlugin().userCenter(activity);
        dialog().showLayout(DialogTemplateType.UPGRADE_LAYOUT);
        assertEquals("player03", text("tv_username"));
        // Only the re-password is emptied, and that alone triggers the empty-field toast.
        type("edt_re_password", "");
        click("btn_confirm");
        assertEquals(ResourceHelper.getString("msg_username_pwd_nil"), ShadowToast.getTextOfLatestToast());
        // Eight characters pass the plain username length, so this refusal comes from the rule
        // that an upgrade name start with a letter.
        assertEquals(ResourceHelper.getString("msg_invalid_username"), confirm("12345678", "secret1"));
        assertEquals(ResourceHelper.getString("msg_invalid_password"), confirm("upgraded1", "12"));
        assertMismatchClearsThePasswords();

        // Not waited on: the test ends once the request is under way, shown by the loading view
        // and the logged registerUpdate event.
        confirm("upgraded1", "secret1");
        assertEquals(View.VISIBLE, dialog().loadingView.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("SysaRiaSDK").stream().anyMatch(item -> item.msg.startsWith("trackEvent registerUpdate")));
    }

    @Test
    public void logoutAndExitSucceedWithTheAccountPlugin() throws Exception {
        register("player04", "secret1");
        assertNotNull(SysaRiaSDK.getInstance().getUserInfo());
        // Logout and exit answer through their callbacks before returning, so the last event is
        // read without waiting.
        SysaRiaSDK.getInstance().logout(activity);
        assertEquals("logout", events.get(events.size() - 1));
        assertNull(SysaRiaSDK.getInstance().getUserInfo());
        SysaRiaSDK.getInstance().exit(activity, new SZExitCallback() {
            @Override
            public void onExitSuccess() {
                events.add("exit");
            }

            @Override
            public void onExitFail(int errorCode, String message) {
                events.add("exitFail");
            }
        });
        assertEquals("exit", events.get(events.size() - 1));
    }
}
