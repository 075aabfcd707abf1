package com.cydavia.cloud;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Sorts a Vector of Hashtables in place, ascending by the number stored under a key (an Integer
 * or a Long). Entries without a number under the key come first.
 */
public class QuickSort {
    private QuickSort() {
    }

    /**
     * Sorts the elements from lo to hi, both inclusive
     */
    public static void sort(Vector v, int lo, int hi, String key) {
        while(lo < hi) {
            long pivot = valueOf(v.elementAt((lo + hi) >>> 1), key);
            int i = lo;
            int j = hi;
            while(i <= j) {
                while(valueOf(v.elementAt(i), key) < pivot) {
                    i++;
                }
                while(valueOf(v.elementAt(j), key) > pivot) {
                    j--;
                }
                if(i <= j) {
                    Object t = v.elementAt(i);
                    v.setElementAt(v.elementAt(j), i);
                    v.setElementAt(t, j);
                    i++;
                    j--;
                }
            }
            // recurse into the smaller part, loop over the larger one
            if(j - lo < hi - i) {
                sort(v, lo, j, key);
                lo = i;
            } else {
                sort(v, i, hi, key);
                hi = j;
            }
        }
    }

    private static long valueOf(Object o, String key) {
        Object val = null;
        if(o instanceof Hashtable) {
            val = ((Hashtable)o).get(key);
        }
        if(val instanceof Long) {
            return ((Long)val).longValue();
        }
        if(val instanceof Integer) {
            return ((Integer)val).intValue();
        }
        return Long.MIN_VALUE;
    }
}
