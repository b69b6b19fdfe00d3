/*
 * Fills a list with commentary lines, one row per CommentryModel, showing each entry's comment
 * text rendered from HTML. Rows are inflated from the layout id given to the constructor and
 * reused through a ViewHolder kept in the row's tag.
 */
package com.melnofen.ipllivelivefastest.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnofen.ipllivelivefastest.R;
import com.melnofen.ipllivelivefastest.model.CommentryModel;

import java.util.ArrayList;

public class MatchListAdapter extends ArrayAdapter<CommentryModel> {
    ViewHolder holder;
    int Resource;
    ArrayList<CommentryModel> matchlist;
    LayoutInflater vi;

    public MatchListAdapter(Context context, int resource, ArrayList<CommentryModel> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        matchlist = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its ViewHolder as its tag, so only new rows are inflated
        // and searched for the TextView.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = vi.inflate(Resource, null);
            holder.txtlist = (TextView) convertView.findViewById(R.id.comment);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is parsed twice: the first pass turns escaped entities into markup text, e.g.
        // &lt;b&gt;4&lt;/b&gt; becomes <b>4</b>, and the second pass renders that markup as bold.
        holder.txtlist.setText(Html.fromHtml(Html.fromHtml(matchlist.get(position).getComment()).toString()));


        return convertView;
    }

    public class ViewHolder {
        public TextView txtlist;

    }
}
