package com.cydavia.cloud;

import com.sun.lwuit.List;
import com.sun.lwuit.io.ConnectionRequest;
import com.sun.lwuit.list.DefaultListModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A request to the store service. It is posted to Parser.SERVER_STORE_API_URL with the form
 * arguments method, page (1-based), pageSize and each non-null of search, artistId, albumId,
 * genre, genreId and imgAlbIds. The answer is framed like the sync answer (see
 * Parser.getServerChunkName/getServerChunk) and holds
 * &lt;response status="SUCCESS" page="1" pages="3"&gt;&lt;item pk="" title="" .../&gt;...&lt;/response&gt;
 * or, for the album path, &lt;response status="SUCCESS"&gt;&lt;path&gt;host:port&lt;/path&gt;&lt;/response&gt;.
 * Each item becomes a row Hashtable of its attributes.
 */
public class StoreRequest extends ConnectionRequest {
    public static final int CAT_LIST = 2;
    public static final int CAT_TOP_TRACK_LIST = 3;
    public static final int CAT_TOP_ALBUMS_LIST = 4;
    public static final int CAT_TOP_ALBUMS_BUY_LIST = 5;
    public static final int GENRE_LIST = 6;
    public static final int CAT_NEW_LIST = 7;
    public static final int CAT_NEW_ALBUMS_LIST = 8;
    public static final int GET_ALBUM_PATH = 9;
    public static final int SEARCH_LIST = 10;
    public static final int CAT_ARTIST_ALBUMS = 11;
    public static final int GENRE = 12;

    /**
     * Marks the rows that move to the previous (TRUE) or next (FALSE) page of a search
     */
    private static final String PREV_NEXT = "$prev-next";

    private static int defaultPageSize = 25;

    /**
     * The last search, repeated on another page by a SEARCH_LIST request without a method
     */
    private static String lastSearchMethod;
    private static String lastSearchText;

    private int type;
    private List parent;
    private Vector results = new Vector();
    private String path;
    private boolean success;

    public StoreRequest(int type, String searchText, String artistId, String albumId, String storeGenre, String genreId, String imgAlbIds) {
        this(type, searchText, null, artistId, albumId, storeGenre, genreId, imgAlbIds, null, 1, 0, null);
    }

    /**
     * @param parent when not null, the results become this list's model once the request ends
     */
    public StoreRequest(int type, String searchText, String artistId, String albumId, String storeGenre, String genreId, String imgAlbIds, List parent) {
        this(type, searchText, null, artistId, albumId, storeGenre, genreId, imgAlbIds, null, 1, 0, parent);
    }

    /**
     * @param method the store method; null for SEARCH_LIST repeats the last search on the page
     * Parser.setStorePage moved to
     * @param params more form arguments, all but "form"
     * @param pageSize the rows per page, 0 or less for the default page size
     */
    StoreRequest(int type, String method, String search, String artistId, String albumId, String storeGenre, String genreId,
            String imgAlbIds, Hashtable params, int page, int pageSize, List parent) {
        this.type = type;
        this.parent = parent;
        setUrl(Parser.SERVER_STORE_API_URL);
        setPost(true);
        if(type == SEARCH_LIST) {
            if(method == null) {
                method = lastSearchMethod;
                search = lastSearchText;
                page = Parser.getInstance().getStorePage();
            } else {
                lastSearchMethod = method;
                lastSearchText = search;
                Parser.getInstance().setStorePage(false, true);
                page = 1;
            }
        }
        if(pageSize < 1) {
            pageSize = defaultPageSize;
        }
        arg("method", method);
        arg("page", String.valueOf(Math.max(1, page)));
        arg("pageSize", String.valueOf(pageSize));
        arg("search", search);
        arg("artistId", artistId);
        arg("albumId", albumId);
        arg("genre", storeGenre);
        arg("genreId", genreId);
        arg("imgAlbIds", imgAlbIds);
        if(params != null) {
            Enumeration e = params.keys();
            while(e.hasMoreElements()) {
                String key = (String)e.nextElement();
                if(!"form".equals(key)) {
                    arg(key, params.get(key).toString());
                }
            }
        }
    }

    /**
     * A GET of the given URL as is, plus the given arguments (may be null); the answer is read
     * like any store answer
     */
    StoreRequest(String url, Hashtable args) {
        setUrl(url);
        setPost(false);
        if(args != null) {
            Enumeration e = args.keys();
            while(e.hasMoreElements()) {
                String key = (String)e.nextElement();
                arg(key, args.get(key).toString());
            }
        }
    }

