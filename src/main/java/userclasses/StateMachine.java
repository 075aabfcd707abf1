/*
 * Runs the screens of a music player and store client built on the LWUIT toolkit by overriding the
 * before, on and initListModel hooks of the generated StateMachineBase, which fill lists, react to
 * selections and switch forms by name. Library and playback state lives in the MediaManager,
 * ProgressivePlayer and Parser singletons and in a StateMachineCommon helper. This class keeps
 * per-screen picks, such as the current playlist, the album to buy and the search results, in
 * fields that one handler sets before showForm and the next form's before hook reads. Two edit
 * modes, add/remove and add-to-queue, change what a list tap does: taps toggle items in
 * mode-specific vectors, and beforeShow replaces the form's commands with Cancel and Ok. Store
 * screens run their requests on background threads behind a modal progress dialog and switch the
 * parser's default server URL for album requests.
 */
package userclasses;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.Slider;
import com.sun.lwuit.TextField;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.FocusListener;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.io.NetworkEvent;
import com.sun.lwuit.io.NetworkManager;
import com.sun.lwuit.io.Storage;
import com.sun.lwuit.io.ui.SliderBridge;
import com.sun.lwuit.io.util.Log;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.list.DefaultListModel;
import com.sun.lwuit.list.GenericListCellRenderer;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.list.ListModel;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;
import com.cydavia.cloud.CoverDownload;
import com.cydavia.cloud.MediaManager;
import com.cydavia.cloud.Observable;
import com.cydavia.cloud.Parser;
import com.cydavia.cloud.PlayerCallback;
import com.cydavia.cloud.ProgressivePlayer;
import com.cydavia.cloud.RepaintCallback;
import com.cydavia.cloud.StateMachineCommon;
import com.cydavia.cloud.StoreRequest;

import generated.StateMachineBase;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The public methods start, valueChanged, stop, repaint, started, paused and finished are the
 * callback entry points for the shared media code. The constructor registers this object with
 * MediaManager as its repaint callback and observable, and with ProgressivePlayer as its player
 * callback.
 */
public class StateMachine extends StateMachineBase implements StateMachineCommon.ImplementationCallback, Observable, RepaintCallback, PlayerCallback {

    /**
     * the most recently created state machine
     */
    static StateMachine instance;

    /**
     * Shared helper created in initVars. It holds the add/remove and add-to-queue mode flags, the
     * genre, artist and playlist filters, and the current store request whose results several list
     * hooks read.
     */
    StateMachineCommon common;

    /**
     * Title of the playlist, artist, genre or album opened last. Selection handlers set it just
     * before showForm, and the next form's before hook reads it for the subtitle and the Play
     * button text. beforeMyMusicForm resets it to null.
     */
    private String playlistsTitle;
    /**
     * Store album row picked last. Its pk, title, artist, price and priceOnly keys feed the
     * buy-album form and the album purchase. It is set on the UI thread before the background
     * request starts, so it is ready when CatalogBuyAlbumForm opens.
     */
    private Hashtable albumToBuy;
    /**
     * Holds the last row picked from the playlists, artists or genres lists, and the album row
     * after a new-release album opens. The playlist form's Play All reads its entries from this
     * value.
     */
    private Hashtable currentPlaylist;
    /**
     * Genre row picked in the genres list. AlbumsByGenreForm reads its title for the subtitle and
     * the Play button, and Play All fetches that genre's songs by the same title.
     */
    private Hashtable genreSelected;

    /**
     * Last query sent to the store search, put back into the search field when the search form is
     * shown again.
     */
    private String catalogSearchText;

    /**
     * Model of the last search results. It is null until a search has run, and while it is null
     * beforeCatalogSearchForm hides the results list. It is replaced from the background thread
     * after each search or page change.
     */
    ListModel catalogSearchResults;

    /**
     * Result models filled by background store requests just before their forms open; the matching
     * initListModel hooks install them as they are.
     */
    ListModel catalogSearchArtistAlbumResults;
    ListModel catalogGenresUnder599AlbumResults;
    ListModel catalogArtistsByGenre;

    /**
     * Together with albumsIsSelected, records which search type ran last so that the right radio
     * button and renderer can be restored. When both are false, the last search was by artist.
     */
    private boolean songsIsSelected;

    private boolean albumsIsSelected;

    /**
     * One flag per purchase screen: 0 search tracks, 1 new releases, 2 buy-album list and button,
     * 3 top 25 tracks, 4 staff-picks tracks. Once the password is confirmed on a screen, later
     * purchases there skip the dialog for the life of this object.
     */
    private boolean[] passwordAsked = new boolean[5];

    /**
     * Captured in beforeLoginForm so the login command handler can reach its fields, slider and
     * commands.
     */
    private Form loginForm;

    /**
     * Modal dialog built once in the constructor and reused for every download; start shows it and
     * stop disposes it.
     */
    private Dialog downloadProgress;

    /**
     * Captured in beforeVolumeDialog so the dialog's button handler can dispose it.
     */
    private Dialog volumeDialog;

    /**
     * Read-only slider inside downloadProgress that prints its percentage; valueChanged moves it.
     */
    private Slider downloadSlider;

    /**
     * Index of the ringtone row tapped last, or -1 for none. On the next tap it is passed as the
     * previous index so MediaManager can reset the old row.
     */
    private int selectedRingtone = -1;

    /**
     * Queue positions, stored as Integer objects, toggled on the queue form in add-to-queue mode.
     * The vector is recreated empty each time that mode is turned on.
     */
    Vector songsToRemoveFromQueue;

    /**
     * Picks made in add-to-queue mode, one vector per list kind. Each holds item Hashtables
     * toggled by their pk value, and all are recreated empty whenever the mode is turned on.
     */
    Vector songsToAddQueue;
    Vector genreToAddQueue;
    Vector artistToAddQueue;
    Vector albumToAddQueue;
    Vector playlistToAddQueue;

    /**
     * Picks made in add/remove mode. The first tap adds an item and the second removes it, while
     * the item's sync and $$ENABLED$$ keys flip on every tap. All six vectors are recreated empty
     * when the mode is turned on.
     */
    Vector songsToAddRemove;
    Vector videosToAddRemove;
    Vector genreToAddRemove;
	Vector artistToAddRemove;
	Vector albumToAddRemove;
	Vector playlistToAddRemove;

    /**
     * cmdBack is the back command saved from a form shown outside the edit modes, and cmdOk and
     * cmdCancel replace it while a mode is on. beforeShow restores the back command only when all
     * three are non-null.
     */
    private Command cmdBack;
    private Command cmdOk;
    private Command cmdCancel;

    /**
     * Set by the first online search. From then on, switching the search-type radio button reruns
     * the search at once.
     */
    private boolean searchedBefore;

    /**
     * When true, the static volume field holds the level to restore on unmute.
     */
    private boolean mute;

    /**
     * Local mirrors of the shuffle and repeat modes, flipped on each press and pushed to
     * MediaManager.
     */
    private boolean shuffle;

    private boolean repeat;

    /**
     * Static, so the level outlives any one instance. The static initializer applies it, the mute
     * toggle saves and restores it, and the volume dialog steps it by 5 within 0 to 100.
     */
    private static int volume = 100;

    /**
     * The play and pause icons and their disabled versions are loaded on the first
     * updatePlayPauseState call that finds something playing, then reused.
     */
    private Image playIcon;

    private Image playIconD;

    private Image pauseIcon;

    private Image pauseIconD;

    static {
        // Runs once when the class loads, before any instance exists, so playback starts at the
        // initial level of 100.
        Display.getInstance().setVolume(volume);
    }

    /**
     * Order matters here. common is assigned only in initVars, which must have run by the time
     * init is called. The callbacks are registered before the download dialog is built, and
     * instance is set last. The English table of the first localization bundle, if present,
     * becomes the UI resource bundle.
     */
    public StateMachine(String name) {
        super(name);

        common.init(fetchResourceFile());
        MediaManager.getInstance().setRepaintCallback(this);
        MediaManager.getInstance().setObservable(this);
        ProgressivePlayer.getInstance().setPlayerCallback(this);
        createDownloadProgress();
        instance = this;

        // Only the first bundle name is looked up. If the resources have no bundles, or that
        // bundle has no English table, the built-in texts stay.
        String language = "en";
        Resources res = fetchResourceFile();
        String[] bundles = res.getL10NResourceNames();
        if(bundles.length > 0) {
            Hashtable h = res.getL10N(bundles[0], language);
            if(h != null) {
                UIManager.getInstance().setResourceBundle(h);
            }
        }
    }

    /**
     * Sets up global state that the rest of the class depends on: the parser's default server,
     * storage, non-touch input, the custom menu bar class, the common helper with covers enabled,
     * resources kept in memory, and a store page size of 25. Storage is initialized only once,
     * under the MIDlet name or a fixed fallback when that property is missing.
     */
    protected void initVars(){

        Parser.setDefaultServerUrl("http://gateway.example");
        if (!Storage.isInitialized()) {
            Storage.init(Display.getInstance().getProperty("MIDlet-Name", "MMC"));
        }

        Display.getInstance().setTouchScreenDevice(false);
        Display.getInstance().setPureTouch(false);

        UIManager.getInstance().getLookAndFeel().setMenuBarClass(CydaviaMenu.class);

        common = new StateMachineCommon(this);
        common.setIncludeCovers(true);
        List.setDefaultFireOnClick(false);
        
        setKeepResourcesInRam(true);
        StoreRequest.setDefaultPageSize(25);
    }

    /**
     * Turns add/remove mode on from the artist form's menu. toggleAddRemove then recreates the
     * selection vectors and reloads the form, so beforeShow installs Ok and Cancel.
     */
    protected boolean onArtistFormAddRemove() {
        common.setAddRemoveMode(true);
        toggleAddRemove();
        return true;
    }

    /**
     * Opens My Music and passes the back command saved by beforeShow.
     */
    protected boolean onCatalogTop25FormMyMusic() {
        showForm("MyMusicForm", cmdBack);
        return true;
    }

    /**
     * Calls the base handler first, then flips the local flag and passes it to MediaManager. The
     * flag starts false, so the first press turns repeat on; shuffle below works the same way.
     */
    protected boolean onPlayerFormRepeat() {
        boolean result = super.onPlayerFormRepeat();
        repeat = !repeat;
        MediaManager.getInstance().setRepeatMode(repeat);
        return result;
    }

    protected boolean onPlayerFormShuffle() {
        boolean result = super.onPlayerFormShuffle();
        shuffle = !shuffle;
        MediaManager.getInstance().setShuffleMode(shuffle);
        return result;
    }

    /**
     * Muting saves the current device volume in the static field before setting 0, and unmuting
     * restores it. For example, at 60 a press stores 60 and sets 0, and the next press sets 60
     * again. The volume dialog keys also clear the flag.
     */
    protected boolean onPlayerFormMute() {
        boolean result = super.onPlayerFormMute();
        if(!mute){
            volume = Display.getInstance().getVolume();
            Display.getInstance().setVolume(0);
            mute = true;
        }else{
            Display.getInstance().setVolume(volume);
            mute = false;
        }
        return result;
    }

    /**
     * Turns add-to-queue mode on from the artist form's menu. toggleAddToQueue recreates the queue
     * vectors and reloads the form, so beforeShow swaps in Ok and Cancel.
     */
    protected boolean onArtistFormAddToQueue() {
        common.setAddToQueueMode(true);
        toggleAddToQueue();
        return true;
    }

    /**
     * Lays out a bold label centred in a flow row above the read-only slider, stacked vertically
     * in the centre of a border layout. Called only from the constructor.
     */
    private void createDownloadProgress() {
        // Global download progress dialog
        downloadProgress = new Dialog();

        downloadSlider = new Slider();
        downloadSlider.setEditable(false);
        downloadSlider.setRenderPercentageOnTop(true);
        Container cnt = downloadProgress.getContentPane();
        cnt.setLayout(new BorderLayout());
        Container labelCon = new Container();
        labelCon.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
        FlowLayout f = new FlowLayout();
        f.setAlign(Component.CENTER);
        f.setValign(Component.CENTER);
        Container labelCon1 = new Container();
        labelCon1.setLayout(f);
        Label downloadLabel = new Label("Downloading file...");
        downloadLabel.setUIID("LabelBold");
        labelCon1.addComponent(downloadLabel);
        labelCon.addComponent(labelCon1);
        labelCon.addComponent(downloadSlider);
        cnt.addComponent(BorderLayout.CENTER, labelCon);
    }

    /**
     * Both message helpers show the same untitled dialog with one OK button; they differ only in
     * name.
     */
    public void showNegativeMessageDialog(String msg) {
        Dialog.show(null, msg, "OK", null);
    }

