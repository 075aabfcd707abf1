// Stand-in for LWUIT 1.5's UIBuilder: builds forms, dialogs and containers from the resource file (see Resources),
// names every component, calls the generated hooks (onCreateRoot, setListModel, handleComponentAction,
// processCommand, exitForm, beforeShow/postShow, beforeShowContainer/postShowContainer), runs command actions (a form
// or dialog to show, $Back, $Exit), keeps a back stack with a back command (id 99999999) and shows a form's next form
// after a short wait (property splash.wait, ms). Everything that touches the UI runs on the EDT.
package com.sun.lwuit.util;

import com.sun.lwuit.Button;
import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.Slider;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.GenericListCellRenderer;
import com.sun.lwuit.plaf.UIManager;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Element;

public class UIBuilder {
    static final int BACK_COMMAND_ID = 99999999;

    private Resources resourceFile;
    private String resourceFilePath;
    private boolean keepResourcesInRam;
    private String homeForm;
    private final Vector backStack = new Vector(); // names of the forms behind the current one
    private Form currentForm;                      // the last form (not dialog) this builder showed
    private Command currentBack;                   // the back command given to currentForm

    /** A command read from the file, with its action. */
    private static class ResCommand extends Command {
        final String action;

        ResCommand(String name, int id, String action) {
            super(name, id);
            this.action = action;
        }
    }

    public UIBuilder() {
    }

    // ---- resource file ----

    public Resources fetchResourceFile() {
        Resources res = resourceFile;
        if (res == null && resourceFilePath != null) {
            try {
                res = Resources.open(resourceFilePath);
            } catch (IOException e) {
                throw new RuntimeException(e.toString());
            }
            if (keepResourcesInRam) {
                resourceFile = res;
            }
        }
        return res;
    }

    public String getResourceFilePath() {
        return resourceFilePath;
    }

    public void setResourceFilePath(String resourceFilePath) {
        this.resourceFilePath = resourceFilePath;
    }

    public void setResourceFile(Resources res) {
        this.resourceFile = res;
    }

    public void setKeepResourcesInRam(boolean keep) {
        this.keepResourcesInRam = keep;
    }

    public void setHomeForm(String homeForm) {
        this.homeForm = homeForm;
    }

    // ---- lookups ----

