/*
 * Timer task that, when the timer fires, plays the media table it was built with as a ringtone
 * through the media manager.
 */
package userclasses;

import com.cydavia.cloud.MediaManager;

import java.util.Hashtable;
import java.util.TimerTask;

class PlayRingtoneTask extends TimerTask {
	private final Hashtable media;
	private final StateMachine machine;
	
	PlayRingtoneTask(StateMachine machine, Hashtable media) {
		this.machine = machine;
		this.media = media;
	}

	@Override
	public void run() {
		MediaManager.getInstance().playRingtone(media);
	}
}
