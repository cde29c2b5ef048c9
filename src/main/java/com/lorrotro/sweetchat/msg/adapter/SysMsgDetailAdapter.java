/*
 * Binds system-message rows of PushMsgModel into one of four row layouts and turns taps into
 * navigation. The type chooser set up in the constructor picks a layout from msg_type, img, url
 * and extra_new, in that order. convert fills the time and the fields that layout shows, then
 * attaches click listeners that call jump. jump prefers the JSON in extra_new and reads its
 * jump_type. Otherwise it sends the url to a deep-link handler, the store screen or a web page
 * activity.
 */
package com.lorrotro.sweetchat.msg.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.ui.activity.HNestActivity;
import com.lorrotro.sweetchat.ui.activity.HToWebActivity;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HTaskActivity;
import com.lorrotro.sweetchat.utils.LanguageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.helper.StringUtil;

public class SysMsgDetailAdapter extends BaseMyQuickAdapter<PushMsgModel, BaseViewHolder> {

    /**
     * View type ids. Each is registered against its own layout in the constructor and read back
     * through getItemViewType in convert.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_TEXT_URL = 2;
    public static final int TYPE_TEXT_IMAGE = 3;
    public static final int TYPE_WO = 4;


    /**
     * Shared by every row; it turns epoch milliseconds into a 24-hour, minute-precision string in
     * US locale. With the device zone at UTC, 0 formats as 1970-01-01 00:00.
     */
    public SimpleDateFormat mDateFormat;
    /**
     * Kept as BaseActivity so jump can read the current user's wowo_id; toasts and resources go
     * through mContext from the base adapter instead.
     */
    public BaseActivity mActivity;

    public SysMsgDetailAdapter(BaseActivity context, List<PushMsgModel> data) {
        super(context, data);
        mActivity = context;
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // Checks run top to bottom, so msg_type 2 wins over everything and an image wins over a
        // url. For example, msg_type 1 with no img, no url and extra_new set gives TYPE_TEXT_URL.
        setMultiTypeDelegate(new MultiTypeDelegate<PushMsgModel>() {
            @Override
            public int getItemType(PushMsgModel content) {
                if (2 == content.getMsg_type()) {
                    return TYPE_WO;
                } else if (!TextUtils.isEmpty(content.getImg())) {
                    return TYPE_TEXT_IMAGE;
                } else if (!TextUtils.isEmpty(content.getUrl())) {
                    return TYPE_TEXT_URL;
                } else if(!StringUtils.isEmpty(content.getExtra_new())){
                    return TYPE_TEXT_URL;
                } else {
                    return TYPE_TEXT;
                }
            }
        });
        // Every type the chooser can return has to be registered here, or the adapter has no
        // layout to inflate for it.
        getMultiTypeDelegate().registerItemType(TYPE_TEXT, R.layout.msg_item_sys_msg_text_item);
        getMultiTypeDelegate().registerItemType(TYPE_TEXT_URL, R.layout.msg_item_sys_msg_url_item);
        getMultiTypeDelegate().registerItemType(TYPE_TEXT_IMAGE, R.layout.msg_item_sys_msg_image_item);
        getMultiTypeDelegate().registerItemType(TYPE_WO, R.layout.msg_item_swo);
    }

