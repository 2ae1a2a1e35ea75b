package com.oppo.util;

/**
 * The notch class of an OPPO device with a notch, which JSBridge probes by name below API 28.
 */
public class OppoNotchSizeUtil {

    public static boolean hasNotchInScreen() {
        return true;
    }
}
