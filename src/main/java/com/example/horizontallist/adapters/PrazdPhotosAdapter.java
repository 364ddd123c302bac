/*
 * Shows a list of photo URL strings as images loaded by Picasso, with a loading drawable as
 * placeholder, and hands the URL of a tapped image to the listener given through setParams.
 * Binding casts the context to PrazdPhotosActivity and calls hideProgress, so the adapter has to
 * be created with that activity as its context. Each holder keeps its bound position, so the tap
 * handler reports the URL the holder now shows.
 */
package com.example.horizontallist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.horizontallist.PrazdPhotosActivity;
import com.example.horizontallist.R;
import com.example.horizontallist.listeners.OnInvokeArtistDetailsActivityListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PrazdPhotosAdapter extends RecyclerView.Adapter<PrazdPhotosAdapter.ArtistViewHolder> {

    private final int IMAGE_SIZE = 200;
    private Context context;
    private List<String> artists;
    private String thumb_photo;
    private String artist_name;
    private OnInvokeArtistDetailsActivityListener onInvokeArtistDetailsActivityListener;

    public PrazdPhotosAdapter(Context context, List<String> artists) {
        this.context = context;
        this.artists = artists;
    }

    /**
     * Stores a thumbnail and a name for the adapter. The overload below sets the tap listener.
     */
    public void setParams(String thumb_photo, String artist_name) {
        this.thumb_photo = thumb_photo;
        this.artist_name = artist_name;
    }

    /**
     * This must be called before any image is tapped, because the click handler calls the listener
     * without checking it.
     */
    public void setParams(OnInvokeArtistDetailsActivityListener onInvokeArtistDetailsActivityListener) {
        this.onInvokeArtistDetailsActivityListener = onInvokeArtistDetailsActivityListener;
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_photo_item,
                parent, false);
        return new ArtistViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        holder.index = position;
        String photoThumbnail = artists.get(position);
        Picasso.with(context)
                .load(photoThumbnail)
                .placeholder(R.drawable.loading)
                .into(holder.roundedImageView);
        ((PrazdPhotosActivity) context).hideProgress();
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    class ArtistViewHolder extends RecyclerView.ViewHolder {

        int index;
        CardView cv;
        ImageView roundedImageView;

        ArtistViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            roundedImageView = itemView.findViewById(R.id.roundedImageView);

            // The listener is on the image itself rather than on the card, so only a tap on the
            // picture reports the URL.
            roundedImageView.setOnClickListener(v -> {
                String artistPhotoUrl = artists.get(index);
               onInvokeArtistDetailsActivityListener.invokeArtistDetailsActivity(artistPhotoUrl);
            });
        }
    }
}
