// Stand-in for the Hyphenate customer-service SDK (a chat server, not rebuilt here): who the visitor is.
package com.hyphenate.helpdesk.model;

public class VisitorInfo {
    String name;
    String nickName;

    public VisitorInfo name(String name) {
        this.name = name;
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }
}
