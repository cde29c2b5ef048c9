/*
 * Lets the user pick one free mic seat from a grid and invite the target user to it. The
 * constructor resets every seat's checked flag, shows the seats in a four-column grid and wires
 * three listeners. Tapping a seat whose is_null equals 1 makes it the only checked seat and stores
 * its index in selectedPosition. Close dismisses the dialog. OK posts an InviteMicEvent with that
 * index and targetId, or shows a toast when nothing is chosen. dismiss also unbinds the views, and
 * show styles the window as a transparent bottom sheet.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.event.chatroom.InviteMicEvent;
import com.lorrotro.sweetchat.model.chatroom.MicPlaceModel;
import com.lorrotro.sweetchat.ui.adapter.BaomicAdapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.util.List;

/**
 * 选择空麦位并邀请用户上麦的弹窗
 * **/
public class HBaoMicDialog extends BaseDialog {

    @Bind(R.id.tv_close)
    public TextView tvClose;
    @Bind(R.id.tv_ok)
    public TextView tvOk;
    @Bind(R.id.tv_nickname)
    public TextView tvNickname;
    @Bind(R.id.rv_miclist)
    public RecyclerView rvMiclist;

    public View contentView;
    public BaomicAdapter micAdapter;
    /**
     * Holds the caller's list itself, not a copy, so the ischecked flags set here change the
     * caller's MicPlaceModel objects.
     */
    public List<MicPlaceModel> micList;
    /**
     * -999 means no seat is chosen. Otherwise it is the adapter position of the chosen seat, which
     * is the value InviteMicEvent receives.
     */
    public int selectedPosition=-999;

    public HBaoMicDialog(@NonNull final BaseActivity context, List<MicPlaceModel> list,final String targetId, String nickname) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_baomic, null);
        ButterKnife.bind(this, contentView);
        tvNickname.setText(nickname);
        micList = list;
        LogUtil.logLongTagged("test_love","BUG测试----josn==="+BaseJson.toJson(micList));
        // Clears any checked flag already on the models so the grid opens with nothing selected.
        for (int i = 0; i < micList.size(); i++) {
            micList.get(i).setIschecked(false);
        }
        micAdapter = new BaomicAdapter(activity, micList);
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        rvMiclist.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        // 设置recyclerview布局网格样式
        rvMiclist.setLayoutManager(manager);
        // 设置给recyclerview添加适配器
        rvMiclist.setAdapter(micAdapter);
        micAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on seats whose is_null is not 1 are ignored and keep the earlier choice.
                // For example, tapping position 2 with is_null 1 unchecks all seats, checks index
                // 2 and sets selectedPosition to 2.
                if (micList.get(position).getIs_null()==1){
                    //如果麦位可用
                    for (int i = 0; i < micList.size(); i++) {
                        micList.get(i).setIschecked(false);
                    }
                    micList.get(position).setIschecked(true);
                    selectedPosition = position;
                    LogUtil.logLongTagged("test_love","BUG测试2----josn==="+BaseJson.toJson(micList));
                    // Resetting the adapter with the same list redraws every cell, so the previous
                    // check mark disappears.
                    micAdapter.setNewData(micList);
                }
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HBaoMicDialog.this.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted and the dialog closed only when a seat has been chosen;
                // otherwise the dialog stays open with a toast.
                if (selectedPosition!=-999){
                    EventUtil.post( new InviteMicEvent(selectedPosition,targetId));
                    HBaoMicDialog.this.dismiss();
                }else {
                    showToast(getResString(R.string.qingxuanzeyaobaoshan));
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every close path that goes through dismiss, including cancel, unbinds the views.
        // Unbinding nulls tvClose, tvOk, tvNickname and rvMiclist, so nothing may use those fields
        // after dismissal.
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity has no window, this returns early and the content view is never set.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(contentView);
    }


    @Override
    public void show() {
        super.show();
        // getWindow is read inside a try, and all styling is skipped if it yields null. The
        // transparent background removes the default dialog backdrop behind the sheet layout.
        Window window =null;
       try {
            window = getWindow();
        }catch (Exception e){
           e.printStackTrace();
        }
        if (window!=null){
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);//位于底部
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);//动画
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT );
        }
    }

    @Override
    public void initCallback() {

    }
}
