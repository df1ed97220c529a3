package com.torriro.workshop.tool.base;

public class UntilFormat {

    // Mainland mobile number: 11 digits starting 13..19.
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
