/*
 * Feeds a list or grid of stickers: each StickerBean becomes an item_face view whose image Glide
 * loads from the asset URI built by StickerUtil.getStickerUri. Inflated views keep a ViewHolder in
 * their tag, so recycled rows reuse the ImageView lookup.
 */
package com.velvaza.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velvaza.emojilibrary.R;

import java.util.List;

public class StickerViewAdapter extends BaseAdapter {
    public Context mContext;
    public List<StickerBean> mData;

    public StickerViewAdapter(Context mContext, List<StickerBean> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null data list is treated as empty rather than failing.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public StickerBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_face, null);
            mHolder.iv = (ImageView) convertView.findViewById(R.id.face_image);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Null entries skip loading and clear any image a recycled view last showed.
        if (mData.get(position) != null) {
            String url = StickerUtil.getStickerUri(mData.get(position).getCategory(),
                    mData.get(position).getName());
            // Names ending in "gif" go through GlideUtils' GIF loader; other names load as static
            // images. Both use the default touming placeholder.
            GlideUtils.loadImage(mContext,url, mHolder.iv);
        } else {
            mHolder.iv.setImageDrawable(null);
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView iv;
    }

}
