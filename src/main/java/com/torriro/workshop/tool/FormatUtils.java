/*
 * Validates and formats user-facing text. It offers regex checks for emails, mobile numbers and
 * digit strings, and null-to-default unwrapping of boxed values. It also rounds money and discount
 * strings half-up, trims extra decimals in an Editable in place, masks part of an id string, and
 * shortens amounts of ten thousand or more to the 万 unit. Every method is static and stateless,
 * and the one-argument getObject and decimalDigits overloads forward to the two-argument forms
 * with fixed defaults.
 */
package com.torriro.workshop.tool;

import android.text.Editable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式工具类
 */
public class FormatUtils {
    /**
     * 邮箱校验
     * @param strEmail
     * @return
     */
    public static boolean isEmail(String strEmail) {
        String REGEX = "\\w+([-+.']\\w+)*@\\w+\\.\\w+([-.]\\w+)*";
        if (strEmail.matches( REGEX ) && strEmail.length() > 0) {
            return true;
        }
        return false;
    }


    /**
     * 手机号验证
     * @param str
     * @return 验证通过返回true   
     */
    public static boolean isMobilePhone(String str) {
        boolean isPhone = false;
        Pattern p = null;
        Matcher m = null;
        // Whole-string match of exactly 11 digits starting with 1; spaces, dashes or a country
        // prefix make it fail.
        p = Pattern.compile( "1[0-9]{10}" );
        m = p.matcher( str );
        isPhone = m.matches();
        return isPhone;
    }



    /**
     * 金额判断
     *
     * @param str
     * @return
     */
    public static boolean isNumber(String str) {
        // Allows digits only but also matches the empty string, so "" gives true while "12.5"
        // gives false.
        String number = "[0-9]*";
        if (str.matches( number )) {
            return true;
        }
        return false;
    }

    /**
     * 转换类型 ""
     * 
     * @param object
     * @return
     */
    public static String getObject(String object) {
        return getObject( object, "" );
    }

    /**
     * 转换类型 0
     * 
     * @param object
     * @return
     */
    public static Integer getObject(Integer object) {
        return getObject( object, 0 );
    }

    /**
     * 转换类型 0.0
     * 
     * @param object
     * @return
     */
    public static Double getObject(Double object) {
        return getObject( object, 0.0 );
    }

    /**
     * 转换类型 false
     * 
     * @param object
     * @return
     */
    public static Boolean getObject(Boolean object) {
        return getObject( object, false );
    }

    /**
     * 转换类型 0
     * 
     * @param object
     * @return
     */
    public static Long getObject(Long object) {
        return getObject( object, 0L );
    }

    /**
     * 处理当输入的数字为小数时是否可以输入多位小数
     * 
     * @param s
     */
    public static void decimalDigits(Editable s) {
        decimalDigits( s, 2 );
    }

    /**
     * 处理当输入的数字为小数时是否可以输入多位小数
     * 
     * @param s
     */
    public static void decimalDigits(Editable s, int digits) {
        // Does nothing when there is no dot or the dot is the first character. With digits 2,
        // "3.456" has three decimals, so delete(4, 5) drops the character right after the second
        // decimal, giving "3.45". Only one character is removed per call, which is enough when the
        // check runs after each single edit.
        String temp = s.toString();
        int posDot = temp.indexOf( "." );
        if (posDot <= 0)
            return;
        if (temp.length() - posDot - 1 > digits) {
            s.delete( posDot + digits + 1, posDot + digits + 2 );
        }
    }

    /**
     * 格式化金额
     */
    public static String getMoney(Double i) {
        if (null == i) {
            return "0.00";
        }
        DecimalFormat fnum = new DecimalFormat( "0.00" );
        // HALF_UP rounds ties away from zero, so 2.125 gives "2.13".
        fnum.setRoundingMode( RoundingMode.HALF_UP );
        return fnum.format( i );
    }

    /**
     *格式化金额
     * @param s
     * @return
     */
    public static Double getMoney(String s) {
        if (TextUtils.isEmpty(s)){
            return 0.00;
        }
        // new BigDecimal throws NumberFormatException for text that is not a number; null and
        // empty text return 0.0 before reaching it.
        BigDecimal bigDecimal=new BigDecimal(s);
        return bigDecimal.doubleValue();
    }

    /**
     * 格式化金额
     */
    public static String getMoney(Double i, String format) {
        if (i == null) {
            return "0.00";
        }
        DecimalFormat fnum = new DecimalFormat( format );
        fnum.setRoundingMode( RoundingMode.HALF_UP );
        return fnum.format( i );
    }

