/*
 * Keeps the app's sync state in one persisted object and runs the whole exchange with the sync
 * server. syncClient or asyncClient builds an XML request with buildSyncRequestXML, which adds the
 * login element, pending purchases, play, delete and sync logs and the queue state, then posts it
 * through the network manager. The response handler reads a chunked reply and feeds its XML to
 * parseSyncResponse, which passes each tag to handleSyncResponseTag or handleSyncResponseTagEnd
 * under a section state held in internalParsingState. Stored lists change through a write-back
 * cache (fastLoad, fastStore, flushStorageCache), so flushStorageCache has to run before anything
 * reads storage directly. After a successful parse the play queue is rebuilt, and the parser
 * itself is saved under the "parser" key.
 */
package com.cydavia.cloud;

import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.io.Externalizable;
import com.sun.lwuit.io.NetworkManager;
import com.sun.lwuit.io.Storage;
import com.sun.lwuit.io.impl.IOImplementation;
import com.sun.lwuit.io.util.BufferedInputStream;
import com.sun.lwuit.io.util.Util;
import com.sun.lwuit.plaf.UIManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Externalizable so the single instance can be written under the "parser" key by save and restored
 * by getInstance; internalize must read the fields in the order externalize writes them.
 */
public class Parser implements Externalizable {
	/**
	 * Keys of the media hashtables held in the audio and video lists; pk identifies an entry and
	 * is what indexOf and the MediaManager lookups match on.
	 */
	public static final String MEDIA_ENTRY_PK = "pk";
	public static final String MEDIA_ENTRY_SYNC = "sync";
	public static final String MEDIA_ENTRY_GENRE = "genre";
	public static final String MEDIA_ENTRY_ALBUM_ID = "albumId";
	public static final String MEDIA_ENTRY_ALBUM = "album";
	public static final String MEDIA_ENTRY_ARTIST = "artist";
	public static final String MEDIA_ENTRY_TYPE = "type";
	public static final String MEDIA_ENTRY_TITLE = "title";
	public static final String MEDIA_ENTRY_DURATION = "duration";
	public static final String MEDIA_ENTRY_DURATION_AS_TIME = "durationTime";

	/**
	 * Further keys found on media and store rows; icon is among the keys removeInvalidAttributes
	 * strips before a list is written.
	 */
	public static final String MEDIA_ENTRY_ICON = "icon";
	public static final String MEDIA_ENTRY_SIZE = "size";
	public static final String MEDIA_ENTRY_NAME = "name";
	public static final String MEDIA_ENTRY_PRICE = "price";
	public static final String MEDIA_ENTRY_PRICE_ONLY = "priceOnly";

	/**
	 * Keys of an album or playlist hashtable: pks is the ordered list of media ids, and entries,
	 * when present, holds the media hashtables themselves.
	 */
	public static final String PLAYLIST_ENTRIES = "entries";
	public static final String PLAYLIST_PKS = "pks";
	
	private boolean syncQueue;
	
	// this field is used to sync the queue when we bootstrap it
	private Vector mediaQueueIds;
	/**
	 * Rebuilt after each successful sync as a one-entry table from the queue offset (an Integer,
	 * -1 when empty) to the vector of queued media, and written under the "queue" key.
	 */
	private Hashtable queue;
	/**
	 * Zero-based queue position: set from the queue's pos attribute minus one, moved back for
	 * skipped ids and set to -1 when the rebuilt queue is empty.
	 */
	private int queueOffset;
	
	//QA: When true, the application exits after parsing the server response.
	private boolean exit;
	
	private String lastReceivedMimeType;
	
	/**
	 * The list of pendingPurchase, history, sync, delete and queue backup 
	 * are appended in the end of the request, but if there is a huge amount 
	 * of requests there may be a problem with a single flush of a request.
	 * So we store the number of entries appended to each sync option 
	 * and only execute the change in the request if we recieve an OK on the
	 * appropriate tag in the recieve which cannot be a partial response
	 */
	private int appendedHistoryCount = -1, appendedChangeSyncCount = -1, appendedDeleteCount = -1;
	
	
	/**
	 * Persisted with the parser from version 5 of the saved form on, and handed out as is by
	 * getPlaylistToGo.
	 */
	private Hashtable playlist2Go = new Hashtable();
	
	/**
	 * A string appended to the server URLs
	 */
	private static String appendToURLs = "";
	
	
	
	public void setSyncQueue(boolean syncQueue) {
		this.syncQueue = syncQueue;
	}
	public static String getAppendToURLs() {
		return appendToURLs;
	}

	/**
	 * The value is appended to the sync URL in serverRequest exactly as given, with no separator
	 * added.
	 */
	public static void setAppendToURLs(String appendToURLs) {
		Parser.appendToURLs = appendToURLs;
	}

	/**
	 * The server address, never null after class initialization
	 */
	private static String SERVER;
	/**
	 * Endpoints are plain concatenations on SERVER, made by the static initializer and again by
	 * setDefaultServerUrl; a trailing slash on SERVER would give a double slash.
	 */
	static String SERVER_API_URL;
	static String SERVER_STORE_API_URL;
	public static String SERVER_FILE_DOWNLOAD_API_URL;
	public static String SERVER_COVER_DOWNLOAD_API_URL_PREFIX;

	static {
		// Starts the network thread before any request can be queued, and registers the two object
		// ids so Storage can recreate a Parser and SynchronizationEntry objects when reading them
		// back.
		NetworkManager.getInstance().start();
		Util.register("Parser", Parser.class);
		Util.register("SyncEntry", SynchronizationEntry.class);
		
		// Every request from here on carries this language header and this user agent string.
		NetworkManager.getInstance().addDefaultHeader("Accept_Language", "en-US");
		ConnectionRequest.setDefaultUserAgent("Mozilla/5.0 (SymbianOS/9.2; U; Series60/3.1 Nokia6120c/6.01; Profile/MIDP-2.0 Configuration/CLDC-1.1 )");

		// A server_url application property, when present, replaces the built-in default address.
		String urlInfo = Display.getInstance().getProperty("server_url", null);
		if(urlInfo == null) {
			urlInfo = "http://qa.tunebox.example";
		}
		SERVER = urlInfo;
		
		SERVER_API_URL = SERVER + "/TMusic/mobileapi/syncService";
		SERVER_STORE_API_URL = SERVER + "/TMusic/mobileapi/storeService";
		SERVER_FILE_DOWNLOAD_API_URL = SERVER + "/TMusic/mobileapi/downloadMediaWithRedirect";
		SERVER_COVER_DOWNLOAD_API_URL_PREFIX = SERVER + "/TMusic/AlbumCover";
	}

	/**
	 * Throws once INSTANCE is set, so only getInstance makes the instance: either directly or
	 * through the storage restore it runs before assigning INSTANCE.
	 */
	public Parser() {
		if(INSTANCE != null) {
			// singleton
			throw new IllegalStateException();
		}
	}

	/**
	 * This method changes the default URL of the server.
	 */
	public static void setDefaultServerUrl(String server) {
		// the content package will take precedence over the code
		String urlInfo = Display.getInstance().getProperty("server_url", null);
		// The server_url property takes precedence, so when it is set this call changes nothing.
		if(urlInfo == null) {
			SERVER = server;

			SERVER_API_URL = SERVER + "/TMusic/mobileapi/syncService";
			SERVER_STORE_API_URL = SERVER + "/TMusic/mobileapi/storeService";
			SERVER_FILE_DOWNLOAD_API_URL = SERVER + "/TMusic/mobileapi/downloadMediaWithRedirect";
			SERVER_COVER_DOWNLOAD_API_URL_PREFIX = SERVER + "/TMusic/AlbumCover";
		}
	}

	/**
	 * Write-back cache of storage vectors keyed by storage name; fastLoad fills it, fastStore
	 * records names in modifiedInCache, and flushStorageCache writes those and empties both.
	 */
	private Hashtable loadingCache = new Hashtable();
	/**
	 * Returns the same Vector instance on every call until the cache is flushed, so callers edit
	 * it in place and then call fastStore to have it written; a missing storage entry gives an
	 * empty vector, not null.
	 */
	private Vector fastLoad(String storgeEntry) {
		Vector v = (Vector)loadingCache.get(storgeEntry);
		if(v == null) {
			v = readVec(storgeEntry);
			loadingCache.put(storgeEntry, v);
		}
		return v;
	}
	private Vector modifiedInCache = new Vector();
	/**
	 * Only marks the name for writing; nothing reaches storage until flushStorageCache, so changes
	 * stored here are dropped when the cache is cleared first, as logoff and an encryption key
	 * change do.
	 */
	private void fastStore(String storgeEntry, Vector data) {
		loadingCache.put(storgeEntry, data);
		if(!modifiedInCache.contains(storgeEntry)) {
			modifiedInCache.addElement(storgeEntry);
		}
	}

	/**
	 * -2 means the property was not read yet and -1 means no usable memlimit; memlimit=2048 gives
	 * 2048, a non-number gives -1, and either result is cached after the first read.
	 */
	private static int memoryLimit = -2;
	public static int getMemoryLimit() {
		if(memoryLimit < -1) {
			String mem = Display.getInstance().getProperty("memlimit", null);
			int m = -1;
			try {
				if(mem != null) {
					m = Integer.parseInt(mem);
				}
			} catch(Throwable t) {
			}
			memoryLimit = m;
		}
		return memoryLimit;
	}
	
	/**
	 * Strips the attributes that can't be persisted from every hashtable
	 * entry of the vector
	 */
	public static void removeInvalidAttributes(Vector v) {
		// Only the first element is type-checked: once it is a Hashtable every element is cast, so
		// such a vector must hold hashtables throughout.
		if(v == null || v.isEmpty()) {
			return;
		}
		if(!(v.elementAt(0) instanceof Hashtable)) {
			return;
		}
		for(int iter = 0 ; iter < v.size() ; iter++) {
			removeInvalidAttributes((Hashtable)v.elementAt(iter));
		}
	}
	
	/**
	 * Some attributes cannot persist in the file system since they can't
	 * be restored properly
	 */
	public static void removeInvalidAttributes(Hashtable h) {
		if(h == null) {
			return;
		}
		// Keys are removed from the live hashtables, not from copies, so entries still in use in
		// memory lose them too.
		h.remove(MEDIA_ENTRY_ICON);
		h.remove("addDelete");
		h.remove("arrow");
		h.remove("playing");
		h.remove("playIcon");
	}
	
