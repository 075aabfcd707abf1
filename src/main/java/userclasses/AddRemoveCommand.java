/*
 * Menu command that applies the pending selections held by the state machine. When triggered, it
 * clears the matching mode flag, shows a LoadingProgress dialog and hands the work to a worker
 * thread, which later closes the dialog.
 */
package userclasses;

import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.events.ActionEvent;
import com.cydavia.cloud.Parser;

class AddRemoveCommand extends Command {
	final StateMachine machine;
	
	AddRemoveCommand(StateMachine machine, String caption, int commandType) {
		super(caption, commandType);
		this.machine = machine;
	}

	public void actionPerformed(ActionEvent ev) {
		// Add/remove mode is checked first, so if both flags are set only that branch runs. In
		// offline mode the branch does nothing and the add/remove flag stays set.
		if(machine.common.isAddRemoveMode()) {
			if (!Parser.getInstance().isOfflineMode()) {
				machine.common.setAddRemoveMode(false);
				Dialog dialog = (Dialog)machine.createContainer("LoadingProgress");
				// The thread is started before show() and polls until the dialog is current, so it
				// cannot dispose the dialog before it has appeared.
				new AddRemoveThread(this, dialog).start();
				dialog.show();
			}
		} else if(machine.common.isAddToQueueMode()) {
			machine.common.setAddToQueueMode(false);
			Dialog dialog = (Dialog)machine.createContainer("LoadingProgress");
			new AddToQueueThread(this, dialog).start();
			dialog.show();
		}
	}
}
