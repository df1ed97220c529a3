// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): accounts live
// in memory; register stores user and password, login checks them. Callbacks run on the calling
// thread. Error codes: 1 not initialised (init not called), 101 no user name, 202 wrong password,
// 203 user exists, 204 no such user.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatClient {

    /** With no chat server, app key, tenant and logging change nothing here. */
    public static class Options {
        public Options setAppkey(String appKey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }

        public Options setConsoleLog(boolean consoleLog) {
            return this;
        }
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    private static final ChatClient INSTANCE = new ChatClient();
    private final Map<String, String> accounts = new HashMap<>();
    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private final ChatManager chatManager = new ChatManager();
    private String currentUser;
    private boolean initialized;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        initialized = true;
        return true;
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    /**
     * True only after a login in this process, as the login is held in memory. The SDK remembers a
     * login across restarts.
     */
    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String currentUserName() {
        return currentUser;
    }

    public void changeTenantId(String tenantId) {
    }

    public void changeAppKey(String appKey) {
    }

    public void register(String user, String password, Callback callback) {
        int code;
        synchronized (this) {
            code = !initialized ? 1 : TextUtils.isEmpty(user) ? 101 : accounts.containsKey(user) ? 203 : 0;
            if (code == 0) accounts.put(user, password);
        }
        answer(callback, code);
    }

    public void login(String user, String password, Callback callback) {
        int code;
        synchronized (this) {
            String stored = TextUtils.isEmpty(user) ? null : accounts.get(user);
            code = !initialized ? 1 : TextUtils.isEmpty(user) ? 101 : stored == null ? 204 : !stored.equals(password) ? 202 : 0;
            if (code == 0) currentUser = user;
        }
        if (code == 0) {
            for (ConnectionListener l : new ArrayList<>(connectionListeners)) l.onConnected();
        }
        answer(callback, code);
    }

    /**
     * unbindToken is ignored and this always succeeds, even before init or with no one logged in.
     * The SDK uses the flag to unbind the push token as it logs out.
     */
    public void logout(boolean unbindToken, Callback callback) {
        synchronized (this) {
            currentUser = null;
        }
        answer(callback, 0);
    }

    private static void answer(Callback callback, int code) {
        if (callback == null) return;
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, code == 203 ? "user already exists" : code == 202 ? "wrong password"
                    : code == 204 ? "user not found" : code == 1 ? "not initialised" : "invalid user name");
        }
    }
}
