package com.torriro.workshop.tool;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait of an SMS code button: the button is disabled and shows the seconds left,
 * then is enabled again with "重新获取".
 */
public class CountTimer extends CountDownTimer {

    private final TextView view;
    private boolean showBg = true;
    private Activity activity;

    public CountTimer(Context context, TextView view) {
        super(60 * 1000, 1000);
        this.view = view;
    }

    // Whether the button is dimmed while counting.
    public void isShowBg(boolean showBg) {
        this.showBg = showBg;
    }

    // When on, counting stops once activity is closing.
    public void isShowFlg(boolean on, Activity activity) {
        this.activity = on ? activity : null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            cancel();
            return;
        }
        view.setEnabled(false);
        if (showBg) view.setAlpha(0.5f);
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setAlpha(1f);
        view.setText("重新获取");
    }
}
