package com.ad.channel.open;

/**
 * Description:<br>
 * things：字符串工具<br>
 * <br><br>
 */
public class StringUtil {

    /**
     * null or "" is empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
