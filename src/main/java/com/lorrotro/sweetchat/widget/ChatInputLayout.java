/*
 * A chat input bar that switches between typed text, a hold-to-talk voice button, an emoji panel
 * and an extension panel, and passes user actions to an OnInputLayoutListener. The constructor
 * inflates the layout into itself, binds the views and wires the touch and text listeners. init
 * must then supply the Activity that recording, toasts and keyboard checks read. Panel clicks hide
 * whichever of keyboard, emoji panel or extension panel is open before opening another. Holding
 * the voice button creates the recorder lazily, starts a background timer thread that posts to a
 * handler to animate the record dialog, and completes or cancels the recording on release.
 */
package com.lorrotro.sweetchat.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvaza.emoji.EmojiBean;
import com.velvaza.emoji.EmojiUtils;
import com.velvaza.emoji.ExpressLayout;
import com.velvaza.emoji.StickerBean;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.msg.dialog.HRecordDialog;
import com.lorrotro.sweetchat.msg.share.ToastHelper;
import com.lorrotro.sweetchat.utils.SharedPreferencesUtils;
import com.lorrotro.sweetchat.utils.msg_util.SharedPreferencesUtil;
import com.lorrotro.sweetchat.utils.msg_util.SystemUtils;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

/**
 * 聊天输入框
 */

public class ChatInputLayout extends RelativeLayout implements IAudioRecordCallback {
    //views
    @Bind(R.id.iv_input_type)
    public ImageView mIvInputType;
    /**
     * These public fields are filled by the view binder during the constructor's ButterKnife.bind
     * call and are null before it.
     */
    @Bind(R.id.et_chat_message)
    public EditText mEtInput;
    @Bind(R.id.msg_nim_audio_record)
    public TextView mNimAudioRecordBtn;
    @Bind(R.id.iv_expression)
    public ImageView mIvExpress;
    @Bind(R.id.iv_more)
    public ImageView mIvMore;
    @Bind(R.id.tv_btn_send)
    public TextView mBtnSend;
    @Bind(R.id.layout_extension)
    public LinearLayout mExtensionLayout;
    /**
     * mIvExpress's icon follows this panel: the keyboard drawable while it is open, the face
     * drawable once it is closed.
     */
    @Bind(R.id.layout_express)
    public ExpressLayout mExpressLayout;
    @Bind(R.id.tv_emoji_send)
    public TextView mSendEmojiTv;
    @Bind(R.id.iv_gift)
    public ImageView ivGift;
    /**
     * 录音相关操作
     */
    public boolean touchPressed = true;
    /**
     * Created on the first press by initRecorder with this layout as its callback;
     * onDetachedFromWindow destroys and nulls it, so the next press builds a new one.
     */
    public AudioRecorder audioRecorder;
    public RecordType recordType = RecordType.AAC;
    /**
     * Read only when the AudioRecorder is constructed, so later changes do not reach a recorder
     * that already exists.
     */
    public int maxRecordSeconds = 120;
    /**
     * Set by onRecordStart and cleared by finishRecording; setCancelPending ignores calls and
     * onRecordFail shows no toast while it is false.
     */
    public boolean recordStarted = false;
    public boolean cancelPending = false;//取消录音
    /**
     * Milliseconds counted by timerTask in 100 ms steps, reset to zero on each press and on
     * finish.
     */
    public long recordDuration;
    /**
     * 定时开关
     */
    public boolean timing = false;

    public Activity activity;
    public InputMethodManager inputMethodManager;
    public OnInputLayoutListener listener;
    /**
     * Created together with the recorder in initRecorder, so the press handler must call
     * initRecorder before showing it.
     */
    public HRecordDialog recordDialog;

    public ChatInputLayout(Context context) {
        this(context,null);
    }

