/*
 * Linear membership test over an int array: a null array counts as not containing the value, and
 * the scan stops at the first match.
 */
package com.app.material.util;

import java.util.concurrent.atomic.AtomicInteger;

public class IntArrayUtils {
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    public static boolean contains(int[] values, int selector) {
        boolean contains = false;
        if (values != null) {
            for (int state : values) {
                if (state == selector) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

}