    public void showPositiveMessageDialog(String msg) {
        Dialog.show(null, msg, "OK", null);
    }

    /**
     * Builds a named container from this state machine's resource file and casts it to Form.
     * Callers cast some of these results on to Dialog, which works because Dialog extends Form.
     */
    public Form createContainer(String resName) {
        return (Form) super.createContainer(getResourceFilePath(), resName);
    }

    /**
     * Returns the current form only while it is PlayerForm, otherwise null, so the player lookups
     * below work only while the player is on screen.
     */
    public Container findPlayerContainer() {
        Form current = Display.getInstance().getCurrent();
        if (current.getName().equals("PlayerForm")) {
            return current;
        }

        return null;
    }

    public Label findPlayerSong() {
        return findSong(findPlayerContainer());
    }

    public Label findPlayerArtist() {
        return findPlayerArtist(findPlayerContainer());
    }

    public Label findPlayerAlbum() {
        return findPlayerAlbum(findPlayerContainer());
    }

    /**
     * Unlike the neighbouring lookups, this one checks for a missing player form itself and
     * returns null.
     */
    public Label findPlayerCurrentTime() {
        Container c = findPlayerContainer();
        if (c != null) {
            return findCurrentTime(c);
        }

        return null;
    }

    public Label findPlayerTotalTime() {
        return findTotalTime(findPlayerContainer());
    }

    public Slider findPlayerProgress() {
        return findProgress(findPlayerContainer());
    }

    public Label findPlayerAlbumCoverImage() {
        return findAlbumCoverImage(findPlayerContainer());
    }

    /**
     * Syncs the transport buttons with the player. With nothing ever played, all three buttons are
     * disabled and the icon stays as it is. Otherwise the play icon appears when the player is
     * paused or at the end of the track, and the pause icon appears while it plays.
     */
    public void updatePlayPauseState() {
        Container c = findPlayerContainer();
        if (c == null) {
            return;
        }
        Button playPause = findPlayPause(c);
        Button forward = findForward(c);
        Button rewind = findRewind(c);
        boolean enablePlayer = false;
        // disable the player if nothing was ever selected.
        if (MediaManager.getInstance().getCurrentlyPlaying() != null) {
            // enable it
            enablePlayer = true;

            // Loads the icons once. The null check on playIcon alone guards all four fields, since
            // they are always set together.
            if (playIcon == null) {
                Resources res = fetchResourceFile();
                playIcon = res.getImage("music-player_play.png");
                playIconD = res.getImage("music-player_play_on.png");
                pauseIcon = res.getImage("music-player_play_on.png");
                pauseIconD = res.getImage("music-player_play_on.png");
            }

            // The identity checks skip setIcon when the right icon is already in place. The
            // end-of-track case compares media time with duration and sets the play icon each time
            // without a check.
            if (ProgressivePlayer.getInstance().isPaused()) {
                if (playPause.getIcon() != playIcon) {
                    
                    playPause.setIcon(playIcon);
                    playPause.setDisabledIcon(playIconD);
                }
            } else {
                if (ProgressivePlayer.getInstance().getMediaTime()
                        == ProgressivePlayer.getInstance().getMediaDuration()) {
                    playPause.setIcon(playIcon);
                    playPause.setDisabledIcon(playIconD);
                } else {
                    if (playPause.getIcon() != pauseIcon) {
                        playPause.setIcon(pauseIcon);
                        playPause.setDisabledIcon(pauseIconD);
                    }
                }
            }
        }

        // Runs on every path that got this far, so the buttons follow whether anything has been
        // played.
        playPause.setEnabled(enablePlayer);
        forward.setEnabled(enablePlayer);
        rewind.setEnabled(enablePlayer);
    }

    /**
     * Binds the request's progress to the slider named by findProgress on whatever form is
     * current; forms without that slider get nothing.
     */
    public void onSync(ConnectionRequest req) {
        Slider s = findProgress(Display.getInstance().getCurrent());
        if (s != null) {
            SliderBridge.bindProgress(req, s);
        }
    }

    public void showJoinForm() {
    }

    /**
     * Chooses the cell renderer for the current mode, then fills the list. In add/remove or
     * add-to-queue mode, the selected-cell container's name gets the suffix AddRemove. For
     * example, Foo becomes FooAddRemove, and both renderer states are rebuilt from that resource.
     * Outside the modes, a name that ends in AddRemove is cut back so the plain renderer returns.
     */
    protected boolean setListModel(List uninitializedListComponent) {
        Log.p("setListModel(): " + uninitializedListComponent.getName());

        String uiidToUse = null;

        // change the list cell renderer
        if (common.isAddRemoveMode() || common.isAddToQueueMode()) {
            // The list's current renderer must be a GenericListCellRenderer, because the cast runs
            // before any check.
            uiidToUse = ((GenericListCellRenderer) uninitializedListComponent.getRenderer()).getSelected().getName() + "AddRemove";
            uninitializedListComponent.setRenderer(
                    new GenericListCellRenderer(
                    createContainer(fetchResourceFile(), uiidToUse),
                    createContainer(fetchResourceFile(), uiidToUse)));
        } else {
            uiidToUse = ((GenericListCellRenderer) uninitializedListComponent.getRenderer()).getSelected().getName();
            if (uiidToUse.endsWith("AddRemove")) {
                // The name is cut at the first AddRemove, so FooAddRemove gives Foo again. Lists
                // already using a plain renderer keep it untouched.
                uiidToUse = uiidToUse.substring(0, uiidToUse.indexOf("AddRemove"));
                uninitializedListComponent.setRenderer(
                        new GenericListCellRenderer(
                        createContainer(fetchResourceFile(), uiidToUse),
                        createContainer(fetchResourceFile(), uiidToUse)));
            }
        }

        // common supplies the model when it knows the list; otherwise the base class does. Both
        // paths then apply the same mode updates and clearMode with the same four icons, so only
        // the source of the model and the return value differ.
        if (common.setListModel(uninitializedListComponent)) {
            common.updateAddRemoveMode(uninitializedListComponent, null, null);
            common.updateAddToQueueMode(uninitializedListComponent, null, null);
            common.clearMode(uninitializedListComponent, fetchResourceFile().getImage("arrow.png"),
                    fetchResourceFile().getImage("ringtone_arrow"),
                    fetchResourceFile().getImage("video_arrow"),
                    fetchResourceFile().getImage("play_on.png"));
            return true;
        } else {
            boolean rv = super.setListModel(uninitializedListComponent);
            common.updateAddRemoveMode(uninitializedListComponent, null, null);
            common.updateAddToQueueMode(uninitializedListComponent, null, null);
            common.clearMode(uninitializedListComponent, fetchResourceFile().getImage("arrow.png"),
                    fetchResourceFile().getImage("ringtone_arrow"),
                    fetchResourceFile().getImage("video_arrow"),
                    fetchResourceFile().getImage("play_on.png"));
            return rv;
        }
    }

    /**
     * Runs before every form and dialog. It records the current form name for the menu, resets the
     * browsing state when My Music opens, styles dialogs and menu bars for store or library
     * screens, and swaps commands for the edit modes. Last, it enables or disables commands for
     * offline use and calls the base hook.
     */
    protected void beforeShow(Form f) {
        Log.p("beforeShow(): " + f.getName());
        // Dialogs are not recorded, so the menu's currentForm still names the form underneath; the
        // ExitDialog check below relies on this to pick the store style.
        if (!(f instanceof Dialog)) {
            CydaviaMenu.currentForm = f.getName();
        }
        // Opening My Music clears the genre and artist filters, the artist cache, the loaded
        // ringtones and videos, and the ringtone selection.
        if (f.getName().equals("MyMusicForm")) {
            common.setGenre(null);
            common.setArtist(null);
            MediaManager.getInstance().resetArtistCache();
            MediaManager.getInstance().clearRingtones();
            MediaManager.getInstance().clearVideos();
            selectedRingtone = -1;
        }
        if (f instanceof Dialog) {
            if (f.getName().equals("ExitDialog") && CydaviaMenu.currentForm.startsWith("Catalog")) {
                ((Dialog) f).setDialogUIID("DialogStore");
            } else {
                ((Dialog) f).setDialogUIID("Dialog");
            }
        }
        // Store screens, those whose names start with Catalog, get the store soft-button style.
        // The top CatalogForm also loses its back command.
        if (f.getName().startsWith("Catalog")) {
            f.getMenuBar().setUIID("SoftButtonStore");
            if (f.getName().equals("CatalogForm")) {
                f.removeCommand(f.getBackCommand());
            }
        } else {
            f.getMenuBar().setUIID("SoftButton");
        }
        if (!common.isAddRemoveMode() && !common.isAddToQueueMode()) {
            // restore the original back command after leaving an edit mode
            if (cmdBack != null && cmdOk != null && cmdCancel != null) {
                f.removeCommand(cmdOk);
                f.removeCommand(cmdCancel);
                f.addCommand(cmdBack, f.getCommandCount());
                f.setBackCommand(cmdBack);
                cmdOk = null;
                cmdCancel = null;
            } else {
                // Outside a mode, each form's own back command is saved so it can be restored when
                // a mode ends.
                cmdBack = f.getBackCommand();
            }
        } else {
            // In a mode, every command is removed and only Cancel and Ok remain, with Ok also set
            // as back, so the back key confirms. Cancel turns off whichever mode is on and reloads
            // the form, which brings this method back to the restore branch.
            cmdOk = new AddRemoveCommand(this, "Ok", 65);
            cmdCancel = new Command("Cancel", 66) {

                public void actionPerformed(ActionEvent evt) {
                    if (common.isAddRemoveMode()) {
                        common.setAddRemoveMode(false);
                        toggleAddRemove();
                    } else if (common.isAddToQueueMode()) {
                        common.setAddToQueueMode(false);
                        toggleAddToQueue();
                    }
                }
            };
            f.removeAllCommands();
            f.addCommand(cmdCancel, f.getCommandCount());
            f.addCommand(cmdOk, f.getCommandCount());
            f.setBackCommand(cmdOk);
        }
        // Runs after the commands are settled, so the offline rules also apply to the edit-mode
        // commands.
        enableOrDisableCommands(f);
        super.beforeShow(f);
    }

    private void showPlayerForm() {

        showForm("PlayerForm", null);

    }

    /**
     * Starts the song through MediaManager, then opens the player form.
     */
    private void playSong(Hashtable item) {
        MediaManager.getInstance().playSong(item);
        showPlayerForm();
    }

    /**
     * When offline, the list gets an empty model. Otherwise it shows the results of the store
     * request that common holds as current. The next three store hooks follow the same rule.
     */
    protected boolean initListModelStoreGenresList(List cmp) {
        super.initListModelStoreGenresList(cmp);
        if (!Parser.getInstance().isOfflineMode()) {
            cmp.setModel(new DefaultListModel(common.getCurrentStoreRequest().getResults()));
        } else {
            cmp.setModel(new DefaultListModel());
        }
        return true;
    }

    protected boolean initListModelCatalogNewReleases(List cmp) {
        super.initListModelCatalogNewReleases(cmp);
        if (!Parser.getInstance().isOfflineMode()) {
            cmp.setModel(new DefaultListModel(common.getCurrentStoreRequest().getResults()));
        } else {
            cmp.setModel(new DefaultListModel());
        }
        return true;
    }

    protected boolean initListModelCatalogNewReleasesAlbum(List cmp) {
        super.initListModelCatalogNewReleasesAlbum(cmp);
        if (!Parser.getInstance().isOfflineMode()) {
            cmp.setModel(new DefaultListModel(common.getCurrentStoreRequest().getResults()));
        } else {
            cmp.setModel(new DefaultListModel());
        }
        return true;
    }

    /**
     * Installs the model that the search handler built just before opening this form.
     */
    protected boolean initListModelAllAlbumsByArtist(List cmp) {
        super.initListModelAllAlbumsByArtist(cmp);
        cmp.setModel(catalogSearchArtistAlbumResults);
        return true;
    }

    protected boolean initListModelCatalogBuyAlbumList(List cmp) {
        super.initListModelCatalogBuyAlbumList(cmp);
        if (!Parser.getInstance().isOfflineMode()) {
            cmp.setModel(new DefaultListModel(common.getCurrentStoreRequest().getResults()));
        } else {
            cmp.setModel(new DefaultListModel());
        }
        return true;
    }

