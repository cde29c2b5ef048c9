/*
 * Shows the device's images or videos in a four-column grid so the user can pick from them, and
 * returns the pick to the caller as an activity result. onCreate sets up the picker, finds the
 * views, wires the clicks, styles the status bar and builds the grid, then loads media, asking for
 * storage permission first if needed. A data source reports folders back to onImagesLoaded, and a
 * folder popup swaps which folder's items fill the grid. Selection state lives in the picker,
 * whose listener calls onImageSelected to refresh the send button and grid. Preview, crop, capture
 * and video screens report back through onActivityResult, where most success codes end this screen
 * with their data.
 */
package com.lorrotro.sweetchat.msg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.event.VideoCropEvent;
import com.lorrotro.sweetchat.friend.activity.HVideoPlayActivity;
import com.lorrotro.sweetchat.friend.dialog.HSelectVIdeoDialog;
import com.lorrotro.sweetchat.msg.adapter.ImageFolderAdapter;
import com.lorrotro.sweetchat.msg.adapter.ImageSectionAdapter;
import com.lorrotro.sweetchat.msg.base.ImageBaseActivity;
import com.lorrotro.sweetchat.msg.factory.DataSourceFactory;
import com.lorrotro.sweetchat.msg.holder.ImageItemViewHolder;
import com.lorrotro.sweetchat.msg.module.GLImage;
import com.lorrotro.sweetchat.msg.module.ImageFolder;
import com.lorrotro.sweetchat.msg.option.AbsDataSource;
import com.lorrotro.sweetchat.msg.option.ImagePickerOption;
import com.lorrotro.sweetchat.msg.share.ImagePicker;
import com.lorrotro.sweetchat.msg.share.NetworkUtil;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.msg.view.DialogMaker;
import com.lorrotro.sweetchat.msg.view.FolderPopUpWindow;
import com.lorrotro.sweetchat.msg.view.ImageItemDecoration;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.kui.wxvideoeditt.EsayVideoEditActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 描述: 根据传递过来的显示的参数来展示数据
 */
