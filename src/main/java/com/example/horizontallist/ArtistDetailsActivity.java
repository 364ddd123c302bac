/*
 * Shows one photo across the whole screen: Picasso loads the URL from the photo_url extra into an
 * ImageView that is the entire content view, and the loading drawable shows until the photo
 * arrives.
 */
package com.example.horizontallist;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * One card, large: the photo whose URL PrazdPhotosActivity hands on as photo_url.
 */
public class ArtistDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        setContentView(photo);
        Picasso.with(this)
                .load(getIntent().getStringExtra("photo_url"))
                .placeholder(R.drawable.loading)
                .into(photo);
    }
}
