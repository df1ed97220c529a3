/*
 * Takes a pay password through six EditText boxes that the user fills twice: once to enter it and
 * once to confirm it. The intent "type" chooses the title and, at submit time, the endpoint. Type
 * 1 updates the password and sends the cached old password with it. Every other type sets a new
 * password. One MyTextWatcher per box moves focus forward, and one MyOnKeyListener per box moves
 * it back on delete. The shared status field decides whether filling the last box starts the
 * second round or submits. After a successful submit, the screen posts an EventBus event, reloads
 * the user info into UntilUser and then finishes.
 */
package com.torriro.workshop.view.activity.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityAlterPayPasswordBinding;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.base.BaseActivity;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class AlterPayPasswordActivity extends BaseActivity {

    private ActivityAlterPayPasswordBinding binding;
    /**
     * firstPass holds the first round and secondPass the confirmation round. Both are sent to the
     * server as they are, with no comparison made here.
     */
    String firstPass = "",secondPass = "";
    /**
     * The array index is the box position that each watcher and key listener is built with.
     * Position 5 is the last box.
     */
    EditText[] passTextViews = new EditText[6];
    /**
     * status is 0 while the first entry is typed and becomes 1 once the first six boxes have been
     * filled.
     */
    int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_pay_password);
        // The values map to titles as follows: 0 means set, 1 means modify, and any other value
        // means forgot. At submit time only type 1 takes a different path; all other types use the
        // "set" endpoint.
        int type = getIntent().getIntExtra("type",0);
        if (type == 0){
            binding.titleBar.setCenterText("设置支付密码");
        }else if(type == 1){
            binding.titleBar.setCenterText("修改支付密码");
        }else{
            binding.titleBar.setCenterText("忘记支付密码");
        }
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initListener();
    }

    @Override
    public void setTag() {
        tag = "alterPayPassword";
    }

    private void initListener(){
        passTextViews[0] = binding.edt1;
        passTextViews[1] = binding.edt2;
        passTextViews[2] = binding.edt3;
        passTextViews[3] = binding.edt4;
        passTextViews[4] = binding.edt5;
        passTextViews[5] = binding.edt6;

        for (int i = 0; i < passTextViews.length; i++) {
            passTextViews[i].addTextChangedListener(new MyTextWatcher(i));
            passTextViews[i].setOnKeyListener(new MyOnKeyListener(i));
            // The cursor is hidden so that the boxes look like a row of cells, with focus alone
            // showing the active box.
            passTextViews[i].setCursorVisible(false);
        }
        passTextViews[0].requestFocus();
        // The keyboard request runs 500 ms later on the Timer's thread, after focus has been
        // requested. The Timer is cancelled once it has run, which ends its thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(passTextViews[0], 0);
                timer.cancel();
            }
        }, 500);
    }


    //输入监听
    public class MyTextWatcher implements TextWatcher {
        int position;

        public MyTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing a box fires this watcher with empty text. This check ignores those events,
            // so the resets and deletes done elsewhere do not move focus.
            if (!TextUtils.isEmpty(s)) {
                if (position == 5) {

                    if (status == 0){
                        // The six boxes are read before they are cleared. Clearing box 0 fires its
                        // watcher with empty text, which is ignored.
                        firstPass = getPass();
                        passTextViews[0].setShowSoftInputOnFocus(true);
                        passTextViews[0].getText().clear();
                        passTextViews[0].requestFocus();
                        passTextViews[0].setFocusable(true);
                        passTextViews[0].setFocusableInTouchMode(true);
                        passTextViews[0].requestFocusFromTouch();
                        // Boxes 1 to 5 are cleared and made unfocusable, so only box 0 can take
                        // input when the second round starts.
                        for (int i = 1; i < passTextViews.length; i++) {
                            passTextViews[i].clearFocus();
                            passTextViews[i].setFocusable(false);
                            passTextViews[i].setFocusableInTouchMode(false);
                            passTextViews[i].getText().clear();
                        }
                        status = 1;
                    }else {
                        // For example, entering "123456" twice leaves status at 1 after the first
                        // round. Filling the last box again then stores "123456" as secondPass and
                        // submits.
                        secondPass = getPass();
                        alterPayPassword();
                    }
                } else {
                    // The next box is made focusable and takes focus from touch. The current box
                    // is then locked, so only one box at a time can take focus.
                    passTextViews[position + 1].requestFocus();
                    passTextViews[position + 1].setFocusable(true);
                    passTextViews[position + 1].setFocusableInTouchMode(true);
                    passTextViews[position + 1].requestFocusFromTouch();
                    //可能后面的被关闭，焦点无法正常获取，改获取前面的焦点
                    passTextViews[position].setFocusable(false);
                    passTextViews[position].setFocusableInTouchMode(false);
                    passTextViews[position].clearFocus();
                }
            }
        }

    }

    //键盘监听
    public class MyOnKeyListener implements View.OnKeyListener {
        int position;

        public MyOnKeyListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The delete key clears a non-empty box in place. On an empty box it moves focus back
            // one box without clearing that box, so a second press is needed to erase it. Only the
            // key-down of a press is handled; its key-up goes to the default handling.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                //如果删除时，不为0，则把数据置零，如果已经为0，向前移动
                if (TextUtils.isEmpty(passTextViews[position].getText().toString())) {
                    // Returning false on an empty first box passes the key on to the default
                    // handling, since there is no earlier box to move to.
                    if (position == 0)
                        return false;
                    if (position > 0) {
                        passTextViews[position - 1].requestFocus();
                        passTextViews[position - 1].setFocusable(true);
                        passTextViews[position - 1].setFocusableInTouchMode(true);
                        passTextViews[position - 1].requestFocusFromTouch();
                        //可能后面的被关闭，焦点无法正常获取，改获取前面的焦点
                        passTextViews[position].setFocusable(false);
                        passTextViews[position].setFocusableInTouchMode(false);
                        passTextViews[position].clearFocus();
                        // The box being left is already empty, so this clear fires only an ignored
                        // empty-text event.
                        passTextViews[position].getText().clear();
                    }
                } else {
                    // A non-empty box is emptied in place and keeps focus, so the next character
                    // typed lands in the same box.
                    passTextViews[position].getText().clear();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * The boxes are joined in index order. For example, boxes holding "1" through "6" give
     * "123456".
     */
    public String getPass() {
        String pass = "";
        for (int i = 0; i < passTextViews.length; i++) {
            pass += passTextViews[i].getText().toString();
        }
        return pass;
    }
    private void alterPayPassword(){
        Map<String, String> map = new HashMap<>();
        String url;
        if(getIntent().getIntExtra("type",0)==1){
            url = ConstanUrl.updatePayPassWord;
            // Type 1 sends the old pay password from the cached user info, along with both new
            // entries.
            map.put("payPassWord", UntilUser.getInfo().getUserInfo().getPayPass());
            map.put("newPayPassWord", firstPass);
            map.put("newPayPassWordAgain", secondPass);
        }else {
            url = ConstanUrl.setPayPassWord;
            map.put("payPassWord", firstPass);
            map.put("payPassWordAgain",secondPass);
        }
        HttpPost(url, map,  new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                if(getIntent().getIntExtra("type",0)==1){
                    Toast("修改成功");
                }else {
                    Toast("设置成功");
                }
                EventBus.getDefault().post("PAY_PASSWORD_OPERATE_FINISH");
                // The screen is closed only after the user-info request returns, so the cached
                // entry is replaced before the screen goes away when that request succeeds.
                getUserInfo();
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        HttpPost(ConstanUrl.user_info, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // The whole response JSON, not just the result part, is parsed into UserEntity.
                UntilUser.setInfo(new Gson().fromJson(wholeJson, UserEntity.class));
                finish();

            }
            @Override
            public void onError(String message, String code) {
                // The screen closes even when the refresh fails, because the password request
                // before it has already succeeded.
                finish();
                Toast(message);
            }
        });
    }
}
