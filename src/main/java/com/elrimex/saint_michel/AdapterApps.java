/*
 * Binds parallel arrays into RecyclerView rows: row i shows image[i] and name[i] plus the one
 * shared label sole, and a tap on it starts an ACTION_VIEW intent for url[i]. onCreateViewHolder
 * inflates item_app and ViewHolder keeps its three views, so lookups happen once per row view and
 * not on every bind. onBindViewHolder fills those views and sets the click listener. The row count
 * comes from name alone, so image and url need at least as many entries as name.
 */
package com.elrimex.saint_michel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One row an app: image[i], name[i] and the label sole. A tap on row i opens url[i].
 */
public class AdapterApps extends RecyclerView.Adapter<AdapterApps.ViewHolder> {
    private final Context context;
    private final String[] name;
    private final String sole;
    private final String[] url;
    private final int[] image;

    public AdapterApps(Context context, String[] name, String sole, String[] url, int[] image) {
        this.context = context;
        this.name = name;
        this.sole = sole;
        this.url = url;
        this.image = image;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.image.setImageResource(image[position]);
        holder.name.setText(name[position]);
        holder.sole.setText(sole);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from the bind-time
                // position, so a holder that was later rebound to another row opens that row's
                // url.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url[holder.getAdapterPosition()])));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only name sets the count, so an image or url array shorter than name makes binding or
        // tapping throw ArrayIndexOutOfBoundsException.
        return name.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, sole;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            sole = itemView.findViewById(R.id.sole);
        }
    }
}
