package com.cydavia.cloud;

import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.EncodedImage;
import com.sun.lwuit.Form;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.Slider;
import com.sun.lwuit.animations.Animation;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.io.NetworkManager;
import com.sun.lwuit.io.Storage;
import com.sun.lwuit.io.ui.SliderBridge;
import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.list.GenericListCellRenderer;
import com.sun.lwuit.list.ListModel;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;
import com.sun.lwuit.util.UIBuilder;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Contains implementation of all the actions.
 */
public class StateMachineCommon {

    /**
     * Current store genre
     */
    private String currentGenre = "";
    private String currentGenreName = "";

    /**
     * Artist and genre info
     */
    private String artist = null, genre = null;

    private StoreRequest currentStoreRequest;
    private ImplementationCallback impl;
    private Vector currentPlaylist;
    private boolean includeCovers;
    private boolean addRemoveMode, addToQueueMode;
    private String baseUrl = Parser.getServerUrl();
    private Dialog disposedProgress;

    /**
     * Updates the labels and progress of the player form each time
     * the media place changes
     */
    private Animation playerFormUpdater = new Animation() {
        // Writes only non-null values that differ from the current text, so that calling this on
        // every animation tick does not touch unchanged labels.
        private void setText(String val, Label ele) {
            if(val != null && !val.equals(ele.getText())) {
                ele.setText(val);
            }
        }

        // Called on every animation tick once the player form registers this updater. It always
        // returns false, so the updater itself never asks for a repaint; the labels and slider
        // repaint themselves when changed. It stops early when the player form's current time
        // label cannot be found.
        public boolean animate() {
            // A null current time label means the player labels are unavailable. Once it is found,
            // the progress slider must exist too, because it is used without a null check.
            Label playTime = impl.findPlayerCurrentTime();
            if(playTime == null) {
                return false;
            }
            Slider progress = impl.findPlayerProgress();

            Hashtable h = MediaManager.getInstance().getCurrentlyPlaying();
            Object ring = MediaManager.getInstance().getCurrentRingtone();
            // While a ringtone is current, the progress bar is reset to zero and finite, and none
            // of the labels are updated.
            if(ring != null) {
                progress.setInfinite(false);
                progress.setProgress(0);
                return false;
            }

            Label aSong = impl.findPlayerSong();
            Label aArtist = impl.findPlayerArtist();
            Label aAlbum = impl.findPlayerAlbum();

            Label aTotalTime = impl.findPlayerTotalTime();
            Label artImg = impl.findPlayerAlbumCoverImage();


            // The player's duration is the fallback. A parseable "duration" string in the
            // currently playing table overrides it. A missing key, non-numeric text or a
            // non-String value throws, and the exception is swallowed, which keeps the player's
            // value.
            int duration = ProgressivePlayer.getInstance().getMediaDuration();
            try {
                if(h != null) {
                    duration = Integer.parseInt((String)h.get("duration"));
                }
            } catch(Throwable e) {
            }

            // During decryption no real media time exists yet, so the time label shows zero and
            // the slider switches to infinite (indeterminate) mode.
            if(ProgressivePlayer.getInstance().isDecryptionStage()) {
                setText("00:00", playTime);
                if(!progress.isInfinite()) {
                    progress.setInfinite(true);
                }
            } else {
                if(progress.isInfinite()) {
                    progress.setInfinite(false);
                }
                int timeElapsed = ProgressivePlayer.getInstance().getMediaTime();
                // Percentage of the track played, using integer division. For example, 45 s of 180
                // s gives 45 * 100 / 180 = 25. The Math.max guard turns a zero or negative
                // duration into 1, which avoids division by zero.
                int percentPlayed = timeElapsed * 100 / Math.max(1, duration);
                if(progress.getProgress() != percentPlayed) {
                    progress.setProgress(percentPlayed);
                }
                setText(Parser.secondsAsTime(timeElapsed), playTime);
            }
            // This runs after the decryption branch on purpose: in offline mode the slider is
            // never left infinite, even during decryption.
            if(Parser.getInstance().isOfflineMode()) {
                progress.setInfinite(false);
            }

            setText(Parser.secondsAsTime(duration), aTotalTime);
            impl.updatePlayPauseState();

            // All three text labels and the cover label are assumed to exist whenever the song
            // label does.
            if(aSong != null && h != null && h.containsKey("title")) {
                String title = (String)h.get("title");
                // The cover, album and artist are reloaded and the form relaid out only when the
                // title changes. Comparing titles is what detects a track switch.
                if(!aSong.getText().equals(title)) {
                    CoverDownload.installImageLarge(artImg, (String)h.get("albumId"));
                    aSong.setText(title);
                    aAlbum.setText((String)h.get("album"));
                    aArtist.setText((String)h.get("artist"));
                    Form f = aSong.getComponentForm();
                    if(f != null) {
                        f.revalidate();
                    }
                }
                // A ticker runs only while the text does not fit. Stopping it also resets the
                // shift to 0, so the text is redrawn from its start rather than mid-scroll.
                if(aArtist.isTickerRunning()) {
                    if(!aArtist.shouldTickerStart()) {
                        aArtist.stopTicker();
                        aArtist.setShiftText(0);
                    }
                } else {
                    if(aArtist.shouldTickerStart()) {
                        aArtist.startTicker();
                    }
                }

                if(aSong.isTickerRunning()) {
                    if(!aSong.shouldTickerStart()) {
                        aSong.stopTicker();
                        aSong.setShiftText(0);
                    }
                } else {
                    if(aSong.shouldTickerStart()) {
                        aSong.startTicker();
                    }
                }

                if(aAlbum.isTickerRunning()) {
                    if(!aAlbum.shouldTickerStart()) {
                        aAlbum.stopTicker();
                        aAlbum.setShiftText(0);
                    }
                } else {
                    if(aAlbum.shouldTickerStart()) {
                        aAlbum.startTicker();
                    }
                }
            }

            return false;
        }

        public void paint(Graphics g) {
        }
    };

