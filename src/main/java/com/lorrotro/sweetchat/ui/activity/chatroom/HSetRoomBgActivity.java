/*
 * Shows a three-column grid of chat-room backgrounds fetched from the server for the room id in
 * the launching intent, lets the user pick one and returns it to the caller. loadRoomBgs posts
 * request code 1, and the callback parses the reply into ApiListResponse of RoomBgModel, keeps it
 * in roomBgList and pushes it into bgAdapter. Tapping an item sets selectedBg and flags only that
 * entry as selected. The save label returns selectedBg under "select_bg_info" with RESULT_OK and
 * then finishes, and the more label opens the store on page 2, whose result reloads the list.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.constant.InterfaceAddress;
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback;
import com.lorrotro.sweetchat.model.chatroom.RoomBgModel;
import com.lorrotro.sweetchat.parse.parse.ApiListResponse;
import com.lorrotro.sweetchat.ui.activity.StoreActivity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.RoomBgAdapter;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class HSetRoomBgActivity extends BaseActivity{

    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_svae)
    public TextView tvSvae;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_more)
    public TextView tvMore;

    /**
     * Shared by the network callback, which replaces it, and the item-click handler, which indexes
     * into it by adapter position.
     */
    public List<RoomBgModel> roomBgList;
    public RoomBgAdapter bgAdapter;
    /**
     * Overwritten in initParam; getStringExtra gives null when the intent lacks the extra.
     */
    public String roomId = "";
    /**
     * Id of the background already in use, handed to the adapter so it can mark that item.
     */
    public String chooseId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_set_roombg);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        loadRoomBgs();
    }

    @Override
    public void initParam() {
        roomId = getIntent().getStringExtra("room_id");
        chooseId = getIntent().getStringExtra("chooseId");
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object parseResponse(int requestCode, String returnStr) throws IOException {
                // Only request code 1 is parsed; any other code gives a null result.
                switch (requestCode) {
                    case 1:
                        // The anonymous TypeReference subclass keeps the generic element type so
                        // fastjson builds RoomBgModel items.
                        return JSON.parseObject(returnStr, new TypeReference<ApiListResponse<RoomBgModel>>() {
                        });
                }
                return null;
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // Closed before the result is checked, so the dialog also goes away on a failed
                // response.
                closeLoadingDialog();
                if (requestCode == 1) {
                    ApiListResponse<RoomBgModel> response = (ApiListResponse<RoomBgModel>) result;
                    if (response != null && response.isSuccessed()) {
                        roomBgList = response.getResult();
                        bgAdapter.setNewData(roomBgList);
                    } else {
                        // Shows the server's message when a response arrived, otherwise a generic
                        // string resource.
                        showToast(response != null ? response.getMsg() : getStrRes(R.string.fuwuduanqingqiuyicha));
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errorEvent, Exception e) {
                closeLoadingDialog();
                showToast(getStrRes(R.string.fuwuduanqingqiuyicha));
            }
        };
    }

    @Override
    public void initAdapter() {
        // chooseId here is the value initParam read from the intent, if it has already run.
        bgAdapter = new RoomBgAdapter(mContext, roomBgList);
        bgAdapter.setChooseId(chooseId);
        // Three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 19));
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setAdapter(bgAdapter);
    }

    @Override
    public void initListener() {
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StoreActivity.class);
                intent.putExtra("page", 2);
                // bgRequestCode (6001) is what onActivityResult matches to reload the list.
                launchActivityForResult(intent, bgRequestCode);
                goPoint("room_set_bg_more");
            }
        });
        tvSvae.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a pick, no result is set, so the caller gets the default
                // RESULT_CANCELED.
                if (selectedBg != null) {
                    Intent intent = new Intent();
                    intent.putExtra("select_bg_info", selectedBg);
                    setResult(RESULT_OK, intent);
                }
                goPoint("room_set_bg_save");
                finish();
            }
        });
        bgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is final so the runnable can capture it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedBg = roomBgList.get(position);
                        // Moves the adapter's chosen id to the tapped item before the list is
                        // redrawn.
                        bgAdapter.setChooseId(selectedBg.getId());
                        // Clearing every flag first, then setting the tapped one, leaves exactly
                        // one entry with is_selection 1; for example, tapping position 2 after
                        // position 0 clears 0 and sets 2.
                        for (int i = 0; i < roomBgList.size(); i++) {
                            roomBgList.get(i).setIs_selection(0);
                        }
                        roomBgList.get(position).setIs_selection(1);
                        bgAdapter.setNewData(roomBgList);
                        goPoint("room_set_bg_check");
                    }
                });
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void loadRoomBgs() {
        showLoadingDialog(false);
        HashMap<String,String> params = getBaseParams();
        // The room id is added on top of the shared base parameters.
        params.put("room_id", roomId);
        // Request code 1 is the one parseResponse and onSuccess handle.
        startHttp("POST",InterfaceAddress.roomBgListUrl, params, 1);
    }

    /**
     * Stays null until an item is tapped; the save handler checks this.
     */
    public RoomBgModel selectedBg = null;
    public int bgRequestCode = 6001;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode is, so the list reflects any change made in the store.
        if (requestCode == bgRequestCode) {
            loadRoomBgs();
        }
    }
}
