/*
 * Menu bar that picks its style from the shared static currentForm name, and removes commands with
 * one fixed id from the command list it builds.
 */
package userclasses;

import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.MenuBar;
import com.sun.lwuit.list.DefaultListCellRenderer;

import java.util.Vector;

public class CydaviaMenu extends MenuBar {
	public static String currentForm;

	@Override
	protected void initMenuBar(final Form f) {
		super.initMenuBar(f);
		// A null name, or one not starting with Catalog, gets the SoftButton style.
		if (currentForm != null && currentForm.startsWith("Catalog"))
			this.setUIID("SoftButtonStore");
		else
			this.setUIID("SoftButton");
	}
	
	@Override
	protected List createCommandList(final Vector cmds) {
		// commands with this id are left out of the list
		final Vector newCmds = new Vector();
		for (int i = 0; i < cmds.size(); i++) {
			final Command c = (Command) cmds.elementAt(i);
			if (c.getId() != 99999999)
				newCmds.addElement(c);
		}
		final List l = super.createCommandList(newCmds);
		((DefaultListCellRenderer) l.getRenderer()).setShowNumbers(false);
		return l;
	}
}