	/**
	 * Initialize the client id
	 */
	public void initUniqueId() {
		// Runs only once because the id is saved here and restored by internalize (version 6 and
		// up); it joins the current time, the UserAgent property and a random long.
		if(uniqueId.length() == 0) {
			uniqueId = "" + System.currentTimeMillis();
			uniqueId += Display.getInstance().getProperty("UserAgent", "");
			Random r = new Random();
			uniqueId += r.nextLong();
			
			// flush the results
			save();
		}
	}
	
	/**
	 * Issue writes of changes in the cache
	 */
	void flushStorageCache() {
		// Each marked vector is written after its unpersistable keys are stripped; if the write
		// throws, the file is deleted and the write tried once more, and a second failure leaves
		// that vector unwritten.
		for(int iter = 0 ; iter < modifiedInCache.size() ; iter++) {
			String ent = (String)modifiedInCache.elementAt(iter);
			Vector v = (Vector)loadingCache.get(ent);
			removeInvalidAttributes(v);
			try {
				Storage.getInstance().writeObject(ent, v);
			} catch(Exception err) {
				// lets remove the controlling entry and try again
				try {
					Storage.getInstance().deleteStorageFile(ent);
					Storage.getInstance().writeObject(ent, v);
				} catch(Exception err2) {
					// the data is lost
				}
			}
		}
		// Both caches are cleared, so the next fastLoad reads from storage again and vectors
		// handed out earlier are no longer tracked.
		modifiedInCache.removeAllElements();
		loadingCache.clear();
		Storage.getInstance().flushStorageCache();
	}

	private static Parser INSTANCE;
	/**
	 * Synchronized lazy singleton: the first call restores the parser from the one-element
	 * "parser" vector written by save, or creates a new one when nothing is stored.
	 */
	public static synchronized Parser getInstance() {
		if(INSTANCE == null) {
			Vector v = readVec("parser");
			if(v == null || v.size() == 0) {
				INSTANCE = new Parser();
			} else {
				INSTANCE = (Parser)v.elementAt(0);
			}
		}
		return INSTANCE;
	}

	public String getLastReceivedMimeType() {
		return lastReceivedMimeType;
	}

	/**
	 * QA: Returns the exit flag
	 */
	public boolean isExit() {
		return exit;
	}

	/**
	 * QA: set an exit flag to true/false
	 */
	public void setExit(boolean flag) {
		exit = flag;
	}

	public String getObjectId() {
		return "Parser";
	}
	/**
	 * This method shows a dialog describing the exception as it occured originally
	 * (parameter 'c')
	 */
	public static void handleException(Throwable c, String d) {
		// Only SecurityException and IOException produce a dialog, and only after the Display is
		// initialized; any other throwable passes through without a message.
		boolean exit = false;

		if(c instanceof SecurityException){
			if(Display.isInitialized()){
				Dialog.show("Permission", "Application is not allowed to access files or network on the device.\nPlease exit and enable read/write permissions.", "ok", null);
			}
			exit = true;
		}
		if(c instanceof IOException){
			if(Display.isInitialized()){
				Dialog.show("IO Error", "Application IO Error " + c.getMessage(), "ok", null);
			}
			exit = true;
		}
	}

	public String getEncryptionKey() {
		return encryptionKey;
	}
	public boolean isEncrypted() {
		return encrypted;
	}
	private String encryptionKey;
	private boolean encrypted;
	private boolean offlineMode;

	public boolean isOfflineMode() {
		return offlineMode;
	}

	public void setOfflineMode(boolean enable) {
		// Turning offline mode on also marks the user logged in, so requests stop carrying the
		// login element; turning it off leaves loggedIn as it was.
		if(enable) {
			loggedIn = true;
		}
		offlineMode = enable;
	}

	public void syncClient(final StateMachineCommon.ImplementationCallback callback) {
		MediaManager.getInstance().clearAlbums();
		pendingCopyrightDeletions.removeAllElements();
		serverRequest(callback, false);
		save();
	}
	
	/**
	 * Same steps as syncClient but the request is only queued, so this save runs before the
	 * response arrives; the response handler saves again itself.
	 */
	public void asyncClient(final StateMachineCommon.ImplementationCallback callback) {
		MediaManager.getInstance().clearAlbums();
		pendingCopyrightDeletions.removeAllElements();
		serverRequest(callback, true);
		save();		
	}
	
	/**
	 * Building the XML reads the pending logs and records how many entries went into the request,
	 * which a later clientDataResponse OK uses to trim them.
	 */
	private void serverRequest(final StateMachineCommon.ImplementationCallback callback, boolean async) {
		ConnectionRequest req = new ConnectionRequest() {
			// A false parse result saves the state and starts a login, which repeats the whole
			// sync; on success the cached lists are written before the queue is rebuilt.
			protected void readResponse(InputStream input) throws IOException {
				try {
					if (!parseSyncResponse(input)) {
						save();
						
						// completed unsuccessfully, retyring
						setDuplicateSupported(true);
						login(callback);
					} else {
	                	
	                	// The flush must come first because the queue rebuild below reads the
	                	// audio list straight from storage with readVec, bypassing the cache.
	                	flushStorageCache();
						save();
						Storage.getInstance().flushStorageCache();

	                	// Rebuilds the play queue from the ids in the queue section. Ids missing
	                	// from the audio list are skipped: the entries are numbered as kept, and
	                	// each skipped id before the current entry moves the offset back.
	                	if (mediaQueueIds != null && mediaQueueIds.size() > 0) {
	                		Vector mediaQueue = new Vector();
	                		Vector songs = readVec("audio");
	                		// Example: ids a, b, c with queueOffset 2 and b not in the audio list
	                		// give a queue of a (offset 0) and c (offset 1), and queueOffset drops
	                		// to 1 so it still points at c.
	                		for (int iter = 0; iter < mediaQueueIds.size(); iter++) {
	                			Hashtable mediaEntry = MediaManager.findMediaEntry((String) mediaQueueIds.elementAt(iter), songs);
	                			if (mediaEntry != null) {
	                				Hashtable newMedia = StateMachineCommon.duplicate(mediaEntry);
	                				newMedia.put("queueOffset", new Integer(mediaQueue.size()));
	                				// Adding iter keeps the timestamps rising in queue order even
	                				// when several entries are built within the same millisecond.
	                				newMedia.put("ts", new Long(System.currentTimeMillis() + iter));
	                				mediaQueue.addElement(newMedia);
	                			} else if (iter < queueOffset) {
	                				MediaManager.getInstance().setPlaylistQueueOffset(--queueOffset);
	                			}
	                		}
	                		MediaManager.getInstance().setPlaylistQueue(mediaQueue);
							if(mediaQueue.isEmpty()) {
								queueOffset = -1;
							}
	                		queue = new Hashtable();
	                		// The queue is stored keyed by its offset, so one object carries both
	                		// the position and the entries.
	                		queue.put(new Integer(queueOffset), mediaQueue);
	                		Storage.getInstance().writeObject("queue", queue);
	                		mediaQueueIds = null;
	                	} else {
	                		// Without a queue section in the response the local queue is replaced
	                		// by an empty one at offset -1.
	                		Vector mediaQueue = new Vector();
	                		MediaManager.getInstance().setPlaylistQueue(mediaQueue);
							queueOffset = -1;
	                		queue = new Hashtable();
	                		queue.put(new Integer(queueOffset), mediaQueue);
	                		Storage.getInstance().writeObject("queue", queue);
	                		mediaQueueIds = null;
	                	}
	                }
				} finally {
					// The exit flag is honored whether parsing succeeded, returned false or threw.
					if(exit) {
						Display.getInstance().exitApplication();
					}
				}
			}
			
			// A killed request is ignored. While silent retries remain (asynchronous requests get
			// two) the request is retried without notice; after that the parser goes offline and
			// tells the user, once only, since an already offline parser shows nothing.
			protected void handleException(java.lang.Exception err) {
				if(isKilled()){
					return;
				}
				
				if (getSilentRetryCount() > 0) {
					setSilentRetryCount(getSilentRetryCount()-1);
					System.out.println("RETRYING!");
					retry();
					return;
				}
				boolean offMode = Parser.getInstance().isOfflineMode();
				System.out.println("FINISHED RETRYING!");
				if(!offMode){
					Parser.getInstance().setOfflineMode(true);
					com.sun.lwuit.Dialog.show(null, "It seems you have no reception. TuneBox application switches to offline mode. You will be " +
							"able to listen only to the songs that you already downloaded to your device.", "OK", null);
				}
			}
			
			// Where the platform supports access points, the first listed one is chosen for each
			// connection this request opens.
			protected void initConnection(java.lang.Object connection) {
				super.initConnection(connection);
				IOImplementation io = IOImplementation.getInstance();
				if(io.isAPSupported()) {
					//Select the first access point
					String[] ids = io.getAPIds();
					if(ids != null && ids.length > 0) {
						io.setCurrentAccessPoint(ids[0]);
					}
				}
			}
		};
		req.setUrl(SERVER_API_URL + getAppendToURLs());
		req.setPost(true);
		req.addArgumentNoEncoding("data", buildSyncRequestXML());
		callback.onSync(req);

		MediaManager.getInstance().resetCountsOnSync();
		
		// Asynchronous requests get two silent retries before the offline switch; the waiting path
		// sets no retry count of its own.
		if (async) {
			req.setSilentRetryCount(2);
			NetworkManager.getInstance().addToQueue(req);
		} else {
			NetworkManager.getInstance().addToQueueAndWait(req);
		}
	}

	/**
	 * Reads a name chunk: three ASCII digits of length, then that many bytes. For example "005"
	 * followed by five bytes returns those five bytes as a string; "000" marks the end of the
	 * response and gives null.
	 */
	String getServerChunkName(InputStream reader) throws IOException {
		byte[] arr = new byte[3];
		try {
			Util.readFully(reader, arr);

			// 000 is our mark of an end of a response
			if(arr[2] == 0x30 && arr[1] == 0x30 && arr[0] == 0x30) {
				return null;
			}
			String chunkLen = new String(arr);
			byte[] nameBytes = new byte[Integer.parseInt(chunkLen)];
			Util.readFully(reader, nameBytes);
			return new String(nameBytes);
		} catch(NumberFormatException e) {
			// A length that is not a number gives null, and before any successful login it also
			// exits the application.
			if(!loggedIn) {
				Display.getInstance().exitApplication();
			}
			return null;
		}
	}

