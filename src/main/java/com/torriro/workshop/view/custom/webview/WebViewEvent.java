package com.torriro.workshop.view.custom.webview;

/**
 * A message from the H5 bridge or the WebView client to WebViewActivity: an event name from
 * MyWebViewSetting and its content.
 */
public class WebViewEvent {
    private final String eventName;
    private final String content;

    public WebViewEvent(String eventName, String content) {
        this.eventName = eventName;
        this.content = content;
    }

    public String getEventName() {
        return eventName;
    }

    public String getContent() {
        return content;
    }
}
