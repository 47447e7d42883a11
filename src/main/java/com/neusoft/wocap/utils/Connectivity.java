/*
 * Static network checks that return false for any input and ignore the timestamp field.
 */
package com.neusoft.wocap.utils;

public class Connectivity {

    private static long timestamp;
    public static boolean isOnline(){return false;}

    public static boolean isValidHost(String host) {return false;}
}
