/*
 * Runs PrazdPhotosActivity against a local HTTP server. For each test, the server serves files
 * from stubs/card-server at the host and port of card_server_url, and it is stopped afterwards.
 * The expected photos are read from those same files through listed, so the assertions follow the
 * files' contents. open waits until the progress indicator is gone, which happens whether or not
 * any photos arrive.
 */
package com.example.horizontallist;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PrazdPhotosActivityTest {

    /**
     * The card_server_url string; the tests expect each photo URL to be this prefix plus an entry
     * from the JSON.
     */
    private String base;
    private HttpServer server;

    /** Serves stubs/card-server, the card server's files, at the app's card_server_url. */
    @Before
    public void serveCards() throws IOException {
        base = getApplication().getString(R.string.card_server_url);
        URL url = new URL(base);
        // card_server_url must name its port, because without one getPort gives -1, which
        // InetSocketAddress rejects.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange -> {
            // The request path is taken under stubs/card-server relative to the working directory;
            // for example, /prazd.json reads stubs/card-server/prazd.json.
            Path file = Paths.get("stubs/card-server", exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // A missing file gets a 404 with length -1, meaning no body, and the app's read of it
            // fails.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    private static JSONArray listed(String file, int categoryId) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/card-server", file)), UTF_8);
        // getJSONArray throws for a category that is not listed, so a wrong id fails the test
        // outright instead of expecting no photos.
        return new JSONObject(json).getJSONArray(String.valueOf(categoryId));
    }

    private static PrazdPhotosActivity open(Intent intent) {
        PrazdPhotosActivity cards = Robolectric.buildActivity(PrazdPhotosActivity.class, intent).setup().get();
        // The indicator goes when the first photo is shown, or at once when the list is empty, so
        // this covers both outcomes.
        Screen.waitFor(() -> cards.findViewById(R.id.progress).getVisibility() == View.GONE);
        return cards;
    }

    /** The cards of the first holiday, opened from the launcher's list. */
    private static PrazdPhotosActivity openFirstHoliday() {
        MainActivity main = Screen.start();
        // Child 1 is the first holiday, Новый год, with category 1, whose photos are the "1" entry
        // of prazd.json.
        return open(Screen.tap(main, Screen.list(main).getChildAt(1)));
    }

    @Test
    public void showsTheCategorysPhotosThatTheServerLists() throws Exception {
        PrazdPhotosActivity cards = openFirstHoliday();
        assertEquals("Новый год", cards.getTitle().toString());
        RecyclerView grid = cards.findViewById(R.id.photos);
        // One laid-out cell for each URL listed, so no entry is dropped or repeated.
        assertEquals(listed("prazd.json", 1).length(), grid.getChildCount());
    }

    @Test
    public void tappingAPhotoOpensItLarge() throws Exception {
        PrazdPhotosActivity cards = openFirstHoliday();
        RecyclerView grid = cards.findViewById(R.id.photos);
        Intent intent = Screen.tap(cards, grid.getChildAt(1).findViewById(R.id.roundedImageView));
        assertEquals(ArtistDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // base plus the entry is what the app gives when the entry is a path relative to
        // prazd.json, which sits at the server root.
        assertEquals(base + listed("prazd.json", 1).getString(1), intent.getStringExtra("photo_url"));
        intent = Screen.tap(cards, Screen.boundAlone(grid, 1).findViewById(R.id.roundedImageView));
        assertEquals(base + listed("prazd.json", 1).getString(1), intent.getStringExtra("photo_url"));
        Robolectric.buildActivity(ArtistDetailsActivity.class, intent).setup();
    }

    @Test
    public void noPhotosOrNoServerLeaveAnEmptyGridWithoutTheIndicator() {
        // Category 99 with the events file, which the test takes to be unlisted there; no thumb or
        // name extras are given.
        Intent unlisted = new Intent(getApplication(), PrazdPhotosActivity.class)
                .putExtra("category_id", 99)
                .putExtra("is_from_artists_fragment", PrazdPhotosActivity.UrlType.URL_EVENTS_PHOTOS_JSON);
        RecyclerView grid = open(unlisted).findViewById(R.id.photos);
        assertEquals(0, grid.getAdapter().getItemCount());
        // With the server stopped, the connection fails, the app yields no photos, and the
        // indicator must still go.
        server.stop(0);
        grid = openFirstHoliday().findViewById(R.id.photos);
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
