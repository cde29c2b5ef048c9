/*
 * Backs a card view with a list of drift-bottle items. getView inflates or reuses
 * item_bottle_swipe and fills it according to the item's type ("lyric", "line" or "free"). The
 * card at position 0 is handed to the BottlePlayCallBack through updateView, together with the
 * one-shot isAuto flag. The report, room and head clicks first call stopPlay, then either open
 * another screen or pass the room id to playUrl. The list is a public field that addAll, remove
 * and clear change, and getData returns that same list.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.interfaces.BottlePlayCallBack;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class BottleSwipeAdapter extends BaseAdapter {

    /**
     * Used as the Glide context, for string lookups, and to launch the report and user-page
     * screens.
     */
    public BaseActivity mContext;
    /**
     * Must be non-null: getView and every click handler call it without a null check.
     */
    public BottlePlayCallBack mOnPlaySoundCallBack;

    public BottleSwipeAdapter(BaseActivity mContext, BottlePlayCallBack onPlaySoundCallBack) {
        this.mContext = mContext;
        this.mOnPlaySoundCallBack = onPlaySoundCallBack;
    }


    /**
     * Notifies only when the list was empty before the call. For example, adding 5 items to an
     * empty list shows them at once, but adding 5 to a list of 2 makes it 7 items without
     * notifyDataSetChanged, so the view learns of them only at the next notification (for example
     * from remove or clear).
     */
    public void addAll(Collection<DriftBottleItem> driftBottleItem) {
        if (mDriftBottleList != null) {
            if (mDriftBottleList.size() <= 0) {
                mDriftBottleList.clear();
                mDriftBottleList.addAll(driftBottleItem);
                notifyDataSetChanged();
            } else {
                mDriftBottleList.addAll(driftBottleItem);
            }
        }
    }

    /**
     * One-shot flag. It is passed to updateView when position 0 is bound and then reset to false,
     * so only the next binding of the top card sees true.
     */
    public boolean isAuto = false;

    /**
     * Takes effect only if called before the top card is next bound, for example before a
     * notifyDataSetChanged.
     */
    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void clear() {
        mDriftBottleList.clear();
        notifyDataSetChanged();
    }

    /**
     * Public and also returned by getData, so outside code can change it directly; such changes
     * trigger no notification.
     */
    public ArrayList<DriftBottleItem> mDriftBottleList = new ArrayList<>();

    /**
     * An out-of-range index is ignored: with 3 items, index 3 or -1 does nothing. Removing index 0
     * makes the next item position 0, so rebinding calls updateView for it.
     */
    public void remove(int index) {
        if (index > -1 && index < mDriftBottleList.size()) {
            mDriftBottleList.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isEmpty() {
        return mDriftBottleList.isEmpty();
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<DriftBottleItem> getData() {
        return mDriftBottleList;
    }


    @Override
    public int getCount() {
        return mDriftBottleList.size();
    }

    @Override
    public DriftBottleItem getItem(int position) {

        if (mDriftBottleList == null || mDriftBottleList.size() == 0) {
            return null;
        }

        return mDriftBottleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when an item before them is removed.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every use below dereferences the item without a null check.
        final DriftBottleItem driftBottleItem = getItem(position);

        final ViewHolder holder;
        // Views are looked up only when a row is inflated, then cached in the tag; recycled rows
        // reuse the cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottle_swipe, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);

            holder.mTitleTv = convertView.findViewById(R.id.music_name_id);
            holder.mMatchTv = convertView.findViewById(R.id.match_words_id);
            holder.mAuthorTv = convertView.findViewById(R.id.author_name_id);
            holder.mContentTv = convertView.findViewById(R.id.content_id);
            holder.mTimeTv = convertView.findViewById(R.id.time_tv);
            holder.mFreeHeadIv = convertView.findViewById(R.id.free_head_icon_id);

            holder.ivBack = convertView.findViewById(R.id.iv_back);
            holder.ivRoom = convertView.findViewById(R.id.iv_room);
            holder.rlAll = convertView.findViewById(R.id.rl_all);
            holder.ivHead = convertView.findViewById(R.id.head_icon_id);
            holder.tvName = convertView.findViewById(R.id.name_id);
            holder.ivSex = convertView.findViewById(R.id.iv_sex);
            holder.tvReport = convertView.findViewById(R.id.report_id);
            holder.ivPlay = convertView.findViewById(R.id.iv_play);
            holder.vHead = convertView.findViewById(R.id.v_head_icon_id);

            holder.tvFreeName = convertView.findViewById(R.id.free_name_id);
            holder.ivFreeSex = convertView.findViewById(R.id.iv_free_sex);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows ts with an "s" suffix; for example, ts 15 shows "15s".
        holder.mTimeTv.setText(driftBottleItem.getTs() + "s");
        // Listeners are set again on every bind so they capture the current item, not the one a
        // recycled view showed before.
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnPlaySoundCallBack.stopPlay();
                Intent intent = new Intent(mContext, HJuBaoActivity.class);
                // The report screen gets the poster's user id under the "towowoid" key.
                intent.putExtra("towowoid", driftBottleItem.getUser_id());
                mContext.launchActivity(intent);
            }
        });

        // Prefers bg_image, then default_image. If both are empty, ivBack is cleared.
        if (!TextUtils.isEmpty(driftBottleItem.getBg_image())) {
            GlideUtils.loadCircleUrlDefault(mContext, driftBottleItem.getBg_image(), holder.ivBack, SizeUtils.dp2px(13));
        } else if (!TextUtils.isEmpty(driftBottleItem.getDefault_image())) {
            GlideUtils.loadCircleUrlDefault(mContext, driftBottleItem.getDefault_image(), holder.ivBack, SizeUtils.dp2px(13));
        } else {
            holder.ivBack.setImageDrawable(null);
        }

        // With no room id the icon is hidden. Otherwise its selected state depends on a leading
        // "w": "w12" is selected and "12" is not.
        if (TextUtils.isEmpty(driftBottleItem.getIn_room_id())) {
            holder.ivRoom.setVisibility(View.GONE);
        } else {
            if (driftBottleItem.getIn_room_id().startsWith("w")) {
                holder.ivRoom.setSelected(true);
            } else {
                holder.ivRoom.setSelected(false);
            }
            holder.ivRoom.setVisibility(View.VISIBLE);
            holder.ivRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the current sound before handing the room id to playUrl.
                    mOnPlaySoundCallBack.stopPlay();
                    mOnPlaySoundCallBack.playUrl(driftBottleItem.getIn_room_id());
                }
            });
        }


        //歌词
        if ("lyric".equals(driftBottleItem.getType())) {
            // Apart from this label resource, the "lyric" and "line" branches set the same views
            // in the same way.
            holder.mMatchTv.setText(mContext.getStrRes(R.string.changyiju_935da07dfe0c145e0a89ee62031d99bd));
            holder.mTitleTv.setText(driftBottleItem.getTitle());
            setContent(holder.mContentTv, driftBottleItem.getContent());
            holder.mAuthorTv.setText(driftBottleItem.getAuthor());
            holder.tvName.setText(driftBottleItem.getNickname());
            // A sex value of 1 shows the boy icon; any other value, including 0, shows the girl
            // icon.
            if (driftBottleItem.getSex() == 1) {
                holder.ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);

            } else {
                holder.ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            // A blank or whitespace-only URL shows the default user image instead of starting a
            // load.
            if (!StringUtil.isBlank(driftBottleItem.getIcon_url())) {
                loadCircleImage(driftBottleItem.getIcon_url(), holder.ivHead);
            } else {
                holder.ivHead.setImageResource(R.mipmap.ic_default_user);
            }

            // Each branch sets the visibility of both view groups, because a recycled row may last
            // have shown the other layout.
            holder.mFreeHeadIv.setVisibility(View.GONE);
            holder.tvFreeName.setVisibility(View.GONE);
            holder.ivFreeSex.setVisibility(View.GONE);

            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mAuthorTv.setVisibility(View.VISIBLE);
            holder.mContentTv.setVisibility(View.VISIBLE);

            holder.vHead.setVisibility(View.VISIBLE);
            holder.ivHead.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.ivSex.setVisibility(View.VISIBLE);

            holder.vHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come too close together are dropped before playback stops or
                    // navigation starts.
                    if (Util.isFastClick()) {
                        return;
                    }
                    mOnPlaySoundCallBack.stopPlay();
                    intoFriendHome(driftBottleItem);
                }
            });

            // Only the top card drives playback. false marks a non-free card, and isAuto is
            // cleared right after so later rebinds of position 0 do not auto-play again.
            if (position == 0) {
                mOnPlaySoundCallBack.updateView(holder.ivPlay, holder.ivHead, holder.mTimeTv, driftBottleItem.getVoice(), driftBottleItem.getTs(), false, isAuto);
                isAuto = false;
            }


        } else if ("line".equals(driftBottleItem.getType())) {
            //佩台词
            holder.mMatchTv.setText(mContext.getStrRes(R.string.peitaici));
            // Same steps as the "lyric" branch; only the matching label differs.
            holder.mTitleTv.setText(driftBottleItem.getTitle());
            setContent(holder.mContentTv, driftBottleItem.getContent());
            holder.mAuthorTv.setText(driftBottleItem.getAuthor());
            holder.tvName.setText(driftBottleItem.getNickname());
            if (driftBottleItem.getSex() == 1) {
                holder.ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);

            } else {
                holder.ivSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            if (!StringUtil.isBlank(driftBottleItem.getIcon_url())) {
                loadCircleImage(driftBottleItem.getIcon_url(), holder.ivHead);
            } else {
                holder.ivHead.setImageResource(R.mipmap.ic_default_user);
            }

            holder.mFreeHeadIv.setVisibility(View.GONE);
            holder.tvFreeName.setVisibility(View.GONE);
            holder.ivFreeSex.setVisibility(View.GONE);

            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mAuthorTv.setVisibility(View.VISIBLE);
            holder.mContentTv.setVisibility(View.VISIBLE);

            holder.vHead.setVisibility(View.VISIBLE);
            holder.ivHead.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.ivSex.setVisibility(View.VISIBLE);

            holder.vHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        return;
                    }
                    mOnPlaySoundCallBack.stopPlay();
                    intoFriendHome(driftBottleItem);
                }
            });
            // Same top-card hand-off as in the "lyric" branch.
            if (position == 0) {
                mOnPlaySoundCallBack.updateView(holder.ivPlay, holder.ivHead, holder.mTimeTv, driftBottleItem.getVoice(), driftBottleItem.getTs(), false, isAuto);
                isAuto = false;
            }

        } else if ("free".equals(driftBottleItem.getType())) {
            //自由发挥
            holder.mMatchTv.setText(R.string.ziyoufahui);
            // Free cards use their own name, sex and head views; the standard ones are hidden
            // below.
            holder.tvFreeName.setText(driftBottleItem.getNickname());
            if (driftBottleItem.getSex() == 1) {
                holder.ivFreeSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            } else {
                holder.ivFreeSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            loadCircleImage(driftBottleItem.getIcon_url(), holder.mFreeHeadIv);

            holder.mContentTv.setVisibility(View.GONE);
            holder.mTitleTv.setVisibility(View.GONE);
            holder.mAuthorTv.setVisibility(View.GONE);

            holder.vHead.setVisibility(View.GONE);
            holder.ivHead.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.GONE);
            holder.ivSex.setVisibility(View.GONE);

            holder.mFreeHeadIv.setVisibility(View.VISIBLE);
            holder.tvFreeName.setVisibility(View.VISIBLE);
            holder.ivFreeSex.setVisibility(View.VISIBLE);

            // Here the tap target is the free head image, not vHead.
            holder.mFreeHeadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.isFastClick()) {
                        return;
                    }
                    mOnPlaySoundCallBack.stopPlay();
                    intoFriendHome(driftBottleItem);
                }
            });

            if (position == 0) {
                // Passes true as the free-card flag; the other two branches pass false.
                mOnPlaySoundCallBack.updateView(holder.ivPlay, holder.ivHead, holder.mTimeTv, driftBottleItem.getVoice(), driftBottleItem.getTs(), true, isAuto);
                isAuto = false;
            }


        }


        // For any other type, only the time, report listener, background and room icon are updated
        // before the view is returned.
        return convertView;
    }


    /**
     * Returns silently when the item is null or has an empty user id. Otherwise it opens the user
     * page with "wowoid" and fromChat set to 0.
     */
    private void intoFriendHome(DriftBottleItem driftBottleItem) {
        if (driftBottleItem == null) {
            return;
        }
        if (TextUtils.isEmpty(driftBottleItem.getUser_id())) {
            return;
        }
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", driftBottleItem.getUser_id());
        intent.putExtra("fromChat", 0);
        mContext.launchActivity(intent);
    }


    /**
     * Caches the row's child views once per inflated view. Its constructor is private, so only
     * this adapter creates it.
     */
    public static class ViewHolder {
        public TextView mTitleTv;

        public TextView mMatchTv;

        public TextView mAuthorTv;

        public TextView mContentTv;

        public ImageView mFreeHeadIv;

        public TextView mFreeContentTv;

        public TextView mTimeTv;


        public ImageView ivBack;
        public ImageView ivRoom;

        public RelativeLayout rlAll;
        public ImageView ivHead;
        public ImageView ivSex;
        public TextView tvName;
        public ImageView ivPlay;
        public TextView tvReport;
        public View vHead;

        //自由发挥
        public TextView tvFreeName;
        public ImageView ivFreeSex;

        private ViewHolder() {
        }
    }


    public void onResume() {
    }


    public void onPause() {
    }

    /**
     * Shows only the text before the first blank line: "Verse\n\nMore" shows "Verse". "abc\n\n"
     * splits into a single part, so it is shown whole. Empty or null content leaves the view's
     * previous text unchanged.
     */
    private void setContent(final TextView tvContent, String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                String[] split = content.split("\n\n");
                if (split.length >= 2) {
                    tvContent.setText(content.split("\n\n")[0]);
                } else {
                    tvContent.setText(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvContent.setText(content);
            }
        }
    }

    /**
     * Uses the default user image as the error drawable.
     */
    public void loadCircleImage(String imageUrl, ImageView ivHead) {
        loadCircleImage(imageUrl, ivHead, R.mipmap.ic_default_user);
    }

    public void loadCircleImage(String imageUrl, ImageView ivHead, int errorDrawableId) {
        GlideUtils.loadCircleUrl(mContext, imageUrl, ivHead, errorDrawableId);
    }
}
