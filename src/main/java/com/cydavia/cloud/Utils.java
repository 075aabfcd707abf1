package com.cydavia.cloud;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Small helpers: closing streams quietly and sorting Vectors.
 */
public class Utils {
    private Utils() {
    }

    /**
     * Closes an InputStream or OutputStream and ignores any error; null is allowed
     */
    public static void cleanup(Object o) {
        try {
            if(o instanceof InputStream) {
                ((InputStream)o).close();
            } else if(o instanceof OutputStream) {
                ((OutputStream)o).close();
            }
        } catch(Throwable t) {
        }
    }

    /**
     * Returns a sorted copy of the vector, the vector itself is left as is
     */
    public static Vector sortCopy(Vector v, CaseInsensitiveComparator c) {
        Vector copy = new Vector(v.size());
        for(int iter = 0 ; iter < v.size() ; iter++) {
            copy.addElement(v.elementAt(iter));
        }
        sort(copy, c);
        return copy;
    }

    /**
     * Sorts the vector in place; the sort is stable so equal elements keep their order
     */
    public static void sort(Vector v, CaseInsensitiveComparator c) {
        int size = v.size();
        if(size < 2) {
            return;
        }
        Object[] arr = new Object[size];
        v.copyInto(arr);
        Object[] tmp = new Object[size];
        mergeSort(arr, tmp, 0, size, c);
        for(int iter = 0 ; iter < size ; iter++) {
            v.setElementAt(arr[iter], iter);
        }
    }

    private static void mergeSort(Object[] arr, Object[] tmp, int from, int to, CaseInsensitiveComparator c) {
        if(to - from < 2) {
            return;
        }
        int mid = (from + to) >>> 1;
        mergeSort(arr, tmp, from, mid, c);
        mergeSort(arr, tmp, mid, to, c);
        int i = from;
        int j = mid;
        int k = from;
        while(i < mid && j < to) {
            if(c.compare(arr[j], arr[i]) < 0) {
                tmp[k++] = arr[j++];
            } else {
                tmp[k++] = arr[i++];
            }
        }
        while(i < mid) {
            tmp[k++] = arr[i++];
        }
        while(j < to) {
            tmp[k++] = arr[j++];
        }
        System.arraycopy(tmp, from, arr, from, to - from);
    }

    /**
     * Compares the string forms of two objects ignoring case; null sorts first. A Hashtable is
     * compared by its "title". Subclasses override compare to pick what is compared and call
     * super.compare on it.
     */
    public static class CaseInsensitiveComparator {
        public CaseInsensitiveComparator() {
        }

        public int compare(Object o1, Object o2) {
            if(o1 instanceof Hashtable) {
                o1 = ((Hashtable)o1).get("title");
            }
            if(o2 instanceof Hashtable) {
                o2 = ((Hashtable)o2).get("title");
            }
            if(o1 == null) {
                return o2 == null ? 0 : -1;
            }
            if(o2 == null) {
                return 1;
            }
            String s1 = o1.toString().toLowerCase();
            String s2 = o2.toString().toLowerCase();
            return s1.compareTo(s2);
        }
    }
}
