/*
 * Lists sobitie entries as event cards, each with a name and a picture, and opens
 * PrazdPhotosActivity for the tapped card with the URL_EVENTS_PHOTOS_JSON type. The list is held
 * by reference. Each bind stores its row in the holder, looks up the entry's drawable name as a
 * resource id, and hands that id to Glide with disk caching for all data.
 */
package com.example.horizontallist.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.horizontallist.PrazdPhotosActivity;
import com.example.horizontallist.R;
import com.example.horizontallist.model.sobitie;

import java.util.List;

public class SobitieAdapter extends RecyclerView.Adapter<SobitieAdapter.EventViewHolder> {


    private Context context;
    private List<sobitie> events;

    public SobitieAdapter(Context context, List<sobitie> events) {
        this.context = context;
        this.events = events;
    }
    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the event layout, whose ids event_img and event_name are looked up in the
        // holder constructor below.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.event,
                parent, false);
        return new EventViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // The index is saved because the card's listener is created only once per holder and must
        // follow whatever row the holder is recycled into.
        holder.index = position;
        holder.eventName.setText(events.get(position).getEventName());

        String photoThumbnail = events.get(position).getEventPhoto();

        // The drawable name is resolved in this package's resources. The id is 0 when no drawable
        // has that name.
        int res = context.getResources().getIdentifier(photoThumbnail,"drawable",context.getPackageName());
        Glide.with(context)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.eventPhoto);
    }


    @Override
    public int getItemCount() {
        return events.size();
    }

    class EventViewHolder extends RecyclerView.ViewHolder {

        int index;
        CardView cv;
        ImageView eventPhoto;
        TextView eventName;


        EventViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            eventPhoto = itemView.findViewById(R.id.event_img);
            eventName = itemView.findViewById(R.id.event_name);

            // At tap time the listener reads category id, picture and name from events at the
            // stored index, then sends them under the keys the other adapters also use.
            cv.setOnClickListener(v -> {
                Intent intent = new Intent(context, PrazdPhotosActivity.class);
                intent.putExtra("category_id", events.get(index).getCategoryId());
                intent.putExtra("thumb_photo", events.get(index).getEventPhoto());
                intent.putExtra("artist_name", events.get(index).getEventName());
                intent.putExtra("is_from_artists_fragment", PrazdPhotosActivity.UrlType.URL_EVENTS_PHOTOS_JSON);
                context.startActivity(intent);
            });
        }
    }
    
}
