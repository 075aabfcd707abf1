// Stand-in for LWUIT 1.5's TextField: a TextArea with input-mode settings that are kept or ignored; no soft keys.
package com.sun.lwuit;

public class TextField extends TextArea {
    private boolean qwertyInput;

    public TextField() {
    }

    public TextField(int columns) {
    }

    public boolean isQwertyInput() {
        return qwertyInput;
    }

    public void setQwertyInput(boolean qwertyInput) {
        this.qwertyInput = qwertyInput;
    }

    public void setQwertyDevice(boolean qwerty) {
    }

    public void setInputMode(String inputMode) {
    }

    public void setInputModeOrder(String[] order) {
    }

    public void setReplaceMenu(boolean replaceMenu) {
    }

    public void setUseSoftkeys(boolean useSoftkeys) {
    }

    protected Command installCommands(Command clear, Command t9) {
        return null;
    }

    protected void removeCommands(Command clear, Command t9, Command originalClear) {
    }

    protected boolean isChangeInputMode(int keyCode) {
        return false;
    }
}
