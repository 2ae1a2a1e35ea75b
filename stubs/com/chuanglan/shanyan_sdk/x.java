package com.chuanglan.shanyan_sdk;

import android.util.Log;

/**
 * Stand-in for a class of the one-key login SDK, an outside sign-in service that is not rebuilt:
 * the static method that the Runnable calls logs the values it gets, in order.
 */
public class x {

    public static final String TAG = "shanyan_sdk.x";

    public static void _lambda$_AD3F1hoAFp6DxCeBpy7GNylKfc(x owner, int firstInt, int secondInt, String firstText, String secondText, String thirdText, int thirdInt, int fourthInt, int fifthInt, long firstLong, long secondLong, long thirdLong, boolean flag, int sixthInt) {
        Log.i(TAG, owner + " " + firstInt + " " + secondInt + " " + firstText + " " + secondText + " " + thirdText + " " + thirdInt
                + " " + fourthInt + " " + fifthInt + " " + firstLong + " " + secondLong + " " + thirdLong + " " + flag + " " + sixthInt);
    }
}
