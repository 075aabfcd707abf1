// Stand-in for LWUIT 1.5's Display: the single event thread ("EDT"), the current form, app properties and a few
// device settings, and the console that stands in for the phone's screen and keypad.
//
// Console: each time the current form/dialog changes, is revalidated or repainted, a text snapshot is printed to
// System.out (at most one per ~100 ms, identical consecutive snapshots skipped; off with -Dconsole.quiet=true):
//   === <form name> "<title>" ===
//   <name>: <text>            labels; buttons "[text]", check boxes "[x] text", radio buttons "(o) text",
//                             editable text fields "\"text\"", sliders "slider 40%" / "slider infinite",
//                             " (disabled)" appended to disabled components
//   <list name>:              then one line per row as the list's renderer fills it; ">" marks the selected row:
//     >0 title | artist      (row numbers are the 0-based indexes the orders use)
//   menu: Cmd1 | Cmd2         the commands as the form's MenuBar lists them (createCommandList)
//   back: <name>              the back command, if any
// Orders, one per line (startConsole) or through order(line), run on the EDT:
//   <command name>            fire that command of the current form/dialog
//   <component name>          press a button (check boxes toggle, radio buttons select) / fire a list's selected row
//   <list name> <row>         select that row (0-based) and fire it
//   <field name>=<text>       type text into a text field (then fire its action)
//   key <code>                give the key to the current form's key listeners (e.g. key -5)
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.animations.Animation;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.list.ListModel;
import com.sun.lwuit.plaf.UIManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;
import java.util.function.BooleanSupplier;

public final class Display {
    private static final Display INSTANCE = new Display();
    private static volatile boolean initialized;

    private final Object lock = new Object();
    private final LinkedList<Runnable> queue = new LinkedList<Runnable>();
    private final Hashtable props = new Hashtable();
    private Thread edt;
    private volatile boolean exited;
    private volatile Runnable exitHandler;
    private volatile Form current;
    private volatile int volume;
    private volatile boolean touchScreen;
    private long nextTick;
    private boolean dirty;
    private long dueAt;
    private String lastPrinted;

    private Display() {
    }

    public static Display getInstance() {
        return INSTANCE;
    }

