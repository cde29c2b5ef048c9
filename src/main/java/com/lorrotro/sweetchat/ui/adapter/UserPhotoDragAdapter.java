/*
 * Shows a reorderable set of PhotoModel entries that can end in an add tile, and keeps the backing
 * list in step with drag gestures. The drag calls must come in order. onItemSelect records the
 * start position in selectMove, onItemMove only animates each step through notifyItemMoved, and
 * onItemClear makes the single change to mData when the drag ends. An entry whose isAdd is "1"
 * renders as the add tile and asks the UserPhotoCallBack to add a photo. Other entries show their
 * image and, unless editType is "1", ask the callback to remove them.
 */
package com.lorrotro.sweetchat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.UserPhotoCallBack;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;

import java.util.Collections;
import java.util.List;

public class UserPhotoDragAdapter extends BaseQuickAdapter<PhotoModel, BaseViewHolder> {

    public BaseActivity mActivity;
    /**
     * When true, an entry flagged isAdd "1" gets view type 1, and the last index is kept out of
     * every move.
     */
    public boolean hasAdd;
    public String editType;
    public UserPhotoCallBack callBack;
    /**
     * This is the adapter position captured in onItemSelect when a drag starts; onItemClear
     * removes the entry found here.
     */
    public int selectMove;

    /**
     * Returns 1 only for an entry flagged isAdd "1" while hasAdd is set. Every other case returns
     * 0, including a null entry, a position past the data, or an exception, which is printed.
     */
    @Override
    public int getDefItemViewType(int position) {
        try {
            if(hasAdd){
                List<PhotoModel> data = getData();
                if(position<data.size()) {
                    PhotoModel temModel = data.get(position);
                    if(temModel!=null){
                        if("1".equals(temModel.getIsAdd())){
                            return 1;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        try {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Neither position may be the last index, so nothing swaps with the add tile. For
            // example, with 4 entries, moves among positions 0 to 2 animate, but any move touching
            // 3 is ignored. A list of one entry never moves.
            if(hasAdd){
                // the last item is the add button and must not move
                if(mData!=null&&mData.size()>1){
                    if(fromPosition<mData.size()-1&&toPosition<mData.size()-1){
                        notifyItemMoved(fromPosition, toPosition);
                    }
                }
            }else{
                // Without the add tile, any two positions inside the data may move.
                if(mData!=null&&fromPosition<mData.size()&&toPosition<mData.size()){
                    notifyItemMoved(fromPosition, toPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onItemSelect(RecyclerView.ViewHolder viewHolder) {
        try {
            selectMove = viewHolder.getAdapterPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the drag ends, moves the entry at the start position to the holder's final position.
     * The move happens only if both are below the list size.
     */
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        try {
            int fromPosition = viewHolder.getAdapterPosition();
            if(mData!=null&&selectMove<mData.size()){
                if(fromPosition<mData.size()){
                    // remove returns the entry at selectMove, and add reinserts it at the final
                    // slot, so the entries in between shift by one. For example, data [A,B,C,D]
                    // with selectMove 0 and final position 2 becomes [B,C,A,D]. This matches what
                    // the earlier notifyItemMoved steps already showed on screen.
                    mData.add(fromPosition, mData.remove(selectMove));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set this before data is shown, so that view types and move limits agree on whether the last
     * entry is an add tile.
     */
    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    public UserPhotoDragAdapter(BaseActivity mActivity) {
        super(R.layout.item_user_photo_drap);
        this.mActivity = mActivity;
    }

    public void setCallBack(UserPhotoCallBack callBack){
        this.callBack = callBack;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoModel item) {
        // Read once at bind time, as in UserPhotoChangeAdapter; onPhotoRemove reads the position
        // when the photo is clicked.
        int mPosition = helper.getAdapterPosition();
        TextView tv_edit = helper.getView(R.id.tv_edit);
        ImageView iv_add = helper.getView(R.id.iv_add);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // In this adapter tv_edit is hidden in both branches; the add tile uses iv_add instead.
        if("1".equals(item.getIsAdd())){
            iv_photo.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack!=null){
                        callBack.onPhotoAdd();
                    }
                }
            });
        }else{
            tv_edit.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            iv_photo.setVisibility(View.VISIBLE);
            GlideUtils.loadCircleUrlDefault(mActivity, item.getImg(), iv_photo, SizeUtils.dp2px(4));
            if(!"1".equals(editType)){
                iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(callBack!=null){
                            // After a drag, the photo therefore reports the slot it now occupies
                            // rather than the one it was bound at.
                            callBack.onPhotoRemove(helper.getAdapterPosition());
                        }
                    }
                });
            }

        }

    }
}
