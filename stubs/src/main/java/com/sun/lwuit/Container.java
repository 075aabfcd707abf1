// Stand-in for LWUIT 1.5's Container: an ordered list of child components and a lead component; layouts are ignored.
package com.sun.lwuit;

import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

public class Container extends Component {
    private final Vector children = new Vector();
    private Component leadComponent;

    public Container() {
    }

    /**
     * The layout is ignored, so only child order remains. Real LWUIT positions children by it.
     */
    public void setLayout(Layout layout) {
    }

    public void addComponent(Component cmp) {
        children.addElement(cmp);
        cmp.setParent(this);
        repaint();
    }

    public void addComponent(Object constraints, Component cmp) {
        addComponent(cmp);
    }

    public int getComponentCount() {
        return children.size();
    }

    public Component getComponentAt(int index) {
        return (Component) children.elementAt(index);
    }

    public void setLeadComponent(Component lead) {
        this.leadComponent = lead;
    }

    public Component getLeadComponent() {
        return leadComponent;
    }

    public void revalidate() {
        repaint();
    }
}
