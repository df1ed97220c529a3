/*
 * The Builder collects a title, a message and two button texts with their listeners. create() then
 * inflates dialog_default, shows only its two-button row and binds each button through setButton.
 */
package com.torriro.workshop.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torriro.workshop.R;

/**
 * Confirm dialog on layout dialog_default: an optional title, a message and up to two buttons.
 * A button's listener gets the dialog and decides itself whether to dismiss; a button without
 * listener just dismisses. Build it through Builder.
 */
public class DialogDefault extends Dialog {

    public DialogDefault(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String leftText;
        private String rightText;
        private DialogInterface.OnClickListener leftListener;
        private DialogInterface.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftButton(String text, DialogInterface.OnClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String text, DialogInterface.OnClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public DialogDefault create() {
            DialogDefault dialog = new DialogDefault(context, R.style.MyDialog);
            // Inflated with no parent, so the root's layout params come from setContentView.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_default, null);
            TextView tvTitle = layout.findViewById(R.id.dialog_title);
            // An empty or null title hides the title view.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvTitle.setText(title);
            ((TextView) layout.findViewById(R.id.dialog_msg)).setText(message);
            // Hides the centre view and the one-button row and shows the two-button row whatever
            // buttons were set; an unset button is then hidden within that row.
            layout.findViewById(R.id.dialog_center).setVisibility(View.GONE);
            layout.findViewById(R.id.rel_one).setVisibility(View.GONE);
            layout.findViewById(R.id.rel_two).setVisibility(View.VISIBLE);
            // The left button reports BUTTON_NEGATIVE and the right one BUTTON_POSITIVE as which,
            // so one listener shared by both can tell them apart.
            setButton(dialog, layout.findViewById(R.id.dialog_left), leftText, leftListener, DialogInterface.BUTTON_NEGATIVE);
            setButton(dialog, layout.findViewById(R.id.dialog_right), rightText, rightListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(layout);
            // Touches outside do not close the dialog; the back key still cancels it, since the
            // dialog stays cancelable by default.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        private void setButton(DialogDefault dialog, TextView button, String text, DialogInterface.OnClickListener listener, int which) {
            // Only null hides the button; an empty string shows the button without text.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) listener.onClick(dialog, which);
                else dialog.dismiss();
            });
        }
    }
}
