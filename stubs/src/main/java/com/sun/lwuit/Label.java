// Stand-in for LWUIT 1.5's Label: text and icon; tickers and text shifting are no-ops.
package com.sun.lwuit;

public class Label extends Component {
    private volatile String text = "";
    private volatile Image icon;

    public Label() {
    }

    public Label(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
        repaint();
    }

    public Image getIcon() {
        return icon;
    }

    public boolean isTickerRunning() {
        return false;
    }

    public boolean shouldTickerStart() {
        return false;
    }

    public void startTicker() {
    }

    public void stopTicker() {
    }

    public void setShiftText(int shift) {
    }
}