    /**
     * Copies the model's items into a new Vector. The item objects themselves are shared with the
     * model. An empty model yields an empty Vector.
     */
    public Vector listToVector(List unwrapL) {
        Vector v = new Vector();
        ListModel m = unwrapL.getModel();
        int listSize = m.getSize();
        for(int i=0 ; i<listSize ; i++) {
            v.addElement(m.getItemAt(i));
        }
        return v;
    }

    public void playerFormShowing(Form player) {
        // Makes the form call playerFormUpdater.animate() on each animation cycle while it is
        // showing.
        player.registerAnimated(playerFormUpdater);
    }

    public void setStoreGenre(String genre, String genreName) {
        currentGenre = genre;
        currentGenreName = genreName;
    }

    public String getStoreGenre() {
        return currentGenre;
    }

    public String getStoreGenreName() {
        return currentGenreName;
    }
    /**
     * Initialize the state machine indicating a callback
     * implementtion that can be used for platform specific behaviors in
     * the state machine
     * @param impl instance of an implementation class
     */
    public StateMachineCommon(ImplementationCallback impl) {
        this.impl = impl;
        // make sure the media manager is initialized
        MediaManager.getInstance();

        // pick the store icon size from the device density
        if(Display.getInstance().getProperty("store_icon", null) == null) {
            // The icon size is chosen only when "store_icon" is not already set. Densities other
            // than 20, 30 and 40 leave the property unset.
            int dens = Display.getInstance().getDeviceDensity();
            if(dens == 20) {
                Display.getInstance().setProperty("store_icon", "30");
            } else if(dens == 30) {
                Display.getInstance().setProperty("store_icon", "39");
            } else if(dens == 40) {
                Display.getInstance().setProperty("store_icon", "54");
            }
        }
    }

    /**
     * Sets up the localization bundle and the album cover placeholder.
     */
    public void init(Resources r) {
        // exit the app if we don't find the SD card
        if(MediaManager.ROOT_FOLDER == null) {
            // The dialog blocks until dismissed, and only then is exit requested.
            Dialog.show(null, "m.SDCardNotFound", "ok", null);
            Display.getInstance().exitApplication();
        }

        // set the language
        String lang = Display.getInstance().getProperty("lang", "iw");
        // Defaults to "iw" when no "lang" property is set. Only the first localization resource is
        // consulted. If it has no bundle for that language, the current resource bundle is kept.
        Hashtable l10n = null;
        String[] names = r.getL10NResourceNames();
        if(names.length > 0) {
            l10n = r.getL10N(names[0], lang);
            if(l10n != null) {
                UIManager.getInstance().setResourceBundle(l10n);
            }
        }

        // The "AlbumCoverM" image must be stored as an EncodedImage, or this cast fails.
        CoverDownload.setPlaceholder((EncodedImage)r.getImage("AlbumCoverM"));
    }

    /**
     * Sets the most recent store response to be used when initializing the store list
     * @param response the performed request
     */
    public void setStoreResponse(StoreRequest response) {
        this.currentStoreRequest = response;
    }