    public ChatInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * All constructors end here. Inflating with attachToRoot true returns this layout itself, so
     * the bind call fills this object's own fields.
     */
    public ChatInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载父布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.msg_layout_chat_input, this, true);
        //依赖注入
        ButterKnife.bind(inflate);

        //软键盘管理器
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //录制按钮
        initRecordButton();
        // Listeners are wired only after the bind, because both init methods dereference the bound
        // views.
        initInputListeners();
    }

    //隐藏软键盘
    public void hideInput(){
        hideKeyboard();
    }

    /**
     * 设置回调
     */
    public void setLayoutListener(OnInputLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * 布局高度变大时通知回调
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only growth notifies, e.g. a height change from 120 to 600 as a panel opens calls
        // scrollToBottom, while shrinking back does not.
        if (h > oldh) {
            if (listener != null) {
                listener.scrollToBottom();
            }
        }
    }

    /**
     * The recorder holds media resources and this layout as its callback, so it is destroyed with
     * the screen's window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The recorder exists only after the first press, hence the null check.
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
            audioRecorder = null;
        }
    }

    /**
     * 各个按钮的点击监听
     */
    @OnClick(R.id.iv_more)
    public void clickMoreBtn() {
        // Called without a null check, so a listener must be set before this button is used.
        listener.onHideEmojiPanel();
        // Keyboard open: close it and show the extension panel. Emoji panel open: swap it for the
        // extension panel and restore the face icon. Extension panel open: close it and bring up
        // the keyboard. Nothing open: show the extension panel.
        if (isKeyboardShowing()) {
            hideKeyboard();
            mExtensionLayout.setVisibility(View.VISIBLE);
        } else {
            if (mExpressLayout.isShown()) {
                mExpressLayout.setVisibility(View.GONE);
                mIvExpress.setImageResource(R.drawable.message_bth_ic_face);
                mExtensionLayout.setVisibility(View.VISIBLE);
            } else {
                if (mExtensionLayout.isShown()) {
                    mExtensionLayout.setVisibility(View.GONE);
                    showKeyboard();
                } else {
                    mExtensionLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick(R.id.iv_btn_photograph)
    public void startCamera() {
        if (listener != null) {
            listener.onTakePhotoClick();
        }
    }

    @OnClick(R.id.iv_btn_album)
    public void selectPhoto() {
        if (listener != null) {
            listener.onAlbumClick();
        }
    }

    @OnClick(R.id.iv_btn_change_bg)
    public void changebg() {
        if (listener != null) {
            listener.onChangeBackgroundClick();
        }
    }

    @OnClick(R.id.iv_expression)
    public void clickExpressBtn() {
        if (listener != null) {
            listener.onHideEmojiPanel();
            listener.onEmojiClick();
        }
        // Opening emoji leaves voice mode, hiding the record button and restoring the text field
        // and the voice icon.
        if (mNimAudioRecordBtn.isShown()) {
            mNimAudioRecordBtn.setVisibility(GONE);
            mIvInputType.setImageResource(R.drawable.message_bth_ic_voice);
            mEtInput.setVisibility(VISIBLE);
        }
        // The extension panel is swapped straight for the emoji panel; when the emoji panel is
        // already open, no panel changes.
        if (mExtensionLayout.isShown()) {
            mExtensionLayout.setVisibility(View.GONE);
            mExpressLayout.setVisibility(View.VISIBLE);
        } else {
            // 如果表情栏没被展开的话
            if (!mExpressLayout.isShown()) {
                if (isKeyboardShowing()) {
                    // 如果键盘被展开，则收起键盘并展开表情栏
                    hideKeyboard();
                    // The panel appears 100 ms later through showExpressDelayed rather than in the
                    // same pass as the keyboard hide.
                    showExpressDelayed();
                } else {
                    //直接展开表情栏
                    mExpressLayout.setVisibility(View.VISIBLE);
                    mIvExpress.setImageResource(R.drawable.message_bth_ic_keyboard);
                }
            }
        }

    }

    @OnClick(R.id.iv_input_type)
    public void clickInputTypeBtn() {
        // Only the first open item, in the order keyboard, extension panel, emoji panel, is closed
        // before the mode toggle.
        if (isKeyboardShowing()) {
            hideKeyboard();
        } else if (mExtensionLayout.isShown()) {
            mExtensionLayout.setVisibility(GONE);
        } else if (mExpressLayout.isShown()) {
            mExpressLayout.setVisibility(GONE);
            mIvExpress.setImageResource(R.drawable.message_bth_ic_face);
        }
        // The text field's visibility decides the mode: visible means text mode, so this switches
        // to voice and tells the listener; otherwise it returns to text and opens the keyboard.
        if (mEtInput.isShown()) {
            mEtInput.setVisibility(GONE);
            mNimAudioRecordBtn.setVisibility(VISIBLE);
            mIvInputType.setImageResource(R.drawable.message_bth_ic_keyboard);
            if (listener != null) {
                listener.onAudioClick();
            }
        } else {
            mNimAudioRecordBtn.setVisibility(GONE);
            mEtInput.setVisibility(VISIBLE);
            mIvInputType.setImageResource(R.drawable.message_bth_ic_voice);
            showKeyboard();
        }
    }

    @OnClick(R.id.iv_btn_createroom)
    public void createRoom() {
        if (listener != null) {
            listener.onCreateRoomClick();
        }
    }

    @OnClick(R.id.tv_btn_send)
    public void sendTextMessage() {
        // The text is read before clearing. Clearing fires the TextWatcher, which hides the send
        // button and shows the more button again. The listener gets the text untrimmed.
        String text = mEtInput.getText().toString();
        mEtInput.getText().clear();
        if (listener != null) {
            listener.onSendText(text);
        }
    }

    /**
     * 录音按钮事件
     */
    public void initRecordButton() {
        mNimAudioRecordBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press: flags are reset, the recorder and dialog are created if needed, recording
                // starts, the dialog shows and a new timer thread begins counting.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchPressed = true;
                    timing = true;
                    recordDuration = 0;
                    initRecorder();
                    //初始化录音，并开始录音
                    startRecording();
                    recordDialog.show();
                    // Each press starts a fresh thread. It ends once finishRecording sets timing
                    // to false, after at most one more 100 ms sleep.
                    new Thread(timerTask).start();

                    if(listener != null){
                        listener.onAudioRecordClick();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    touchPressed = false;
                    // Releasing or cancelling outside the button's area passes cancel as true to
                    // completeRecord through finishRecording.
                    finishRecording(isOutsideTouch(v, event));
                    recordDialog.dismiss();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // A move only updates cancelPending; the cancel decision on release is taken
                    // again from the release position.
                    touchPressed = true;
                    boolean isCancelRecord = isOutsideTouch(v, event);
                    setCancelPending(isCancelRecord);
                }

                // Returning false leaves every event unconsumed, so the button's own touch
                // handling and its long-click listener still run.
                return false;
            }
        });

        mNimAudioRecordBtn.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press is reported as not consumed.
                return false;
            }
        });
    }

    /**
     * APP录音回调
     */
    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // The flag is set even when the finger has already lifted; only the button text update is
        // skipped then.
        recordStarted = true;
        if (!touchPressed) {
            return;
        }

        mNimAudioRecordBtn.setText(activity.getResources().getString(R.string.songkaijieshu_34e08b7b5fd2e3450f02bcc625dc100c));
        mNimAudioRecordBtn.setTextColor(Color.parseColor("#ff747474"));

    }

    @Override
    public void onRecordSuccess(File file, long duration, RecordType recordType) {
        // Requires a listener; the recorder's file path and duration are passed straight through.
        listener.onAudioRecorded(file.getPath().toString(),duration);
    }

    @Override
    public void onRecordFail() {
        // The failure toast appears only while recordStarted is set, that is after a reported
        // start and before finishRecording clears it.
        if (recordStarted) {
            ToastHelper.showToast(activity,activity.getResources().getString(R.string.luyinshibaiqingzhong_811bdc1008b49209f5316ee996bd1bc8));
        }
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {

    }

    /**
     * 输入框、表情面板等的事件监听
     */
    public final void initInputListeners() {
        mEtInput.setOnTouchListener(new InputTouchListener());

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String text = charSequence.toString();
                // Whitespace-only text counts as empty, e.g. "  " keeps the more button while " a"
                // shows send.
                if (text.trim().length() > 0) {
                    mIvMore.setVisibility(GONE);
                    mBtnSend.setVisibility(VISIBLE);
                } else {
                    mIvMore.setVisibility(VISIBLE);
                    mBtnSend.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                // Inserts the emoji's name at the cursor and re-renders the whole text through
                // EmojiUtils. With "hi" and the cursor at 2, a 4-character name gives text of
                // length 6, and the cursor is then set to 6.
                int emojiStartPosition = mEtInput.getSelectionStart();
                StringBuilder sb = new StringBuilder(mEtInput.getText().toString());
                sb.insert(emojiStartPosition, emojiBean.getEmojiName());
                SpannableString emojiText = EmojiUtils.text2Emoji(getContext(), sb.toString(), mEtInput.getTextSize());
                mEtInput.setText(emojiText);
                mEtInput.setSelection(emojiStartPosition + emojiBean.getEmojiName().length());
            }

            @Override
            public void onEmojiDelete() {
                // A key-down event for delete makes the editor remove the text before the cursor
                // the way a backspace would.
                mEtInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        mExpressLayout.setOnChartletSelListener(new ExpressLayout.OnExpressChartletListener() {
            @Override
            public void onChartletSelect(StickerBean stickerBean) {
                // Requires a listener; stickers go straight to it without touching the text field.
                listener.onStickerSelected(stickerBean);
            }
        });

        mSendEmojiTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtInput.getText().toString();
                // Unlike the send button, this path refuses empty text with a toast, but
                // whitespace-only text is still sent.
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.showToast(activity, activity.getString(R.string.qingshurufasongneiro));
                    return;
                }
                mEtInput.getText().clear();
                if (listener != null) {
                    listener.onSendText(content);
                }
            }
        });

        ivGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGiftClick();
                }
            }
        });
    }

    public static Activity getActivity(ChatInputLayout chatInputLayout) {
        return chatInputLayout.activity;
    }

    public class InputTouchListener implements OnTouchListener{

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only the down event is handled, and it is consumed by returning true, so the
            // EditText does not process that down itself and the keyboard is opened here instead.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                if(mExpressLayout.isShown()){
                    mExpressLayout.setVisibility(GONE);
                    mIvExpress.setImageResource(R.drawable.message_bth_ic_face);
                    showKeyboard();
                }else if(mExtensionLayout.isShown()){
                    mExtensionLayout.setVisibility(GONE);
                    showKeyboard();
                }else{
                    showKeyboard();
                }

                if(listener != null){
                    listener.onTextInputClick();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * 绑定宿主 Activity，并读取保存的键盘高度
     */

    public void init(Activity activity,View rootView){
        // Must be called before recording, toasts or isKeyboardShowing, all of which dereference
        // activity.
        this.activity = activity;
        SharedPreferencesUtil.getIntPref(activity, "OPTION_TABLE","OPTION_KEYBOARD_HEIGHT");
    }

    public final void initRecorder(){
        // The recorder and its dialog are created once together; after a detach nulls the
        // recorder, both are built again and the dialog is replaced.
        if(audioRecorder == null){
            audioRecorder = new AudioRecorder(activity,recordType,maxRecordSeconds,this);
            recordDialog = new HRecordDialog(getContext());
        }
    }

    public final void startRecording(){
        // The screen stays on for the whole recording; finishRecording clears the flag.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();
        cancelPending = false;
        // A non-empty ROOM_INFO preference only adds a toast; recording has already started either
        // way.
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.get(activity, "ROOM_INFO", ""))){
            ToastHelper.showToast(activity,activity.getResources().getString(R.string.zhengzaifangjianzhon_9dd25226995ca0423be73068a5f96158));
        }
    }

    public final void setCancelPending(boolean cancelPend){
        // Ignored until onRecordStart has run, and a value equal to the current one returns early.
        if(!recordStarted){
            return;
        }
        if(cancelPending == cancelPend){
            return;
        }
        cancelPending = cancelPend;
    }

    public final void finishRecording(boolean cancel){
        // The flags are cleared first so the timer loop stops and the count is reset before the
        // recorder is completed.
        recordStarted = false;
        timing = false;
        recordDuration = 0; //计时
        // A value of 0 with FLAG_KEEP_SCREEN_ON as the mask clears just that one flag.
        activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.completeRecord(cancel);
        mNimAudioRecordBtn.setText(getContext().getString(R.string.msg_press_record));
        mNimAudioRecordBtn.setTextColor(Color.parseColor("#ff747474"));
    }

    public static boolean isOutsideTouch(View view, MotionEvent event){
        return isTouchOutside(view,event);
    }

    /**
     * Uses screen coordinates. A view at left 100 and top 1500 with width 200 gives right 300. A
     * touch at raw (150, 1470) is inside, (350, 1600) is outside on the right, and (150, 1450) is
     * outside because it lies above 1500 - 40 = 1460.
     */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];//左侧边界宽度
        int top = location[1];//顶部边界宽度
        int right = left + view.getWidth();//右侧边界宽度

        // The bottom edge is not tested, so dragging below the button never counts as outside.
        return (event.getRawX() < left) || (event.getRawX() > right)
                || (event.getRawY() < top - 40);
    }

    /**
     * 获取振幅等级
     */
    public int getAmplitudeLevel(int levels) {
        int result;
        try {
            // With levels 7 and amplitude 16384, 7 * 16384 / 32768 = 3, returned as 4. Amplitudes
            // up to 32767 give 1 to 7. Any exception, such as when no recorder exists, yields 1.
            result = levels * audioRecorder.getCurrentRecordMaxAmplitude() / 32768;
        } catch (Exception e) {
            return 1;
        }
        return result + 1;
    }

    /**
     * 录音计时
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Runs on its own thread. Every 100 ms it adds 100 to recordDuration and posts message
            // 100005 to the handler, so after 3 seconds the count is 3000.
            while (timing) {
                    try {
                        Thread.sleep(100);
                        recordDuration = recordDuration + 100;
                    //发送一个MSG
                    handler.sendEmptyMessage(100005);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 录音动画
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler uses the looper of the thread that built this layout, so the dialog is
            // updated there and not on the timer thread.
            if (msg.what == 100005) {
                recordDialog.setVoiceLevel(getAmplitudeLevel(7));
            }
        }
    };

    /**
     * Static helpers that read or set fields, or call methods, on a given layout; each setter
     * returns the value it assigned.
     */
    public static boolean setTouchPressed(ChatInputLayout chat,boolean bool){
        return chat.touchPressed = bool;
    }
    public static boolean setTiming(ChatInputLayout chat,boolean bool){
        return chat.timing = bool;
    }
    public static long setRecordDuration(ChatInputLayout chat,long duration){
        return chat.recordDuration = duration;
    }

    public static boolean isTiming(ChatInputLayout chat){
        return chat.timing;
    }
    public static long getRecordDuration(ChatInputLayout chat){
        return chat.recordDuration;
    }
    public static void initRecorderFor(ChatInputLayout chat){
        chat.initRecorder();
    }
    public static void startRecordingFor(ChatInputLayout chat){
        chat.startRecording();
    }
    public static void setCancelPendingFor(ChatInputLayout chat,boolean bool){
        chat.setCancelPending(bool);
    }
    public static void stopRecordingFor(ChatInputLayout chat,boolean bool){
        chat.finishRecording(bool);
    }
    public static Runnable getTimerTask(ChatInputLayout chat){
        return chat.timerTask;
    }
    public static Handler getHandler(ChatInputLayout chat){
        return chat.handler;
    }
    public static OnInputLayoutListener getLayoutListener(ChatInputLayout chat){
        return chat.listener;
    }

    public final void showKeyboard() {
        mEtInput.requestFocus();
        // The show request is posted so that it runs on a later pass of the message loop, after
        // requestFocus.
        mEtInput.post(new Runnable() {
            @Override
            public void run() {
                getInputMethodManager(ChatInputLayout.this).showSoftInput(mEtInput, 0);
            }
        });
    }
    public static void showSoftKeyboard(ChatInputLayout chat){
        chat.showKeyboard();
    }
    public static InputMethodManager getInputMethodManager(ChatInputLayout chat){
        return chat.inputMethodManager;
    }
    public final void showExpressDelayed() {
        // Posted on the input with a 100 ms delay; showing the panel also switches mExpressIcon to
        // the keyboard drawable.
        mEtInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                mExpressLayout.setVisibility(View.VISIBLE);
                mIvExpress.setImageResource(R.drawable.message_bth_ic_keyboard);
            }
        }, 100);
    }

    public final void hideKeyboard() {
        // Hides the keyboard attached to the input's window.
        inputMethodManager.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
    }

    public boolean isKeyboardShowing() {
        // The keyboard counts as open whenever SystemUtils reports a non-zero height. This needs
        // init to have been called.
        return SystemUtils.getKeyboardHeight(activity) != 0;
    }

    public void setGiftShow(String gift) {
        try {
            // "1".equals(gift) also covers null, so null or any other value hides the gift button.
            if ("1".equals(gift)) {
                if (ivGift.getVisibility() == GONE) {
                    ivGift.setVisibility(VISIBLE);
                }
            } else {
                if (ivGift.getVisibility() == VISIBLE) {
                    ivGift.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void hideInputPanel() {
        // Unlike the toggle handlers, this closes every open item: keyboard, emoji panel
        // (restoring the face icon) and extension panel.
        if (isKeyboardShowing()) {
            hideKeyboard();
        }
        if (mExpressLayout.isShown()) {
            mExpressLayout.setVisibility(GONE);
            mIvExpress.setImageResource(R.drawable.message_bth_ic_face);
        }
        if (mExtensionLayout.isShown()) {
            mExtensionLayout.setVisibility(GONE);
        }
    }

    /**
     * 输入框各事件的回调接口
     */
    public interface OnInputLayoutListener {

        /**
         * 发送文本
         */
        void onSendText(String text);

        /**
         * 打开或关闭 扩展布局
         */
        void onHideEmojiPanel();

        /**
         * 输入布局高度变大
         */
        void scrollToBottom();

        /**
         * 选择表情贴图
         */
        void onStickerSelected(StickerBean sticker);

        /**
         * 语音录制完成
         */
        void onAudioRecorded(String audioPath, long audioSec);

        /**
         * 点击相册按钮
         */
        void onAlbumClick();

        /**
         * 点击相机按钮
         */
        void onTakePhotoClick();

        /**
         * 触摸输入框
         */
        void onTextInputClick();


        /**
         * 开始录制
         */
        void onAudioRecordClick();
        /**
        * 选择了语音模式
        */
        void onAudioClick();
        /**
         * 打开表情
         */
        void onEmojiClick();
        /**
         * 打开礼物
         */
        void onGiftClick();

        /**
         * Sent when the change-background button is clicked.
         */
        void onChangeBackgroundClick();

        /**
         * Sent when the create-room button is clicked.
         */
        void onCreateRoomClick();
    }

}
