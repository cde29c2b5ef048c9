/*
 * Screen for creating a dated entry, or for editing or deleting an existing one, depending on the
 * edit_type extra. initParam copies title, date, remind type, id and ukey from the intent, and
 * initView reads those fields, so it depends on initParam having run first. The title is edited in
 * HNestDayTitleEditActivity and comes back through onActivityResult under request code 880. The
 * date comes from a year-month-day picker and the remind type from a dialog callback. Save and
 * delete each send one POST through startHttp with their own request code, and the shared
 * mCallback parses the reply and, on success, sets result 200 and finishes.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.DialogOKCallBack;
import com.lorrotro.sweetchat.interfaces.NestDayRemindCallBack;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.parse.parse.ApiStringResponse;
import com.lorrotro.sweetchat.parse.parse.ResponseMessage;
import com.lorrotro.sweetchat.utils.DialogManagerUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.jsoup.helper.StringUtil;

/**
 * 我的虔巢-纪念日编辑
 */

public class HNestDayEditActivity extends BaseActivity {


    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.rl_save)
    TextView rlSave;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.rl_day)
    RelativeLayout rlDay;
    @Bind(R.id.tv_remind)
    TextView tvRemind;
    @Bind(R.id.rl_remind)
    RelativeLayout rlRemind;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.v_bg)
    View vBg;

    /**
     * Read once from the intent; 1 selects edit mode, which shows the delete button and can save
     * through the edit endpoint, and any other value is handled as add.
     */
    private int editType = 0;//0添加 1编辑
    /**
     * Current title, sent on save and replaced by whatever the title screen returns; add mode
     * clears it in initView.
     */
    private String title = "";
    /**
     * yyyy-MM-dd text from the picker or the intent; save is refused while it is blank.
     */
    private String date = "";
    /**
     * Sent as remind_type on save; when the extra is missing it defaults to 1, which falls to the
     * no-reminder label.
     */
    private int remindType;//3每月提醒,4每年提醒,其他不提醒
    /**
     * Sent as id for edit and delete; if it is blank, save uses the create request even in edit
     * mode.
     */
    private String nestDayId = "";
    /**
     * Forwarded unchanged in the save request.
     */
    private String ukey = "";

    @Override
    public void initParam() {
        // Each string extra is null when absent, overwriting the empty-string defaults; the later
        // isBlank checks treat null as blank, so a missing title or date behaves like an empty
        // one.
        if (getIntent() != null) {
            editType = getIntent().getIntExtra("edit_type", 0);//0添加 1编辑
            remindType = getIntent().getIntExtra("remind", 1);//3每月提醒,4每年提醒,其他不提醒
            nestDayId = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra("title");
            date = getIntent().getStringExtra("date");
            ukey = getIntent().getStringExtra("ukey");
        }
    }

    @Override
    public void initView() {
        // The layout must be inflated before ButterKnife.bind, otherwise the lookups find no
        // views; every line below uses the bound fields.
        setContentView(R.layout.activity_nest_day_edit);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        if (editType == 1){
            tvTop.setText(R.string.cp_day_edit);
            tvDelete.setVisibility(View.VISIBLE);
            if (!StringUtil.isBlank(title)){
                tvTitle.setText(title);
            }
            if (!StringUtil.isBlank(date)){
                tvDay.setText(date);
            }
            // Any value other than 3 or 4, e.g. the default 1, shows the no-reminder label.
            switch (remindType){
                case 3:
                    tvRemind.setText(R.string.cp_month_every);
                    break;
                case 4:
                    tvRemind.setText(R.string.cp_year_every);
                    break;
                default:
                    tvRemind.setText(R.string.cp_click_no);
                    break;
            }
        }else {
            tvTop.setText(R.string.cp_day_add_title);
            // Add mode drops any title that was passed in, so save needs a title entered through
            // the title screen.
            title = "";
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initValue() {
        // One callback serves all three requests: parseResponse turns the body into an
        // ApiStringResponse for 600091, 600092 and 600093, and returns null for any other code.
        mCallback = new NetAndParseCallback() {

            @Override
            public Object parseResponse(int requestCode, String data) throws IOException {
                Object obj = null;
                switch (requestCode) {
                    case 600091:
                    case 600092:
                    case 600093:
                        obj = JSON.parseObject(data, new TypeReference<ApiStringResponse>() {});
                        break;
                }

                return obj;
            }

            @Override
            public void onSuccess(int requestCode, Object obj) {
                ResponseMessage rm = null;
                // 600093 answers create, 600092 answers edit and 600091 answers delete. Each
                // branch treats a null parse result as a network error and shows the success text
                // when the server reports success. Otherwise it shows the server's message and
                // keeps the screen open.
                switch (requestCode) {

                    case 600093:
                        rm = (ApiStringResponse) obj;
                        if (rm == null) {
                            showToast(getString(R.string.user_page_error_net_again) + requestCode);
                            return;
                        }
                        if (rm.isSuccessed()) {

                            showToast(getString(R.string.cp_succ_add));
                            // setResult must come before finish, otherwise the launching activity
                            // would not receive code 200.
                            setResult(200);
                            finish();
                        }else {
                            showToast(rm.getMsg());
                        }
                        break;
                    case 600092:
                        rm = (ApiStringResponse) obj;
                        if (rm == null) {
                            showToast(getString(R.string.user_page_error_net_again) + requestCode);
                            return;
                        }
                        if (rm.isSuccessed()) {

                            showToast(getString(R.string.cp_succ_edit));
                            setResult(200);
                            finish();
                        }else {
                            showToast(rm.getMsg());
                        }
                        break;
                    case 600091:
                        rm = (ApiStringResponse) obj;
                        if (rm == null) {
                            showToast(getString(R.string.user_page_error_net_again) + requestCode);
                            return;
                        }
                        if (rm.isSuccessed()) {

                            showToast(getStrRes(R.string.shanchuchenggong_0007d170de017dafc266aa03926d7f00));
                            setResult(200);
                            finish();
                        } else {
                            showToast(rm.getMsg());
                        }

                        break;
                }
            }

            @Override
            public void onError(int requestCode, int state, Exception e) {
                // Transport failures of any request end here with the retry text followed by the
                // request code, e.g. a failed delete appends 600091; the screen stays open.
                showToast(getString(R.string.user_page_error_net_again) + requestCode);
            }
        };
    }

    @Override
    public void initListener() {

        // Back leaves without sending anything, so changes made on this screen are dropped.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoint("own_cp_jnr_add_back");
                finish();
            }
        });
        rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current title is handed over as the starting text; the reply arrives in
                // onActivityResult under request code 880.
                Intent intent = new Intent(mContext,HNestDayTitleEditActivity.class);
                intent.putExtra("nestDayTitle",title);
                launchActivityForResult(intent,880);
                goPoint("own_cp_jnr_add_editTitle");
            }
        });
        rlDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
                goPoint("own_cp_jnr_add_editDate");
            }
        });
        rlRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current type and reports both the chosen code and its
                // display text. Both are kept, so the label matches the remind_type that save
                // sends.
                DialogManagerUtil.getInstance().showNestRemindDialog(mContext, remindType, new NestDayRemindCallBack() {
                    @Override
                    public void onRemind(int type,String title) {
                        remindType =type;
                        tvRemind.setText(title);
                    }
                });
                goPoint("own_cp_jnr_add_tixing");
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request goes out only from the confirm dialog's OK, with the stored
                // id, the user id and code 600091; cancel does nothing.
                DialogManagerUtil.getInstance().showNestDialog(mContext, getString(R.string.vp_del_day), new DialogOKCallBack() {
                    @Override
                    public void onClickOK() {
                        HashMap params = getBaseParams();
                        params.put("id", nestDayId);
                        params.put("user_id", getUser_2().getUser_id());
                        postDeleteRequest("POST", InterfaceAddress.deleteAnniversaryUrl, params, 600091);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                goPoint("own_cp_jnr_add_del");
            }
        });
        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is checked before the date, and only the first missing one is
                // prompted; e.g. with a title but no date, the user is asked to pick a time.
                if (!StringUtil.isBlank(title)){
                    if (!StringUtil.isBlank(date)){
                        HashMap params = getBaseParams();
                        params.put("remind_type", ""+remindType);
                        params.put("user_id", getUser_2().getUser_id());
                        params.put("ukey", ukey);
                        params.put("date", date);
                        params.put("title", title);
                        // Editing needs both edit mode and a non-blank id; edit mode without an id
                        // falls through to the create request with code 600093.
                        if (editType == 1 && !StringUtil.isBlank(nestDayId)){
                            params.put("id", nestDayId);
                            postEditRequest("POST", InterfaceAddress.saveAnniversaryUrl, params, 600092);
                        }else {
                            postAddRequest("POST", InterfaceAddress.createAnniversaryUrl, params, 600093);
                        }
                        goPoint("own_cp_jnr_add_save");
                    }else {
                        showToast(getString(R.string.cp_day_select_time));
                    }
                }else {
                    showToast(getString(R.string.cp_day_selct_title));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the title screen's reply is handled. Backing out of that screen returns no data, so
        // the old title stays.
        if (requestCode == 880 && data != null){
            title = data.getStringExtra("nestDayTitle");
            tvTitle.setText(title);
        }
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void onDestroy() {
        // Unbinding clears the view fields, and both dialogs are dismissed so neither outlives the
        // screen.
        super.onDestroy();
        ButterKnife.unbind(this);
        DialogManagerUtil.getInstance().dismissNestDialog();
        DialogManagerUtil.getInstance().dismissNestRemindDialog();
    }


    /**
     * 开启时间选择
     */
    private void showDatePicker() {
        // The picker shows only year, month and day columns. A selection is stored as yyyy-MM-dd
        // in the date field and shown in tvDay.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The parameter shadows the field, so the field is reached through the outer
                // instance.
                HNestDayEditActivity.this.date = formatDate(date);
                tvDay.setText(HNestDayEditActivity.this.date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                .build();

        Calendar calendar = Calendar.getInstance();

        // Calendar months count from zero, so the picker opens at 1 June 1998 rather than at the
        // stored date.
        calendar.set(1998, 5, 1);
        pvTime.setDate(calendar);//date为Calendar类型参数,注意不是传Date类型
        pvTime.show();
    }

    /**
     * The three post helpers each forward their arguments unchanged to startHttp; only the
     * caller's URL and request code differ.
     */
    private void postEditRequest(String type, String url, HashMap params, int reqCode) {
        startHttp(type, url, params, reqCode);
    }

    private void postAddRequest(String type, String url, HashMap params, int reqCode) {
        startHttp(type, url, params, reqCode);
    }

    private void postDeleteRequest(String type, String url, HashMap params, int reqCode) {
        startHttp(type, url, params, reqCode);
    }

    /**
     * 日期格式化为yyyy-MM-dd，失败返回空串
     */
    private String formatDate(Date date){
        // A null date makes format throw, and the exception is caught, so the result is the empty
        // string, which save treats as no date.
        String formatted="";
        // Uses the default locale; e.g. 1 June 1998 becomes 1998-06-01.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        try {
            formatted = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatted;
    }
}
