/*
 * Shows birthday entries as cards, each with a name and a picture, and opens PrazdPhotosActivity
 * for the card that is tapped. The list given to the constructor is kept by reference and read on
 * every bind and every tap. onBindViewHolder stores the row position in the holder, so the click
 * listener, which is built once per holder, reads the entry that holder currently shows. The
 * picture field holds a drawable name, which is turned into a resource id and loaded with Glide.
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
import com.example.horizontallist.model.birthday;

import java.util.List;

public class BirthdayAdapter extends RecyclerView.Adapter<BirthdayAdapter.BirthdayViewHolder> {

    private Context context;
    private List<birthday> birthdays;

    public BirthdayAdapter(Context context, List<birthday> birthdays) {
        this.context = context;
        this.birthdays = birthdays;
    }
    @Override
    public BirthdayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.day,
                parent, false);
        return new BirthdayAdapter.BirthdayViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(BirthdayViewHolder holder, int position) {
        // The position is stored because the listener is attached in the holder constructor, and a
        // recycled holder has to open the row it is now bound to.
        holder.index = position;
        holder.dayName.setText(birthdays.get(position).getBirthdayName());

        String photoThumbnail = birthdays.get(position).getBirthdayPhoto();

        // Looks the name up among this package's drawables. The result is 0 when no drawable of
        // that name exists.
        int res = context.getResources().getIdentifier(photoThumbnail,"drawable",context.getPackageName());
        Glide.with(context)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.dayPhoto);
    }


    @Override
    public int getItemCount() {
        return birthdays.size();
    }

    class BirthdayViewHolder extends RecyclerView.ViewHolder {

        int index;
        CardView cv;
        ImageView dayPhoto;
        TextView dayName;


        BirthdayViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            dayPhoto = itemView.findViewById(R.id.day_img);
            dayName = itemView.findViewById(R.id.day_name);

            // The same four extra keys are sent by the other adapters in this package. Only the
            // UrlType constant differs between adapters.
            cv.setOnClickListener(v -> {
                Intent intent = new Intent(context, PrazdPhotosActivity.class);
                intent.putExtra("category_id", birthdays.get(index).getCategoryId());
                intent.putExtra("thumb_photo", birthdays.get(index).getBirthdayPhoto());
                intent.putExtra("artist_name", birthdays.get(index).getBirthdayName());
                intent.putExtra("is_from_artists_fragment", PrazdPhotosActivity.UrlType.URL_BIRTHDAY_PHOTOS_JSON);
                context.startActivity(intent);
            });
        }
    }
}
