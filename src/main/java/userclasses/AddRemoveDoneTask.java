package userclasses;

/**
 * Runs toggleAddRemove on the EDT once the add/remove work has finished.
 */
class AddRemoveDoneTask implements Runnable {
	private final AddRemoveThread thread;
	
	AddRemoveDoneTask(AddRemoveThread o) {
		this.thread = o;
	}

	public void run() {
		thread.command.machine.toggleAddRemove();
	}
}