    /**
     * 格式化折扣
     */
    public static String getDiscount(Double i) {
        String format = "0.0";
        if (i == null) {
            return "0";
        }
        // new BigDecimal(double) keeps the exact binary value, and moving the point one place
        // turns a rate into tenths, so 0.85 becomes about 8.5 and formats as "8.5".
        BigDecimal bigDecimal = new BigDecimal( i );
        bigDecimal = bigDecimal.movePointRight( 1 );
        double targirt = bigDecimal.doubleValue();
        return getMoney( targirt, format );
    }

    /**
     * 格式化折扣,用於展示，末尾爲0時沒有小數點
     */
    public static String getDiscountDiaplay(Double i) {
        if (i == null) {
            return "0";
        }
        BigDecimal bigDecimal = new BigDecimal( i );
        bigDecimal = bigDecimal.movePointRight( 1 );
        double targirt = bigDecimal.doubleValue();
        // 删除最后一个0
        String discount = getMoney( targirt, "0.0" );
        // 小数位
        char x = discount.charAt( 2 );
        if (x == '0') {
            return "" + discount.charAt( 0 );
        }
        return discount;
    }

    /**
     * 判断strNegotiable是否为空
     * 
     * @param strNegotiable
     * @return
     */
    public static boolean isEmpty(String strNegotiable) {
        // Treats null, whitespace-only text and the exact text "null" as empty; " null" with
        // spaces is not caught, because the "null" test uses the untrimmed string.
        if (strNegotiable == null) {
            return true;
        } else if (strNegotiable.trim().length() == 0) {
            return true;
        } else if ("null".equals( strNegotiable )) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same three checks as isEmpty.
     */
    public static boolean isNull(String strNegotiable) {
        if (strNegotiable == null) {
            return true;
        } else if (strNegotiable.trim().length() == 0) {
            return true;
        } else if ("null".equals( strNegotiable )) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites characters 6 to 13 with eight asterisks, and input of 6 to 13 characters has its
     * whole tail replaced. A null or a string shorter than 6 makes StringBuilder throw, which
     * yields "".
     */
    public static String hideId(String un) {
        try {
            StringBuilder sb = new StringBuilder( un );
            sb.replace( 6, 14, "********" );
            return sb.toString();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 金额达到一万时以"万"为单位显示
     *
     * @param string
     * @return
     */
    public static String handleMoney(String string) {
        // Values under 10000 come back as the original text. Otherwise the amount is divided by
        // 10000 and cut, not rounded, to two decimals, and trailing zeros are dropped. So 123456
        // gives "12.34万", 125000 gives "12.50" and then "12.5万", and 120000 gives "12.00" and then
        // "12万".
        double rtn = StringConvertNumber.parseDouble( string );
        if (rtn < 10000) {
            return string;
        } else {
            rtn = rtn / 10000.0;
            String sRtnDouble=BigDecimal.valueOf(rtn).setScale(2, BigDecimal.ROUND_DOWN).toString();
            String[] arr = sRtnDouble.split("\\.");
            if ("00".equals(arr[1])){
                sRtnDouble=arr[0]+"万";
            }else if ('0'==arr[1].charAt(1)){
                sRtnDouble=arr[0]+"."+arr[1].charAt(0)+"万";
            }else {
                sRtnDouble+="万";
            }
            return sRtnDouble;
        }
    }


    /**
     * 转换类型
     * 
     * @param object
     * @return
     */
    public static String getObject(String object, String defaultTrueValue) {
        // Each two-argument getObject returns the default only for null and otherwise returns the
        // value itself; the one-argument overloads supply "", 0, 0.0, false or 0L.
        if (object == null) {
            return defaultTrueValue;
        }
        return object;
    }

    /**
     * 转换类型
     * 
     * @param object
     * @return
     */
    public static Integer getObject(Integer object, Integer defaultTrueValue) {
        if (object == null) {
            return defaultTrueValue;
        }
        return object;
    }

    /**
     * 转换类型
     * 
     * @param object
     * @return
     */
    public static Double getObject(Double object, Double defaultTrueValue) {
        if (object == null) {
            return defaultTrueValue;
        }
        return object;
    }

    /**
     * 转换类型
     * 
     * @param object
     * @return
     */
    public static Boolean getObject(Boolean object, Boolean defaultTrueValue) {
        if (object == null) {
            return defaultTrueValue;
        }
        return object;
    }

    /**
     * 转换类型
     * 
     * @param object
     * @return
     */
    public static Long getObject(Long object, Long defaultTrueValue) {
        if (object == null) {
            return defaultTrueValue;
        }
        return object;
    }

   
}