    /**
     * Acts only while My Music is current: it reloads the first component of the content pane so
     * the counts shown there are refreshed after a purchase.
     */
    private void updateAllCounts() {
        Form current = Display.getInstance().getCurrent();
        if (current.getName().equals("MyMusicForm")) {
            reloadContainer((Container) current.getContentPane().getComponentAt(0));
        }
    }

    // Renders the prev/next page entries with their own renderers
    private ListCellRenderer createPagedRenderer(String rendererName) {
        // Wraps three generic renderers built from named resources. Paging rows get the
        // previous-page or next-page renderer, and all other rows get the named main renderer. The
        // focus component always comes from the main renderer.
        class PagedRenderer implements ListCellRenderer {

            private GenericListCellRenderer prevRenderer;
            private GenericListCellRenderer nextRenderer;

            PagedRenderer(String rendererName) {
                mainRenderer = new GenericListCellRenderer(
                        createContainer(fetchResourceFile(), rendererName),
                        createContainer(fetchResourceFile(), rendererName));
                prevRenderer = new GenericListCellRenderer(
                        createContainer(fetchResourceFile(), "StorePrevPageRenderer"),
                        createContainer(fetchResourceFile(), "StorePrevPageRenderer"));
                nextRenderer = new GenericListCellRenderer(
                        createContainer(fetchResourceFile(), "StoreNextPageRenderer"),
                        createContainer(fetchResourceFile(), "StoreNextPageRenderer"));
            }
            private GenericListCellRenderer mainRenderer;

            public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {
                // A row carrying a $prev-next Boolean is a paging row: true picks the
                // previous-page renderer and false the next-page one. Rows without the key, and
                // values that are not Hashtables, use the main renderer.
                if (value instanceof Hashtable) {
                    Boolean b = (Boolean) ((Hashtable) value).get("$prev-next");
                    if (b != null) {
                        if (b.booleanValue()) {
                            return prevRenderer.getListCellRendererComponent(list, value, index, isSelected);
                        } else {
                            return nextRenderer.getListCellRendererComponent(list, value, index, isSelected);
                        }
                    }
                }
                return mainRenderer.getListCellRendererComponent(list, value, index, isSelected);
            }

            public Component getListFocusComponent(List list) {
                return mainRenderer.getListFocusComponent(list);
            }
        }
        return new PagedRenderer(rendererName);
    }

    /**
     * Sends a blocking store request of type 1 named getMediaSample for the given list; the
     * component must be a List.
     */
    private void playSample(Component component) {
        common.performStoreRequestSync(1, "getMediaSample", null, null, null, null, (List) component);
    }

    /**
     * Asks for the account password, with the email field prefilled from the parser. A match marks
     * the screen in passwordAsked, then either buys albumToBuy or buys the list's selected item.
     * After an album purchase the client syncs, the status is shown and the counts are refreshed.
     * A wrong password only shows a message.
     */
    private void showPasswordDialog(int mode, Component component, boolean updateCount, boolean albumBuy) {
        Dialog passwordDialog = (Dialog) createContainer("PasswordDialog");
        findEmail(passwordDialog).setText(Parser.getInstance().getUserName());
        Command cmd = passwordDialog.showDialog();
        // Command id 37 is the confirm path. Every other command, including 36 whose branch is
        // empty, closes without buying.
        if (cmd.getId() == 37) {
            if (findPassword(passwordDialog).getText().equals(Parser.getInstance().getPassword())) {
                passwordAsked[mode] = true;
                if (albumBuy) {
                    Parser.getInstance().purchaseAlbum((String) albumToBuy.get("pk"));
                    Parser.getInstance().syncClient(this);
                    checkPurchaseStatus();
                    updateAllCounts();
                } else {
                    purchaseMedia(component, updateCount);
                }

            } else {
                Dialog.show(null, "Invalid password!", "OK", null);
            }
        } else if (cmd.getId() == 36) {
        }
    }

    /**
     * Buys the list's selected row by its pk. Without a pk, no purchase is sent, but the client
     * still syncs and the status is still reported. The counts are refreshed only when updateCount
     * is set, and the list is repainted so new states show.
     */
    private void purchaseMedia(Component component, boolean updateCount) {
        Hashtable selected = (Hashtable) ((List) component).getSelectedItem();
        String id = (String) selected.get("pk");
        if (id != null) {
            Parser.getInstance().purchaseMedia(id);
        }
        Parser.getInstance().syncClient(this);
        checkPurchaseStatus();
        if (updateCount) {
            updateAllCounts();
        }

        ((List) component).repaint();
    }

    /**
     * A nonzero login status after the purchase counts as failure. Error types 9 to 12 get fixed
     * messages, and any other type shows the server's own message. A zero status reports success.
     */
    protected void checkPurchaseStatus() {
        if (Parser.getInstance().getLoginStatus() != 0) {
            switch (Parser.getInstance().getErrorType()) {
                case 9: {
                    showNegativeMessageDialog("Purchase failed. Please click the Buy button again.");
                    break;
                }
                case 10: {
                    showNegativeMessageDialog("You have reached you daily purchase limit");
                    break;
                }
                case 11: {
                    showNegativeMessageDialog("Please make a purchase through ExampleStore's web site first to make your mobile purchases easier.");
                    break;
                }
                case 12: {
                    showNegativeMessageDialog("Content already purchased.");
                    break;
                }
                default: {
                    showNegativeMessageDialog(Parser.getInstance().getServerMessage());
                    break;
                }
            }
        } else {
            showNegativeMessageDialog("Songs Added Successfully");
        }
    }

    protected boolean initListModelPlayerQueueList(List cmp) {
        super.initListModelPlayerQueueList(cmp);
        updateQueue(cmp);
        return true;
    }

    /**
     * Rebuilds the queue list from MediaManager's queue. First, every entry gets a 1-based number
     * and loses any old playing marks. Then the row at the playing offset is replaced by the
     * result of StateMachineCommon.duplicate, which carries the play icon and the playing flag,
     * and that row is selected. For example, with 4 entries and offset 2, the rows read 1 to 4 and
     * the third is marked.
     */
    private void updateQueue(List cmp) {
        Vector v = MediaManager.getInstance().getPlaylistQueue();
        int playing = MediaManager.getInstance().getPlaylistQueueOffset();

        for (int i = 0; i < v.size(); i++) {
            Hashtable h = (Hashtable) v.elementAt(i);
            h.put("number", "" + (i + 1));
            h.remove("playing");
            h.remove("playIcon");
        }

        cmp.setModel(new DefaultListModel(v));
        // Offset -1 means nothing is queued for playback. An offset past the end is ignored, so no
        // row is marked.
        if (playing > -1
                && v.size() > playing) {
            Hashtable h = StateMachineCommon.duplicate((Hashtable) v.elementAt(playing));
            h.put("playIcon", fetchResourceFile().getImage("play_on.png"));
            h.put("playing", new Boolean(true));
            ((DefaultListModel) cmp.getModel()).setItem(playing, h);
            cmp.setSelectedIndex(playing);
        }
        cmp.repaint();
    }

    /**
     * A tap on the ringtone that is playing stops it and resets its row's icon. Any other tap
     * marks the new row, resets the previous one, refreshes the list and then starts playback
     * after a delay.
     */
    private void playRingtone(final Hashtable selected, final int index, final int prev, final List cmp) {
        if (selected.get("playing") != null) {
            ProgressivePlayer.getInstance().stop();
            MediaManager.getInstance().clearSelectedRingtone(index, fetchResourceFile().getImage("ringtone_arrow"));
            setListModel(cmp);
            cmp.repaint();
        } else {
            MediaManager.getInstance().setSelectedRingtone(index, prev, fetchResourceFile().getImage("play_on.png"), fetchResourceFile().getImage("ringtone_arrow"));
            setListModel(cmp);
            cmp.repaint();
            // start playback shortly after the list was updated
            final Timer timer = new Timer();
            TimerTask tt = new TimerTask() {

                public void run() {
                    timer.cancel();
                    Display.getInstance().callSerially(new Runnable() {

                        public void run() {
                            MediaManager.getInstance().playRingtone(selected);
                        }
                    });
                }
            };
            timer.schedule(tt, 500);
        }
    }

