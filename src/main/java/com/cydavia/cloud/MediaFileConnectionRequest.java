/*
 * Downloads one media item from the server over the platform's ConnectionRequest, either as a
 * low-priority background download written to a temporary file or as a progressive download fed
 * into a ProgressiveInputStream while ProgressivePlayer plays it. The static fields progressive
 * and background each track the latest request of their kind. createProgressivePlayer kills both
 * before starting a new one, and blockBackground keeps createBackgroundDownloader from starting
 * one meanwhile. Every request sends the temporary file's current length as the downloaded
 * argument. readResponse streams the body, renames the temporary file to the final media file name
 * once the body is complete, and clears the static slot.
 */
package com.cydavia.cloud;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.io.FileSystemStorage;
import com.sun.lwuit.io.NetworkManager;
import com.sun.lwuit.io.util.BufferedInputStream;
import com.cydavia.cloud.exception.TimeoutException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class MediaFileConnectionRequest extends ConnectionRequest {
    /**
     * The most recently created progressive and background requests; createProgressivePlayer kills
     * both before it replaces progressive, and readResponse nulls each when that request ends.
     */
    private static MediaFileConnectionRequest progressive, background;
    private Hashtable media;
    /**
     * Set only on background requests; a non-null backgroundFileName routes readResponse to the
     * file-writing path instead of the progressive stream.
     */
    private String backgroundFileName, backgroundDestFileName;
    private ProgressiveInputStream progInput;
    /**
     * Bytes already in the temporary file when a progressive request was created, added to the
     * content length to get the total size.
     */
    private int initialLength;
    /**
     * True while createProgressivePlayer runs, so no background request is created during the
     * switch.
     */
    private static boolean blockBackground = false;

    /**
     * Default download request that names the media by its "pk" value as userMediaId.
     */
    private MediaFileConnectionRequest(Hashtable media) {
        setDuplicateSupported(true);
        this.media = media;
        setPost(false);
        setUrl(Parser.SERVER_FILE_DOWNLOAD_API_URL);
        addArgument("userMediaId", (String) media.get("pk"));
        addArgument("dummy", "0");
    }

    /**
     * Request to an explicit URL; unlike the other constructor it sends no userMediaId.
     */
    private MediaFileConnectionRequest(Hashtable media, String url) {
        setDuplicateSupported(true);
        this.media = media;
        setPost(false);
        setUrl(url);
        addArgument("dummy", "0");
    }

    /**
     * Recomputed each time the URL is built, so a reconnect reports how much of the temporary file
     * exists at that moment.
     */
    protected String createRequestURL() {
        String fileName = MediaManager.getInstance().getMediaTempURL(media);
        addArgument("downloaded", "" + FileSystemStorage.getInstance().getLength(fileName));
        return super.createRequestURL() + Parser.getAppendToURLs();
    }

    /**
     * Requests are equal when their media share a "pk"; a request whose media has no "pk" equals
     * nothing, not even itself.
     */
    public boolean equals(Object obj) {
        Object pk = media.get("pk");
        if (pk == null) {
            return false;
        }
        return (obj instanceof MediaFileConnectionRequest && pk.equals(((MediaFileConnectionRequest)obj).media.get("pk")));
    }

    /**
     * Returns null while a progressive request exists or one is being set up. The returned request
     * is not queued here, so the caller must submit it.
     */
    public static MediaFileConnectionRequest createBackgroundDownloader(final Hashtable media) throws IOException {
        if (progressive == null && !blockBackground) {
            MediaFileConnectionRequest r = new MediaFileConnectionRequest(media) {
                // Background failures end the request without any dialog: 500 and 404 kill it, and
                // other codes go to the Retry/Cancel handler below.
                protected void handleErrorResponseCode(int code, String message) {
                    if (code == 500 || code == 404) {
                        kill();
                    } else {
                        super.handleErrorResponseCode(code, message);
                    }
                }

                protected void handleException(Exception err) {
                    kill();
                }
            };
            // Priority 0 and no silent retries, against 80 and 2 for progressive requests.
            r.setPriority((byte) 0);

            r.backgroundFileName = MediaManager.getInstance().getMediaTempURL(media);
            r.backgroundDestFileName = MediaManager.getInstance().getMediaFileName(media);
            r.setSilentRetryCount(0);
            background = r;
            return r;
        }
        return null;
    }

    public String toString() {
        return "MediaFileConnectionRequest: " + media;
    }

    public static MediaFileConnectionRequest createProgressivePlayer(final Hashtable media) throws IOException, TimeoutException {
        return createProgressivePlayer(media, null);
    }

    public static MediaFileConnectionRequest createProgressivePlayer(final Hashtable media, String url) throws IOException {
        return createProgressivePlayer(media, url, null);
    }

    /**
     * Flushes any current progressive stream. If it is for the same "pk" the method returns null
     * and leaves that download running. Otherwise it kills the old progressive and background
     * requests, builds the new request, starts playback over its stream and returns it unqueued.
     */
    public static MediaFileConnectionRequest createProgressivePlayer(final Hashtable media, String url, TimeoutCallback cb) throws IOException {
        blockBackground = true;
        if (progressive != null && progressive.progInput != null && progressive.media != null) {
            progressive.progInput.flushPlayer();
            if (progressive.media.get("pk").equals(media.get("pk"))) {
                blockBackground = false;
                return null;
            }
            NetworkManager.getInstance().killAndWait(progressive);
        }
        if (background != null) {
            NetworkManager.getInstance().killAndWait(background);
        }
        if (url != null) {
            // Both branches give the same handlers: 500/404 show an error, kill the request and
            // move to the next queued song; exceptions retry silently until the count runs out,
            // then switch to offline mode once.
            progressive = new MediaFileConnectionRequest(media, url) {
                protected void handleErrorResponseCode(int code, String message) {
                    if (code == 500 || code == 404) {
                        Dialog.show("", "Unexpected error.", "OK", null);
                        progressive.kill();
                        MediaManager.getInstance().playNextSongInQueue();
                    } else {
                        super.handleErrorResponseCode(code, message);
                    }
                }

                protected void handleException(Exception err) {
                    if (isKilled()) {
                        return;
                    }
                    if (getSilentRetryCount() > 0) {
                        setSilentRetryCount(getSilentRetryCount()  - 1);
                        retry();
                    } else {
                        if (!Parser.getInstance().isOfflineMode()) {
                            Parser.getInstance().setOfflineMode(true);
                            Dialog.show(null, "It seems you have no reception. " +
                                        "MyMusicCloud application switches to offline mode. " +
                                        "You will be able to listen only to the songs that you already downloaded to your device.", "OK", null);
                        }
                    }
                }
            };
        } else {
            progressive = new MediaFileConnectionRequest(media) {
                protected void handleErrorResponseCode(int code, String message) {
                    if (code == 500 || code == 404) {
                        Dialog.show("", "Unexpected error.", "OK", null);
                        progressive.kill();
                        MediaManager.getInstance().playNextSongInQueue();
                    } else {
                        super.handleErrorResponseCode(code, message);
                    }
                }

                protected void handleException(Exception err) {
                    if (isKilled()) {
                        return;
                    }
                    if (getSilentRetryCount() > 0) {
                        setSilentRetryCount(getSilentRetryCount()  - 1);
                        retry();
                    } else {
                        if (!Parser.getInstance().isOfflineMode()) {
                            Parser.getInstance().setOfflineMode(true);
                            Dialog.show(null, "It seems you have no reception. " +
                                        "MyMusicCloud application switches to offline mode. " +
                                        "You will be able to listen only to the songs that you already downloaded to your device.", "OK", null);
                        }
                    }
                }
            };
        }
        progressive.setSilentRetryCount(2);
        progressive.setPriority((byte) 80);
        String fileURL = MediaManager.getInstance().getMediaTempURL(media);

        if (FileSystemStorage.getInstance().exists(fileURL)) {
            // For example, 300000 bytes already on disk plus a Content-Length of 700000 gives
            // readResponse a total pending size of 1000000.
            progressive.initialLength = (int)FileSystemStorage.getInstance().getLength(fileURL);
        }
        progressive.progInput = ProgressiveInputStream.create(fileURL);
        
        ProgressivePlayer.getInstance().setTimeoutCallback(cb);
        // When encryption is on, the player reads through an EncryptionPlayer that wraps the
        // stream with the parser's key.
        if (Parser.getInstance().isEncrypted()) {
            EncryptionPlayer pl = new EncryptionPlayer();
            pl.init(progressive.progInput, 0, Parser.getInstance().getEncryptionKey());
            ProgressivePlayer.getInstance().play(pl, MediaManager.getInstance().getPlaybackExtension(media));
        } else {
            ProgressivePlayer.getInstance().play(progressive.progInput, MediaManager.getInstance().getPlaybackExtension(media));
        }
        blockBackground = false;
        return progressive;
    }

    /**
     * Forgets the progressive request without killing it or stopping its stream.
     */
    public static void clear() {
        progressive = null;
    }

    /**
     * Retries the request, resuming from the size already downloaded to the
     * temporary file. Does nothing if the file was already fully downloaded.
     */
    public void retry() {
        if (MediaManager.getInstance().isFileDownloaded(media)) {
            return;
        }
        // Refreshes the downloaded argument before re-sending. The exception handlers above call
        // this for each silent retry.
        addArgument("downloaded", "" + FileSystemStorage.getInstance().getLength(MediaManager.getInstance().getMediaTempURL(media)));
        super.retry();
    }

    protected void readResponse(InputStream input) throws IOException {
        BufferedInputStream bi = (BufferedInputStream)input;
        // Bytes then reach the progressive stream as soon as they arrive and are not held in a
        // buffer. The cast expects the network layer to pass a BufferedInputStream.
        bi.setDisableBuffering(true);
        if (isKilled()) {
            return;
        }

        // A file that is already complete is not re-downloaded; a progressive request plays the
        // stored file instead.
        if (MediaManager.getInstance().isFileDownloaded(media)) {
            if (progInput != null) {
                MediaManager.getInstance().play(media);
            }
            return;
        }

        OutputStream os = null;
        try {
            if (backgroundFileName != null) { // backgroundDownload
                if (FileSystemStorage.getInstance().exists(backgroundFileName)) {
                    // Opening at the existing length appends the new bytes after those already
                    // saved.
                    int length = (int)FileSystemStorage.getInstance().getLength(backgroundFileName);
                    os = FileSystemStorage.getInstance().openOutputStream(backgroundFileName, length);
                } else {
                    os = FileSystemStorage.getInstance().openOutputStream(backgroundFileName);
                }
            }
                if (progInput != null) {
                    if (progInput.isFinished()) {
                        return;
                    }
                    // The server sends only the remaining bytes, so the initial length is added to
                    // get the full size.
                    ProgressivePlayer.getInstance().setTotalPendingSize(getContentLength() + initialLength);
                }

                byte[] b;
                // Background requests read in 4096-byte chunks, progressive ones in 16384-byte
                // chunks.
                if (backgroundFileName != null) {
                    b = new byte[4096];
                } else {
                    b = new byte[16384];
                }
                int curr = input.read(b);

                // A request that is killed, or whose stream reports finished, returns early. The
                // temporary file is then not renamed and stays behind for a later resume.
                while(curr > -1) {
                    if (isKilled()) {
                        return;
                    }
                    if (progInput != null) {
                        if (progInput.isFinished()) {
                            return;
                        }
                        progInput.append(b, curr);
                    } else {
                        os.write(b, 0, curr);
                        if (isKilled()) {
                            return;
                        }
                    }
                curr = input.read(b);
            }
            if (progInput != null) {
                // Marks the stream complete and drops it, so a later kill() does not stop a
                // finished stream. The temporary file is then renamed to its final name.
                progInput.finishedAppending();
                progInput = null;
                FileSystemStorage.getInstance().rename(MediaManager.getInstance().getMediaTempURL(media),
                        MediaManager.getInstance().getMediaFileName(media));
            } else {
                // Closed first, so every byte is on disk before the rename.
                os.close();
                FileSystemStorage.getInstance().rename(backgroundFileName, backgroundDestFileName);
            }
        } finally {
            // Runs on every exit, including early returns and exceptions, freeing the background
            // slot whenever an output stream was opened.
            if (os != null) {
                Utils.cleanup(os);
                background = null;
            }
            if (progressive == this) {
                progressive = null;
            }
        }
    }

    public void addRequestHeader(String key, String value) {
        super.addRequestHeader(key, value);
    }

    protected void buildRequestBody(OutputStream os) throws IOException {
        super.buildRequestBody(os);
    }

    /**
     * Default for status errors: only when a display exists, it asks the user and re-sends on
     * Retry. Subclasses route codes other than 500/404 here.
     */
    protected void handleErrorResponseCode(int code, String message) {
        if (Display.isInitialized()) {
            if (Dialog.show("", "Unexpected error has occurred.", "Retry", "Cancel")) {
                retry();
            }
        }
    }

    protected void handleException(Exception err) {
        super.handleException(err);
    }

    protected void handleIOException(IOException err) {
        super.handleIOException(err);
    }

    protected void handleRuntimeException(RuntimeException err) {
        super.handleRuntimeException(err);
    }

    protected void initConnection(Object connection) {
        super.initConnection(connection);
    }

    public void kill() {
        // Stops the progressive stream before the connection is killed, so the player's input ends
        // along with the download.
        if (progInput != null) {
            progInput.stop();
        }
        super.kill();
    }

    public boolean resume() {
        return super.resume();
    }

    public void setUrl(String url) {
        super.setUrl(url);
    }
}
