/*
 * Uses one FrameLayout as its whole content and swaps a single DialogPage in at a time. showLayout
 * releases the current page, creates the next one from its type code, inflates and binds its
 * layout, and places a hidden ProgressBar above it. The spinner is added again on every page
 * change, because removeAllViews detaches it along with the old page. dismiss releases the current
 * page before closing, so a page gets onRelease whether it is replaced or closed.
 */
package com.sysaria.sdk.external.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sysaria.sdk.external.basedialog.BaseDialog;

/**
 * The account dialog: shows one page at a time, with a loading spinner over it.
 */
public class UserCenterDialog extends BaseDialog {

    /**
     * Fixed at construction and exposed to pages through isLoginOnly.
     */
    private final boolean loginOnly;
    private final FrameLayout container;
    /**
     * Package-visible, so classes in this package can reach the spinner directly; showLoading and
     * hideLoading switch its visibility.
     */
    final ProgressBar loadingView;
    /**
     * Starts false and changes only when the register or upgrade page is shown; every other page
     * leaves it as it was.
     */
    private boolean registerMode;
    /**
     * Current page; null before the first showLayout and after dismiss.
     */
    private DialogPage page;

    public UserCenterDialog(Activity activity, boolean loginOnly) {
        super(activity);
        this.loginOnly = loginOnly;
        container = new FrameLayout(activity);
        loadingView = new ProgressBar(activity);
        // The container is the entire content view; the dialog itself uses no layout resource.
        setContentView(container);
    }

    public void showLayout(int type) {
        if (page != null) {
            // The old page is released before the new page is created and before the container is
            // cleared.
            page.onRelease();
        }
        if (type == DialogTemplateType.REGISTER_LAYOUT) {
            registerMode = true;
        } else if (type == DialogTemplateType.UPGRADE_LAYOUT) {
            registerMode = false;
        }
        page = createPage(type);
        // The container is given as parent only so the layout params apply; passing false keeps
        // the view detached until addView below.
        View view = LayoutInflater.from(getContext()).inflate(page.getLayoutId(), container, false);
        // bind runs while the view is still detached from the container.
        page.bind(view, this);
        // Clearing also removes the spinner, which is why it is added again below.
        container.removeAllViews();
        container.addView(view);
        // Every page starts with the spinner hidden, even when the previous page left it showing.
        loadingView.setVisibility(View.GONE);
        // Added last so it draws above the page, centered in the container.
        container.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // onShow runs only after the page view and the spinner are in place.
        page.onShow();
    }

    /**
     * Example: type 4 gives UserCenterPage; 1, or an unknown code such as 0, gives LoginPage.
     */
    private DialogPage createPage(int type) {
        switch (type) {
            case DialogTemplateType.REGISTER_LAYOUT:
                return new RegisterPage();
            case DialogTemplateType.CHANGE_PASSWORD_LAYOUT:
                return new ForgetPasswordPage();
            case DialogTemplateType.USER_CENTER_LAYOUT:
                return new UserCenterPage();
            case DialogTemplateType.UPGRADE_LAYOUT:
                return new UpgradePage();
            case DialogTemplateType.PROTOCOL_LAYOUT:
                return new ProtocolPage();
            case DialogTemplateType.POLICY_LAYOUT:
                return new PolicyPage();
            default:
                return new LoginPage();
        }
    }

    public boolean isLoginOnly() {
        return loginOnly;
    }

    /** True after the register page was shown, false after the upgrade page. */
    public boolean isRegisterMode() {
        return registerMode;
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // Setting page to null stops a second dismiss from releasing the same page again.
        if (page != null) {
            page.onRelease();
            page = null;
        }
        super.dismiss();
    }
}
