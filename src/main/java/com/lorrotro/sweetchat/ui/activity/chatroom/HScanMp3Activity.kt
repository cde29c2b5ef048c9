/*
 * Lets the user scan external storage for .mp3 files, pick some, and keep the picks in a local
 * database table. A scan button starts a background thread that walks the storage tree through
 * collectMp3Paths, which fills mp3List. The UI thread then hands that list to the scan adapter and
 * shows the scan panel. Tapping a scan row or the add-all button moves entries into selectedList
 * and inserts them into the database, while tapping a selected row deletes it from both. initView
 * loads selectedList from the database, and the panels rl_scan_request, rl_start_scan and
 * rl_start_scan_full are toggled by whether anything is selected.
 */
package com.lorrotro.sweetchat.ui.activity.chatroom

import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.dao.DbHelper
import com.lorrotro.sweetchat.model.Mp3Model
import com.lorrotro.sweetchat.ui.adapter.chatroom.Mp3ScanRequestAdapter
import com.lorrotro.sweetchat.ui.adapter.chatroom.Mp3ScanRequestDeleteAdapter
import com.lorrotro.sweetchat.utils.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_scan_mp3.*
import java.io.File

class HScanMp3Activity : BaseActivity() {

    lateinit var file: File

    lateinit var scanRequestAdapter: Mp3ScanRequestAdapter //Mp3音频扫描列表

    lateinit var scanRequestDeleteAdapter: Mp3ScanRequestDeleteAdapter //Mp3音频删除列表

    /**
     * Filled by collectMp3Paths on the scan thread and replaced with a new list at the start of
     * each scan, so the adapter has to be given the new object afterwards.
     */
    var mp3List: ArrayList<Mp3Model> = ArrayList()

    val mp3Paths: ArrayList<String> = ArrayList()

    /**
     * Kept in step with the database table: each add here is paired with an insert and each
     * removal with a delete.
     */
    var selectedList: ArrayList<Mp3Model> = ArrayList() //已选择列表

    override fun initAdapter() {
        val layoutManager = LinearLayoutManager(mContext)
        val layoutManager1 = LinearLayoutManager(mContext)
        scanRequestAdapter = Mp3ScanRequestAdapter(mContext, mp3List)
        rv_list.setLayoutManager(layoutManager)
        rv_list.addItemDecoration(SpaceItemDecoration(0, 0, 0, 0))
        rv_list.setAdapter(scanRequestAdapter)

        //已选列表
        scanRequestDeleteAdapter = Mp3ScanRequestDeleteAdapter(mContext, selectedList)
        rv_list_local.setLayoutManager(layoutManager1)
        rv_list_local.addItemDecoration(SpaceItemDecoration(0, 0, 0, 0))
        rv_list_local.setAdapter(scanRequestDeleteAdapter)
    }

