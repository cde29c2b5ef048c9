/*
 * Shows each PhotoModel as a tile loaded through loadRoundImage with 10dp converted to pixels. A
 * tile with an image opens the viewer by posting LookPhotoNewEvent. A tile without one shows the
 * add button and posts UpdatePhotoEvent. Photo viewing and uploading are left to whatever
 * subscribes to those events.
 */
package com.lorrotro.sweetchat.ui.adapter.tab_mine;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.event.LookPhotoNewEvent;
import com.lorrotro.sweetchat.event.UpdatePhotoEvent;
import com.lorrotro.sweetchat.model.PhotoModel;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：PhotoAdapter
 */
public class PhotoAdapter extends BaseMyQuickAdapter<PhotoModel, BaseViewHolder> {


    public PhotoAdapter(BaseActivity activity, List<PhotoModel> data) {
        super(activity, R.layout.adapter_photo, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, PhotoModel item) {

        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // An empty or null image marks the add tile; each branch sets its own listener, so a
        // recycled tile never keeps the other kind.
        if (!StringUtils.isEmpty(item.getImg())) {
            loadRoundImage(item.getImg(), ivPhoto, SizeUtils.dp2px(10));
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.logLongTagged("test", "点击事件！！");
                    // Built at tap time from getData(), keeping only entries with an image; for
                    // example, [a, empty, b] sends [a, b] as JSON.
                    List<PhotoModel> temp = new ArrayList<>();
                    List<PhotoModel> temPhotoList = getData();
                    for (int i = 0; i < temPhotoList.size(); i++) {
                        if (!StringUtils.isEmpty(temPhotoList.get(i).getImg())) {
                            temp.add(temPhotoList.get(i));
                        }
                    }
                    // The position is read on tap, so it follows later inserts or moves in the
                    // adapter.
                    EventUtil.post(new LookPhotoNewEvent(helper.getAdapterPosition(), BaseJson.toJson(temp)));
                }
            });
        } else {
            loadRoundImage(R.drawable.homepage_button_tianjia, ivPhoto, SizeUtils.dp2px(10));
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.logLongTagged("test", "点击事件！！");
                    EventUtil.post(new UpdatePhotoEvent());
                }
            });
        }


    }


}
