// Stand-in for LWUIT 1.5's TextArea: text and editable flag, action listeners; printable keys are typed.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

public class TextArea extends Component {
    private final Vector listeners = new Vector();
    private volatile String text = "";
    private boolean editable = true;

    public TextArea() {
    }

    public TextArea(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    public void addActionListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void fireActionEvent() {
        Display.fire(listeners, new ActionEvent(this));
    }

    public void keyPressed(int keyCode) {
        if (editable && keyCode >= 32) {
            setText(text + (char) keyCode);
        }
    }
}