    /** Starts the event thread; later calls do nothing. */
    public static void init(Object midlet) {
        initialized = true;
        INSTANCE.ensureEdt();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    // ---- event thread

    private void ensureEdt() {
        synchronized (lock) {
            if (edt == null && !exited) {
                edt = new Thread("EDT") {
                    public void run() {
                        while (!exited) {
                            pump();
                        }
                    }
                };
                edt.start();
            }
        }
    }

    public boolean isEdt() {
        return Thread.currentThread() == edt;
    }

    public void callSerially(Runnable r) {
        ensureEdt();
        synchronized (lock) {
            queue.addLast(r);
            lock.notifyAll();
        }
    }

    /** Runs r on the EDT and waits for it; inline when already on the EDT. */
    public void callSeriallyAndWait(final Runnable r) {
        if (isEdt()) {
            r.run();
            return;
        }
        final boolean[] done = new boolean[1];
        callSerially(new Runnable() {
            public void run() {
                try {
                    r.run();
                } finally {
                    signal(done);
                }
            }
        });
        waitUntil(() -> done[0]);
    }

    /** Runs r on a new thread and returns when it ends; on the EDT, queued events keep being served meanwhile. */
    public void invokeAndBlock(final Runnable r) {
        final boolean[] done = new boolean[1];
        Thread t = new Thread("invokeAndBlock") {
            public void run() {
                try {
                    r.run();
                } finally {
                    signal(done);
                }
            }
        };
        t.start();
        waitUntil(() -> done[0]);
    }

    private void signal(boolean[] done) {
        synchronized (lock) {
            done[0] = true;
            lock.notifyAll();
        }
    }

    /** Blocks until done (or exit); on the EDT it serves events meanwhile (a nested loop). */
    void waitUntil(BooleanSupplier done) {
        if (isEdt()) {
            while (!done.getAsBoolean() && !exited) {
                pump();
            }
            return;
        }
        synchronized (lock) {
            while (!done.getAsBoolean() && !exited) {
                try {
                    lock.wait(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** One round of the event loop: at most one queued event, then animation ticks and console output when due. */
    private void pump() {
        Runnable r = null;
        synchronized (lock) {
            if (queue.isEmpty() && !exited) {
                long wake = dirty ? Math.min(nextTick, dueAt) : nextTick;
                long wait = Math.min(100, wake - System.currentTimeMillis());
                if (wait > 0) {
                    try {
                        lock.wait(wait);
                    } catch (InterruptedException e) {
                        // go on
                    }
                }
            }
            if (!queue.isEmpty()) {
                r = queue.removeFirst();
            }
        }
        if (r != null) {
            try {
                r.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        long now = System.currentTimeMillis();
        if (now >= nextTick) {
            nextTick = now + 100;
            Form f = current;
            if (f != null) {
                Object[] anims = f.getAnimations();
                for (int i = 0; i < anims.length; i++) {
                    try {
                        ((Animation) anims[i]).animate();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
        boolean flush;
        synchronized (lock) {
            flush = dirty && now >= dueAt;
            if (flush) {
                dirty = false;
            }
        }
        if (flush) {
            String s = snapshot();
            if (!s.equals(lastPrinted)) {
                lastPrinted = s;
                if (!"true".equals(getProperty("console.quiet", "false"))) {
                    System.out.print(s);
                    System.out.flush();
                }
            }
        }
    }

    static void fire(Vector listeners, ActionEvent ev) {
        Object[] ls = listeners.toArray();
        for (int i = 0; i < ls.length; i++) {
            ((ActionListener) ls[i]).actionPerformed(ev);
        }
    }

    // ---- current form and dialogs

    public Form getCurrent() {
        return current;
    }

    void setCurrent(Form f) {
        synchronized (lock) {
            current = f;
            markDirty();
        }
    }

    /** Makes the dialog current, remembering the form it covers; false if it was already showing. */
    boolean openDialog(Dialog d) {
        synchronized (lock) {
            if (d.showing) {
                return false;
            }
            d.result = null;
            d.previous = current;
            d.showing = true;
            current = d;
            markDirty();
            return true;
        }
    }

    /** Closes the dialog; if it is current, the nearest still showing form below it becomes current. */
    void closeDialog(Dialog d) {
        synchronized (lock) {
            if (!d.showing) {
                return;
            }
            d.showing = false;
            if (current == d) {
                Form p = d.previous;
                while (p instanceof Dialog && !((Dialog) p).showing) {
                    p = ((Dialog) p).previous;
                }
                current = p;
                markDirty();
            }
            lock.notifyAll();
        }
    }

    // ---- application end

    /** Marks the application as ended, wakes every waiter, then runs the exit handler (if any). */
    public void exitApplication() {
        synchronized (lock) {
            if (exited) {
                return;
            }
            exited = true;
            lock.notifyAll();
        }
        Runnable h = exitHandler;
        if (h != null) {
            h.run();
        }
    }

    public void setExitHandler(Runnable handler) {
        exitHandler = handler;
    }

    public boolean isExited() {
        return exited;
    }

    public void execute(String url) {
        System.out.println("[execute] " + url);
    }

    // ---- properties and device settings

    public String getProperty(String key, String defaultValue) {
        Object v = props.get(key);
        if (v == null) {
            v = System.getProperty(key);
        }
        return v == null ? defaultValue : v.toString();
    }

    public void setProperty(String key, String value) {
        if (value == null) {
            props.remove(key);
        } else {
            props.put(key, value);
        }
    }

    public boolean isTouchScreenDevice() {
        return touchScreen;
    }

    public void setTouchScreenDevice(boolean touch) {
        touchScreen = touch;
    }

    public void setPureTouch(boolean pureTouch) {
    }

    public boolean isVirtualKeyboardShowing() {
        return false;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    /** Property "density" if set, else 30 (a medium-density phone). */
    public int getDeviceDensity() {
        try {
            return Integer.parseInt(getProperty("density", "30").trim());
        } catch (NumberFormatException e) {
            return 30;
        }
    }

    // ---- console

    void repaintRequest(Component c) {
        Form f = current;
        if (f != null && c.getComponentForm() == f) {
            synchronized (lock) {
                markDirty();
            }
        }
    }

    private void markDirty() {
        if (!dirty) {
            dirty = true;
            dueAt = System.currentTimeMillis() + 100;
        }
        if (edt == null) {
            ensureEdt();
        }
    }

    /** The text snapshot of the current form or dialog. */
    public String snapshot() {
        Form f = current;
        if (f == null) {
            return "=== (no form) ===\n";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("=== ").append(f.getName()).append(" \"").append(f.getTitle() == null ? "" : f.getTitle())
                .append("\" ===\n");
        try {
            describe(f.getContentPane(), sb);
            List menu = f.getMenuBar().createCommandList(f.getCommands());
            ListModel m = menu.getModel();
            if (m != null && m.getSize() > 0) {
                sb.append("menu:");
                for (int i = 0; i < m.getSize(); i++) {
                    Object o = m.getItemAt(i);
                    sb.append(i == 0 ? " " : " | ").append(o instanceof Command ? ((Command) o).getCommandName() : String.valueOf(o));
                    if (o instanceof Command && !((Command) o).isEnabled()) {
                        sb.append(" (disabled)");
                    }
                }
                sb.append('\n');
            }
            Command back = f.getBackCommand();
            if (back != null) {
                sb.append("back: ").append(back.getCommandName()).append('\n');
            }
        } catch (RuntimeException e) {
            sb.append("! ").append(e).append('\n');
        }
        return sb.toString();
    }

    private void describe(Component c, StringBuilder sb) {
        if (!c.isVisible()) {
            return;
        }
        if (c instanceof List) {
            List l = (List) c;
            ListModel m = l.getModel();
            int size = m == null ? 0 : m.getSize();
            sb.append(l.getName()).append(size == 0 ? ": (empty)\n" : ":\n");
            int sel = l.getSelectedIndex();
            ListCellRenderer r = l.getRenderer();
            for (int i = 0; i < size; i++) {
                Object item = m.getItemAt(i);
                String text = null;
                if (r != null) {
                    Component rc = r.getListCellRendererComponent(l, item, i, i == sel);
                    if (rc != null) {
                        StringBuilder row = new StringBuilder();
                        rowTexts(rc, row);
                        text = row.toString();
                        if (!rc.isEnabled()) {
                            text += " (disabled)";
                        }
                    }
                }
                if (text == null || text.length() == 0) {
                    text = String.valueOf(item);
                }
                sb.append(i == sel ? "  >" : "   ").append(i).append(' ').append(text).append('\n');
            }
        } else if (c instanceof Container) {
            Container cnt = (Container) c;
            for (int i = 0; i < cnt.getComponentCount(); i++) {
                describe(cnt.getComponentAt(i), sb);
            }
        } else if (c.getName() != null) {
            sb.append(c.getName()).append(": ").append(state(c));
            if (!c.isEnabled()) {
                sb.append(" (disabled)");
            }
            sb.append('\n');
        }
    }

    private void rowTexts(Component c, StringBuilder sb) {
        if (!c.isVisible()) {
            return;
        }
        if (c instanceof Container) {
            Container cnt = (Container) c;
            for (int i = 0; i < cnt.getComponentCount(); i++) {
                rowTexts(cnt.getComponentAt(i), sb);
            }
            return;
        }
        String s = state(c);
        if (s.length() > 0) {
            sb.append(sb.length() == 0 ? "" : " | ").append(s);
        }
    }

    private static String state(Component c) {
        if (c instanceof Slider) {
            Slider s = (Slider) c;
            return s.isInfinite() ? "slider infinite" : "slider " + s.getProgress() + "%";
        }
        if (c instanceof Label) {
            Label l = (Label) c;
            String t = l.getText() == null ? "" : l.getText();
            if (t.length() == 0 && l.getIcon() != null) {
                t = "[image]";
            }
            if (c instanceof CheckBox) {
                return ((((CheckBox) c).isSelected() ? "[x] " : "[ ] ") + t).trim();
            }
            if (c instanceof RadioButton) {
                return ((((RadioButton) c).isSelected() ? "(o) " : "( ) ") + t).trim();
            }
            return c instanceof Button ? "[" + t + "]" : t;
        }
        if (c instanceof TextArea) {
            TextArea t = (TextArea) c;
            return t.isEditable() ? "\"" + t.getText() + "\"" : t.getText();
        }
        return "";
    }

    /** Performs one console order on the EDT; returns at once. */
    public void order(final String line) {
        callSerially(new Runnable() {
            public void run() {
                perform(line.trim());
            }
        });
    }

    /** Starts a daemon thread that reads one order per line. */
    public void startConsole(final InputStream in) {
        Thread t = new Thread("Console") {
            public void run() {
                try {
                    BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    String line;
                    while ((line = r.readLine()) != null && !exited) {
                        order(line);
                    }
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    private void perform(String line) {
        Form f = current;
        if (line.length() == 0) {
            return;
        }
        if (f == null) {
            System.out.println("> no current form");
            return;
        }
        if (line.startsWith("key ")) {
            try {
                if (!f.fireKey(Integer.parseInt(line.substring(4).trim()))) {
                    System.out.println("> no listener for " + line);
                }
            } catch (NumberFormatException e) {
                System.out.println("> bad key: " + line);
            }
            return;
        }
        int eq = line.indexOf('=');
        if (eq > 0) {
            Component c = find(f, line.substring(0, eq).trim());
            if (c instanceof TextArea) {
                ((TextArea) c).setText(line.substring(eq + 1));
                ((TextArea) c).fireActionEvent();
                return;
            }
        }
        Command cmd = findCommand(f, line);
        if (cmd != null) {
            if (cmd.isEnabled()) {
                f.dispatchCommand(cmd, new ActionEvent(cmd));
            } else {
                System.out.println("> disabled: " + line);
            }
            return;
        }
        Component c = find(f, line);
        if (c == null) {
            int sp = line.lastIndexOf(' ');
            Component l = sp > 0 ? find(f, line.substring(0, sp).trim()) : null;
            if (l instanceof List) {
                try {
                    int row = Integer.parseInt(line.substring(sp + 1));
                    if (row < 0 || row >= ((List) l).size()) {
                        System.out.println("> no row " + row);
                    } else {
                        ((List) l).setSelectedIndex(row);
                        ((List) l).fireActionEvent();
                    }
                    return;
                } catch (NumberFormatException e) {
                    // not a row order
                }
            }
            System.out.println("> unknown: " + line);
            return;
        }
        if (!c.isEnabled()) {
            System.out.println("> disabled: " + line);
        } else if (c instanceof CheckBox) {
            ((CheckBox) c).setSelected(!((CheckBox) c).isSelected());
            ((CheckBox) c).fireActionEvent();
        } else if (c instanceof RadioButton) {
            ((RadioButton) c).setSelected(true);
            ((RadioButton) c).fireActionEvent();
        } else if (c instanceof Button) {
            ((Button) c).fireActionEvent();
        } else if (c instanceof List) {
            ((List) c).fireActionEvent();
        } else if (c instanceof TextArea) {
            ((TextArea) c).fireActionEvent();
        } else {
            System.out.println("> nothing to press: " + line);
        }
    }

    private static Component find(Component c, String name) {
        if (!c.isVisible()) {
            return null;
        }
        if (name.equals(c.getName()) && !(c instanceof Form)) {
            return c;
        }
        if (c instanceof Container && !(c instanceof List)) {
            Container cnt = (Container) c;
            for (int i = 0; i < cnt.getComponentCount(); i++) {
                Component r = find(cnt.getComponentAt(i), name);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static Command findCommand(Form f, String name) {
        Vector cmds = f.getCommands();
        if (f.getBackCommand() != null) {
            cmds.addElement(f.getBackCommand());
        }
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < cmds.size(); i++) {
                Command c = (Command) cmds.elementAt(i);
                String n = c.getCommandName();
                String loc = n == null ? null : UIManager.getInstance().localize(n, n);
                if (pass == 0 ? name.equals(n) || name.equals(loc) : name.equalsIgnoreCase(n) || name.equalsIgnoreCase(loc)) {
                    return c;
                }
            }
        }
        return null;
    }
}
