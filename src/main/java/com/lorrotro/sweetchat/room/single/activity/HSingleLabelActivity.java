/*
 * Shows the signed-in user's nickname and avatar, the user's own labels in a TagFlowLayout, and a
 * library of labels in a three-column grid. Every change goes out as a POST through startHttp with
 * a numeric request code. The shared mCallback parses the JSON by that code and, on success, calls
 * loadLabelInfo again, so both lists are redrawn from the server reply rather than patched
 * locally. Request 700080 fetches the lists. 700081 sends a typed label, 700082 is confirmed from
 * a SingleInfoDialog on a long press, and 700083 flips a label's is_show between "1" and "2".
 */
package com.lorrotro.sweetchat.room.single.activity;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.callback.SingleEvaluationCallBack;
import com.lorrotro.sweetchat.callback.SingleInfoCallBack;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.InfoCallBackModel;
import com.lorrotro.sweetchat.model.SingleEvaluationModel;
import com.lorrotro.sweetchat.model.SingleLabelInfoModel;
import com.lorrotro.sweetchat.model.user.UserModel;
import com.lorrotro.sweetchat.parse.parse.ApiObjResponse;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.room.single.adapter.EvaluationAdapter;
import com.lorrotro.sweetchat.room.single.adapter.TagAdapter;
import com.lorrotro.sweetchat.room.single.dialog.SingleBottomDialog;
import com.lorrotro.sweetchat.room.single.dialog.SingleInfoDialog;
import com.lorrotro.sweetchat.room.single.view.FlowLayout;
import com.lorrotro.sweetchat.room.single.view.TagFlowLayout;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mContext, mCallback, getBaseParams, startHttp and showToast are not declared here and come from
 * the inherited BaseActivity side.
 */
public class HSingleLabelActivity extends BaseActivity {

