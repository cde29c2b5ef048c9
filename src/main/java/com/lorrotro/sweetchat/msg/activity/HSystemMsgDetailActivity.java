/*
 * Lists stored push messages of one type in a vertical RecyclerView, read from the local greenDAO
 * database newest first. The type comes from the intent extra msg_type: 1 is titled as system
 * messages and any other value as team messages. For types 1 and 2, opening the screen also zeroes
 * the matching unread counter in shared preferences and posts EventRefreshSysMsg. initView loads
 * the list and shows the empty-state layout when it has no rows, then initAdapter wraps that same
 * list in SysMsgDetailAdapter. The back area finishes the activity.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.model.PushMsgModel;
import com.lorrotro.sweetchat.msg.adapter.SysMsgDetailAdapter;
import com.lorrotro.sweetchat.msg.module.EventRefreshSysMsg;
import com.lorrotro.sweetchat.msg.share.ChatUtils;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HSystemMsgDetailActivity extends BaseActivity {
    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.v_bg)
    View vBg;
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.default_no_data_tv_id)
    TextView defaultNoDataTvId;
    @Bind(R.id.default_no_data_linear_id)
    LinearLayout defaultNoDataLinearId;
    @Bind(R.id.sys_msg_recycler_id)
    RecyclerView sysMsgRecyclerId;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private SysMsgDetailAdapter adapter;
    private int msgType;
    /**
     * Filled by initView and handed to the adapter in initAdapter, so initView must have run first
     * or the adapter receives null.
     */
    private List<PushMsgModel> messages;


    @Override
    public void initAdapter() {
        adapter = new SysMsgDetailAdapter(mContext, messages);
        adapter.bindToRecyclerView(sysMsgRecyclerId);
        // A blank 15 dp footer leaves space below the last item.
        View footerView = new View(this);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ChatUtils.dpToPx(this, 15.0F)));
        adapter.addFooterView(footerView);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mContext.finish();
            }
        });
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initParam() {
        // A missing msg_type reads as 0, which matches neither counter branch.
        msgType = getIntent().getExtras().getInt("msg_type");
        if (msgType == 1) {
            int sysMsg = (int) SharedPreferencesUtils.get(mContext, "SYS_MSG_NUM", 0);
            // The event is posted only when the counter was above zero, so reopening with nothing
            // unread sends nothing.
            if (sysMsg > 0) {
                SharedPreferencesUtils.put(mContext, "SYS_MSG_NUM", 0);
                EventBus.getDefault().post(new EventRefreshSysMsg());
            }
        } else if (msgType == 2) {
            int wowoMsg = (int) SharedPreferencesUtils.get(mContext, "WOWO_MSG_NUM", 0);
            if (wowoMsg > 0) {
                SharedPreferencesUtils.put(mContext, "WOWO_MSG_NUM", 0);
                EventBus.getDefault().post(new EventRefreshSysMsg());
            }
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.msg_sys_msg_detail);
        ButterKnife.bind(this);
        initStatusBar5();
        // Reads msgType, so initParam must have run earlier; if it has not, msgType is 0 and the
        // team title is shown.
        if (msgType==1){
            tvTitle.setText(mContext.getStrRes(R.string.system_messages));
        }else {
            tvTitle.setText(mContext.getStrRes(R.string.sweet_team));
        }
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sysMsgRecyclerId.setLayoutManager(layoutManager);
        messages = queryMessagesByType(msgType);
        // The empty-state layout is only made visible here and is never hidden again.
        if (messages.size() <= 0) {
            defaultNoDataLinearId.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private List<PushMsgModel> queryMessagesByType(int msgType) {
        QueryBuilder<PushMsgModel> qb = DbHelper.getInstance().getmDaoSession().queryBuilder(PushMsgModel.class);
        // ORDER BY is part of the raw where text, so rows come back in descending DATETIME order.
        WhereCondition where = new WhereCondition.StringCondition(" MSG_TYPE = " + msgType + " ORDER BY DATETIME DESC ");
        qb.where(where);
        return qb.build().list();
    }

    /**
     * Fits content to the system windows and colours the status bar; any exception from
     * ImmersionBar is printed and the default bar is kept.
     */
    public void initStatusBar5() {
        try {
            ImmersionBar.with(mContext).fitsSystemWindows(true)
                    .statusBarColor(R.color.mine_shop_bg)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
