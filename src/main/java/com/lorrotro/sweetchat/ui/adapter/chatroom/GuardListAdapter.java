/*
 * Fills item_guard_list rows from a list of GuardItemModel entries. Each row shows the avatar,
 * name, age, gender icon, several badge images and an optional rank number. Two flags set through
 * setters choose what tvTime shows. ishowNum is checked before isAnchor, so when both are true the
 * ranking layout is used. A tap on the avatar opens HUserPageActivity for that user. The flags and
 * the list are read only at bind time, so callers must notify the adapter after changing them.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.model.chatroom.GuardItemModel;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GuardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null. getItemCount then reports 0, and onBindViewHolder is not reached.
     */
    public List<GuardItemModel> dataList;
    public Activity mContext;
    /**
     * Ranking mode. It shows the figure in tvTime and the 1-based position in tvNum.
     */
    public boolean ishowNum;
    public boolean isAnchor;

    public GuardListAdapter(List<GuardItemModel> dataList, Activity mContext) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only GuardViewHolder, so this cast path handles every row
        // this class creates.
        if (holder instanceof GuardViewHolder) {
            GuardViewHolder guardViewHolder = (GuardViewHolder) holder;
            final GuardItemModel guardItemModel = dataList.get(position);

            guardViewHolder.tvName.setText(guardItemModel.getNickname());
            // ivPhotoLabel is declared as a TextView in GuardViewHolder, so it takes the age text.
            guardViewHolder.ivPhotoLabel.setText(guardItemModel.getAge());

            // tvTime has three states. In ranking mode it shows the figure at 12sp in tv_guard_num
            // colour. In anchor mode it shows the expire value at 11sp in tv_guard_time colour and
            // limits the name to 7 ems. Otherwise it is hidden. Every branch sets tvTime's
            // visibility because rows are recycled.
            if (ishowNum) {
                guardViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.tv_guard_num));
                guardViewHolder.tvTime.setTextSize(12);
                guardViewHolder.tvTime.setText(guardItemModel.getFigure());
                guardViewHolder.tvTime.setVisibility(View.VISIBLE);
            } else if(isAnchor){
                guardViewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.tv_guard_time));
                guardViewHolder.tvTime.setTextSize(11);
                // Appending "" turns expire into a String. That string is filled into the
                // R.string.tiandaoqi format pattern.
                guardViewHolder.tvTime.setText(String.format(mContext.getResources().getString(R.string.tiandaoqi), guardItemModel.getExpire() + ""));
                guardViewHolder.tvTime.setVisibility(View.VISIBLE);
                guardViewHolder.tvName.setMaxEms(7);
            }else {
                guardViewHolder.tvTime.setVisibility(View.GONE);
            }

            // The click listener is set only when a photo URL exists. Otherwise the image and the
            // listener are both cleared, so a recycled row does not keep the previous user's
            // picture or open that user's page.
            if (!TextUtils.isEmpty(guardItemModel.getPhoto())) {
                GlideUtils.loadUrl(mContext, guardItemModel.getPhoto(), guardViewHolder.ivPhoto);
                guardViewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // guardItemModel is final, so the listener captures this row's model. Its
                        // wowo_id is passed under the "wowoid" extra.
                        Intent intent = new Intent(mContext, HUserPageActivity.class);
                        intent.putExtra("wowoid", guardItemModel.getWowo_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                guardViewHolder.ivPhoto.setImageDrawable(null);
                guardViewHolder.ivPhoto.setOnClickListener(null);
            }

            // Only sex == 1 gets the boy icon. Any other value, including 0, gets the girl icon.
            if (guardItemModel.getSex() == 1) {
                guardViewHolder.ivPhotoSex.setBackgroundResource(R.drawable.msg_ic_chatroom_gender_boy);
            } else {
                guardViewHolder.ivPhotoSex.setBackgroundResource(R.drawable.msg_ic_chatroom_gender_gril);
            }

            // The guard badge is hidden when it has no URL. The wealth, charm and online images
            // below keep their visibility and only have their drawable cleared.
            if (!TextUtils.isEmpty(guardItemModel.getGuard())) {
                GlideUtils.loadUrlDefault(mContext, guardItemModel.getGuard(), guardViewHolder.ivPhotoGuard);
                guardViewHolder.ivPhotoGuard.setVisibility(View.VISIBLE);
            } else {
                guardViewHolder.ivPhotoGuard.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(guardItemModel.getWealth())) {
                GlideUtils.loadUrlDefault(mContext, guardItemModel.getWealth(), guardViewHolder.ivPhotoStar);
            } else {
                guardViewHolder.ivPhotoStar.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(guardItemModel.getCharm())) {
                GlideUtils.loadUrlDefault(mContext, guardItemModel.getCharm(), guardViewHolder.ivPhotoLevel);
            } else {
                guardViewHolder.ivPhotoLevel.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(guardItemModel.getOnline())) {
                GlideUtils.loadUrlDefault(mContext, guardItemModel.getOnline(), guardViewHolder.ivPhotOnline);
            } else {
                guardViewHolder.ivPhotOnline.setImageDrawable(null);
            }

            // The rank number is the list position plus one, so position 0 shows "1".
            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource id.
            if (ishowNum) {
                guardViewHolder.tvNum.setText(String.valueOf(position + 1));
                guardViewHolder.tvNum.setVisibility(View.VISIBLE);
            } else {
                guardViewHolder.tvNum.setVisibility(View.GONE);
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the inflated root its layout params.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_guard_list, parent, false);
        return new GuardViewHolder(rootView);
    }

    /**
     * Looks up each child view once per holder, so binding reuses the references instead of
     * calling findViewById every time.
     */
    public class GuardViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPhoto, ivPhotoGuard, ivPhotoStar, ivPhotoLevel, ivPhotOnline, ivPhotoSex;
        public TextView tvName, ivPhotoLabel, tvTime, tvNum;

        public GuardViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvName = view.findViewById(R.id.tv_name);
            ivPhotoSex = view.findViewById(R.id.iv_photo_sex);
            ivPhotoLabel = view.findViewById(R.id.iv_photo_label);
            ivPhotoGuard = view.findViewById(R.id.iv_photo_guard);
            ivPhotoStar = view.findViewById(R.id.iv_photo_star);
            ivPhotoLevel = view.findViewById(R.id.iv_photo_level);
            ivPhotOnline = view.findViewById(R.id.iv_photo_online);
            tvTime = view.findViewById(R.id.tv_time);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }

    /**
     * Replaces the reference without notifying. The caller must refresh the adapter afterwards.
     */
    public void setDataList(List<GuardItemModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * Both flag setters only store the value. It takes effect on the next bind.
     */
    public void setIshowNum(boolean ishowNum) {
        this.ishowNum = ishowNum;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }
}
