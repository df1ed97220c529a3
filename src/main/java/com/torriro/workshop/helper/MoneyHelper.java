/*
 * Formats money amounts as text with thousands commas and an optional fraction. showMoney hides a
 * fraction that is all zeros, while showMoneyNormal always keeps it. Both split the text from
 * FormatUtils.getMoney on the dot and send the integer part through convertBigMoney.
 */
package com.torriro.workshop.helper;

import com.torriro.workshop.tool.FormatUtils;

/**
 * 金额相关工具类
 *
 */

public class MoneyHelper {

    /**
     * 获取最终金额
     *
     * @param money 金额
     */
    public static String showMoney(String money) {

        // A null amount shows as "0"; text without a dot skips FormatUtils.getMoney and is only
        // grouped, so "1234" becomes "1,234".
        if(money==null)
            return "0";

        //带小数点
        if (money.contains(".")) {
            String[] values = FormatUtils.getMoney(FormatUtils.getMoney(money)).split("\\.");

            // The fraction is tested as a number, so "00" or "0" counts as zero and is dropped,
            // while "50" is kept.
            if (Integer.parseInt(values[1]) == 0)
                return convertBigMoney(values[0]);
            else
                return convertBigMoney(values[0]) + "." + values[1];
        }

        return convertBigMoney(money);
    }

    /**
     * 获取最终金额
     *
     * @param money 金额
     */
    public static String showMoney(double money) {

        String[] values = FormatUtils.getMoney(Double.valueOf(money)).split("\\.");

        if (Integer.parseInt(values[1]) == 0)
            return convertBigMoney(values[0]);
        else
            return convertBigMoney(values[0]) + "." + values[1];
    }

    /**
     * 不带取整显示
     */
    public static String showMoneyNormal(double money) {
        String[] values = FormatUtils.getMoney(Double.valueOf(money)).split("\\.");
        return convertBigMoney(values[0]) + "." + values[1];
    }


    /**
     * 转换大额显示
     */
    public static String convertBigMoney(String money) {

        // A null input returns "0". The loop inserts commas from the right end leftwards, so each
        // insertion leaves the positions still to visit unchanged and i can step down by 3.
        if(money==null)
            return "0";

        // Inserts a comma before each group of three digits, after any sign: "1234567" becomes
        // "1,234,567" and "-123" stays as it is.
        for (int i = money.length() - 3; i > (money.startsWith("-") ? 1 : 0); i -= 3)
            money = money.substring(0, i) + "," + money.substring(i, money.length());

        return money;
    }
}