    protected boolean initListModelCatalogStaffPicksTrack(List cmp) {
        super.initListModelCatalogStaffPicksTrack(cmp);
        // Same pattern as the other store loads. A progress dialog with an endless slider is
        // built, the blocking request runs on a new thread with the dialog and list passed in, and
        // the modal show comes after start so the request runs while the dialog is up.
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        final List c = cmp;
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.CAT_LIST, "getCatTop25Tracks", p, null, null, c, null);
            }
        }.start();
        p.show();
        return true;
    }

    protected boolean initListModelCatalogTop25Tracks(List cmp) {
        super.initListModelCatalogTop25Tracks(cmp);
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        final List c = cmp;
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.CAT_TOP_TRACK_LIST, "getCatTopTracks", p, null, null, c, null);
            }
        }.start();
        p.show();
        return true;
    }

    protected boolean initListModelStaffPicksAlbums(List cmp) {
        super.initListModelStaffPicksAlbums(cmp);
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        final List c = cmp;
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.CAT_TOP_ALBUMS_LIST, "getCatTop25Albums", p, null, null, c, null);
            }
        }.start();
        p.show();

        return true;
    }

    /**
     * A row can be bought unless it carries $$ENABLED$$ set to false. A missing key counts as
     * enabled.
     */
    private boolean canBuy(Hashtable h) {
        if (h.get("$$ENABLED$$") != null) {
            if (!((Boolean) h.get("$$ENABLED$$")).booleanValue()) {
                return false;
            }
        }
        return true;
    }

    protected boolean initListModelCatalogTop25AlbumList(List cmp) {
        super.initListModelCatalogTop25AlbumList(cmp);
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        final List c = cmp;
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.CAT_TOP_ALBUMS_BUY_LIST, "getCatTopAlbums", p, null, null, c, null);
            }
        }.start();
        p.show();
        return true;
    }

    /**
     * Shows the playlist entries that the playlists handler stored in common before opening this
     * form.
     */
    protected boolean initListModelAllPlaylistSongs(List cmp) {
        super.initListModelAllPlaylistSongs(cmp);
        cmp.setModel(new DefaultListModel(common.getCurrentPlaylist()));
        return true;
    }

    private void displayUnsupportedSharingScreen() {
        Dialog.show("Can't share from here", "Cannot share from this screen. Try sharing from the 'Now playing' tab or from a playlist", "OK", null);
    }

    /**
     * Entering add-to-queue mode gives all six queue vectors fresh empty contents. Leaving keeps
     * them, and the form is reloaded in both cases so beforeShow swaps the commands.
     */
    final void toggleAddToQueue() {
        if (common.isAddToQueueMode()) {
            songsToRemoveFromQueue = new Vector();
            this.songsToAddQueue = new Vector();
            this.genreToAddQueue = new Vector();
            this.artistToAddQueue = new Vector();
            this.albumToAddQueue = new Vector();
            this.playlistToAddQueue = new Vector();
        }
        reloadCurrentForm();
    }

    /**
     * Any ringtone playing on the ringtones form is stopped first. Entering add/remove mode gives
     * the six selection vectors fresh contents. Leaving clears MediaManager's videos, ringtones,
     * albums and artist cache so the lists reload with the changed sync states. The form is
     * reloaded in both cases.
     */
    final void toggleAddRemove() {
        if (getCurrentForm().getName().equals("RingtonesForm")) {
            if (ProgressivePlayer.getInstance().getObjectCurrentlyPlaying() != null) {
                ProgressivePlayer.getInstance().stop();
                ProgressivePlayer.getInstance().setObjectCurrentlyPlaying(null);
            }
        }
        if (common.isAddRemoveMode()) {
            songsToAddRemove = new Vector();
            videosToAddRemove = new Vector();
            genreToAddRemove = new Vector();
            artistToAddRemove = new Vector();
            albumToAddRemove = new Vector();
            playlistToAddRemove = new Vector();
        } else {
            MediaManager.getInstance().clearVideos();
            MediaManager.getInstance().clearRingtones();
            MediaManager.getInstance().clearAlbums();
            MediaManager.getInstance().resetArtistCache();
        }
        reloadCurrentForm();
    }

    // Reloads the current form
    private void reloadCurrentForm() {
        reloadForm();
        return;
    }

    private Form getCurrentForm() {
        return Display.getInstance().getCurrent();
    }

    protected void onRegisterDialog_OkAction(Component c, ActionEvent event) {
        super.onRegisterDialog_OkAction(c, event);
    }

    /**
     * Turns automatic dialog resizing off globally, not just for this dialog, and makes the dialog
     * work out its preferred size again.
     */
    protected void beforePasswordDialog(Form f) {
        super.beforePasswordDialog(f);
        Dialog d = (Dialog) f;
        Dialog.setAutoAdjustDialogSize(false);
        d.setShouldCalcPreferredSize(true);
    }

    /**
     * Checks by the item itself whether its media file is stored locally.
     */
    private boolean isCurrentFileDownloaded(Hashtable h) {
        return MediaManager.getInstance().isFileDownloaded(h);
    }

    /**
     * Looks the entry up by queue position. The index must be inside the queue, or elementAt
     * throws.
     */
    private boolean isCurrentFileDownloaded(int i) {
        Vector v = MediaManager.getInstance().getPlaylistQueue();
        Hashtable h = (Hashtable) v.elementAt(i);
        return MediaManager.getInstance().isFileDownloaded(h);
    }

    /**
     * Loads the store genres into the list in the background behind the progress dialog, like the
     * other store loads.
     */
    protected boolean initListModelGenresList(List cmp) {
        super.initListModelGenresList(cmp);
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        final List c = cmp;
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.GENRE_LIST, "getStoreGenres", p, null, null, c, null);
            }
        }.start();
        p.show();
        return true;
    }

    /**
     * Installs the model that the genre handlers built just before opening this form.
     */
    protected boolean initListModelAllAlbumsUnder599(List cmp) {
        super.initListModelAllAlbumsUnder599(cmp);
        cmp.setModel(catalogGenresUnder599AlbumResults);
        return true;
    }

    /**
     * Installs the model that the artists-by-genre handler built just before opening this form.
     */
    protected boolean initListModelArtistsByGenreList(List cmp) {
        super.initListModelArtistsByGenreList(cmp);
        cmp.setModel(catalogArtistsByGenre);
        return true;
    }

    /**
     * Logs in with the typed credentials. They go into the default network headers before the
     * login call, so every later request carries them. The commands and fields are locked during
     * the call and unlocked only if login fails. The credentials are saved in the parser only on
     * success, and My Music then opens.
     */
    protected boolean onLoginFormLogin() {
        Slider s = findProgress(loginForm);
        s.setInfinite(true);
        TextField t = findUsername(loginForm);
        TextField p = findPassword(loginForm);
        NetworkManager.getInstance().addDefaultHeader("USERNAME", t.getText());
        NetworkManager.getInstance().addDefaultHeader("PASSWORD", p.getText());
        // Commands 0 and 1 are the form's first two; the code depends on the login form having at
        // least two.
        Command c = loginForm.getCommand(0);
        Command b = loginForm.getCommand(1);
        b.setEnabled(false);
        c.setEnabled(false);
        t.setEditable(false);
        p.setEditable(false);
        if (common.login()) {
            Parser.getInstance().setUserName(t.getText());
            Parser.getInstance().setPassword(p.getText());
            showForm("MyMusicForm", null);
        } else {
            b.setEnabled(true);
            c.setEnabled(true);
            t.setEditable(true);
            p.setEditable(true);
        }
        // Runs on both outcomes, so the endless slider always stops and reads 0 afterwards.
        s.setProgress(0);
        s.setInfinite(false);
        return true;
    }

    /**
     * Shows the version from the AppVersion property, starts the offline network listener, and
     * limits both fields to letter and digit input modes. It also makes My Music the home form.
     * For a user who is already authenticated, the fields are filled from the parser and locked so
     * that postLoginForm can log in automatically.
     */
    protected void beforeLoginForm(Form f) {
        super.beforeLoginForm(f);
        String version = Display.getInstance().getProperty("AppVersion", "");
        findVersion(f).setText("v" + version);
        addNetworkListener();
        TextField t = findUsername(f);
        t.setInputMode("abc");
        t.setInputModeOrder(new String[]{"abc", "Abc", "ABC", "123"});
        t = findPassword(f);
        t.setInputMode("abc");
        t.setInputModeOrder(new String[]{"abc", "Abc", "ABC", "123"});
        Parser.getInstance().initUniqueId();
        setHomeForm("MyMusicForm");
        if (Parser.getInstance().isAuthenticated()) {
            t = findUsername(f);
            t.setEditable(false);
            t = findPassword(f);
            t.setEditable(false);
            findUsername(f).setText(Parser.getInstance().getUserName());
            findPassword(f).setText(Parser.getInstance().getPassword());
        }
        loginForm = f;
    }

    /**
     * Logs an authenticated user in without input once the form is up, using the saved credentials
     * for the headers. On failure only the commands are unlocked, so the fields stay read-only.
     */
    protected void postLoginForm(Form f) {
        super.postLoginForm(f);
        if (Parser.getInstance().isAuthenticated()) {
            Slider s = findProgress(f);
            s.setInfinite(true);
            Command c = f.getCommand(0);
            Command b = f.getCommand(1);
            b.setEnabled(false);
            c.setEnabled(false);
            TextField t = findUsername(f);
            TextField p = findPassword(f);
            t.setEditable(false);
            p.setEditable(false);
            NetworkManager.getInstance().addDefaultHeader("USERNAME", Parser.getInstance().getUserName());
            NetworkManager.getInstance().addDefaultHeader("PASSWORD", Parser.getInstance().getPassword());
            if (common.login()) {
                showForm("MyMusicForm", null);
            } else {
                b.setEnabled(true);
                c.setEnabled(true);
            }
            s.setProgress(0);
            s.setInfinite(false);
        }
    }

    // Disables the commands that need a connection while offline
    private void enableOrDisableCommands(Form f) {
        if (f != null) {
            for (int i = 0; i < f.getCommandCount(); i++) {
                Command c = f.getCommand(i);
                // Exit is never changed. Share and Add / Remove are disabled while offline and
                // enabled otherwise, and every other command is enabled, which also re-enables
                // commands left disabled earlier.
                if (!c.getCommandName().equals("Exit")) {
                    if (c.getCommandName().equals("Share")) {
                        if (Parser.getInstance().isOfflineMode()) {
                            c.setEnabled(false);
                        } else {
                            c.setEnabled(true);
                        }
                    } else if (c.getCommandName().equals("Add / Remove")) {
                        if (Parser.getInstance().isOfflineMode()) {
                            c.setEnabled(false);
                        } else {
                            c.setEnabled(true);
                        }
                    } else {
                        c.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Adds a progress listener that, while offline, kills each request as it reports progress,
     * together with common's current store request, so network work stops at once in offline mode.
     */
    private void addNetworkListener() {
        NetworkManager.getInstance().addProgressListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (Parser.getInstance().isOfflineMode()) {
                    NetworkEvent ne = (NetworkEvent) evt;
                    ne.getConnectionRequest().kill();
                    if (common.getCurrentStoreRequest() != null) {
                        common.getCurrentStoreRequest().kill();
                    }
                }
            }
        });
    }

    /**
     * Resets the slider to 0 and shows the download dialog. The work is queued with callSerially
     * so it runs on the UI thread.
     */
    public void start() {
        Display.getInstance().callSerially(new Runnable() {

            public void run() {
                downloadSlider.setProgress(0);
                downloadProgress.show();
            }
        });
    }

    /**
     * perc is a percentage from 0 to 100; the slider draws it as text on top.
     */
    public void valueChanged(int perc) {
        downloadSlider.setProgress(perc);
    }

    /**
     * Fills the slider to 100 before closing the dialog.
     */
    public void stop() {
        downloadSlider.setProgress(100);
        downloadProgress.dispose();
    }

    /**
     * Refreshes the queue list only while QueueForm is current, so the playing mark follows track
     * changes; other forms ignore the call.
     */
    public void repaint() {
        if (getCurrentForm().getName().equals("QueueForm")) {
            updateQueue(findPlayerQueueList(getCurrentForm()));
        }
    }

    /**
     * Clears the playlist title and current playlist, sets the genre to an empty string and the
     * artist to null, and clears MediaManager's media filter. It then writes each library count
     * into its label and gives the All Music button focus.
     */
    protected void beforeMyMusicForm(Form f) {
        super.beforeMyMusicForm(f);
        playlistsTitle = null;
        currentPlaylist = null;
        common.setGenre("");
        common.setArtist(null);
        MediaManager.getInstance().setMediaFilter(null, null);
        findSongCount(f).setText("" + MediaManager.getInstance().getSongCount());
        findPlaylistCount(f).setText("" + MediaManager.getInstance().getPlaylistCount());
        findAlbumsCount(f).setText("" + MediaManager.getInstance().getAlbumCount());
        findArtistCount(f).setText("" + MediaManager.getInstance().getArtistCount());
        findGenreCount(f).setText("" + MediaManager.getInstance().getGenreCount());
        findVideoCount(f).setText("" + MediaManager.getInstance().getVideoCount());
        findRingtoneCount(f).setText("" + MediaManager.getInstance().getRingtoneCount());
        // The focus listener repaints the whole form when All Music loses focus.
        final Form form = f;
        final Button allMusic = findAllMusic(f);
        f.setFocused(allMusic);
        // repaint the form when the first button loses focus
        f.addFocusListener(new FocusListener() {

            public void focusGained(Component cmp) {
            }

            public void focusLost(Component cmp) {
                if (cmp == allMusic) {
                    form.repaint();
                }
            }
        });
    }

    /**
     * When a queue position is set, fills the player labels from that queue entry and loads the
     * large cover by albumId. It then binds three keys to the rewind, play/pause and forward
     * handlers. common is told first that the player form is showing.
     */
    protected void beforePlayerForm(final Form f) {
        super.beforePlayerForm(f);
        common.playerFormShowing(f);
        if (MediaManager.getInstance().getPlaylistQueueOffset() > -1) {
            Vector v = MediaManager.getInstance().getPlaylistQueue();
            Hashtable h = (Hashtable) v.elementAt(MediaManager.getInstance().getPlaylistQueueOffset());
            Label song = findSong(f);
            Label artist = findPlayerArtist(f);
            Label album = findPlayerAlbum(f);
            Label totalTime = findTotalTime(f);
            Label cover = findAlbumCoverImage(f);

            String songTitle = (String) h.get("title");
            CoverDownload.installImageLarge(cover, (String) h.get("albumId"));
            song.setText(songTitle);
            album.setText((String) h.get("album"));
            artist.setText((String) h.get("artist"));
            // Revalidates the form that holds the song label so the new texts are laid out again
            // before the total time is set.
            Form formToRepaint = song.getComponentForm();
            formToRepaint.revalidate();
            totalTime.setText((String) h.get("durationTime"));
        }
        // left, fire and right keys control the player
        f.addKeyListener(-3, new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                onPlayerForm_RewindAction(findRewind(f), evt);
            }
        });
        f.addKeyListener(-5, new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                onPlayerForm_PlayPauseAction(findPlayPause(f), evt);
            }
        });
        f.addKeyListener(-4, new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                onPlayerForm_ForwardAction(findForward(f), evt);
            }
        });
    }

    /**
     * In add-to-queue mode, a tap toggles the playlist in playlistToAddQueue. In add/remove mode,
     * it flips the row's sync and $$ENABLED$$ keys and toggles it in playlistToAddRemove.
     * Otherwise it loads the playlist's entries into common, keeps the title, and opens
     * PlaylistForm.
     */
    protected void onPlaylistsForm_AllPlaylistsAction(Component c, ActionEvent event) {
        super.onPlaylistsForm_AllPlaylistsAction(c, event);
        if (common.isAddToQueueMode()) {
            currentPlaylist = (Hashtable) ((List) c).getSelectedItem();
            // Toggling matches by pk. For example, the first tap on a playlist appends it, and the
            // second finds it at its index and removes it.
            int index = indexOfElement(playlistToAddQueue, currentPlaylist);
            if (index == -1) {
                playlistToAddQueue.addElement(currentPlaylist);
            } else {
                playlistToAddQueue.removeElementAt(index);
            }
        } else if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                // The next state is the reverse of MediaManager's sync check. A synced row becomes
                // sync false and disabled, and an unsynced one becomes true and enabled. The same
                // flip is used in every add/remove handler below.
                if (MediaManager.getInstance().isItemSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(playlistToAddRemove, h);
                if (index == -1) {
                    playlistToAddRemove.addElement(h);
                } else {
                    playlistToAddRemove.removeElementAt(index);
                }
            }
        } else {
            currentPlaylist = (Hashtable) ((List) c).getSelectedItem();
            Vector v = Parser.getInstance().getPlaylistEntries(currentPlaylist);
            common.setCurrentPlaylist(v);
            playlistsTitle = (String)currentPlaylist.get("title");
            showForm("PlaylistForm", null);
        }
    }

    /**
     * Titles the form and its Play button from playlistsTitle. Play is disabled when no row in the
     * list has sync set to true.
     */
    protected void beforePlaylistForm(Form f) {
        super.beforePlaylistForm(f);
        Button b = findPlayAllSongsButton(f);
        b.setText("Play " + playlistsTitle);
        findSubTitle(f).setText(playlistsTitle);
        Component cmp = findAllPlaylistSongs(f);
        ListModel m = ((List) cmp).getModel();
        if (allSongsWasRemoved(m)) {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }
    }

    /**
     * Outside the edit modes, inserts the playlist's entries into the queue right after the
     * playing position and opens the player. An empty or missing entry list does nothing.
     */
    protected void onPlaylistForm_PlayAllSongsButtonAction(Component c, ActionEvent event) {
        super.onPlaylistForm_PlayAllSongsButtonAction(c, event);
        if (!common.isAddToQueueMode() && !common.isAddRemoveMode()) {
            Vector v = Parser.getInstance().getPlaylistEntries(currentPlaylist, true);
            if (v != null && v.size() > 0) {
                // Example: with the queue playing at offset 3, the songs go in at 4. With no
                // offset, -1, they go in at 0.
                int offset = MediaManager.getInstance().getPlaylistQueueOffset();
                if (offset > -1) {
                    offset++;
                } else {
                    offset = 0;
                }
                MediaManager.getInstance().addToQueue(v, offset, true);
                showPlayerForm();
            }
        }
    }

    /**
     * Works like the playlists handler. In the modes it toggles the artist row in the matching
     * vector; otherwise it stores the row in currentPlaylist, sets its title as the artist filter
     * and the next subtitle, and opens ArtistForm.
     */
    protected void onArtistsForm_AllArtistsAction(Component c, ActionEvent event) {
        super.onArtistsForm_AllArtistsAction(c, event);
        if (common.isAddToQueueMode()) {
            Hashtable h = (Hashtable) ((List) c).getSelectedItem();
            int index = indexOfElement(artistToAddQueue, h);
            if (index == -1) {
                artistToAddQueue.addElement(h);
            } else {
                artistToAddQueue.removeElementAt(index);
            }
        } else if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isItemSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(artistToAddRemove, h);
                if (index == -1) {
                    artistToAddRemove.addElement(h);
                } else {
                    artistToAddRemove.removeElementAt(index);
                }
            }
        } else {
            currentPlaylist = (Hashtable) ((List) c).getSelectedItem();
            String title = (String)currentPlaylist.get("title");
            common.setArtist(title);
            playlistsTitle = title;
            showForm("ArtistForm", null);
        }
    }

    /**
     * Titles the artist form and disables Play All when none of its albums has sync set to true.
     */
    protected void beforeArtistForm(Form f) {
        super.beforeArtistForm(f);
        findSubTitle(f).setText(playlistsTitle);
        Button b = findPlayAllSongsButton(f);
        Component cmp = findAllAlbums(f);
        ListModel m = ((List) cmp).getModel();
        if (allSongsWasRemoved(m)) {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }
    }

    /**
     * Outside the edit modes, gets the artist's songs from MediaManager using the loaded albums,
     * queues them after the playing position as in the playlist form, and opens the player. The
     * result must be non-null, because size is called without a check.
     */
    protected void onArtistForm_PlayAllSongsButtonAction(Component c, ActionEvent event) {
        super.onArtistForm_PlayAllSongsButtonAction(c, event);
        if (!common.isAddRemoveMode() && !common.isAddToQueueMode()) {
            Vector v = MediaManager.getInstance().getAllArtistSongs(common.getArtist(), true, MediaManager.getInstance().getAlbums());
            if (v.size() > 0) {
                int offset = MediaManager.getInstance().getPlaylistQueueOffset();
                if (offset > -1) {
                    offset++;
                } else {
                    offset = 0;
                }
                MediaManager.getInstance().addToQueue(v, offset, true);
                showPlayerForm();
            }
        }
    }

    /**
     * Reads the selected row before branching, so all three modes work on the same Hashtable. In
     * normal mode the genre becomes the filter, genreSelected and the next subtitle, and
     * AlbumsByGenreForm opens.
     */
    protected void onGenresForm_AllGenresAction(Component c, ActionEvent event) {
        super.onGenresForm_AllGenresAction(c, event);
        List cmp = (List) c;
        Hashtable h = (Hashtable) cmp.getSelectedItem();
        if (common.isAddToQueueMode()) {
            int index = indexOfElement(genreToAddQueue, h);
            if (index == -1) {
                genreToAddQueue.addElement(h);
            } else {
                genreToAddQueue.removeElementAt(index);
            }
        } else if (common.isAddRemoveMode()) {
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                if (MediaManager.getInstance().isItemSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(genreToAddRemove, h);
                if (index == -1) {
                    genreToAddRemove.addElement(h);
                } else {
                    genreToAddRemove.removeElementAt(index);
                }
            }
        } else {
            currentPlaylist = (Hashtable) ((List) c).getSelectedItem();
            genreSelected = h;
            String title = (String)currentPlaylist.get("title");
            common.setGenre(title);
            playlistsTitle = title;
            showForm("AlbumsByGenreForm", null);
        }
    }

    /**
     * genreSelected must have been set by the genres handler, because its title is read with no
     * null check.
     */
    protected void beforeAlbumsByGenreForm(Form f) {
        super.beforeAlbumsByGenreForm(f);
        String title = (String)genreSelected.get("title");
        findSubTitle(f).setText(title);
        findPlayAllAlbums(f).setText("Play " + title);
    }

    /**
     * Outside the edit modes, queues the genre's songs by title after the playing position and
     * opens the player.
     */
    protected void onAlbumsByGenreForm_PlayAllAlbumsAction(Component c, ActionEvent event) {
        super.onAlbumsByGenreForm_PlayAllAlbumsAction(c, event);
        if (!common.isAddRemoveMode() && !common.isAddToQueueMode()) {
            Vector v = MediaManager.getInstance().getGenreSongs((String)genreSelected.get("title"));
            if (v != null && v.size() > 0) {
                int offset = MediaManager.getInstance().getPlaylistQueueOffset();
                if (offset > -1) {
                    offset++;
                } else {
                    offset = 0;
                }
                MediaManager.getInstance().addToQueue(v, offset, true);
                showPlayerForm();
            }
        }
    }

    /**
     * Album rows under a genre behave exactly like the albums form.
     */
    protected void onAlbumsByGenreForm_AllAlbumsByGenreAction(Component c, ActionEvent event) {
        super.onAlbumsByGenreForm_AllAlbumsByGenreAction(c, event);
        onAlbumsForm_AllAlbumsAction(c, event);
    }

    /**
     * Handles three cases. If the track has ended, the current queue position plays again. If
     * nothing is loaded but a position is set, playback starts there, and when offline only if the
     * file is downloaded. In every other case, pause is toggled.
     */
    protected void onPlayerForm_PlayPauseAction(Component c, ActionEvent event) {
        super.onPlayerForm_PlayPauseAction(c, event);
        // The track counts as ended only when media time is nonzero and equal to the duration, so
        // a zero time with a zero duration does not restart it.
        if (ProgressivePlayer.getInstance().getMediaTime() != 0
                && ProgressivePlayer.getInstance().getMediaTime() == ProgressivePlayer.getInstance().getMediaDuration()) {
            MediaManager.getInstance().playOffset(MediaManager.getInstance().getPlaylistQueueOffset());
        } else {
            if (ProgressivePlayer.getInstance().getObjectCurrentlyPlaying() == null
                    && MediaManager.getInstance().getPlaylistQueueOffset() > -1) {
                if (Parser.getInstance().isOfflineMode()) {
                    if (isCurrentFileDownloaded(MediaManager.getInstance().getPlaylistQueueOffset())) {
                        MediaManager.getInstance().playOffset(MediaManager.getInstance().getPlaylistQueueOffset());
                    }
                } else {
                    MediaManager.getInstance().playOffset(MediaManager.getInstance().getPlaylistQueueOffset());
                }
            } else {
                ProgressivePlayer.getInstance().setPaused(!ProgressivePlayer.getInstance().isPaused());
            }
        }
    }

    protected void onPlayerForm_RewindAction(Component c, ActionEvent event) {
        super.onPlayerForm_RewindAction(c, event);
        // The player's media time decides the action. For example, at 5 the previous song starts.
        // At 30, or at a negative time, the current song restarts from 0.
        int offset = ProgressivePlayer.getInstance().getMediaTime();
        // near the start of a song go to the previous one, otherwise restart it
        if (offset < 11 && offset > -1) {
            MediaManager.getInstance().playPreviousSongInQueue();
        } else {
            ProgressivePlayer.getInstance().setMediaTime(0);
        }

    }

    /**
     * Skips to the next song in the queue; what happens at the end of the queue is left to
     * MediaManager.
     */
    protected void onPlayerForm_ForwardAction(Component c, ActionEvent event) {
        super.onPlayerForm_ForwardAction(c, event);

        MediaManager.getInstance().playNextSongInQueue();
    }

    /**
     * In add/remove mode, a tap flips the song's sync state and toggles it in songsToAddRemove. In
     * add-to-queue mode, only synced songs can be toggled in songsToAddQueue. Otherwise a synced
     * song plays, and when offline it must also be downloaded.
     */
    protected void onAllSongsForm_AllSongsListAction(Component c, ActionEvent event) {
        super.onAllSongsForm_AllSongsListAction(c, event);
        if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isSongSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(songsToAddRemove, h);
                if (index == -1) {
                    songsToAddRemove.addElement(h);
                } else {
                    songsToAddRemove.removeElementAt(index);
                }
            }
        } else if (common.isAddToQueueMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isSongSync(h)) {
                    int index = indexOfElement(songsToAddQueue, h);
                    if (index == -1) {
                        songsToAddQueue.addElement(h);
                    } else {
                        songsToAddQueue.removeElementAt(index);
                    }
                }
            }
        } else {
            List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (Parser.getInstance().isOfflineMode()) {
                    if (isCurrentFileDownloaded(h)) {
                        if (MediaManager.getInstance().isSongSync(h)) {
                            playSong(h);
                        }
                    }
                } else {
                    if (MediaManager.getInstance().isSongSync(h)) {
                        playSong(h);
                    }
                }
            }
        }
    }

    /**
     * Finds an item by its pk string rather than by identity, so a different Hashtable for the
     * same item still matches. Returns -1 when there is none. Every element and the probe need a
     * pk value, because equals is called on it.
     */
    private int indexOfElement(Vector v, Hashtable h) {
        for (int i = 0; i < v.size(); i++) {
            if (((String) ((Hashtable) v.elementAt(i)).get("pk")).equals((String) h.get("pk"))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Loads the store genres when the catalog genres form is created. No list is passed, so the
     * results stay in common's current store request.
     */
    protected void onCreateCatalogGenresForm() {
        super.onCreateCatalogGenresForm();
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.GENRE_LIST, "getStoreGenres", p, null, null, null, null);
            }
        }.start();
        p.show();
    }

    /**
     * Loads new-release tracks at form creation behind the progress dialog, keeping the results in
     * common for the list hook.
     */
    protected void onCreateCatalogNewReleasesForm() {
        super.onCreateCatalogNewReleasesForm();
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.CAT_NEW_LIST, "getCatNew50Tracks", p, null, null, null, null);
            }
        }.start();
        p.show();
    }

    /**
     * Loads new-release albums at form creation behind the progress dialog, keeping the results in
     * common for the list hook.
     */
    protected void onCreateCatalogNewReleasesAlbumForm() {
        super.onCreateCatalogNewReleasesAlbumForm();
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.CAT_NEW_ALBUMS_LIST, "getCatNew50Albums", p, null, null, null, null);
            }
        }.start();
        p.show();
    }

    /**
     * Adds a listener to each search-type radio button that reruns the search when a search has
     * already run and the app is online. It then restores the last query and results. With no
     * saved results, media search is preselected and the list is hidden. Otherwise the saved
     * type's radio button and renderer are restored before the saved model is set.
     */
    protected void beforeCatalogSearchForm(Form f) {
        super.beforeCatalogSearchForm(f);
        findMediaRadioButton(f).addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (!Parser.getInstance().isOfflineMode()) {
                    if (searchedBefore) {
                        onCatalogSearchFormSearch();
                    }
                }
            }
        });
        findAlbumRadioButton(f).addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (!Parser.getInstance().isOfflineMode()) {
                    if (searchedBefore) {
                        onCatalogSearchFormSearch();
                    }
                }
            }
        });
        findArtistRadioButton(f).addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (!Parser.getInstance().isOfflineMode()) {
                    if (searchedBefore) {
                        onCatalogSearchFormSearch();
                    }
                }
            }
        });
        List cmp = findCatalogSearchResults(f);
        if (catalogSearchText != null) {
            findSearchField(f).setText(catalogSearchText);
        }
        if (catalogSearchResults == null) {
            findMediaRadioButton(f).setSelected(true);
            cmp.setVisible(false);
        } else {
            if (songsIsSelected) {
                findMediaRadioButton(f).setSelected(true);
                cmp.setRenderer(createPagedRenderer("StoreTrackRenderer"));
            } else if (albumsIsSelected) {
                findAlbumRadioButton(f).setSelected(true);
                cmp.setRenderer(createPagedRenderer("StoreAlbumRenderer"));
            } else {
                findArtistRadioButton(f).setSelected(true);
                cmp.setRenderer(createPagedRenderer("MyMusicPlaylistsRenderer"));
            }
            cmp.setModel(catalogSearchResults);
        }
    }

    /**
     * Opens an album for purchase in two steps on a background thread. First the album path
     * request gives the album host, and the default server URL is switched to it. Then the album's
     * tracks are requested with the saved credentials, and CatalogBuyAlbumForm opens on success.
     * The previous URL is restored on success and on IOException.
     */
    protected void onCatalogAlbumsByArtistForm_AllAlbumsByArtistAction(Component c, ActionEvent event) {
        super.onCatalogAlbumsByArtistForm_AllAlbumsByArtistAction(c, event);
        Hashtable h = (Hashtable) ((List) c).getSelectedItem();
        final String id = (String) h.get("pk");
        albumToBuy = h;
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.GET_ALBUM_PATH, "getStoreFullPath", p, null, "", null, null);
                // prevUrl is read after the path request, so it is the base URL from before the
                // switch to the album host.
                String prevUrl = common.getBaseUrl();
                Parser.setDefaultServerUrl("http://" + common.getCurrentStoreRequest().getAlbumHost());
                try {
                    Parser.getInstance().initUniqueId();
                    Hashtable param = new Hashtable();
                    param.put("albumId", id);
                    param.put("type", "0");
                    NetworkManager.getInstance().addDefaultHeader("USERNAME", Parser.getInstance().getUserName());
                    NetworkManager.getInstance().addDefaultHeader("PASSWORD", Parser.getInstance().getPassword());
                    if (common.performServerRequest(0, "getStoreAlbumTracks", param, p, null, null, null, 0, 1)) {
                        showForm("CatalogBuyAlbumForm", null);
                    }
                    Parser.setDefaultServerUrl(prevUrl);
                } catch (IOException ex) {
                    Parser.setDefaultServerUrl(prevUrl);
                    ex.printStackTrace();
                }
            }
        }.start();
        p.show();
    }

    /**
     * Acts only when a row is selected. Paging rows reload the search page. In media search a
     * track row is bought, asking for the password once. In album search the album opens for
     * purchase, and in artist search the artist's albums are loaded.
     */
    protected void onCatalogSearchForm_CatalogSearchResultsAction(Component c, ActionEvent event) {
        super.onCatalogSearchForm_CatalogSearchResultsAction(c, event);
        final List cmp = (List) c;
        if (cmp.getSelectedIndex() > -1) {
            final Hashtable h = (Hashtable) cmp.getSelectedItem();
            RadioButton m = findMediaRadioButton(cmp.getParent());
            RadioButton a = findAlbumRadioButton(cmp.getParent());
            if ((h.get("$prev-next") != null)) {
                final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
                Slider s = (Slider) findByName("Slider", p);
                s.setInfinite(true);
                new Thread() {

                    public void run() {
                        // The row's Boolean goes to setStorePage, true for previous. Then the same
                        // search is reissued with no method name, and the list's new model becomes
                        // the saved results.
                        Parser.getInstance().setStorePage(((Boolean) h.get("$prev-next")).booleanValue(), false);
                        common.performStoreRequestSync(StoreRequest.SEARCH_LIST, null, p, null, null, cmp, null);
                        catalogSearchResults = cmp.getModel();
                    }
                }.start();
                p.show();
            } else if (m.isSelected()) {
                if (canBuy((Hashtable) ((List) c).getSelectedItem())) {
                    if (passwordAsked[0]) {
                        purchaseMedia(c, true);
                    } else {
                        showPasswordDialog(0, c, true, false);
                    }
                }
            } else {
                final String id = (String) h.get("pk");
                albumToBuy = h;
                // Album rows follow the same path-then-tracks sequence as the albums-by-artist
                // handler, with albumToBuy set first.
                if (a.isSelected()) {
                    final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
                    Slider s = (Slider) findByName("Slider", p);
                    s.setInfinite(true);
                    new Thread() {

                        public void run() {
                            common.performStoreRequestSync(StoreRequest.GET_ALBUM_PATH, "getStoreFullPath", p, null, "", null, null);
                            String prevUrl = common.getBaseUrl();
                            Parser.setDefaultServerUrl("http://" + common.getCurrentStoreRequest().getAlbumHost());
                            try {
                                Parser.getInstance().initUniqueId();
                                Hashtable param = new Hashtable();
                                param.put("albumId", id);
                                param.put("type", "0");
                                NetworkManager.getInstance().addDefaultHeader("USERNAME", Parser.getInstance().getUserName());
                                NetworkManager.getInstance().addDefaultHeader("PASSWORD", Parser.getInstance().getPassword());
                                if (common.performServerRequest(0, "getStoreAlbumTracks", param, p, null, null, null, 0, 1)) {
                                    showForm("CatalogBuyAlbumForm", null);
                                }
                                Parser.setDefaultServerUrl(prevUrl);
                            } catch (IOException ex) {
                                Parser.setDefaultServerUrl(prevUrl);
                                ex.printStackTrace();
                            }
                        }
                    }.start();
                    p.show();
                } else {
                    // Artist rows ask for that artist's albums with mediaType 1 and a marker form
                    // value. On success the results become the model for
                    // CatalogAlbumsByArtistForm, which then opens. Any exception is printed, and
                    // the dialog is left to the request call.
                    final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
                    Slider s = (Slider) findByName("Slider", p);
                    s.setInfinite(true);
                    new Thread() {

                        public void run() {
                            Hashtable param = new Hashtable();
                            param.put("artistId", id);
                            param.put("mediaType", "1");
                            param.put("form", "$$SEARCH_ARTIST_ALBUMS$$");
                            String prevUrl = common.getBaseUrl();
                            try {
                                Parser.setDefaultServerUrl(prevUrl);
                                NetworkManager.getInstance().addDefaultHeader("USERNAME", Parser.getInstance().getUserName());
                                NetworkManager.getInstance().addDefaultHeader("PASSWORD", Parser.getInstance().getPassword());
                                if (common.performServerRequest(StoreRequest.CAT_ARTIST_ALBUMS, "getArtistAlbumsByType", param, p, null, null, null, 0, 1)) {
                                    catalogSearchArtistAlbumResults = new DefaultListModel(common.getCurrentStoreRequest().getResults());
                                    showForm("CatalogAlbumsByArtistForm", null);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }.start();
                    p.show();
                }
            }
        }
    }

    /**
     * Saves the genre's pk and name in common, then requests that store genre's albums in the
     * background. On success the results become the under-599 model and the form opens, titled
     * with the saved genre name.
     */
    protected void onCatalogGenresForm_StoreGenresListAction(Component c, ActionEvent event) {
        super.onCatalogGenresForm_StoreGenresListAction(c, event);
        Hashtable h = (Hashtable) ((List) c).getSelectedItem();
        String name = (String) h.get("title");
        common.setStoreGenre((String) h.get("pk"), name);
        final String id = (String) h.get("pk");
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                Hashtable param = new Hashtable();
                param.put("artistId", "1");
                param.put("mediaType", "0");
                param.put("category", "0");
                param.put("genre", "store");
                param.put("id", id);
                String prevUrl = common.getBaseUrl();
                try {
                    Parser.setDefaultServerUrl(prevUrl);
                    NetworkManager.getInstance().addDefaultHeader("USERNAME", Parser.getInstance().getUserName());
                    NetworkManager.getInstance().addDefaultHeader("PASSWORD", Parser.getInstance().getPassword());
                    if (common.performServerRequest(StoreRequest.GENRE, "getStoreGenre", param, p, null, null, null, 0, 1)) {
                        catalogGenresUnder599AlbumResults = new DefaultListModel(common.getCurrentStoreRequest().getResults());
                        findSubTitle(showForm("CatalogAlbumsUnder599Form", null)).setText(common.getStoreGenreName());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
        p.show();
    }

    /**
     * Same album path-then-tracks sequence as the other album handlers. The only difference is
     * that on success the album row is also stored as currentPlaylist.
     */
    protected void onCatalogNewReleasesAlbumForm_CatalogNewReleasesAlbumAction(Component c, ActionEvent event) {
        super.onCatalogNewReleasesAlbumForm_CatalogNewReleasesAlbumAction(c, event);
        Hashtable h = (Hashtable) ((List) c).getSelectedItem();
        final String id = (String) h.get("pk");
        albumToBuy = h;
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.GET_ALBUM_PATH, "getStoreFullPath", p, null, "", null, null);
                String prevUrl = common.getBaseUrl();
                Parser.setDefaultServerUrl("http://" + common.getCurrentStoreRequest().getAlbumHost());
                try {
                    Parser.getInstance().initUniqueId();
                    Hashtable param = new Hashtable();
                    param.put("albumId", id);
                    param.put("type", "0");
                    NetworkManager.getInstance().addDefaultHeader("USERNAME", Parser.getInstance().getUserName());
                    NetworkManager.getInstance().addDefaultHeader("PASSWORD", Parser.getInstance().getPassword());
                    if (common.performServerRequest(0, "getStoreAlbumTracks", param, p, null, null, null, 0, 1)) {
                        currentPlaylist = albumToBuy;
                        showForm("CatalogBuyAlbumForm", null);
                    }
                    Parser.setDefaultServerUrl(prevUrl);
                } catch (IOException ex) {
                    Parser.setDefaultServerUrl(prevUrl);
                    ex.printStackTrace();
                }
            }
        }.start();
        p.show();
    }

    /**
     * Does nothing without a selected genre. Otherwise it starts a GenreArtistsLoadThread with the
     * genre's pk and title and the progress dialog, then shows the dialog.
     */
    protected boolean onCatalogGenresFormCommand59() {
        Hashtable h = (Hashtable) findStoreGenresList(getCurrentForm()).getSelectedItem();
        if (h != null) {
            Dialog p = (Dialog) createContainer("StoreLoadingProgress");
            new GenreArtistsLoadThread(this, p, (String) h.get("pk"), (String) h.get("title")).start();
            p.show();
        }
        return true;
    }

    /**
     * Buys a new-release track if its row is enabled, asking for the password only until it has
     * been confirmed on this screen.
     */
    protected void onCatalogNewReleasesForm_CatalogNewReleasesAction(Component c, ActionEvent event) {
        super.onCatalogNewReleasesForm_CatalogNewReleasesAction(c, event);
        if (canBuy((Hashtable) ((List) c).getSelectedItem())) {
            if (passwordAsked[1]) {
                purchaseMedia(c, false);
            } else {
                showPasswordDialog(1, c, false, false);
            }
        }
    }

    /**
     * Buys one track from the album list under flag 2, which the Buy Album button shares.
     */
    protected void onCatalogBuyAlbumForm_CatalogBuyAlbumListAction(Component c, ActionEvent event) {
        super.onCatalogBuyAlbumForm_CatalogBuyAlbumListAction(c, event);
        if (canBuy((Hashtable) ((List) c).getSelectedItem())) {
            if (passwordAsked[2]) {
                purchaseMedia(c, false);
            } else {
                showPasswordDialog(2, c, false, false);
            }
        }
    }

    /**
     * Buys albumToBuy unless its priceOnly, trimmed, is 0; for example " 0 " also skips the
     * purchase. Without a confirmed password, the dialog performs the album purchase itself.
     */
    protected void onCatalogBuyAlbumForm_BuyAlbumButtonAction(Component c, ActionEvent event) {
        super.onCatalogBuyAlbumForm_BuyAlbumButtonAction(c, event);
        if (!((String) albumToBuy.get("priceOnly")).trim().equals("0")) {
            if (passwordAsked[2]) {
                Parser.getInstance().purchaseAlbum((String) albumToBuy.get("pk"));
                Parser.getInstance().syncClient(this);
                checkPurchaseStatus();
                updateAllCounts();
            } else {
                showPasswordDialog(2, c, false, true);
            }
        }
    }

    /**
     * In the modes, toggles the album in albumToAddQueue or albumToAddRemove. Otherwise it filters
     * the media by the album's pk under the albumId key, keeps its title for the subtitle, and
     * opens AlbumForm.
     */
    protected void onAlbumsForm_AllAlbumsAction(Component c, ActionEvent event) {
        super.onAlbumsForm_AllAlbumsAction(c, event);
        if (common.isAddToQueueMode()) {
            Hashtable h = (Hashtable) ((List) c).getSelectedItem();
            int index = indexOfElement(albumToAddQueue, h);
            if (index == -1) {
                albumToAddQueue.addElement(h);
            } else {
                albumToAddQueue.removeElementAt(index);
            }
        } else if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isItemSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(albumToAddRemove, h);
                if (index == -1) {
                    albumToAddRemove.addElement(h);
                } else {
                    albumToAddRemove.removeElementAt(index);
                }
            }
        } else {
        	List cmp = (List)c;
            Hashtable h = (Hashtable) cmp.getSelectedItem();
            MediaManager.getInstance().setMediaFilter((String) h.get("pk"), "albumId");
            String title = (String)h.get("title");
            playlistsTitle = title;
            showForm("AlbumForm", null);
        }
    }

    /**
     * Same as the albums form. In add/remove mode, each tap also re-checks the Play All button,
     * which is disabled once no album in the list is synced.
     */
    protected void onArtistForm_AllAlbumsAction(Component c, ActionEvent event) {
        super.onArtistForm_AllAlbumsAction(c, event);
        if (common.isAddToQueueMode()) {
            Hashtable h = (Hashtable) ((List) c).getSelectedItem();
            int index = indexOfElement(albumToAddQueue, h);
            if (index == -1) {
                albumToAddQueue.addElement(h);
            } else {
                albumToAddQueue.removeElementAt(index);
            }
        } else if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isItemSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(albumToAddRemove, h);
                if (index == -1) {
                    albumToAddRemove.addElement(h);
                } else {
                    albumToAddRemove.removeElementAt(index);
                }
                Button b = findPlayAllSongsButton(Display.getInstance().getCurrent());
                if (allSongsWasRemoved(cmp.getModel())) {
                    b.setEnabled(false);
                } else {
                    b.setEnabled(true);
                }
            }
        } else {
            super.onArtistForm_AllAlbumsAction(c, event);
            Hashtable h = (Hashtable) ((List) c).getSelectedItem();
            MediaManager.getInstance().setMediaFilter((String) h.get("pk"), "albumId");
            String title = (String)h.get("title");
            playlistsTitle = title;
            showForm("AlbumForm", null);
        }
    }

    /**
     * Returns false at the first row whose sync is "true". An empty model returns true, so its
     * Play button ends disabled. Every row needs a sync string, because equals is called on it.
     */
    private boolean allSongsWasRemoved(ListModel m) {
        for (int i = 0; i < m.getSize(); i++) {
            Hashtable h = (Hashtable) m.getItemAt(i);
            if (((String) h.get("sync")).equals("true")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Titles the album form from playlistsTitle and disables Play All when no song in its list is
     * synced.
     */
    protected void beforeAlbumForm(Form f) {
        super.beforeAlbumForm(f);
        findSubTitle(f).setText(playlistsTitle);
        Button b = findPlayAllSongsButton(f);
        Component cmp = findAllSongsList(f);
        ListModel m = ((List) cmp).getModel();
        if (allSongsWasRemoved(m)) {
            b.setEnabled(false);
        } else {
            b.setEnabled(true);
        }
    }

    /**
     * Same tap logic as the all-songs list. In add/remove mode the Play All button on the current
     * form is also re-checked after each flip.
     */
    protected void onAlbumForm_AllSongsListAction(Component c, ActionEvent event) {
        super.onAlbumForm_AllSongsListAction(c, event);
        if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isSongSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(songsToAddRemove, h);
                if (index == -1) {
                    songsToAddRemove.addElement(h);
                } else {
                    songsToAddRemove.removeElementAt(index);
                }
                Button b = findPlayAllSongsButton(Display.getInstance().getCurrent());
                if (allSongsWasRemoved(cmp.getModel())) {
                    b.setEnabled(false);
                } else {
                    b.setEnabled(true);
                }
            }
        } else if (common.isAddToQueueMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isSongSync(h)) {
                    int index = indexOfElement(songsToAddQueue, h);
                    if (index == -1) {
                        songsToAddQueue.addElement(h);
                    } else {
                        songsToAddQueue.removeElementAt(index);
                    }
                }
            }
        } else {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
            	Hashtable h = (Hashtable)cmp.getSelectedItem(); 
            	if (Parser.getInstance().isOfflineMode()) {
                    if(isCurrentFileDownloaded(h)) {
                        if (MediaManager.getInstance().isSongSync(h)) {
                            playSong(h);
                        }
                    }
                } else {
                	 if (MediaManager.getInstance().isSongSync(h)) {
                         playSong(h);
                     }                	
                }
            }
        }
    }

    /**
     * In add/remove mode, a tap flips the video's sync state and toggles it in videosToAddRemove.
     * In add-to-queue mode a tap does nothing. Otherwise a synced video only shows a "not
     * supported" message.
     */
    protected void onVideosForm_AllVideosAction(Component c, ActionEvent event) {
        super.onVideosForm_AllVideosAction(c, event);
        if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isSongSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(videosToAddRemove, h);
                if (index == -1) {
                    videosToAddRemove.addElement(h);
                } else {
                    videosToAddRemove.removeElementAt(index);
                }
            }
        } else if (!common.isAddToQueueMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isItemSync(h)) {
                    showPositiveMessageDialog("Not supported at this time");
                }
            }
        }
    }

    /**
     * In add/remove mode, ringtone rows are flipped and tracked in songsToAddRemove like songs.
     * Otherwise the tapped index becomes selectedRingtone, and a synced ringtone plays, and when
     * offline only if it is downloaded.
     */
    protected void onRingtonesForm_AllRingtonesAction(Component c, ActionEvent event) {
        super.onRingtonesForm_AllRingtonesAction(c, event);
        if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isSongSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(songsToAddRemove, h);
                if (index == -1) {
                    songsToAddRemove.addElement(h);
                } else {
                    songsToAddRemove.removeElementAt(index);
                }
            }
        } else {
            // The old index is captured before selectedRingtone is overwritten, so playRingtone
            // can reset that row. For example, tapping row 4 after row 1 passes prev 1.
            int prev = -1;
            if (selectedRingtone != -1) {
                prev = selectedRingtone;
            }
            List cmp = (List)c;
            selectedRingtone = cmp.getSelectedIndex();
            if (selectedRingtone > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if(Parser.getInstance().isOfflineMode()) {
                    if(isCurrentFileDownloaded(h)) {
                        if (MediaManager.getInstance().isSongSync(h)) {
                            playRingtone(h, selectedRingtone, prev, cmp);
                        }
                    }    
                } else {
                    if (MediaManager.getInstance().isSongSync(h)) {
                        playRingtone(h, selectedRingtone, prev, cmp);
                    } 
                }
            }
        }
    }

    /**
     * Opens a staff-picks album for purchase with the same path-then-tracks sequence, restoring
     * the previous server URL afterwards.
     */
    protected void onCatalogStaffPicksAlbumForm_StaffPicksAlbumsAction(Component c, ActionEvent event) {
        super.onCatalogStaffPicksAlbumForm_StaffPicksAlbumsAction(c, event);
        Hashtable h = (Hashtable) ((List) c).getSelectedItem();
        final String id = (String) h.get("pk");
        albumToBuy = h;
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                common.performStoreRequestSync(StoreRequest.GET_ALBUM_PATH, "getStoreFullPath", p, null, "", null, null);
                String prevUrl = common.getBaseUrl();
                Parser.setDefaultServerUrl("http://" + common.getCurrentStoreRequest().getAlbumHost());
                try {
                    Parser.getInstance().initUniqueId();
                    Hashtable param = new Hashtable();
                    param.put("albumId", id);
                    param.put("type", "0");
                    NetworkManager.getInstance().addDefaultHeader("USERNAME", Parser.getInstance().getUserName());
                    NetworkManager.getInstance().addDefaultHeader("PASSWORD", Parser.getInstance().getPassword());
                    if (common.performServerRequest(0, "getStoreAlbumTracks", param, p, null, null, null, 0, 1)) {
                        showForm("CatalogBuyAlbumForm", null);
                    }
                    Parser.setDefaultServerUrl(prevUrl);
                } catch (IOException ex) {
                    Parser.setDefaultServerUrl(prevUrl);
                    ex.printStackTrace();
                }
            }
        }.start();
        p.show();
    }

    /**
     * requires password
     */
    protected void onCatalogTop25Form_CatalogTop25TracksAction(Component c, ActionEvent event) {
        // Buys a top-25 track if its row is enabled, using password flag 3, and refreshes the
        // library counts after the purchase.
        super.onCatalogTop25Form_CatalogTop25TracksAction(c, event);
        if (canBuy((Hashtable) ((List) c).getSelectedItem())) {
            if (passwordAsked[3]) {
                purchaseMedia(c, true);
            } else {
                showPasswordDialog(3, c, true, false);
            }
        }
    }

    /**
     * Enabled top-25 album rows open the same way as staff-picks albums.
     */
    protected void onCatalogTop25AlbumForm_CatalogTop25AlbumListAction(Component c, ActionEvent event) {
        super.onCatalogTop25AlbumForm_CatalogTop25AlbumListAction(c, event);
        if (canBuy((Hashtable) ((List) c).getSelectedItem())) {
            onCatalogStaffPicksAlbumForm_StaffPicksAlbumsAction(c, event);
        }
    }

    /**
     * In add-to-queue mode, any selected song is toggled in songsToAddQueue; unlike the song
     * lists, it need not be synced. Add/remove mode flips the sync state and re-checks Play All.
     * Otherwise a synced song plays, and when offline only if it is downloaded.
     */
    protected void onPlaylistForm_AllPlaylistSongsAction(Component c, ActionEvent event) {
        super.onPlaylistForm_AllPlaylistSongsAction(c, event);
        if (common.isAddToQueueMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                int index = indexOfElement(songsToAddQueue, h);
                if (index == -1) {
                    songsToAddQueue.addElement(h);
                } else {
                    songsToAddQueue.removeElementAt(index);
                }
            }
        } else if (common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                Hashtable h = (Hashtable) cmp.getSelectedItem();
                if (MediaManager.getInstance().isSongSync(h)) {
                    h.put("sync", "false");
                    h.put("$$ENABLED$$", Boolean.FALSE);
                } else {
                    h.put("sync", "true");
                    h.put("$$ENABLED$$", Boolean.TRUE);
                }
                int index = indexOfElement(songsToAddRemove, h);
                if (index == -1) {
                    songsToAddRemove.addElement(h);
                } else {
                    songsToAddRemove.removeElementAt(index);
                }

                Button b = findPlayAllSongsButton(getCurrentForm());
                if (allSongsWasRemoved(cmp.getModel())) {
                    b.setEnabled(false);
                } else {
                    b.setEnabled(true);
                }

            }
        } else {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
            	Hashtable h = (Hashtable)cmp.getSelectedItem(); 
                if (Parser.getInstance().isOfflineMode()) {
                    if(isCurrentFileDownloaded(h)) {
                        if (MediaManager.getInstance().isSongSync(h)) {
                            MediaManager.getInstance().playSong(h);
                            showPlayerForm();
                        }
                    }    
                } else {
                    if (MediaManager.getInstance().isSongSync(h)) {
                        MediaManager.getInstance().playSong(h);
                        showPlayerForm();
                    } 
                }
            }
        }
    }

    /**
     * Outside the edit modes, gets the album's songs through the parser's filter query, queues
     * them after the playing position and opens the player.
     */
    protected void onAlbumForm_PlayAllSongsButtonAction(Component c, ActionEvent event) {
        super.onAlbumForm_PlayAllSongsButtonAction(c, event);
        if (!common.isAddRemoveMode() && !common.isAddToQueueMode()) {
            Vector v = Parser.getInstance().getAlbumSongsByFilter();
            if (v != null && v.size() > 0) {
                int offset = MediaManager.getInstance().getPlaylistQueueOffset();
                if (offset > -1) {
                    offset++;
                } else {
                    offset = 0;
                }
                MediaManager.getInstance().addToQueue(v, offset, true);
                showPlayerForm();
            }
        }
    }

    /**
     * In add-to-queue mode, a tap toggles that queue position for removal. The add/remove mode
     * does nothing here. Otherwise the tapped position plays, and when offline only if it is
     * downloaded, then the form reloads and the player opens.
     */
    protected void onQueueForm_PlayerQueueListAction(Component c, ActionEvent event) {
        super.onQueueForm_PlayerQueueListAction(c, event);
        if (common.isAddToQueueMode() || common.isAddRemoveMode()) {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
                if (common.isAddToQueueMode()) {
                    if (((Hashtable) cmp.getSelectedItem()).get("playing") == null) {
                        // Positions are stored as Integer objects. removeElement matches by
                        // equals, so the second tap on a row removes it and returns true, while
                        // the first tap adds it. The row marked playing cannot be picked.
                        Integer index = new Integer(cmp.getSelectedIndex());
                        if (!songsToRemoveFromQueue.removeElement(index)) {
                            songsToRemoveFromQueue.addElement(index);
                        }
                    }
                }
            }
        } else {
        	List cmp = (List)c;
            int selected = cmp.getSelectedIndex();
            if (selected > -1) {
            	if (Parser.getInstance().isOfflineMode()) {
                    if(isCurrentFileDownloaded(cmp.getSelectedIndex())) {
                        MediaManager.getInstance().playOffset(cmp.getSelectedIndex());
                        reloadCurrentForm();
                        showPlayerForm();
                    }
                } else {
                    MediaManager.getInstance().playOffset(cmp.getSelectedIndex());
                    reloadCurrentForm();
                    showPlayerForm();    
                }
            }
        }
    }

    /**
     * Saves the genre in common, then fetches its albums on a background thread by sending the
     * genre name directly through the parser rather than through a store request.
     */
    protected void onCatalogGenresUnder599Form_GenresListAction(Component c, ActionEvent event) {
        super.onCatalogGenresUnder599Form_GenresListAction(c, event);
        Hashtable h = (Hashtable) ((List) c).getSelectedItem();
        final String name = (String) h.get("title");
        common.setStoreGenre((String) h.get("pk"), name);
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                String prevUrl = null;
                try {
                    Hashtable h = new Hashtable();
                    h.put("genre", name);
                    // Waits for the request on the network queue, disposes the dialog if it is
                    // still current, then reads the post vector from the parsed response.
                    ConnectionRequest r = Parser.getInstance().performRequest(h);
                    NetworkManager.getInstance().addToQueueAndWait(r);
                    common.disposeWhenCurrent(p);
                    h = Parser.getInstance().getResponse(r);
                    prevUrl = common.getBaseUrl();
                    Parser.setDefaultServerUrl(prevUrl);
                    Vector v = (Vector) h.get("post");
                    // A missing post vector still replaces the stored items with an empty list,
                    // but it shows a connection error instead of opening the form.
                    if (v != null) {
                        MediaManager.getInstance().addCatalogGenreUnder599Items(v);
                    } else {
                        MediaManager.getInstance().addCatalogGenreUnder599Items(new Vector());
                    }

                    if (v != null) {
                        catalogGenresUnder599AlbumResults = new DefaultListModel(MediaManager.getInstance().getCatalogGenreUnder599Items());
                        findSubTitle(showForm("CatalogAlbumsUnder599Form", null)).setText(name);
                    } else {
                        Dialog.show(null, "Error connecting to server. Please try again.", "OK", null);
                    }
                } catch (Exception e) {
                    // On any exception the dialog is closed, the base URL is put back if it had
                    // already been read, and a server error is shown.
                    common.disposeWhenCurrent(p);
                    e.printStackTrace();
                    if (prevUrl != null) {
                        Parser.setDefaultServerUrl(prevUrl);
                    }
                    Dialog.show(null, "Server error, please try again.", "OK", null);
                }
            }
        }.start();
        p.show();

    }

    protected void onCatalogAlbumsUnder599Form_AllAlbumsUnder599Action(Component c, ActionEvent event) {
        super.onCatalogAlbumsUnder599Form_AllAlbumsUnder599Action(c, event);
        if (canBuy((Hashtable) ((List) c).getSelectedItem())) {
            onCatalogAlbumsByArtistForm_AllAlbumsByArtistAction(c, event);
        }
    }

    protected void onCatalogStaffPicksForm_CatalogStaffPicksTrackAction(Component c, ActionEvent event) {
        super.onCatalogStaffPicksForm_CatalogStaffPicksTrackAction(c, event);
        if (canBuy((Hashtable) ((List) c).getSelectedItem())) {
            if (passwordAsked[4]) {
                purchaseMedia(c, true);
            } else {
                showPasswordDialog(4, c, true, false);
            }
        }
    }

    /**
     * The artist row's pk is sent directly as the request URL. The post vector in the response
     * becomes the artists-by-genre model, and that form opens.
     */
    protected void onCatalogArtistsByGenreForm_ArtistsByGenreListAction(Component c, ActionEvent event) {
        super.onCatalogArtistsByGenreForm_ArtistsByGenreListAction(c, event);
        Hashtable h = (Hashtable) ((List) c).getSelectedItem();
        final String url = (String) h.get("pk");
        final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
        Slider s = (Slider) findByName("Slider", p);
        s.setInfinite(true);
        new Thread() {

            public void run() {
                // the item key is a link, so the request is performed directly
                String prevUrl = null;
                try {
                    Hashtable h = new Hashtable();
                    h.put("url", url);
                    ConnectionRequest r = Parser.getInstance().performRequest(h);
                    NetworkManager.getInstance().addToQueueAndWait(r);
                    common.disposeWhenCurrent(p);
                    h = Parser.getInstance().getResponse(r);
                    prevUrl = common.getBaseUrl();
                    Parser.setDefaultServerUrl(prevUrl);

                    Vector v = (Vector) h.get("post");
                    // An empty vector shows a message and returns before anything is stored. A
                    // missing one stores an empty list and reports a connection error.
                    if ((v != null) && v.size() == 0) {
                        Dialog.show(null, "No artists found for the selected genre", "OK", null);
                        return;
                    }

                    if (v != null) {
                        MediaManager.getInstance().addCatalogArtistByGenreItems(v);
                    } else {
                        MediaManager.getInstance().addCatalogArtistByGenreItems(new Vector());
                    }

                    if (v != null) {
                        catalogArtistsByGenre = new DefaultListModel(MediaManager.getInstance().getCatalogArtistByGenreItems());
                        showForm("CatalogArtistsByGenreForm", null);
                    } else {
                        Dialog.show(null, "Error connecting to server. Please try again.", "OK", null);
                    }
                } catch (Exception e) {
                    common.disposeWhenCurrent(p);
                    e.printStackTrace();
                    if (prevUrl != null) {
                        Parser.setDefaultServerUrl(prevUrl);
                    }
                    Dialog.show(null, "Server error, please try again.", "OK", null);
                }
            }
        }.start();
        p.show();

    }

    /**
     * Fills the buy form from albumToBuy. The cover comes by pk at the square size given by the
     * store_icon property, which must parse as an int; it defaults to 0. The Buy button is
     * disabled when priceOnly is exactly 0.
     */
    protected void beforeCatalogBuyAlbumForm(Form f) {
        super.beforeCatalogBuyAlbumForm(f);
        Label icon = findIcon(f);
        int val = Integer.parseInt(Display.getInstance().getProperty("store_icon", "0"));
        CoverDownload.installImage(icon, (String) albumToBuy.get("pk"), val, val);
        findSubTitle(f).setText((String) albumToBuy.get("title"));
        findArtistName(f).setText((String) albumToBuy.get("artist"));
        findAlbumPrice(f).setText((String) albumToBuy.get("price"));
        Button temp = findBuyAlbumButton(f);
        final Form form = f;
        final Button buyButton = temp;
        // repaint the form when the buy button loses focus
        f.addFocusListener(new FocusListener() {

            public void focusGained(Component cmp) {
            }

            public void focusLost(Component cmp) {
                if (cmp == buyButton) {
                    form.repaint();
                }
            }
        });

        if (((String) albumToBuy.get("priceOnly")).equals("0")) {
            temp.setEnabled(false);
        } else {
            temp.setEnabled(true);
        }
    }

    /**
     * Needs at least two characters, so "a" is rejected and "ab" searches. Offline, nothing
     * happens. Otherwise the radio buttons choose the method and renderer, defaulting to artist
     * search, the query is saved, and the search runs in the background behind the progress
     * dialog.
     */
    protected boolean onCatalogSearchFormSearch() {
        Form f = getCurrentForm();
        String searchQuery = findSearchField(f).getText();
        if (searchQuery.length() < 2) {
            Dialog.show(null, "At least two characters are required for search", "OK", null);
            return true;
        }
        if (!Parser.getInstance().isOfflineMode()) {
            searchedBefore = true;
            String method = "searchArtistName";
            RadioButton m = this.findMediaRadioButton(f);
            RadioButton a = this.findAlbumRadioButton(f);
            List cmp = this.findCatalogSearchResults(f);
            cmp.setRenderer(createPagedRenderer("MyMusicPlaylistsRenderer"));
            songsIsSelected = false;
            albumsIsSelected = false;
            if (m.isSelected()) {
                method = "searchMediaByName";
                cmp.setRenderer(createPagedRenderer("StoreTrackRenderer"));
                songsIsSelected = true;
            } else if (a.isSelected()) {
                albumsIsSelected = true;
                method = "searchAlbumByName";
                cmp.setRenderer(createPagedRenderer("StoreAlbumRenderer"));
            }
            final String searchMethod = method;
            catalogSearchText = searchQuery;
            final String query = searchQuery;
            final List c = cmp;
            final Dialog p = (Dialog) createContainer("StoreLoadingProgress");
            Slider s = (Slider) findByName("Slider", p);
            s.setInfinite(true);
            new Thread() {

                public void run() {
                    common.performStoreRequestSync(StoreRequest.SEARCH_LIST, searchMethod, p, query, null, c, null);
                    // Runs on the background thread after the request. The list's model, filled by
                    // the request, becomes the saved results, and an empty result shows a message
                    // unless the app has gone offline meanwhile.
                    catalogSearchResults = c.getModel();
                    if (catalogSearchResults.getSize() == 0 && !Parser.getInstance().isOfflineMode()) {
                        Dialog.show(null, "No Search Results", "OK", null);
                    }
                }
            }.start();
            p.show();
        }
        return true;
    }

    /**
     * Start and pause events need no UI work here.
     */
    public void started() {
    }

    public void paused() {
    }

    /**
     * When playback ends while the ringtones form is current, the selection and loaded ringtones
     * are cleared and the form is reloaded and repainted, so no row stays marked as playing.
     */
    public void finished() {
        if (Display.getInstance().getCurrent().getName().equals("RingtonesForm")) {
            selectedRingtone = -1;
            MediaManager.getInstance().clearRingtones();
            reloadCurrentForm();
            Display.getInstance().getCurrent().repaint();
        }
    }

    /**
     * Focuses the New Releases button and repaints the whole form when that button loses focus.
     */
    protected void beforeCatalogForm(Form f) {
        super.beforeCatalogForm(f);
        final Button newReleases = findNewReleasesButton(f);
        final Form form = f;
        f.setFocused(newReleases);
        // repaint the form when the first button loses focus
        f.addFocusListener(new FocusListener() {

            public void focusGained(Component cmp) {
            }

            public void focusLost(Component cmp) {
                if (cmp == newReleases) {
                    form.repaint();
                }
            }
        });
    }

    /**
     * Closes the dialog captured by beforeVolumeDialog.
     */
    protected void onVolumeDialog_ButtonAction(Component c, ActionEvent event) {
        super.onVolumeDialog_ButtonAction(c, event);
        volumeDialog.dispose();
    }

    /**
     * Shows the current level on the slider and binds two keys to step the volume by 5, clamped to
     * 0 to 100. Each step also clears mute and sets the device volume.
     */
    protected void beforeVolumeDialog(Form f) {
        super.beforeVolumeDialog(f);
        final Slider slider = this.findVolumeSlider(f);
        slider.setProgress(volume);
        // left key lowers the volume
        f.addKeyListener(-3, new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mute = false;
                // Example: at 3, a press gives -2, which is clamped to 0.
                volume = volume - 5;
                if (volume < 0) {
                    volume = 0;
                }
                slider.setProgress(volume);
                Display.getInstance().setVolume(volume);
            }
        });

        // right key raises the volume
        f.addKeyListener(-4, new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                mute = false;
                // Example: at 98, a press gives 103, which is clamped to 100.
                volume = volume + 5;
                if (volume > 100) {
                    volume = 100;
                }
                slider.setProgress(volume);
                Display.getInstance().setVolume(volume);
            }
        });
        volumeDialog = (Dialog) f;
    }
}
