// Stand-in for LWUIT 1.5's List: a model, a renderer and a selected index; firing gives the action listeners an
// event (the console fires the selected row).
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.list.ListModel;

import java.util.Vector;

public class List extends Component {
    private static boolean defaultFireOnClick = true;

    private final Vector listeners = new Vector();
    private volatile ListModel model;
    private volatile ListCellRenderer renderer;
    private volatile int selectedIndex;

    public List() {
        this(new DefaultListModel());
    }

    public List(ListModel model) {
        this.model = model;
    }

    public static void setDefaultFireOnClick(boolean fire) {
        defaultFireOnClick = fire;
    }

    public void setModel(ListModel model) {
        this.model = model;
        selectedIndex = 0;
        repaint();
    }

    public ListModel getModel() {
        return model;
    }

    public void setRenderer(ListCellRenderer renderer) {
        this.renderer = renderer;
        repaint();
    }

    public ListCellRenderer getRenderer() {
        return renderer;
    }

    public int size() {
        ListModel m = model;
        return m == null ? 0 : m.getSize();
    }

    /** The selected row, kept within the model's rows; -1 when there are none. */
    public int getSelectedIndex() {
        int size = size();
        if (size == 0) {
            return -1;
        }
        return Math.max(0, Math.min(selectedIndex, size - 1));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        repaint();
    }

    public Object getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? null : model.getItemAt(i);
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void fireActionEvent() {
        Display.fire(listeners, new ActionEvent(this));
    }
}
