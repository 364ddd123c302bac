/*
 * Binds App items into the horizontal strip that PrazdAdapter puts in its first row. Each item
 * shows a name and an image string that Glide loads as given, centre-cropped. A tap opens
 * PrazdPhotosActivity with that item's category id, image and name, tagged URL_ARTISTS_HOME_JSON.
 */
package com.example.horizontallist.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.horizontallist.PrazdPhotosActivity;
import com.example.horizontallist.R;
import com.example.horizontallist.model.App;

import java.util.List;

public class HorizontalAdaptor extends RecyclerView.Adapter<HorizontalAdaptor.MyViewHolder> {

    private List<App> apps;
    private Context context;

    public HorizontalAdaptor(Context context, List<App> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        // The item view is inflated with the adapter's own context, while the other adapters here
        // use the parent's.
        View layoutView = LayoutInflater.from(context).inflate(
                R.layout.layout_list_item, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,
                                                 final int position) {

        App current = apps.get(position);
        holder.mName.setText(current.getName());

        String image = current.getImage();

        // Here the image string goes straight to Glide; it is not looked up as a drawable name the
        // way the card adapters do it.
        Glide.with(context)
            .load(image)
            .centerCrop()
            .into(holder.mImage);

        // A new listener is set on every bind. When clicked, it asks the holder for its current
        // binding position and does not use the position argument, so a row that moved after
        // binding still opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  int pos =  holder.getBindingAdapterPosition();
                  Intent intent = new Intent(context, PrazdPhotosActivity.class);
                  intent.putExtra("category_id", apps.get(pos).getCategoryId());
                  intent.putExtra("thumb_photo", apps.get(pos).getImage());
                  intent.putExtra("artist_name", apps.get(pos).getName());
                  intent.putExtra("is_from_artists_fragment", PrazdPhotosActivity.UrlType.URL_ARTISTS_HOME_JSON);
                  context.startActivity(intent);
              }
          }
        );

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * ViewHolder class
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {
        TextView   mSize, mName ;
        ImageView mImage;
        public MyViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.name);
            mImage = view.findViewById(R.id.image);
        }
    }

}
