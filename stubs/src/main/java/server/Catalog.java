/*
 * Stand-in for the music cloud server's catalogue and accounts: reads the data file
 * (server/catalog.txt, format described at its top) into plain records. Used by CloudServer.
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Catalog {
    static class Genre { String id, name; }
    static class Artist { String id, name; }
    static class Album {
        String id, title, artistId, genreId, price, date;
        boolean staff;
        List<Track> tracks = new ArrayList<>();
    }
    static class Track {
        String id, title, albumId, price, type;
        int seconds, index;
        Album album;
    }
    static class User {
        String name, password;
        List<String> owned = new ArrayList<>();
        List<Playlist> playlists = new ArrayList<>();
    }
    static class Playlist {
        String id, name;
        List<String> tracks = new ArrayList<>();
    }

    final Map<String, Genre> genres = new LinkedHashMap<>();
    final Map<String, Artist> artists = new LinkedHashMap<>();
    final Map<String, Album> albums = new LinkedHashMap<>();
    final Map<String, Track> tracks = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** Initial play counts from the data file. */
    final Map<String, Integer> plays = new LinkedHashMap<>();

    Catalog(InputStream in) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "genre": {
                    Genre g = new Genre();
                    g.id = f[1]; g.name = f[2];
                    genres.put(g.id, g);
                    break;
                }
                case "artist": {
                    Artist a = new Artist();
                    a.id = f[1]; a.name = f[2];
                    artists.put(a.id, a);
                    break;
                }
                case "album": {
                    Album a = new Album();
                    a.id = f[1]; a.title = f[2]; a.artistId = f[3]; a.genreId = f[4];
                    a.price = f[5]; a.date = f[6]; a.staff = "1".equals(f[7]);
                    albums.put(a.id, a);
                    break;
                }
                case "track": {
                    Track t = new Track();
                    t.id = f[1]; t.title = f[2]; t.albumId = f[3];
                    t.seconds = Integer.parseInt(f[4]); t.price = f[5]; t.type = f[6];
                    t.album = albums.get(t.albumId);
                    t.album.tracks.add(t);
                    t.index = tracks.size();
                    tracks.put(t.id, t);
                    plays.put(t.id, Integer.parseInt(f[7]));
                    break;
                }
                case "user": {
                    User u = new User();
                    u.name = f[1]; u.password = f[2];
                    for (String id : f[3].split(",")) {
                        if (!id.trim().isEmpty()) {
                            u.owned.add(id.trim());
                        }
                    }
                    users.put(u.name, u);
                    break;
                }
                case "playlist": {
                    Playlist p = new Playlist();
                    p.id = f[2]; p.name = f[3];
                    for (String id : f[4].split(",")) {
                        if (!id.trim().isEmpty()) {
                            p.tracks.add(id.trim());
                        }
                    }
                    users.get(f[1]).playlists.add(p);
                    break;
                }
                default:
                    throw new IOException("Unknown record: " + line);
            }
        }
    }
}
