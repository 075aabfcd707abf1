/*
 * Fetches album cover images from the server, caches each one as a file under the media root
 * folder, and installs it as the icon of a Label or of the "icon" entry in a List's Hashtable
 * rows. Each install helper first checks the cache file, then skips network work in offline mode,
 * then shows a blank image and queues a download through createCover. The static pending Vector
 * holds the cache file names already queued, so each file is downloaded once at a time. For
 * Labels, only the newest download (latestLabelDownload) updates the label; older ones just save
 * their file.
 */
package com.cydavia.cloud;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.EncodedImage;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.io.FileSystemStorage;
import com.sun.lwuit.io.NetworkManager;
import com.sun.lwuit.io.services.ImageDownloadService;
import com.sun.lwuit.io.ui.FileEncodedImageAsync;
import com.sun.lwuit.io.util.Util;
import com.sun.lwuit.list.ListModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Vector;

public class CoverDownload extends ImageDownloadService{
    /**
     * Null for Label downloads; readResponse uses this to tell the two kinds of download apart.
     */
    private List targetList;
    /**
     * Row index in targetList whose "icon" entry this download fills.
     */
    private int targetOffset;
    /**
     * Hashtable key that identifies the cover in each row; rows with the same value share one
     * image.
     */
    private String idKey;
    /**
     * Cache file path, assigned by createCover before the request is queued.
     */
    private String outputFileName;
    
    /**
     * Download that currently owns the Label icon; cleared and reassigned by installImage(Label,
     * ...).
     */
    private static CoverDownload latestLabelDownload;
    
    
    /**
     * Shared transparent image built by getBlankImage; it is replaced when a different size is
     * requested.
     */
    static Image blankImage;

    
    /**
     * Must be set through setPlaceholder before any cached cover is loaded, because
     * checkFileExists reads its image data.
     */
    static EncodedImage placeholderImage;
    
    public static void setPlaceholder(EncodedImage image) {
        placeholderImage = image;
    }

    
    /**
     * Cache file names with a download queued or in progress, shared by all instances.
     */
    private static Vector pending = new Vector();
    
    public CoverDownload(String url, List targetList, int targetOffset, String targetKey, String idKey) {
        // The URL given here is replaced by createCover through setUrl before queuing.
        super(url, targetList, targetOffset, targetKey);
        this.targetList = targetList;
        this.idKey = idKey;
        this.targetOffset = targetOffset;
        // List thumbnails get priority 30, lower than the 80 used for Label covers; both allow two
        // silent retries.
        setPriority((byte) 30);
        setSilentRetryCount(2);
    }

    public CoverDownload(String url, Label targetLabel) {
        super(url, targetLabel);
        setPriority((byte) 80);
        setSilentRetryCount(2);
    }
    
    
    /**
     * Builds the cache path from the cover id and pixel size; for example mid "abc" at 60 by 60
     * gives ROOT_FOLDER + "abc_60x60.ccc", so each size is cached separately.
     */
    public static String fileName(String mid, int w, int h) {
        return MediaManager.ROOT_FOLDER + mid + "_" + w + "x" + h + ".ccc";
    }
    
    
    
    /**
     * Reads the whole file into an array sized from the storage length; the stream is closed even
     * if the read fails.
     */
    public static byte[] getImageData(String fileName) throws IOException {
        byte[] data = new byte[(int) FileSystemStorage.getInstance().getLength(fileName)];
        InputStream i = FileSystemStorage.getInstance().openInputStream(fileName);
        try {
            Util.readFully(i, data);
        } finally {
            i.close();
        }
        return data;
    }
    
    
    /**
     * Returns an image that loads from the cached file asynchronously and shows the placeholder
     * bytes until it has loaded, or null when no cache file exists.
     */
    private static Image checkFileExists(String fileName, int w, int h) {
        if(FileSystemStorage.getInstance().exists(fileName)){
            return FileEncodedImageAsync.create(fileName, placeholderImage.getImageData(), w, h);
        }
        return null;
    }
    
    
    
    /**
     * Killed requests are ignored. Otherwise the request is retried while silent retries remain,
     * two at construction. After that the file name is released from pending so a later call can
     * queue it again.
     */
    protected void handleException(Exception err) {
        if(isKilled()) {
            return;
        }
        err.printStackTrace();
        if(getSilentRetryCount() > 0) {
            setSilentRetryCount(getSilentRetryCount() - 1);
            retry();
            return;
        }
        pending.removeElement(outputFileName);
        
        // The dialog is shown only on the switch into offline mode; while already offline, further
        // failures stay silent.
        if(!Parser.getInstance().isOfflineMode()){
            Parser.getInstance().setOfflineMode(true);
            Dialog.show(null, "It seems you have no reception. MyMusicCloud application switches to offline mode. You will be able to listen only to the songs that you already downloaded to your device.", "OK", null);
        }
        
    }

