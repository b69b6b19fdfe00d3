/*
 * Lists promoted apps in a RecyclerView from the shared static lists in Utils: listIcon sets the
 * item count and supplies each image loaded by Glide, listName gives the title and listUrl the
 * link opened on tap. All three lists are read by the same position, so listName and listUrl need
 * at least as many entries as listIcon. A tap that no installed app can handle shows a toast
 * instead of opening the link.
 */
package com.melnofen.ipllivelivefastest.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melnofen.ipllivelivefastest.R;
import com.melnofen.ipllivelivefastest.uitlity.Utils;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {

    public Context ctx;

    public MoreAppAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public MoreAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_app_view, parent, false);

        return new MoreAppAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoreAppAdapter.MyViewHolder holder, final int position) {
        // If any list is null the row is left unbound, keeping whatever the layout or a recycled
        // row already showed.
        if (Utils.listUrl != null && Utils.listIcon != null && Utils.listName != null) {
            Glide.with(ctx).load(Utils.listIcon.get(position)).into(holder.ivAppIcon);
            holder.tvAppName.setText(Utils.listName.get(position));
            // Selecting the TextView lets it scroll its text if the layout sets marquee
            // ellipsizing.
            holder.tvAppName.setSelected(true);
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.listUrl.get(position))));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Toast.makeText(ctx, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero until listIcon exists, so no row is bound before the lists are filled.
        return Utils.listIcon != null ? Utils.listIcon.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAppName;
        public ImageView ivAppIcon;
        LinearLayout llMain;

        public MyViewHolder(View view) {
            super(view);
            tvAppName = (TextView) view.findViewById(R.id.tvAppName);
            ivAppIcon = (ImageView) view.findViewById(R.id.ivAppIcon);
            llMain = (LinearLayout) view.findViewById(R.id.llMain);
        }
    }

}
