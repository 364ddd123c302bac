/*
 * Lists dniNedeli entries (a name and a drawable name each) as cards and starts
 * PrazdPhotosActivity with the tapped entry's category id, picture and name. It has the same
 * structure as the other card adapters here. The list is held by reference, each bind resolves the
 * drawable name to a resource id for Glide, and each holder remembers the position it was last
 * bound to.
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
import com.example.horizontallist.model.dniNedeli;

import java.util.List;

public class DniNedeliAdapter extends RecyclerView.Adapter<DniNedeliAdapter.DayViewHolder> {

    private Context context;
    private List<dniNedeli> days;

    public DniNedeliAdapter(Context context, List<dniNedeli> days) {
        this.context = context;
        this.days = days;
    }
    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.day,
                parent, false);
        return new DniNedeliAdapter.DayViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // The listener reads this value when tapped, so it always refers to the holder's latest
        // bind, not to the position in use when the holder was created.
        holder.index = position;
        holder.dayName.setText(days.get(position).getDayName());

        String photoThumbnail = days.get(position).getDayPhoto();

        // Finds the drawable whose name is the stored string. An unknown name gives 0.
        int res = context.getResources().getIdentifier(photoThumbnail,"drawable",context.getPackageName());
        Glide.with(context)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.dayPhoto);
    }


    @Override
    public int getItemCount() {
        return days.size();
    }

    class DayViewHolder extends RecyclerView.ViewHolder {

        int index;
        CardView cv;
        ImageView dayPhoto;
        TextView dayName;


        DayViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            dayPhoto = itemView.findViewById(R.id.day_img);
            dayName = itemView.findViewById(R.id.day_name);

            // The tapped entry is looked up in days by the stored index at click time. The UrlType
            // sent here is URL_DAYS_PHOTOS_JSON.
            cv.setOnClickListener(v -> {
                Intent intent = new Intent(context, PrazdPhotosActivity.class);
                intent.putExtra("category_id", days.get(index).getCategoryId());
                intent.putExtra("thumb_photo", days.get(index).getDayPhoto());
                intent.putExtra("artist_name", days.get(index).getDayName());
                intent.putExtra("is_from_artists_fragment", PrazdPhotosActivity.UrlType.URL_DAYS_PHOTOS_JSON);
                context.startActivity(intent);
            });
        }
    }
}