    /**
     * HTTP error codes are ignored here.
     */
    protected void handleErrorResponseCode(int code, String msg) {
    }


    protected void readResponse(InputStream input) throws IOException {
        OutputStream os = null;
        // A Label download that is no longer the newest must not change the label, so its bytes go
        // straight to the cache file without decoding, and on failure the partial file is deleted
        // before the exception is rethrown.
        if(targetList == null && latestLabelDownload != this){
            try{
                os = FileSystemStorage.getInstance().openOutputStream(outputFileName);
                Util.copy(input, os);
            }catch (Exception err) {
                Utils.cleanup(os);
                FileSystemStorage.getInstance().deleteRetry(outputFileName, 3);
                if(err instanceof IOException) {
                    throw (IOException)err;
                }
                throw (RuntimeException)err;
            }
            Utils.cleanup(os);
            return;
            
        }
        
        // Decodes the image and hands it to the target Label or list row; the result is then
        // written to the cache file.
        super.readResponse(input);
        
        
        try{
           os = FileSystemStorage.getInstance().openOutputStream(outputFileName);
           os.write(getResult().getImageData());

        }catch (Exception err) {
            Utils.cleanup(os);
            // A partly written cache file is removed so checkFileExists never finds a truncated
            // image.
            FileSystemStorage.getInstance().deleteRetry(outputFileName, 3);
            
            if(err instanceof IOException) {
                throw (IOException)err;
            }
            throw (RuntimeException)err;
        }
        Utils.cleanup(os);
       

        // Removed only after the file is complete, so a concurrent createCover for the same file
        // is still skipped.
        pending.removeElement(outputFileName);
        if(targetList == null)
        {
            return;
        }
         
        Hashtable target = (Hashtable) targetList.getModel().getItemAt(targetOffset);
        EncodedImage i = getResult();
        Object ref = target.get(idKey);
        
        // Only rows after targetOffset are scanned. For example, if rows 2 and 5 share an id and
        // row 2 downloads, row 5 gets the same image. Rows before the offset already had their
        // chance to copy the icon in installImagePreviews.
        for (int offset=targetOffset + 1; offset < targetList.getModel().getSize(); offset++) {
            Hashtable t = (Hashtable) targetList.getModel().getItemAt(offset);
            Object id = t.get(idKey);
           
            if(id == ref || ref.equals(id)) {
                
                t.put("icon", i);
            }
        }
            targetList.repaint();
    }
    
    
    
    /**
     * Chooses a default cover size from the device density: 90 or 110 (non-touch or touch) for 20,
     * 225 for 30, 445 for 40, otherwise 60. A "coverSize" property overrides it; for example
     * density 30 with no property gives a 225 by 225 cover.
     */
    public static void installImageLarge(Label target, String mid) {
        String defaultImageSize = "60";
        int d = Display.getInstance().getDeviceDensity();
        if(d == 20) {
            if(!Display.getInstance().isTouchScreenDevice()) {
                defaultImageSize = "90";
            } else {
                defaultImageSize = "110";
            }
        } else if( d == 30) {
            defaultImageSize = "225";
            
        } else if( d == 40) {
            defaultImageSize = "445";
            
        }
        int size = Integer.parseInt(Display.getInstance().getProperty("coverSize", defaultImageSize));
        installImage(target, mid, size, size);
    }
    
    
    
    
    /**
     * The blank placeholder is placed in rows without an icon on the calling thread so the list
     * can paint at once. Downloads are started from a low-priority background thread that walks
     * every row still showing a placeholder.
     */
    public static void installImagePreviews(final List target, final String idKey) {
        final Image placeholder = getBlankImagePreview();
        final ListModel lm = target.getModel();
        final int size = lm.getSize();
        for(int iter = 0 ; iter < size ; iter++) {
            Hashtable row = (Hashtable) lm.getItemAt(iter);
            if(!row.containsKey("icon")){
                row.put("icon", placeholder);
            }
        }
        
        new Thread("CoverDownloadThread") {
            public void run() {
                try{
                    setPriority(3);
                    int iconSize = Integer.parseInt(Display.getInstance().getProperty("store_icon", "60"));
        
                    Hashtable lastId = new Hashtable();
                    for(int iter = 0 ; iter < size ; iter++) {
                        Hashtable row = (Hashtable) lm.getItemAt(iter);
                        Object icon = row.get("icon");
                        if(icon == placeholder || icon == placeholderImage) {
                            
                            String id = (String)row.get(idKey);
                            if(id != null) {
                                // The duplicate row copies whatever icon the earlier row has now;
                                // if that is still blank, readResponse later fills it by matching
                                // idKey.
                                if(lastId.containsKey(id)) {
                                    //If same song is listed more than once in results
                                    //then use the one from previous
                                    Integer prev = (Integer) lastId.get(id);
                                    
                                    ((Hashtable) target.getModel().getItemAt(iter)).put("icon", ((Hashtable) target.getModel().getItemAt(prev.intValue())).get("icon"));
                                    continue;
                                }
                                lastId.put(id, new Integer(iter));
                                installImage(target, iter, id, iconSize, iconSize, idKey, blankImage);
                                target.repaint();
                            }
                            try{
                                // Pauses 20 ms after each placeholder row to pace work on the
                                // low-priority thread.
                                Thread.sleep(20);
                            }catch(InterruptedException ie){}
                            
                        }

                    }
                    
                }catch(Throwable t){
                    Parser.handleException(t, "Error in cover download");
                }           
            }
        }.start();

    }
    
    
    public static void installImagePreview(List target, int offset, String idKey, String trackID) {
        int size = Integer.parseInt(Display.getInstance().getProperty("store_icon", "60"));
        installImage(target, offset, trackID, size, size, idKey);
    }
    
    
    private static Image getBlankImagePreview() {
        int size = Integer.parseInt(Display.getInstance().getProperty("store_icon", "60"));
        return getBlankImage(size, size);
    }
    
    
    
