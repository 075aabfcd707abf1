package generated;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.Slider;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;
import com.sun.lwuit.util.UIBuilder;

import java.io.IOException;

public abstract class StateMachineBase extends UIBuilder 
{
    /** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_PlayerFormMute = 70;/** Constant indicating that the command is associated with the specified element */
    /**
     * Every COMMAND_ value is a case label in processCommand, so two constants with the same value
     * stop the switch from compiling. The values are not contiguous (from 2 up to 214); each only
     * has to equal the id carried by its Command.
     */
    public static final int COMMAND_MyMusicFormCommand12 = 12;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_MyMusicFormCommand34 = 34;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_MyMusicFormCommand33 = 33;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogFormMyMusic = 65;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_MyMusicRingtoneRendererCommand61 = 61;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogSearchFormTrack = 19;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_PasswordDialogCancel = 36;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_PlayerFormShuffle = 68;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogSearchFormSearch = 179;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_ExitDialogExit = 29;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_MyMusicFormCommand4 = 4;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_MyMusicFormCommand2 = 2;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogTop25FormExit = 73;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_MyMusicFormCommand3 = 3;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_MyMusicFormCommand35 = 35;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogGenresFormCommand59 = 59;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_ArtistFormCommand58 = 58;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogTop25FormMyMusic = 180;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_PasswordDialogOK = 37;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_MyMusicFormMusicStore = 138;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_ArtistFormAddToQueue = 67;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogTop25FormPrice = 52;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogSearchFormArtist = 18;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_VideosFormCommand62 = 62;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogSearchFormAlbum = 15;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_LoginFormLogin = 151;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_PlayerFormRepeat = 74;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_ArtistFormAddRemove = 69;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_LoginFormRegister = 150;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_RegisterDialogOk = 31;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogTop25FormVolume = 193;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_VolumeDialogOK = 214;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_ExitDialogCancel = 28;/** Constant indicating that the command is associated with the specified element */
    public static final int COMMAND_CatalogTop25FormNowPlaying = 71;/** Constant indicating that the command is associated with the specified element */
    /**
     * initVars is an empty hook and the first call in both startApp and createWidget, so an
     * override can prepare state before any form is built. When it is reached through a
     * constructor, it runs before the subclass's own field initializers.
     */
    public static final int COMMAND_PlayerFormQueue = 140;protected void initVars(){}
    /**
     * Constructor
     * @param res the UI Resources file
     * @param resPath the UI Resources file name
     * @param loadTheme indicates whether we need to load the theme from the resource file
     */
    public StateMachineBase(Resources res, String resPath, boolean loadTheme)
    {
        // startApp runs inside this constructor, so initVars, initTheme and the show callbacks all
        // run before any subclass constructor body and before subclass field initializers. A
        // subclass field with an initializer is assigned again after this call returns, which
        // overwrites any value a hook stored in it.
        startApp(res, resPath, loadTheme);
    }
    
    /**
    * Basic form of the startup code 
    * 
    * @return a container if this is a container instead of a full screen form
    * @param res the UI Resources file
    * @param resPath the UI Resources file name
    * @param loadTheme indicates whether we need to load the theme from the resource file
    */
    public Container startApp(Resources res, String resPath, boolean loadTheme){
        initVars();
        if(loadTheme){
            if (res == null)
            {
                try {
                    // The file is opened from resPath only when loadTheme is true and no Resources
                    // was supplied.
                    res = Resources.open(resPath);
                } catch (IOException e) {
                    // The IOException is printed and not rethrown, so execution continues with res
                    // still null.
                    e.printStackTrace();
                }
            }
            // initTheme reads res directly, so res must be non-null by this point. When loadTheme
            // is true, it is either the object the caller passed or the one just opened from
            // resPath.
            initTheme(res);
        }
        // This branch tests res, not loadTheme. With loadTheme false and no Resources passed in,
        // the file is never opened, and Splash is built from resPath through createContainer
        // instead.
        if(res != null)
        {
            // The path and the Resources object are recorded before showForm, so Splash is created
            // from this file.
            setResourceFilePath(resPath);
            setResourceFile(res);
            // The returned Container is whatever showForm yields for Splash.
            return showForm("Splash", null);
        }
        else
        {
            // Without a Resources object, Splash is built from resPath by name. The cast throws
            // ClassCastException if the Splash root is not a Form.
            Form f = (Form)createContainer(resPath, "Splash");
            // The callbacks are driven by hand here: beforeShow before show() and postShow after
            // it, so the Splash hooks still fire on this path.
            beforeShow(f);
            f.show();
            postShow(f);
            // The caller gets the shown form back, matching the type the other branch returns.
            return f;
        }
    }
    
