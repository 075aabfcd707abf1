// Stand-in for LWUIT 1.5's Form: a titled top-level container with a content pane, commands, a menu bar (of the
// LookAndFeel's menu-bar class), animations ticked while it is current and key listeners. show() makes it current.
package com.sun.lwuit;

import com.sun.lwuit.animations.Animation;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.UIManager;

import java.util.Hashtable;
import java.util.Vector;

public class Form extends Container {
    private final Container contentPane = new Container();
    private final Vector commands = new Vector();
    private final Vector commandListeners = new Vector();
    private final Vector animations = new Vector();
    private final Hashtable keyListeners = new Hashtable();
    private volatile String title;
    private volatile Command backCommand;
    private MenuBar menuBar;

    public Form() {
        super.addComponent(contentPane);
    }

    public Form(String title) {
        this();
        this.title = title;
    }

    public Container getContentPane() {
        return contentPane;
    }

    public void addComponent(Component cmp) {
        contentPane.addComponent(cmp);
    }

    public void setTitle(String title) {
        this.title = title;
        repaint();
    }

    public String getTitle() {
        return title;
    }

    public void show() {
        Display.getInstance().setCurrent(this);
    }

    public void setFocused(Component cmp) {
    }

    public void addCommand(Command cmd) {
        commands.addElement(cmd);
        repaint();
    }

    public void addCommand(Command cmd, int index) {
        synchronized (commands) {
            commands.insertElementAt(cmd, Math.max(0, Math.min(index, commands.size())));
        }
        repaint();
    }

    public void removeCommand(Command cmd) {
        commands.removeElement(cmd);
        repaint();
    }

    public void removeAllCommands() {
        commands.removeAllElements();
        repaint();
    }

    public int getCommandCount() {
        return commands.size();
    }

    public Command getCommand(int index) {
        return (Command) commands.elementAt(index);
    }

    /** A copy of the commands, in order. */
    Vector getCommands() {
        return (Vector) commands.clone();
    }

    public void setBackCommand(Command cmd) {
        backCommand = cmd;
        repaint();
    }

    public Command getBackCommand() {
        return backCommand;
    }

    public void addCommandListener(ActionListener l) {
        commandListeners.addElement(l);
    }

    /** cmd.actionPerformed(ev), then, unless ev was consumed, each command listener with the same event. */
    public void dispatchCommand(Command cmd, ActionEvent ev) {
        cmd.actionPerformed(ev);
        Object[] ls = commandListeners.toArray();
        for (int i = 0; i < ls.length && !ev.isConsumed(); i++) {
            ((ActionListener) ls[i]).actionPerformed(ev);
        }
    }

    /** Never null: an instance of the LookAndFeel's menu-bar class (MenuBar if none), initMenuBar(this) called. */
    public synchronized MenuBar getMenuBar() {
        if (menuBar == null) {
            MenuBar mb = null;
            Class c = UIManager.getInstance().getLookAndFeel().getMenuBarClass();
            if (c != null) {
                try {
                    mb = (MenuBar) c.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            menuBar = mb == null ? new MenuBar() : mb;
            menuBar.initMenuBar(this);
        }
        return menuBar;
    }

    public void registerAnimated(Animation a) {
        if (!animations.contains(a)) {
            animations.addElement(a);
        }
    }

    Object[] getAnimations() {
        return animations.toArray();
    }

    public void addKeyListener(int keyCode, ActionListener l) {
        synchronized (keyListeners) {
            Integer k = Integer.valueOf(keyCode);
            Vector v = (Vector) keyListeners.get(k);
            if (v == null) {
                v = new Vector();
                keyListeners.put(k, v);
            }
            v.addElement(l);
        }
    }

    /** Gives the key's listeners an event carrying the key code; false when the key has none. */
    boolean fireKey(int keyCode) {
        Vector v = (Vector) keyListeners.get(Integer.valueOf(keyCode));
        if (v == null || v.isEmpty()) {
            return false;
        }
        Display.fire(v, new ActionEvent(this, keyCode));
        return true;
    }
}