    /**
     * Performs a store request; on touch devices a progress dialog is displayed,
     * otherwise the call blocks until the request completes
     * @param type the store request type
     * @param searchText the search text
     * @param artistId the artist identifier
     * @param albumId the album identifier
     * @param genreId the genre identifier
     * @param imgAlbIds commas separated list of album identifiers
     */
    public void performStoreRequestSync(int type, String searchText, String artistId, String albumId, String genreId, String imgAlbIds) {
        // In offline mode nothing is sent, and the previous store request stays current.
        if(Parser.getInstance().isOfflineMode()) {
            return;
        }
        Dialog d = null;
        // The progress dialog exists only on touch devices. On other devices null is passed as the
        // dialog to dispose.
        if(Display.getInstance().isTouchScreenDevice()) {
            d = (Dialog)impl.createContainer("StoreLoadingProgress");
        }
        // The genre sent to the server combines the stored store genre with the explicit genreId
        // argument.
        this.currentStoreRequest = new StoreRequest(type, searchText, artistId, albumId, currentGenre, genreId, imgAlbIds);
        currentStoreRequest.setDisposeOnCompletion(d);

        if(Display.getInstance().isTouchScreenDevice()) {
            // impl must also be a UIBuilder, and the progress dialog must contain a Slider named
            // "Slider".
            SliderBridge.bindProgress(currentStoreRequest, (Slider)((UIBuilder)impl).findByName("Slider", d));
            // The request is queued before the dialog is shown because a modal show blocks until
            // the request disposes the dialog. On non-touch devices this method instead blocks in
            // addToQueueAndWait.
            NetworkManager.getInstance().addToQueue(currentStoreRequest);
        } else {
            NetworkManager.getInstance().addToQueueAndWait(currentStoreRequest);
        }

        if(Display.getInstance().isTouchScreenDevice()) {
            d.show();
        }
    }

    /**
     * Performs a store request; on touch devices a progress dialog is displayed,
     * otherwise the call blocks until the request completes
     * @param type the store request type
     * @param searchText the search text
     * @param artistId the artist identifier
     * @param albumId the album identifier
     * @param genreId the genre identifier
     * @param imgAlbIds commas separated list of album identifiers
     * @param parent the list passed on to the request
     */
    public void performStoreRequestSync(int type, String searchText, String artistId, String albumId, String genreId, String imgAlbIds, List parent) {
        // In offline mode nothing is sent, and the previous store request stays current.
        if(Parser.getInstance().isOfflineMode()) {
            return;
        }
        Dialog d = null;
        if(Display.getInstance().isTouchScreenDevice()) {
            d = (Dialog)impl.createContainer("StoreLoadingProgress");
        }
        // Same flow as the overload above, except the list is passed on to the request.
        this.currentStoreRequest = new StoreRequest(type, searchText, artistId, albumId, currentGenre, genreId, imgAlbIds, parent);
        currentStoreRequest.setDisposeOnCompletion(d);

        if(Display.getInstance().isTouchScreenDevice()) {
            // Requires impl to be a UIBuilder and the dialog to contain a Slider named "Slider".
            SliderBridge.bindProgress(currentStoreRequest, (Slider)((UIBuilder)impl).findByName("Slider", d));
            // Queued before the blocking modal show, which is closed when the request completes.
            NetworkManager.getInstance().addToQueue(currentStoreRequest);
        } else {
            NetworkManager.getInstance().addToQueueAndWait(currentStoreRequest);
        }

        if(Display.getInstance().isTouchScreenDevice()) {
            d.show();
        }
    }

    /**
     * Performs a store request from a worker thread while the given progress dialog is shown, and
     * returns when it is done. The request becomes the current store request; a given list gets
     * the results as its model (an empty model offline) and is made visible. The dialog is
     * disposed once it is current, except after GET_ALBUM_PATH: the album flows pass the same
     * dialog on to performServerRequest, which disposes it.
     * @param type the store request type
     * @param method the store method, null to repeat the last search on the current store page
     * @param progress the progress dialog the caller shows, may be null
     * @param searchText the search text
     * @param artistId the artist identifier
     * @param target the list that shows the results, may be null
     * @param imgAlbIds commas separated list of album identifiers
     */
    public void performStoreRequestSync(int type, String method, Dialog progress, String searchText, String artistId, List target, String imgAlbIds) {
        try {
            StoreRequest r = new StoreRequest(type, method, searchText, artistId, null, currentGenre, null, imgAlbIds, null, 1, 0, target);
            this.currentStoreRequest = r;
            if(!Parser.getInstance().isOfflineMode()) {
                NetworkManager.getInstance().addToQueueAndWait(r);
            }
            if(target != null) {
                if(Parser.getInstance().isOfflineMode()) {
                    target.setModel(new DefaultListModel());
                }
                target.setVisible(true);
            }
        } finally {
            if(type != StoreRequest.GET_ALBUM_PATH) {
                disposeWhenCurrent(progress);
            }
        }
    }