    /**
    * Create a widget based on the container 
    * 
    * @return a container that can be used as a widget
    * @param res the UI Resources file
    * @param resPath the UI Resources file name
    * @param loadTheme indicates whether we need to load the theme from the resource file
    */
    public Container createWidget(Resources res, String resPath, boolean loadTheme){
        // createWidget follows the same loading steps as startApp but shows nothing and never
        // records the resource file or path.
        initVars();
        if(loadTheme){
            if (res == null)
            {
                try
                {
                    // A Resources opened here is used only for the theme; createContainer below is
                    // given resPath, not res.
                    res = Resources.open(resPath);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            initTheme(res);
        }
        // The Splash root is returned unshown so it can be embedded as a component, and none of
        // the show callbacks run for it here.
        return createContainer(resPath, "Splash");
    }
    
    /**
     * Loads the Uiid->Style mapping from the theme
     * 
     * @param res the resources file for which we are locating themes
     */
    protected void initTheme(Resources res){
        // Only the theme names are read from the file. A null or empty list leaves the current
        // UIManager theme as it was.
        String[] resNames = res.getThemeResourceNames();
        if(resNames != null && resNames.length > 0){
            // Only the first theme is applied. With two themes in the file, index 0 is installed
            // and the other is ignored.
            UIManager.getInstance().setThemeProps(res.getTheme(resNames[0]));
        }
    }

    /**
     * Constructor
     */
    public StateMachineBase()
    {
    }

    
    /**
     * Constructor
     * @param resPath the UI Resources file name
     */
    public StateMachineBase(String resPath)
    {
        // Passes a null Resources with loadTheme true, so startApp opens the file from resPath
        // before applying the theme.
        this(null, resPath, true);
    }

    
    /**
     * Constructor
     * @param res the UI Resources file
     */
    public StateMachineBase(Resources res)
    {
        // Passes a null path, so setResourceFilePath records null and only the given Resources
        // object identifies the file.
        this(res, null, true);
    }

    
    /**
     * Constructor
     * @param resPath the UI Resources file name
     * @param loadTheme indicates whether we need to load the theme from the resource file
     */
    public StateMachineBase(String resPath, boolean loadTheme)
    {
        // With loadTheme false and a null Resources, startApp never opens the file and builds
        // Splash through createContainer(resPath, "Splash").
        this(null, resPath, loadTheme);
    }

    
    /**
     * Constructor
     * @param res the UI Resources file
     * @param loadTheme indicates whether we need to load the theme from the resource file
     */
    public StateMachineBase(Resources res, boolean loadTheme)
    {
        // The path is null, so everything here depends on the Resources object passed in.
        this(res, null, loadTheme);
    }

    /**
     * @return the AlbumForm component instance
     */
    public Form findAlbumForm(Container root)
    {
        // Each finder looks the component up by its exact name under root and casts the result.
        // The cast throws ClassCastException if a component of another type carries the name, and
        // a null lookup result passes through the cast unchanged.
        return (Form)findByName("AlbumForm", root);
    }

    /**
     * @return the MyMusicRingtoneRendererAddRemove component instance
     */
    public Container findMyMusicRingtoneRendererAddRemove(Container root)
    {
        return (Container)findByName("MyMusicRingtoneRendererAddRemove", root);
    }

    /**
     * @return the playlistCount component instance
     */
    public Label findPlaylistCount(Container root)
    {
        return (Label)findByName("playlistCount", root);
    }

    /**
     * @return the ArtistsForm component instance
     */
    public Form findArtistsForm(Container root)
    {
        return (Form)findByName("ArtistsForm", root);
    }

    /**
     * @return the arrow component instance
     */
    public com.sun.lwuit.Component findArrow(Container root)
    {
        // This finder returns a plain Component with no cast. arrow is dispatched under many
        // roots, so the component found depends on which root is passed.
        return findByName("arrow", root);
    }

    /**
     * @return the PlaylistsForm component instance
     */
    public Form findPlaylistsForm(Container root)
    {
        return (Form)findByName("PlaylistsForm", root);
    }

    /**
     * @return the Container1111 component instance
     */
    public Container findContainer1111(Container root)
    {
        return (Container)findByName("Container1111", root);
    }

    /**
     * @return the MyMusicPlaylistsRenderer component instance
     */
    public Container findMyMusicPlaylistsRenderer(Container root)
    {
        return (Container)findByName("MyMusicPlaylistsRenderer", root);
    }

    /**
     * @return the Splash component instance
     */
    public Form findSplash(Container root)
    {
        return (Form)findByName("Splash", root);
    }

    /**
     * @return the mediaRadioButton component instance
     */
    public RadioButton findMediaRadioButton(Container root)
    {
        return (RadioButton)findByName("mediaRadioButton", root);
    }

    /**
     * @return the username component instance
     */
    public TextField findUsername(Container root)
    {
        // The lookup stays within root, so passing LoginForm or another root decides which
        // username field is found.
        return (TextField)findByName("username", root);
    }

    /**
     * @return the MyMusicNumberRenderer component instance
     */
    public Container findMyMusicNumberRenderer(Container root)
    {
        return (Container)findByName("MyMusicNumberRenderer", root);
    }

    /**
     * @return the forward component instance
     */
    public Button findForward(Container root)
    {
        return (Button)findByName("forward", root);
    }

    /**
     * @return the LoginForm component instance
     */
    public Form findLoginForm(Container root)
    {
        return (Form)findByName("LoginForm", root);
    }

    /**
     * @return the ok component instance
     */
    public Button findOk(Container root)
    {
        return (Button)findByName("ok", root);
    }

    /**
     * @return the MyMusicVideoRendererAddRemove component instance
     */
    public Container findMyMusicVideoRendererAddRemove(Container root)
    {
        return (Container)findByName("MyMusicVideoRendererAddRemove", root);
    }

    /**
     * @return the CatalogTop25AlbumForm component instance
     */
    public Form findCatalogTop25AlbumForm(Container root)
    {
        return (Form)findByName("CatalogTop25AlbumForm", root);
    }

    /**
     * @return the VolumeDialog component instance
     */
    public Dialog findVolumeDialog(Container root)
    {
        return (Dialog)findByName("VolumeDialog", root);
    }

    /**
     * @return the MyMusicArtistRendererAddRemove component instance
     */
    public Container findMyMusicArtistRendererAddRemove(Container root)
    {
        return (Container)findByName("MyMusicArtistRendererAddRemove", root);
    }

    /**
     * @return the VideosForm component instance
     */
    public Form findVideosForm(Container root)
    {
        return (Form)findByName("VideosForm", root);
    }

    /**
     * @return the StoreTrackRenderer component instance
     */
    public Container findStoreTrackRenderer(Container root)
    {
        return (Container)findByName("StoreTrackRenderer", root);
    }

    /**
     * @return the playAllAlbums component instance
     */
    public Button findPlayAllAlbums(Container root)
    {
        return (Button)findByName("playAllAlbums", root);
    }

    /**
     * @return the genresList component instance
     */
    public List findGenresList(Container root)
    {
        return (List)findByName("genresList", root);
    }

    /**
     * @return the playerArtist component instance
     */
    public Label findPlayerArtist(Container root)
    {
        return (Label)findByName("playerArtist", root);
    }

    /**
     * @return the AlbumsByGenreForm component instance
     */
    public Form findAlbumsByGenreForm(Container root)
    {
        return (Form)findByName("AlbumsByGenreForm", root);
    }

    /**
     * @return the Container13 component instance
     */
    public Container findContainer13(Container root)
    {
        return (Container)findByName("Container13", root);
    }

    /**
     * @return the Container12 component instance
     */
    public Container findContainer12(Container root)
    {
        return (Container)findByName("Container12", root);
    }

    /**
     * @return the Container11 component instance
     */
    public Container findContainer11(Container root)
    {
        return (Container)findByName("Container11", root);
    }

    /**
     * @return the Container10 component instance
     */
    public Container findContainer10(Container root)
    {
        return (Container)findByName("Container10", root);
    }

    /**
     * @return the Container111 component instance
     */
    public Container findContainer111(Container root)
    {
        return (Container)findByName("Container111", root);
    }

    /**
     * @return the durationTime component instance
     */
    public Label findDurationTime(Container root)
    {
        return (Label)findByName("durationTime", root);
    }

    /**
     * @return the playIcon component instance
     */
    public com.sun.lwuit.Component findPlayIcon(Container root)
    {
        // playIcon is returned uncast, and the component found depends on the root passed.
        return findByName("playIcon", root);
    }

    /**
     * @return the QueueForm component instance
     */
    public Form findQueueForm(Container root)
    {
        return (Form)findByName("QueueForm", root);
    }

    /**
     * @return the price component instance
     */
    public com.sun.lwuit.Component findPrice(Container root)
    {
        // price is returned uncast, and the one found depends on the root passed.
        return findByName("price", root);
    }

    /**
     * @return the albums component instance
     */
    public Button findAlbums(Container root)
    {
        return (Button)findByName("albums", root);
    }

    /**
     * @return the artistName component instance
     */
    public Label findArtistName(Container root)
    {
        return (Label)findByName("artistName", root);
    }

    /**
     * @return the CatalogGenresUnder599Form component instance
     */
    public Form findCatalogGenresUnder599Form(Container root)
    {
        return (Form)findByName("CatalogGenresUnder599Form", root);
    }

    /**
     * @return the MyMusicRingtoneRenderer component instance
     */
    public Container findMyMusicRingtoneRenderer(Container root)
    {
        return (Container)findByName("MyMusicRingtoneRenderer", root);
    }

    /**
     * @return the allMusic component instance
     */
    public Button findAllMusic(Container root)
    {
        return (Button)findByName("allMusic", root);
    }

    /**
     * @return the addDelete component instance
     */
    public com.sun.lwuit.Component findAddDelete(Container root)
    {
        // addDelete is returned uncast, and the component found depends on the root passed.
        return findByName("addDelete", root);
    }

    /**
     * @return the RegisterDialog component instance
     */
    public Dialog findRegisterDialog(Container root)
    {
        return (Dialog)findByName("RegisterDialog", root);
    }

    /**
     * @return the genresButton component instance
     */
    public Button findGenresButton(Container root)
    {
        return (Button)findByName("genresButton", root);
    }

    /**
     * @return the albumCoverImage component instance
     */
    public Label findAlbumCoverImage(Container root)
    {
        return (Label)findByName("albumCoverImage", root);
    }

    /**
     * @return the storeBtn component instance
     */
    public Button findStoreBtn(Container root)
    {
        return (Button)findByName("storeBtn", root);
    }

    /**
     * @return the playAllSongsButton component instance
     */
    public Button findPlayAllSongsButton(Container root)
    {
        return (Button)findByName("playAllSongsButton", root);
    }

    /**
     * @return the allVideos component instance
     */
    public List findAllVideos(Container root)
    {
        return (List)findByName("allVideos", root);
    }

    /**
     * @return the playerQueueList component instance
     */
    public List findPlayerQueueList(Container root)
    {
        return (List)findByName("playerQueueList", root);
    }

    /**
     * @return the Label46 component instance
     */
    public Label findLabel46(Container root)
    {
        return (Label)findByName("Label46", root);
    }

    /**
     * @return the Label45 component instance
     */
    public Label findLabel45(Container root)
    {
        return (Label)findByName("Label45", root);
    }

    /**
     * @return the Label44 component instance
     */
    public Label findLabel44(Container root)
    {
        return (Label)findByName("Label44", root);
    }

    /**
     * @return the rewind component instance
     */
    public Button findRewind(Container root)
    {
        return (Button)findByName("rewind", root);
    }

    /**
     * @return the Label43 component instance
     */
    public Label findLabel43(Container root)
    {
        return (Label)findByName("Label43", root);
    }

    /**
     * @return the Label42 component instance
     */
    public Label findLabel42(Container root)
    {
        return (Label)findByName("Label42", root);
    }

    /**
     * @return the Label41 component instance
     */
    public Label findLabel41(Container root)
    {
        return (Label)findByName("Label41", root);
    }

    /**
     * @return the version component instance
     */
    public Label findVersion(Container root)
    {
        return (Label)findByName("version", root);
    }

    /**
     * @return the ringtoneCount component instance
     */
    public Label findRingtoneCount(Container root)
    {
        return (Label)findByName("ringtoneCount", root);
    }

    /**
     * @return the catalogTop25Tracks component instance
     */
    public List findCatalogTop25Tracks(Container root)
    {
        return (List)findByName("catalogTop25Tracks", root);
    }

    /**
     * @return the MyMusicArtistRenderer component instance
     */
    public Container findMyMusicArtistRenderer(Container root)
    {
        return (Container)findByName("MyMusicArtistRenderer", root);
    }

    /**
     * @return the Container1111111 component instance
     */
    public Container findContainer1111111(Container root)
    {
        return (Container)findByName("Container1111111", root);
    }

    /**
     * @return the title component instance
     */
    public Label findTitle(Container root)
    {
        return (Label)findByName("title", root);
    }

    /**
     * @return the MyMusicTrackRenderer component instance
     */
    public Container findMyMusicTrackRenderer(Container root)
    {
        return (Container)findByName("MyMusicTrackRenderer", root);
    }

    /**
     * @return the clearanceButton component instance
     */
    public Button findClearanceButton(Container root)
    {
        return (Button)findByName("clearanceButton", root);
    }

    /**
     * @return the CatalogAlbumsUnder599Form component instance
     */
    public Form findCatalogAlbumsUnder599Form(Container root)
    {
        return (Form)findByName("CatalogAlbumsUnder599Form", root);
    }

    /**
     * @return the allAlbumsUnder599 component instance
     */
    public List findAllAlbumsUnder599(Container root)
    {
        return (List)findByName("allAlbumsUnder599", root);
    }

    /**
     * @return the videoCount component instance
     */
    public Label findVideoCount(Container root)
    {
        return (Label)findByName("videoCount", root);
    }

    /**
     * @return the CatalogStaffPicksForm component instance
     */
    public Form findCatalogStaffPicksForm(Container root)
    {
        return (Form)findByName("CatalogStaffPicksForm", root);
    }

    /**
     * @return the $number component instance
     */
    public Label findNumber(Container root)
    {
        // The component is looked up as "$number", so the name in the resource file keeps the
        // leading $ that the method name drops.
        return (Label)findByName("$number", root);
    }

    /**
     * @return the catalogNewReleases component instance
     */
    public List findCatalogNewReleases(Container root)
    {
        return (List)findByName("catalogNewReleases", root);
    }

    /**
     * @return the ButtonFixed component instance
     */
    public Button findButtonFixed(Container root)
    {
        // ButtonFixed is dispatched under both StorePrevPageRenderer and StoreNextPageRenderer, so
        // the root passed decides which one is found.
        return (Button)findByName("ButtonFixed", root);
    }

    /**
     * @return the hiphenFixed component instance
     */
    public Label findHiphenFixed(Container root)
    {
        return (Label)findByName("hiphenFixed", root);
    }

    /**
     * @return the ringtones component instance
     */
    public Button findRingtones(Container root)
    {
        return (Button)findByName("ringtones", root);
    }

    /**
     * @return the MyMusicTrackRendererAddRemove component instance
     */
    public Container findMyMusicTrackRendererAddRemove(Container root)
    {
        return (Container)findByName("MyMusicTrackRendererAddRemove", root);
    }

    /**
     * @return the artists component instance
     */
    public Button findArtists(Container root)
    {
        return (Button)findByName("artists", root);
    }

    /**
     * @return the MyMusicForm component instance
     */
    public Form findMyMusicForm(Container root)
    {
        return (Form)findByName("MyMusicForm", root);
    }

    /**
     * @return the allArtists component instance
     */
    public List findAllArtists(Container root)
    {
        return (List)findByName("allArtists", root);
    }

    /**
     * @return the CatalogStaffPicksAlbumForm component instance
     */
    public Form findCatalogStaffPicksAlbumForm(Container root)
    {
        return (Form)findByName("CatalogStaffPicksAlbumForm", root);
    }

    /**
     * @return the MyMusicNumberTimeRendererAddRemove component instance
     */
    public Container findMyMusicNumberTimeRendererAddRemove(Container root)
    {
        return (Container)findByName("MyMusicNumberTimeRendererAddRemove", root);
    }

    /**
     * @return the albumPrice component instance
     */
    public Label findAlbumPrice(Container root)
    {
        return (Label)findByName("albumPrice", root);
    }

    /**
     * @return the GenresForm component instance
     */
    public Form findGenresForm(Container root)
    {
        return (Form)findByName("GenresForm", root);
    }

    /**
     * @return the CatalogNewReleasesAlbumForm component instance
     */
    public Form findCatalogNewReleasesAlbumForm(Container root)
    {
        return (Form)findByName("CatalogNewReleasesAlbumForm", root);
    }

    /**
     * @return the Label component instance
     */
    public Label findLabel(Container root)
    {
        return (Label)findByName("Label", root);
    }

    /**
     * @return the PasswordDialog component instance
     */
    public Dialog findPasswordDialog(Container root)
    {
        return (Dialog)findByName("PasswordDialog", root);
    }

    /**
     * @return the CatalogBuyAlbumForm component instance
     */
    public Form findCatalogBuyAlbumForm(Container root)
    {
        return (Form)findByName("CatalogBuyAlbumForm", root);
    }

    /**
     * @return the CatalogNewReleasesForm component instance
     */
    public Form findCatalogNewReleasesForm(Container root)
    {
        return (Form)findByName("CatalogNewReleasesForm", root);
    }

    /**
     * @return the progress component instance
     */
    public com.sun.lwuit.Slider findProgress(Container root)
    {
        // This is the same com.sun.lwuit.Slider type that findVolumeSlider and findSlider return
        // through the import.
        return (com.sun.lwuit.Slider)findByName("progress", root);
    }

    /**
     * @return the Container4 component instance
     */
    public Container findContainer4(Container root)
    {
        return (Container)findByName("Container4", root);
    }

    /**
     * @return the Container3 component instance
     */
    public Container findContainer3(Container root)
    {
        return (Container)findByName("Container3", root);
    }

    /**
     * @return the QueueRenderer component instance
     */
    public Container findQueueRenderer(Container root)
    {
        return (Container)findByName("QueueRenderer", root);
    }

    /**
     * @return the Container2 component instance
     */
    public Container findContainer2(Container root)
    {
        return (Container)findByName("Container2", root);
    }

    /**
     * @return the ExitDialog component instance
     */
    public Dialog findExitDialog(Container root)
    {
        return (Dialog)findByName("ExitDialog", root);
    }

    /**
     * @return the Container1 component instance
     */
    public Container findContainer1(Container root)
    {
        return (Container)findByName("Container1", root);
    }

    /**
     * @return the Container8 component instance
     */
    public Container findContainer8(Container root)
    {
        return (Container)findByName("Container8", root);
    }

    /**
     * @return the catalogNewReleasesAlbum component instance
     */
    public List findCatalogNewReleasesAlbum(Container root)
    {
        return (List)findByName("catalogNewReleasesAlbum", root);
    }

    /**
     * @return the Container7 component instance
     */
    public Container findContainer7(Container root)
    {
        return (Container)findByName("Container7", root);
    }

    /**
     * @return the CatalogAlbumsByArtistForm component instance
     */
    public Form findCatalogAlbumsByArtistForm(Container root)
    {
        return (Form)findByName("CatalogAlbumsByArtistForm", root);
    }

    /**
     * @return the Container6 component instance
     */
    public Container findContainer6(Container root)
    {
        return (Container)findByName("Container6", root);
    }

    /**
     * @return the Container5 component instance
     */
    public Container findContainer5(Container root)
    {
        return (Container)findByName("Container5", root);
    }

    /**
     * @return the album component instance
     */
    public Label findAlbum(Container root)
    {
        return (Label)findByName("album", root);
    }

    /**
     * @return the playerAlbum component instance
     */
    public Label findPlayerAlbum(Container root)
    {
        return (Label)findByName("playerAlbum", root);
    }

    /**
     * @return the Container9 component instance
     */
    public Container findContainer9(Container root)
    {
        return (Container)findByName("Container9", root);
    }

    /**
     * @return the RingtonesForm component instance
     */
    public Form findRingtonesForm(Container root)
    {
        return (Form)findByName("RingtonesForm", root);
    }

    /**
     * @return the password component instance
     */
    public TextField findPassword(Container root)
    {
        // A component named password exists under both LoginForm and PasswordDialog, so the root
        // passed decides which one is returned.
        return (TextField)findByName("password", root);
    }

    /**
     * @return the Container111111 component instance
     */
    public Container findContainer111111(Container root)
    {
        return (Container)findByName("Container111111", root);
    }

    /**
     * @return the playPause component instance
     */
    public Button findPlayPause(Container root)
    {
        return (Button)findByName("playPause", root);
    }

    /**
     * @return the subTitle component instance
     */
    public Label findSubTitle(Container root)
    {
        return (Label)findByName("subTitle", root);
    }

    /**
     * @return the Button component instance
     */
    public Button findButton(Container root)
    {
        // The component named Button exists under both ExitDialog and VolumeDialog, so the root
        // passed decides which one is found.
        return (Button)findByName("Button", root);
    }

    /**
     * @return the albumRadioButton component instance
     */
    public RadioButton findAlbumRadioButton(Container root)
    {
        return (RadioButton)findByName("albumRadioButton", root);
    }

    /**
     * @return the Label1 component instance
     */
    public Label findLabel1(Container root)
    {
        return (Label)findByName("Label1", root);
    }

    /**
     * @return the AllSongsForm component instance
     */
    public Form findAllSongsForm(Container root)
    {
        return (Form)findByName("AllSongsForm", root);
    }

    /**
     * @return the MyMusicPlaylistRenderer component instance
     */
    public Container findMyMusicPlaylistRenderer(Container root)
    {
        return (Container)findByName("MyMusicPlaylistRenderer", root);
    }

    /**
     * @return the Label3 component instance
     */
    public Label findLabel3(Container root)
    {
        return (Label)findByName("Label3", root);
    }

    /**
     * @return the volumeSlider component instance
     */
    public Slider findVolumeSlider(Container root)
    {
        return (Slider)findByName("volumeSlider", root);
    }

    /**
     * @return the Label2 component instance
     */
    public Label findLabel2(Container root)
    {
        return (Label)findByName("Label2", root);
    }

    /**
     * @return the newReleasesButton component instance
     */
    public Button findNewReleasesButton(Container root)
    {
        return (Button)findByName("newReleasesButton", root);
    }

    /**
     * @return the artistsByGenreList component instance
     */
    public List findArtistsByGenreList(Container root)
    {
        return (List)findByName("artistsByGenreList", root);
    }

    /**
     * @return the catalogBuyAlbumList component instance
     */
    public List findCatalogBuyAlbumList(Container root)
    {
        return (List)findByName("catalogBuyAlbumList", root);
    }

    /**
     * @return the songCount component instance
     */
    public Label findSongCount(Container root)
    {
        return (Label)findByName("songCount", root);
    }

    /**
     * @return the ArtistForm component instance
     */
    public Form findArtistForm(Container root)
    {
        return (Form)findByName("ArtistForm", root);
    }

    /**
     * @return the videos component instance
     */
    public Button findVideos(Container root)
    {
        return (Button)findByName("videos", root);
    }

    /**
     * @return the searchField component instance
     */
    public TextField findSearchField(Container root)
    {
        return (TextField)findByName("searchField", root);
    }

    /**
     * @return the genreCount component instance
     */
    public Label findGenreCount(Container root)
    {
        return (Label)findByName("genreCount", root);
    }

    /**
     * @return the CatalogArtistsByGenreForm component instance
     */
    public Form findCatalogArtistsByGenreForm(Container root)
    {
        return (Form)findByName("CatalogArtistsByGenreForm", root);
    }

    /**
     * @return the Label4 component instance
     */
    public Label findLabel4(Container root)
    {
        return (Label)findByName("Label4", root);
    }

    /**
     * @return the PlaylistForm component instance
     */
    public Form findPlaylistForm(Container root)
    {
        return (Form)findByName("PlaylistForm", root);
    }

    /**
     * @return the CatalogGenresForm component instance
     */
    public Form findCatalogGenresForm(Container root)
    {
        return (Form)findByName("CatalogGenresForm", root);
    }

    /**
     * @return the pointFixed component instance
     */
    public Label findPointFixed(Container root)
    {
        return (Label)findByName("pointFixed", root);
    }

    /**
     * @return the email component instance
     */
    public Label findEmail(Container root)
    {
        return (Label)findByName("email", root);
    }

    /**
     * @return the Button1 component instance
     */
    public Button findButton1(Container root)
    {
        // The Button1 name is dispatched only under ExitDialog in handleComponentAction.
        return (Button)findByName("Button1", root);
    }

    /**
     * @return the MyMusicVideoRenderer component instance
     */
    public Container findMyMusicVideoRenderer(Container root)
    {
        return (Container)findByName("MyMusicVideoRenderer", root);
    }

    /**
     * @return the MyMusicPlaylistRendererAddRemove component instance
     */
    public Container findMyMusicPlaylistRendererAddRemove(Container root)
    {
        return (Container)findByName("MyMusicPlaylistRendererAddRemove", root);
    }

    /**
     * @return the totalTime component instance
     */
    public Label findTotalTime(Container root)
    {
        return (Label)findByName("totalTime", root);
    }

    /**
     * @return the artistRadioButton component instance
     */
    public RadioButton findArtistRadioButton(Container root)
    {
        return (RadioButton)findByName("artistRadioButton", root);
    }

    /**
     * @return the okButton component instance
     */
    public Button findOkButton(Container root)
    {
        return (Button)findByName("okButton", root);
    }

    /**
     * @return the buyAlbumButton component instance
     */
    public Button findBuyAlbumButton(Container root)
    {
        return (Button)findByName("buyAlbumButton", root);
    }

    /**
     * @return the song component instance
     */
    public Label findSong(Container root)
    {
        return (Label)findByName("song", root);
    }

    /**
     * @return the catalogTop25AlbumList component instance
     */
    public List findCatalogTop25AlbumList(Container root)
    {
        return (List)findByName("catalogTop25AlbumList", root);
    }

    /**
     * @return the searchButton component instance
     */
    public Button findSearchButton(Container root)
    {
        return (Button)findByName("searchButton", root);
    }

    /**
     * @return the PlayerForm component instance
     */
    public Form findPlayerForm(Container root)
    {
        return (Form)findByName("PlayerForm", root);
    }

    /**
     * @return the MyMusicNumberTimeRenderer component instance
     */
    public Container findMyMusicNumberTimeRenderer(Container root)
    {
        return (Container)findByName("MyMusicNumberTimeRenderer", root);
    }

    /**
     * @return the MyMusicRenderer component instance
     */
    public Container findMyMusicRenderer(Container root)
    {
        return (Container)findByName("MyMusicRenderer", root);
    }

    /**
     * @return the genres component instance
     */
    public Button findGenres(Container root)
    {
        return (Button)findByName("genres", root);
    }

    /**
     * @return the titleLabel component instance
     */
    public Label findTitleLabel(Container root)
    {
        return (Label)findByName("titleLabel", root);
    }

    /**
     * @return the allGenres component instance
     */
    public List findAllGenres(Container root)
    {
        return (List)findByName("allGenres", root);
    }

    /**
     * @return the myMusicBtn component instance
     */
    public Button findMyMusicBtn(Container root)
    {
        return (Button)findByName("myMusicBtn", root);
    }

    /**
     * @return the allSongsList component instance
     */
    public List findAllSongsList(Container root)
    {
        return (List)findByName("allSongsList", root);
    }

    /**
     * @return the StoreTrackRendererTime component instance
     */
    public Container findStoreTrackRendererTime(Container root)
    {
        return (Container)findByName("StoreTrackRendererTime", root);
    }

    /**
     * @return the allAlbumsByGenre component instance
     */
    public List findAllAlbumsByGenre(Container root)
    {
        return (List)findByName("allAlbumsByGenre", root);
    }

    /**
     * @return the TextArea component instance
     */
    public TextArea findTextArea(Container root)
    {
        return (TextArea)findByName("TextArea", root);
    }

    /**
     * @return the StorePrevPageRenderer component instance
     */
    public Container findStorePrevPageRenderer(Container root)
    {
        return (Container)findByName("StorePrevPageRenderer", root);
    }

    /**
     * @return the allPlaylists component instance
     */
    public List findAllPlaylists(Container root)
    {
        return (List)findByName("allPlaylists", root);
    }

    /**
     * @return the Slider component instance
     */
    public Slider findSlider(Container root)
    {
        return (Slider)findByName("Slider", root);
    }

    /**
     * @return the AlbumsForm component instance
     */
    public Form findAlbumsForm(Container root)
    {
        return (Form)findByName("AlbumsForm", root);
    }

    /**
     * @return the allAlbumsByArtist component instance
     */
    public List findAllAlbumsByArtist(Container root)
    {
        return (List)findByName("allAlbumsByArtist", root);
    }

    /**
     * @return the MyMusicPlaylistsRendererAddRemove component instance
     */
    public Container findMyMusicPlaylistsRendererAddRemove(Container root)
    {
        return (Container)findByName("MyMusicPlaylistsRendererAddRemove", root);
    }

    /**
     * @return the StoreArtistRenderer component instance
     */
    public Container findStoreArtistRenderer(Container root)
    {
        return (Container)findByName("StoreArtistRenderer", root);
    }

    /**
     * @return the catalogSearchResults component instance
     */
    public List findCatalogSearchResults(Container root)
    {
        return (List)findByName("catalogSearchResults", root);
    }

    /**
     * @return the playlists component instance
     */
    public Button findPlaylists(Container root)
    {
        return (Button)findByName("playlists", root);
    }

    /**
     * @return the artist component instance
     */
    public Label findArtist(Container root)
    {
        return (Label)findByName("artist", root);
    }

    /**
     * @return the artistCount component instance
     */
    public Label findArtistCount(Container root)
    {
        return (Label)findByName("artistCount", root);
    }

    /**
     * @return the LoadingProgress component instance
     */
    public Dialog findLoadingProgress(Container root)
    {
        return (Dialog)findByName("LoadingProgress", root);
    }

    /**
     * @return the allAlbums component instance
     */
    public List findAllAlbums(Container root)
    {
        return (List)findByName("allAlbums", root);
    }

    /**
     * @return the StoreNextPageRenderer component instance
     */
    public Container findStoreNextPageRenderer(Container root)
    {
        return (Container)findByName("StoreNextPageRenderer", root);
    }

    /**
     * @return the Container component instance
     */
    public Container findContainer(Container root)
    {
        return (Container)findByName("Container", root);
    }

    /**
     * @return the StoreAlbumRenderer component instance
     */
    public Container findStoreAlbumRenderer(Container root)
    {
        return (Container)findByName("StoreAlbumRenderer", root);
    }

    /**
     * @return the CatalogSearchForm component instance
     */
    public Form findCatalogSearchForm(Container root)
    {
        return (Form)findByName("CatalogSearchForm", root);
    }

    /**
     * @return the albumsCount component instance
     */
    public Label findAlbumsCount(Container root)
    {
        return (Label)findByName("albumsCount", root);
    }

    /**
     * @return the icon component instance
     */
    public Label findIcon(Container root)
    {
        return (Label)findByName("icon", root);
    }

    /**
     * @return the CatalogTop25Form component instance
     */
    public Form findCatalogTop25Form(Container root)
    {
        return (Form)findByName("CatalogTop25Form", root);
    }

    /**
     * @return the cancelButton component instance
     */
    public Button findCancelButton(Container root)
    {
        return (Button)findByName("cancelButton", root);
    }

    /**
     * @return the allPlaylistSongs component instance
     */
    public List findAllPlaylistSongs(Container root)
    {
        return (List)findByName("allPlaylistSongs", root);
    }

    /**
     * @return the allRingtones component instance
     */
    public List findAllRingtones(Container root)
    {
        return (List)findByName("allRingtones", root);
    }

    /**
     * @return the staffPicksAlbums component instance
     */
    public List findStaffPicksAlbums(Container root)
    {
        return (List)findByName("staffPicksAlbums", root);
    }

    /**
     * @return the staffPicksButton component instance
     */
    public Button findStaffPicksButton(Container root)
    {
        return (Button)findByName("staffPicksButton", root);
    }

    /**
     * @return the currentTime component instance
     */
    public Label findCurrentTime(Container root)
    {
        return (Label)findByName("currentTime", root);
    }

    /**
     * @return the catalogStaffPicksTrack component instance
     */
    public List findCatalogStaffPicksTrack(Container root)
    {
        return (List)findByName("catalogStaffPicksTrack", root);
    }

    /**
     * @return the storeGenresList component instance
     */
    public List findStoreGenresList(Container root)
    {
        return (List)findByName("storeGenresList", root);
    }

    /**
     * @return the top25Button component instance
     */
    public Button findTop25Button(Container root)
    {
        return (Button)findByName("top25Button", root);
    }

    /**
     * @return the StoreLoadingProgress component instance
     */
    public Dialog findStoreLoadingProgress(Container root)
    {
        return (Dialog)findByName("StoreLoadingProgress", root);
    }

    /**
     * @return the CatalogForm component instance
     */
    public Form findCatalogForm(Container root)
    {
        return (Form)findByName("CatalogForm", root);
    }

    /**
     * @return the QueueRendererAddRemove component instance
     */
    public Container findQueueRendererAddRemove(Container root)
    {
        return (Container)findByName("QueueRendererAddRemove", root);
    }

    /**
     * @return the Container11111 component instance
     */
    public Container findContainer11111(Container root)
    {
        return (Container)findByName("Container11111", root);
    }


    /**
     * Invoked when the action associated with mute is called
     * @return true to consume the event
     */
    protected boolean onPlayerFormMute()
    {
        // Returning false makes processCommand leave the event unconsumed; an override returns
        // true once it has handled the mute command.
        return false;
    }

    /**
     * Invoked when the action associated with Command12 is called
     * @return true to consume the event
     */
    protected boolean onMyMusicFormCommand12()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command34 is called
     * @return true to consume the event
     */
    protected boolean onMyMusicFormCommand34()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command33 is called
     * @return true to consume the event
     */
    protected boolean onMyMusicFormCommand33()
    {
        return false;
    }

    /**
     * Invoked when the action associated with MyMusic is called
     * @return true to consume the event
     */
    protected boolean onCatalogFormMyMusic()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command61 is called
     * @return true to consume the event
     */
    protected boolean onMyMusicRingtoneRendererCommand61()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Track is called
     * @return true to consume the event
     */
    protected boolean onCatalogSearchFormTrack()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Cancel is called
     * @return true to consume the event
     */
    protected boolean onPasswordDialogCancel()
    {
        return false;
    }

    /**
     * Invoked when the action associated with shuffle is called
     * @return true to consume the event
     */
    protected boolean onPlayerFormShuffle()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Search is called
     * @return true to consume the event
     */
    protected boolean onCatalogSearchFormSearch()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Exit is called
     * @return true to consume the event
     */
    protected boolean onExitDialogExit()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command4 is called
     * @return true to consume the event
     */
    protected boolean onMyMusicFormCommand4()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command2 is called
     * @return true to consume the event
     */
    protected boolean onMyMusicFormCommand2()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Exit is called
     * @return true to consume the event
     */
    protected boolean onCatalogTop25FormExit()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command3 is called
     * @return true to consume the event
     */
    protected boolean onMyMusicFormCommand3()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command35 is called
     * @return true to consume the event
     */
    protected boolean onMyMusicFormCommand35()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command59 is called
     * @return true to consume the event
     */
    protected boolean onCatalogGenresFormCommand59()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command58 is called
     * @return true to consume the event
     */
    protected boolean onArtistFormCommand58()
    {
        return false;
    }

    /**
     * Invoked when the action associated with MyMusic is called
     * @return true to consume the event
     */
    protected boolean onCatalogTop25FormMyMusic()
    {
        return false;
    }

    /**
     * Invoked when the action associated with OK is called
     * @return true to consume the event
     */
    protected boolean onPasswordDialogOK()
    {
        return false;
    }

    /**
     * Invoked when the action associated with MusicStore is called
     * @return true to consume the event
     */
    protected boolean onMyMusicFormMusicStore()
    {
        return false;
    }

    /**
     * Invoked when the action associated with addToQueue is called
     * @return true to consume the event
     */
    protected boolean onArtistFormAddToQueue()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Price is called
     * @return true to consume the event
     */
    protected boolean onCatalogTop25FormPrice()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Artist is called
     * @return true to consume the event
     */
    protected boolean onCatalogSearchFormArtist()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Command62 is called
     * @return true to consume the event
     */
    protected boolean onVideosFormCommand62()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Album is called
     * @return true to consume the event
     */
    protected boolean onCatalogSearchFormAlbum()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Login is called
     * @return true to consume the event
     */
    protected boolean onLoginFormLogin()
    {
        return false;
    }

    /**
     * Invoked when the action associated with repeat is called
     * @return true to consume the event
     */
    protected boolean onPlayerFormRepeat()
    {
        return false;
    }

    /**
     * Invoked when the action associated with addRemove is called
     * @return true to consume the event
     */
    protected boolean onArtistFormAddRemove()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Register is called
     * @return true to consume the event
     */
    protected boolean onLoginFormRegister()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Ok is called
     * @return true to consume the event
     */
    protected boolean onRegisterDialogOk()
    {
        return false;
    }

    /**
     * Invoked when the action associated with volume is called
     * @return true to consume the event
     */
    protected boolean onCatalogTop25FormVolume()
    {
        return false;
    }

    /**
     * Invoked when the action associated with OK is called
     * @return true to consume the event
     */
    protected boolean onVolumeDialogOK()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Cancel is called
     * @return true to consume the event
     */
    protected boolean onExitDialogCancel()
    {
        return false;
    }

    /**
     * Invoked when the action associated with nowPlaying is called
     * @return true to consume the event
     */
    protected boolean onCatalogTop25FormNowPlaying()
    {
        return false;
    }

    /**
     * Invoked when the action associated with Queue is called
     * @return true to consume the event
     */
    protected boolean onPlayerFormQueue()
    {
        return false;
    }

    /**
     * Invoked to process a generic command that doesn't have a corresponding callback assigned to it.
     * @param ev the action event 
     * @param cmd the command responsible for generating the action event
     */
    protected void processCommand(ActionEvent ev, Command cmd) 
    {
        // cmd must be non-null because its id is read first. An id that matches none of the
        // COMMAND_ constants leaves the switch without touching ev, so the event stays unconsumed.
        switch(cmd.getId())
        {
            case COMMAND_PlayerFormMute:
            // The event is consumed only when the hook returns true. Every hook in this class
            // returns false, so by default no command event is consumed here.
            if(onPlayerFormMute())
            {
                ev.consume();
            }
            // The break at the start of this line ends the previous case before the next label
            // begins. Removing one of these breaks would make a handled command also run the
            // following case's hook.
            break;case COMMAND_MyMusicFormCommand12:
            if(onMyMusicFormCommand12())
            {
                ev.consume();
            }
            break;case COMMAND_MyMusicFormCommand34:
            if(onMyMusicFormCommand34())
            {
                ev.consume();
            }
            break;case COMMAND_MyMusicFormCommand33:
            if(onMyMusicFormCommand33())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogFormMyMusic:
            if(onCatalogFormMyMusic())
            {
                ev.consume();
            }
            break;case COMMAND_MyMusicRingtoneRendererCommand61:
            if(onMyMusicRingtoneRendererCommand61())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogSearchFormTrack:
            if(onCatalogSearchFormTrack())
            {
                ev.consume();
            }
            break;case COMMAND_PasswordDialogCancel:
            if(onPasswordDialogCancel())
            {
                ev.consume();
            }
            break;case COMMAND_PlayerFormShuffle:
            if(onPlayerFormShuffle())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogSearchFormSearch:
            if(onCatalogSearchFormSearch())
            {
                ev.consume();
            }
            break;case COMMAND_ExitDialogExit:
            if(onExitDialogExit())
            {
                ev.consume();
            }
            break;case COMMAND_MyMusicFormCommand4:
            if(onMyMusicFormCommand4())
            {
                ev.consume();
            }
            break;case COMMAND_MyMusicFormCommand2:
            if(onMyMusicFormCommand2())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogTop25FormExit:
            if(onCatalogTop25FormExit())
            {
                ev.consume();
            }
            break;case COMMAND_MyMusicFormCommand3:
            if(onMyMusicFormCommand3())
            {
                ev.consume();
            }
            break;case COMMAND_MyMusicFormCommand35:
            if(onMyMusicFormCommand35())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogGenresFormCommand59:
            if(onCatalogGenresFormCommand59())
            {
                ev.consume();
            }
            break;case COMMAND_ArtistFormCommand58:
            if(onArtistFormCommand58())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogTop25FormMyMusic:
            if(onCatalogTop25FormMyMusic())
            {
                ev.consume();
            }
            break;case COMMAND_PasswordDialogOK:
            if(onPasswordDialogOK())
            {
                ev.consume();
            }
            break;case COMMAND_MyMusicFormMusicStore:
            if(onMyMusicFormMusicStore())
            {
                ev.consume();
            }
            break;case COMMAND_ArtistFormAddToQueue:
            if(onArtistFormAddToQueue())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogTop25FormPrice:
            if(onCatalogTop25FormPrice())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogSearchFormArtist:
            if(onCatalogSearchFormArtist())
            {
                ev.consume();
            }
            break;case COMMAND_VideosFormCommand62:
            if(onVideosFormCommand62())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogSearchFormAlbum:
            if(onCatalogSearchFormAlbum())
            {
                ev.consume();
            }
            break;case COMMAND_LoginFormLogin:
            if(onLoginFormLogin())
            {
                ev.consume();
            }
            break;case COMMAND_PlayerFormRepeat:
            if(onPlayerFormRepeat())
            {
                ev.consume();
            }
            break;case COMMAND_ArtistFormAddRemove:
            if(onArtistFormAddRemove())
            {
                ev.consume();
            }
            break;case COMMAND_LoginFormRegister:
            if(onLoginFormRegister())
            {
                ev.consume();
            }
            break;case COMMAND_RegisterDialogOk:
            if(onRegisterDialogOk())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogTop25FormVolume:
            if(onCatalogTop25FormVolume())
            {
                ev.consume();
            }
            break;case COMMAND_VolumeDialogOK:
            if(onVolumeDialogOK())
            {
                ev.consume();
            }
            break;case COMMAND_ExitDialogCancel:
            if(onExitDialogCancel())
            {
                ev.consume();
            }
            break;case COMMAND_CatalogTop25FormNowPlaying:
            if(onCatalogTop25FormNowPlaying())
            {
                ev.consume();
            }
            break;case COMMAND_PlayerFormQueue:
            if(onPlayerFormQueue())
            {
                ev.consume();
            }
            break;
        }
    }

    /**
     * Called by the infrastructure before transitions/exits from a specific form
     * @param f the current form being displayed
     */
    protected void exitForm(Form f)
    {
        // f must be non-null because getName is called on it. A form with a null name matches none
        // of these tests, and nothing runs.
        if("AlbumsForm".equals(f.getName()))
        {
            exitAlbumsForm(f);
            // Each branch returns at once, so at most one exit hook runs per call. The names are
            // all distinct, so reordering the tests does not change which hook runs.
            return;
        }
        if("AllSongsForm".equals(f.getName()))
        {
            exitAllSongsForm(f);
            return;
        }
        // Names such as MyMusicArtistRenderer also appear in this chain; these branches fire only
        // if a Form carries that name.
        if("MyMusicArtistRenderer".equals(f.getName()))
        {
            exitMyMusicArtistRenderer(f);
            return;
        }
        if("StoreTrackRendererTime".equals(f.getName()))
        {
            exitStoreTrackRendererTime(f);
            return;
        }
        if("LoadingProgress".equals(f.getName()))
        {
            exitLoadingProgress(f);
            return;
        }
        if("CatalogNewReleasesForm".equals(f.getName()))
        {
            exitCatalogNewReleasesForm(f);
            return;
        }
        if("RingtonesForm".equals(f.getName()))
        {
            exitRingtonesForm(f);
            return;
        }
        if("MyMusicVideoRenderer".equals(f.getName()))
        {
            exitMyMusicVideoRenderer(f);
            return;
        }
        if("PasswordDialog".equals(f.getName()))
        {
            exitPasswordDialog(f);
            return;
        }
        if("CatalogGenresUnder599Form".equals(f.getName()))
        {
            exitCatalogGenresUnder599Form(f);
            return;
        }
        if("PlaylistForm".equals(f.getName()))
        {
            exitPlaylistForm(f);
            return;
        }
        if("RegisterDialog".equals(f.getName()))
        {
            exitRegisterDialog(f);
            return;
        }
        if("CatalogArtistsByGenreForm".equals(f.getName()))
        {
            exitCatalogArtistsByGenreForm(f);
            return;
        }
        if("CatalogAlbumsUnder599Form".equals(f.getName()))
        {
            exitCatalogAlbumsUnder599Form(f);
            return;
        }
        if("PlaylistsForm".equals(f.getName()))
        {
            exitPlaylistsForm(f);
            return;
        }
        if("MyMusicArtistRendererAddRemove".equals(f.getName()))
        {
            exitMyMusicArtistRendererAddRemove(f);
            return;
        }
        if("MyMusicPlaylistsRenderer".equals(f.getName()))
        {
            exitMyMusicPlaylistsRenderer(f);
            return;
        }
        if("CatalogBuyAlbumForm".equals(f.getName()))
        {
            exitCatalogBuyAlbumForm(f);
            return;
        }
        if("QueueRenderer".equals(f.getName()))
        {
            exitQueueRenderer(f);
            return;
        }
        if("MyMusicNumberTimeRendererAddRemove".equals(f.getName()))
        {
            exitMyMusicNumberTimeRendererAddRemove(f);
            return;
        }
        if("CatalogStaffPicksForm".equals(f.getName()))
        {
            exitCatalogStaffPicksForm(f);
            return;
        }
        if("CatalogAlbumsByArtistForm".equals(f.getName()))
        {
            exitCatalogAlbumsByArtistForm(f);
            return;
        }
        if("CatalogForm".equals(f.getName()))
        {
            exitCatalogForm(f);
            return;
        }
        if("CatalogTop25AlbumForm".equals(f.getName()))
        {
            exitCatalogTop25AlbumForm(f);
            return;
        }
        if("MyMusicForm".equals(f.getName()))
        {
            exitMyMusicForm(f);
            return;
        }
        if("MyMusicTrackRenderer".equals(f.getName()))
        {
            exitMyMusicTrackRenderer(f);
            return;
        }
        if("StoreAlbumRenderer".equals(f.getName()))
        {
            exitStoreAlbumRenderer(f);
            return;
        }
        if("MyMusicTrackRendererAddRemove".equals(f.getName()))
        {
            exitMyMusicTrackRendererAddRemove(f);
            return;
        }
        if("MyMusicNumberRenderer".equals(f.getName()))
        {
            exitMyMusicNumberRenderer(f);
            return;
        }
        if("CatalogNewReleasesAlbumForm".equals(f.getName()))
        {
            exitCatalogNewReleasesAlbumForm(f);
            return;
        }
        if("QueueForm".equals(f.getName()))
        {
            exitQueueForm(f);
            return;
        }
        if("MyMusicVideoRendererAddRemove".equals(f.getName()))
        {
            exitMyMusicVideoRendererAddRemove(f);
            return;
        }
        if("CatalogSearchForm".equals(f.getName()))
        {
            exitCatalogSearchForm(f);
            return;
        }
        if("AlbumForm".equals(f.getName()))
        {
            exitAlbumForm(f);
            return;
        }
        if("Splash".equals(f.getName()))
        {
            exitSplash(f);
            return;
        }
        if("GenresForm".equals(f.getName()))
        {
            exitGenresForm(f);
            return;
        }
        if("ExitDialog".equals(f.getName()))
        {
            exitExitDialog(f);
            return;
        }
        if("StoreArtistRenderer".equals(f.getName()))
        {
            exitStoreArtistRenderer(f);
            return;
        }
        if("AlbumsByGenreForm".equals(f.getName()))
        {
            exitAlbumsByGenreForm(f);
            return;
        }
        if("StoreTrackRenderer".equals(f.getName()))
        {
            exitStoreTrackRenderer(f);
            return;
        }
        if("CatalogStaffPicksAlbumForm".equals(f.getName()))
        {
            exitCatalogStaffPicksAlbumForm(f);
            return;
        }
        if("PlayerForm".equals(f.getName()))
        {
            exitPlayerForm(f);
            return;
        }
        if("MyMusicPlaylistRenderer".equals(f.getName()))
        {
            exitMyMusicPlaylistRenderer(f);
            return;
        }
        if("MyMusicPlaylistRendererAddRemove".equals(f.getName()))
        {
            exitMyMusicPlaylistRendererAddRemove(f);
            return;
        }
        if("StorePrevPageRenderer".equals(f.getName()))
        {
            exitStorePrevPageRenderer(f);
            return;
        }
        if("MyMusicRingtoneRendererAddRemove".equals(f.getName()))
        {
            exitMyMusicRingtoneRendererAddRemove(f);
            return;
        }
        if("MyMusicRenderer".equals(f.getName()))
        {
            exitMyMusicRenderer(f);
            return;
        }
        if("ArtistsForm".equals(f.getName()))
        {
            exitArtistsForm(f);
            return;
        }
        if("LoginForm".equals(f.getName()))
        {
            exitLoginForm(f);
            return;
        }
        if("VideosForm".equals(f.getName()))
        {
            exitVideosForm(f);
            return;
        }
        if("CatalogGenresForm".equals(f.getName()))
        {
            exitCatalogGenresForm(f);
            return;
        }
        if("ArtistForm".equals(f.getName()))
        {
            exitArtistForm(f);
            return;
        }
        if("MyMusicRingtoneRenderer".equals(f.getName()))
        {
            exitMyMusicRingtoneRenderer(f);
            return;
        }
        if("VolumeDialog".equals(f.getName()))
        {
            exitVolumeDialog(f);
            return;
        }
        if("StoreLoadingProgress".equals(f.getName()))
        {
            exitStoreLoadingProgress(f);
            return;
        }
        if("CatalogTop25Form".equals(f.getName()))
        {
            exitCatalogTop25Form(f);
            return;
        }
        if("StoreNextPageRenderer".equals(f.getName()))
        {
            exitStoreNextPageRenderer(f);
            return;
        }
        if("MyMusicNumberTimeRenderer".equals(f.getName()))
        {
            exitMyMusicNumberTimeRenderer(f);
            return;
        }
        if("MyMusicPlaylistsRendererAddRemove".equals(f.getName()))
        {
            exitMyMusicPlaylistsRendererAddRemove(f);
            return;
        }
        if("QueueRendererAddRemove".equals(f.getName()))
        {
            exitQueueRendererAddRemove(f);
            // A name missing from this chain falls off the end, and no exit hook runs.
            return;
        }
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is AlbumsForm
     * @param f the current form being displayed
     */
    protected void exitAlbumsForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is AllSongsForm
     * @param f the current form being displayed
     */
    protected void exitAllSongsForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicArtistRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicArtistRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is StoreTrackRendererTime
     * @param f the current form being displayed
     */
    protected void exitStoreTrackRendererTime(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is LoadingProgress
     * @param f the current form being displayed
     */
    protected void exitLoadingProgress(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogNewReleasesForm
     * @param f the current form being displayed
     */
    protected void exitCatalogNewReleasesForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is RingtonesForm
     * @param f the current form being displayed
     */
    protected void exitRingtonesForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicVideoRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicVideoRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is PasswordDialog
     * @param f the current form being displayed
     */
    protected void exitPasswordDialog(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogGenresUnder599Form
     * @param f the current form being displayed
     */
    protected void exitCatalogGenresUnder599Form(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is PlaylistForm
     * @param f the current form being displayed
     */
    protected void exitPlaylistForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is RegisterDialog
     * @param f the current form being displayed
     */
    protected void exitRegisterDialog(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogArtistsByGenreForm
     * @param f the current form being displayed
     */
    protected void exitCatalogArtistsByGenreForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogAlbumsUnder599Form
     * @param f the current form being displayed
     */
    protected void exitCatalogAlbumsUnder599Form(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is PlaylistsForm
     * @param f the current form being displayed
     */
    protected void exitPlaylistsForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicArtistRendererAddRemove
     * @param f the current form being displayed
     */
    protected void exitMyMusicArtistRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicPlaylistsRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicPlaylistsRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogBuyAlbumForm
     * @param f the current form being displayed
     */
    protected void exitCatalogBuyAlbumForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is QueueRenderer
     * @param f the current form being displayed
     */
    protected void exitQueueRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicNumberTimeRendererAddRemove
     * @param f the current form being displayed
     */
    protected void exitMyMusicNumberTimeRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogStaffPicksForm
     * @param f the current form being displayed
     */
    protected void exitCatalogStaffPicksForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogAlbumsByArtistForm
     * @param f the current form being displayed
     */
    protected void exitCatalogAlbumsByArtistForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogForm
     * @param f the current form being displayed
     */
    protected void exitCatalogForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogTop25AlbumForm
     * @param f the current form being displayed
     */
    protected void exitCatalogTop25AlbumForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicForm
     * @param f the current form being displayed
     */
    protected void exitMyMusicForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicTrackRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicTrackRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is StoreAlbumRenderer
     * @param f the current form being displayed
     */
    protected void exitStoreAlbumRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicTrackRendererAddRemove
     * @param f the current form being displayed
     */
    protected void exitMyMusicTrackRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicNumberRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicNumberRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogNewReleasesAlbumForm
     * @param f the current form being displayed
     */
    protected void exitCatalogNewReleasesAlbumForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is QueueForm
     * @param f the current form being displayed
     */
    protected void exitQueueForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicVideoRendererAddRemove
     * @param f the current form being displayed
     */
    protected void exitMyMusicVideoRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogSearchForm
     * @param f the current form being displayed
     */
    protected void exitCatalogSearchForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is AlbumForm
     * @param f the current form being displayed
     */
    protected void exitAlbumForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is Splash
     * @param f the current form being displayed
     */
    protected void exitSplash(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is GenresForm
     * @param f the current form being displayed
     */
    protected void exitGenresForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is ExitDialog
     * @param f the current form being displayed
     */
    protected void exitExitDialog(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is StoreArtistRenderer
     * @param f the current form being displayed
     */
    protected void exitStoreArtistRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is AlbumsByGenreForm
     * @param f the current form being displayed
     */
    protected void exitAlbumsByGenreForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is StoreTrackRenderer
     * @param f the current form being displayed
     */
    protected void exitStoreTrackRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogStaffPicksAlbumForm
     * @param f the current form being displayed
     */
    protected void exitCatalogStaffPicksAlbumForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is PlayerForm
     * @param f the current form being displayed
     */
    protected void exitPlayerForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicPlaylistRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicPlaylistRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicPlaylistRendererAddRemove
     * @param f the current form being displayed
     */
    protected void exitMyMusicPlaylistRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is StorePrevPageRenderer
     * @param f the current form being displayed
     */
    protected void exitStorePrevPageRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicRingtoneRendererAddRemove
     * @param f the current form being displayed
     */
    protected void exitMyMusicRingtoneRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is ArtistsForm
     * @param f the current form being displayed
     */
    protected void exitArtistsForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is LoginForm
     * @param f the current form being displayed
     */
    protected void exitLoginForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is VideosForm
     * @param f the current form being displayed
     */
    protected void exitVideosForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogGenresForm
     * @param f the current form being displayed
     */
    protected void exitCatalogGenresForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is ArtistForm
     * @param f the current form being displayed
     */
    protected void exitArtistForm(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicRingtoneRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicRingtoneRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is VolumeDialog
     * @param f the current form being displayed
     */
    protected void exitVolumeDialog(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is StoreLoadingProgress
     * @param f the current form being displayed
     */
    protected void exitStoreLoadingProgress(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is CatalogTop25Form
     * @param f the current form being displayed
     */
    protected void exitCatalogTop25Form(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is StoreNextPageRenderer
     * @param f the current form being displayed
     */
    protected void exitStoreNextPageRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicNumberTimeRenderer
     * @param f the current form being displayed
     */
    protected void exitMyMusicNumberTimeRenderer(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is MyMusicPlaylistsRendererAddRemove
     * @param f the current form being displayed
     */
    protected void exitMyMusicPlaylistsRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by exitForm to process the event of exiting if the current form is QueueRendererAddRemove
     * @param f the current form being displayed
     */
    protected void exitQueueRendererAddRemove(Form f)
    {
    }

    /**
     * Callback invoked before a form is shown
     * @param f the current form being displayed
     */
    protected void beforeShow(Form f)
    {
        // startApp also calls this directly for Splash when no Resources object is loaded. f must
        // be non-null, and a null name matches nothing.
        if("AlbumsForm".equals(f.getName()))
        {
            // Only the subclass override of this hook does anything, because the default body is
            // empty.
            beforeAlbumsForm(f);
            // Only the first matching name's hook runs, and the remaining tests are skipped.
            return;
        }
        if("AllSongsForm".equals(f.getName()))
        {
            beforeAllSongsForm(f);
            return;
        }
        if("MyMusicArtistRenderer".equals(f.getName()))
        {
            beforeMyMusicArtistRenderer(f);
            return;
        }
        if("StoreTrackRendererTime".equals(f.getName()))
        {
            beforeStoreTrackRendererTime(f);
            return;
        }
        if("LoadingProgress".equals(f.getName()))
        {
            beforeLoadingProgress(f);
            return;
        }
        if("CatalogNewReleasesForm".equals(f.getName()))
        {
            beforeCatalogNewReleasesForm(f);
            return;
        }
        if("RingtonesForm".equals(f.getName()))
        {
            beforeRingtonesForm(f);
            return;
        }
        if("MyMusicVideoRenderer".equals(f.getName()))
        {
            beforeMyMusicVideoRenderer(f);
            return;
        }
        if("PasswordDialog".equals(f.getName()))
        {
            beforePasswordDialog(f);
            return;
        }
        if("CatalogGenresUnder599Form".equals(f.getName()))
        {
            beforeCatalogGenresUnder599Form(f);
            return;
        }
        if("PlaylistForm".equals(f.getName()))
        {
            beforePlaylistForm(f);
            return;
        }
        if("RegisterDialog".equals(f.getName()))
        {
            beforeRegisterDialog(f);
            return;
        }
        if("CatalogArtistsByGenreForm".equals(f.getName()))
        {
            beforeCatalogArtistsByGenreForm(f);
            return;
        }
        if("CatalogAlbumsUnder599Form".equals(f.getName()))
        {
            beforeCatalogAlbumsUnder599Form(f);
            return;
        }
        if("PlaylistsForm".equals(f.getName()))
        {
            beforePlaylistsForm(f);
            return;
        }
        if("MyMusicArtistRendererAddRemove".equals(f.getName()))
        {
            beforeMyMusicArtistRendererAddRemove(f);
            return;
        }
        if("MyMusicPlaylistsRenderer".equals(f.getName()))
        {
            beforeMyMusicPlaylistsRenderer(f);
            return;
        }
        if("CatalogBuyAlbumForm".equals(f.getName()))
        {
            beforeCatalogBuyAlbumForm(f);
            return;
        }
        if("QueueRenderer".equals(f.getName()))
        {
            beforeQueueRenderer(f);
            return;
        }
        if("MyMusicNumberTimeRendererAddRemove".equals(f.getName()))
        {
            beforeMyMusicNumberTimeRendererAddRemove(f);
            return;
        }
        if("CatalogStaffPicksForm".equals(f.getName()))
        {
            beforeCatalogStaffPicksForm(f);
            return;
        }
        if("CatalogAlbumsByArtistForm".equals(f.getName()))
        {
            beforeCatalogAlbumsByArtistForm(f);
            return;
        }
        if("CatalogForm".equals(f.getName()))
        {
            beforeCatalogForm(f);
            return;
        }
        if("CatalogTop25AlbumForm".equals(f.getName()))
        {
            beforeCatalogTop25AlbumForm(f);
            return;
        }
        if("MyMusicForm".equals(f.getName()))
        {
            beforeMyMusicForm(f);
            return;
        }
        if("MyMusicTrackRenderer".equals(f.getName()))
        {
            beforeMyMusicTrackRenderer(f);
            return;
        }
        if("StoreAlbumRenderer".equals(f.getName()))
        {
            beforeStoreAlbumRenderer(f);
            return;
        }
        if("MyMusicTrackRendererAddRemove".equals(f.getName()))
        {
            beforeMyMusicTrackRendererAddRemove(f);
            return;
        }
        if("MyMusicNumberRenderer".equals(f.getName()))
        {
            beforeMyMusicNumberRenderer(f);
            return;
        }
        if("CatalogNewReleasesAlbumForm".equals(f.getName()))
        {
            beforeCatalogNewReleasesAlbumForm(f);
            return;
        }
        if("QueueForm".equals(f.getName()))
        {
            beforeQueueForm(f);
            return;
        }
        if("MyMusicVideoRendererAddRemove".equals(f.getName()))
        {
            beforeMyMusicVideoRendererAddRemove(f);
            return;
        }
        if("CatalogSearchForm".equals(f.getName()))
        {
            beforeCatalogSearchForm(f);
            return;
        }
        if("AlbumForm".equals(f.getName()))
        {
            beforeAlbumForm(f);
            return;
        }
        // The Splash branch is the one startApp's manual call reaches before f.show().
        if("Splash".equals(f.getName()))
        {
            beforeSplash(f);
            return;
        }
        if("GenresForm".equals(f.getName()))
        {
            beforeGenresForm(f);
            return;
        }
        if("ExitDialog".equals(f.getName()))
        {
            beforeExitDialog(f);
            return;
        }
        if("StoreArtistRenderer".equals(f.getName()))
        {
            beforeStoreArtistRenderer(f);
            return;
        }
        if("AlbumsByGenreForm".equals(f.getName()))
        {
            beforeAlbumsByGenreForm(f);
            return;
        }
        if("StoreTrackRenderer".equals(f.getName()))
        {
            beforeStoreTrackRenderer(f);
            return;
        }
        if("CatalogStaffPicksAlbumForm".equals(f.getName()))
        {
            beforeCatalogStaffPicksAlbumForm(f);
            return;
        }
        if("PlayerForm".equals(f.getName()))
        {
            beforePlayerForm(f);
            return;
        }
        if("MyMusicPlaylistRenderer".equals(f.getName()))
        {
            beforeMyMusicPlaylistRenderer(f);
            return;
        }
        if("MyMusicPlaylistRendererAddRemove".equals(f.getName()))
        {
            beforeMyMusicPlaylistRendererAddRemove(f);
            return;
        }
        if("StorePrevPageRenderer".equals(f.getName()))
        {
            beforeStorePrevPageRenderer(f);
            return;
        }
        if("MyMusicRingtoneRendererAddRemove".equals(f.getName()))
        {
            beforeMyMusicRingtoneRendererAddRemove(f);
            return;
        }
        if("MyMusicRenderer".equals(f.getName()))
        {
            beforeMyMusicRenderer(f);
            return;
        }
        if("ArtistsForm".equals(f.getName()))
        {
            beforeArtistsForm(f);
            return;
        }
        if("LoginForm".equals(f.getName()))
        {
            beforeLoginForm(f);
            return;
        }
        if("VideosForm".equals(f.getName()))
        {
            beforeVideosForm(f);
            return;
        }
        if("CatalogGenresForm".equals(f.getName()))
        {
            beforeCatalogGenresForm(f);
            return;
        }
        if("ArtistForm".equals(f.getName()))
        {
            beforeArtistForm(f);
            return;
        }
        if("MyMusicRingtoneRenderer".equals(f.getName()))
        {
            beforeMyMusicRingtoneRenderer(f);
            return;
        }
        if("VolumeDialog".equals(f.getName()))
        {
            beforeVolumeDialog(f);
            return;
        }
        if("StoreLoadingProgress".equals(f.getName()))
        {
            beforeStoreLoadingProgress(f);
            return;
        }
        if("CatalogTop25Form".equals(f.getName()))
        {
            beforeCatalogTop25Form(f);
            return;
        }
        if("StoreNextPageRenderer".equals(f.getName()))
        {
            beforeStoreNextPageRenderer(f);
            return;
        }
        if("MyMusicNumberTimeRenderer".equals(f.getName()))
        {
            beforeMyMusicNumberTimeRenderer(f);
            return;
        }
        if("MyMusicPlaylistsRendererAddRemove".equals(f.getName()))
        {
            beforeMyMusicPlaylistsRendererAddRemove(f);
            return;
        }
        if("QueueRendererAddRemove".equals(f.getName()))
        {
            beforeQueueRendererAddRemove(f);
            return;
        }
    }

    /**
     * Invoked by beforeShow if the name of the form is AlbumsForm
     * @param f the current form being displayed
     */
    protected void beforeAlbumsForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is AllSongsForm
     * @param f the current form being displayed
     */
    protected void beforeAllSongsForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicArtistRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicArtistRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is StoreTrackRendererTime
     * @param f the current form being displayed
     */
    protected void beforeStoreTrackRendererTime(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is LoadingProgress
     * @param f the current form being displayed
     */
    protected void beforeLoadingProgress(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogNewReleasesForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogNewReleasesForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is RingtonesForm
     * @param f the current form being displayed
     */
    protected void beforeRingtonesForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicVideoRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicVideoRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is PasswordDialog
     * @param f the current form being displayed
     */
    protected void beforePasswordDialog(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogGenresUnder599Form
     * @param f the current form being displayed
     */
    protected void beforeCatalogGenresUnder599Form(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is PlaylistForm
     * @param f the current form being displayed
     */
    protected void beforePlaylistForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is RegisterDialog
     * @param f the current form being displayed
     */
    protected void beforeRegisterDialog(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogArtistsByGenreForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogArtistsByGenreForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogAlbumsUnder599Form
     * @param f the current form being displayed
     */
    protected void beforeCatalogAlbumsUnder599Form(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is PlaylistsForm
     * @param f the current form being displayed
     */
    protected void beforePlaylistsForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicArtistRendererAddRemove
     * @param f the current form being displayed
     */
    protected void beforeMyMusicArtistRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicPlaylistsRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicPlaylistsRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogBuyAlbumForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogBuyAlbumForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is QueueRenderer
     * @param f the current form being displayed
     */
    protected void beforeQueueRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicNumberTimeRendererAddRemove
     * @param f the current form being displayed
     */
    protected void beforeMyMusicNumberTimeRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogStaffPicksForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogStaffPicksForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogAlbumsByArtistForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogAlbumsByArtistForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogTop25AlbumForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogTop25AlbumForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicForm
     * @param f the current form being displayed
     */
    protected void beforeMyMusicForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicTrackRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicTrackRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is StoreAlbumRenderer
     * @param f the current form being displayed
     */
    protected void beforeStoreAlbumRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicTrackRendererAddRemove
     * @param f the current form being displayed
     */
    protected void beforeMyMusicTrackRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicNumberRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicNumberRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogNewReleasesAlbumForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogNewReleasesAlbumForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is QueueForm
     * @param f the current form being displayed
     */
    protected void beforeQueueForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicVideoRendererAddRemove
     * @param f the current form being displayed
     */
    protected void beforeMyMusicVideoRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogSearchForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogSearchForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is AlbumForm
     * @param f the current form being displayed
     */
    protected void beforeAlbumForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is Splash
     * @param f the current form being displayed
     */
    protected void beforeSplash(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is GenresForm
     * @param f the current form being displayed
     */
    protected void beforeGenresForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is ExitDialog
     * @param f the current form being displayed
     */
    protected void beforeExitDialog(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is StoreArtistRenderer
     * @param f the current form being displayed
     */
    protected void beforeStoreArtistRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is AlbumsByGenreForm
     * @param f the current form being displayed
     */
    protected void beforeAlbumsByGenreForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is StoreTrackRenderer
     * @param f the current form being displayed
     */
    protected void beforeStoreTrackRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogStaffPicksAlbumForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogStaffPicksAlbumForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is PlayerForm
     * @param f the current form being displayed
     */
    protected void beforePlayerForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicPlaylistRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicPlaylistRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicPlaylistRendererAddRemove
     * @param f the current form being displayed
     */
    protected void beforeMyMusicPlaylistRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is StorePrevPageRenderer
     * @param f the current form being displayed
     */
    protected void beforeStorePrevPageRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicRingtoneRendererAddRemove
     * @param f the current form being displayed
     */
    protected void beforeMyMusicRingtoneRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is ArtistsForm
     * @param f the current form being displayed
     */
    protected void beforeArtistsForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is LoginForm
     * @param f the current form being displayed
     */
    protected void beforeLoginForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is VideosForm
     * @param f the current form being displayed
     */
    protected void beforeVideosForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogGenresForm
     * @param f the current form being displayed
     */
    protected void beforeCatalogGenresForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is ArtistForm
     * @param f the current form being displayed
     */
    protected void beforeArtistForm(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicRingtoneRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicRingtoneRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is VolumeDialog
     * @param f the current form being displayed
     */
    protected void beforeVolumeDialog(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is StoreLoadingProgress
     * @param f the current form being displayed
     */
    protected void beforeStoreLoadingProgress(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is CatalogTop25Form
     * @param f the current form being displayed
     */
    protected void beforeCatalogTop25Form(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is StoreNextPageRenderer
     * @param f the current form being displayed
     */
    protected void beforeStoreNextPageRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicNumberTimeRenderer
     * @param f the current form being displayed
     */
    protected void beforeMyMusicNumberTimeRenderer(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is MyMusicPlaylistsRendererAddRemove
     * @param f the current form being displayed
     */
    protected void beforeMyMusicPlaylistsRendererAddRemove(Form f)
    {
    }

    /**
     * Invoked by beforeShow if the name of the form is QueueRendererAddRemove
     * @param f the current form being displayed
     */
    protected void beforeQueueRendererAddRemove(Form f)
    {
    }

    /**
     * Callback before a container is shown
     * @param c the current container to be displayed
     */
    protected void beforeShowContainer(Container c)
    {
        // This dispatches on the container's name using the same list as beforeShow. A Form is a
        // Container, so form names can match here too. c must be non-null.
        if("AlbumsForm".equals(c.getName()))
        {
            beforeContainerAlbumsForm(c);
            // At most one container hook runs per call.
            return;
        }
        if("AllSongsForm".equals(c.getName()))
        {
            beforeContainerAllSongsForm(c);
            return;
        }
        if("MyMusicArtistRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicArtistRenderer(c);
            return;
        }
        if("StoreTrackRendererTime".equals(c.getName()))
        {
            beforeContainerStoreTrackRendererTime(c);
            return;
        }
        if("LoadingProgress".equals(c.getName()))
        {
            beforeContainerLoadingProgress(c);
            return;
        }
        if("CatalogNewReleasesForm".equals(c.getName()))
        {
            beforeContainerCatalogNewReleasesForm(c);
            return;
        }
        if("RingtonesForm".equals(c.getName()))
        {
            beforeContainerRingtonesForm(c);
            return;
        }
        if("MyMusicVideoRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicVideoRenderer(c);
            return;
        }
        if("PasswordDialog".equals(c.getName()))
        {
            beforeContainerPasswordDialog(c);
            return;
        }
        if("CatalogGenresUnder599Form".equals(c.getName()))
        {
            beforeContainerCatalogGenresUnder599Form(c);
            return;
        }
        if("PlaylistForm".equals(c.getName()))
        {
            beforeContainerPlaylistForm(c);
            return;
        }
        if("RegisterDialog".equals(c.getName()))
        {
            beforeContainerRegisterDialog(c);
            return;
        }
        if("CatalogArtistsByGenreForm".equals(c.getName()))
        {
            beforeContainerCatalogArtistsByGenreForm(c);
            return;
        }
        if("CatalogAlbumsUnder599Form".equals(c.getName()))
        {
            beforeContainerCatalogAlbumsUnder599Form(c);
            return;
        }
        if("PlaylistsForm".equals(c.getName()))
        {
            beforeContainerPlaylistsForm(c);
            return;
        }
        if("MyMusicArtistRendererAddRemove".equals(c.getName()))
        {
            beforeContainerMyMusicArtistRendererAddRemove(c);
            return;
        }
        if("MyMusicPlaylistsRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicPlaylistsRenderer(c);
            return;
        }
        if("CatalogBuyAlbumForm".equals(c.getName()))
        {
            beforeContainerCatalogBuyAlbumForm(c);
            return;
        }
        if("QueueRenderer".equals(c.getName()))
        {
            beforeContainerQueueRenderer(c);
            return;
        }
        if("MyMusicNumberTimeRendererAddRemove".equals(c.getName()))
        {
            beforeContainerMyMusicNumberTimeRendererAddRemove(c);
            return;
        }
        if("CatalogStaffPicksForm".equals(c.getName()))
        {
            beforeContainerCatalogStaffPicksForm(c);
            return;
        }
        if("CatalogAlbumsByArtistForm".equals(c.getName()))
        {
            beforeContainerCatalogAlbumsByArtistForm(c);
            return;
        }
        if("CatalogForm".equals(c.getName()))
        {
            beforeContainerCatalogForm(c);
            return;
        }
        if("CatalogTop25AlbumForm".equals(c.getName()))
        {
            beforeContainerCatalogTop25AlbumForm(c);
            return;
        }
        if("MyMusicForm".equals(c.getName()))
        {
            beforeContainerMyMusicForm(c);
            return;
        }
        if("MyMusicTrackRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicTrackRenderer(c);
            return;
        }
        if("StoreAlbumRenderer".equals(c.getName()))
        {
            beforeContainerStoreAlbumRenderer(c);
            return;
        }
        if("MyMusicTrackRendererAddRemove".equals(c.getName()))
        {
            beforeContainerMyMusicTrackRendererAddRemove(c);
            return;
        }
        if("MyMusicNumberRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicNumberRenderer(c);
            return;
        }
        if("CatalogNewReleasesAlbumForm".equals(c.getName()))
        {
            beforeContainerCatalogNewReleasesAlbumForm(c);
            return;
        }
        if("QueueForm".equals(c.getName()))
        {
            beforeContainerQueueForm(c);
            return;
        }
        if("MyMusicVideoRendererAddRemove".equals(c.getName()))
        {
            beforeContainerMyMusicVideoRendererAddRemove(c);
            return;
        }
        if("CatalogSearchForm".equals(c.getName()))
        {
            beforeContainerCatalogSearchForm(c);
            return;
        }
        if("AlbumForm".equals(c.getName()))
        {
            beforeContainerAlbumForm(c);
            return;
        }
        if("Splash".equals(c.getName()))
        {
            beforeContainerSplash(c);
            return;
        }
        if("GenresForm".equals(c.getName()))
        {
            beforeContainerGenresForm(c);
            return;
        }
        if("ExitDialog".equals(c.getName()))
        {
            beforeContainerExitDialog(c);
            return;
        }
        if("StoreArtistRenderer".equals(c.getName()))
        {
            beforeContainerStoreArtistRenderer(c);
            return;
        }
        if("AlbumsByGenreForm".equals(c.getName()))
        {
            beforeContainerAlbumsByGenreForm(c);
            return;
        }
        if("StoreTrackRenderer".equals(c.getName()))
        {
            beforeContainerStoreTrackRenderer(c);
            return;
        }
        if("CatalogStaffPicksAlbumForm".equals(c.getName()))
        {
            beforeContainerCatalogStaffPicksAlbumForm(c);
            return;
        }
        if("PlayerForm".equals(c.getName()))
        {
            beforeContainerPlayerForm(c);
            return;
        }
        if("MyMusicPlaylistRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicPlaylistRenderer(c);
            return;
        }
        if("MyMusicPlaylistRendererAddRemove".equals(c.getName()))
        {
            beforeContainerMyMusicPlaylistRendererAddRemove(c);
            return;
        }
        if("StorePrevPageRenderer".equals(c.getName()))
        {
            beforeContainerStorePrevPageRenderer(c);
            return;
        }
        if("MyMusicRingtoneRendererAddRemove".equals(c.getName()))
        {
            beforeContainerMyMusicRingtoneRendererAddRemove(c);
            return;
        }
        if("MyMusicRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicRenderer(c);
            return;
        }
        if("ArtistsForm".equals(c.getName()))
        {
            beforeContainerArtistsForm(c);
            return;
        }
        if("LoginForm".equals(c.getName()))
        {
            beforeContainerLoginForm(c);
            return;
        }
        if("VideosForm".equals(c.getName()))
        {
            beforeContainerVideosForm(c);
            return;
        }
        if("CatalogGenresForm".equals(c.getName()))
        {
            beforeContainerCatalogGenresForm(c);
            return;
        }
        if("ArtistForm".equals(c.getName()))
        {
            beforeContainerArtistForm(c);
            return;
        }
        if("MyMusicRingtoneRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicRingtoneRenderer(c);
            return;
        }
        if("VolumeDialog".equals(c.getName()))
        {
            beforeContainerVolumeDialog(c);
            return;
        }
        if("StoreLoadingProgress".equals(c.getName()))
        {
            beforeContainerStoreLoadingProgress(c);
            return;
        }
        if("CatalogTop25Form".equals(c.getName()))
        {
            beforeContainerCatalogTop25Form(c);
            return;
        }
        if("StoreNextPageRenderer".equals(c.getName()))
        {
            beforeContainerStoreNextPageRenderer(c);
            return;
        }
        if("MyMusicNumberTimeRenderer".equals(c.getName()))
        {
            beforeContainerMyMusicNumberTimeRenderer(c);
            return;
        }
        if("MyMusicPlaylistsRendererAddRemove".equals(c.getName()))
        {
            beforeContainerMyMusicPlaylistsRendererAddRemove(c);
            return;
        }
        if("QueueRendererAddRemove".equals(c.getName()))
        {
            beforeContainerQueueRendererAddRemove(c);
            return;
        }
    }

    /**
     * Callback before the a container is shown if the name of the container is AlbumsForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerAlbumsForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is AllSongsForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerAllSongsForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicArtistRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicArtistRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is StoreTrackRendererTime
     * @param c the current container to be displayed
     */
    protected void beforeContainerStoreTrackRendererTime(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is LoadingProgress
     * @param c the current container to be displayed
     */
    protected void beforeContainerLoadingProgress(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogNewReleasesForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogNewReleasesForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is RingtonesForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerRingtonesForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicVideoRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicVideoRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is PasswordDialog
     * @param c the current container to be displayed
     */
    protected void beforeContainerPasswordDialog(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogGenresUnder599Form
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogGenresUnder599Form(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is PlaylistForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerPlaylistForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is RegisterDialog
     * @param c the current container to be displayed
     */
    protected void beforeContainerRegisterDialog(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogArtistsByGenreForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogArtistsByGenreForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogAlbumsUnder599Form
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogAlbumsUnder599Form(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is PlaylistsForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerPlaylistsForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicArtistRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicArtistRendererAddRemove(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicPlaylistsRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicPlaylistsRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogBuyAlbumForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogBuyAlbumForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is QueueRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerQueueRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicNumberTimeRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicNumberTimeRendererAddRemove(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogStaffPicksForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogStaffPicksForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogAlbumsByArtistForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogAlbumsByArtistForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogTop25AlbumForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogTop25AlbumForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicTrackRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicTrackRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is StoreAlbumRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerStoreAlbumRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicTrackRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicTrackRendererAddRemove(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicNumberRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicNumberRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogNewReleasesAlbumForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogNewReleasesAlbumForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is QueueForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerQueueForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicVideoRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicVideoRendererAddRemove(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogSearchForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogSearchForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is AlbumForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerAlbumForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is Splash
     * @param c the current container to be displayed
     */
    protected void beforeContainerSplash(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is GenresForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerGenresForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is ExitDialog
     * @param c the current container to be displayed
     */
    protected void beforeContainerExitDialog(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is StoreArtistRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerStoreArtistRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is AlbumsByGenreForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerAlbumsByGenreForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is StoreTrackRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerStoreTrackRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogStaffPicksAlbumForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogStaffPicksAlbumForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is PlayerForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerPlayerForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicPlaylistRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicPlaylistRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicPlaylistRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicPlaylistRendererAddRemove(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is StorePrevPageRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerStorePrevPageRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicRingtoneRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicRingtoneRendererAddRemove(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is ArtistsForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerArtistsForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is LoginForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerLoginForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is VideosForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerVideosForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogGenresForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogGenresForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is ArtistForm
     * @param c the current container to be displayed
     */
    protected void beforeContainerArtistForm(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicRingtoneRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicRingtoneRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is VolumeDialog
     * @param c the current container to be displayed
     */
    protected void beforeContainerVolumeDialog(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is StoreLoadingProgress
     * @param c the current container to be displayed
     */
    protected void beforeContainerStoreLoadingProgress(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is CatalogTop25Form
     * @param c the current container to be displayed
     */
    protected void beforeContainerCatalogTop25Form(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is StoreNextPageRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerStoreNextPageRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicNumberTimeRenderer
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicNumberTimeRenderer(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is MyMusicPlaylistsRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void beforeContainerMyMusicPlaylistsRendererAddRemove(Container c)
    {
    }

    /**
     * Callback before the a container is shown if the name of the container is QueueRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void beforeContainerQueueRendererAddRemove(Container c)
    {
    }

    /**
     * Callback after the show method is returned for a form
     * @param f the current form being displayed
     */
    protected void postShow(Form f)
    {
        // startApp calls this after f.show() on the path without a Resources object. f must be
        // non-null, and a null name matches nothing.
        if("AlbumsForm".equals(f.getName()))
        {
            postAlbumsForm(f);
            // At most one post hook runs per call.
            return;
        }
        if("AllSongsForm".equals(f.getName()))
        {
            postAllSongsForm(f);
            return;
        }
        if("MyMusicArtistRenderer".equals(f.getName()))
        {
            postMyMusicArtistRenderer(f);
            return;
        }
        if("StoreTrackRendererTime".equals(f.getName()))
        {
            postStoreTrackRendererTime(f);
            return;
        }
        if("LoadingProgress".equals(f.getName()))
        {
            postLoadingProgress(f);
            return;
        }
        if("CatalogNewReleasesForm".equals(f.getName()))
        {
            postCatalogNewReleasesForm(f);
            return;
        }
        if("RingtonesForm".equals(f.getName()))
        {
            postRingtonesForm(f);
            return;
        }
        if("MyMusicVideoRenderer".equals(f.getName()))
        {
            postMyMusicVideoRenderer(f);
            return;
        }
        if("PasswordDialog".equals(f.getName()))
        {
            postPasswordDialog(f);
            return;
        }
        if("CatalogGenresUnder599Form".equals(f.getName()))
        {
            postCatalogGenresUnder599Form(f);
            return;
        }
        if("PlaylistForm".equals(f.getName()))
        {
            postPlaylistForm(f);
            return;
        }
        if("RegisterDialog".equals(f.getName()))
        {
            postRegisterDialog(f);
            return;
        }
        if("CatalogArtistsByGenreForm".equals(f.getName()))
        {
            postCatalogArtistsByGenreForm(f);
            return;
        }
        if("CatalogAlbumsUnder599Form".equals(f.getName()))
        {
            postCatalogAlbumsUnder599Form(f);
            return;
        }
        if("PlaylistsForm".equals(f.getName()))
        {
            postPlaylistsForm(f);
            return;
        }
        if("MyMusicArtistRendererAddRemove".equals(f.getName()))
        {
            postMyMusicArtistRendererAddRemove(f);
            return;
        }
        if("MyMusicPlaylistsRenderer".equals(f.getName()))
        {
            postMyMusicPlaylistsRenderer(f);
            return;
        }
        if("CatalogBuyAlbumForm".equals(f.getName()))
        {
            postCatalogBuyAlbumForm(f);
            return;
        }
        if("QueueRenderer".equals(f.getName()))
        {
            postQueueRenderer(f);
            return;
        }
        if("MyMusicNumberTimeRendererAddRemove".equals(f.getName()))
        {
            postMyMusicNumberTimeRendererAddRemove(f);
            return;
        }
        if("CatalogStaffPicksForm".equals(f.getName()))
        {
            postCatalogStaffPicksForm(f);
            return;
        }
        if("CatalogAlbumsByArtistForm".equals(f.getName()))
        {
            postCatalogAlbumsByArtistForm(f);
            return;
        }
        if("CatalogForm".equals(f.getName()))
        {
            postCatalogForm(f);
            return;
        }
        if("CatalogTop25AlbumForm".equals(f.getName()))
        {
            postCatalogTop25AlbumForm(f);
            return;
        }
        if("MyMusicForm".equals(f.getName()))
        {
            postMyMusicForm(f);
            return;
        }
        if("MyMusicTrackRenderer".equals(f.getName()))
        {
            postMyMusicTrackRenderer(f);
            return;
        }
        if("StoreAlbumRenderer".equals(f.getName()))
        {
            postStoreAlbumRenderer(f);
            return;
        }
        if("MyMusicTrackRendererAddRemove".equals(f.getName()))
        {
            postMyMusicTrackRendererAddRemove(f);
            return;
        }
        if("MyMusicNumberRenderer".equals(f.getName()))
        {
            postMyMusicNumberRenderer(f);
            return;
        }
        if("CatalogNewReleasesAlbumForm".equals(f.getName()))
        {
            postCatalogNewReleasesAlbumForm(f);
            return;
        }
        if("QueueForm".equals(f.getName()))
        {
            postQueueForm(f);
            return;
        }
        if("MyMusicVideoRendererAddRemove".equals(f.getName()))
        {
            postMyMusicVideoRendererAddRemove(f);
            return;
        }
        if("CatalogSearchForm".equals(f.getName()))
        {
            postCatalogSearchForm(f);
            return;
        }
        if("AlbumForm".equals(f.getName()))
        {
            postAlbumForm(f);
            return;
        }
        // The Splash branch is the one startApp's manual call reaches after show() returns.
        if("Splash".equals(f.getName()))
        {
            postSplash(f);
            return;
        }
        if("GenresForm".equals(f.getName()))
        {
            postGenresForm(f);
            return;
        }
        if("ExitDialog".equals(f.getName()))
        {
            postExitDialog(f);
            return;
        }
        if("StoreArtistRenderer".equals(f.getName()))
        {
            postStoreArtistRenderer(f);
            return;
        }
        if("AlbumsByGenreForm".equals(f.getName()))
        {
            postAlbumsByGenreForm(f);
            return;
        }
        if("StoreTrackRenderer".equals(f.getName()))
        {
            postStoreTrackRenderer(f);
            return;
        }
        if("CatalogStaffPicksAlbumForm".equals(f.getName()))
        {
            postCatalogStaffPicksAlbumForm(f);
            return;
        }
        if("PlayerForm".equals(f.getName()))
        {
            postPlayerForm(f);
            return;
        }
        if("MyMusicPlaylistRenderer".equals(f.getName()))
        {
            postMyMusicPlaylistRenderer(f);
            return;
        }
        if("MyMusicPlaylistRendererAddRemove".equals(f.getName()))
        {
            postMyMusicPlaylistRendererAddRemove(f);
            return;
        }
        if("StorePrevPageRenderer".equals(f.getName()))
        {
            postStorePrevPageRenderer(f);
            return;
        }
        if("MyMusicRingtoneRendererAddRemove".equals(f.getName()))
        {
            postMyMusicRingtoneRendererAddRemove(f);
            return;
        }
        if("MyMusicRenderer".equals(f.getName()))
        {
            postMyMusicRenderer(f);
            return;
        }
        if("ArtistsForm".equals(f.getName()))
        {
            postArtistsForm(f);
            return;
        }
        if("LoginForm".equals(f.getName()))
        {
            postLoginForm(f);
            return;
        }
        if("VideosForm".equals(f.getName()))
        {
            postVideosForm(f);
            return;
        }
        if("CatalogGenresForm".equals(f.getName()))
        {
            postCatalogGenresForm(f);
            return;
        }
        if("ArtistForm".equals(f.getName()))
        {
            postArtistForm(f);
            return;
        }
        if("MyMusicRingtoneRenderer".equals(f.getName()))
        {
            postMyMusicRingtoneRenderer(f);
            return;
        }
        if("VolumeDialog".equals(f.getName()))
        {
            postVolumeDialog(f);
            return;
        }
        if("StoreLoadingProgress".equals(f.getName()))
        {
            postStoreLoadingProgress(f);
            return;
        }
        if("CatalogTop25Form".equals(f.getName()))
        {
            postCatalogTop25Form(f);
            return;
        }
        if("StoreNextPageRenderer".equals(f.getName()))
        {
            postStoreNextPageRenderer(f);
            return;
        }
        if("MyMusicNumberTimeRenderer".equals(f.getName()))
        {
            postMyMusicNumberTimeRenderer(f);
            return;
        }
        if("MyMusicPlaylistsRendererAddRemove".equals(f.getName()))
        {
            postMyMusicPlaylistsRendererAddRemove(f);
            return;
        }
        if("QueueRendererAddRemove".equals(f.getName()))
        {
            postQueueRendererAddRemove(f);
            return;
        }
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is AlbumsForm
     * @param f the current form being displayed
     */
    protected void postAlbumsForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is AllSongsForm
     * @param f the current form being displayed
     */
    protected void postAllSongsForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicArtistRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicArtistRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is StoreTrackRendererTime
     * @param f the current form being displayed
     */
    protected void postStoreTrackRendererTime(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is LoadingProgress
     * @param f the current form being displayed
     */
    protected void postLoadingProgress(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogNewReleasesForm
     * @param f the current form being displayed
     */
    protected void postCatalogNewReleasesForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is RingtonesForm
     * @param f the current form being displayed
     */
    protected void postRingtonesForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicVideoRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicVideoRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is PasswordDialog
     * @param f the current form being displayed
     */
    protected void postPasswordDialog(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogGenresUnder599Form
     * @param f the current form being displayed
     */
    protected void postCatalogGenresUnder599Form(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is PlaylistForm
     * @param f the current form being displayed
     */
    protected void postPlaylistForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is RegisterDialog
     * @param f the current form being displayed
     */
    protected void postRegisterDialog(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogArtistsByGenreForm
     * @param f the current form being displayed
     */
    protected void postCatalogArtistsByGenreForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogAlbumsUnder599Form
     * @param f the current form being displayed
     */
    protected void postCatalogAlbumsUnder599Form(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is PlaylistsForm
     * @param f the current form being displayed
     */
    protected void postPlaylistsForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicArtistRendererAddRemove
     * @param f the current form being displayed
     */
    protected void postMyMusicArtistRendererAddRemove(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicPlaylistsRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicPlaylistsRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogBuyAlbumForm
     * @param f the current form being displayed
     */
    protected void postCatalogBuyAlbumForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is QueueRenderer
     * @param f the current form being displayed
     */
    protected void postQueueRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicNumberTimeRendererAddRemove
     * @param f the current form being displayed
     */
    protected void postMyMusicNumberTimeRendererAddRemove(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogStaffPicksForm
     * @param f the current form being displayed
     */
    protected void postCatalogStaffPicksForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogAlbumsByArtistForm
     * @param f the current form being displayed
     */
    protected void postCatalogAlbumsByArtistForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogForm
     * @param f the current form being displayed
     */
    protected void postCatalogForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogTop25AlbumForm
     * @param f the current form being displayed
     */
    protected void postCatalogTop25AlbumForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicForm
     * @param f the current form being displayed
     */
    protected void postMyMusicForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicTrackRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicTrackRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is StoreAlbumRenderer
     * @param f the current form being displayed
     */
    protected void postStoreAlbumRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicTrackRendererAddRemove
     * @param f the current form being displayed
     */
    protected void postMyMusicTrackRendererAddRemove(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicNumberRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicNumberRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogNewReleasesAlbumForm
     * @param f the current form being displayed
     */
    protected void postCatalogNewReleasesAlbumForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is QueueForm
     * @param f the current form being displayed
     */
    protected void postQueueForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicVideoRendererAddRemove
     * @param f the current form being displayed
     */
    protected void postMyMusicVideoRendererAddRemove(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogSearchForm
     * @param f the current form being displayed
     */
    protected void postCatalogSearchForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is AlbumForm
     * @param f the current form being displayed
     */
    protected void postAlbumForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is Splash
     * @param f the current form being displayed
     */
    protected void postSplash(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is GenresForm
     * @param f the current form being displayed
     */
    protected void postGenresForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is ExitDialog
     * @param f the current form being displayed
     */
    protected void postExitDialog(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is StoreArtistRenderer
     * @param f the current form being displayed
     */
    protected void postStoreArtistRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is AlbumsByGenreForm
     * @param f the current form being displayed
     */
    protected void postAlbumsByGenreForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is StoreTrackRenderer
     * @param f the current form being displayed
     */
    protected void postStoreTrackRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogStaffPicksAlbumForm
     * @param f the current form being displayed
     */
    protected void postCatalogStaffPicksAlbumForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is PlayerForm
     * @param f the current form being displayed
     */
    protected void postPlayerForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicPlaylistRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicPlaylistRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicPlaylistRendererAddRemove
     * @param f the current form being displayed
     */
    protected void postMyMusicPlaylistRendererAddRemove(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is StorePrevPageRenderer
     * @param f the current form being displayed
     */
    protected void postStorePrevPageRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicRingtoneRendererAddRemove
     * @param f the current form being displayed
     */
    protected void postMyMusicRingtoneRendererAddRemove(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is ArtistsForm
     * @param f the current form being displayed
     */
    protected void postArtistsForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is LoginForm
     * @param f the current form being displayed
     */
    protected void postLoginForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is VideosForm
     * @param f the current form being displayed
     */
    protected void postVideosForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogGenresForm
     * @param f the current form being displayed
     */
    protected void postCatalogGenresForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is ArtistForm
     * @param f the current form being displayed
     */
    protected void postArtistForm(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicRingtoneRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicRingtoneRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is VolumeDialog
     * @param f the current form being displayed
     */
    protected void postVolumeDialog(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is StoreLoadingProgress
     * @param f the current form being displayed
     */
    protected void postStoreLoadingProgress(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is CatalogTop25Form
     * @param f the current form being displayed
     */
    protected void postCatalogTop25Form(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is StoreNextPageRenderer
     * @param f the current form being displayed
     */
    protected void postStoreNextPageRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicNumberTimeRenderer
     * @param f the current form being displayed
     */
    protected void postMyMusicNumberTimeRenderer(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is MyMusicPlaylistsRendererAddRemove
     * @param f the current form being displayed
     */
    protected void postMyMusicPlaylistsRendererAddRemove(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a form if the name of the form is QueueRendererAddRemove
     * @param f the current form being displayed
     */
    protected void postQueueRendererAddRemove(Form f)
    {
    }

    /**
     * Callback after the a show method is returned for a container
     * @param c the current container to be displayed
     */
    protected void postShowContainer(Container c)
    {

        // Container names are matched the same way as in postShow, and c must be non-null.
        if("AlbumsForm".equals(c.getName()))
        {
            postContainerAlbumsForm(c);
            // At most one container post hook runs per call.
            return;
        }
        if("AllSongsForm".equals(c.getName()))
        {
            postContainerAllSongsForm(c);
            return;
        }
        if("MyMusicArtistRenderer".equals(c.getName()))
        {
            postContainerMyMusicArtistRenderer(c);
            return;
        }
        if("StoreTrackRendererTime".equals(c.getName()))
        {
            postContainerStoreTrackRendererTime(c);
            return;
        }
        if("LoadingProgress".equals(c.getName()))
        {
            postContainerLoadingProgress(c);
            return;
        }
        if("CatalogNewReleasesForm".equals(c.getName()))
        {
            postContainerCatalogNewReleasesForm(c);
            return;
        }
        if("RingtonesForm".equals(c.getName()))
        {
            postContainerRingtonesForm(c);
            return;
        }
        if("MyMusicVideoRenderer".equals(c.getName()))
        {
            postContainerMyMusicVideoRenderer(c);
            return;
        }
        if("PasswordDialog".equals(c.getName()))
        {
            postContainerPasswordDialog(c);
            return;
        }
        if("CatalogGenresUnder599Form".equals(c.getName()))
        {
            postContainerCatalogGenresUnder599Form(c);
            return;
        }
        if("PlaylistForm".equals(c.getName()))
        {
            postContainerPlaylistForm(c);
            return;
        }
        if("RegisterDialog".equals(c.getName()))
        {
            postContainerRegisterDialog(c);
            return;
        }
        if("CatalogArtistsByGenreForm".equals(c.getName()))
        {
            postContainerCatalogArtistsByGenreForm(c);
            return;
        }
        if("CatalogAlbumsUnder599Form".equals(c.getName()))
        {
            postContainerCatalogAlbumsUnder599Form(c);
            return;
        }
        if("PlaylistsForm".equals(c.getName()))
        {
            postContainerPlaylistsForm(c);
            return;
        }
        if("MyMusicArtistRendererAddRemove".equals(c.getName()))
        {
            postContainerMyMusicArtistRendererAddRemove(c);
            return;
        }
        if("MyMusicPlaylistsRenderer".equals(c.getName()))
        {
            postContainerMyMusicPlaylistsRenderer(c);
            return;
        }
        if("CatalogBuyAlbumForm".equals(c.getName()))
        {
            postContainerCatalogBuyAlbumForm(c);
            return;
        }
        if("QueueRenderer".equals(c.getName()))
        {
            postContainerQueueRenderer(c);
            return;
        }
        if("MyMusicNumberTimeRendererAddRemove".equals(c.getName()))
        {
            postContainerMyMusicNumberTimeRendererAddRemove(c);
            return;
        }
        if("CatalogStaffPicksForm".equals(c.getName()))
        {
            postContainerCatalogStaffPicksForm(c);
            return;
        }
        if("CatalogAlbumsByArtistForm".equals(c.getName()))
        {
            postContainerCatalogAlbumsByArtistForm(c);
            return;
        }
        if("CatalogForm".equals(c.getName()))
        {
            postContainerCatalogForm(c);
            return;
        }
        if("CatalogTop25AlbumForm".equals(c.getName()))
        {
            postContainerCatalogTop25AlbumForm(c);
            return;
        }
        if("MyMusicForm".equals(c.getName()))
        {
            postContainerMyMusicForm(c);
            return;
        }
        if("MyMusicTrackRenderer".equals(c.getName()))
        {
            postContainerMyMusicTrackRenderer(c);
            return;
        }
        if("StoreAlbumRenderer".equals(c.getName()))
        {
            postContainerStoreAlbumRenderer(c);
            return;
        }
        if("MyMusicTrackRendererAddRemove".equals(c.getName()))
        {
            postContainerMyMusicTrackRendererAddRemove(c);
            return;
        }
        if("MyMusicNumberRenderer".equals(c.getName()))
        {
            postContainerMyMusicNumberRenderer(c);
            return;
        }
        if("CatalogNewReleasesAlbumForm".equals(c.getName()))
        {
            postContainerCatalogNewReleasesAlbumForm(c);
            return;
        }
        if("QueueForm".equals(c.getName()))
        {
            postContainerQueueForm(c);
            return;
        }
        if("MyMusicVideoRendererAddRemove".equals(c.getName()))
        {
            postContainerMyMusicVideoRendererAddRemove(c);
            return;
        }
        if("CatalogSearchForm".equals(c.getName()))
        {
            postContainerCatalogSearchForm(c);
            return;
        }
        if("AlbumForm".equals(c.getName()))
        {
            postContainerAlbumForm(c);
            return;
        }
        if("Splash".equals(c.getName()))
        {
            postContainerSplash(c);
            return;
        }
        if("GenresForm".equals(c.getName()))
        {
            postContainerGenresForm(c);
            return;
        }
        if("ExitDialog".equals(c.getName()))
        {
            postContainerExitDialog(c);
            return;
        }
        if("StoreArtistRenderer".equals(c.getName()))
        {
            postContainerStoreArtistRenderer(c);
            return;
        }
        if("AlbumsByGenreForm".equals(c.getName()))
        {
            postContainerAlbumsByGenreForm(c);
            return;
        }
        if("StoreTrackRenderer".equals(c.getName()))
        {
            postContainerStoreTrackRenderer(c);
            return;
        }
        if("CatalogStaffPicksAlbumForm".equals(c.getName()))
        {
            postContainerCatalogStaffPicksAlbumForm(c);
            return;
        }
        if("PlayerForm".equals(c.getName()))
        {
            postContainerPlayerForm(c);
            return;
        }
        if("MyMusicPlaylistRenderer".equals(c.getName()))
        {
            postContainerMyMusicPlaylistRenderer(c);
            return;
        }
        if("MyMusicPlaylistRendererAddRemove".equals(c.getName()))
        {
            postContainerMyMusicPlaylistRendererAddRemove(c);
            return;
        }
        if("StorePrevPageRenderer".equals(c.getName()))
        {
            postContainerStorePrevPageRenderer(c);
            return;
        }
        if("MyMusicRingtoneRendererAddRemove".equals(c.getName()))
        {
            postContainerMyMusicRingtoneRendererAddRemove(c);
            return;
        }
        if("MyMusicRenderer".equals(c.getName()))
        {
            postContainerMyMusicRenderer(c);
            return;
        }
        if("ArtistsForm".equals(c.getName()))
        {
            postContainerArtistsForm(c);
            return;
        }
        if("LoginForm".equals(c.getName()))
        {
            postContainerLoginForm(c);
            return;
        }
        if("VideosForm".equals(c.getName()))
        {
            postContainerVideosForm(c);
            return;
        }
        if("CatalogGenresForm".equals(c.getName()))
        {
            postContainerCatalogGenresForm(c);
            return;
        }
        if("ArtistForm".equals(c.getName()))
        {
            postContainerArtistForm(c);
            return;
        }
        if("MyMusicRingtoneRenderer".equals(c.getName()))
        {
            postContainerMyMusicRingtoneRenderer(c);
            return;
        }
        if("VolumeDialog".equals(c.getName()))
        {
            postContainerVolumeDialog(c);
            return;
        }
        if("StoreLoadingProgress".equals(c.getName()))
        {
            postContainerStoreLoadingProgress(c);
            return;
        }
        if("CatalogTop25Form".equals(c.getName()))
        {
            postContainerCatalogTop25Form(c);
            return;
        }
        if("StoreNextPageRenderer".equals(c.getName()))
        {
            postContainerStoreNextPageRenderer(c);
            return;
        }
        if("MyMusicNumberTimeRenderer".equals(c.getName()))
        {
            postContainerMyMusicNumberTimeRenderer(c);
            return;
        }
        if("MyMusicPlaylistsRendererAddRemove".equals(c.getName()))
        {
            postContainerMyMusicPlaylistsRendererAddRemove(c);
            return;
        }
        if("QueueRendererAddRemove".equals(c.getName()))
        {
            postContainerQueueRendererAddRemove(c);
            return;
        }
    }

    /**
     * Callback after a container is shown if the name of the container is AlbumsForm
     * @param c the current container to be displayed
     */
    protected void postContainerAlbumsForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is AllSongsForm
     * @param c the current container to be displayed
     */
    protected void postContainerAllSongsForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicArtistRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicArtistRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is StoreTrackRendererTime
     * @param c the current container to be displayed
     */
    protected void postContainerStoreTrackRendererTime(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is LoadingProgress
     * @param c the current container to be displayed
     */
    protected void postContainerLoadingProgress(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogNewReleasesForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogNewReleasesForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is RingtonesForm
     * @param c the current container to be displayed
     */
    protected void postContainerRingtonesForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicVideoRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicVideoRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is PasswordDialog
     * @param c the current container to be displayed
     */
    protected void postContainerPasswordDialog(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogGenresUnder599Form
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogGenresUnder599Form(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is PlaylistForm
     * @param c the current container to be displayed
     */
    protected void postContainerPlaylistForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is RegisterDialog
     * @param c the current container to be displayed
     */
    protected void postContainerRegisterDialog(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogArtistsByGenreForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogArtistsByGenreForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogAlbumsUnder599Form
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogAlbumsUnder599Form(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is PlaylistsForm
     * @param c the current container to be displayed
     */
    protected void postContainerPlaylistsForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicArtistRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicArtistRendererAddRemove(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicPlaylistsRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicPlaylistsRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogBuyAlbumForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogBuyAlbumForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is QueueRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerQueueRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicNumberTimeRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicNumberTimeRendererAddRemove(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogStaffPicksForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogStaffPicksForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogAlbumsByArtistForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogAlbumsByArtistForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogTop25AlbumForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogTop25AlbumForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicForm
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicTrackRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicTrackRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is StoreAlbumRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerStoreAlbumRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicTrackRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicTrackRendererAddRemove(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicNumberRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicNumberRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogNewReleasesAlbumForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogNewReleasesAlbumForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is QueueForm
     * @param c the current container to be displayed
     */
    protected void postContainerQueueForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicVideoRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicVideoRendererAddRemove(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogSearchForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogSearchForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is AlbumForm
     * @param c the current container to be displayed
     */
    protected void postContainerAlbumForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is Splash
     * @param c the current container to be displayed
     */
    protected void postContainerSplash(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is GenresForm
     * @param c the current container to be displayed
     */
    protected void postContainerGenresForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is ExitDialog
     * @param c the current container to be displayed
     */
    protected void postContainerExitDialog(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is StoreArtistRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerStoreArtistRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is AlbumsByGenreForm
     * @param c the current container to be displayed
     */
    protected void postContainerAlbumsByGenreForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is StoreTrackRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerStoreTrackRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogStaffPicksAlbumForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogStaffPicksAlbumForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is PlayerForm
     * @param c the current container to be displayed
     */
    protected void postContainerPlayerForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicPlaylistRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicPlaylistRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicPlaylistRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicPlaylistRendererAddRemove(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is StorePrevPageRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerStorePrevPageRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicRingtoneRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicRingtoneRendererAddRemove(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is ArtistsForm
     * @param c the current container to be displayed
     */
    protected void postContainerArtistsForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is LoginForm
     * @param c the current container to be displayed
     */
    protected void postContainerLoginForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is VideosForm
     * @param c the current container to be displayed
     */
    protected void postContainerVideosForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogGenresForm
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogGenresForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is ArtistForm
     * @param c the current container to be displayed
     */
    protected void postContainerArtistForm(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicRingtoneRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicRingtoneRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is VolumeDialog
     * @param c the current container to be displayed
     */
    protected void postContainerVolumeDialog(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is StoreLoadingProgress
     * @param c the current container to be displayed
     */
    protected void postContainerStoreLoadingProgress(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is CatalogTop25Form
     * @param c the current container to be displayed
     */
    protected void postContainerCatalogTop25Form(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is StoreNextPageRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerStoreNextPageRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicNumberTimeRenderer
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicNumberTimeRenderer(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is MyMusicPlaylistsRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void postContainerMyMusicPlaylistsRendererAddRemove(Container c)
    {
    }

    /**
     * Callback after a container is shown if the name of the container is QueueRendererAddRemove
     * @param c the current container to be displayed
     */
    protected void postContainerQueueRendererAddRemove(Container c)
    {
    }

    /**
     * Called by the infrastructure before a form is created
     * @param n the name of the root being created
     */
    protected void onCreateRoot(String n)
    {
        // n is a plain string, so a null name matches nothing and no hook runs. The per-name hooks
        // take no arguments, so they can only prepare state before the root exists.
        if("AlbumsForm".equals(n))
        {
            // Runs before the root is built, so there are no components yet for the finders to
            // look up.
            onCreateAlbumsForm();
            // Only the first matching name's hook runs.
            return;
        }
        if("AllSongsForm".equals(n))
        {
            onCreateAllSongsForm();
            return;
        }
        if("MyMusicArtistRenderer".equals(n))
        {
            onCreateMyMusicArtistRenderer();
            return;
        }
        if("StoreTrackRendererTime".equals(n))
        {
            onCreateStoreTrackRendererTime();
            return;
        }
        if("LoadingProgress".equals(n))
        {
            onCreateLoadingProgress();
            return;
        }
        if("CatalogNewReleasesForm".equals(n))
        {
            onCreateCatalogNewReleasesForm();
            return;
        }
        if("RingtonesForm".equals(n))
        {
            onCreateRingtonesForm();
            return;
        }
        if("MyMusicVideoRenderer".equals(n))
        {
            onCreateMyMusicVideoRenderer();
            return;
        }
        if("PasswordDialog".equals(n))
        {
            onCreatePasswordDialog();
            return;
        }
        if("CatalogGenresUnder599Form".equals(n))
        {
            onCreateCatalogGenresUnder599Form();
            return;
        }
        if("PlaylistForm".equals(n))
        {
            onCreatePlaylistForm();
            return;
        }
        if("RegisterDialog".equals(n))
        {
            onCreateRegisterDialog();
            return;
        }
        if("CatalogArtistsByGenreForm".equals(n))
        {
            onCreateCatalogArtistsByGenreForm();
            return;
        }
        if("CatalogAlbumsUnder599Form".equals(n))
        {
            onCreateCatalogAlbumsUnder599Form();
            return;
        }
        if("PlaylistsForm".equals(n))
        {
            onCreatePlaylistsForm();
            return;
        }
        if("MyMusicArtistRendererAddRemove".equals(n))
        {
            onCreateMyMusicArtistRendererAddRemove();
            return;
        }
        if("MyMusicPlaylistsRenderer".equals(n))
        {
            onCreateMyMusicPlaylistsRenderer();
            return;
        }
        if("CatalogBuyAlbumForm".equals(n))
        {
            onCreateCatalogBuyAlbumForm();
            return;
        }
        if("QueueRenderer".equals(n))
        {
            onCreateQueueRenderer();
            return;
        }
        if("MyMusicNumberTimeRendererAddRemove".equals(n))
        {
            onCreateMyMusicNumberTimeRendererAddRemove();
            return;
        }
        if("CatalogStaffPicksForm".equals(n))
        {
            onCreateCatalogStaffPicksForm();
            return;
        }
        if("CatalogAlbumsByArtistForm".equals(n))
        {
            onCreateCatalogAlbumsByArtistForm();
            return;
        }
        if("CatalogForm".equals(n))
        {
            onCreateCatalogForm();
            return;
        }
        if("CatalogTop25AlbumForm".equals(n))
        {
            onCreateCatalogTop25AlbumForm();
            return;
        }
        if("MyMusicForm".equals(n))
        {
            onCreateMyMusicForm();
            return;
        }
        if("MyMusicTrackRenderer".equals(n))
        {
            onCreateMyMusicTrackRenderer();
            return;
        }
        if("StoreAlbumRenderer".equals(n))
        {
            onCreateStoreAlbumRenderer();
            return;
        }
        if("MyMusicTrackRendererAddRemove".equals(n))
        {
            onCreateMyMusicTrackRendererAddRemove();
            return;
        }
        if("MyMusicNumberRenderer".equals(n))
        {
            onCreateMyMusicNumberRenderer();
            return;
        }
        if("CatalogNewReleasesAlbumForm".equals(n))
        {
            onCreateCatalogNewReleasesAlbumForm();
            return;
        }
        if("QueueForm".equals(n))
        {
            onCreateQueueForm();
            return;
        }
        if("MyMusicVideoRendererAddRemove".equals(n))
        {
            onCreateMyMusicVideoRendererAddRemove();
            return;
        }
        if("CatalogSearchForm".equals(n))
        {
            onCreateCatalogSearchForm();
            return;
        }
        if("AlbumForm".equals(n))
        {
            onCreateAlbumForm();
            return;
        }
        if("Splash".equals(n))
        {
            onCreateSplash();
            return;
        }
        if("GenresForm".equals(n))
        {
            onCreateGenresForm();
            return;
        }
        if("ExitDialog".equals(n))
        {
            onCreateExitDialog();
            return;
        }
        if("StoreArtistRenderer".equals(n))
        {
            onCreateStoreArtistRenderer();
            return;
        }
        if("AlbumsByGenreForm".equals(n))
        {
            onCreateAlbumsByGenreForm();
            return;
        }
        if("StoreTrackRenderer".equals(n))
        {
            onCreateStoreTrackRenderer();
            return;
        }
        if("CatalogStaffPicksAlbumForm".equals(n))
        {
            onCreateCatalogStaffPicksAlbumForm();
            return;
        }
        if("PlayerForm".equals(n))
        {
            onCreatePlayerForm();
            return;
        }
        if("MyMusicPlaylistRenderer".equals(n))
        {
            onCreateMyMusicPlaylistRenderer();
            return;
        }
        if("MyMusicPlaylistRendererAddRemove".equals(n))
        {
            onCreateMyMusicPlaylistRendererAddRemove();
            return;
        }
        if("StorePrevPageRenderer".equals(n))
        {
            onCreateStorePrevPageRenderer();
            return;
        }
        if("MyMusicRingtoneRendererAddRemove".equals(n))
        {
            onCreateMyMusicRingtoneRendererAddRemove();
            return;
        }
        if("MyMusicRenderer".equals(n))
        {
            onCreateMyMusicRenderer();
            return;
        }
        if("ArtistsForm".equals(n))
        {
            onCreateArtistsForm();
            return;
        }
        if("LoginForm".equals(n))
        {
            onCreateLoginForm();
            return;
        }
        if("VideosForm".equals(n))
        {
            onCreateVideosForm();
            return;
        }
        if("CatalogGenresForm".equals(n))
        {
            onCreateCatalogGenresForm();
            return;
        }
        if("ArtistForm".equals(n))
        {
            onCreateArtistForm();
            return;
        }
        if("MyMusicRingtoneRenderer".equals(n))
        {
            onCreateMyMusicRingtoneRenderer();
            return;
        }
        if("VolumeDialog".equals(n))
        {
            onCreateVolumeDialog();
            return;
        }
        if("StoreLoadingProgress".equals(n))
        {
            onCreateStoreLoadingProgress();
            return;
        }
        if("CatalogTop25Form".equals(n))
        {
            onCreateCatalogTop25Form();
            return;
        }
        if("StoreNextPageRenderer".equals(n))
        {
            onCreateStoreNextPageRenderer();
            return;
        }
        if("MyMusicNumberTimeRenderer".equals(n))
        {
            onCreateMyMusicNumberTimeRenderer();
            return;
        }
        if("MyMusicPlaylistsRendererAddRemove".equals(n))
        {
            onCreateMyMusicPlaylistsRendererAddRemove();
            return;
        }
        if("QueueRendererAddRemove".equals(n))
        {
            onCreateQueueRendererAddRemove();
            return;
        }
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is AlbumsForm
     */
    protected void onCreateAlbumsForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is AllSongsForm
     */
    protected void onCreateAllSongsForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicArtistRenderer
     */
    protected void onCreateMyMusicArtistRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is StoreTrackRendererTime
     */
    protected void onCreateStoreTrackRendererTime()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is LoadingProgress
     */
    protected void onCreateLoadingProgress()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogNewReleasesForm
     */
    protected void onCreateCatalogNewReleasesForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is RingtonesForm
     */
    protected void onCreateRingtonesForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicVideoRenderer
     */
    protected void onCreateMyMusicVideoRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is PasswordDialog
     */
    protected void onCreatePasswordDialog()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogGenresUnder599Form
     */
    protected void onCreateCatalogGenresUnder599Form()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is PlaylistForm
     */
    protected void onCreatePlaylistForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is RegisterDialog
     */
    protected void onCreateRegisterDialog()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogArtistsByGenreForm
     */
    protected void onCreateCatalogArtistsByGenreForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogAlbumsUnder599Form
     */
    protected void onCreateCatalogAlbumsUnder599Form()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is PlaylistsForm
     */
    protected void onCreatePlaylistsForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicArtistRendererAddRemove
     */
    protected void onCreateMyMusicArtistRendererAddRemove()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicPlaylistsRenderer
     */
    protected void onCreateMyMusicPlaylistsRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogBuyAlbumForm
     */
    protected void onCreateCatalogBuyAlbumForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is QueueRenderer
     */
    protected void onCreateQueueRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicNumberTimeRendererAddRemove
     */
    protected void onCreateMyMusicNumberTimeRendererAddRemove()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogStaffPicksForm
     */
    protected void onCreateCatalogStaffPicksForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogAlbumsByArtistForm
     */
    protected void onCreateCatalogAlbumsByArtistForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogForm
     */
    protected void onCreateCatalogForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogTop25AlbumForm
     */
    protected void onCreateCatalogTop25AlbumForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicForm
     */
    protected void onCreateMyMusicForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicTrackRenderer
     */
    protected void onCreateMyMusicTrackRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is StoreAlbumRenderer
     */
    protected void onCreateStoreAlbumRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicTrackRendererAddRemove
     */
    protected void onCreateMyMusicTrackRendererAddRemove()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicNumberRenderer
     */
    protected void onCreateMyMusicNumberRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogNewReleasesAlbumForm
     */
    protected void onCreateCatalogNewReleasesAlbumForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is QueueForm
     */
    protected void onCreateQueueForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicVideoRendererAddRemove
     */
    protected void onCreateMyMusicVideoRendererAddRemove()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogSearchForm
     */
    protected void onCreateCatalogSearchForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is AlbumForm
     */
    protected void onCreateAlbumForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is Splash
     */
    protected void onCreateSplash()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is GenresForm
     */
    protected void onCreateGenresForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is ExitDialog
     */
    protected void onCreateExitDialog()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is StoreArtistRenderer
     */
    protected void onCreateStoreArtistRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is AlbumsByGenreForm
     */
    protected void onCreateAlbumsByGenreForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is StoreTrackRenderer
     */
    protected void onCreateStoreTrackRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogStaffPicksAlbumForm
     */
    protected void onCreateCatalogStaffPicksAlbumForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is PlayerForm
     */
    protected void onCreatePlayerForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicPlaylistRenderer
     */
    protected void onCreateMyMusicPlaylistRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicPlaylistRendererAddRemove
     */
    protected void onCreateMyMusicPlaylistRendererAddRemove()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is StorePrevPageRenderer
     */
    protected void onCreateStorePrevPageRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicRingtoneRendererAddRemove
     */
    protected void onCreateMyMusicRingtoneRendererAddRemove()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicRenderer
     */
    protected void onCreateMyMusicRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is ArtistsForm
     */
    protected void onCreateArtistsForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is LoginForm
     */
    protected void onCreateLoginForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is VideosForm
     */
    protected void onCreateVideosForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogGenresForm
     */
    protected void onCreateCatalogGenresForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is ArtistForm
     */
    protected void onCreateArtistForm()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicRingtoneRenderer
     */
    protected void onCreateMyMusicRingtoneRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is VolumeDialog
     */
    protected void onCreateVolumeDialog()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is StoreLoadingProgress
     */
    protected void onCreateStoreLoadingProgress()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is CatalogTop25Form
     */
    protected void onCreateCatalogTop25Form()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is StoreNextPageRenderer
     */
    protected void onCreateStoreNextPageRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicNumberTimeRenderer
     */
    protected void onCreateMyMusicNumberTimeRenderer()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is MyMusicPlaylistsRendererAddRemove
     */
    protected void onCreateMyMusicPlaylistsRendererAddRemove()
    {
    }

    /**
     * Called by the infrastructure before a form is created if the name of the form is QueueRendererAddRemove
     */
    protected void onCreateQueueRendererAddRemove()
    {
    }

    /**
     * Bind list model data to a list in the UI, dispatching on the name of the list
     * @return true if the model was installed, false otherwise
     */
    protected boolean setListModel(List cmp) 
    {
        // cmp must be non-null. A list with a null name matches none of the tests below and goes
        // to super.setListModel.
        String n = cmp.getName();
        if("genresList".equals(n))
        {
            // A matched name returns the hook's answer directly and never reaches
            // super.setListModel. For these 23 list names, the caller gets false unless a subclass
            // overrides the hook.
            return initListModelGenresList(cmp);
        }
        if("allVideos".equals(n))
        {
            return initListModelAllVideos(cmp);
        }
        if("playerQueueList".equals(n))
        {
            return initListModelPlayerQueueList(cmp);
        }
        if("catalogTop25Tracks".equals(n))
        {
            return initListModelCatalogTop25Tracks(cmp);
        }
        if("allAlbumsUnder599".equals(n))
        {
            return initListModelAllAlbumsUnder599(cmp);
        }
        if("catalogNewReleases".equals(n))
        {
            return initListModelCatalogNewReleases(cmp);
        }
        if("allArtists".equals(n))
        {
            return initListModelAllArtists(cmp);
        }
        if("catalogNewReleasesAlbum".equals(n))
        {
            return initListModelCatalogNewReleasesAlbum(cmp);
        }
        if("artistsByGenreList".equals(n))
        {
            return initListModelArtistsByGenreList(cmp);
        }
        if("catalogBuyAlbumList".equals(n))
        {
            return initListModelCatalogBuyAlbumList(cmp);
        }
        if("catalogTop25AlbumList".equals(n))
        {
            return initListModelCatalogTop25AlbumList(cmp);
        }
        if("allGenres".equals(n))
        {
            return initListModelAllGenres(cmp);
        }
        if("allSongsList".equals(n))
        {
            return initListModelAllSongsList(cmp);
        }
        if("allAlbumsByGenre".equals(n))
        {
            return initListModelAllAlbumsByGenre(cmp);
        }
        if("allPlaylists".equals(n))
        {
            return initListModelAllPlaylists(cmp);
        }
        if("allAlbumsByArtist".equals(n))
        {
            return initListModelAllAlbumsByArtist(cmp);
        }
        if("catalogSearchResults".equals(n))
        {
            return initListModelCatalogSearchResults(cmp);
        }
        if("allAlbums".equals(n))
        {
            return initListModelAllAlbums(cmp);
        }
        if("allPlaylistSongs".equals(n))
        {
            return initListModelAllPlaylistSongs(cmp);
        }
        if("allRingtones".equals(n))
        {
            return initListModelAllRingtones(cmp);
        }
        if("staffPicksAlbums".equals(n))
        {
            return initListModelStaffPicksAlbums(cmp);
        }
        if("catalogStaffPicksTrack".equals(n))
        {
            return initListModelCatalogStaffPicksTrack(cmp);
        }
        if("storeGenresList".equals(n))
        {
            return initListModelStoreGenresList(cmp);
        }
        // Only list names outside the 23 above reach the inherited behavior.
        return super.setListModel(cmp);
    }

    /**
     * Set list model if the name of the List field is genresList
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelGenresList(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allVideos
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllVideos(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is playerQueueList
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelPlayerQueueList(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is catalogTop25Tracks
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelCatalogTop25Tracks(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allAlbumsUnder599
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllAlbumsUnder599(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is catalogNewReleases
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelCatalogNewReleases(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allArtists
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllArtists(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is catalogNewReleasesAlbum
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelCatalogNewReleasesAlbum(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is artistsByGenreList
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelArtistsByGenreList(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is catalogBuyAlbumList
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelCatalogBuyAlbumList(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is catalogTop25AlbumList
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelCatalogTop25AlbumList(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allGenres
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllGenres(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allSongsList
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllSongsList(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allAlbumsByGenre
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllAlbumsByGenre(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allPlaylists
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllPlaylists(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allAlbumsByArtist
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllAlbumsByArtist(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is catalogSearchResults
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelCatalogSearchResults(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allAlbums
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllAlbums(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allPlaylistSongs
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllPlaylistSongs(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is allRingtones
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelAllRingtones(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is staffPicksAlbums
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelStaffPicksAlbums(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is catalogStaffPicksTrack
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelCatalogStaffPicksTrack(List cmp)
    {
        return false;
    }

    /**
     * Set list model if the name of the List field is storeGenresList
     * @param cmp list on a form where the model should be set
     * @return false by default, subclasses can change and should return true if the list model existed and was replaced
     */
    protected boolean initListModelStoreGenresList(List cmp)
    {
        return false;
    }

    /**
     * Handle all interaction between components to the logic code, dispatching on the name
     * of the root container and of the component that fired the event
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void handleComponentAction(com.sun.lwuit.Component c, ActionEvent event)
    {
        // The dispatch key is the root ancestor's name plus the component's own name. The same
        // component name can therefore route to different hooks, for example arrow under
        // AlbumsForm and arrow under GenresForm.
        Container parent = getRootAncestor(c);
        // A component with no root ancestor fires no hook.
        if(parent == null) { return; }
        String parentName = parent.getName();
        // A root without a name also fires no hook. Past this line parentName is non-null, so
        // calling equals on it cannot throw.
        if(parentName == null) { return; }
        if(parentName.equals("AlbumsForm"))
        {
            // A component with a null name matches no test under any root and falls off the end of
            // the method.
            if("arrow".equals(c.getName()))
            {
                onAlbumsForm_ArrowAction(c, event);
                // Each matched pair returns at once. A known root paired with an unknown component
                // name falls through the remaining root tests, none of which can match, and
                // nothing runs.
                return;
            }
            // allAlbums is also dispatched under ArtistForm, to onArtistForm_AllAlbumsAction;
            // overriding one hook does not cover the other.
            if("allAlbums".equals(c.getName()))
            {
                onAlbumsForm_AllAlbumsAction(c, event);
                return;
            }
        }
        if(parentName.equals("AllSongsForm"))
        {
            if("addDelete".equals(c.getName()))
            {
                onAllSongsForm_AddDeleteAction(c, event);
                return;
            }
            // allSongsList is also dispatched under AlbumForm, to onAlbumForm_AllSongsListAction.
            if("allSongsList".equals(c.getName()))
            {
                onAllSongsForm_AllSongsListAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicArtistRenderer"))
        {
            if("arrow".equals(c.getName()))
            {
                onMyMusicArtistRenderer_ArrowAction(c, event);
                return;
            }
        }
        // price is dispatched under six roots: StoreTrackRendererTime, CatalogNewReleasesForm,
        // CatalogBuyAlbumForm, CatalogStaffPicksForm, StoreTrackRenderer and CatalogTop25Form.
        // Which hook runs depends only on the root getRootAncestor returns.
        if(parentName.equals("StoreTrackRendererTime"))
        {
            if("price".equals(c.getName()))
            {
                onStoreTrackRendererTime_PriceAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogNewReleasesForm"))
        {
            if("price".equals(c.getName()))
            {
                onCatalogNewReleasesForm_PriceAction(c, event);
                return;
            }
            if("catalogNewReleases".equals(c.getName()))
            {
                onCatalogNewReleasesForm_CatalogNewReleasesAction(c, event);
                return;
            }
        }
        if(parentName.equals("RingtonesForm"))
        {
            if("addDelete".equals(c.getName()))
            {
                onRingtonesForm_AddDeleteAction(c, event);
                return;
            }
            if("allRingtones".equals(c.getName()))
            {
                onRingtonesForm_AllRingtonesAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicVideoRenderer"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicVideoRenderer_AddDeleteAction(c, event);
                return;
            }
        }
        // The password component also appears under LoginForm, where it goes to
        // onLoginForm_PasswordAction instead of the PasswordDialog hook.
        if(parentName.equals("PasswordDialog"))
        {
            if("password".equals(c.getName()))
            {
                onPasswordDialog_PasswordAction(c, event);
                return;
            }
            if("cancelButton".equals(c.getName()))
            {
                onPasswordDialog_CancelButtonAction(c, event);
                return;
            }
            // okButton and cancelButton actions arrive here as component actions. The
            // PasswordDialog OK and Cancel commands are routed through processCommand to separate
            // hooks.
            if("okButton".equals(c.getName()))
            {
                onPasswordDialog_OkButtonAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogGenresUnder599Form"))
        {
            if("arrow".equals(c.getName()))
            {
                onCatalogGenresUnder599Form_ArrowAction(c, event);
                return;
            }
            if("genresList".equals(c.getName()))
            {
                onCatalogGenresUnder599Form_GenresListAction(c, event);
                return;
            }
        }
        if(parentName.equals("PlaylistForm"))
        {
            // playAllSongsButton is dispatched under PlaylistForm, AlbumForm and ArtistForm, each
            // to its own hook.
            if("playAllSongsButton".equals(c.getName()))
            {
                onPlaylistForm_PlayAllSongsButtonAction(c, event);
                return;
            }
            if("addDelete".equals(c.getName()))
            {
                onPlaylistForm_AddDeleteAction(c, event);
                return;
            }
            if("allPlaylistSongs".equals(c.getName()))
            {
                onPlaylistForm_AllPlaylistSongsAction(c, event);
                return;
            }
        }
        if(parentName.equals("RegisterDialog"))
        {
            if("TextArea".equals(c.getName()))
            {
                onRegisterDialog_TextAreaAction(c, event);
                return;
            }
            // The ok component is routed here, while COMMAND_RegisterDialogOk goes through
            // processCommand to onRegisterDialogOk; the two are separate hooks.
            if("ok".equals(c.getName()))
            {
                onRegisterDialog_OkAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogArtistsByGenreForm"))
        {
            if("arrow".equals(c.getName()))
            {
                onCatalogArtistsByGenreForm_ArrowAction(c, event);
                return;
            }
            if("artistsByGenreList".equals(c.getName()))
            {
                onCatalogArtistsByGenreForm_ArtistsByGenreListAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogAlbumsUnder599Form"))
        {
            if("allAlbumsUnder599".equals(c.getName()))
            {
                onCatalogAlbumsUnder599Form_AllAlbumsUnder599Action(c, event);
                return;
            }
        }
        if(parentName.equals("PlaylistsForm"))
        {
            if("arrow".equals(c.getName()))
            {
                onPlaylistsForm_ArrowAction(c, event);
                return;
            }
            if("allPlaylists".equals(c.getName()))
            {
                onPlaylistsForm_AllPlaylistsAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicArtistRendererAddRemove"))
        {
            if("arrow".equals(c.getName()))
            {
                onMyMusicArtistRendererAddRemove_ArrowAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicPlaylistsRenderer"))
        {
            if("arrow".equals(c.getName()))
            {
                onMyMusicPlaylistsRenderer_ArrowAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogBuyAlbumForm"))
        {
            if("buyAlbumButton".equals(c.getName()))
            {
                onCatalogBuyAlbumForm_BuyAlbumButtonAction(c, event);
                return;
            }
            if("price".equals(c.getName()))
            {
                onCatalogBuyAlbumForm_PriceAction(c, event);
                return;
            }
            if("catalogBuyAlbumList".equals(c.getName()))
            {
                onCatalogBuyAlbumForm_CatalogBuyAlbumListAction(c, event);
                return;
            }
        }
        if(parentName.equals("QueueRenderer"))
        {
            // playIcon is dispatched under QueueRenderer, QueueForm and QueueRendererAddRemove,
            // each to its own hook.
            if("playIcon".equals(c.getName()))
            {
                onQueueRenderer_PlayIconAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicNumberTimeRendererAddRemove"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicNumberTimeRendererAddRemove_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogStaffPicksForm"))
        {
            if("price".equals(c.getName()))
            {
                onCatalogStaffPicksForm_PriceAction(c, event);
                return;
            }
            if("catalogStaffPicksTrack".equals(c.getName()))
            {
                onCatalogStaffPicksForm_CatalogStaffPicksTrackAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogAlbumsByArtistForm"))
        {
            if("allAlbumsByArtist".equals(c.getName()))
            {
                onCatalogAlbumsByArtistForm_AllAlbumsByArtistAction(c, event);
                return;
            }
        }
        // CatalogForm has seven button hooks. myMusicBtn is handled here, and
        // COMMAND_CatalogFormMyMusic goes through processCommand to onCatalogFormMyMusic.
        if(parentName.equals("CatalogForm"))
        {
            if("newReleasesButton".equals(c.getName()))
            {
                onCatalogForm_NewReleasesButtonAction(c, event);
                return;
            }
            if("top25Button".equals(c.getName()))
            {
                onCatalogForm_Top25ButtonAction(c, event);
                return;
            }
            if("genresButton".equals(c.getName()))
            {
                onCatalogForm_GenresButtonAction(c, event);
                return;
            }
            if("staffPicksButton".equals(c.getName()))
            {
                onCatalogForm_StaffPicksButtonAction(c, event);
                return;
            }
            if("clearanceButton".equals(c.getName()))
            {
                onCatalogForm_ClearanceButtonAction(c, event);
                return;
            }
            if("searchButton".equals(c.getName()))
            {
                onCatalogForm_SearchButtonAction(c, event);
                return;
            }
            if("myMusicBtn".equals(c.getName()))
            {
                onCatalogForm_MyMusicBtnAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogTop25AlbumForm"))
        {
            if("catalogTop25AlbumList".equals(c.getName()))
            {
                onCatalogTop25AlbumForm_CatalogTop25AlbumListAction(c, event);
                return;
            }
        }
        // storeBtn is handled here, while COMMAND_MyMusicFormMusicStore goes through
        // processCommand to onMyMusicFormMusicStore; overriding one does not cover the other.
        if(parentName.equals("MyMusicForm"))
        {
            if("allMusic".equals(c.getName()))
            {
                onMyMusicForm_AllMusicAction(c, event);
                return;
            }
            if("playlists".equals(c.getName()))
            {
                onMyMusicForm_PlaylistsAction(c, event);
                return;
            }
            if("artists".equals(c.getName()))
            {
                onMyMusicForm_ArtistsAction(c, event);
                return;
            }
            if("genres".equals(c.getName()))
            {
                onMyMusicForm_GenresAction(c, event);
                return;
            }
            if("albums".equals(c.getName()))
            {
                onMyMusicForm_AlbumsAction(c, event);
                return;
            }
            if("videos".equals(c.getName()))
            {
                onMyMusicForm_VideosAction(c, event);
                return;
            }
            if("ringtones".equals(c.getName()))
            {
                onMyMusicForm_RingtonesAction(c, event);
                return;
            }
            if("storeBtn".equals(c.getName()))
            {
                onMyMusicForm_StoreBtnAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicTrackRenderer"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicTrackRenderer_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicTrackRendererAddRemove"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicTrackRendererAddRemove_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicNumberRenderer"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicNumberRenderer_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogNewReleasesAlbumForm"))
        {
            if("catalogNewReleasesAlbum".equals(c.getName()))
            {
                onCatalogNewReleasesAlbumForm_CatalogNewReleasesAlbumAction(c, event);
                return;
            }
        }
        if(parentName.equals("QueueForm"))
        {
            if("playIcon".equals(c.getName()))
            {
                onQueueForm_PlayIconAction(c, event);
                return;
            }
            if("playerQueueList".equals(c.getName()))
            {
                onQueueForm_PlayerQueueListAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicVideoRendererAddRemove"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicVideoRendererAddRemove_AddDeleteAction(c, event);
                return;
            }
        }
        // CatalogSearchForm gives the search field, the result list, arrow and each of the three
        // radio buttons their own entry, so each component needs its own hook.
        if(parentName.equals("CatalogSearchForm"))
        {
            if("arrow".equals(c.getName()))
            {
                onCatalogSearchForm_ArrowAction(c, event);
                return;
            }
            if("catalogSearchResults".equals(c.getName()))
            {
                onCatalogSearchForm_CatalogSearchResultsAction(c, event);
                return;
            }
            if("searchField".equals(c.getName()))
            {
                onCatalogSearchForm_SearchFieldAction(c, event);
                return;
            }
            if("artistRadioButton".equals(c.getName()))
            {
                onCatalogSearchForm_ArtistRadioButtonAction(c, event);
                return;
            }
            if("albumRadioButton".equals(c.getName()))
            {
                onCatalogSearchForm_AlbumRadioButtonAction(c, event);
                return;
            }
            if("mediaRadioButton".equals(c.getName()))
            {
                onCatalogSearchForm_MediaRadioButtonAction(c, event);
                return;
            }
        }
        if(parentName.equals("AlbumForm"))
        {
            if("playAllSongsButton".equals(c.getName()))
            {
                onAlbumForm_PlayAllSongsButtonAction(c, event);
                return;
            }
            if("addDelete".equals(c.getName()))
            {
                onAlbumForm_AddDeleteAction(c, event);
                return;
            }
            if("allSongsList".equals(c.getName()))
            {
                onAlbumForm_AllSongsListAction(c, event);
                return;
            }
        }
        if(parentName.equals("GenresForm"))
        {
            if("arrow".equals(c.getName()))
            {
                onGenresForm_ArrowAction(c, event);
                return;
            }
            if("allGenres".equals(c.getName()))
            {
                onGenresForm_AllGenresAction(c, event);
                return;
            }
        }
        // The Button and Button1 components are routed here, while COMMAND_ExitDialogExit and
        // COMMAND_ExitDialogCancel arrive through processCommand.
        if(parentName.equals("ExitDialog"))
        {
            if("Button1".equals(c.getName()))
            {
                onExitDialog_Button1Action(c, event);
                return;
            }
            if("Button".equals(c.getName()))
            {
                onExitDialog_ButtonAction(c, event);
                return;
            }
        }
        if(parentName.equals("AlbumsByGenreForm"))
        {
            if("playAllAlbums".equals(c.getName()))
            {
                onAlbumsByGenreForm_PlayAllAlbumsAction(c, event);
                return;
            }
            if("arrow".equals(c.getName()))
            {
                onAlbumsByGenreForm_ArrowAction(c, event);
                return;
            }
            if("allAlbumsByGenre".equals(c.getName()))
            {
                onAlbumsByGenreForm_AllAlbumsByGenreAction(c, event);
                return;
            }
        }
        if(parentName.equals("StoreTrackRenderer"))
        {
            if("price".equals(c.getName()))
            {
                onStoreTrackRenderer_PriceAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogStaffPicksAlbumForm"))
        {
            if("staffPicksAlbums".equals(c.getName()))
            {
                onCatalogStaffPicksAlbumForm_StaffPicksAlbumsAction(c, event);
                return;
            }
        }
        if(parentName.equals("PlayerForm"))
        {
            if("rewind".equals(c.getName()))
            {
                onPlayerForm_RewindAction(c, event);
                return;
            }
            if("playPause".equals(c.getName()))
            {
                onPlayerForm_PlayPauseAction(c, event);
                return;
            }
            if("forward".equals(c.getName()))
            {
                onPlayerForm_ForwardAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicPlaylistRenderer"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicPlaylistRenderer_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicPlaylistRendererAddRemove"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicPlaylistRendererAddRemove_AddDeleteAction(c, event);
                return;
            }
        }
        // ButtonFixed is dispatched under both StorePrevPageRenderer and StoreNextPageRenderer,
        // each to its own hook.
        if(parentName.equals("StorePrevPageRenderer"))
        {
            if("ButtonFixed".equals(c.getName()))
            {
                onStorePrevPageRenderer_ButtonFixedAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicRingtoneRendererAddRemove"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicRingtoneRendererAddRemove_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicRenderer"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicRenderer_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("ArtistsForm"))
        {
            if("arrow".equals(c.getName()))
            {
                onArtistsForm_ArrowAction(c, event);
                return;
            }
            if("allArtists".equals(c.getName()))
            {
                onArtistsForm_AllArtistsAction(c, event);
                return;
            }
        }
        // Under LoginForm only the username and password fields have hooks here.
        // COMMAND_LoginFormLogin and COMMAND_LoginFormRegister are handled in processCommand.
        if(parentName.equals("LoginForm"))
        {
            if("username".equals(c.getName()))
            {
                onLoginForm_UsernameAction(c, event);
                return;
            }
            if("password".equals(c.getName()))
            {
                onLoginForm_PasswordAction(c, event);
                return;
            }
        }
        if(parentName.equals("VideosForm"))
        {
            if("addDelete".equals(c.getName()))
            {
                onVideosForm_AddDeleteAction(c, event);
                return;
            }
            if("allVideos".equals(c.getName()))
            {
                onVideosForm_AllVideosAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogGenresForm"))
        {
            if("arrow".equals(c.getName()))
            {
                onCatalogGenresForm_ArrowAction(c, event);
                return;
            }
            if("storeGenresList".equals(c.getName()))
            {
                onCatalogGenresForm_StoreGenresListAction(c, event);
                return;
            }
        }
        if(parentName.equals("ArtistForm"))
        {
            if("playAllSongsButton".equals(c.getName()))
            {
                onArtistForm_PlayAllSongsButtonAction(c, event);
                return;
            }
            if("arrow".equals(c.getName()))
            {
                onArtistForm_ArrowAction(c, event);
                return;
            }
            if("allAlbums".equals(c.getName()))
            {
                onArtistForm_AllAlbumsAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicRingtoneRenderer"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicRingtoneRenderer_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("VolumeDialog"))
        {
            // A component named Button is also dispatched under ExitDialog; under this root it
            // reaches onVolumeDialog_ButtonAction.
            if("Button".equals(c.getName()))
            {
                onVolumeDialog_ButtonAction(c, event);
                return;
            }
        }
        if(parentName.equals("CatalogTop25Form"))
        {
            if("price".equals(c.getName()))
            {
                onCatalogTop25Form_PriceAction(c, event);
                return;
            }
            if("catalogTop25Tracks".equals(c.getName()))
            {
                onCatalogTop25Form_CatalogTop25TracksAction(c, event);
                return;
            }
        }
        if(parentName.equals("StoreNextPageRenderer"))
        {
            if("ButtonFixed".equals(c.getName()))
            {
                onStoreNextPageRenderer_ButtonFixedAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicNumberTimeRenderer"))
        {
            if("addDelete".equals(c.getName()))
            {
                onMyMusicNumberTimeRenderer_AddDeleteAction(c, event);
                return;
            }
        }
        if(parentName.equals("MyMusicPlaylistsRendererAddRemove"))
        {
            if("arrow".equals(c.getName()))
            {
                onMyMusicPlaylistsRendererAddRemove_ArrowAction(c, event);
                return;
            }
        }
        if(parentName.equals("QueueRendererAddRemove"))
        {
            if("playIcon".equals(c.getName()))
            {
                onQueueRendererAddRemove_PlayIconAction(c, event);
                return;
            }
        }
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAlbumsForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAlbumsForm_AllAlbumsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAllSongsForm_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAllSongsForm_AllSongsListAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicArtistRenderer_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onStoreTrackRendererTime_PriceAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogNewReleasesForm_PriceAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogNewReleasesForm_CatalogNewReleasesAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onRingtonesForm_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onRingtonesForm_AllRingtonesAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicVideoRenderer_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPasswordDialog_PasswordAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPasswordDialog_CancelButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPasswordDialog_OkButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogGenresUnder599Form_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogGenresUnder599Form_GenresListAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPlaylistForm_PlayAllSongsButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPlaylistForm_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPlaylistForm_AllPlaylistSongsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onRegisterDialog_TextAreaAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onRegisterDialog_OkAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogArtistsByGenreForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogArtistsByGenreForm_ArtistsByGenreListAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogAlbumsUnder599Form_AllAlbumsUnder599Action(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPlaylistsForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPlaylistsForm_AllPlaylistsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicArtistRendererAddRemove_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicPlaylistsRenderer_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogBuyAlbumForm_BuyAlbumButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogBuyAlbumForm_PriceAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogBuyAlbumForm_CatalogBuyAlbumListAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onQueueRenderer_PlayIconAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicNumberTimeRendererAddRemove_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogStaffPicksForm_PriceAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogStaffPicksForm_CatalogStaffPicksTrackAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogAlbumsByArtistForm_AllAlbumsByArtistAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogForm_NewReleasesButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogForm_Top25ButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogForm_GenresButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogForm_StaffPicksButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogForm_ClearanceButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogForm_SearchButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogForm_MyMusicBtnAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogTop25AlbumForm_CatalogTop25AlbumListAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicForm_AllMusicAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicForm_PlaylistsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicForm_ArtistsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicForm_GenresAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicForm_AlbumsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicForm_VideosAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicForm_RingtonesAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicForm_StoreBtnAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicTrackRenderer_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicTrackRendererAddRemove_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicNumberRenderer_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogNewReleasesAlbumForm_CatalogNewReleasesAlbumAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onQueueForm_PlayIconAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onQueueForm_PlayerQueueListAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicVideoRendererAddRemove_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogSearchForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogSearchForm_CatalogSearchResultsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogSearchForm_SearchFieldAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogSearchForm_ArtistRadioButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogSearchForm_AlbumRadioButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogSearchForm_MediaRadioButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAlbumForm_PlayAllSongsButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAlbumForm_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAlbumForm_AllSongsListAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onGenresForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onGenresForm_AllGenresAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onExitDialog_Button1Action(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onExitDialog_ButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAlbumsByGenreForm_PlayAllAlbumsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAlbumsByGenreForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onAlbumsByGenreForm_AllAlbumsByGenreAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onStoreTrackRenderer_PriceAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogStaffPicksAlbumForm_StaffPicksAlbumsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPlayerForm_RewindAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPlayerForm_PlayPauseAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onPlayerForm_ForwardAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicPlaylistRenderer_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicPlaylistRendererAddRemove_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onStorePrevPageRenderer_ButtonFixedAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicRingtoneRendererAddRemove_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicRenderer_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onArtistsForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onArtistsForm_AllArtistsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onLoginForm_UsernameAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onLoginForm_PasswordAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onVideosForm_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onVideosForm_AllVideosAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogGenresForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogGenresForm_StoreGenresListAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onArtistForm_PlayAllSongsButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onArtistForm_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onArtistForm_AllAlbumsAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicRingtoneRenderer_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onVolumeDialog_ButtonAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogTop25Form_PriceAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onCatalogTop25Form_CatalogTop25TracksAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onStoreNextPageRenderer_ButtonFixedAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicNumberTimeRenderer_AddDeleteAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onMyMusicPlaylistsRendererAddRemove_ArrowAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }

    /**
     * Invoked by handleComponentAction when the matching component fires an action
     * @param c the component that fired the event
     * @param event the action event
     */
    protected void onQueueRendererAddRemove_PlayIconAction(com.sun.lwuit.Component c, ActionEvent event)
    {
    }


}
