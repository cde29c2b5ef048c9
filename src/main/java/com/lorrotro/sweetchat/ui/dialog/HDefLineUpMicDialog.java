/*
 * A full-screen bottom dialog that lists the users queued for the mic in a room, with a button
 * that joins or leaves the queue. The constructor inflates and binds the layout, registers on the
 * event bus, calls loadLineUp, and then creates the adapter over an empty list. Replies come
 * through the NetAndParseCallback built in initCallback: request code 1000664 comes from
 * loadLineUp and 1000665 from moveToTop. Both handlers replace lineUpModels, update the count text
 * and the adapter, and post UpdateLineupsEvent with the queued ids. A LineToTopEvent triggers
 * moveToTop, and a DefCloseDialogEvent or a tap closes the dialog, which then unregisters and
 * unbinds.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.event.CancelLineUpEvent;
import com.lorrotro.sweetchat.event.DefCloseDialogEvent;
import com.lorrotro.sweetchat.event.LineUpChatroomNewEvent;
import com.lorrotro.sweetchat.event.UpdateLineupsEvent;
import com.lorrotro.sweetchat.event.chatroom.LineToTopEvent;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.LineUpModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.adapter.chatroom.DefLineupAdapter;
import com.lorrotro.sweetchat.utils.EventUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HDefLineUpMicDialog extends BaseDialog {
    @Bind(R.id.tv_lineup_num)
    public TextView tvLineupNum;

    @Bind(R.id.rl_close)
    public RelativeLayout rlClose;

    @Bind(R.id.rv_list)
    public RecyclerView rvList;

    @Bind(R.id.tv_btn_lineup)
    public TextView tvBtnLineup;

    @Bind(R.id.rl_all)
    public RelativeLayout rlAll;

    /**
     * Created in the constructor; each successful reply swaps in new rows through setNewData.
     */
    public DefLineupAdapter lineUpAdapter;

    /**
     * Set to true when the current user's wowo_id shows up in a loaded queue; it selects the
     * cancel text for the button.
     */
    public boolean inLineup = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DefCloseDialogEvent(DefCloseDialogEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LineToTopEvent(LineToTopEvent event) {
        moveToTop(event.getLineUpModel());
    }

    @Override
    public void dismiss() {
        // Unregistering stops bus events from reaching this instance, and unbinding nulls the view
        // fields bound in the constructor.
        super.dismiss();
        EventUtil.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void show() {
        super.show();
        // Window settings follow super.show so that the dialog window exists; MATCH_PARENT on both
        // sides makes it cover the whole screen.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//在底部显示
        //出入动画
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public View contentView;

    public int roomType;
    public String roomId;
    public List<LineUpModel> lineUpModels;

    /**
     * type is sent as room_type in the queue request, and roomId goes with both requests.
     */
    public HDefLineUpMicDialog(@NonNull BaseActivity context, String roomId, int type) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because onCreate later makes it the content view; binding here
        // lets the constructor configure rvList right away.
        contentView = inflater.inflate(R.layout.dialog_def_lineup, null);
        ButterKnife.bind(this, contentView);
        EventUtil.register(this);
        lineUpModels = new ArrayList<>();
        this.roomId = roomId;
        roomType = type;
        // Runs before lineUpAdapter is assigned, so the adapter starts over the empty list made
        // above, and the reply handler passes it the real rows.
        loadLineUp();
        lineUpAdapter = new DefLineupAdapter(activity, lineUpModels);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(lineUpAdapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity window the content is never set.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Uses the view built and bound in the constructor, so the fields point at what is
        // displayed.
        setContentView(contentView);
    }

    public final void moveToTop(LineUpModel toUser) {
        // toUser must be non-null because its wowo_id is read here; the room and that id are added
        // to the common parameters.
        HashMap map = getCommonParams();
        map.put("room_id", roomId);
        map.put("wowo_id", toUser.getWowo_id());

        request("POST", InterfaceAddress.lineupToTopUrl, map, 1000665);
    }

    @Override
    public void initCallback() {
        callback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String response) throws IOException {
                // Both codes parse to the same ApiListResponse of LineUpModel; any other code
                // returns null and lands in the default branch of onSuccess.
                switch (requestCode) {
                    case 1000664: {
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<LineUpModel>>() {
                        });
                    }
                    case 1000665:
                        return JSON.parseObject(response, new TypeReference<ApiListResponse<LineUpModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object response) {
                try {
                    switch (requestCode) {
                        case 1000664: {
                            ApiListResponse<LineUpModel> model = (ApiListResponse<LineUpModel>) response;
                            if (model != null) {
                                if (model.isSuccessed()) {
                                    // The server result replaces the list object outright; the
                                    // adapter keeps the old rows until setNewData below.
                                    lineUpModels = model.getResult();

                                    // Ids are collected before the empty check, so a null result
                                    // posts an empty id list.
                                    List<String> lineupIdl = new ArrayList<>();

                                    try {
                                        if (lineUpModels != null) {
                                            for (int i = 0; i < lineUpModels.size(); i++) {
                                                lineupIdl.add(lineUpModels.get(i).getWowo_id());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Three queued users show the count string followed by 3; zero
                                    // or null shows the plain string and swaps in an empty list,
                                    // so the loop and setNewData below never get null.
                                    if (lineUpModels != null && lineUpModels.size() > 0) {
                                        tvLineupNum.setText(activity.getStrRes(R.string.dangqianpaiduirenshu_8179690479ffa96e6b2659eb24f068ec) + lineUpModels.size());
                                    } else {
                                        lineUpModels = new ArrayList<>();
                                        tvLineupNum.setText(getResString(R.string.dangqianpaiduirenshu));
                                    }
                                    // Posted after each successful load, so subscribers receive
                                    // the current ids in queue order.
                                    EventUtil.post(new UpdateLineupsEvent(lineupIdl));
                                    rlAll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dismiss();
                                        }
                                    });

                                    //可以看到自己是否在麦上
                                    if (!activity.getUser_2().getIdentity().equals("master") && activity.getUser_2().getMic_identity() == -1) {
                                        tvBtnLineup.setVisibility(View.VISIBLE);
                                        //判断是否在排麦队列中
                                        for (int j = 0; j < lineUpModels.size(); j++) {
                                            if (activity.getUser_2().getWowo_id().equals(lineUpModels.get(j).getWowo_id())) {
                                                inLineup = true;
                                            }
                                        }
                                        if (inLineup) {
                                            tvBtnLineup.setText(activity.getStrRes(R.string.quxiaopaidui_3a45a0ed939aa4ad6883b31654dd19b7));
                                        } else {
                                            tvBtnLineup.setText(activity.getStrRes(R.string.mashangpaidui_3b95feb26b548557747a2575e9fb0709));
                                        }
                                        rlClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dismiss();
                                            }
                                        });
                                        tvBtnLineup.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The action follows the button's current text: the
                                                // join text posts LineUpChatroomNewEvent, any other
                                                // text posts CancelLineUpEvent, and both then close
                                                // the dialog.
                                                if (tvBtnLineup.getText().equals(activity.getStrRes(R.string.mashangpaidui_3b95feb26b548557747a2575e9fb0709))) {
                                                    EventUtil.post(new LineUpChatroomNewEvent());
                                                    dismiss();
                                                } else {
                                                    EventUtil.post(new CancelLineUpEvent());
                                                    dismiss();
                                                }
                                            }
                                        });
                                    } else {
                                        //不显示排麦按钮
                                        tvBtnLineup.setVisibility(View.GONE);
                                    }
                                    lineUpAdapter.setNewData(lineUpModels);
                                } else {
                                    showToast(model.getMsg());
                                }
                            }
                        }
                        break;
                        case 1000665:
                            ApiListResponse<LineUpModel> model3 = (ApiListResponse<LineUpModel>) response;
                            if (model3 != null) {
                                if (model3.isSuccessed()) {
                                    // The move-to-top reply carries the queue list and is handled
                                    // like a load without the button setup, ending with a success
                                    // toast.
                                    lineUpModels = model3.getResult();

                                    List<String> lineupIdl = new ArrayList<>();

                                    try {
                                        if (lineUpModels != null) {
                                            for (int i = 0; i < lineUpModels.size(); i++) {
                                                lineupIdl.add(lineUpModels.get(i).getWowo_id());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (lineUpModels != null && lineUpModels.size() > 0) {
                                        tvLineupNum.setText(activity.getStrRes(R.string.dangqianpaiduirenshu_8179690479ffa96e6b2659eb24f068ec) + lineUpModels.size());
                                    } else {
                                        lineUpModels = new ArrayList<>();
                                        tvLineupNum.setText(getResString(R.string.dangqianpaiduirenshu));
                                    }
                                    EventUtil.post(new UpdateLineupsEvent(lineupIdl));
                                    lineUpAdapter.setNewData(lineUpModels);
                                    showToast(activity.getStrRes(R.string.zhidingchenggong_90e7827bf8d4fb650d93a589f92937a1));
                                } else {
                                    showToast(model3.getMsg());
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored, so the dialog keeps whatever it last showed.
            @Override
            public void onError(int requestCode, int status, Exception e) {

            }
        };
    }

    public final void loadLineUp() {
        HashMap map = getCommonParams();
        map.put("room_id", roomId);
        // roomType is sent as a decimal string; a type of 2, for example, becomes "2".
        map.put("room_type", "" + roomType);

        request("POST", InterfaceAddress.roomMicQueueUserUrl, map, 1000664);
    }
}