    /**
     * Public so that HSingleLabelActivity$$ViewBinder in the same package can assign it. Each
     * bound field is null until ButterKnife.bind runs in initView, and again after unbind in
     * onDestroy.
     */
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.iv_back)
    public ImageView ivBack;
    @Bind(R.id.tv_over)
    public TextView tvOver;
    @Bind(R.id.fl_title)
    public FrameLayout flTitle;
    @Bind(R.id.iv_photo)
    public ImageView ivPhoto;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.et_edit)
    public EditText etEdit;
    @Bind(R.id.tf_tag)
    public TagFlowLayout tfTag;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Holds the label library shown in rvList. Its data is replaced wholesale by the 700080
     * handler.
     */
    public EvaluationAdapter evaluationAdapter;
    /**
     * Holds the user's own labels for tfTag. Its items are the list that tag click positions index
     * into.
     */
    public TagAdapter<SingleEvaluationModel> tagAdapter;


    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, since every required id is looked up in
        // it and a missing one makes binding fail.
        setContentView(R.layout.activity_single_label);
        ButterKnife.bind(this);

        // vBg is passed as the view to resize, and vTop becomes the ImmersionBar status bar view.
        // Both are only usable because the bind above already ran.
        initStatusBar6(vBg, vTop);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initAdapter() {

        // Created here but only attached to tfTag inside applyTagList, once the first 700080 reply
        // arrives.
        tagAdapter = new TagAdapter<>(mContext);
        tagAdapter.setSelectMode(true);

        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvList.setHasFixedSize(true);

        evaluationAdapter = new EvaluationAdapter(mContext);
        evaluationAdapter.setSelectMode(true);
        // Maps the two actions on a library entry: like opens a dialog, and dislike toggles
        // visibility on the server.
        evaluationAdapter.setCallBack(new SingleEvaluationCallBack() {

            @Override
            public void onEvaluationLike(int position, SingleEvaluationModel model) {
                if (model != null) {

                    // Like sends no request itself; the dialog is seeded with the entry's label_id
                    // and label text.
                    SingleBottomDialog dialog = new SingleBottomDialog(mContext);
                    dialog.setLabelId(model.getLabel_id());
                    dialog.setTopLabel(model.getLabel());
                    dialog.show();
                }
            }

            @Override
            public void onEvaluationDislike(int position, SingleEvaluationModel model) {
                if (model != null) {

                    //1 显示，2 隐藏
                    String is_show = model.getIs_show();

                    // The new is_show is the opposite of the current one: "1" sends "2", and
                    // anything else, including null, sends "1".
                    HashMap param = getBaseParams();
                    param.put("user_id", mContext.getSafeUser().getUser_id());
                    param.put("label_id", model.getLabel_id());

                    if ("1".equals(is_show)) {
                        //在显示，点击后隐藏
                        param.put("is_show", "2");
                    } else {
                        //在隐藏，点击后显示
                        param.put("is_show", "1");
                    }

                    // Shares request code 700083 with tag clicks, so the change only shows after
                    // the success handler reloads both lists.
                    startHttp("POST", InterfaceAddress.labelInfoUrl, param, 700083);
                }
            }
        });
        evaluationAdapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Positions come from tfTag but items are read from tagAdapter. The size check drops
        // out-of-range clicks; for example, position 3 on a three-item list sends nothing.
        tfTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (tagAdapter != null) {

                    List<SingleEvaluationModel> list = tagAdapter.getItems();

                    if (list != null) {

                        if (position < list.size()) {

                            SingleEvaluationModel model = list.get(position);

                            if (model != null) {

                                //1 显示，2 隐藏
                                String is_show = model.getIs_show();

                                HashMap param = getBaseParams();

                                param.put("user_id", mContext.getSafeUser().getUser_id());
                                // Unlike the library toggle, this sends the user-label record's id
                                // under user_label_id, though it uses the same endpoint and
                                // request code.
                                param.put("user_label_id", model.getId());

                                if ("1".equals(is_show)) {
                                    //在显示，点击后隐藏
                                    param.put("is_show", "2");
                                } else {
                                    //在隐藏，点击后显示
                                    param.put("is_show", "1");
                                }

                                startHttp("POST", InterfaceAddress.labelInfoUrl, param, 700083);
                            }
                        }
                    }
                }
                // Returns true on every path, including those that sent nothing.
                return true;
            }

            // Long press asks for confirmation in a SingleInfoDialog before anything is sent.
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayout parent) {
                if (tagAdapter != null) {

                    List<SingleEvaluationModel> list = tagAdapter.getItems();

                    if (list != null) {

                        if (position < list.size()) {

                            SingleEvaluationModel model = list.get(position);

                            if (model != null) {

                                SingleInfoDialog dialog = new SingleInfoDialog(mContext);

                                //内容
                                String label = model.getLabel();
                                // With a null label the dialog's message is simply left unset.
                                if (label != null) {
                                    dialog.setInfo(getString(R.string.single_info_delete, label));
                                }
                                dialog.setCancelText(getString(R.string.single_info_wait));
                                dialog.setConfirmText(getString(R.string.single_info_ok));
                                dialog.setDialogType(1);
                                // The dialog gets the user-label id here. The callback's own
                                // parameter, also named model, shadows the list entry, so the
                                // label_id sent later comes from the dialog's InfoCallBackModel,
                                // not from the tag.
                                dialog.setLabelId(model.getId());
                                dialog.setCallBack(new SingleInfoCallBack() {

                                    @Override
                                    public void onInfoLoaded(InfoCallBackModel model) {
                                        if (model != null) {

                                            if (model.getLabel_id() != null) {

                                                HashMap param = getBaseParams();
                                                param.put("user_id", mContext.getSafeUser().getUser_id());
                                                param.put("label_id", model.getLabel_id());

                                                // Request 700082; its success handler shows the
                                                // single_del_succ text and reloads.
                                                startHttp("POST", InterfaceAddress.svgaCheckUrl, param, 700082);
                                            }
                                        }
                                    }

                                    // Left empty, so this dialog action sends nothing.
                                    @Override
                                    public void onInfoClick() {

                                    }
                                });
                                dialog.show();
                            }
                        }
                    }
                }
                return true;
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty text only shows a toast. Text is sent exactly as typed, without trimming,
                // so a label of only spaces has length > 0 and is sent.
                Editable edit = etEdit.getText();
                if (edit != null) {
                    if (edit.length() > 0) {

                        HashMap param = getBaseParams();
                        param.put("user_id", mContext.getSafeUser().getUser_id());
                        param.put("label", edit.toString());

                        startHttp("POST", InterfaceAddress.delUserLabelUrl, param, 700081);

                        // The field is cleared and the keyboard hidden as soon as startHttp
                        // returns, before any reply, so a failed add does not bring the text back.
                        etEdit.setText("");

                        hideSoftInput();

                    } else {

                        showToast(getString(R.string.cp_fail_edit_info_no));
                    }
                }
            }
        });

        tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public final void hideSoftInput() {

        // Any failure in the service lookup or window access is printed and ignored, so hiding the
        // keyboard never stops the add flow. The decor view's token hides the keyboard whichever
        // view holds focus.
        try {

            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (manager != null) {
                manager.hideSoftInputFromWindow(mContext.getWindow().getDecorView().getWindowToken(), 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {
        // Nothing is shown or loaded when mContext or the user from getSafeUser is null.
        if (mContext != null) {

            UserModel user = mContext.getSafeUser();
            if (user != null) {

                tvName.setText(user.getNickname() + "");
                GlideUtils.loadUrl(mContext, user.getIcon_url(), ivPhoto);

                loadLabelInfo();
            }
        }
    }

    /**
     * Replaces the first view's layout params with RelativeLayout ones: full width by the status
     * bar height, with the main_touming_color background. The second view goes to ImmersionBar as
     * the status bar view, with fitsSystemWindows off. Any exception is printed and ignored.
     */
    public void initStatusBar6(View viewTop, View statusBar) {
        try {

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(mContext)
            );

            viewTop.setLayoutParams(lp);
            viewTop.setBackgroundResource(R.color.main_touming_color);

            ImmersionBar.with(mContext).fitsSystemWindows(false).statusBarView(statusBar).init();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNetCallback() {
        // parseResponse picks the response type by request code, and onSuccess casts resultBean by
        // the same code, so the two switches must stay in step.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int requestCode, String json) throws IOException {

                switch (requestCode) {

                    case 700080:
                        // The anonymous TypeReference keeps the generic argument, so fastjson
                        // builds the result as a SingleLabelInfoModel rather than a bare map.
                        return JSON.parseObject(json, new TypeReference<ApiObjResponse<SingleLabelInfoModel>>() {
                        });

                    case 700081:
                    case 700082:
                    case 700083:
                        return JSON.parseObject(json, new TypeReference<ApiStringResponse>() {
                        });
                }

                // An unlisted request code parses to null, and onSuccess has no case for it
                // either, so nothing happens.
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object resultBean) {

                switch (requestCode) {

                    // Each change code follows one pattern. Success reloads the lists; a reply
                    // marked unsuccessful shows the server's msg; and a null reply shows the
                    // fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a string followed by the
                    // code, for example ending in 700081.
                    case 700081:
                        ApiStringResponse apiAdd = (ApiStringResponse) resultBean;

                        if (apiAdd != null && apiAdd.isSuccessed()) {

                            showToast(getString(R.string.single_add_succ));
                            loadLabelInfo();


                        } else if (apiAdd != null) {

                            showToast(apiAdd.getMsg());

                        } else {

                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                        }
                        break;

                    // The visibility toggle reloads without a success toast.
                    case 700083:
                        ApiStringResponse apiToggle = (ApiStringResponse) resultBean;

                        if (apiToggle != null && apiToggle.isSuccessed()) {


                            loadLabelInfo();

                        } else if (apiToggle != null) {

                            showToast(apiToggle.getMsg());

                        } else {

                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                        }
                        break;

                    case 700082:

                        ApiStringResponse apiDel = (ApiStringResponse) resultBean;

                        if (apiDel != null && apiDel.isSuccessed()) {

                            showToast(getString(R.string.single_del_succ));
                            loadLabelInfo();

                        } else if (apiDel != null) {

                            showToast(apiDel.getMsg());

                        } else {

                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                        }
                        break;

                    case 700080:

                        // Unchecked cast; it holds only because parseResponse maps 700080 to
                        // ApiObjResponse<SingleLabelInfoModel>.
                        ApiObjResponse<SingleLabelInfoModel> apiInfo = (ApiObjResponse<SingleLabelInfoModel>) resultBean;

                        // A reply marked successful but with a null result falls through to the
                        // getMsg toast.
                        if (apiInfo != null && apiInfo.isSuccessed() && apiInfo.getResult() != null) {

                            SingleLabelInfoModel infoModel = apiInfo.getResult();

                            List<SingleEvaluationModel> userLabel = infoModel.getUser_label();

                            List<SingleEvaluationModel> labelList = infoModel.getLabel_list();

                            //获取当前用户标签
                            applyTagList(userLabel);

                            //获取标签库
                            evaluationAdapter.setNewData(labelList);

                        } else if (apiInfo != null) {

                            showToast(apiInfo.getMsg());

                        } else {

                            showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
                        }
                        break;
                }
            }

            @Override
            public void onError(int requestCode, int errorCode, Exception e) {
                // Every network or parse error, for any request code, shows the same text with the
                // code appended.
                showToast(mContext.getStrRes(R.string.fuwuduanfanhuishibai_ad3ea8bddb17db92ac5a8b1ad6dd597a) + requestCode);
            }
        };
    }


    /**
     * Requests both lists under 700080 with is_me "1". initValue calls it first, and every
     * successful change calls it again.
     */
    public final void loadLabelInfo() {
        HashMap param = getBaseParams();

        param.put("wowo_id", mContext.getSafeUser().getWowo_id());
        param.put("is_me", "1");

        startHttp("POST", InterfaceAddress.addUserLabelUrl, param, 700080);
    }


    /**
     * A null or empty list becomes a new empty list, so tagAdapter never holds null and old tags
     * are cleared. The adapter is re-attached on every call, and the first call is where tfTag
     * first receives it.
     */
    public final void applyTagList(List<SingleEvaluationModel> list) {

        if (list != null && list.size() > 0) {

            tagAdapter.setItems(list);

        } else {

            tagAdapter.setItems(new ArrayList<SingleEvaluationModel>());
        }

        tfTag.setAdapter(tagAdapter);
    }


    @Override
    public void onDestroy() {
        // unbind runs after super.onDestroy and nulls every bound field. Any exception from it is
        // printed and ignored.
        super.onDestroy();

        try {

            ButterKnife.unbind(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
