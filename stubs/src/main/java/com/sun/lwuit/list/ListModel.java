// Stand-in for LWUIT 1.5's ListModel: the rows of a List.
package com.sun.lwuit.list;

public interface ListModel {
    Object getItemAt(int index);

    int getSize();
}
