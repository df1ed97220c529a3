// Stand-in for the JPush SDK (push service, not rebuilt here): a custom (in-app) message; the app reads nothing of it.
package cn.jpush.android.api;

public class CustomMessage {
}
