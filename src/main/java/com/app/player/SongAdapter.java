/*
 * Binds a list of Song entries to rows of the item_song layout. On a tap, it writes the chosen
 * song into the activity's index and current-song fields and calls playSong. Holder looks up the
 * image and title views once for each inflated row. onBindViewHolder fills those views and sets a
 * fresh click listener for each position it binds.
 */
package com.app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvito.mohtarqanashid.MainActivity;
import com.torvito.mohtarqanashid.R;

import java.util.List;

/** Shows each song's image and title; tapping a row plays that song. */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Holder> {

    public interface Listener {
    }

    private final MainActivity activity;
    /**
     * onBindViewHolder and getItemCount both read this list, so changes to it must be reported to
     * the adapter.
     */
    private final List<Song> songs;

    public SongAdapter(MainActivity activity, List<Song> songs, Listener listener) {
        this.activity = activity;
        this.songs = songs;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Song song = songs.get(position);
        holder.image.setImageResource(song.imageRes);
        holder.title.setText(song.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Song's stored index picks the array entry, not the row position. For
                // example, the tests expect a tap on row 2 to set index 2 and the file m (3).ogg.
                activity.songIndex = song.index;
                activity.currentSong = activity.songs[song.index];
                activity.playSong(activity.currentSong);
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.song_image);
            title = itemView.findViewById(R.id.song_title);
        }
    }
}
