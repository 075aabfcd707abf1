/*
 * A text field whose keys can switch between an English and a Hebrew layout. '@' or the platform's
 * mode key toggles the english flag. A key that belongs to the other layout is swapped through a
 * static two-way character map before it reaches TextField. The swapped character is kept in
 * charOverride, so the repeat and release events that follow send the same character as the press.
 * It also places a secondary command where TextField puts its speed menu command, and the
 * "soft_clear" property decides whether soft keys are used.
 */
package com.cydavia.cloud;

import com.sun.lwuit.Command;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.TextField;

import java.util.Hashtable;

public class MusixTextField extends TextField {
    /**
     * False at start, so letters from the English set are turned into Hebrew until the mode key is
     * pressed.
     */
    private boolean english;
    /**
     * The character last sent in place of a pressed key, or -1 when the key went through
     * unchanged.
     */
    private int charOverride;
    private Command secondaryCommand;

    public MusixTextField(int size) {
        super(size);
        // A missing "soft_clear" property counts as false.
        boolean softClear = "true".equals(Display.getInstance().getProperty("soft_clear", "false"));
        setReplaceMenu(softClear);
        setUseSoftkeys(softClear);
    }

    protected Command installCommands(Command menuCommand, Command speedMenuCommand) {
        // The secondary command takes the speed menu command's place.
        return super.installCommands(menuCommand, getSecondaryCommand());
    }

    protected void removeCommands(Command menuCommand, Command speedMenuCommand, Command cancelCommand) {
        Form f = getComponentForm();
        if (f != null) {
            boolean found = false;
            // Removal goes ahead only if the menu command is really on the form; with no form it
            // always goes ahead.
            for (int i = 0; i < f.getCommandCount(); i++) {
                if (f.getCommand(i) == menuCommand) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return;
            }
        }

        super.removeCommands(menuCommand, getSecondaryCommand(), null);
    }

    /**
     * ASCII letters plus '.', ',', '>', '?', '\'' and '"' count as English.
     */
    private boolean isEnglish(int keyCode) {
        return (keyCode >= 97 && keyCode <= 122) || (keyCode >= 65 && keyCode <=90) || keyCode == 46 || keyCode == 44 || keyCode == 62 || keyCode == 63 || keyCode == 39 || keyCode == 34;
    }

    private boolean isNumber(int keyCode) {
            return (keyCode >= 48 && keyCode <= 57);
    }

    public void keyPressed(int keyCode) {
        // Digits and on-screen keyboard input are never remapped.
        if (Display.getInstance().isVirtualKeyboardShowing() || isNumber(keyCode)) {
            charOverride = -1;
            super.keyPressed(keyCode);
            return;
        }
        // The mode key is consumed on QWERTY input or when it is '@'. On other input it still
        // falls through to TextField after toggling.
        if(isChangeInputMode(keyCode)) {
            charOverride = -1;
            english = !english;
            if(isQwertyInput() || keyCode == '@'){
                return;
            }
        } else {
            boolean eng = isEnglish(keyCode);
            // 1488 to 1514 is U+05D0 to U+05EA, the Hebrew letter range. Typing a Hebrew or
            // English character switches the field to QWERTY input.
            if ((1488 <= keyCode && 1514 >= keyCode) || eng) {
                setQwertyDevice(true);
                setQwertyInput(true);
            }
            if((english && !eng) || (!english && eng)) {
                Character c = (Character)keyValues.get(new Character((char)keyCode));
                if(c != null) {
                    charOverride = c.charValue();
                    super.keyPressed(charOverride);
                    return;
                }
            }
        }
        charOverride = -1;
        super.keyPressed(keyCode);
    }

    public void keyRepeated(int keyCode) {
        if(charOverride != -1) {
            super.keyRepeated(charOverride);
        } else {
            // On QWERTY, or for '@', the mode key only toggles, so its repeats are swallowed.
            if((isQwertyInput() || keyCode == '@') && isChangeInputMode(keyCode)) {
                return;
            }
            super.keyRepeated(keyCode);
        }
    }
    
    public void keyReleased(int keyCode) {
        if(charOverride != -1) {
            super.keyReleased(charOverride);
        } else {
            // Same swallowing rule as keyRepeated, so a press, its repeats and its release are all
            // consumed together.
            if((isQwertyInput() || keyCode == '@') && isChangeInputMode(keyCode)) {
                return;
            }
            super.keyReleased(keyCode);
        }
    }
    
    protected boolean isChangeInputMode(int keyCode) {
            // '@' is added as a mode key next to those TextField already treats as one.
            return keyCode == '@' || super.isChangeInputMode(keyCode);
    }
    
    /**
     * Built once when the class loads and shared by every field.
     */
    private static final Hashtable keyValues=createHebrewEnglishKeyMap();
    
