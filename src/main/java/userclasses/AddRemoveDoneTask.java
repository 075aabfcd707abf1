/*
 * Runnable that toggles add/remove mode on the state machine it reaches through the finished
 * worker.
 */
package userclasses;

class AddRemoveDoneTask implements Runnable {
	private final AddRemoveThread thread;
	
	AddRemoveDoneTask(AddRemoveThread thread) {
		this.thread = thread;
	}

	public void run() {
		thread.command.machine.toggleAddRemove();
	}
}
