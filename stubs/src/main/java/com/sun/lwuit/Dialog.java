// Stand-in for LWUIT 1.5's Dialog: a modal Form. show()/showDialog() make it current and block the caller (the
// EDT keeps serving events meanwhile) until dispose() or until one of its commands is fired; then the form that
// was current before is current again (unless another form was shown meanwhile).
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.plaf.UIManager;

public class Dialog extends Form {
    volatile boolean showing;
    Form previous;
    volatile Command result;

    public Dialog() {
    }

    public Dialog(String title) {
        super(title);
    }

    public void show() {
        showDialog();
    }

    /** Blocks until disposed; returns the command fired on it (null when disposed without one). */
    public Command showDialog() {
        Display d = Display.getInstance();
        d.openDialog(this);
        d.waitUntil(() -> !showing);
        return result;
    }

    /** Closes the dialog; a no-op when it is not showing. */
    public void dispose() {
        Display.getInstance().closeDialog(this);
    }

    public void dispatchCommand(Command cmd, ActionEvent ev) {
        if (showing) {
            result = cmd;
        }
        super.dispatchCommand(cmd, ev);
        dispose();
    }

    public void setDialogUIID(String uiid) {
    }

    public static void setAutoAdjustDialogSize(boolean auto) {
    }

    /**
     * A modal message dialog named "Dialog" (title, a TextArea "text", commands ok and cancel, all localized);
     * blocks until one is fired and returns true for ok.
     */
    public static boolean show(String title, String text, String okText, String cancelText) {
        UIManager m = UIManager.getInstance();
        Dialog d = new Dialog(title == null ? "" : m.localize(title, title));
        d.setName("Dialog");
        TextArea t = new TextArea(text == null ? "" : m.localize(text, text));
        t.setName("text");
        t.setEditable(false);
        d.addComponent(t);
        Command ok = okText == null ? null : new Command(m.localize(okText, okText));
        if (ok != null) {
            d.addCommand(ok);
        }
        if (cancelText != null) {
            d.addCommand(new Command(m.localize(cancelText, cancelText)));
        }
        Command r = d.showDialog();
        return ok != null && r == ok;
    }
}