public class HImageGridActivity extends ImageBaseActivity implements
        AbsDataSource.OnImagesLoadedListener,
        ImageSectionAdapter.OnImageClickListener,
        ImagePicker.OnImageSelectedListener,
        View.OnClickListener {

    /**
     * Filled by findViews from the layout; initView, onClick and the folder popup use them, so
     * findViews must run before those.
     */
    public RecyclerView recyclerView;
    public TextView sendButton;
    public TextView titleView;
    //显示图标专属的二级弹框
    public FolderPopUpWindow folderPopUpWindow;
    //图标列表的适配器
    public ImageFolderAdapter folderAdapter;

    /**
     * Created in initGridView; onImageSelected and the span lookup use it, so selection callbacks
     * rely on initGridView having run.
     */
    public ImageSectionAdapter sectionAdapter;
    // 所有图标集合
    public List<ImageFolder> folders;
    // 各个配置信息
    public ImagePicker picker;
    // 数据源
    public AbsDataSource dataSource;
    /**
     * Whether the user chose the full-size image, sent to the preview screens and updated when a
     * preview returns result code 1 on request 1003.
     */
    public boolean isOrigin = false;

    /**
     * Holds this activity, so anonymous listeners and ImmersionBar calls can reach it without a
     * qualified this.
     */
    public Activity hostActivity;
    /**
     * From the "show_gif" extra, default false; passed to loadImages and on to
     * DataSourceFactory.create.
     */
    public boolean showGif = false;
    /**
     * From the "MyRealRequestCode" extra, so it may be null; the null checks before equals("换背景")
     * cover that. When it equals "换背景", results go out with code 888 instead of RESULT_OK. In
     * onActivityResult and onRequestPermissionsResult the int parameter of the same name hides
     * this field.
     */
    public String requestCode = "";
    public View backgroundView;
    public View topView;
    /**
     * From the "isDynamic" extra; in multi-select mode it picks HImageDynamicPreviewActivity over
     * HImagePreviewActivity.
     */
    public boolean isDynamic = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: initPicker comes first because initView reads picker, and findViews comes
        // before initView, which sizes backgroundView and sets titleView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_nim_activity_image_grid);
        hostActivity = this;
        showGif = getIntent().getBooleanExtra("show_gif", false);
        requestCode = getIntent().getStringExtra("MyRealRequestCode");
        LogUtil.log("xxx","onCreate中show_gif==="+showGif);
        isDynamic = getIntent().getBooleanExtra("isDynamic",false);

        //初始化显示参数
        initPicker(savedInstanceState);
        findViews();
        bindClickListeners();
        initView();
        initGridView();
    }

    /**
     * Sizes the status-bar placeholder and sets the title. Each step is in a try block, so a
     * layout or ImmersionBar failure is only printed and onCreate goes on.
     */
    public final void initView() {
        try {
            // The view gets new params with the status-bar height for its exact parent layout
            // type; any other parent type is only logged and keeps its old size.
            if (backgroundView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(hostActivity));
                backgroundView.setLayoutParams(layoutParams);
            } else if (backgroundView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(hostActivity));
                backgroundView.setLayoutParams(layoutParams);
            } else {
                LogUtil.log("test_title", "沉浸式错误：非线性布局与相对布局！！！");
            }
            backgroundView.setBackgroundResource(R.color.universal_notice);
            // Resets ImmersionBar and turns off fitsSystemWindows, so content draws under the
            // status bar and topView pads for it.
            ImmersionBar.with(hostActivity).reset().fitsSystemWindows(false).statusBarView(topView).init();
            // A title set on the picker takes priority; if it is empty, the title of the pick type
            // is shown.
            if (!TextUtils.isEmpty(picker.getTitle())) {
                titleView.setText(picker.getTitle());
            } else {
                titleView.setText(picker.getPickType().getTitle());
            }
            //如果是多选模式下，展示发送选中图片的按钮
            if (picker.isMultiMode()) {
                setSendVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 comes from launchTakeActivity after permission request 2, and 1002 from the crop
        // screen started in previewImage. Each passes the returned data on unchanged when the
        // result is RESULT_OK.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                finishWithResult(data);
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                finishWithResult(data);
            }
        } else if (requestCode == 1003) {
            // From the preview screen, result code 1 only records the original-image choice and
            // keeps the grid open, while RESULT_OK finishes with the preview's data.
            if (resultCode == 1) {
                if (data != null) {
                    isOrigin = data.getBooleanExtra("isOrigin", false);
                }
            } else if (resultCode == RESULT_OK) {
                finishWithResult(data);
            }
        } else if (requestCode == 1006) {
            if (resultCode == RESULT_OK) {
                finishWithResult(data);
            }
        } else if (resultCode == RESULT_OK && requestCode == 419) {
            finishWithResult(data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Send fails fast: too few selected, or no network when the option needs it, shows a toast
        // and keeps the screen open. Example: minSelect 2 with 1 selected shows the minimum-count
        // toast.
        if (id == R.id.btn_ok) {
            //校验最小选择数量
            if (picker.getSelectedCount() < picker.getMinSelect()) {
                ToastHelper.showToast(this, getString(R.string.msg_choose_min_num, picker.getMinSelect()));
                return;
            }
            //校验是否需要检查网络情况
            if (picker.needCheckNetwork() && !NetworkUtil.isNetworkAvailable(this)) {
                ToastHelper.showToast(this, R.string.msg_network_unavailable);
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("extra_result_items", picker.getSelectedImages());
            // Same result rule as finishWithResult, built here from the picker's selection rather
            // than from a returned intent.
            if (requestCode != null && requestCode.equals("换背景")) {
                setResult(888, intent);
            } else {
                setResult(RESULT_OK, intent);
            }
            finish();
        } else if (id == R.id.tv_des) {
            // folders stays null until onImagesLoaded runs, so tapping the title before loading
            // ends does nothing.
            if (folders == null) {
                return;
            }
            //显示文件夹列表选择框
            initFolderPopUpWindow();
            // The popup is built once, but the folder list is refreshed on every open so it
            // matches the latest load.
            folderAdapter.refreshData(folders);
            if (folderPopUpWindow.isShowing()) {
                folderPopUpWindow.dismiss();
            } else {
                try {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.msg_up_icon, 0);
                    folderPopUpWindow.showAsDropDown(titleView, Gravity.TOP, 0, 0);
                    int index = folderAdapter.getSelectIndex();
                    // Scrolls one row above the selected folder so it is not pinned to the top.
                    // Example: index 3 gives setSelection(2), while index 0 stays 0.
                    index = index == 0 ? index : index - 1;
                    folderPopUpWindow.setSelection(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.btn_cancel) {
            switch (ImagePicker.getInstance().getPickType()) {
                case Image:
                    break;
                case Video:
                    break;
            }

            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the addOnImageSelectedListener call in initPicker and the EventUtil.register call
        // there.
        picker.removeOnImageSelectedListener(this);
        EventUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * @Description: 事件总线，监听裁剪结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoCropResult(VideoCropEvent event) {
        // Closes the grid when a VideoCropEvent arrives, delivered on the main thread.
        finish();
    }

    /**
     * @Description: 初始化数据显示适配器
     */
    public final void initGridView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return sectionAdapter.getSpanSize(position);
            }
        });

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.ItemDecoration decoration = new ImageItemDecoration();
        recyclerView.addItemDecoration(decoration);
        // When an item view is recycled, its pending image request is cancelled so a late load
        // cannot land in a reused cell.
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ImageItemViewHolder) {
                    ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) viewHolder;
                    imageItemViewHolder.cancelRequest(hostActivity);
                }
            }
        });
        // Must be assigned before onImageSelected(null, false) below, which calls
        // notifyDataSetChanged on it to set the button's starting state.
        sectionAdapter = new ImageSectionAdapter(this);
        recyclerView.setAdapter(sectionAdapter);
        sectionAdapter.setOnImageItemClickListener(this);

        //文件夹列表适配器
        folderAdapter = new ImageFolderAdapter(this, null);

        //初始化发送按钮状态
        onImageSelected(null, false);
        // Without storage permission, loading waits for onRequestPermissionsResult with request
        // code 1.
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadImages(picker.getOption(), showGif);
        } else {
            ActivityCompat.requestPermissions(HImageGridActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any dialog shown through DialogMaker so it does not stay up while the screen is
        // in the background.
        DialogMaker.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the storage request from initGridView and resumes loading on grant. Code 2
        // opens the capture screen on grant, with 1001 as its request code. A denial or an empty
        // result array shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages(picker.getOption(), showGif);
            } else {
                showToast(hostActivity.getResources().getString(R.string.quanxianbeijinzhiwuf_74f116d9bb761dde75b0f564a9aea1d7));
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchTakeActivity(this, 1001, picker.getOption());
            } else {
                showToast(getString(R.string.quanxianbeijinzhiwuf));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The option saved here is read back in initPicker after picker.reset(), so a recreated
        // screen keeps its pick type and settings.
        outState.putSerializable("picker_option", picker.getOption());
    }

    /**
     * 释放资源
     */
    @Override
    public void releaseResources() {
        picker.getImageLoader().clearMemoryCache();
    }

    /**
     * @Description: 初始化文件夹候选框
     */
    public final void initFolderPopUpWindow() {
        // Built lazily on the first title tap and reused after that; the dismiss listener puts the
        // arrow back to the down icon that onClick swapped out.
        if (folderPopUpWindow == null) {
            folderPopUpWindow = new FolderPopUpWindow(this, folderAdapter);
            folderPopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.msg_down_icon, 0);
                }
            });
            folderPopUpWindow.setOnItemClickListener(new FolderPopUpWindow.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The index goes to both the adapter, so the row shows as selected, and the
                    // picker, so getCurrentFolder and updateTitle see the new folder.
                    folderAdapter.setSelectIndex(position);
                    picker.setFolderIndex(position);
                    folderPopUpWindow.dismiss();

                    // A null folder leaves the grid unchanged; the title still updates and the
                    // grid still scrolls to the top.
                    ImageFolder imageFolder = (ImageFolder) adapterView.getAdapter().getItem(position);
                    if (imageFolder != null) {
                        sectionAdapter.refreshData(imageFolder.images);
                    }
                    updateTitle();
                    //滑动到初始位置
                    recyclerView.smoothScrollToPosition(0);
                }
            });

        }
    }

    /**
     * 查找界面控件
     */
    public final void findViews() {
        titleView = (TextView) findViewById(R.id.tv_des);
        sendButton = (TextView) findViewById(R.id.btn_ok);
        recyclerView = (RecyclerView) findViewById(R.id.gridview);
        backgroundView = findViewById(R.id.v_bg);
        topView = findViewById(R.id.v_top);
    }

    /**
     * @Description: 核心函数，通过数据工厂加载各个模式对应的数据源和加载来源，然后进行数据展示
     */
    public final void loadImages(ImagePickerOption option, boolean gif) {
        // The factory picks the source from the option's pick type and the gif flag; results come
        // back through onImagesLoaded.
        dataSource = DataSourceFactory.create(this, null, option.getPickType(), gif);
        dataSource.setLoadedListener(this);
        if (dataSource != null) {
            dataSource.load();
        }
    }

    /**
     * 依据选中的图标个数来初始化发送按钮
     */
    public final void updateSendButton() {
        // Guard for calls made before initPicker has assigned picker.
        if (picker == null) {
            return;
        }
        int selectedCount = picker.getSelectedCount();
        // Plain label with nothing selected, else the count is formatted in. Example: 3 selected
        // gives msg_send_d with 3.
        if (selectedCount == 0) {
            sendButton.setText(R.string.msg_send);
        } else {
            sendButton.setText(sendButton.getContext().getString(R.string.msg_send_d, selectedCount));
        }
    }

    public final void updateTitle() {
        // Leaves the title as it is when the picker has no current folder.
        ImageFolder imageFolder = picker.getCurrentFolder();
        if (imageFolder != null) {
            titleView.setText(imageFolder.name);
        }
    }

    @Override
    public void onImagesLoaded(List<ImageFolder> folders) {
        this.folders = folders;
        picker.setFolders(folders);
        // No folders clears the grid. Otherwise it shows the folder at the picker's saved index,
        // so a non-empty list must contain that index.
        if (folders.size() == 0) {
            sectionAdapter.refreshData(null);
        } else {
            sectionAdapter.refreshData(folders.get(picker.getFolderIndex()).images);
        }
        folderAdapter.refreshData(folders);
        // Concatenating with "" turns the CharSequence into a String. A non-blank title without
        // the R.string.xuanze text is replaced by R.string.all; a blank title or one with that
        // text is kept.
        String title = titleView.getText() + "";
        if (!StringUtil.isBlank(title)) {
            if (!title.contains(getString(R.string.xuanze))) {
                titleView.setText(getString(R.string.all));
            }
        }
    }

    /**
     * @Description: 初始化展示参数
     */
    public final void initPicker(Bundle savedInstanceState) {
        // reset clears the picker's earlier state before this screen registers its listener; saved
        // options, if any, are applied after the reset.
        picker = ImagePicker.getInstance();
        picker.reset();
        picker.addOnImageSelectedListener(this);
        if (savedInstanceState != null) {
            ImagePickerOption option = (ImagePickerOption) savedInstanceState.getSerializable("picker_option");
            picker.setOption(option);
        }
        LogUtil.log("test_video", "222getPickType===" + picker.getOption().getPickType());
        // 事件接受者注册
        EventUtil.register(this);
    }

    /**
     * 跳转到拍照界面
     *
     * @param activity
     * @param requestCode
     * @param option      拍照时的参数
     */
    public static void launchTakeActivity(Activity activity, int requestCode, @NonNull ImagePickerOption option) {
        // The option is stored on the picker before the capture screen starts; its result comes
        // back to the caller's onActivityResult with the given request code.
        ImagePicker.getInstance().setOption(option);
        Intent intent = new Intent(activity, HImageTakeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 绑定按钮监听
     */
    public final void bindClickListeners() {
        // All three buttons route to onClick, which tells them apart by view id.
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        sendButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    /**
     * 描述: 各种对图标的操作完成后，返回结果集给调用方
     */
    public final void finishWithResult(Intent data) {
        // Code 888 for a "换背景" request, else RESULT_OK; the intent is passed on as received.
        if (requestCode != null && requestCode.equals("换背景")) {
            setResult(888, data);
        } else {
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void suspendResources() {

    }

    /**
     * 用户点击图标
     *
     * @param image
     */
    @Override
    public void onImageItemClick(View view, GLImage image, int position) {
        // Videos go to duration checks; any other item goes to preview or direct selection.
        if (image.isVideo()) {
            LogUtil.log("test_video", "点击视频条目");
            handleVideoClick(image, position);
        } else {
            previewImage(image, position);
        }
    }

    /**
     * 处理视频点击事件
     *
     * @param image
     * @param position
     */
    public final void handleVideoClick(GLImage image, int position) {
        if (image == null) {
            showToast("所选视频不存在");
            return;
        }
        // Thresholds are strict. Example: 20000 is above 15000 but not above 300000, so it opens
        // the editor; exactly 15000 opens the player; 300001 only shows the dialog. None of these
        // start for a result.
        if (image.getDuration() > 300000) {
            new HSelectVIdeoDialog().show(getSupportFragmentManager(), "selectVideo");
            return;
        } else if (image.getDuration() > 15000) {
            Intent intent = new Intent(this, EsayVideoEditActivity.class);
            intent.putExtra("path", image.getPath());
            startActivity(intent);
            return;
        } else {
            Intent intent = new Intent(this, HVideoPlayActivity.class);
            intent.putExtra("videoString", image.getPath());
            startActivity(intent);
            return;
        }
    }

    /**
     * 更新底部 确定按钮
     *
     * @param enable
     */
    public final void setSendEnabled(boolean enable) {
        // Changing enabled state also recomputes the label, so callers get both in one call.
        if (enable) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
        updateSendButton();
    }

    /**
     * 更新底部 确定按钮
     *
     * @param visible
     */
    public final void setSendVisible(boolean visible) {
        if (visible) {
            sendButton.setVisibility(View.VISIBLE);
        } else {
            sendButton.setVisibility(View.INVISIBLE);
        }
        // INVISIBLE rather than GONE, so the button still takes its space in the layout.
        updateSendButton();
    }

    /*
     *  预览选中的图标
     *
     */
    public final void previewImage(GLImage image, int position) {
        // Multi-select opens a preview for request 1003 with the tapped position. Only the screen
        // class changes with isDynamic; the extras are the same.
        if (picker.isMultiMode()) { //如果为多选模式
            if (isDynamic) {
                Intent intent = new Intent(this, HImageDynamicPreviewActivity.class);
                intent.putExtra("selected_image_position", position);
                //是否是当前图片列表数据预览
                intent.putExtra("extra_image_preview_from_picker", true);
                //是否是原图
                intent.putExtra("isOrigin", isOrigin);
                startActivityForResult(intent, 1003);
            } else {
                Intent intent = new Intent(this, HImagePreviewActivity.class);
                intent.putExtra("selected_image_position", position);
                //是否是当前图片列表数据预览
                intent.putExtra("extra_image_preview_from_picker", true);
                //是否是原图
                intent.putExtra("isOrigin", isOrigin);
                startActivityForResult(intent, 1003);
            }
        } else {//如果为单选模式
            // Single-select replaces any earlier choice, so exactly this item is sent.
            picker.clearSelected();
            picker.setSelected(image, true);

            // With cropping, a path containing "gif" or "GIF" skips the crop and returns at once.
            // Other images open the crop screen for request 1002.
            if (picker.isCrop()) {// 是否需要裁剪
                //gif图片不用裁剪，直接回传
                if (image.getPath().contains("gif") || image.getPath().contains("GIF")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("extra_result_items", picker.getSelectedImages());
                    if (requestCode != null && requestCode.equals("换背景")) {
                        setResult(888, intent1);
                    } else {
                        setResult(RESULT_OK, intent1);
                    }
                    finish();
                    return;
                }
                Intent intent = new Intent(this, HImageCropActivity.class);
                startActivityForResult(intent, 1002);
            } else {
                // 回传数据
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", picker.getSelectedImages());
                if (requestCode != null && requestCode.equals("换背景")) {
                    setResult(888, intent);
                } else {
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        }
    }

    @Override
    public void onImageSelected(GLImage image, boolean isAdd) {
        // The button is enabled only when the selected count reaches getMinSelect and is above 0.
        // With a minimum of 0, one selection enables it and none keeps it disabled.
        if (picker.getSelectedCount() >= picker.getMinSelect() && picker.getSelectedCount() > 0) {
            // The label set here is replaced by updateSendButton inside setSendEnabled. Example:
            // minSelect 0 and 2 selected gives an enabled button showing msg_send_d with 2.
            sendButton.setText(R.string.msg_send);
            setSendEnabled(true);
        } else {
            sendButton.setText(getString(R.string.msg_send));
            setSendEnabled(false);
        }
        // 界面刷新
        sectionAdapter.notifyDataSetChanged();
    }

}
