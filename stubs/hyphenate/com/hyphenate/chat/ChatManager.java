// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): no chat
// server, so no messages come and none are unread.
package com.hyphenate.chat;

import java.util.List;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    public void addMessageListener(MessageListener listener) {
    }

    public int getUnreadMsgsCount() {
        return 0;
    }
}