	/**
	 * Reads a data chunk: eight ASCII digits of length, then that many bytes, returned as an
	 * in-memory stream; "00000012" reads 12 bytes.
	 */
	InputStream getServerChunk(InputStream reader, boolean delta) throws IOException {
		byte[] arr = new byte[8];
		Util.readFully(reader, arr);

		int chunkLen = Integer.parseInt(new String(new char[] {(char)arr[0],(char)arr[1],(char)arr[2],(char)arr[3],(char)arr[4],(char)arr[5],(char)arr[6],(char)arr[7]}));
		// A leading minus sign parses to a negative length, which is rejected here instead of
		// reaching readChunk.
		if(chunkLen < 0) {
			throw new IOException("Invalid chunk length " + chunkLen);
		}
		return new ByteArrayInputStream(readChunk(reader, chunkLen));
	}

	/**
	 * Reads exactly length bytes in slices of at most 8192 and throws EOFException if the stream
	 * ends early; a length of zero returns an empty array without reading.
	 */
	private static byte[] readChunk(InputStream reader, int length) throws IOException {
		int bufSize = Math.min(length, 8192);
		ByteArrayOutputStream out = new ByteArrayOutputStream(bufSize);
		byte[] buf = new byte[bufSize];
		int remaining = length;
		while(remaining > 0) {
			int n = reader.read(buf, 0, Math.min(buf.length, remaining));
			if(n < 0) {
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Relaxed mode lets the kXML parser accept loosely formed markup; the chunk is decoded as
	 * UTF-8 and the parser is checked to stand at the start of the document.
	 */
	KXmlParser initParser(InputStream reader) throws IOException, XmlPullParserException {
		KXmlParser dom = new KXmlParser();
		dom.setFeature("http://xmlpull.org/v1/doc/features.html#relaxed", true);
		dom.setInput(new InputStreamReader(reader, "UTF-8"));
		dom.require(KXmlParser.START_DOCUMENT, null, null);
		return dom;
	}
	
	/**
	 * Skips null values because Hashtable.put throws on them; the name lookups below can give null
	 * for unknown ids.
	 */
	private void put(Hashtable h, String key, Object value) {
		if(value != null) {
			h.put(key, value);
		}
		
	}
	
	/**
	 * Returns false if the response failed and a retry is needed 
	 */
	boolean parseSyncResponse(InputStream reader) throws IOException {
		// Result fields are reset for each response, so a response without status or error tags
		// reads as success.
		try {
			loginStatus = LOGIN_SUCCESS;
			errorType = LOGIN_SUCCESS;
			serverMessage = null;
			upgradeURL = null;
			((BufferedInputStream)reader).setDisableBuffering(true);
			// The name chunk is read only to move past it; its value is not used.
			getServerChunkName(reader);
			KXmlParser d = initParser(getServerChunk(reader, true));

			// Start tags go to handleSyncResponseTag, which can stop the parse with false; end
			// tags go to handleSyncResponseTagEnd until the closing response tag applies the
			// collected deltas.
			int eventType = d.nextTag();
			Vector deltaVec = new Vector();
			while(eventType != KXmlParser.END_DOCUMENT) {
				switch (eventType) {
					case KXmlParser.START_TAG:
						String name = d.getName();
						if(!handleSyncResponseTag(name, d, deltaVec)) {
							return false;
						}
					break;
					case KXmlParser.END_TAG:
						name = d.getName();
						if(name.equals("response")) {
							// apply the deltas to update all the information
							if(deltaVec.size() > 0) {
								Vector videoList = fastLoad("video");
								Vector songList = fastLoad("audio");
								boolean updateVideo = false;
								boolean updateSongs = false;
								for(int iter = 0 ; iter < deltaVec.size() ; iter++) {
									Hashtable hash = (Hashtable)deltaVec.elementAt(iter);
									Vector updateList = songList;
									// Genre and artist ids are swapped for names where known; an
									// unknown id keeps the id in place since put skips nulls.
									// Example: album "17" becomes albumId "17" and album set to
									// the name mapped to 17.
									put(hash, MEDIA_ENTRY_GENRE, getGenreById((String)hash.get(MEDIA_ENTRY_GENRE)));
									// albumId is only a reference id for the album, album is the name
									put(hash, MEDIA_ENTRY_ALBUM_ID, hash.get(MEDIA_ENTRY_ALBUM));
									put(hash, MEDIA_ENTRY_ALBUM, getAlbumById((String)hash.get(MEDIA_ENTRY_ALBUM_ID)));
									put(hash, MEDIA_ENTRY_ARTIST, getArtistById((String)hash.get(MEDIA_ENTRY_ARTIST)));
									// Entries typed video update the video list; audio and
									// ringtone entries both go to the audio list.
									if("video".equals(hash.get(MEDIA_ENTRY_TYPE))) {
										updateList = videoList;
										updateVideo = true;
									} else {
										updateSongs = true;
									}
									// Matching is by pk, so an update replaces the stored entry
									// whole and drops keys the server did not send again.
									int index = indexOf(updateList, hash);
									if(index > -1) {
										updateList.setElementAt(hash, index);
									} else {
										updateList.addElement(hash);
									}

								}
								// Only the lists that received deltas are marked for writing.
								if(updateVideo) {
									fastStore("video", videoList);
								}
								if(updateSongs) {
									for(int iter = 0 ; iter < songList.size() ; iter++) {
										Hashtable hash = (Hashtable)songList.elementAt(iter);
										Enumeration i = hash.keys();
										while(i.hasMoreElements()) {
											String val = (String)i.nextElement();
										}
									}
									fastStore("audio", songList);
								}
							}
							return true;
						} else {
							handleSyncResponseTagEnd(name, d);
						}
					break;
				}
				eventType = d.nextTag();
			}
		} catch(XmlPullParserException err) {
			handleException(err, "Server response Error");
			return false;
		}
		// Reaching the end of the document without a closing response tag also returns true, but
		// then the deltas are not applied.
		return true;

	}

	/**
	 * Linear search by pk; an entry without a pk never matches, so the caller appends it as new.
	 */
	private int indexOf(Vector data, Hashtable key) {
		if(data == null || key == null) {
			return -1;
		}
		String pk = (String)key.get(MEDIA_ENTRY_PK);
		if(pk == null) {
			return -1;
		}
		for(int iter = 0 ; iter < data.size() ; iter++) {
			if(pk.equals(((Hashtable)data.elementAt(iter)).get(MEDIA_ENTRY_PK))) {
				return iter;
			}
		}
		return -1;
	}
	
	/**
	 * A closing album tag while an album or playlist hashtable is held writes it into the albums
	 * list, replacing the entry with the same pk. A closing section tag returns the state to
	 * PARSING_NONE only when it matches the section being closed.
	 */
	private void handleSyncResponseTagEnd(String name, KXmlParser d)
			throws XmlPullParserException, IOException {
		if(name.equals("album") && internalParsingPlaylist != null) {
			// search for this album in the albums list and override it
			Vector albums = fastLoad("albums");
			int index = MediaManager.findMediaEntryIndex((String)internalParsingPlaylist.get(MEDIA_ENTRY_PK), albums);
			if(index > -1) {
				albums.setElementAt(internalParsingPlaylist, index);
			} else {
				albums.addElement(internalParsingPlaylist);
			}
			fastStore("albums", albums);
		} else {
			// A closing userPlaylist needs no work: the playlist was stored when its start tag was
			// read, and its children edited that same hashtable.
			if(name.equals("userPlaylist")) {
				return;
			}
			if(name.equals("medias") && internalParsingState == PARSING_MEDIAS) {
				internalParsingState = PARSING_NONE;
				return;
			}
			if(name.equals("albums") && internalParsingState == PARSING_ALBUMS) {
				internalParsingState = PARSING_NONE;
				return;
			}
			if(name.equals("playlists") && internalParsingState == PARSING_PLAYLISTS) {
				internalParsingState = PARSING_NONE;
				return;
			}
			if(name.equals("genres") && internalParsingState == PARSING_GENRES) {
				internalParsingState = PARSING_NONE;
				return;
			}
			if(name.equals("artists") && internalParsingState == PARSING_ARTISTS) {
				internalParsingState = PARSING_NONE;
				return;
			}
			if(name.equals("medias") && internalParsingState == PARSING_MEDIAS) {
				internalParsingState = PARSING_NONE;
				return;
			}
			if(name.equals("copyrightDeletion") && internalParsingState == PARSING_DELETIONS) {
				internalParsingState = PARSING_NONE;
				return;
			}
			if(name.equals("queue") && internalParsingState == PARSING_QUEUE) {
				internalParsingState = PARSING_NONE;
				return;
			}
		}
	}


	/**
	 * Dispatches one start tag. The response root handles request time and key, status, error and
	 * message tags set the result codes, section tags switch internalParsingState, and child tags
	 * are read according to that state. It returns false only when the user accepts a new
	 * encryption key, which makes the caller run a full sync.
	 */
	private boolean handleSyncResponseTag(String name, KXmlParser d, Vector deltaVec)
			throws XmlPullParserException, IOException {
		if(name.equals("response")) {
			// The server's milliseconds value becomes lastRequest, which buildSyncRequestXML sends
			// back in the next request.
			String loginLimit = d.getAttributeValue(null, "milliseconds");
			if(loginLimit != null && loginLimit.length() > 0) {
				pendingLastRequest = Long.parseLong(loginLimit);
				lastRequest = pendingLastRequest;
			}
			
			String currentkey = d.getAttributeValue(null, "encryptionKey");
			// The first key received is simply stored. A different key later asks the user: Cancel
			// exits, and OK adopts the key, deletes the stored media, playlist and album lists,
			// drops unwritten cache changes and resets lastRequest so the next request carries no
			// milliseconds.
			if (currentkey != null) {
				if (encryptionKey ==null || encryptionKey.length() == 0) {
					encryptionKey = currentkey;
				} else {
					if (!encryptionKey.equals(currentkey)) {
						// the user confirms the new key or the application exits
						final boolean[] exit = new boolean[1];
						// callSeriallyAndWait runs the dialog on the UI thread and blocks this
						// network thread until the user answers; the one-element array carries the
						// answer out of the Runnable.
						Display.getInstance().callSeriallyAndWait(new Runnable(){
							public void run() {
								if (!Dialog.show(null, UIManager.getInstance().localize("m.SimChange", ""), "OK", "Cancel")) {
									Display.getInstance().exitApplication();
									exit[0] = true;
								}
							}
						});
						if (exit[0]) {
							return true;
						}
						encryptionKey = currentkey;
						
						Storage.getInstance().deleteStorageFile("audio");
						Storage.getInstance().deleteStorageFile("video");
						Storage.getInstance().deleteStorageFile("playlist");
						Storage.getInstance().deleteStorageFile("albums");

						// redo a full sync
						lastRequest = -1;
						modifiedInCache.removeAllElements();
						loadingCache.clear();
						return false;
					}
				}
			}
			String isEnc = d.getAttributeValue(null, "isEncrypted");
			// Only "1" means encrypted; a missing attribute turns encryption off.
			encrypted = isEnc != null && isEnc.equals("1");
		return true;
		}
		if(name.equals("status")) {
			// The text is looked up among the status names and its index picks the code from the
			// parallel key array, e.g. "USER_IS_BLOCKED" gives 4; unknown text leaves loginStatus
			// at LOGIN_SUCCESS as set at the start of the parse.
			String status = d.nextText();
			for(int iter = 0 ; iter < LOGIN_PURCHASE_RESPONSE_VALUES.length ; iter++) {
				if(status.equals(LOGIN_PURCHASE_RESPONSE_VALUES[iter])) {
					loginStatus = LOGIN_PURCHASE_RESPONSE_KEYS[iter];
					if(getLoginStatus() == LOGIN_SUCCESS) {
						loggedIn = true;
						
						if(pendingLastRequest > -1) {
							lastRequest = pendingLastRequest;
						}
					}
					return true;
				}
			}
			return true;
		}

		if(name.equals("upgradeURL")) {
			upgradeURL = d.nextText();
			return true;
		}

		// The text comes from the line children joined with newlines; the conditions message is
		// persisted with the parser, the join message is not.
		if(name.equals("ConditionMsgText")) {
			conditionsMessage = parseTextLines(d);
			return true;
		}

		if(name.equals("JoinMsgText")) {
			joinMessage = parseTextLines(d);
			return true;
		}
		// check for lists
		if(name.equals("medias") && internalParsingState == PARSING_NONE) {
			internalParsingState = PARSING_MEDIAS;
			return true;
		}
		
		if(name.equals("albums") && internalParsingState == PARSING_NONE) {
			internalParsingState = PARSING_ALBUMS;
			return true;
		}
		if(name.equals("playlists") && internalParsingState == PARSING_NONE) {
			internalParsingState = PARSING_PLAYLISTS;
				return true;
		}
		if(name.equals("genres") && internalParsingState == PARSING_NONE) {
			internalParsingState = PARSING_GENRES;
			return true;
		}
		if(name.equals("artists") && internalParsingState == PARSING_NONE) {
			internalParsingState = PARSING_ARTISTS;
			return true;
		}
		if(name.equals("medias") && internalParsingState == PARSING_NONE) {
			internalParsingState = PARSING_MEDIAS;
			return true;
		}
		if(name.equals("copyrightDeletion") && internalParsingState == PARSING_NONE) {
			internalParsingState = PARSING_DELETIONS;
			return true;
		}
		if(name.equals("queue") && internalParsingState == PARSING_NONE) {
			// max sets the queue capacity; pos is one-based, so pos 3 gives offset 2, and pos 0
			// leaves the offset as it was; ts records the server and phone times of this sync and
			// saves them at once.
			String len = d.getAttributeValue(null, "max");
			String offset = d.getAttributeValue(null, "pos");
			String ts = d.getAttributeValue(null, "ts");
			// A fresh id list is started; the userMedia children fill it and readResponse turns it
			// into the queue.
			mediaQueueIds = new Vector();
			if (offset != null) {
				int initOffset = Integer.parseInt(offset);
				if(initOffset != 0) {
					MediaManager.getInstance().setPlaylistQueueOffset(initOffset - 1);
					queueOffset = initOffset - 1;
				}
			}
			if (len != null) {
				MediaManager.getInstance().setMaxSongsInTheQueue(Integer.parseInt(len));
	    	}
			if (ts!=null){
				timestampMobile = System.currentTimeMillis();
				timestampServer = Long.parseLong(ts);
				save();//We want to store the time on which the sync occurred.
			}
			internalParsingState = PARSING_QUEUE;
			return true;
		}
		
		
		// The genre id is kept in currentParsingId so that the artist children of this genre are
		// linked to it.
		if(name.equals("genre") && internalParsingState == PARSING_GENRES) {
			currentParsingId = d.getAttributeValue(null, "id");
			setGenreId(currentParsingId, d.getAttributeValue(null, "name"));
			return true;
		}
		// Playlists are matched by id in the stored list. A known one marked deleted is removed; a
		// new one is appended at once, so its userMedia children edit the hashtable already in the
		// list.
		if(name.equals("userPlaylist")) {
			// user playlist
			String userPlaylistName = d.getAttributeValue(null, "name");
			internalParsingPlaylist = new Hashtable();
			put(internalParsingPlaylist, "title", userPlaylistName);
			String id = d.getAttributeValue(null, "id");
			if(id != null) {
				internalParsingPlaylist.put("pk", id);
			}
			Vector allPlaylists = fastLoad("playlist");
			int index = -1;
			for(int iter = 0 ; iter < allPlaylists.size() ; iter++) {
				if(((String)((Hashtable)allPlaylists.elementAt(iter)).get("pk")).equals(id)) {
					index = iter;
					break;
				}
			}
			if(index > -1) {
				if(isDeleted(d)) {
					allPlaylists.removeElementAt(index);
					fastStore("playlist", allPlaylists);
					internalParsingPlaylist = null;
					return true;
				}
				// The stored playlist is edited in place and the list marked for writing. Its entries
				// and pks are cleared so the userMedia children that follow define the full contents.
				internalParsingPlaylist = (Hashtable)allPlaylists.elementAt(index);
				internalParsingPlaylist.remove(PLAYLIST_ENTRIES);
				internalParsingPlaylist.remove(PLAYLIST_PKS);
				if(userPlaylistName != null) {
					internalParsingPlaylist.put("title", userPlaylistName);
				}
				fastStore("playlist", allPlaylists);
			} else {
				allPlaylists.addElement(internalParsingPlaylist);
				fastStore("playlist", allPlaylists);
			}
			return true;
		}
		if(name.equals("artist")) {
			// Inside genres an artist links to the current genre; inside artists it defines a name
			// and becomes currentParsingId for the album children; elsewhere it is ignored.
			switch(internalParsingState) {
				case PARSING_GENRES:
					String artistId = d.getAttributeValue(null, "id");
					setGenreToArtistId(currentParsingId, artistId);
					return true;
				case PARSING_ARTISTS:
					currentParsingId = d.getAttributeValue(null, "id");
					setArtistId(currentParsingId, d.getAttributeValue(null, "name"));
					return true;
			}
			return true;
		}
		
		if(name.equals("album")) {
			// Within the artists section an album tag only sets the artist of an album already
			// stored; the hashtable built here serves just to carry its pk.
			if(internalParsingState == PARSING_ARTISTS) {
				Hashtable album = new Hashtable();
				album.put("title", "");
				String id = d.getAttributeValue(null, "id");
				if(id != null) {
					album.put("pk", id);
				}
				Vector albums = fastLoad("albums");
				int index = MediaManager.findMediaEntryIndex((String)album.get("pk"), albums);
				if(index > -1) {
					Hashtable h = (Hashtable)albums.elementAt(index);
					if(currentParsingId != null) {
						h.put("artist", currentParsingId);
					}
				}

			} else {
				// Elsewhere the name is recorded in the album map and a stored album with the same
				// id is reused, so the closing tag replaces it in place; a new album waits in
				// internalParsingPlaylist until that closing tag.
				String albumName = d.getAttributeValue(null, "name");
				internalParsingPlaylist = new Hashtable();
				if(albumName != null) {
					internalParsingPlaylist.put("title", albumName);
				}
				String id = d.getAttributeValue(null, "id");
				if(id != null) {
					internalParsingPlaylist.put("pk", id);
				}
				setAlbumId(id, albumName);
				Vector albums = fastLoad("albums");
				int index = MediaManager.findMediaEntryIndex((String)internalParsingPlaylist.get("pk"), albums);
				if(index > -1) {
					if(isDeleted(d)) {
						albums.removeElementAt(index);
						fastStore("albums", albums);
						internalParsingPlaylist = null;
						return true;
					}
					internalParsingPlaylist = (Hashtable)albums.elementAt(index);
					if(albumName != null) {
						internalParsingPlaylist.put("title", albumName);
					}
				}
				String artist = d.getAttributeValue(null, "artistID");
				if(artist != null) {
					internalParsingPlaylist.put("artist", artist);
				}

			}
			return true;
		}

		
		// INVALID_DEVICE_ID sets errorType 1 and DEVICE_ID_NOT_FOUND sets 2; with a successful
		// status either also clears loggedIn, so the next request sends the login element again.
		if(name.equals("error")) {
			String status = d.nextText();
			for(int iter = 0 ; iter < ERROR_RESPONSE_KEYS.length ; iter++) {
				if(status.equals(ERROR_RESPONSE_VALUES[iter])) {
					errorType = ERROR_RESPONSE_KEYS[iter];
					if(getLoginStatus() == LOGIN_SUCCESS) {
						loggedIn = false;
					}
					return true;
				}
			}
			return true;
		}

		// The text is kept for display, and when it equals a status name the matching code goes to
		// errorType, e.g. "DAILY_LIMIT_REACHED" gives 10.
		if(name.equals("message")) {
			serverMessage = d.nextText();
			for(int iter = 0 ; iter < LOGIN_PURCHASE_RESPONSE_KEYS.length ; iter++) {
				if(serverMessage.equals(LOGIN_PURCHASE_RESPONSE_VALUES[iter])) {
					errorType = LOGIN_PURCHASE_RESPONSE_KEYS[iter];
					return true;
				}
			}
			return true;
		}

		if(name.equals("clientDataResponse")) {
			// Only OK confirms that the client data arrived: pending purchases are dropped and
			// each log is trimmed by the count recorded while the request was built, where -1
			// deletes the whole log.
			String ok = d.nextText();
			if("OK".equals(ok)) {
				Storage.getInstance().deleteStorageFile("pendingPurchaseMedia");
				Storage.getInstance().deleteStorageFile("pendingPurchaseAlbum");
				Storage.getInstance().deleteStorageFile("pendingPurchasePlaylist");

				// after the data was sent 
				deleteOrRemoveEntries("syncLog", appendedChangeSyncCount);
				deleteOrRemoveEntries("deleteLog", appendedDeleteCount);
				deleteOrRemoveEntries("playedLog", appendedHistoryCount);
				appendedChangeSyncCount = appendedDeleteCount = appendedHistoryCount = -1;
			}
			return true;
		}
		
		
		if(name.equals("userMedia")) {
			switch(internalParsingState) {
				case PARSING_ALBUMS:
				case PARSING_PLAYLISTS:
				String plId = d.getAttributeValue(null, "id");
				if(isDeleted(d)) {
					removePlaylistEntry(internalParsingPlaylist, plId);
				} else {
					addPlaylistEntry(internalParsingPlaylist, plId);
				}
				return true;
				case PARSING_MEDIAS:
				updateMedia(d, deltaVec);
				return true;
				case PARSING_DELETIONS:
				String mediaId = d.getAttributeValue(null, "id");
				pendingCopyrightDeletions.addElement(mediaId);
				return true;
				case PARSING_QUEUE:
				mediaId = d.getAttributeValue(null, "id");
				String pos = d.getAttributeValue(null, "sequence");
				if(mediaId == null || mediaId.length() == 0) {
					return true;
				}
				// Without a sequence the id is appended; sequence 1 inserts at index 0, and
				// sequence minus one may not exceed the current list size or insertElementAt
				// throws.
				int offset = mediaQueueIds.size();
				if(pos != null && pos.length() > 0) {
					offset = Integer.parseInt(pos) - 1;
				}
				mediaQueueIds.insertElementAt(mediaId, offset);
				return true;
			}
			return true;
		}
		return true;
	}

	/**
	 * Id of the genre or artist whose child tags are being read.
	 */
	private String currentParsingId;
	public Vector getAlbumSongsByFilter() {
		return MediaManager.getInstance().getAllSongs(true);
	}
	
	public Vector getPlaylistEntries(Hashtable playlist) {
		return getPlaylistEntries(playlist, false);
	}

	/**
	 * The result holds the songs in pk order; a missing song, or an unsynced one while synced songs
	 * are asked for, is left out.
	 */
	public Vector getPlaylistEntries(Hashtable playlist, boolean returnSyncedSongsOnly) {
		// The result is first filled with one null per pk so each found song lands at its pk's
		// index; the scan stops early once every pk is placed, otherwise the leftover nulls are
		// removed. Storage is read directly, so changes still waiting in the write-back cache are
		// not seen.
		Vector pks = (Vector)playlist.get(PLAYLIST_PKS);
		Vector result = new Vector();
		int counter = 0;
		if(pks == null) {
			return result;
		}
		for(int iter = 0 ; iter < pks.size() ; iter++) {
			result.addElement(null);
		}
		Vector audioEntryVec = (Vector)Storage.getInstance().readObject("audio");
		if(audioEntryVec != null) {
			int sizeLoop = audioEntryVec.size();
			for (int i=0; i<sizeLoop; i++) {
				Hashtable ht = (Hashtable)audioEntryVec.elementAt(i);
				String temppk = (String)ht.get(MEDIA_ENTRY_PK);        						
				if(pks.contains(temppk) && (!returnSyncedSongsOnly
						||(returnSyncedSongsOnly && MediaManager.getInstance().isSongSync(ht)))){
					result.setElementAt(ht, pks.indexOf(temppk));
					counter ++;
				}

				if(counter == pks.size()) {
					return result;
				}
			}
		}
		while(result.removeElement(null)) {
		}
		return result;
	}

	/**
	 * Updates both the entries vector and the pks list so they stay in step; only the first entry
	 * with the pk is removed, and a null pk leaves pks untouched.
	 */
	public void removePlaylistEntry(Hashtable playlist, String pk) {
		Vector entries = (Vector)playlist.get(PLAYLIST_ENTRIES);
		if(entries != null) {
			for(int iter = 0 ; iter < entries.size() ; iter++) {
				Hashtable h = (Hashtable)entries.elementAt(iter);
				if(h.get(MEDIA_ENTRY_PK).equals(pk)) {
					entries.removeElement(h);
					break;
				}
			}
		}
		if(pk != null){
			Vector pks = (Vector)playlist.get(PLAYLIST_PKS);
			if(pks != null) {
				pks.removeElement(pk);
			}
		}

	}

	/**
	 * The pk and the hashtable are checked for duplicates separately; Vector.contains compares
	 * hashtables by content, so an equal copy is not added twice.
	 */
	public void addPlaylistEntry(Hashtable playlist, Hashtable entry) {
		Vector entries = (Vector)playlist.get(PLAYLIST_ENTRIES);
		addPlaylistEntry(playlist, (String)entry.get(MEDIA_ENTRY_PK));
		if(entries == null) {
			entries = new Vector();
			playlist.put(PLAYLIST_ENTRIES, entries);
		}
		// don't add the same entry twice
		if(entries.contains(entry)) {
			return;
		}
		entries.addElement(entry);

	}

	/**
	 * pks works as an ordered set: a pk already present is not added again, so the order is that
	 * of first addition.
	 */
	public void addPlaylistEntry(Hashtable playlist, String pk) {
		Vector pks = (Vector)playlist.get(PLAYLIST_PKS);
		if(pks == null) {
			pks = new Vector();
			playlist.put(PLAYLIST_PKS, pks);
		}
		if(pks.contains(pk)) {
			return;
		}
		pks.addElement(pk);
	}

	public static final Object LOADING_STORE_ENTRY = new Object();

	/**
	 * 1-based page of the store search, moved by setStorePage
	 */
	private int storePage = 1;

	/**
	 * Moves the store search to the previous (prevNext true) or next page, or back to the first
	 * page when reset is true; the next SEARCH_LIST request without a method asks for that page
	 */
	public void setStorePage(boolean prevNext, boolean reset) {
		// Example: on page 1, prevNext stays on 1; three next moves from 1 reach page 4.
		if(reset) {
			storePage = 1;
		} else if(prevNext) {
			storePage = Math.max(1, storePage - 1);
		} else {
			storePage++;
		}
	}

	int getStorePage() {
		return storePage;
	}

	static String getServerUrl() {
		return SERVER;
	}

	/**
	 * Builds (but does not queue) a store GET: {"url": u} gets u as is, otherwise the entries
	 * are the arguments of listAlbumsUnder599ByGenre (e.g. {"genre": name})
	 */
	public ConnectionRequest performRequest(Hashtable h) {
		String url = (String)h.get("url");
		if(url != null) {
			return new StoreRequest(url, null);
		}
		// Caller entries are copied after the method key, so a caller entry named method replaces
		// it.
		Hashtable args = new Hashtable();
		args.put("method", "listAlbumsUnder599ByGenre");
		Enumeration e = h.keys();
		while(e.hasMoreElements()) {
			Object key = e.nextElement();
			args.put(key, h.get(key));
		}
		return new StoreRequest(SERVER_STORE_API_URL, args);
	}

	/**
	 * The answer of a request from performRequest: "post" holds the rows, and is missing when
	 * the request failed
	 */
	public Hashtable getResponse(ConnectionRequest r) {
		Hashtable h = new Hashtable();
		if(r instanceof StoreRequest && ((StoreRequest)r).isSuccess()) {
			h.put("post", ((StoreRequest)r).getResults());
		}
		return h;
	}

	/**
	 * Deletes entries from the beginning of the vector, this is used to update the storage with the
	 * relevant entries after a successful sync
	 */
	private void deleteOrRemoveEntries(String storeFile, int count) {
		// count -1 deletes the whole log; otherwise the first count entries go, e.g. count 3 on a
		// log of 5 leaves the last 2, which may include entries logged after the request was
		// built.
		if(count == -1) {
			Storage.getInstance().deleteStorageFile(storeFile);
			return;
		}
		Vector v = readVec(storeFile);
		while(count > 0 && v.size() > 0) {
			count--;
			v.removeElementAt(0);
		}
		Storage.getInstance().writeObject(storeFile, v);		
	}
	
	private boolean isDeleted(KXmlParser parser) {
		// Only deleted="1" counts; a missing attribute means the element is not deleted.
		return "1".equals(parser.getAttributeValue(null, "deleted"));
	}
	
	/**
	 * Builds the media entry of a userMedia element into deltaVec; a deleted one is removed at once.
	 */
	private void updateMedia(KXmlParser d, Vector deltaVec) {
		// media
		Hashtable media = new Hashtable();
		// mediaType picks video, ringtone or audio, audio being the default; video lives in the
		// video list and the other two in audio. A deleted media is also removed from its file and
		// from every playlist and album that lists its id.
		media.put(MEDIA_ENTRY_PK, d.getAttributeValue(null, "id"));
		boolean video = false;
		String mediaType = d.getAttributeValue(null, "mediaType");
		if("VIDEO".equalsIgnoreCase(mediaType)) {
			media.put(MEDIA_ENTRY_TYPE, "video");
			video = true;
		} else {
			if("RINGTONE".equalsIgnoreCase(mediaType)) {
				media.put(MEDIA_ENTRY_TYPE, "ringtone");
			} else {
				media.put(MEDIA_ENTRY_TYPE, "audio");
			}
		}
		String mediaStoreFile = "audio";
		if(video) {
			mediaStoreFile = "video";
		}

		// file was deleted
		if(isDeleted(d)){
			Vector audioEntryVec = fastLoad(mediaStoreFile);
			audioEntryVec.removeElement(MediaManager.findMediaEntry((String)media.get(MEDIA_ENTRY_PK), audioEntryVec));
			MediaManager.getInstance().deleteFile((String)media.get(MEDIA_ENTRY_PK));

			fastStore(mediaStoreFile, audioEntryVec);

			Vector playlists = fastLoad("playlist");
			if(removeMediaFromPlaylist(media, playlists)) {
				fastStore("playlist", playlists);
			}
			playlists = fastLoad("albums");
			if(removeMediaFromPlaylist(media, playlists)) {
				fastStore("albums", playlists);
			}
			return;
		}
		// isSynced "1" marks the media synced and enabled.
		String synced = d.getAttributeValue(null, "isSynced");
		if("1".equals(synced)){
			media.put(MEDIA_ENTRY_SYNC, "true");
			media.put("$$ENABLED$$", Boolean.TRUE);
		}else{//synced=0 or null in case the server didn't send synced attribute
			media.put(MEDIA_ENTRY_SYNC, "false");
			media.put("$$ENABLED$$", Boolean.FALSE);
		}
		media.put(MEDIA_ENTRY_TITLE, d.getAttributeValue(null, "name"));
		String artist = d.getAttributeValue(null, "artistID");
		if(artist != null) {
			media.put(MEDIA_ENTRY_ARTIST, artist);
		}
		String genreId = d.getAttributeValue(null, "genreID");
		if(genreId != null) {
			media.put(MEDIA_ENTRY_GENRE, genreId);
		}
		String albumId = d.getAttributeValue(null, "albumID");
		if(albumId != null) {
			media.put("album", albumId);
			media.put(MEDIA_ENTRY_ALBUM_ID, albumId);
		}
		// length is in seconds and secondsAsTime makes 215 into "03:35"; a non-numeric length
		// leaves durationTime unset.
		String duration = d.getAttributeValue(null, "length");
		media.put(MEDIA_ENTRY_DURATION, duration);
		try {
			media.put("durationTime", secondsAsTime(Integer.parseInt(duration)));
		} catch (NumberFormatException ex) {
			// ignore, no time attribute for this media
		}
		deltaVec.addElement(media);
	}

	/**
	 * Returns true when a pk was removed, so the caller stores the list; a playlist that became
	 * empty is removed and scanning goes on with the next one.
	 */
	private boolean removeMediaFromPlaylist(Hashtable media, Vector playlists) {
		boolean removed = false;
		for(int iter = 0 ; iter < playlists.size() ; iter++) {
			Hashtable h = (Hashtable)playlists.elementAt(iter);
			Vector pks = (Vector)h.get(PLAYLIST_PKS);
			if(pks != null) {
				int index = MediaManager.findMediaEntryIndex((String)media.get(MEDIA_ENTRY_PK), pks);
				if(index > -1) {
					pks.removeElementAt(index);
					removed = true;
					if(pks.size() == 0) {
						playlists.removeElementAt(iter);
						// Stepping iter back keeps the playlist that slid into this index from
						// being skipped.
						iter--;
					}
				}
			}
		}		
		return removed;
	}

	/**
	 * Each setter puts the pair in its lookup table and appends it to the matching storage list,
	 * loading the table from storage on first use; the lists only grow, and when loadValues
	 * rebuilds a table the last entry for an id gives its name.
	 */
	private void setGenreToArtistId(String pk, String genreToArtistId) {
		SynchronizationEntry se = new SynchronizationEntry(pk, genreToArtistId);
		if(genreToArtistKeys == null) {
			genreToArtistKeys = loadValuesAndAdd("genreToArtistMap", se);
		}
		addKeyValues(genreToArtistKeys, "genreToArtistMap", pk, genreToArtistId);
	}
	private void setArtistId(String pk, String artistId) {
		SynchronizationEntry se = new SynchronizationEntry(pk, artistId);
		if(artistKeys == null) {
			artistKeys = loadValuesAndAdd("artistMap", se);
		}
		addKeyValues(artistKeys, "artistMap", pk, artistId);
	}

	private void setGenreId(String pk, String genre) {
		SynchronizationEntry se = new SynchronizationEntry(pk, genre);
		if(genreKeys == null) {
			genreKeys = loadValuesAndAdd("genreMap", se);
		}
		addKeyValues(genreKeys, "genreMap", pk, genre);
	}
	private void setAlbumId(String pk, String album) {
		SynchronizationEntry se = new SynchronizationEntry(pk, album);
		if(albumKeys == null) {
			albumKeys = loadValuesAndAdd("albumMap", se);
		}
		addKeyValues(albumKeys, "albumMap", pk, album);
		save();
	}

	private void addKeyValues(Hashtable h, String keyName, String pk, String value) {
		h.put(pk, value);
		Vector v = fastLoad(keyName);
		v.addElement(new SynchronizationEntry(pk, value));
		fastStore(keyName, v);
	}

	/**
	 * A null id gives null; the table is loaded lazily from artistMap and an unknown id gives
	 * null, which put in parseSyncResponse then skips.
	 */
	public String getArtistById(String id) {
		if(id == null) {
			return null;
		}
		if(artistKeys == null) {
			artistKeys = loadValues("artistMap");
		}
		return (String)artistKeys.get(id);
	}

	private String getGenreById(String id) {
		if(id == null) {
			return null;
		}
		if(genreKeys == null) {
			genreKeys = loadValues("genreMap");
		}
		return (String)genreKeys.get(id);
	}
	private String getAlbumById(String id) {
		if(id == null) {
			return null;
		}
		if(albumKeys == null) {
			albumKeys = loadValues("albumMap");
		}
		return (String)albumKeys.get(id);
	}
	// local cache hashtables
	private Hashtable albumKeys;
	private Hashtable genreKeys;
	private Hashtable artistKeys;
	private Hashtable genreToArtistKeys;

	/**
	 * Builds an id-to-name table from a stored list of SynchronizationEntry objects; when an id
	 * repeats, the later entry wins.
	 */
	private Hashtable loadValues(String valueStore) {
		Hashtable h = new Hashtable();
		Vector v = fastLoad(valueStore);
		for(int iter = 0 ; iter < v.size() ; iter++) {
			SynchronizationEntry se = (SynchronizationEntry)v.elementAt(iter);
			h.put(se.getId(), se.getName());
		}
		return h;
	}
	private Hashtable loadValuesAndAdd(String valueStore, SynchronizationEntry se) {
		Hashtable h = new Hashtable();
		Vector v = fastLoad(valueStore);
		for(int iter = 0 ; iter < v.size() ; iter++) {
			SynchronizationEntry se2 = (SynchronizationEntry)v.elementAt(iter);
			h.put(se2.getId(), se2.getName());
		}
		h.put(se.getId(), se.getName());
		v.addElement(se);
		fastStore(valueStore, v);
		return h;
	}

	private String parseTextLines(KXmlParser d) throws XmlPullParserException, IOException {
		// Reads consecutive line elements, adding a newline after each, so lines "a" and "b" give
		// "a\nb\n"; it stops at the first tag not named line, normally the closing tag of the
		// message element.
		int tag = d.nextTag();
		String name = d.getName();
		StringBuffer buffer = new StringBuffer();
		while(tag != KXmlParser.END_DOCUMENT && name.equals("line")) {
			if(tag == KXmlParser.START_TAG) {
				buffer.append(d.nextText());
				buffer.append("\n");
			}
			tag = d.nextTag();
			name = d.getName();
		}
		return buffer.toString();		
	}

	/**
	 * The device ID, built from the time stamp on the phone, the user agent
	 * and a random number
	 */
	private String uniqueId = "";
	public String getUniqueId() {
		return uniqueId;
	}
	String buildSyncRequestXML() {
		StringBuffer req = new StringBuffer();
		req.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		// Before the first successful response the root carries only the device id, if any;
		// afterwards it carries milliseconds and deviceId, e.g. lastRequest 5000 gives
		// milliseconds="5000".
		if (lastRequest < 0) {
			if(uniqueId.length() > 0) {
				req.append("<request deviceId=\"");
				req.append(uniqueId);
				req.append("\">");
			} else {
				req.append("<request>");
			}
		} else {
			req.append("<request milliseconds=\"");
			req.append(lastRequest);
			req.append("\" deviceId=\"");
			req.append(uniqueId);
			req.append("\">");
		}
		// The login element goes out while not logged in; the accepted agreement is sent once and
		// then cleared, even if this request later fails.
		if (!isLoggedIn()) {
			req.append("<login ");
			if (isAgreementAccepted()) {
				req.append("isRegisterAccepted=\"1\" ");
				agreementAccepted = false;
			}
			req.append("version=\"");
			req.append(Display.getInstance().getProperty("MIDlet-Version", "2.0.0"));
			req.append("\"/>");
		}
		// All sections share one size budget: each append below checks the request's total length,
		// so earlier sections leave less room for later ones.
		appendPendingPurchases(req);

		appendPlayHistrory(req);
		appendDelete(req);
		appendChangeSync(req);
		MediaManager.getInstance().appendQueueState(req);
		req.append("</request>\n");

		return req.toString();
	}

	private void appendPlayHistrory(StringBuffer req) {
		// -1 means the whole log fits, so an OK deletes the log; equal entries are merged into one
		// element with a count, e.g. a log a, b, a sends a with count 2 and b with count 1.
		appendedHistoryCount = -1;
		Vector history = readVec("playedLog");
		if(history.size() > 0) {
			req.append("<plays>");
			while(history.size() > 0) {
				SynchronizationEntry entry = (SynchronizationEntry)history.elementAt(0);
				history.removeElementAt(0);
				int count = 1;
				for(int iter = 0 ; iter < history.size() ; iter++) {
					if(history.elementAt(iter).equals(entry)) {
						history.removeElementAt(iter);
						iter--;
						count++;
					}
				}
				req.append("<usermedia id=\"");
				req.append(entry.getId());
				req.append("\" count=\"");
				req.append(count);
				req.append("\"/>");
				if(req.length() > 1750){
					// The entries not sent are moved to the end of the stored log, so an OK trims
					// only the sent ones, which may lie anywhere in it.
					Vector log = readVec("playedLog");
					for(int iter = 0 ; iter < history.size() ; iter++) {
						log.removeElement(history.elementAt(iter));
						log.addElement(history.elementAt(iter));
					}
					Storage.getInstance().writeObject("playedLog", log);
					// Example: log a, a, b, c with the limit passed after a leaves b and c unsent;
					// they are moved last and the count is 4 - 2 = 2, so an OK trims both copies
					// of a.
					appendedHistoryCount = log.size() - history.size();
					break;
				}
			}
			req.append("</plays>");
		}
	}

	private void appendDelete(StringBuffer req) {
		// Entries go out oldest first; an entry with a name sends it as the sync attribute.
		Vector log = readVec("deleteLog");
		if(log.size() > 0) {
			req.append("<deletes>");
			int sent = 0;
			while(log.size() > 0) {
				SynchronizationEntry entry = (SynchronizationEntry)log.elementAt(0);
				sent++;
				log.removeElementAt(0);
				req.append("<usermedia id=\"");
				req.append(entry.getId());

				if(entry.getName() != null) {
					req.append("\" sync=\"");
					req.append(entry.getName());
				}
				req.append("\"/>");
				// The 1750-character limit applies to the whole request, earlier sections
				// included. sent records how many entries were sent, so an OK trims only those.
				if(req.length() > 1750){
					appendedDeleteCount = sent;
					break;
				}
			}
			req.append("</deletes>");
		}
	}

	private void appendChangeSync(StringBuffer req) {
		// Each entry sends its id with sync "1" or "0" as logged by syncMedia; sent counts the
		// entries written, so an OK trims only those.
		Vector log = readVec("syncLog");
		if(log.size() > 0) {
			req.append("<syncMedia>");
			int sent = 0;
			while(log.size() > 0) {
				SynchronizationEntry entry = (SynchronizationEntry)log.elementAt(0);
				sent++;
				log.removeElementAt(0);
				req.append("<usermedia id=\"");
				req.append(entry.getId());
				req.append("\" sync=\"");
				req.append(entry.getName());
				req.append("\"/>");
				if(req.length() > 1750){
					appendedChangeSyncCount = sent;
					break;
				}
			}
			req.append("</syncMedia>");
		}
	}

	/**
	 * Purchases are only logged here; the ids go out with the next sync request and the logs are
	 * deleted when the server answers clientDataResponse OK.
	 */
	public void purchaseMedia(String pk) {
		storeLog("pendingPurchaseMedia", pk);
	}

	public void purchaseAlbum(String pk) {
		storeLog("pendingPurchaseAlbum", pk);	
	}
	
	public void addToPlayedLog(String pk){
		storeLog("playedLog", pk);
	}
	
	public void deleteMedia(String pk) {
		storeLog("deleteLog", pk);
	}
	
	/**
	 * The delete is logged and sent before the song leaves the local list; the list is read after
	 * the sync, so it starts from what the sync stored.
	 */
	public void deleteAndSync(String pk, final StateMachineCommon.ImplementationCallback callback) {
		deleteMedia(pk);
			
		syncClient(callback);
			
		Vector songs = readVec("audio");
		int index = MediaManager.findMediaEntryIndex(pk, songs);
		if(index > -1){
			songs.removeElementAt(index);
			fastStore("audio", songs);
			flushStorageCache();
		}
	}
	
	public void deleteAndSync(String[] pks , final StateMachineCommon.ImplementationCallback callback) {
		Vector songs = readVec("audio");
		// Every delete is logged and taken out of the list before one sync carries them all.
		for (int i=0; i<pks.length; i++){
			deleteMedia(pks[i]);
			int index = MediaManager.findMediaEntryIndex(pks[i], songs);
			if(index > -1){
				songs.removeElementAt(index);
			}

		}
		// Stored before the sync, which reads the list again and stores its own changes.
		fastStore("audio", songs);
		flushStorageCache();
		
		syncClient(callback);
	}

	public void syncMedia(String pk, boolean sync) {
		// Unsyncing also deletes the local file at once, while the server learns of either change
		// from syncLog at the next sync.
		if(sync) {
			storeLog("syncLog", pk, "1");
		} else {
			storeLog("syncLog", pk, "0");
			MediaManager.getInstance().deleteFile(pk);
		}
	}
	
	public void purchasePlaylist(String pk) {
		storeLog("pendingPurchasePlaylist", pk);
	}
	
	private void storeLog(String key, String pk) {
		storeLog(key, pk, null);
	}

	/**
	 * Each call reads, appends to and rewrites the whole log; logs are trimmed only after a
	 * confirmed sync.
	 */
	private void storeLog(String key, String pk, String name) {
		Vector log = readVec(key);
		log.addElement(new SynchronizationEntry(pk, name));
		Storage.getInstance().writeObject(key, log);
	}

	/**
	 * Never returns null: a missing key gives a new empty vector that is not stored until written.
	 * Null elements are dropped, e.g. a, null, null, b gives a, b.
	 */
	public static Vector readVec(String key) {
		Vector log = (Vector)Storage.getInstance().readObject(key);
		if(log == null) {
			return new Vector();
		}
		for(int iter = 0 ; iter < log.size() ; iter++) {
			if(log.elementAt(iter) == null) {
				log.removeElementAt(iter);
				iter--;
			}
		}
		return log;
	}

	/**
	 * A purchase element appears only when at least one of the three logs has entries; each
	 * non-empty log becomes a group such as <medias><media id="7"></media></medias>.
	 */
	private void appendPendingPurchases(StringBuffer req) {
		Vector mediaLog = readVec("pendingPurchaseMedia");
		Vector albumLog = readVec("pendingPurchaseAlbum");
		Vector playlistLog = readVec("pendingPurchasePlaylist");
		if(mediaLog.size() > 0 || albumLog.size() > 0 || playlistLog.size() > 0) {
			req.append("<purchase>");
			appendPendingPurchase(req, mediaLog, "media");
			appendPendingPurchase(req, albumLog, "album");
			appendPendingPurchase(req, playlistLog, "playlist");
			req.append("</purchase>");
		}
	}
	
	private void appendPendingPurchase(StringBuffer req, Vector entry, String type) {
		if(entry.size() > 0) {
			req.append("<");
			req.append(type);
			req.append("s>");
			for(int iter = 0 ; iter < entry.size() ; iter++) {
				SynchronizationEntry se = (SynchronizationEntry)entry.elementAt(iter);
				// Entries with a null or empty id are left out of the request but stay in the log
				// until it is deleted.
				if(se.getId() == null || se.getId().length() <= 0){
					continue;
				}
				req.append("<");
				req.append(type);
				req.append(" id=\"");
				req.append(se.getId());
				req.append("\"></");
				req.append(type);
				req.append(">");
			}
			req.append("</");
			req.append(type);
			req.append("s>");
		}
	}

	/**
	 * Logging in is an ordinary sync: while loggedIn is false the request carries the login
	 * element.
	 */
	public void login(StateMachineCommon.ImplementationCallback callback) {
		syncClient(callback);
	}

	private boolean agreementAccepted;
	private boolean loggedIn;
	/**
	 * Version of the saved form; internalize reads a field only when the saved version is past the
	 * one that added it, so older saves still load.
	 */
	private static final int VERSION = 6;
	public int getVersion() {
		return VERSION;
	}
	/**
	 * Field order must match internalize. The agreement slot is written as false and skipped on
	 * reading, so acceptance is never persisted.
	 */
	public void externalize(DataOutputStream os) throws IOException {
		os.writeLong(lastRequest);
		os.writeLong(timestampMobile);
		os.writeLong(timestampServer);
		os.writeLong(timestampQueueChanged);
		Util.writeUTF(userName, os);
		Util.writeUTF(password, os);
		os.writeBoolean(false);
		os.writeBoolean(isEncrypted());
		Util.writeUTF(encryptionKey, os);
		Util.writeUTF(conditionsMessage, os);
		os.writeInt(volumeLevel);
		Util.writeObject(playlist2Go, os);
		Util.writeUTF(uniqueId, os);
	}

	/**
	 * Example: data saved at version 3 has no volume, playlist2Go or unique id, so those keep
	 * their field defaults of -1, an empty table and an empty string.
	 */
	public void internalize(int version, DataInputStream os) throws IOException {
		lastRequest = os.readLong();
		timestampMobile = os.readLong();
		timestampServer = os.readLong();
		timestampQueueChanged = os.readLong();
		userName = Util.readUTF(os);
		password = Util.readUTF(os);
		os.readBoolean(); // agreementaccepted
		if(version > 1){
			encrypted = os.readBoolean();
			encryptionKey = Util.readUTF(os);
		}
		if(version > 2) {
			conditionsMessage = Util.readUTF(os);
		}
		if(version > 3) {
			volumeLevel = os.readInt();
		}
		if(version > 4) {
			playlist2Go = (Hashtable)Util.readObject(os);
		}
		if(version > 5) {
			uniqueId = Util.readUTF(os);
		}
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}
	
	public boolean isAgreementAccepted() {
		return agreementAccepted;
	}

	public void setAgreementAccepted(boolean b) {
		agreementAccepted = b;
	}

	public int getLoginStatus() {
		return loginStatus;
	}
	
	public int getErrorType() {
		return errorType;
	}
	
	public String getUpgradeURL() {
		return upgradeURL;
	}

	public String getConditionsMessage() {
		return conditionsMessage;
	}

	public String getJoinMessage() {
		return joinMessage;
	}
	
	public String getServerMessage() {
		return serverMessage;
	}
	
	/**
	 * Writes the parser as the only element of the "parser" vector that getInstance reads back.
	 */
	public void save() {
		Vector v = new Vector();
		v.addElement(this);
		Storage.getInstance().writeObject("parser", v);
	}

	/**
	 * Based only on a stored user name; it does not reflect loggedIn.
	 */
	public boolean isAuthenticated() {
		return userName != null;
	}

	private String userName, password;

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	private long timestampMobile = 0;
	public long getTimestampMobile() {
		return timestampMobile;
	}

	public void setTimestampMobile(long timestampMobile) {
		this.timestampMobile = timestampMobile;
	}

	private long timestampServer = 0;
	public long getTimestampServer() {
		return timestampServer;
	}

	public void setTimestampServer(long timestampServer) {
		this.timestampServer = timestampServer;
	}

	private long timestampQueueChanged = System.currentTimeMillis();
	public long getTimestampQueueChanged() {
		return timestampQueueChanged;
	}

	public void setTimestampQueueChanged(long timestampQueueChanged) {
		this.timestampQueueChanged = timestampQueueChanged;
	}

	public void setUserName(String userName) {
		this.userName = userName;
		save();
	}

	public void setPassword(String password) {
		this.password = password;
		save();
	}

	/**
	 * True once a response has supplied a milliseconds time; logoff and an accepted key change
	 * reset it.
	 */
	public boolean hasLoggedIn() {
		return lastRequest > 0;
	}

	/**
	 * Returns null when nothing is pending; otherwise the stored audio entry for each id in
	 * arrival order, with a slot left empty when the lookup finds no entry.
	 */
	public Hashtable[] getPendingCopyrightDeletions() {
		if(pendingCopyrightDeletions.size() == 0) {
			return null;
		}
		Vector songs = readVec("audio");
		Hashtable[] pendingDeletions = new Hashtable[pendingCopyrightDeletions.size()];
		for(int iter = 0 ; iter < pendingDeletions.length ; iter++) {
			pendingDeletions[iter] = MediaManager.findMediaEntry((String)pendingCopyrightDeletions.elementAt(iter), songs);
		}
		return pendingDeletions;
	}

	/**
	 * Fourteen days is 1,209,600,000 ms, which still fits in an int; with lastRequest -1 the
	 * difference is the current time plus one, so a device that never synced is refused.
	 */
	public boolean isOfflineLoginAllowed() {
		// allowed to login offline if the last request was less then two weeks ago
		return System.currentTimeMillis() - lastRequest < 1000 * 60 * 60 * 24 * 14;
	}

	public int getVolumeLevel() {
		return volumeLevel;
	}

	public void setVolumeLevel(int volumeLevel) {
		this.volumeLevel = volumeLevel;
		save();
	}

	public Hashtable getPlaylistToGo() {
		return playlist2Go;
	}

	/**
	 * Clears the credentials (each setter saves), resets lastRequest so the next request carries
	 * no milliseconds, deletes the stored media and playlists and drops unwritten cache changes so
	 * a later flush cannot write them back.
	 */
	public void logoff() {
		loggedIn = false;
		lastRequest = -1;
		setUserName(null);
		setPassword(null);

		Storage.getInstance().deleteStorageFile("audio");
		Storage.getInstance().deleteStorageFile("video");
		Storage.getInstance().deleteStorageFile("playlist");
		Storage.getInstance().deleteStorageFile("albums");
		modifiedInCache.removeAllElements();
		loadingCache.clear();
	}
	public static final int ERROR_INVALID_DEVICE_ID = 1;
	public static final int ERROR_DEVICE_ID_NOT_FOUND = 2;

	private static final String ERROR_INVALID_DEVICE_ID_TXT = "INVALID_DEVICE_ID";
	private static final String ERROR_DEVICE_ID_NOT_FOUND_TXT = "DEVICE_ID_NOT_FOUND";

	/**
	 * Parallel arrays: the text at an index maps to the code at the same index.
	 */
	private static final int[] ERROR_RESPONSE_KEYS = new int[]{
		ERROR_INVALID_DEVICE_ID,
		ERROR_DEVICE_ID_NOT_FOUND
	};
	private static final String[] ERROR_RESPONSE_VALUES = new String[]{
		ERROR_INVALID_DEVICE_ID_TXT,
		ERROR_DEVICE_ID_NOT_FOUND_TXT
	};

	/**
	 * PURCHASE_SUCCESS shares 0 with LOGIN_SUCCESS, and PURCHASE_IN_WEB shares 11 with
	 * LOGIN_NO_RECEPTION, so a code alone does not say which case it came from.
	 */
	public static final int LOGIN_SUCCESS = 0;
	public static final int PURCHASE_SUCCESS = 0;
	public static final int LOGIN_SUCCESS_DISPLAY_TERMS = 1;
	public static final int LOGIN_FAILED_DUE_ROAMING = 2;
	public static final int LOGIN_FAILED_SERVICE_SUBSCRIPTION = 3;
	public static final int LOGIN_USER_IS_BLOCKED = 4;
	public static final int LOGIN_USER_IS_PREPAID = 5;
	public static final int LOGIN_REGISTER_TO_WEB_ONLY = 6;
	public static final int LOGIN_REGISTER_TO_APPLICATION_FIRST = 7;
	public static final int LOGIN_WRONG_ACCESS_POINT = 8;
	public static final int LOGIN_NO_RECEPTION = 11;

	public static final int PURCHASE_ERROR = 9;
	public static final int PURCHASE_DAILY_LIMIT_REACHED = 10;
	public static final int PURCHASE_IN_WEB = 11;
	public static final int PURCHASE_ITEMS_ALREADY_PURCHASED = 12;
	
	private static final String LOGIN_SUCCESS_TXT = "SUCCESS";
	private static final String LOGIN_SUCCESS_DISPLAY_TERMS_TXT = "SUCCESS_DISPLAY_TERMS";
	private static final String LOGIN_FAILED_DUE_ROAMING_TXT = "FAILED_DUE_ROAMING";
	private static final String LOGIN_FAILED_SERVICE_SUBSCRIPTION_TXT = "FAILED_SERVICE_SUBSCRIPTION";
	private static final String LOGIN_USER_IS_BLOCKED_TXT = "USER_IS_BLOCKED";
	private static final String LOGIN_USER_IS_PREPAID_TXT = "USER_IS_PREPAID";
	private static final String LOGIN_REGISTER_TO_WEB_ONLY_TXT = "REGISTER_TO_WEB_ONLY";
	private static final String LOGIN_REGISTER_TO_APPLICATION_FIRST_TXT = "REGISTER_TO_APPLICATION_FIRST";
	private static final String LOGIN_WRONG_ACCESS_POINT_TXT = "WRONG_ACCESS_POINT";
	private static final String PURCHASE_ERROR_TXT = "ERROR";
	private static final String PURCHASE_DAILY_LIMIT_REACHED_TXT = "DAILY_LIMIT_REACHED";
	private static final String PURCHASE_IN_WEB_TXT = "MUST_PURCHASE_IN_WEB";
	private static final String PURCHASE_ITEMS_ALPREADY_PURCHASED_TXT = "ITEMS_ALREADY_PURCHASED";

	/**
	 * Must stay in the same order as LOGIN_PURCHASE_RESPONSE_VALUES; the status and message
	 * lookups pair the two arrays by index.
	 */
	private static final int[] LOGIN_PURCHASE_RESPONSE_KEYS = new int[]{
		LOGIN_SUCCESS,
		LOGIN_SUCCESS_DISPLAY_TERMS,
		LOGIN_FAILED_DUE_ROAMING,
		LOGIN_FAILED_SERVICE_SUBSCRIPTION,
		LOGIN_USER_IS_BLOCKED,
		LOGIN_USER_IS_PREPAID,
		LOGIN_REGISTER_TO_WEB_ONLY,
		LOGIN_REGISTER_TO_APPLICATION_FIRST,
		LOGIN_WRONG_ACCESS_POINT,
		PURCHASE_ERROR,
		PURCHASE_DAILY_LIMIT_REACHED,
		PURCHASE_IN_WEB,
		PURCHASE_ITEMS_ALREADY_PURCHASED,
	};
	private static final String[] LOGIN_PURCHASE_RESPONSE_VALUES = new String[]{
		LOGIN_SUCCESS_TXT,
		LOGIN_SUCCESS_DISPLAY_TERMS_TXT,
		LOGIN_FAILED_DUE_ROAMING_TXT,
		LOGIN_FAILED_SERVICE_SUBSCRIPTION_TXT,
		LOGIN_USER_IS_BLOCKED_TXT,
		LOGIN_USER_IS_PREPAID_TXT,
		LOGIN_REGISTER_TO_WEB_ONLY_TXT,
		LOGIN_REGISTER_TO_APPLICATION_FIRST_TXT,
		LOGIN_WRONG_ACCESS_POINT_TXT,
		PURCHASE_ERROR_TXT,
		PURCHASE_DAILY_LIMIT_REACHED_TXT,
		PURCHASE_IN_WEB_TXT,
		PURCHASE_ITEMS_ALPREADY_PURCHASED_TXT,
	};

	private static final long SECRET_KEY_GRACE_PERIOD = 1000 * 60 * 60 * 24 * 14;
	
	/**
	 * LOGIN_NO_RECEPTION until a response is parsed; each parse then starts it at LOGIN_SUCCESS
	 * and a status tag may override it.
	 */
	private int loginStatus = LOGIN_NO_RECEPTION;
	private int errorType;
	private String upgradeURL;
	
	private Vector pendingCopyrightDeletions = new Vector();
	
	private String conditionsMessage, joinMessage;
	private String serverMessage;
	/**
	 * Server time of the last successful response, -1 before any; persisted and sent back as
	 * milliseconds in each request, while pendingLastRequest holds the value from the latest
	 * response root.
	 */
	private long lastRequest = -1, pendingLastRequest = -1;
	private Hashtable decryptHashCache = new Hashtable();
	private Vector decryptQueue = new Vector();
	private static final Object DECRYPTION_THREAD_LOCK = new Object();

	/**
	 * Example: 3725 seconds is 62 minutes and 5 seconds, "62:05"; minutes are not folded into
	 * hours.
	 */
	public static String secondsAsTime(int sec) {
		int min = sec / 60;
		sec = sec % 60;
		return twoDigits(min) + ":" + twoDigits(sec);
	}
	
	private static String twoDigits(int val) {
		if(val < 10) {
			return "0" + val;
		}
		return "" + val;
	}
	private int volumeLevel = -1;

	// internal state for the parse
	private static final int PARSING_NONE = 0;
	private static final int PARSING_MEDIAS = 1;
	private static final int PARSING_ALBUMS = 2;
	private static final int PARSING_PLAYLISTS = 3;
	private static final int PARSING_GENRES = 4;
	private static final int PARSING_ARTISTS = 5;
	private static final int PARSING_DELETIONS = 6;
	private static final int PARSING_QUEUE = 7;
	/**
	 * Section of the response being read; a section's start tag sets it and the matching end tag
	 * returns it to PARSING_NONE.
	 */
	private int internalParsingState;
	/**
	 * The album or user playlist hashtable that userMedia children in the albums and playlists
	 * sections edit.
	 */
	private Hashtable internalParsingPlaylist;
}
