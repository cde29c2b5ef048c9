/*
 * Lets the user pick songs from the device's audio library and add them to a selection passed in
 * as JSON. initParam parses that selection from the "mp3list" extra. initAdapter binds the list to
 * pendingMp3s and starts loadMp3Files. That method reads the media store on a worker thread into
 * scannedMp3s, then on the UI thread copies in each scanned song whose path no selected song
 * shares. Tapping a row or the add-all view appends new songs to selectedMp3s, stores each one
 * through the DAO and posts a RefreshMp3Event carrying the whole selection as JSON.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.dao.DbHelper;
import com.lorrotro.sweetchat.event.RefreshMp3Event;
import com.lorrotro.sweetchat.model.Mp3Model;
import com.lorrotro.sweetchat.ui.adapter.chatroom.GetMp3Adapter;
import com.lorrotro.sweetchat.utils.BaseJson;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SpaceItemDecoration;
import com.lorrotro.sweetchat.widget.MyLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取音乐
 */
public class HGetMp3Activity extends BaseActivity {
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_bg)
    public View vBg;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_all_add)
    public TextView tvAllAdd;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.rv_list)
    public RecyclerView rvList;
    @Bind(R.id.tv_none)
    public TextView tvNone;
    /**
     * Created over pendingMp3s and handed that list again by setNewData; click positions are used
     * directly as indexes into pendingMp3s.
     */
    public GetMp3Adapter adapter;
    public File storageDir;
    public List<Mp3Model> scannedMp3s = new ArrayList<>();//扫描获取到的音乐
    public List<Mp3Model> selectedMp3s = new ArrayList<>();//已选音乐
    /**
     * Filled only by loadMp3Files and shrunk one row at a time by item clicks; tvNone is shown
     * whenever it ends up empty.
     */
    public List<Mp3Model> pendingMp3s = new ArrayList<>();//等待被添加的音乐(排除已选的)

    @Override
    public void initAdapter() {
        adapter = new GetMp3Adapter(mContext, pendingMp3s);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0));
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        // The scan starts only after the adapter is set, because its UI-thread step calls
        // adapter.setNewData on it.
        loadMp3Files();
    }

    @Override
    public void initListener() {
        tvAllAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds every pending song whose path matches no selected song, so a path is never
                // inserted twice. Example: with pending A and B and with B already selected, only
                // A is added and stored, and the event then carries B followed by A.
                boolean isExisted;
                for (int i = 0; i < pendingMp3s.size(); i++) {
                    isExisted = false;
                    for (int j = 0; j < selectedMp3s.size(); j++) {
                        if (pendingMp3s.get(i).getPath().equals(selectedMp3s.get(j).getPath())) {
                            isExisted = true;
                        }
                    }
                    if (!isExisted) {
                        selectedMp3s.add(pendingMp3s.get(i));
                        DbHelper.getInstance().getmDaoSession().getMp3ModelDao().insert(pendingMp3s.get(i));
                    }
                }
                // The event is posted even when nothing new was added, and the screen then closes.
                EventUtil.post(new RefreshMp3Event(BaseJson.toJson(selectedMp3s)));
                finish();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    boolean isExisted = false;
                    for (int j = 0; j < selectedMp3s.size(); j++) {
                        if (pendingMp3s.get(position).getPath().equals(selectedMp3s.get(j).getPath())) {
                            isExisted = true;
                        }
                    }
                    // The event is posted only when the selection actually grew, so tapping an
                    // already selected song just drops its row.
                    if (!isExisted) {
                        selectedMp3s.add(pendingMp3s.get(position));
                        DbHelper.getInstance().getmDaoSession().getMp3ModelDao().insert(pendingMp3s.get(position));
                        EventUtil.post(new RefreshMp3Event(BaseJson.toJson(selectedMp3s)));
                    }
                    // Removing from pendingMp3s before notifyItemRemoved keeps the list data and
                    // the shown rows in step; tvNone appears once the last row is gone.
                    pendingMp3s.remove(position);
                    if (pendingMp3s != null && pendingMp3s.size() > 0) {
                        tvNone.setVisibility(View.GONE);
                    } else {
                        tvNone.setVisibility(View.VISIBLE);
                    }
                    HGetMp3Activity.this.adapter.notifyItemRemoved(position);
                } catch (Exception e) {
                    // Any failure here, such as a position past the end of pendingMp3s, is printed
                    // and the click otherwise does nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initParam() {
        try {
            // If parsing throws, selectedMp3s keeps its empty initial list, and every scanned
            // music file is then offered.
            selectedMp3s = BaseJson.parseArray(Mp3Model.class, getIntent().getStringExtra("mp3list"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_get_music);
        ButterKnife.bind(this);
        setStatusBarColor(vBg, vTop);
        // This loading dialog is closed in loadMp3Files once the list has been filled, or when the
        // scan cannot run.
        showLoadingDialog(false);
    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields once super.onCreate has run.
        ButterKnife.bind(this);
    }

    public final void loadMp3Files() {
        // Scanning runs only while external storage is mounted; otherwise the dialog is closed and
        // the scan failure toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        storageDir = new File(Environment.getExternalStorageDirectory().getPath());
                        // The return value is ignored; results reach the UI through scannedMp3s,
                        // which the query appends to.
                        queryMp3Files(mContext);
                        (mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread because it touches tvNone and the adapter.
                                // Example: if A, B and C are scanned and B is selected, A and C go
                                // into pendingMp3s; with an empty selection all three are copied.
                                if (selectedMp3s != null && selectedMp3s.size() > 0) {
                                    boolean isExisted;
                                    for (int i = 0; i < scannedMp3s.size(); i++) {
                                        isExisted = false;
                                        for (int j = 0; j < selectedMp3s.size(); j++) {
                                            try {
                                                // Matching is by file path here, as in the click
                                                // handlers. A scanned song sharing a path with any
                                                // selected song stays out of the list, and a null
                                                // path throws and counts as no match for that pair.
                                                if (selectedMp3s.get(j).getPath().equals(scannedMp3s.get(i).getPath()))
                                                    isExisted = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (!isExisted) {
                                            pendingMp3s.add(scannedMp3s.get(i));
                                        }
                                    }
                                } else {
                                    pendingMp3s.addAll(scannedMp3s);
                                }
                                if (pendingMp3s != null && pendingMp3s.size() > 0) {
                                    tvNone.setVisibility(View.GONE);
                                } else {
                                    tvNone.setVisibility(View.VISIBLE);
                                }
                                adapter.setNewData(pendingMp3s);
                                closeLoadingDialog();
                            }
                        });
                    } catch (Exception e) {
                        // This catch covers the query and the posting only; the Runnable above
                        // runs later on the UI thread, outside it.
                        e.printStackTrace();
                        closeLoadingDialog();
                        showToast(mContext.getStrRes(R.string.saomiaoyinlewenjians_56e10dc30563f041c99b101513a6f6c0));
                    }
                }
            }).start();
        } else {
            closeLoadingDialog();
            showToast(mContext.getStrRes(R.string.saomiaoyinlewenjians_56e10dc30563f041c99b101513a6f6c0));
        }
    }


    // 查询mp3 返回List数据
    public List<Mp3Model> queryMp3Files(Context context) {

        /** 系统Media */
        Uri baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        // A null projection, selection and sort order read every column of every external audio
        // row in the store's default order. If query returns null, cursor.getCount() throws, and
        // loadMp3Files catches that and shows its toast.
        Cursor cursor = resolver.query(baseUri, null, null, null, null);
        List songs = new ArrayList<HashMap<String, Object>>();

        // Each pass advances the cursor once, so i is also the cursor's row index.
        for (int i = 0; i < cursor.getCount(); i++) {
            LogUtil.logLongTagged("声音测试", "#########################################");
            cursor.moveToNext();
            HashMap<String, Object> map = new HashMap<String, Object>();
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));// 音乐id
            String title = cursor.getString((cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));// 音乐标题
            String artist = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Audio.Media.ARTIST));// 艺术家
            // A missing artist, or the store's "<unknown>" marker, is replaced by a localized
            // string resource.
            if (artist == null || artist.equals("<unknown>")) {
                artist = mContext.getStrRes(R.string.weizhigeshou_59a88f62250df6b3442c5c52828bedd3);
            }
            String album = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Audio.Media.ALBUM));
            long albumId = cursor.getLong(cursor
                    .getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            long duration = cursor.getLong(cursor
                    .getColumnIndex(MediaStore.Audio.Media.DURATION));// 时长
            long size = cursor.getLong(cursor
                    .getColumnIndex(MediaStore.Audio.Media.SIZE)); // 文件大小
            String url = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Audio.Media.DATA)); // 文件路径
            int isMusic = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));// 是否为音乐
            // Rows with IS_MUSIC equal to zero are skipped, so the logged indexes can jump. With
            // rows 0 and 2 being music and row 1 not, the logs show 第0首 and 第2首.
            if (isMusic != 0) { // 只把音乐添加到集合当中
                // Duration is stored as text, so a duration of 215000 becomes "215000".
                Mp3Model mp3Model = new Mp3Model(title, album, artist, duration + "", url);
                scannedMp3s.add(mp3Model);
                map.put("id", id);
                map.put("title", title);
                map.put("artist", artist);
                map.put("album", album);
                map.put("albumid", albumId);
                map.put("duration", duration);
                map.put("size", size);
                map.put("url", url);
                map.put("isMusic", isMusic);
                // songs receives the same Mp3Model objects as scannedMp3s, in the same order.
                songs.add(mp3Model);
                LogUtil.logLongTagged("声音测试", "第" + i + "首：id=" + id);
                LogUtil.logLongTagged("声音测试", "第" + i + "首：title=" + title);
                LogUtil.logLongTagged("声音测试", "第" + i + "首：artist=" + artist);
                LogUtil.logLongTagged("声音测试", "第" + i + "首：album=" + album);
                LogUtil.logLongTagged("声音测试", "第" + i + "首：albumid=" + albumId);
                LogUtil.logLongTagged("声音测试", "第" + i + "首：duration=" + duration);
                LogUtil.logLongTagged("声音测试", "第" + i + "首：size=" + size);
                LogUtil.logLongTagged("声音测试", "第" + i + "首：url=" + url);
            }
            LogUtil.logLongTagged("声音测试", "#########################################");
        }
        // The cursor is closed only after the loop completes; an exception inside the loop skips
        // this line.
        cursor.close();
        // 返回集合
        return songs;
    }
}
