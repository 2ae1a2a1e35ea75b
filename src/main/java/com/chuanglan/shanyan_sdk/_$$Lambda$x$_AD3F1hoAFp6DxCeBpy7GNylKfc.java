/*
 * Runnable that holds fourteen values supplied to its constructor: an x reference plus several
 * ints, three strings, three longs and a flag. Each run call passes the same fourteen values to
 * the static method on x.
 */
package com.chuanglan.shanyan_sdk;

/**
 * Runnable that forwards its captured arguments to the static lambda body in {@link x}.
 */
public final class _$$Lambda$x$_AD3F1hoAFp6DxCeBpy7GNylKfc implements Runnable {
    public final x owner;
    public final int firstInt;
    public final int secondInt;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int thirdInt;
    public final int fourthInt;
    public final int fifthInt;
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;
    public final boolean flag;
    public final int sixthInt;

    /**
     * Several parameters share a type, so the order of arguments in run must match this
     * constructor's order exactly, or values silently swap places.
     */
    public _$$Lambda$x$_AD3F1hoAFp6DxCeBpy7GNylKfc(x owner, int firstInt, int secondInt, String firstText, String secondText, String thirdText, int thirdInt, int fourthInt, int fifthInt, long firstLong, long secondLong, long thirdLong, boolean flag, int sixthInt) {
        this.owner = owner;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.flag = flag;
        this.sixthInt = sixthInt;
    }

    @Override
    public final void run() {
        x._lambda$_AD3F1hoAFp6DxCeBpy7GNylKfc(this.owner, this.firstInt, this.secondInt, this.firstText, this.secondText, this.thirdText, this.thirdInt, this.fourthInt, this.fifthInt, this.firstLong, this.secondLong, this.thirdLong, this.flag, this.sixthInt);
    }
}
