/*
 * Feeds one page's emoji list to an adapter view, one centred text cell per entry.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The cells of one emoji page: each shows its emoji.
 */
public class EmojiAdapter extends BaseAdapter {

    public Context mContext;
    public List<EmojiBean> mData;

    public EmojiAdapter(Context context, List<EmojiBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // mData must be non-null; an empty list gives no cells.
        return mData.size();
    }

    @Override
    public EmojiBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it follows the row, not the emoji.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView when given one, else makes a new cell; gravity, size (22 sp)
        // and text are set again either way.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(22);
        cell.setText(getItem(position).getEmojiName());
        return cell;
    }
}
