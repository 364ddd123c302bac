/*
 * Builds a vertical list in which row 0 holds a horizontal list of App items and every later row
 * is a pozdr card with a name, a date and a picture. Tapping a card opens PrazdPhotosActivity.
 * Because row 0 is always the strip, getItemCount adds one and card rows read element position -
 * 1. getFilter narrows the cards to names that contain the query, ignoring case, by swapping the
 * artists reference and refreshing the whole list.
 */
package com.example.horizontallist.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.horizontallist.PrazdPhotosActivity;
import com.example.horizontallist.R;
import com.example.horizontallist.model.App;
import com.example.horizontallist.model.pozdr;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PrazdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * getItemViewType returns 1 for position 0 only and 2 for every other position.
     * onCreateViewHolder maps these values to the strip layout and the card layout.
     */
    private final int HORIZONTAL_RECYCLER_VIEW_TYPE = 1;
    private final int NORMAL_VIEW_TYPE = 2;

    private Context context;
    /**
     * artists is the list now on screen and can be replaced by the filter. backupDays and
     * filterDaysArrayList both keep the constructor's list: the first is used to restore the full
     * list, and the second is the list searched. Each query therefore runs over the full list, not
     * over the previous result.
     */
    private List<pozdr> artists;
    private List<pozdr> filterDaysArrayList;
    private List<pozdr> backupDays;
    private List<App> appList;

    public PrazdAdapter(Context context, List<pozdr> artists, List<App> appList) {
        this.context = context;
        this.artists = artists;
        backupDays = artists;
        filterDaysArrayList = artists;
        this.appList=appList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View layoutView = null;

        switch (viewType) {
            case HORIZONTAL_RECYCLER_VIEW_TYPE:
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_recycler_view, parent, false);
                viewHolder = new PrazdAdapter.HorizontalRecyclerViewHolder(layoutView);
                break;
            case NORMAL_VIEW_TYPE:
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist, parent, false);
                viewHolder = new PrazdAdapter.ArtistViewHolder(layoutView);
                break;
            // Any view type other than 1 is treated as a card.
            default:
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist, parent, false);
                viewHolder = new PrazdAdapter.ArtistViewHolder(layoutView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each bind of row 0 creates a new LinearLayoutManager and a new HorizontalAdaptor, so a
        // rebind, such as after the filter's notifyDataSetChanged, rebuilds the strip from
        // appList.
        if (position == 0) {
            PrazdAdapter.HorizontalRecyclerViewHolder horizontalRecyclerViewHolder = (PrazdAdapter.HorizontalRecyclerViewHolder) holder;
            LinearLayoutManager HorizontalLayout
                = new LinearLayoutManager(
                context);
            HorizontalLayout.setOrientation(
                LinearLayoutManager.HORIZONTAL);
            horizontalRecyclerViewHolder.list1.setLayoutManager(
                HorizontalLayout);

            HorizontalAdaptor appsAdapter
                = new HorizontalAdaptor(context,appList);
            horizontalRecyclerViewHolder.list1.setAdapter(
                appsAdapter);

        }else {
            ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
            // position 0 is the horizontal list, so artist items are shifted by one
            artistViewHolder.index = position - 1;
            artistViewHolder.artistName.setText(artists.get(position - 1).getArtistName());
            artistViewHolder.dateNew.setText(artists.get(position - 1).getDateNew());


            String thumb = artists.get(position - 1).getArtistPhoto();

            // The thumbnail is a drawable name and is resolved to a resource id before Picasso
            // loads it; a name that is not found gives 0, which Picasso refuses, so the picture is
            // cleared instead.
            int res = context.getResources().getIdentifier(thumb,"drawable",context.getPackageName());
            if (res != 0) Picasso.with(context).load(res).into(artistViewHolder.artistPhoto);
            else Picasso.with(context).load((String) null).into(artistViewHolder.artistPhoto);
        }
    }

    @Override
    public int getItemCount() {
        // With three cards the count is 4: row 0 is the strip and rows 1 to 3 show cards 0 to 2.
        // With no cards, the strip row is still shown.
        return 1 + artists.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty query returns count 0 and null values. Both sides are
                // lower-cased, so a query of "an" matches "Anna" and "Dana".
                if (constraint != null && constraint.length() > 0) {
                    ArrayList<pozdr> filterList = new ArrayList<>();
                    for (int i = 0; i < filterDaysArrayList.size(); i++) {
                        if (filterDaysArrayList.get(i).getArtistName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filterList.add(filterDaysArrayList.get(i));
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                } else {
                    results.count = 0;
                    results.values = null;
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Zero results, whether from an empty query or from a query that matches nothing,
                // put backupDays back. The full list is shown in both cases, never an empty one.
                if (results.count > 0) {
                    artists = (ArrayList<pozdr>) results.values;
                    notifyDataSetChanged();
                } else {
                    artists = backupDays;
                    notifyDataSetChanged();
                }

            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HORIZONTAL_RECYCLER_VIEW_TYPE;
        else return NORMAL_VIEW_TYPE;
    }

    class ArtistViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set in onBindViewHolder to position - 1, so it already indexes artists. The listener
         * reads whichever list artists points to at the moment of the tap.
         */
        int index;
        CardView cv;
        ImageView artistPhoto;
        TextView artistName;
        TextView dateNew;

        ArtistViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cv);
            artistPhoto = itemView.findViewById(R.id.artist_img);
            artistName = itemView.findViewById(R.id.artist_name);
            dateNew = itemView.findViewById(R.id.artist_date);

            cv.setOnClickListener(v -> {
                Intent intent = new Intent(context, PrazdPhotosActivity.class);

                intent.putExtra("category_id", artists.get(index).getCategoryId());
                intent.putExtra("thumb_photo", artists.get(index).getArtistPhoto());
                intent.putExtra("artist_name", artists.get(index).getArtistName());
                intent.putExtra("is_from_artists_fragment", PrazdPhotosActivity.UrlType.URL_ARTISTS_PHOTOS_JSON);
                context.startActivity(intent);
            });
        }
    }

    class HorizontalRecyclerViewHolder extends RecyclerView.ViewHolder {


        /**
         * The inner horizontal list. Its layout manager and adapter are set when row 0 is bound.
         */
        public RecyclerView list1;
        public HorizontalRecyclerViewHolder(View itemView) {
            super(itemView);
           list1 = itemView.findViewById(R.id.list1);

        }
    }


}