    private void arg(String key, String value) {
        if(value != null) {
            addArgument(key, value);
        }
    }

    public static void setDefaultPageSize(int size) {
        defaultPageSize = size;
    }

    /**
     * The rows of the answer; empty until a successful answer was read
     */
    public Vector getResults() {
        return results;
    }

    /**
     * For GET_ALBUM_PATH: the host[:port] that serves the album tracks, without a scheme. Without
     * an answer it is the current server.
     */
    public Object getAlbumHost() {
        if(path != null) {
            return path;
        }
        String server = Parser.getServerUrl();
        int pos = server.indexOf("://");
        if(pos > -1) {
            return server.substring(pos + 3);
        }
        return server;
    }

    /**
     * True once an answer with status SUCCESS was read
     */
    boolean isSuccess() {
        return success;
    }

    protected void readResponse(InputStream input) throws IOException {
        try {
            Parser p = Parser.getInstance();
            // the chunk name is the method; only the body is used
            if(p.getServerChunkName(input) != null) {
                parse(p.initParser(p.getServerChunk(input, false)));
            }
        } catch(XmlPullParserException err) {
            err.printStackTrace();
            results = new Vector();
            success = false;
        } finally {
            fillParent();
        }
    }

    private void parse(KXmlParser d) throws IOException, XmlPullParserException {
        Vector rows = new Vector();
        boolean ok = false;
        int page = 1;
        int pages = 1;
        int eventType = d.next();
        while(eventType != KXmlParser.END_DOCUMENT) {
            if(eventType == KXmlParser.START_TAG) {
                String name = d.getName();
                if("response".equals(name)) {
                    ok = "SUCCESS".equals(d.getAttributeValue(null, "status"));
                    page = toInt(d.getAttributeValue(null, "page"), 1);
                    pages = toInt(d.getAttributeValue(null, "pages"), 1);
                } else if("item".equals(name)) {
                    rows.addElement(createRow(d));
                } else if("path".equals(name)) {
                    path = d.nextText().trim();
                }
            }
            eventType = d.next();
        }
        if(!ok) {
            path = null;
            return;
        }
        // only the search list knows the paging rows (its renderer and its action)
        if(type == SEARCH_LIST) {
            if(page > 1) {
                rows.insertElementAt(createPagingRow(true), 0);
            }
            if(page < pages) {
                rows.addElement(createPagingRow(false));
            }
        }
        results = rows;
        success = true;
    }

    private static Hashtable createRow(KXmlParser d) {
        Hashtable row = new Hashtable();
        int count = d.getAttributeCount();
        for(int iter = 0 ; iter < count ; iter++) {
            row.put(d.getAttributeName(iter), d.getAttributeValue(iter));
        }
        // the album page reads priceOnly without a check; a missing price means free
        if(!row.containsKey(Parser.MEDIA_ENTRY_PRICE_ONLY)) {
            row.put(Parser.MEDIA_ENTRY_PRICE_ONLY, "0");
        }
        String duration = (String)row.get(Parser.MEDIA_ENTRY_DURATION);
        if(duration != null) {
            try {
                row.put(Parser.MEDIA_ENTRY_DURATION_AS_TIME, Parser.secondsAsTime(Integer.parseInt(duration.trim())));
            } catch(NumberFormatException e) {
            }
        }
        row.put("$$ENABLED$$", "0".equals(row.get("enabled")) ? Boolean.FALSE : Boolean.TRUE);
        return row;
    }

    private static Hashtable createPagingRow(boolean previous) {
        Hashtable row = new Hashtable();
        row.put(PREV_NEXT, previous ? Boolean.TRUE : Boolean.FALSE);
        return row;
    }

    private static int toInt(String s, int def) {
        if(s == null) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch(NumberFormatException e) {
            return def;
        }
    }

    /**
     * Puts the results as the parent list's model, when a parent list was given
     */
    private void fillParent() {
        if(parent != null) {
            parent.setModel(new DefaultListModel(results));
        }
    }

    protected void handleErrorResponseCode(int code, String message) {
        super.handleErrorResponseCode(code, message);
        results = new Vector();
        success = false;
        fillParent();
    }

    protected void handleException(Exception err) {
        super.handleException(err);
        results = new Vector();
        success = false;
        fillParent();
    }
}