    /**
     * Performs a store request with the given arguments from a worker thread and returns when it
     * is done; the request becomes the current store request. The progress dialog is disposed on
     * every path once it is current.
     * @param type the store request type
     * @param method the store method
     * @param params more form arguments; the "form" entry is not sent
     * @param progress the progress dialog the caller shows, may be null
     * @param searchText the search text
     * @param genreId the genre identifier
     * @param imgAlbIds commas separated list of album identifiers
     * @param pageSize the rows per page, 0 for the default
     * @param page the 1-based page
     * @return true when the store answered with success, false offline or on failure
     */
    public boolean performServerRequest(int type, String method, Hashtable params, Dialog progress, String searchText, String genreId,
            String imgAlbIds, int pageSize, int page) throws IOException {
        try {
            if(Parser.getInstance().isOfflineMode()) {
                return false;
            }
            StoreRequest r = new StoreRequest(type, method, searchText, null, null, null, genreId, imgAlbIds, params, page, pageSize, null);
            this.currentStoreRequest = r;
            NetworkManager.getInstance().addToQueueAndWait(r);
            return r.isSuccess();
        } finally {
            disposeWhenCurrent(progress);
        }
    }

    /**
     * The server URL in use when the state machine was set up, which the store flows restore
     * after switching to an album host
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Waits until the dialog is current (the caller shows it after starting the worker), disposes
     * it and waits until it has left the screen. A dialog already disposed here is skipped.
     */
    public void disposeWhenCurrent(Dialog d) {
        if(d == null || d == disposedProgress) {
            return;
        }
        while(Display.getInstance().getCurrent() != d) {
            sleep(100);
        }
        disposedProgress = d;
        d.dispose();
        while(Display.getInstance().getCurrent() == d) {
            sleep(100);
        }
    }