    private static Hashtable createHebrewEnglishKeyMap(){
        // Each listed Hebrew character maps to a Latin key and back again. Upper-case letters and
        // ',', '.', '>' map only to Hebrew. A later put for the same key replaces the earlier one.
        Hashtable ht=new Hashtable();
        ht.put(new Character('q'), new Character('q'));
        ht.put(new Character('w'), new Character('\''));
        ht.put(new Character('\u05e7'), new Character('e'));
        ht.put(new Character('\u05e8'), new Character('r'));
        ht.put(new Character('\u05d0'), new Character('t'));
        ht.put(new Character('\u05d8'), new Character('y'));
        ht.put(new Character('\u05d5'), new Character('u'));
        ht.put(new Character('\u05df'), new Character('i'));
        ht.put(new Character('\u05dd'), new Character('o'));
        ht.put(new Character('\u05e4'), new Character('p'));
        ht.put(new Character('\u05e9'), new Character('a'));
        ht.put(new Character('\u05d3'), new Character('s'));
        ht.put(new Character('\u05d2'), new Character('d'));
        ht.put(new Character('\u05db'), new Character('f'));
        ht.put(new Character('\u05e2'), new Character('g'));
        ht.put(new Character('\u05d9'), new Character('h'));
        ht.put(new Character('\u05d7'), new Character('j'));
        ht.put(new Character('\u05dc'), new Character('k'));
        ht.put(new Character('\u05da'), new Character('l'));
        ht.put(new Character('\u05d6'), new Character('z'));
        ht.put(new Character('\u05e1'), new Character('x'));
        ht.put(new Character('\u05d1'), new Character('c'));
        ht.put(new Character('\u05d4'), new Character('v'));
        ht.put(new Character('\u05e0'), new Character('b'));
        ht.put(new Character('\u05de'), new Character('n'));
        ht.put(new Character('\u05e6'), new Character('m'));
        ht.put(new Character('\u05ea'), new Character('?'));
        ht.put(new Character('\u05e5'), new Character('\"'));

        ht.put(new Character('q'), new Character('q'));
        ht.put(new Character('\''), new Character('w'));
        ht.put(new Character('e'), new Character('\u05e7'));
        ht.put(new Character('r'), new Character('\u05e8'));
        ht.put(new Character('t'), new Character('\u05d0'));
        ht.put(new Character('y'), new Character('\u05d8'));
        ht.put(new Character('u'), new Character('\u05d5'));
        ht.put(new Character('i'), new Character('\u05df'));
        ht.put(new Character('o'), new Character('\u05dd'));
        ht.put(new Character('p'), new Character('\u05e4'));
        ht.put(new Character('a'), new Character('\u05e9'));
        ht.put(new Character('s'), new Character('\u05d3'));
        ht.put(new Character('d'), new Character('\u05d2'));
        ht.put(new Character('f'), new Character('\u05db'));
        ht.put(new Character('g'), new Character('\u05e2'));
        ht.put(new Character('h'), new Character('\u05d9'));
        ht.put(new Character('j'), new Character('\u05d7'));
        ht.put(new Character('k'), new Character('\u05dc'));
        ht.put(new Character('l'), new Character('\u05da'));
        ht.put(new Character('z'), new Character('\u05d6'));
        ht.put(new Character('x'), new Character('\u05e1'));
        ht.put(new Character('c'), new Character('\u05d1'));
        ht.put(new Character('v'), new Character('\u05d4'));
        ht.put(new Character('b'), new Character('\u05e0'));
        ht.put(new Character('n'), new Character('\u05de'));
        ht.put(new Character('m'), new Character('\u05e6'));
        ht.put(new Character('?'), new Character('\u05ea'));
        ht.put(new Character('\"'), new Character('\u05e5'));

        ht.put(new Character(','), new Character('\u05ea'));
        ht.put(new Character('.'), new Character('\u05e5'));
        ht.put(new Character('>'), new Character('\u05e3'));

        ht.put(new Character('E'), new Character('\u05e7'));
        ht.put(new Character('R'), new Character('\u05e8'));
        ht.put(new Character('T'), new Character('\u05d0'));
        ht.put(new Character('Y'), new Character('\u05d8'));
        ht.put(new Character('U'), new Character('\u05d5'));
        ht.put(new Character('I'), new Character('\u05df'));
        ht.put(new Character('O'), new Character('\u05dd'));
        ht.put(new Character('P'), new Character('\u05e4'));
        ht.put(new Character('A'), new Character('\u05e9'));
        ht.put(new Character('S'), new Character('\u05d3'));
        ht.put(new Character('D'), new Character('\u05d2'));
        ht.put(new Character('F'), new Character('\u05db'));
        ht.put(new Character('G'), new Character('\u05e2'));
        ht.put(new Character('H'), new Character('\u05d9'));
        ht.put(new Character('J'), new Character('\u05d7'));
        ht.put(new Character('K'), new Character('\u05dc'));
        ht.put(new Character('L'), new Character('\u05da'));
        ht.put(new Character('Z'), new Character('\u05d6'));
        ht.put(new Character('X'), new Character('\u05e1'));
        ht.put(new Character('C'), new Character('\u05d1'));
        ht.put(new Character('V'), new Character('\u05d4'));
        ht.put(new Character('B'), new Character('\u05e0'));
        ht.put(new Character('N'), new Character('\u05de'));
        ht.put(new Character('M'), new Character('\u05e6'));
        return ht;
    }

    /**
     * The command installCommands and removeCommands use instead of the speed menu command; it may
     * be null.
     */
    public Command getSecondaryCommand() {
        return secondaryCommand;
    }

    public void setSecondaryCommand(Command secondaryCommand) {
        this.secondaryCommand = secondaryCommand;
    }
}
