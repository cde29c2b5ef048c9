/*
 * Backs a swiping card stack of drift bottles. Each card shows a voice clip with lyric, line or
 * free-text content, plus buttons to play it, report it or open the sender's page. getView reuses
 * rows through ViewHolder tags, fills in text and images, chooses which views show from the item
 * type, and sends every playback action to the OnPlaySoundCallBack given in the constructor. The
 * card at position 0 is handled specially: with isAuto set, its clip starts on its next binding
 * and the flag clears; otherwise each binding asks the callback to pause it. Items come in through
 * addAll and leave through remove or clear.
 */
package com.lorrotro.sweetchat.drift_bottle.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.drift_bottle.inter.OnPlaySoundCallBack;
import com.lorrotro.sweetchat.drift_bottle.model.DriftBottleItem;
import com.lorrotro.sweetchat.ui.activity.chatroom.HJuBaoActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.Util;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SwipeAdapter extends BaseAdapter {
    /**
     * Backing list in display order; position 0 is the top card.
     */
    public ArrayList<DriftBottleItem> mDriftBottleList = new ArrayList<>();

    public OnPlaySoundCallBack mOnPlaySoundCallBack;
    /**
     * One-shot flag that is read when position 0 is bound; setAuto sets it.
     */
    public boolean isAuto;
    public BaseActivity mContext;

    public SwipeAdapter(final BaseActivity context, OnPlaySoundCallBack callBack) {
        mContext = context;
        mOnPlaySoundCallBack = callBack;
    }

    /**
     * Only the first fill, into an empty list, notifies the adapter. Later batches are appended
     * without a notify and appear at the next notifyDataSetChanged, for example one from remove or
     * clear.
     */
    public void addAll(Collection<DriftBottleItem> collection) {
        if (mDriftBottleList != null) {
            if (mDriftBottleList.size() <= 0) {
                mDriftBottleList.clear();
                mDriftBottleList.addAll(collection);
                notifyDataSetChanged();
            } else {
                mDriftBottleList.addAll(collection);
            }
        }
    }

    public void clear() {
        mDriftBottleList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDriftBottleList.size();
    }

    public List<DriftBottleItem> getData() {
        return mDriftBottleList;
    }

    @Override
    public DriftBottleItem getItem(int position) {
        // Returns null for an empty list; a position outside a non-empty list still throws from
        // ArrayList.get.
        if (mDriftBottleList == null || mDriftBottleList.size() == 0) {
            return null;
        }
        return mDriftBottleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when remove drops an earlier card.
        return position;
    }

    public void onPause() {
    }

    public void onResume() {

    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final DriftBottleItem driftBottleItem = getItem(position);
        ViewHolder holder;
        View view = v;
        // Inflates the row and looks up its child views only for a new row; a recycled row gets
        // its holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.drift_bottle_swipe_item, parent, false);
            holder = new ViewHolder();
            view.setTag(holder);

            holder.mTitleTv = (TextView) view.findViewById(R.id.music_name_id);//歌名
            holder.mAuthorTv = (TextView) view.findViewById(R.id.author_name_id);//作者名字
            holder.mContentTv = (TextView) view.findViewById(R.id.content_id);//歌词
            holder.mNextContentTv = (TextView) view.findViewById(R.id.next_content_id);//歌词
            holder.mTimeTv = (TextView) view.findViewById(R.id.time_tv);//播放时间
            holder.mPlayIv = (ImageView) view.findViewById(R.id.play_music_id);//播放按钮

            holder.mFreeContentTv = (TextView) view.findViewById(R.id.free_content_id);//自由内容
            holder.mFreeHeadIv = (ImageView) view.findViewById(R.id.free_head_icon_id);//自由头像


            holder.play_music_ani_id = (ImageView) view.findViewById(R.id.play_music_ani_id);//听歌的动画
            holder.ivBack = (ImageView) view.findViewById(R.id.iv_back);
            holder.tvReport = (TextView) view.findViewById(R.id.report_id);

            holder.tvFreeName = (TextView) view.findViewById(R.id.free_name_id);
            holder.ivFreeSex = (ImageView) view.findViewById(R.id.iv_free_sex);


        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mTitleTv.setText(driftBottleItem.getTitle());
        // setContent runs before the type branch because the lyric and line branches then set
        // mContentTv to five lines, overriding the two-line limit that setContent may set.
        setContent(driftBottleItem, holder);
        holder.mTimeTv.setText(driftBottleItem.getTs() + "s");

        holder.mAuthorTv.setText(driftBottleItem.getAuthor());
        GlideUtils.loadRoundImage(mContext, driftBottleItem.getIcon_url(), holder.ivBack, SizeUtils.dp2px(12));
        // Only the lyric, line and free types change visibilities; any other type keeps whatever
        // the recycled row was showing.
        if ("lyric".equals(driftBottleItem.getType())) {
            // 歌词
            holder.mFreeHeadIv.setVisibility(View.GONE);
            holder.tvFreeName.setVisibility(View.GONE);
            holder.ivFreeSex.setVisibility(View.GONE);
            holder.mFreeContentTv.setVisibility(View.GONE);
            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mAuthorTv.setVisibility(View.VISIBLE);
            holder.mContentTv.setVisibility(View.VISIBLE);
            holder.mContentTv.setMaxLines(5);

        } else if ("line".equals(driftBottleItem.getType())) {
            // 台词
            holder.mFreeHeadIv.setVisibility(View.GONE);
            holder.tvFreeName.setVisibility(View.GONE);
            holder.ivFreeSex.setVisibility(View.GONE);
            holder.mFreeContentTv.setVisibility(View.GONE);
            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mAuthorTv.setVisibility(View.VISIBLE);
            holder.mContentTv.setVisibility(View.VISIBLE);
            holder.mContentTv.setMaxLines(5);

        } else if ("free".equals(driftBottleItem.getType())) {
            // 自由
            holder.tvFreeName.setText(driftBottleItem.getNickname());
            // Sex 1 picks the boy icon and every other value picks the girl icon.
            if (driftBottleItem.getSex() == 1) {
                holder.ivFreeSex.setBackgroundResource(R.drawable.ic_chatroom_gender_boy);
            }else{
                holder.ivFreeSex.setBackgroundResource(R.drawable.ic_chatroom_gender_gril);
            }
            loadCircleImage(driftBottleItem.getIcon_url(), holder.mFreeHeadIv);
            holder.mFreeHeadIv.setVisibility(View.VISIBLE);
            holder.tvFreeName.setVisibility(View.VISIBLE);
            holder.ivFreeSex.setVisibility(View.VISIBLE);
            // Free cards hide both content text views as well as the title and author, leaving the
            // name, sex icon and avatar.
            holder.mFreeContentTv.setVisibility(View.GONE);
            holder.mContentTv.setVisibility(View.GONE);

            holder.mTitleTv.setVisibility(View.GONE);
            holder.mAuthorTv.setVisibility(View.GONE);
            holder.mFreeHeadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap does nothing while Util.isFastClick() returns true.
                    if (!Util.isFastClick()) {
                        // Hands this card's clip to the callback's onStop2 first, then opens the
                        // sender's profile; the report button follows the same order.
                        mOnPlaySoundCallBack.onStop2(holder.mPlayIv, holder.mTimeTv, driftBottleItem.getVoice(), driftBottleItem.getTs(), (AnimationDrawable) holder.play_music_ani_id.getBackground());
                        intoFriendHome(driftBottleItem);
                    }
                }
            });

        }
        // Report passes this card's clip to onStop2, then opens HJuBaoActivity with the sender's
        // user id under the towowoid extra.
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnPlaySoundCallBack.onStop2(holder.mPlayIv, holder.mTimeTv, driftBottleItem.getVoice(), driftBottleItem.getTs(), (AnimationDrawable) holder.play_music_ani_id.getBackground());
                Intent intent = new Intent(mContext, HJuBaoActivity.class);
                intent.putExtra("towowoid", driftBottleItem.getUser_id());
                mContext.launchActivity(intent);
            }
        });

        holder.mPlayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cards with no voice value ignore the play button.
                if (TextUtils.isEmpty(driftBottleItem.getVoice())) {
                    return;
                }
                mOnPlaySoundCallBack.onPlay(holder.mPlayIv, holder.mTimeTv, driftBottleItem.getVoice(), driftBottleItem.getTs(), (AnimationDrawable) holder.play_music_ani_id.getBackground());
            }
        });

        // Only the top card drives playback during binding. The first binding after setAuto(true)
        // plays the clip and resets the flag, so later bindings, such as one from
        // notifyDataSetChanged, call onPause2 instead.
        if (position == 0) {
            if (isAuto) {
                mOnPlaySoundCallBack.onPlay(holder.mPlayIv, holder.mTimeTv, driftBottleItem.getVoice(), driftBottleItem.getTs(), (AnimationDrawable) holder.play_music_ani_id.getBackground());
                isAuto = false;
            } else {
                mOnPlaySoundCallBack.onPause2(holder.mPlayIv, holder.mTimeTv, driftBottleItem.getVoice(), driftBottleItem.getTs(), (AnimationDrawable) holder.play_music_ani_id.getBackground());
            }
        }
        return view;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    /**
     * Does nothing when there is no item or user id. Otherwise it opens the profile with fromChat
     * set to 0 and then logs the event; a logging failure is printed and ignored.
     */
    private void intoFriendHome(DriftBottleItem driftBottleItem) {
        if (driftBottleItem == null || TextUtils.isEmpty(driftBottleItem.getUser_id())) {
            return;
        }
        Intent intent = new Intent(mContext, HUserPageActivity.class);
        intent.putExtra("wowoid", driftBottleItem.getUser_id());
        intent.putExtra("fromChat", 0);
        mContext.launchActivity(intent);

        // 点击进入自由条目时事件
        try {
            mContext.goPoint("home_bottle_click_head");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAuto() {
        return isAuto;
    }

    @Override
    public boolean isEmpty() {
        return mDriftBottleList.isEmpty();
    }

    /**
     * resId is the placeholder passed to GlideUtils.loadCircleUrl along with the url and target
     * view.
     */
    public void loadCircleImage(String url, ImageView imageView, int resId) {
        GlideUtils.loadCircleUrl(mContext,url,imageView,resId);

    }

    public void loadCircleImage(String url, ImageView imageView) {
        // Uses the default user icon as the placeholder.
        loadCircleImage(url, imageView, R.mipmap.ic_default_user);

    }

    public void remove(int index) {
        // Indexes outside the list are ignored: with three cards, remove(3) or remove(-1) changes
        // nothing and sends no notify.
        if (index > -1 && index < mDriftBottleList.size()) {
            mDriftBottleList.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches a row's child views; it is stored as the row's tag and filled once, when the row is
     * inflated.
     */
    public static class ViewHolder {

        public ImageView mPlayIv;
        public TextView mTitleTv;
        public TextView mAuthorTv;
        public TextView mContentTv;

        public TextView mNextContentTv;

        public TextView mTimeTv;

        public TextView mFreeContentTv;
        public ImageView mFreeHeadIv;// 自由头像

        public ImageView play_music_ani_id;
        public ImageView ivBack;
        public TextView tvReport;

        public TextView tvFreeName;
        public ImageView ivFreeSex;

        /**
         * The private constructor means only SwipeAdapter can create holders.
         */
        private ViewHolder() {
        }
    }

    /**
     * Splits the content at blank lines. With two or more parts, the first goes to mContentTv
     * limited to two lines and the second to mNextContentTv; any later parts are not shown, so
     * "a\n\nb\n\nc" shows a and b. A single part shows the whole text and hides the second view.
     */
    private void setContent(DriftBottleItem driftBottleItem, ViewHolder holder) {
        // Empty or null content hides the second view and sets the content value unchanged as the
        // first text.
        if (TextUtils.isEmpty(driftBottleItem.getContent())) {
            holder.mNextContentTv.setText("");
            holder.mNextContentTv.setVisibility(View.GONE);
            holder.mContentTv.setText(driftBottleItem.getContent());
            return;
        }
        String[] contents = driftBottleItem.getContent().split("\n\n");
        if (null != contents) {
            if (contents.length >= 2) {
                holder.mNextContentTv.setVisibility(View.VISIBLE);
                holder.mContentTv.setText(contents[0]);
                holder.mContentTv.setMaxLines(2);
                holder.mNextContentTv.setText(contents[1]);
            } else {
                //直接显示
                holder.mNextContentTv.setText("");
                holder.mNextContentTv.setVisibility(View.GONE);
                holder.mContentTv.setText(driftBottleItem.getContent());
            }
        } else {
            //直接显示
            holder.mNextContentTv.setText("");
            holder.mNextContentTv.setVisibility(View.GONE);
            holder.mContentTv.setText(driftBottleItem.getContent());
        }
    }


}
