/*
 * Wraps a list of strings, which may be null if never filled.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class BaseResultListStringEntity {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
