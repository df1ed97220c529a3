// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): who the visitor is.
package com.hyphenate.helpdesk.model;

public class VisitorInfo {
    private String nickName;

    /** The chat screen shows only the nick name, so the name is not kept. */
    public VisitorInfo name(String name) {
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getNickName() {
        return nickName;
    }
}
