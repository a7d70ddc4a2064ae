/*
 * Binds a list of ServerRow entries to RecyclerView rows, inflating one layout_server_record_row
 * per entry. The constructor keeps the caller's list and the host name of the active server. The
 * creating method builds a ServerViewHolder that looks up the row's views once. The binding method
 * fills those views from the entry at the given position, loading the flag from assets and the
 * quality icon from drawables. Taps go from the holder back through the adapter's listener field,
 * so setOnItemClickListener must be called before any taps are reported.
 */
package com.quavario.justopenvpnfree.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavario.justopenvpnfree.R;
import com.quavario.justopenvpnfree.activity.BaseActivity;
import com.quavario.justopenvpnfree.c.ServerRow;
import com.quavario.justopenvpnfree.d.CountryFlags;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ServerAdapter extends RecyclerView.a_2<RecyclerView.w> {

    private final Context context;
    /**
     * The caller's list is stored as given, not copied. Entries are cast to ServerRow when bound,
     * so every element must be a ServerRow.
     */
    private final List<Object> items;
    /**
     * Compared with each row's getHostName to pick the highlight colour. It may be null, because
     * equals(null) is false and so no row matches.
     */
    private String activeServerId;
    private AssetManager assets;

    /**
     * Null until setOnItemClickListener runs, and taps before then are dropped.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ServerAdapter(Context context, List<Object> items, String activeServerId) {
        this.context = context;
        this.items = items;
        this.activeServerId = activeServerId;
        assets = context.getAssets();

    }

    @Override
    public int a() {
        // The count comes straight from the shared list, so entries the caller adds to it are
        // counted here.
        return items.size();
    }

    @Override
    public int a(int position) {
        // Every row uses the server layout
        if (position % 8 == 0) {
        }

        return 0;

    }

    @Override
    public RecyclerView.w a(final ViewGroup viewGroup, int viewType) {
        // Stays null for any viewType other than 0. Only case 0 builds a holder.
        RecyclerView.w viewHolder = null;
        switch (viewType) {
            case 0: {
                View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_server_record_row, viewGroup, false);
                viewHolder = new ServerViewHolder(rowView, context, items);
                break;
            }
            default: {
                Log.d("df", "");
                break;
            }


        }

        return viewHolder;

    }

    @Override
    public void a(final RecyclerView.w vh, final int position) {

        switch (a(position)) {
            case 0: {
                ServerViewHolder serverViewHolder = (ServerViewHolder) vh;
                ServerRow currentServer = (ServerRow) items.get(position);
                // Flag files are found by the lower-cased country code: a code of "DE" opens
                // img/de.png.
                String countryCode = currentServer.getCountryCode().toLowerCase();
                // The code "do" is mapped to "dom" before the asset path is built, so that entry
                // loads img/dom.png.
                if (countryCode.equals("do"))
                    countryCode = "dom";

                String drawableName = CountryFlags.getQualityDrawableName(currentServer.getQuality());
                // The drawable is resolved by name at run time. getIdentifier returns 0 when no
                // drawable of that name exists.
                int resID = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

                // try-with-resources closes the stream. If the file can't be opened, the stack
                // trace is printed and the flag view is left unchanged.
                try (InputStream flagStream = assets.open("img/" + countryCode + ".png")) {
                    Bitmap bmp = BitmapFactory.decodeStream(flagStream);
                    serverViewHolder.flagImage.setImageBitmap(bmp);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                serverViewHolder.qualityImage.setImageResource(resID);
                serverViewHolder.nameText.setText(currentServer.getCountryName());
                serverViewHolder.addressText.setText(currentServer.getIp());

                // A row is highlighted only when BaseActivity.currentServer is set and the row's
                // host name equals activeServerId. Every other row gets deActiveServer explicitly,
                // so a reused row view loses an earlier highlight.
                if (BaseActivity.currentServer != null && currentServer.getHostName().equals(activeServerId))
                    vh.a.setBackgroundColor(android.support.v4.b.a_2.c(context, R.color.activeServer));
                else
                    vh.a.setBackgroundColor(android.support.v4.b.a_2.c(context, R.color.deActiveServer));

                break;
            }


        }


    }

    /**
     * Implemented by the caller to learn which row was tapped. The position it receives is the
     * value the holder's e() returns.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the four row views once per inflated row. Because the class is inner, it reads the
     * enclosing adapter's listener at tap time.
     */
    public class ServerViewHolder extends RecyclerView.w implements View.OnClickListener {
        private TextView nameText;
        private TextView addressText;
        ImageView flagImage, qualityImage;

        List<Object> items;
        Context context;

        public ServerViewHolder(View itemView, Context context, List<Object> items) {
            super(itemView);
            this.items = items;
            this.context = context;

            flagImage = itemView.findViewById(R.id.imageCountry);
            qualityImage = itemView.findViewById(R.id.imageServerQuality);
            nameText = itemView.findViewById(R.id.nameCountry);
            addressText = itemView.findViewById(R.id.addressIP);

            // The whole row view is the click target, so a tap anywhere on it reaches onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, e());
            }
        }
    }

}