    /** The component of that name in root (root itself included, depth first), or null. */
    public Component findByName(String name, Container root) {
        if (root == null || name == null) {
            return null;
        }
        if (name.equals(root.getName())) {
            return root;
        }
        Container c = root instanceof Form ? ((Form) root).getContentPane() : root;
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component cmp = c.getComponentAt(i);
            if (name.equals(cmp.getName())) {
                return cmp;
            }
            if (cmp instanceof Container) {
                Component found = findByName(name, (Container) cmp);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The form holding c, else the topmost container above it (c itself when it is a root container). */
    public Container getRootAncestor(Component c) {
        Form f = c.getComponentForm();
        if (f != null) {
            return f;
        }
        Component top = c;
        while (top.getParent() != null) {
            top = top.getParent();
        }
        return top instanceof Container ? (Container) top : null;
    }

    // ---- building ----

    /** Builds a root of the file (hooks for containers: beforeShowContainer/postShowContainer for non-Form roots). */
    public Container createContainer(Resources res, String resourceName) {
        Container c = build(res, resourceName);
        if (c != null && (!(c instanceof Form) || c instanceof Dialog)) {
            beforeShowContainer(c);
            postShowContainer(c);
        }
        return c;
    }

    public Container createContainer(String resPath, String resourceName) {
        Resources res = fetchResourceFile();
        if (res == null || (resPath != null && !resPath.equals(resourceFilePath))) {
            try {
                res = Resources.open(resPath);
            } catch (IOException e) {
                throw new RuntimeException(e.toString());
            }
        }
        return createContainer(res, resourceName);
    }

    private Container build(Resources res, String name) {
        Element def = res.getUI(name);
        if (def == null) {
            System.err.println("UIBuilder: no UI resource " + name);
            return null;
        }
        onCreateRoot(name);
        Container root;
        Container pane;
        String tag = def.getTagName();
        if (tag.equals("form") || tag.equals("dialog")) {
            Form f = tag.equals("dialog") ? new Dialog() : new Form();
            if (def.hasAttribute("title")) {
                f.setTitle(def.getAttribute("title"));
            }
            root = f;
            pane = f.getContentPane();
        } else {
            root = new Container();
            pane = root;
        }
        root.setName(name);
        Hashtable commands = new Hashtable();
        Vector lists = new Vector();
        for (Element e : Resources.children(def)) {
            if (e.getTagName().equals("command")) {
                String cmdName = UIManager.getInstance().localize(e.getAttribute("name"), e.getAttribute("name"));
                String action = e.hasAttribute("action") ? e.getAttribute("action") : null;
                Command cmd = new ResCommand(cmdName, Integer.parseInt(e.getAttribute("id")), action);
                commands.put(e.getAttribute("id"), cmd);
                if (root instanceof Form && !"false".equals(e.getAttribute("menu"))) {
                    ((Form) root).addCommand(cmd);
                }
            }
        }
        addChildren(res, def, pane, commands, lists);
        if (def.hasAttribute("lead")) {
            root.setLeadComponent(findByName(def.getAttribute("lead"), root));
        }
        if (root instanceof Form) {
            ((Form) root).addCommandListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    Command cmd = ev.getCommand();
                    if (cmd == null && ev.getSource() instanceof Command) {
                        cmd = (Command) ev.getSource();
                    }
                    if (cmd != null) {
                        commandFired(ev, cmd);
                    }
                }
            });
        }
        for (int i = 0; i < lists.size(); i++) {
            List l = (List) lists.elementAt(i);
            // The hook's boolean result is ignored here; in LWUIT a false result makes the builder
            // keep the list model defined in the resource file.
            setListModel(l);
        }
        return root;
    }

    private void addChildren(Resources res, Element def, Container parent, Hashtable commands, Vector lists) {
        for (Element e : Resources.children(def)) {
            String tag = e.getTagName();
            String text = e.getAttribute("text");
            Component c;
            if (tag.equals("command")) {
                continue;
            } else if (tag.equals("container")) {
                Container cnt = new Container();
                addChildren(res, e, cnt, commands, lists);
                c = cnt;
            } else if (tag.equals("label")) {
                c = new Label(text);
            } else if (tag.equals("slider")) {
                c = new Slider();
            } else if (tag.equals("textfield")) {
                TextField t = new TextField();
                t.setText(text);
                t.addActionListener(componentListener(t));
                c = t;
            } else if (tag.equals("textarea")) {
                c = new TextArea(text);
            } else if (tag.equals("list")) {
                List l = new List();
                String r = e.getAttribute("renderer");
                // Both renderer roots are built from one container name here; LWUIT's resources
                // can name separate selected and unselected (and even-row) renderer containers.
                l.setRenderer(new GenericListCellRenderer(createContainer(res, r), createContainer(res, r)));
                l.addActionListener(componentListener(l));
                lists.addElement(l);
                c = l;
            } else if (tag.equals("checkbox")) {
                c = new CheckBox(text);
            } else if (tag.equals("radiobutton")) {
                RadioButton rb = new RadioButton(text);
                if (e.hasAttribute("group")) {
                    rb.setGroup(e.getAttribute("group"));
                }
                rb.setSelected("true".equals(e.getAttribute("selected")));
                rb.addActionListener(componentListener(rb));
                c = rb;
            } else if (tag.equals("button")) {
                Button b = new Button(text);
                Command cmd = (Command) commands.get(e.getAttribute("command"));
                if (cmd != null) {
                    b.setCommand(cmd);
                } else {
                    b.addActionListener(componentListener(b));
                }
                c = b;
            } else {
                // Only the element kinds listed in Resources are built here and any other throws,
                // whereas LWUIT's builder creates every component type its resource format
                // defines.
                throw new IllegalArgumentException("UIBuilder: unknown element " + tag);
            }
            c.setName(e.getAttribute("name").length() > 0 ? e.getAttribute("name") : null);
            parent.addComponent(c);
        }
    }

    private ActionListener componentListener(final Component c) {
        return new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                handleComponentAction(c, ev);
            }
        };
    }

    // ---- commands ----

    private void commandFired(ActionEvent ev, Command cmd) {
        processCommand(ev, cmd);
        if (ev.isConsumed()) {
            return;
        }
        String action = cmd instanceof ResCommand ? ((ResCommand) cmd).action : null;
        if (action == null || action.length() == 0) {
            return;
        }
        if (action.equals("$Back")) {
            back();
        } else if (action.equals("$Exit")) {
            Display.getInstance().exitApplication();
        } else if (isDialog(action)) {
            final String name = action;
            // the modal dialog is shown from a later EDT event, so the command returns at once
            Display.getInstance().callSerially(new Runnable() {
                public void run() {
                    showDialog(name);
                }
            });
        } else {
            showForm(action, cmd);
        }
    }

    private boolean isDialog(String name) {
        Resources res = fetchResourceFile();
        Element def = res == null ? null : res.getUI(name);
        return def != null && def.getTagName().equals("dialog");
    }

    private void back() {
        if (backStack.size() > 0) {
            showForm((String) backStack.lastElement(), currentBack);
        }
    }

    // ---- showing ----

    /** Builds and shows a form (or a dialog, modally) of the file; callable from any thread, runs on the EDT. */
    public Form showForm(final String resourceName, final Command sourceCommand) {
        if (!Display.getInstance().isEdt()) {
            final Form[] result = new Form[1];
            Display.getInstance().callSeriallyAndWait(new Runnable() {
                public void run() {
                    result[0] = showForm(resourceName, sourceCommand);
                }
            });
            return result[0];
        }
        if (isDialog(resourceName)) {
            return showDialog(resourceName);
        }
        boolean backward = sourceCommand != null && sourceCommand.getId() == BACK_COMMAND_ID;
        String prevName = currentForm == null ? null : currentForm.getName();
        if (resourceName.equals(homeForm)) {
            backStack.removeAllElements();
        } else if (backward || backStack.contains(resourceName)) {
            int i = backStack.lastIndexOf(resourceName);
            if (i >= 0) {
                backStack.setSize(i);
            }
        } else if (prevName != null && !prevName.equals(resourceName)) {
            backStack.addElement(prevName);
        }
        return show(resourceName, backStack.size() > 0, null);
    }

    private Form showDialog(String name) {
        final Dialog d = (Dialog) build(fetchResourceFile(), name);
        beforeShow(d);
        Display.getInstance().callSerially(new Runnable() {
            public void run() {
                postShow(d);
            }
        });
        d.show();
        return d;
    }

    /** Builds name, gives it the back command if wanted, leaves the current form and shows the new one. */
    private Form show(String name, boolean withBack, Command reuseBack) {
        Resources res = fetchResourceFile();
        Form f = (Form) build(res, name);
        if (f == null) {
            return null;
        }
        currentBack = null;
        if (withBack) {
            currentBack = reuseBack != null ? reuseBack
                    : new ResCommand(UIManager.getInstance().localize("Back", "Back"), BACK_COMMAND_ID, "$Back");
            f.addCommand(currentBack);
            f.setBackCommand(currentBack);
        }
        Form prev = currentForm;
        if (prev != null) {
            exitForm(prev);
        }
        currentForm = f;
        beforeShow(f);
        f.show();
        postShow(f);
        Element def = res.getUI(name);
        if (def.hasAttribute("next")) {
            showNextLater(f, def.getAttribute("next"));
        }
        return f;
    }

    private void showNextLater(final Form from, final String next) {
        final long wait = Long.parseLong(Display.getInstance().getProperty("splash.wait", "1000"));
        Thread t = new Thread("next-form") {
            public void run() {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
                Display.getInstance().callSerially(new Runnable() {
                    public void run() {
                        if (currentForm == from) {
                            if (homeForm == null) {
                                homeForm = next;
                            }
                            backStack.removeAllElements();
                            show(next, false, null);
                        }
                    }
                });
            }
        };
        t.setDaemon(true);
        t.start();
    }

    /** Builds the current form again and shows it (setListModel runs again); the back command is kept. */
    public void reloadForm() {
        if (!Display.getInstance().isEdt()) {
            Display.getInstance().callSeriallyAndWait(new Runnable() {
                public void run() {
                    reloadForm();
                }
            });
            return;
        }
        Form old = currentForm;
        if (old == null) {
            return;
        }
        Command back = currentBack;
        boolean keepBack = false;
        for (int i = 0; back != null && i < old.getCommandCount(); i++) {
            keepBack |= old.getCommand(i) == back;
        }
        show(old.getName(), keepBack, back);
    }

    /** Refreshes a container of the current form by reloading that form; elsewhere it only repaints it. */
    protected void reloadContainer(Container c) {
        if (currentForm != null && getRootAncestor(c) == currentForm) {
            reloadForm();
        } else {
            c.repaint();
        }
    }

    // ---- hooks overridden by the generated state machine ----

    protected void onCreateRoot(String rootName) {
    }

    protected boolean setListModel(List cmp) {
        return false;
    }

    protected void handleComponentAction(Component c, ActionEvent event) {
    }

    protected void processCommand(ActionEvent ev, Command cmd) {
    }

    protected void exitForm(Form f) {
    }

    protected void beforeShow(Form f) {
    }

    protected void postShow(Form f) {
    }

    protected void beforeShowContainer(Container c) {
    }

    protected void postShowContainer(Container c) {
    }
}
