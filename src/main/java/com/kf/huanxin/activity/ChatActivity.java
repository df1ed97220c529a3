/*
 * Shows a chat screen for the service number in the launch intent, with a title, a line naming the
 * service, agent and queue, and a message list. The ListView's adapter wraps the list that the
 * static map holds under that number. The send button adds "name：text" lines through the adapter,
 * so reopening the screen for the same number shows the earlier lines.
 */
package com.kf.huanxin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Customer-service chat with the service number from the intent. There is no chat server to send
 * through, so the conversation is kept in memory per service number while the app runs.
 */
public class ChatActivity extends AppCompatActivity {
    /**
     * Keyed by the service-number extra. A HashMap accepts a null key, so every launch without
     * that extra shares one list. Being static, the map lasts as long as the process.
     */
    private static final Map<String, ArrayList<String>> conversations = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String serviceNumber = getIntent().getStringExtra(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
        String title = getIntent().getStringExtra(IntentBuilder.EXTRA_TITLE_NAME);
        String nick = getIntent().getStringExtra(IntentBuilder.EXTRA_VISITOR_NICK_NAME);
        // An explicit nickname wins. The signed-in user name is used only when no nickname was
        // given and the show-nick flag is true.
        if (TextUtils.isEmpty(nick) && getIntent().getBooleanExtra(IntentBuilder.EXTRA_SHOW_USER_NICK, false)) {
            nick = ChatClient.getInstance().currentUserName();
        }
        // TextUtils.isEmpty covers both null and "", so "我" is used whenever neither source gave a
        // name.
        final String me = TextUtils.isEmpty(nick) ? "我" : nick;

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText(TextUtils.isEmpty(title) ? "客服" : title);
        titleBar.removeRight();
        StringBuilder service = new StringBuilder("服务号：").append(serviceNumber);
        String agent = getIntent().getStringExtra(IntentBuilder.EXTRA_SCHEDULE_AGENT);
        String queue = getIntent().getStringExtra(IntentBuilder.EXTRA_SCHEDULE_QUEUE);
        if (!TextUtils.isEmpty(agent)) service.append("  客服：").append(agent);
        if (!TextUtils.isEmpty(queue)) service.append("  技能组：").append(queue);
        ((TextView) findViewById(R.id.tv_service)).setText(service);

        // The list is created once per service number and stored before the adapter wraps it, so
        // lines the adapter adds later go into the stored list.
        ArrayList<String> messages = conversations.get(serviceNumber);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(serviceNumber, messages);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.lv_message)).setAdapter(adapter);
        EditText etMessage = findViewById(R.id.et_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = etMessage.getText().toString().trim();
            // Input that is empty after trim, including whitespace-only input, is dropped.
            if (text.isEmpty()) return;
            adapter.add(me + "：" + text);
            etMessage.setText("");
        });
    }
}
