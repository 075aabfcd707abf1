/*
 * Stand-in for LWUIT-IO's NetworkManager: one network thread taking queued ConnectionRequests by priority
 * (higher first), default headers, progress listeners, blocking waits and kills.
 */
package com.sun.lwuit.io;

import com.sun.lwuit.Display;
import com.sun.lwuit.events.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private final Object lock = new Object();
    private final Vector queue = new Vector();
    private final Hashtable defaultHeaders = new Hashtable();
    private final Vector listeners = new Vector();
    private Thread thread;
    private ConnectionRequest current;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /** Starts the network thread (once). */
    public void start() {
        synchronized (lock) {
            if (thread != null) {
                return;
            }
            thread = new Thread("Network Thread") {
                public void run() {
                    loop();
                }
            };
            thread.setDaemon(true);
            thread.start();
        }
    }

    public void addDefaultHeader(String key, String value) {
        synchronized (defaultHeaders) {
            defaultHeaders.put(key, value);
        }
    }

    Hashtable getDefaultHeaders() {
        synchronized (defaultHeaders) {
            return (Hashtable) defaultHeaders.clone();
        }
    }

    public void addProgressListener(ActionListener l) {
        listeners.addElement(l);
    }

    public void removeProgressListener(ActionListener l) {
        listeners.removeElement(l);
    }

    void fire(ConnectionRequest r, int type, int percent) {
        Object[] ls;
        synchronized (listeners) {
            ls = new Object[listeners.size()];
            listeners.copyInto(ls);
        }
        for (int i = 0; i < ls.length; i++) {
            try {
                ((ActionListener) ls[i]).actionPerformed(new NetworkEvent(r, type, percent));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues the request after those of equal or higher priority. A request equal to one already
     * waiting is dropped unless it supports duplicates (false is returned then); a request already
     * waiting stays where it is.
     */
    private boolean enqueue(ConnectionRequest r) {
        synchronized (lock) {
            for (int i = 0; i < queue.size(); i++) {
                Object q = queue.elementAt(i);
                if (q == r) {
                    return true;
                }
                if (!r.isDuplicateSupported() && r.equals(q)) {
                    return false;
                }
            }
            int pos = queue.size();
            while (pos > 0 && ((ConnectionRequest) queue.elementAt(pos - 1)).getPriority() < r.getPriority()) {
                pos--;
            }
            queue.insertElementAt(r, pos);
            r.queued = true;
            r.done = false;
            lock.notifyAll();
        }
        start();
        return true;
    }

    public void addToQueue(ConnectionRequest r) {
        enqueue(r);
    }

    /**
     * Queues the request and returns when it has ended. On the event thread the events keep
     * flowing meanwhile; on the network thread itself the request runs at once.
     */
    public void addToQueueAndWait(final ConnectionRequest r) {
        if (Thread.currentThread() == thread) {
            synchronized (lock) {
                if (r.queued) {
                    queue.removeElement(r);
                    r.queued = false;
                }
                r.done = false;
            }
            runInline(r);
            return;
        }
        if (!enqueue(r)) {
            return;
        }
        waitFor(r);
    }

    /** Kills the request and returns once the network thread no longer runs it. Null is ignored. */
    public void killAndWait(ConnectionRequest r) {
        if (r == null) {
            return;
        }
        r.kill();
        if (Thread.currentThread() == thread) {
            return;
        }
        waitFor(r);
    }

    void killed(ConnectionRequest r) {
        synchronized (lock) {
            if (r.queued) {
                queue.removeElement(r);
                r.queued = false;
                if (current != r) {
                    r.done = true;
                }
                lock.notifyAll();
            }
        }
    }

    private void waitFor(final ConnectionRequest r) {
        Runnable w = new Runnable() {
            public void run() {
                synchronized (lock) {
                    while (!r.done) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        };
        if (Display.isInitialized() && Display.getInstance().isEdt()) {
            Display.getInstance().invokeAndBlock(w);
        } else {
            w.run();
        }
    }

    /** Runs r on the network thread now, again for every retry it queues while running. */
    private void runInline(ConnectionRequest r) {
        ConnectionRequest outer;
        synchronized (lock) {
            outer = current;
            current = r;
        }
        boolean again = true;
        while (again) {
            run(r);
            synchronized (lock) {
                again = r.queued;
                if (again) {
                    queue.removeElement(r);
                    r.queued = false;
                }
            }
        }
        synchronized (lock) {
            current = outer;
        }
        finish(r);
    }

    private void run(ConnectionRequest r) {
        try {
            r.perform(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void finish(ConnectionRequest r) {
        boolean ended;
        synchronized (lock) {
            ended = !r.queued;
            if (ended) {
                r.done = true;
            }
            lock.notifyAll();
        }
        if (ended) {
            r.ended();
        }
    }

    private void loop() {
        while (true) {
            ConnectionRequest r;
            synchronized (lock) {
                while (queue.isEmpty()) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                r = (ConnectionRequest) queue.elementAt(0);
                queue.removeElementAt(0);
                r.queued = false;
                current = r;
            }
            run(r);
            synchronized (lock) {
                current = null;
            }
            finish(r);
        }
    }
}
