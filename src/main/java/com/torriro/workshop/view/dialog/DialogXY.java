/*
 * Builds a modal consent dialog. A Builder collects a title and up to three button labels with
 * click listeners. create then inflates a fixed layout, wires the buttons, and fills the message
 * with a sentence holding two red clickable phrases, each opening a web page through JumpHelper.
 * The Builder keeps the dialog and layout it made, so show, dismiss, getSureView, setCancelable
 * and setCanceledOnTouchOutside belong after create. A static helper also starts an activity with
 * one string extra.
 */
package com.torriro.workshop.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.torriro.workshop.R;
import com.torriro.workshop.helper.JumpHelper;

public class DialogXY extends Dialog {

    public DialogXY(Context context) {
        super(context);
    }

    public DialogXY(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter stores a value and returns this so calls chain; nothing is inflated or wired
     * until create.
     */
    public static class Builder {

        private Context context;
        private String title;
        /**
         * Set only by create. Before that, show and dismiss swallow the resulting exception, while
         * getSureView and the two setCancel methods throw.
         */
        private DialogXY dialog;
        private View layout;
        private String positiveButtonText;
        private String negativeButtonText;
        private String centerButtonText;
        private View contentView;
        /**
         * The handlers create attaches read these fields and the dialog field when clicked, not
         * when attached.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener, centerButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The resource must be plain text: getText returns a CharSequence that is cast to String,
         * and styled text fails the cast. The same holds for the int overloads of the button
         * setters.
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The right button reports BUTTON_POSITIVE to its listener; the left reports
         * BUTTON_NEGATIVE.
         */
        public Builder setRightButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setRightButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setLeftButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Any non-null text makes create show the rel_one row and hide rel_two.
         */
        public Builder setCenterButton(String centerButtonText, DialogInterface.OnClickListener listener) {
            this.centerButtonText = centerButtonText;
            this.centerButtonClickListener = listener;
            return this;
        }

        public Builder setLeftButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Any exception from the dismiss call is discarded.
         */
        public void dismiss() {

            try {
                dialog.dismiss();
            } catch (Exception e) {

            }

        }

        public void show() {
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }

        /**
         * Returns the right button view; layout is null until create runs.
         */
        public View getSureView() {
            return layout.findViewById(R.id.dialog_right);
        }

        /**
         * Forwards to the dialog; a null Boolean fails when unboxed.
         */
        public void setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

        public void setCancelable(Boolean cancelable) {

            dialog.setCancelable(cancelable);
        }

        /**
         * Each call makes a new dialog and layout and overwrites the stored ones. A button with
         * text but no listener gets no click handler, and no handler closes the dialog itself, so
         * listeners must call dismiss.
         */
        public DialogXY create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DialogXY(context, R.style.MyDialog);

            layout = inflater.inflate(R.layout.dialog_default, null);
            dialog.addContentView(layout, new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));

            // isEmpty treats null and "" alike, so the title view keeps its layout-defined
            // visibility unless a non-empty title was set.
            if (!TextUtils.isEmpty(title)) {
                layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            }

            // set the center button
            if (centerButtonText != null) {
                ((Button) layout.findViewById(R.id.dialog_center)).setText(centerButtonText);

                if (centerButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_center).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            centerButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
                }
                // With a center button one row is shown in place of the other; without it the swap
                // is reversed.
                layout.findViewById(R.id.rel_one).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.rel_two).setVisibility(View.GONE);
            } else {

                layout.findViewById(R.id.dialog_center).setVisibility(View.GONE);
                layout.findViewById(R.id.rel_one).setVisibility(View.GONE);
                layout.findViewById(R.id.rel_two).setVisibility(View.VISIBLE);
            }

            // Only null hides the right button; an empty string still shows it.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.dialog_right)).setText(positiveButtonText);

                if (positiveButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_right).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.dialog_right).setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.dialog_left)).setText(negativeButtonText);

                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_left).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.dialog_left).setVisibility(View.GONE);
            }

            // The message is built from spans rather than set as a plain string, so each phrase
            // can take its own click handler.
            TextView msg = layout.findViewById(R.id.dialog_msg);
            SpannableStringBuilder agreement = new SpannableStringBuilder();

            SpannableStringBuilder privacy = new SpannableStringBuilder();
            SpannableStringBuilder services = new SpannableStringBuilder();
            privacy.append("《示例员工端APP隐私政策》");
            // updateDrawState is left empty, so the phrase gets neither the default link colour
            // nor an underline; the red ForegroundColorSpan supplies the colour.
            privacy.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {

                }

                @Override
                public void onClick(View view) {
                    JumpHelper.startWebViewActivity(context, "http://apph5.example/index.html#/about/privacy");
                }
            }, 0, privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans cover the whole phrase, 0 to length. EXCLUSIVE_EXCLUSIVE keeps them from
            // spreading onto text appended at either edge, so the joining text stays plain.
            privacy.setSpan(new ForegroundColorSpan(Color.RED), 0, privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            services.append("《示例员工端APP用户服务协议》");
            services.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {

                }

                @Override
                public void onClick(View view) {
                    JumpHelper.startWebViewActivity(context, "http://apph5.example/index.html#/about/service");
                }
            }, 0, services.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            services.setSpan(new ForegroundColorSpan(Color.RED), 0, services.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // Appending a spannable copies its spans shifted by the current length, so each
            // clickable range still lines up with its phrase after the prefix.
            agreement.append("请阅读并同意").append(privacy).append("和").append(services);

            // Without LinkMovementMethod the TextView would not route taps to
            // ClickableSpan.onClick.
            msg.setMovementMethod(LinkMovementMethod.getInstance());
            msg.append(agreement);
            dialog.setContentView(layout);
            // Outside taps do not cancel by default; the builder's setCanceledOnTouchOutside can
            // change this after create.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }


    /**
     * 启动新Activity
     */
    public static void StartActivity(Context c, Class<?> className, String key, String str) {
        // Builds an explicit intent for className with one string extra under key, then starts it
        // from c.
        Intent i = new Intent(c, className);
        i.putExtra(key, str);
        c.startActivity(i);
    }


}
