/*
 * Stand-in for LWUIT-IO's SliderBridge: shows a request's progress events on a Slider.
 */
package com.sun.lwuit.io.ui;

import com.sun.lwuit.Slider;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.io.NetworkEvent;
import com.sun.lwuit.io.NetworkManager;

public class SliderBridge {
    private SliderBridge() {
    }

    /** Sets the slider's progress from request's events until the request completes. */
    public static void bindProgress(final ConnectionRequest request, final Slider slider) {
        if (request == null || slider == null) {
            return;
        }
        NetworkManager.getInstance().addProgressListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NetworkEvent e = (NetworkEvent) evt;
                if (e.getConnectionRequest() != request) {
                    return;
                }
                if (e.getProgressPercentage() > -1) {
                    slider.setProgress(e.getProgressPercentage());
                }
                if (e.getProgressType() == NetworkEvent.PROGRESS_TYPE_COMPLETED) {
                    NetworkManager.getInstance().removeProgressListener(this);
                }
            }
        });
    }
}
