/*
 * UserCenterDialog calls getLayoutId to inflate the page's layout, then bind with the inflated
 * view, then onShow once the view is attached. onRelease runs when another page replaces this one
 * or when the dialog is dismissed.
 */
package com.sysaria.sdk.external.dialog;

import android.view.View;

import com.sysaria.sdk.external.basedialog.BaseDialog;

/**
 * One page of UserCenterDialog: its layout, bound to the dialog when shown, released when left.
 */
public abstract class DialogPage {

    public abstract void bind(View parentView, BaseDialog baseDialog);

    public abstract void onShow();

    public abstract int getLayoutId();

    public abstract void onRelease();
}
