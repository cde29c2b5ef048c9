/*
 * Shows the chat room's background-music playlist as a full-screen bottom sheet and drives
 * playback through the room dialog's rtcEngine. The song list lives on roomDialog.mp3List, which
 * is shared with BaseRoomDialog, and each item's play_status is 0 when idle, 1 when playing and 2
 * when paused. Button taps, list taps delivered as PlayMusicOnclickEvent, and the cbPlay check box
 * each clear every status, mark one song, call start, pause or resume on the engine, and push the
 * list back into PlayMp3Adapter. The event-bus registration made in the constructor lasts until
 * dismiss, and RefreshMp3Event reloads the list from the database.
 */
package com.lorrotro.sweetchat.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseDialog;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.ChangeMusicClickEvent;
import com.lorrotro.sweetchat.event.OneMusicPlayOverEvent;
import com.lorrotro.sweetchat.event.PlayMusicOnclickEvent;
import com.lorrotro.sweetchat.event.RefreshMp3Event;
import com.lorrotro.sweetchat.ui.activity.chatroom.HGetMp3Activity;
import com.lorrotro.sweetchat.ui.adapter.chatroom.PlayMp3Adapter;
import com.lorrotro.sweetchat.ui.dialog.replace_activity.BaseRoomDialog;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HPlayMusicDialog extends BaseDialog {

    @Bind(R.id.tv_mp3_num)
    TextView tvMp3Num;
    @Bind(R.id.iv_add_mp3)
    ImageView ivAddMp3;
    @Bind(R.id.tv_add_mp3)
    TextView tvAddMp3;
    @Bind(R.id.ll_add_mp3)
    LinearLayout llAddMp3;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_none)
    TextView tvNone;
    @Bind(R.id.iv_music_up)
    ImageView ivMusicUp;
    @Bind(R.id.rl_music_up)
    RelativeLayout rlMusicUp;
    @Bind(R.id.cb_play)
    CheckBox cbPlay;
    @Bind(R.id.iv_music_next)
    ImageView ivMusicNext;
    @Bind(R.id.rl_music_next)
    RelativeLayout rlMusicNext;
    @Bind(R.id.rl_play)
    RelativeLayout rlPlay;
    @Bind(R.id.ll_dialog)
    LinearLayout llDialog;
    @Bind(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Created in initRecyclerView over the shared list; every state change calls setNewData with
     * roomDialog.mp3List so the rows redraw from the current statuses.
     */
    private PlayMp3Adapter playAdapter;

    private View rootView;

    /**
     * Owns rtcEngine and mp3List; this dialog changes that list in place and, on RefreshMp3Event,
     * replaces it, so the room sees every change.
     */
    private BaseRoomDialog roomDialog;

    /**
     * Time in milliseconds of the last accepted delete; a delete tap within 500 ms of it is
     * ignored.
     */
    private long lastDeleteTime = 0;

    /**
     * Order matters: the views must be bound before the volume and check-box setup, and cbPlay is
     * set before bindListeners attaches its listener, so the initial setChecked calls start or
     * pause nothing.
     */
    public HPlayMusicDialog(@NonNull BaseActivity activity, BaseRoomDialog roomDialog) {
        super(activity);
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_play_music, null);
        ButterKnife.bind(this, rootView);
        // Registered here rather than in show, so events arrive from construction until dismiss
        // unregisters.
        EventUtil.register(this);

        this.roomDialog = roomDialog;
        // Applies the saved MUSIC_NUM value as the mixing volume, or 50 when none is stored.
        this.roomDialog.rtcEngine.adjustAudioMixingVolume((int) SharedPreferencesUtils.getParam(activity, "MUSIC_NUM", 50));

        cbPlay.setChecked(false);
        cbPlay.setEnabled(true);
        // 默认歌曲处于播放状态
        for (int i = 0; i < roomDialog.mp3List.size(); i++) {
            // Only status 1 checks the box, so reopening the dialog while a track plays shows it
            // as playing, while a paused song (status 2) leaves it unchecked.
            if (roomDialog.mp3List.get(i).getPlay_status() == 1) {
                cbPlay.setChecked(true);
            }
        }

        initRecyclerView();
        bindListeners();
    }

    /**
     * Matches the count header, the empty label and whether cbPlay can be used to mp3List; for
     * example, three songs show the playlist string followed by (3). Disabling cbPlay on an empty
     * list keeps its listener from reaching the branch that starts item 0.
     */
    private void updateEmptyState() {
        if (roomDialog.mp3List != null && roomDialog.mp3List.size() > 0) {
            tvNone.setVisibility(View.GONE);
            tvMp3Num.setText(activity.getStrRes(R.string.playlist) + "(" + roomDialog.mp3List.size() + ")");
            cbPlay.setEnabled(true);
        } else {
            tvNone.setVisibility(View.VISIBLE);
            tvMp3Num.setText(activity.getStrRes(R.string.playlist) + "(0)");
            cbPlay.setEnabled(false);
        }
    }

    /**
     * 单曲播放结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OneMusicPlayOverEvent(OneMusicPlayOverEvent event) {
        // Redraws the list from the statuses as they now stand and shows the box as playing; if
        // the box was unchecked, this setChecked runs the bindListeners listener with isChecked
        // true. Any exception is printed and not rethrown.
        try{
            playAdapter.setNewData(roomDialog.mp3List);

            cbPlay.setEnabled(true);
            // 默认歌曲处于播放状态
            cbPlay.setChecked(true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 音乐播放状态事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlayMusicOnclickEvent(PlayMusicOnclickEvent event) {

        // event.getIndex() picks the tapped row, and that row's status chooses the action: 0
        // starts the file from the beginning, 1 pauses it and 2 resumes it. Each case sets the new
        // status before touching cbPlay, so the check-box listener, which runs on a real change,
        // finds the list already updated and makes no second engine call. For example, tapping a
        // paused row sets it to 1 and checks the box, and the listener finds no status 2 left, so
        // only resumeAudioMixing below runs.
        switch (roomDialog.mp3List.get(event.getIndex()).getPlay_status()) {
            case 0:
                resetPlayStatus();
                // Posted only when a stopped or different song starts, never on a pause or resume.
                EventUtil.post(new ChangeMusicClickEvent());
                roomDialog.mp3List.get(event.getIndex()).setPlay_status(1);

                cbPlay.setEnabled(true);
                // 默认歌曲处于播放状态
                cbPlay.setChecked(true);
                roomDialog.rtcEngine.startAudioMixing(roomDialog.mp3List.get(event.getIndex()).getPath(), false, false, 1);
                break;

            case 1:
                resetPlayStatus();
                roomDialog.mp3List.get(event.getIndex()).setPlay_status(2);

                cbPlay.setEnabled(true);
                // 设置歌曲处于暂停状态
                cbPlay.setChecked(false);
                roomDialog.rtcEngine.pauseAudioMixing();
                break;

            case 2:
                resetPlayStatus();
                roomDialog.mp3List.get(event.getIndex()).setPlay_status(1);

                cbPlay.setEnabled(true);
                // 设置歌曲处于播放状态
                cbPlay.setChecked(true);
                roomDialog.rtcEngine.resumeAudioMixing();
                break;

        }
        // Runs for every status, including a value outside 0 to 2, which leaves the list as it
        // was.
        playAdapter.setNewData(roomDialog.mp3List);
    }

    /**
     * 刷新歌曲数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMp3Event(RefreshMp3Event event) {
        // Replaces the shared list with every stored Mp3Model row, so each song's play_status now
        // comes from the stored rows; the adapter and header then follow the new list.
        roomDialog.mp3List = DbHelper.getInstance().getmDaoSession().getMp3ModelDao().queryBuilder().build().list();//底层查询db
        playAdapter.setNewData(roomDialog.mp3List);
        updateEmptyState();
    }

    @Override
    public void show() {
        // super.show() comes first because it creates the dialog when needed, so onCreate has set
        // the content before the window is pinned to the bottom and animated.
        super.show();

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        //设置充满屏幕
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity window the content view is never set; otherwise the sheet closes on
        // back or on a tap outside it.
        if (activity.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);//点击外部消失
        setCancelable(true);
        setContentView(rootView);
    }

    @Override
    public void initCallback() {

    }

    @Override
    public void dismiss() {
        // Registration happens only in the constructor, so once dismissed this instance gets no
        // more playlist events even if shown again.
        super.dismiss();
        EventUtil.unregister(this);
    }

    /**
     * 改变歌曲播放状态
     */
    private void resetPlayStatus() {
        // Callers mark their chosen song after this call, so that song is the only one left with
        // status 1 or 2.
        for (int i = 0; i < roomDialog.mp3List.size(); i++) {
            roomDialog.mp3List.get(i).setPlay_status(0);
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The adapter starts on the list object held at this moment; later handlers give it the
        // current list through setNewData.
        playAdapter = new PlayMp3Adapter(activity, roomDialog.mp3List);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, 0, 0);
        rvList.addItemDecoration(decoration);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(playAdapter);

        // Runs once here so the header and empty label match the list before the first show.
        updateEmptyState();
    }

    private void bindListeners() {
        // Runs for both user taps and the setChecked calls elsewhere in this class. Checking
        // resumes the song with status 2 if there is one, and starts the first song only when
        // every status is 0. Unchecking pauses the song with status 1. When the statuses already
        // match the new state, neither loop finds a song and no engine call is made.
        cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    boolean hasPlay = false;
                    //判断是否有播放歌曲
                    for (int i = 0; i < roomDialog.mp3List.size(); i++) {
                        if (roomDialog.mp3List.get(i).getPlay_status() != 0) {
                            hasPlay = true;
                        }
                    }
                    if (hasPlay) {
                        // 有播放歌曲
                        for (int i = 0; i < roomDialog.mp3List.size(); i++) {
                            if (roomDialog.mp3List.get(i).getPlay_status() == 2) {
                                resetPlayStatus();
                                roomDialog.mp3List.get(i).setPlay_status(1);
                                roomDialog.rtcEngine.resumeAudioMixing();
                                break;
                            }
                        }
                    } else {
                        // 没有播放歌曲
                        roomDialog.mp3List.get(0).setPlay_status(1);
                        roomDialog.rtcEngine.startAudioMixing(roomDialog.mp3List.get(0).getPath(), false, false, 1);
                    }
                } else {
                    //暂停
                    for (int i = 0; i < roomDialog.mp3List.size(); i++) {
                        if (roomDialog.mp3List.get(i).getPlay_status() == 1) {
                            resetPlayStatus();
                            roomDialog.mp3List.get(i).setPlay_status(2);
                            roomDialog.rtcEngine.pauseAudioMixing();
                            break;
                        }
                    }
                }
                playAdapter.setNewData(roomDialog.mp3List);
            }
        });
        rlMusicNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一曲
                if (roomDialog.mp3List != null && roomDialog.mp3List.size() > 0) {
                    // index starts at -1 so that, with nothing playing, the increment picks song
                    // 0. Example with three songs: a song at index 2, playing or paused, gives 3,
                    // which wraps to 0. The chosen song always restarts from the beginning, and
                    // the later setChecked(true) finds status 1 already set, so the listener adds
                    // no engine call.
                    int index = -1;
                    //首先查找正在播放的是哪一曲
                    for (int i = 0; i < roomDialog.mp3List.size(); i++) {
                        if (roomDialog.mp3List.get(i).getPlay_status() != 0) {
                            index = i;
                            break;
                        }
                    }
                    index++;
                    if (index >= roomDialog.mp3List.size()) {
                        //播放第一首
                        index = 0;
                    }
                    resetPlayStatus();
                    roomDialog.mp3List.get(index).setPlay_status(1);
                    roomDialog.rtcEngine.startAudioMixing(roomDialog.mp3List.get(index).getPath(), false, false, 1);
                    playAdapter.setNewData(roomDialog.mp3List);
                    cbPlay.setChecked(true);
                }
            }
        });
        rlMusicUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上一曲
                if (roomDialog.mp3List != null && roomDialog.mp3List.size() > 0) {
                    // index starts at 0 so that, with nothing playing, the decrement wraps to the
                    // last song. Example with three songs: a song at index 0 gives -1, which wraps
                    // to 2, and a song at index 2 gives 1.
                    int index = 0;
                    //首先查找正在播放的是哪一曲
                    for (int i = 0; i < roomDialog.mp3List.size(); i++) {
                        if (roomDialog.mp3List.get(i).getPlay_status() != 0) {
                            index = i;
                            break;
                        }
                    }
                    index--;
                    if (index < 0) {
                        index = roomDialog.mp3List.size() - 1;
                    }
                    resetPlayStatus();
                    roomDialog.mp3List.get(index).setPlay_status(1);
                    roomDialog.rtcEngine.startAudioMixing(roomDialog.mp3List.get(index).getPath(), false, false, 1);
                    playAdapter.setNewData(roomDialog.mp3List);
                    cbPlay.setChecked(true);
                }
            }
        });

        llAddMp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转添加mp3页面
                try {
                    // Passes the current playlist to HGetMp3Activity as JSON under the key
                    // mp3list; any exception from serialising or launching is printed and not
                    // rethrown.
                    Intent intent = new Intent(activity, HGetMp3Activity.class);
                    intent.putExtra("mp3list", BaseJson.toJson(roomDialog.mp3List));
                    activity.launchActivity(intent);
                    goToPoint("room_jia_music_add");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so closing from the background also
                // unregisters from the event bus.
                dismiss();
            }
        });

        playAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap within 500 ms of the last accepted delete; for example, a second
                // tap 300 ms later does nothing. An accepted tap removes the row from the database
                // and from mp3List at the same position, then reports only that row's removal and
                // updates the count and empty state.
                if (System.currentTimeMillis() - lastDeleteTime > 500) {
                    //删音乐
                    DbHelper.getInstance().getmDaoSession().getMp3ModelDao().delete(roomDialog.mp3List.get(position));//底层查询db
                    roomDialog.mp3List.remove(position);
                    playAdapter.notifyItemRemoved(position);
                    updateEmptyState();
                    lastDeleteTime = System.currentTimeMillis();
                }
            }
        });

        llDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防点击穿透
            }
        });
    }

}
