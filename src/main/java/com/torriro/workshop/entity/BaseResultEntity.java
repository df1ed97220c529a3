/*
 * Wraps one string result, which is null until filled from outside.
 */
package com.torriro.workshop.entity;

public class BaseResultEntity {

    private String result;

    public String getResult() {
        return result;
    }
}