    /**
     * An all-zero ARGB array gives a fully transparent image of the requested size.
     */
    private static Image getBlankImage(int w, int h) {
        if(blankImage == null || blankImage.getWidth() != w || blankImage.getHeight() != h) {
            blankImage = Image.createImage(new int[w * h], w, h);
        }
        return blankImage;
    }

    
    public static void installImage(Label target, String mid, int w, int h) {
        // Cleared first so a still-running download for an earlier cover can no longer set this
        // label's icon.
        latestLabelDownload = null;
        String fileName = fileName(mid, w, h);
        
        Image i = checkFileExists(fileName, w, h);
        if(i != null) {
            
            target.setIcon(i);
            return;
        }
        
        // In offline mode the label keeps its current icon and nothing is queued.
        if(Parser.getInstance().isOfflineMode()){
            return;
        }
        
        
        target.setIcon(getBlankImage(w, h));
        
        
        CoverDownload c = new CoverDownload("http://fake.com", target);
        latestLabelDownload = c;
        createCover(c, fileName, mid, w, h);
    }
    

    public static void createCover(CoverDownload c, String fileName, String mid, int w, int h) {
        // The URL is set even when the download is skipped below, and then that instance is simply
        // never queued.
        c.setUrl(Parser.SERVER_COVER_DOWNLOAD_API_URL_PREFIX + "?id=" + mid + "&w=" + w + "&h=" + h + Parser.getAppendToURLs());
        if(pending.contains(fileName)) {
            return;
        }
        pending.addElement(fileName);
        c.outputFileName = fileName;
        NetworkManager.getInstance().addToQueue(c);
    }

    
    public static void installImage(List target, int offset, String mid, int w, int h, String idKey) {
        Hashtable row = (Hashtable) target.getModel().getItemAt(offset);
        // Any existing icon, even a placeholder, stops this variant; the variant below replaces
        // placeholders.
        if(row.containsKey("icon")) {
            return;
        }

        
        String fileName = fileName(mid, w, h);
        
        Image i = checkFileExists(fileName, w, h);
        if(i != null) {
            
            row.put("icon", i);
            return;
        }
        
      
        if(Parser.getInstance().isOfflineMode()){
            return;
        }
         
        row.put("icon", getBlankImagePreview());
        CoverDownload c = new CoverDownload("http://fake.com", target, offset, "icon", idKey);
        
        createCover(c, fileName, mid, w, h);
        
    }


    /**
     * Proceeds only when the row still shows the given placeholder or placeholderImage, so a real
     * cover is never replaced.
     */
    static void installImage(List target, int offset, String mid, int w, int h, String idKey, Image placeholder) {
        Hashtable row = (Hashtable) target.getModel().getItemAt(offset);
        Object icon = row.get("icon");
        if(icon != placeholder && icon != placeholderImage) {
            
            return;
        }
        
        String fileName = fileName(mid, w, h);
        Image i = checkFileExists(fileName, w, h);
        if(i != null) {
            row.put("icon", i);

            return;
        }
        
        if(Parser.getInstance().isOfflineMode()){
            return;
        }
        
        row.put("icon", getBlankImagePreview());
        CoverDownload c = new CoverDownload("http://fake.com", target, offset, "icon", idKey);
        
        createCover(c, fileName, mid, w, h);
        
    }

    
}
