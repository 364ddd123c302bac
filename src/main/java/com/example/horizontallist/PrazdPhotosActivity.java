package com.example.horizontallist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.horizontallist.adapters.PrazdPhotosAdapter;
import com.example.horizontallist.listeners.OnInvokeArtistDetailsActivityListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The cards of one category: the photo URLs that the card server lists for category_id in the JSON
 * file that the UrlType names, shown in a grid; a tap on one opens ArtistDetailsActivity.
 */
public class PrazdPhotosActivity extends AppCompatActivity implements OnInvokeArtistDetailsActivityListener {

    /**
     * Which list a card came from, and so which of the card server's JSON files holds its photos.
     */
    public enum UrlType {
        URL_ARTISTS_PHOTOS_JSON("prazd.json"),
        URL_ARTISTS_HOME_JSON("home.json"),
        URL_BIRTHDAY_PHOTOS_JSON("birthday.json"),
        URL_DAYS_PHOTOS_JSON("days.json"),
        URL_EVENTS_PHOTOS_JSON("events.json");

        private final String file;

        UrlType(String file) {
            this.file = file;
        }
    }

    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prazd_photos);

        Intent intent = getIntent();
        int categoryId = intent.getIntExtra("category_id", 0);
        String artistName = intent.getStringExtra("artist_name");
        UrlType urlType = (UrlType) intent.getSerializableExtra("is_from_artists_fragment");
        setTitle(artistName);
        progress = findViewById(R.id.progress);

        List<String> photos = new ArrayList<>();
        PrazdPhotosAdapter adapter = new PrazdPhotosAdapter(this, photos);
        adapter.setParams(intent.getStringExtra("thumb_photo"), artistName);
        adapter.setParams(this);
        RecyclerView grid = findViewById(R.id.photos);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(adapter);

        new Thread(() -> {
            List<String> found = fetchPhotos(urlType, categoryId);
            runOnUiThread(() -> {
                // The adapter hides the indicator as it shows a photo; with none it is hidden here.
                if (found.isEmpty()) {
                    hideProgress();
                }
                photos.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * Runs off the main thread; a server that does not answer, or a category that it does not list,
     * gives an empty list.
     */
    private List<String> fetchPhotos(UrlType urlType, int categoryId) {
        List<String> photos = new ArrayList<>();
        try {
            URL url = new URL(new URL(getString(R.string.card_server_url)), urlType.file);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                JSONArray urls = new JSONObject(scanner.next()).optJSONArray(String.valueOf(categoryId));
                for (int i = 0; urls != null && i < urls.length(); i++) {
                    // A photo's URL may be given relative to the JSON file's.
                    photos.add(new URL(url, urls.getString(i)).toString());
                }
            }
        } catch (IOException | JSONException e) {
            Log.w("PrazdPhotosActivity", "No photos for category " + categoryId, e);
            photos.clear();
        }
        return photos;
    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void invokeArtistDetailsActivity(String url) {
        startActivity(new Intent(this, ArtistDetailsActivity.class).putExtra("photo_url", url));
    }
}
