/*
 * Protocol page of the user-center dialog. bind builds a notice from three string resources and
 * makes the middle policy text clickable. Back and confirm both go to the next step, which depends
 * on the dialog's register mode: the register layout in that mode, otherwise the upgrade layout.
 * This lets one page serve both flows.
 */
package com.sysaria.sdk.external.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sysaria.sdk.external.basedialog.BaseDialog;
import com.sysaria.sdk.external.resource.ResourceHelper;

public class ProtocolPage extends DialogPage implements View.OnClickListener {

    private UserCenterDialog dialog;

    @Override
    public void bind(View parentView, BaseDialog baseDialog) {
        dialog = (UserCenterDialog) baseDialog;
        View backView = parentView.findViewById(ResourceHelper.getId("fl_back"));
        View confirmView = parentView.findViewById(ResourceHelper.getId("btn_confirm"));

        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        final TextView noticeView = parentView.findViewById(ResourceHelper.getId("tv_notice"));
        // LinkMovementMethod makes the ClickableSpan respond to taps; without it the span is drawn
        // but ignores clicks.
        noticeView.setMovementMethod(LinkMovementMethod.getInstance());
        String text_policy = ResourceHelper.getString("text_policy");
        String notice_prefix = ResourceHelper.getString("notice_prefix");
        String notice_suffix = ResourceHelper.getString("notice_suffix");

        SpannableString text_policy_span = new SpannableString(text_policy);
        // The span covers the policy text from index 0 to its length. It keeps those offsets when
        // the prefix is appended before it, so only the policy part is clickable.
        text_policy_span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xffff0000);
                ds.setUnderlineText(false);
            }


            @Override
            public void onClick(View widget) {
                dialog.showLayout(DialogTemplateType.POLICY_LAYOUT);
            }
        }, 0, text_policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Builds the text as prefix, link, suffix. With a 10-character prefix, for example, the
        // link starts at offset 10 in the built text.
        spannableStringBuilder.append(notice_prefix).append(text_policy_span).append(notice_suffix);
        noticeView.setText(spannableStringBuilder);
    }

    @Override
    public void onShow() {

    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("rgsdk_dialog_protocol");
    }

    @Override
    public void onRelease() {
        dialog = null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceHelper.getId("btn_confirm")) {
            navigateNext();
        } else if (view.getId() == ResourceHelper.getId("tv_notice")) {
            dialog.showLayout(DialogTemplateType.POLICY_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("fl_back")) {
            navigateNext();
        }
    }

    /**
     * Back and confirm both call this, so leaving the page always returns to the flow chosen by
     * the dialog's register mode.
     */
    private void navigateNext() {
        if (dialog.isRegisterMode()) {
            dialog.showLayout(DialogTemplateType.REGISTER_LAYOUT);
        } else {
            dialog.showLayout(DialogTemplateType.UPGRADE_LAYOUT);
        }
    }
}
