package com.torriro.workshop.constant;

public class ConstantBase {

    // WeChat app id (placeholder).
    public static final String WX_KEY = "wx0000000000000000";
    // WeChat mini-program original id (placeholder).
    public static final String WX_MINI_ID = "gh_000000000000";
}