    private static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch(InterruptedException e) {
        }
    }

    /**
     * Add/remove operation for playlist
     * @param playlist the playlist
     */
    public void addRemovePlaylist(Hashtable playlist) {
        MediaManager.getInstance().addRemovePlaylist(playlist);
    }

    /**
     * Add/remove operation for album
     * @param album the album
     */
    public void addRemoveAlbum(Hashtable album) {
        MediaManager.getInstance().addRemoveAlbum(album);
    }

    /**
     * Add/remove operation for artist
     * @param artist the artist
     */
    public void addRemoveArtist(Hashtable artist) {
        MediaManager.getInstance().addRemoveArtist(artist);
    }

    /**
     * Add/remove operation for genre
     * @param genre the genre
     */
    public void addRemoveGenre(Hashtable genre) {
        MediaManager.getInstance().addRemoveGenre(genre);
    }

    /**
     * Add/remove operation for the given vector of videos
     * @param videos the vector of videos selected by the user
     */
    public void addRemoveVideos(Vector videos) {
        MediaManager.getInstance().addRemoveVideos(videos);
    }

    /**
     * Add/remove operation for the given vector of songs
     * @param songs the vector of songs selected by the user
     */
    public void addRemoveSongs(Vector songs) {
        MediaManager.getInstance().addRemoveSongs(songs);
    }

    /**
     * Sets the list model when showing the add to queue mode
     */
    public void updateAddToQueueMode(List unwrapL, Image filledClear, Image filledSel) {
        // Does nothing unless add-to-queue mode is on. The list model must be a DefaultListModel.
        if(isAddToQueueMode()) {
            ListModel l = unwrapL.getModel();
            Vector allAlbums = MediaManager.getInstance().getAlbums();
            for(int i=0 ; i<l.getSize() ; i++) {
                Hashtable h = (Hashtable)l.getItemAt(i);
                // Each row is replaced by a shallow copy, so the flags set below do not change the
                // original table held elsewhere. Edits after setItem still show because the model
                // holds this same copy.
                h = duplicate(h);
                boolean synced = false;
                String listName = unwrapL.getName();
                // A list name not matched below leaves the row marked unsynced.
                if("allSongsList".equals(listName) || "allPlaylistSongs".equals(listName)) {
                    synced = MediaManager.getInstance().isSongSync(h);
                } else if("allPlaylists".equals(listName)) {
                    synced = MediaManager.getInstance().isPlaylistSync(h);
                } else if("allAlbums".equals(listName) || "allAlbumsByGenre".equals(listName)) {
                    synced = MediaManager.getInstance().isAlbumSync(h);
                } else if("allArtists".equals(listName)) {
                    synced = MediaManager.getInstance().isArtistSync(h, allAlbums);
                } else if("allGenres".equals(listName)) {
                    synced = MediaManager.getInstance().isGenreSync(h, allAlbums);
                } else if("playerQueueList".equals(listName)) {
                    // The playing row of the queue is left exactly as it is.
                    if(h.get("playing") != null) {
                        continue;
                    }
                    if(MediaManager.getInstance().isSongSync(h)) {
                        h.put("sync", "true");
                        h.put("$$ENABLED$$", Boolean.TRUE);
                    } else {
                        h.put("sync", "false");
                        h.put("$$ENABLED$$", Boolean.FALSE);
                    }
                    if(Display.getInstance().isTouchScreenDevice()) {
                        h.put("playIcon", filledClear);
                    }
                    ((DefaultListModel)unwrapL.getModel()).setItem(i, h);
                    continue;
                }

                ((DefaultListModel)unwrapL.getModel()).setItem(i, h);
                if(synced) {
                    if(Display.getInstance().isTouchScreenDevice()) {
                        h.put("addDelete", filledClear);
                        h.put("arrow", filledClear);
                    }
                    // A synced row drops its "addedToQueue" marker.
                    h.remove("addedToQueue");
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                } else {
                    if(Display.getInstance().isTouchScreenDevice()) {
                        h.remove("addDelete");
                        h.remove("arrow");
                    } else {
                        // Renderer components are shared by all rows, not per row. This disables
                        // the checkbox in both the selected and unselected renderer.
                        GenericListCellRenderer rend = (GenericListCellRenderer)unwrapL.getRenderer();
                        Container sel = (Container)rend.getSelected();
                        ((CheckBox)((Container)rend.getUnselected()).getLeadComponent()).setEnabled(false);
                        ((CheckBox)sel.getLeadComponent()).setEnabled(false);
                    }
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                }
            }
            unwrapL.repaint();
        }
    }

    /**
     * Sets the list model when showing the delete form
     */
    public void updateAddRemoveMode(List unwrapL, Image filledClear, Image filledSel) {
        // Does nothing unless add/remove mode is on. The list model must be a DefaultListModel.
        if(isAddRemoveMode()) {
            ListModel l = unwrapL.getModel();
            Vector allAlbums = MediaManager.getInstance().getAlbums();
            for(int i=0 ; i<l.getSize() ; i++) {
                Hashtable h = (Hashtable)l.getItemAt(i);
                // Shallow copy, so the original row tables are not marked.
                h = duplicate(h);
                boolean synced = false;
                String listName = unwrapL.getName();
                if("allSongsList".equals(listName) || "allPlaylistSongs".equals(listName)) {
                    synced = MediaManager.getInstance().isSongSync(h);
                } else if("allPlaylistSongs".equals(listName)) {
                    synced = MediaManager.getInstance().isSongSync(h);
                } else if("allPlaylists".equals(listName)) {
                    synced = MediaManager.getInstance().isPlaylistSync(h);
                } else if("allAlbums".equals(listName) || "allAlbumsByGenre".equals(listName)) {
                    synced = MediaManager.getInstance().isAlbumSync(h);
                } else if("allArtists".equals(listName)) {
                    synced = MediaManager.getInstance().isArtistSync(h, allAlbums);
                } else if("allGenres".equals(listName)) {
                    synced = MediaManager.getInstance().isGenreSync(h, allAlbums);
                } else if("allRingtones".equals(listName)) {
                    // The "playing" marker is removed from the copy only, so the row draws without
                    // its playing indicator in this mode.
                    synced = MediaManager.getInstance().isSongSync(h);
                    h.remove("playing");
                } else if("allVideos".equals(listName)) {
                    synced = MediaManager.getInstance().isItemSync(h);
                } else if("playerQueueList".equals(listName)) {
                    // The playing row of the queue is left unchanged.
                    if(h.get("playing") != null) {
                        continue;
                    }
                    // Other queue rows fall through with synced false, so they are marked
                    // unsynced below.
                    h.put("playIcon", filledSel);
                }

                ((DefaultListModel)unwrapL.getModel()).setItem(i, h);
                if(synced) {
                    if(Display.getInstance().isTouchScreenDevice()) {
                        h.put("addDelete", filledSel);
                        h.put("arrow", filledSel);
                    }
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                } else {
                    if(Display.getInstance().isTouchScreenDevice()) {
                        h.put("addDelete", filledClear);
                        h.put("arrow", filledClear);
                    }
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                }
            }
            unwrapL.repaint();
        }
    }

    /**
     * Restores the regular list icons when no add/remove or queue mode is active
     */
    public void clearMode(List unwrapL, Image filled, Image ringtoneImage, Image videoImage, Image playingImage) {

        // Restores icons only when neither editing mode is active.
        if(isAddRemoveMode() || isAddToQueueMode()) {
            return;
        }

        ListModel l = unwrapL.getModel();
        for(int i=0 ; i<l.getSize() ; i++) {
            Hashtable h = (Hashtable)l.getItemAt(i);
            // Rows are replaced by copies, and the copy is then edited in place. No repaint is
            // requested here.
            h = duplicate(h);
            ((DefaultListModel)unwrapL.getModel()).setItem(i, h);
            h.put("arrow", filled);
            if(unwrapL.getName().equals("allRingtones")) {
                if(h.get("playing") != null) {
                    h.put("addDelete", playingImage);
                } else {
                    h.put("addDelete", ringtoneImage);
                }
            } else if(unwrapL.getName().equals("allVideos")) {
                h.put("addDelete", videoImage);
            } else {
                h.remove("addDelete");
            }
        }
    }

    /**
     * Create a duplicate hashtable
     */
    public static Hashtable duplicate(Hashtable h) {
        // Shallow copy: keys and values are shared with the source. A null table throws.
        Hashtable d = new Hashtable();
        Enumeration e = h.keys();
        while(e.hasMoreElements()) {
            Object key = e.nextElement();
            d.put(key, h.get(key));
        }
        return d;
    }

    /**
     * Sets the list model to match the list name
     * @param unwrapL the list to set the model
     * @return true if the list was handled by the state machine
     */
    public boolean setListModel(List unwrapL) {
        String name = unwrapL.getName();
        // Each "Delete" list name shares the model of its plain counterpart. A current playlist,
        // when set, replaces the full song list.
        if(name.equals("allSongsList") || name.equals("allSongsListDelete")) {
            if(currentPlaylist != null) {
                unwrapL.setModel(new DefaultListModel(currentPlaylist));
            } else {
                unwrapL.setModel(new DefaultListModel(MediaManager.getInstance().getAllSongs()));
            }
            return true;
        } else if(name.equals("allPlaylists") || name.equals("allPlaylistsDelete")) {
            // Opening the playlist list clears the current playlist, so a later song list shows
            // all songs.
            currentPlaylist = null;
            unwrapL.setModel(new DefaultListModel(MediaManager.getInstance().getPlaylists()));
            return true;
        } else if(name.equals("allAlbums") || name.equals("allAlbumsDelete")) {
            Vector lis;
            // An artist filter takes precedence over a genre filter. Empty strings count as no
            // filter.
            if(artist != null && artist.length() > 0) {
                lis = MediaManager.getInstance().getAlbumsByArtist(artist, MediaManager.getInstance().getAlbums());
            } else if(genre != null && genre.length() > 0) {
                lis = MediaManager.getInstance().getAlbumsByGenre(genre, MediaManager.getInstance().getAlbums());
            } else {
                lis = MediaManager.getInstance().getAlbums();
            }
            int max = lis.size();
            for(int i=0; i<max; i++) {
                Hashtable album = (Hashtable)lis.elementAt(i);
                String artistId = (String)album.get("artist");
                if(artistId != null) {
                    String artistName = Parser.getInstance().getArtistById(artistId);
                    // Writes "artistName" into each album table returned by the media manager.
                    album.put("artistName", artistName);
                }
            }
            unwrapL.setModel(new DefaultListModel(lis));
            if(includeCovers) {
                CoverDownload.installImagePreviews(unwrapL, "pk");
            }
            return true;
        } else if(name.equals("allArtists") || name.equals("allArtistsDelete")) {
            // Opening the artist list clears the artist filter, but the genre filter is kept.
            artist = null;
            Vector lis;
            if(genre != null && genre.length() > 0) {
                lis = MediaManager.getInstance().getArtistsByGenre(genre, MediaManager.getInstance().getAlbums());
            } else {
                lis = MediaManager.getInstance().getArtists(MediaManager.getInstance().getAlbums());
            }
            unwrapL.setModel(new DefaultListModel(lis));
            return true;
        } else if(name.equals("allGenres") || name.equals("allGenresDelete")) {
            // Opening the genre list clears the genre filter.
            genre = null;
            Vector lis = MediaManager.getInstance().getGenres();
            unwrapL.setModel(new DefaultListModel(lis));
            return true;
        } else if(name.equals("catalogSongsCheckboxList") || name.equals("catalogGenresResultList") ||
                name.equals("catalogSearchResultsList") || name.equals("catalogArtistSearchResultsList")) {
            // Requires a store request to have been made or set beforehand.
            unwrapL.setModel(new DefaultListModel(currentStoreRequest.getResults()));
            return true;
        } else if(name.equals("allRingtones")) {
            Vector ringtones = MediaManager.getInstance().getRingtones();
            unwrapL.setModel(new DefaultListModel(ringtones));
            return true;
        } else if(name.equals("allVideos")) {
            Vector videos = MediaManager.getInstance().getVideos();
            unwrapL.setModel(new DefaultListModel(videos));
            return true;
        } else if(name.equals("allAlbumsByGenre")) {
            Vector lis = null;
            if(genre != null && genre.length() > 0) {
                lis = MediaManager.getInstance().getAlbumsByGenre(genre);
            }
            unwrapL.setModel(new DefaultListModel(lis));
            // Covers are always installed here, while the plain album list installs them only when
            // includeCovers is set.
            CoverDownload.installImagePreviews(unwrapL, "pk");
            return true;
        }
        // False tells the caller the list name is not handled here.
        return false;
    }

    /**
     * Purchases all the songs marked as selected
     */
    public void purchaseMedia(List list) {
        ListModel l = list.getModel();
        for(int i=0 ; i<l.getSize() ; i++) {
            Hashtable h = (Hashtable)l.getItemAt(i);
            Object selval = h.get("selected");
            // Only rows whose "selected" value equals the String "true" are purchased. Rows
            // without a "pk" are skipped.
            if(selval != null && "true".equals(selval)) {
                String pk = (String)h.get("pk");
                if(pk != null) {
                    Parser.getInstance().purchaseMedia(pk);
                }
            }
        }
        // A single sync runs after all purchases, even when nothing was selected.
        Parser.getInstance().syncClient(impl);
    }

    /**
     * Purchases the album with the given key
     */
    public void purchaseAlbum(String pk) {
        Parser.getInstance().purchaseAlbum(pk);
        Parser.getInstance().syncClient(impl);
        Dialog.show(null, "Songs Added Successfully", "OK", null);
    }

    /**
     * Updates the form state
     * @param state the form state to update the genre
     * @return the modified form state
     */
    public Hashtable updateFormState(Hashtable state) {
        // Paired with updateGenreFromState through the "gen" key.
        if(currentGenre != null) {
            state.put("gen", currentGenre);
        }
        return state;
    }

    /**
     * Un-packs the state from the form
     * @param state the form state
     */
    public void updateGenreFromState(Hashtable state) {
        if(state != null) {
            // A state without "gen" sets the genre to null.
            currentGenre = (String)state.get("gen");
        }
    }

    /**
     * Logs in to the server and handles the resulting login status
     * @return false if the application can't continue
     */
    public boolean login() {
        Parser.getInstance().login(impl);

        // An upgrade URL takes precedence over every other login result.
        if (Parser.getInstance().getUpgradeURL() != null) {
            impl.showPositiveMessageDialog("m.UPGRADE_APP");
            Display.getInstance().execute(Parser.getInstance().getUpgradeURL());
            return false;
        }
        
        Hashtable[] h = Parser.getInstance().getPendingCopyrightDeletions();
        // Each listed item is deleted both through the parser and as a local file. Login then runs
        // again, and this repeats until the pending list comes back empty.
        if(h != null && h.length > 0) {
            String msg = UIManager.getInstance().localize("m.copyrightDeletions", "m.copyrightDeletions");
            for(int iter = 0 ; iter < h.length ; iter++) {
                msg = msg + "\n" + h[iter].get("title");
            }
            impl.showPositiveMessageDialog(msg);
            for(int iter = 0 ; iter < h.length ; iter++) {
                String pk = (String)h[iter].get("pk");
                Parser.getInstance().deleteMedia(pk);
                MediaManager.getInstance().deleteFile(pk);
            }
            return login();
        }
        
        final String NET_ERROR_MSG = "MyMusicCloud could not connect to the server. Please check your network connection.";
        final String CONNECTED_TO_OTHER_APP_MSG = "You have already authorized another mobile device to work with MyMusicCloud. " +
                "You can always make changes through your profile settings on the web.";
        final String LOGIN_FAILED_MSG = "Login failed. Please check your username and password and try again.";
        final String OFFLINE_MODE_MSG = "It seems you have no reception. MyMusicCloud application switches to offline mode. " +
                "You will be able to listen only to the songs that you already downloaded to your device.";
        final String UNEXPECTED_ERROR_MSG = "An unexpected error occurred. Please try to restart the application.";

        // Status 0 starts background downloads. Statuses 1, 2 (with offline login allowed), 11
        // (with offline login allowed) and any unlisted value let the app continue. Every other
        // path returns false.
        int status = Parser.getInstance().getLoginStatus();
        int errType = Parser.getInstance().getErrorType();
        
        switch (status) {
        case 0:
            MediaManager.getInstance().startBackgroundDownloadProcess(); 
            return true;
        case 1:
            impl.showPositiveMessageDialog("m.viewTerms");
            return true;
        case 2:
            if (Parser.getInstance().isOfflineLoginAllowed()) {
                impl.showPositiveMessageDialog(OFFLINE_MODE_MSG);
                Parser.getInstance().setOfflineMode(true);
            } else {
                impl.showNegativeMessageDialog(NET_ERROR_MSG);
                return false;
            }
            return true;
        // Unlike status 2, no offline-mode switch or message happens here. Without offline login
        // the app exits.
        case 11:
            if (Parser.getInstance().isOfflineLoginAllowed()) {
                return true;
            } else {
                impl.showNegativeMessageDialog(NET_ERROR_MSG);
                Display.getInstance().exitApplication();
                return false;
            }
        case 3:
            switch(errType) {
                case 1:
                    impl.showNegativeMessageDialog(CONNECTED_TO_OTHER_APP_MSG);
                    break;
                case 2:
                    impl.showNegativeMessageDialog(UNEXPECTED_ERROR_MSG);
                    break;
                default:
                    impl.showNegativeMessageDialog(LOGIN_FAILED_MSG);
            }
            // Login failed, so the stored parser state with the old credentials is deleted
            Storage.getInstance().deleteStorageFile("parser");
            return false;
        case 4:
            impl.showNegativeMessageDialog("m.USER_IS_BLOCKED");
            return false;
        case 5:
            impl.showNegativeMessageDialog("m.USER_IS_PREPAID");
            return false;
        case 6:
            impl.showNegativeMessageDialog("m.REGISTER_TO_WEB_ONLY");
            return false;
        case 7:
            impl.showJoinForm();
            return false;
        case 8:
            impl.showNegativeMessageDialog("m.WRONG_ACCESS_POINT");
            return false;
        default:
            return true;
      }
    }

    public StoreRequest getCurrentStoreRequest() {
        return currentStoreRequest;
    }

    public void setCurrentPlaylist(Vector currentPlaylist) {
        this.currentPlaylist = currentPlaylist;
    }

    public Vector getCurrentPlaylist() {
        return currentPlaylist;
    }

    /**
     * This interface is intended for anything requiring blocking execution and the like
     */
    public static interface ImplementationCallback {
        // shows a negative message dialog with the given text
        void showNegativeMessageDialog(String str);

        // shows a positive message dialog with the given text
        void showPositiveMessageDialog(String str);

        /**
         * Callers cast the result to Dialog for "StoreLoadingProgress", so that id must produce a
         * Dialog.
         */
        Form createContainer(String id);

        Label findPlayerSong();

        Label findPlayerArtist();
        
        Label findPlayerAlbum();

        /**
         * May return null when the player form is not available.
         */
        Label findPlayerCurrentTime();

        Label findPlayerTotalTime();

        Slider findPlayerProgress();

        Label findPlayerAlbumCoverImage();

        void updatePlayPauseState();

        void onSync(ConnectionRequest request);

        void showJoinForm();
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public boolean isIncludeCovers() {
        return includeCovers;
    }

    public void setIncludeCovers(boolean includeCovers) {
        this.includeCovers = includeCovers;
    }

    public boolean isAddRemoveMode() {
        return addRemoveMode;
    }

    public void setAddRemoveMode(boolean addRemoveMode) {
        this.addRemoveMode = addRemoveMode;
    }

    public boolean isAddToQueueMode() {
        return addToQueueMode;
    }

    public void setAddToQueueMode(boolean addToQueueMode) {
        this.addToQueueMode = addToQueueMode;
    }
}