    @Override
    public void convert(BaseViewHolder helper, final PushMsgModel item) {
        // Any exception while binding is caught and printed so one bad row does not stop the list;
        // views bound before the failure keep their values.
        try {
            TextView tvTime = helper.getView(R.id.sys_time_tv_id);
            // datetime is parsed as epoch milliseconds. A null or non-numeric value leaves the
            // time blank and the rest of this row is still bound.
            try {
                tvTime.setText(mDateFormat.format(new Date(Long.parseLong(item.getDatetime()))));
            } catch (NumberFormatException e) {
                tvTime.setText("");
            }
            // Read from the holder rather than recomputed, so it matches the layout that was
            // actually inflated.
            final int itemType = helper.getItemViewType();

            if (TYPE_WO == itemType) {
                TextView tvInfo = (TextView) helper.getView(R.id.tv_wo_info);
                ImageView ivPhoto = (ImageView) helper.getView(R.id.iv_wo_photo);

                // Without an image only the plain content is shown. With one, content_new is
                // preferred, then the title, and the text is hidden when both are blank.
                if (TextUtils.isEmpty(item.getImg())) {
                    tvInfo.setText(item.getContent());
                    ivPhoto.setVisibility(View.GONE);
                } else {
                    String content = item.getContent_new();
                    if (!StringUtil.isBlank(content)) {
                        tvInfo.setText(LanguageUtil.localizeJson(content));
                        tvInfo.setVisibility(View.VISIBLE);
                    } else {
                        String title = item.getTitle();
                        if (!StringUtil.isBlank(title)) {
                            tvInfo.setText(title);
                            tvInfo.setVisibility(View.VISIBLE);
                        } else {
                            tvInfo.setVisibility(View.GONE);
                        }
                    }
                    // The last argument differs by layout: 8 here and 5 for TYPE_TEXT_IMAGE.
                    loadRoundImage(item.getImg(), ivPhoto, 8);
                    ivPhoto.setVisibility(View.VISIBLE);
                }

                TextView tvJump = (TextView) helper.getView(R.id.tv_wo_jump);
                // The jump label depends only on url, but the row click below also reacts to
                // extra_new. A row with extra_new and no url is therefore clickable without the
                // label.
                if(TextUtils.isEmpty(item.getUrl())){
                    tvJump.setVisibility(View.GONE);
                } else {
                    tvJump.setVisibility(View.VISIBLE);
                }

                LinearLayout llJump = (LinearLayout) helper.getView(R.id.ll_all);
                // A new listener replaces the old one on every bind, so a recycled view never
                // keeps a previous item's click target.
                llJump.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           if (!StringUtils.isEmpty(item.getUrl()) || !StringUtils.isEmpty(item.getExtra_new())) {
                               jump(item);
                           }
                       }
                   }
                );
            } else {
                ImageView bodyIconIv = helper.getView(R.id.sys_msg_iv_icon_picture);
                // msg_type 1 gets the system icon; any other value reaching this branch, which
                // cannot be 2, gets the other icon.
                if (item.getMsg_type() == 1) {
                    bodyIconIv.setBackgroundResource(R.drawable.message_bth_ic_system);
                } else {
                    bodyIconIv.setBackgroundResource(R.drawable.msg_img_news_list_wowonews);
                }

                if (itemType == TYPE_TEXT) {
                    TextView textBodyTv = helper.getView(R.id.sys_msg_detail_tv_id);
                    textBodyTv.setText(item.getContent());
                } else if (itemType == TYPE_TEXT_URL) {
                    RelativeLayout textUrlRl = helper.getView(R.id.sys_msg_bottom_rel_id);
                    TextView textView = helper.getView(R.id.sys_msg_detail_tv_id);
                    textView.setText(item.getContent());

                    // The click calls jump unconditionally. That works because this layout is
                    // chosen only when url or extra_new is non-empty, so jump always has something
                    // to route.
                    textUrlRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                jump(item);
                        }
                    });
                } else if (itemType == TYPE_TEXT_IMAGE) {
                    TextView contentTV = helper.getView(R.id.sys_msg_detail_tv_id);
                    contentTV.setText(item.getTitle());
                    ImageView cardImage = helper.getView(R.id.wowo_image_iv_id);
                    loadRoundImage(item.getImg(), cardImage, 5);

                    RelativeLayout relativeLayout = helper.getView(R.id.sys_msg_bottom_rel_id);

                    // The image row's bottom bar is shown and wired only when a url exists;
                    // extra_new alone does not make it clickable here.
                    if(TextUtils.isEmpty(item.getUrl())){
                        relativeLayout.setVisibility(View.GONE);
                    } else {
                        relativeLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                jump(item);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转
     */

    private void jump(PushMsgModel item) {
        // extra_new takes priority over url. When it is non-empty the url is never looked at, even
        // if the JSON fails to parse or names an unknown jump_type.
        if (!StringUtils.isEmpty(item.getExtra_new())) {
            try {
                JSONObject obj = new JSONObject(item.getExtra_new());
                // getString throws JSONException when jump_type is absent; the catch below prints
                // it and nothing opens.
                String type = obj.getString("jump_type");
                switch (type) {
                    case "cp_kj":
                        Intent intent = new Intent(mActivity, HNestActivity.class);
                        intent.putExtra("wowo_id", mActivity.getUser_2().getWowo_id());
                        launchActivity(intent);
                        break;
                    case "rw_zx":
                        //任务中心页面
                        launchActivity(new Intent(mActivity, HTaskActivity.class));
                        break;
                    // Unknown jump types are ignored without any feedback.
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Reached only when extra_new is empty; an empty url then shows a toast from a string
            // resource instead of navigating.
            if (TextUtils.isEmpty(item.getUrl())) {
                ToastHelper.show(mContext, mContext.getResources().getString(R.string.dizhiweikongwufadaka_b26ccd315d3408cc722190fbf8e10e50));
            } else {
                if (item.getUrl().startsWith("wowo_dp://")) {
                    String[] ay = item.getUrl().split("wowo_dp://");
                    if (null != ay && ay.length > 1) {
                        if (ay[1].contains("decorate")) {
                            launchActivity(StoreActivity.class);
                        } else {
                            ChatUtils.handleUrl(mContext, item.getUrl());
                        }
                    }
                } else {
                    // Every other url opens in HToWebActivity with need_title set to false.
                    Intent intent = new Intent(mContext, HToWebActivity.class);
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("need_title", false);
                    launchActivity(intent);
                }
            }
        }
    }
}
