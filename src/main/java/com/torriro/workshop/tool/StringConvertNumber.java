/*
 * Lenient number parse: " 3.5 " gives 3.5 after the trim, and null gives 0.
 */
package com.torriro.workshop.tool;

public class StringConvertNumber {

    // 0 for empty or non-numeric text.
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
