// Stand-in for LWUIT 1.5's Slider: progress value and infinite flag; painting settings are ignored.
package com.sun.lwuit;

public class Slider extends Label {
    private volatile int progress;
    private volatile boolean infinite;

    public Slider() {
    }

    public void setProgress(int progress) {
        this.progress = progress;
        repaint();
    }

    public int getProgress() {
        return progress;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        repaint();
    }

    public boolean isInfinite() {
        return infinite;
    }

    public void setEditable(boolean editable) {
    }

    public void setRenderPercentageOnTop(boolean onTop) {
    }
}
