package com.lorrotro.sweetchat.msg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.msg.module.OpenRoomPeople;

import java.util.List;

public class OpenRoomPeopleAdapter  extends BaseMyQuickAdapter<OpenRoomPeople, BaseViewHolder> {


    public OpenRoomPeopleAdapter(BaseActivity activity, int layoutResId, List<OpenRoomPeople> data) {
        super(activity, layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OpenRoomPeople item) {
        ImageView headIconImageView = helper.getView(R.id.head_icon_id);
        loadCircleImage(item.getIcon_url(), headIconImageView, R.drawable.ic_defalt_head);
        TextView tv_interact_name = helper.getView(R.id.name_id);
        tv_interact_name.setText(item.getNickname());

    }

}
