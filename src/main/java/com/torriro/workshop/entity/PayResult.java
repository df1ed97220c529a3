/*
 * Copies resultStatus and memo out of a string map once, at construction. A null map, or a missing
 * key, leaves that field null.
 */
package com.torriro.workshop.entity;

import java.util.Map;

public class PayResult {

    private String resultStatus;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