    override fun initListener() {
        // Back works as a step inside the page. From the scan panel it shows the bottom add button
        // when anything is selected (say two songs), or the start-scan screen when nothing is.
        // From any other panel it closes the activity.
        rl_close.setOnClickListener {
            if (rl_scan_request.visibility === View.VISIBLE) {
                //点击返回，有添加音乐，返回首页，隐藏扫描、默认页，展示底部添加按钮
                if (selectedList.size > 0) {
                    //页面状态：扫描
                    rl_scan_request.visibility = View.GONE
                    //展示添加按钮
                    rl_start_scan_full.visibility = View.VISIBLE
                    rl_start_scan.visibility = View.GONE
                } else {
                    rl_scan_request.visibility = View.GONE
                    rl_start_scan_full.visibility = View.GONE
                    rl_start_scan.visibility = View.VISIBLE
                }

            } else {
                finish()
            }

        }

        //立即扫描
        btn_start_scan.setOnClickListener {
            val loadingState = Environment.getExternalStorageState()
            showLoadingDialog(false)
            tv_sacn_ing.visibility = View.VISIBLE
            // Scans only when external storage is mounted; otherwise it hides the scanning label,
            // closes the dialog and shows a failure toast.
            if (loadingState.equals(Environment.MEDIA_MOUNTED)) {
                // The tree walk reads every file's metadata, so it runs off the main thread and
                // posts the view changes back through runOnUiThread.
                object : Thread() {
                    override fun run() {
                        try {
                            val ss: Array<String> = arrayOf(".mp3")
                            file = File(Environment.getExternalStorageDirectory().path)
                            // Each scan fills a fresh mp3List, so earlier results are not
                            // repeated.
                            mp3List = ArrayList()
                            val paths = collectMp3Paths(file, ss) as ArrayList<String>
                            // setNewData receives the mp3List field as it is now, which is no
                            // longer the object passed to the adapter in initAdapter.
                            mContext.runOnUiThread(object : Runnable {
                                override fun run() {
                                    //本地歌曲集合，用户选出
                                    scanRequestAdapter.setNewData(mp3List)
                                    rl_scan_request.visibility = View.VISIBLE
                                    rl_start_scan.visibility = View.GONE
                                    rl_start_scan_full.visibility = View.GONE
                                    closeLoadingDialog()
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            closeLoadingDialog()
                        }
                    }
                }.start()
            } else {
                tv_sacn_ing.visibility = View.INVISIBLE
                closeLoadingDialog()
                showToast("扫描失败")
            }
        }

        //底部扫描
        btn_start_scan_full.setOnClickListener {
            // Same scan as btn_start_scan, started from the bottom button that is shown once songs
            // are selected.
            val loadingState = Environment.getExternalStorageState()
            showLoadingDialog(false)
            tv_sacn_ing.visibility = View.VISIBLE
            if (loadingState.equals(Environment.MEDIA_MOUNTED)) {
                object : Thread() {
                    override fun run() {
                        try {
                            val ss: Array<String> = arrayOf(".mp3")
                            file = File(Environment.getExternalStorageDirectory().path)
                            mp3List = ArrayList()
                            val paths = collectMp3Paths(file, ss) as ArrayList<String>
                            mContext.runOnUiThread(object : Runnable {
                                override fun run() {
                                    //本地歌曲集合，用户选出
                                    scanRequestAdapter.setNewData(mp3List)
                                    rl_scan_request.visibility = View.VISIBLE
                                    rl_start_scan.visibility = View.GONE
                                    rl_start_scan_full.visibility = View.GONE
                                    closeLoadingDialog()
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            closeLoadingDialog()
                        }
                    }
                }.start()
            } else {
                tv_sacn_ing.visibility = View.INVISIBLE
                closeLoadingDialog()
                showToast("扫描失败")
            }
        }

        //歌曲扫描集合
        scanRequestAdapter.setOnItemChildClickListener { adapter, view, position ->
            showToast("点击的是第" + position + "个条目")
            // A tapped row is added only if no selected entry has the same path, which keeps
            // duplicate rows out of the table. For example, rescanning and tapping a song already
            // chosen just drops it from the scan list.
            var isSelected = false
            //检测点击条目是否已经添加到已选列表了，判断路径
            for (model in selectedList) {
                var itemPath = mp3List.get(position).path;
                if (itemPath == model.path) {
                    isSelected = true;
                }
            }
            if (!isSelected) {
                selectedList.add(mp3List.get(position))
                //同时加到库表中
                var mp3ModelDao = DbHelper.getInstance().getmDaoSession()!!.mp3ModelDao
                mp3ModelDao.insert(mp3List.get(position))
            }
            // The row leaves the scan list whether or not it was new; it is read above, before
            // removeAt shifts the later rows down.
            mp3List.removeAt(position)
            scanRequestAdapter.notifyItemRemoved(position)
            scanRequestDeleteAdapter.notifyDataSetChanged()
        }

        //一键添加
        btn_all_add.setOnClickListener {
            // Each scanned song whose path is not yet in selectedList is appended and inserted.
            // Because selectedList grows inside this loop, two scanned entries with the same path
            // yield one selection. mp3List itself is left as is.
            for (model in mp3List) {
                //检测点击条目是否已经添加到已选列表了，判断路径
                var isSelected = false
                for (model1 in selectedList) {
                    var itemPath = model.path;
                    if (itemPath == model1.path) {
                        isSelected = true;
                    }
                }
                if (!isSelected) {
                    selectedList.add(model)
                    //同时加到库表中
                    var mp3ModelDao = DbHelper.getInstance().getmDaoSession()!!.mp3ModelDao
                    mp3ModelDao.insert(model)
                }
            }
            scanRequestDeleteAdapter.notifyDataSetChanged()

            // After adding, the panels switch as on back: the add button if anything is selected,
            // the start-scan screen otherwise.
            if (selectedList.size > 0) {
                //页面状态：扫描
                rl_scan_request.visibility = View.GONE
                //展示添加按钮
                rl_start_scan_full.visibility = View.VISIBLE
                rl_start_scan.visibility = View.GONE
            } else {
                rl_scan_request.visibility = View.GONE
                rl_start_scan_full.visibility = View.GONE
                rl_start_scan.visibility = View.VISIBLE
            }
        }

        //已选条目
        scanRequestDeleteAdapter.setOnItemChildClickListener { adapter, view, position ->
            var mp3ModelDao = DbHelper.getInstance().getmDaoSession()!!.mp3ModelDao
            // The database delete reads the entry at position before removeAt, so it targets the
            // tapped row rather than the one that shifts into its place.
            mp3ModelDao.delete(selectedList.get(position))
            //已选列表删除
            selectedList.removeAt(position)
            scanRequestDeleteAdapter.notifyItemRemoved(position)
        }
    }

    override fun initValue() {

    }

    override fun initView() {
        setContentView(R.layout.activity_scan_mp3)
        mImmersionBar.fitsSystemWindows(true)
            .statusBarColor(R.color.test_mp3)
            .statusBarDarkFont(false, 0.2f)
            .init()
        var mp3ModelDao = DbHelper.getInstance().getmDaoSession()!!.mp3ModelDao
        // Selections persist across visits: the stored rows become selectedList, and when any are
        // present the page opens on the bottom add button instead of the start-scan screen.
        selectedList = mp3ModelDao.queryBuilder().build().list() as ArrayList<Mp3Model>
        if (selectedList.size > 0) {
            //页面状态：扫描
            rl_start_scan.visibility = View.GONE
            //展示添加按钮
            rl_start_scan_full.visibility = View.VISIBLE
        }
    }

    override fun initNetCallback() {

    }

    override fun initParam() {
    }

    //软件扫描其实位于一个线程中
    fun collectMp3Paths(file: File?, ext: Array<String>): List<String> {
        // Walks the tree depth first. A null file is skipped, and a directory whose listFiles
        // returns null (for example, unreadable) contributes nothing. Results accumulate in
        // mp3List as a side effect; the callers shown read mp3List rather than the returned list.
        if (file != null) {
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (f in files) {
                        collectMp3Paths(f, ext)
                    }
                }
            } else {
                val filePath = file.getAbsolutePath()
                for (e in ext) {
                    // Matching is a case-sensitive suffix test, so with ext = [".mp3"] a file
                    // named a.mp3 is read but A.MP3 is not.
                    if (filePath.endsWith(e)) {
                        var mmr: MediaMetadataRetriever? = null
                        try {
                            //歌曲信息获取MediaMetadataRetriever
                            mmr = MediaMetadataRetriever()
                            // A file whose metadata cannot be read throws here and is skipped
                            // after the stack trace is printed; the retriever is released in
                            // finally either way.
                            mmr.setDataSource(filePath)
                            // Missing tags come back as null from extractMetadata; duration is
                            // kept as the raw string, in milliseconds.
                            var title =
                                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                            var album =
                                mmr?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
                            var artist =
                                mmr?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                            var duration =
                                mmr?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            var mp3Model = Mp3Model(
                                title,
                                album,
                                artist,
                                duration,
                                filePath
                            )
                            mp3List.add(mp3Model)
                            break;
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            mmr?.release()
                        }
                        // Stops checking further extensions once one matched, so a file is read at
                        // most once even if several suffixes fit it.
                        break
                    }
                }
            }
        }
        return mp3Paths
    }

}
