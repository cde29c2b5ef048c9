/*
 * Shows a dialog that fills the screen width and sits just below the status bar, with a chat input
 * row that appears on demand. Tapping the message icon reveals the input row, toggles the soft
 * keyboard and focuses the text field. A touch-down outside the focused EditText's vertical span
 * hides the keyboard and collapses the row again. contentView, screenHeight and statusBarHeight
 * are read in onCreate and show, so they must be assigned before the dialog is created and shown.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.base.BaseActivityDialog;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.SoftKeyBoardListener;
import com.lorrotro.sweetchat.widget.LockableScrollView;
import com.gyf.immersionbar.ImmersionBar;
import com.suke.widget.SwitchButton;

public class HtestDialog extends BaseActivityDialog {

    @Bind(R.id.iv_bg)
    public ImageView ivBg;
    @Bind(R.id.sv_bg_temp)
    public LockableScrollView svBgTemp;
    @Bind(R.id.v_top)
    public View vTop;
    @Bind(R.id.v_title_bar)
    public View vTitleBar;
    @Bind(R.id.btn_back)
    public LinearLayout btnBack;
    @Bind(R.id.iv_lock)
    public ImageView ivLock;
    @Bind(R.id.tv_roomname)
    public TextView tvRoomname;
    @Bind(R.id.iv_guanzhu)
    public ImageView ivGuanzhu;
    @Bind(R.id.tv_theme)
    public TextView tvTheme;
    @Bind(R.id.tv_room_id)
    public TextView tvRoomId;
    @Bind(R.id.tv_roomhot)
    public TextView tvRoomhot;
    @Bind(R.id.rl_title)
    public RelativeLayout rlTitle;
    @Bind(R.id.iv_msg)
    public ImageView ivMsg;
    @Bind(R.id.cb_sound_onoff)
    public CheckBox cbSoundOnoff;
    @Bind(R.id.iv_face)
    public ImageView ivFace;
    @Bind(R.id.iv_admin_menu)
    public ImageView ivAdminMenu;
    @Bind(R.id.iv_newmsg_icon)
    public ImageView ivNewmsgIcon;
    @Bind(R.id.rl_new_msg)
    public RelativeLayout rlNewMsg;
    @Bind(R.id.iv_gift)
    public ImageView ivGift;
    @Bind(R.id.iv_up_mic)
    public ImageView ivUpMic;
    @Bind(R.id.cb_mic_onoff)
    public CheckBox cbMicOnoff;
    @Bind(R.id.rl_soud)
    public LinearLayout rlSoud;
    @Bind(R.id.tv_up_mic_num)
    public TextView tvUpMicNum;
    @Bind(R.id.rl_btn_menu)
    public RelativeLayout rlBtnMenu;
    @Bind(R.id.sb_danmaku)
    public SwitchButton sbDanmaku;
    @Bind(R.id.et_msg)
    public EditText etMsg;
    @Bind(R.id.tv_num_now)
    public TextView tvNumNow;
    @Bind(R.id.tv_num_all)
    public TextView tvNumAll;
    @Bind(R.id.v_fenge)
    public View vFenge;
    @Bind(R.id.btn_send)
    public TextView btnSend;
    @Bind(R.id.rl_input)
    public RelativeLayout rlInput;
    @Bind(R.id.rl_bottom_menu)
    public RelativeLayout rlBottomMenu;

    /**
     * Passed to setContentView in onCreate. It must be assigned before onCreate runs.
     */
    public View contentView;
    /**
     * screenWidth is only logged. screenHeight minus statusBarHeight gives the window height set
     * in show.
     */
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;


    /**
     * super.dismiss runs first, then the immersion-bar state registered for this activity and
     * dialog pair is destroyed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ImmersionBar.destroy(activity,this);
    }

    /**
     * A static accessor that reads the inherited activity field. The anonymous click listener in
     * initView uses it to reach the activity's system services.
     */
    public static BaseActivity getActivity(HtestDialog instance){
        return instance.activity;
    }

    protected HtestDialog() {
        super(null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // If the host activity has no window, the dialog skips setContentView and its content is
        // not installed.
        if(activity.getWindow()==null){
            return ;
        }
        setContentView(contentView);

    }

    @Override
    public void show() {
        // Window attributes are changed after super.show, so they apply to the window that is
        // already showing.
        super.show();

        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // With gravity TOP, y is an offset down from the top edge. Setting it to statusBarHeight
        // places the dialog directly under the status bar.
        lp.y = statusBarHeight;

        win.setAttributes(lp);

        // Example: screenHeight 1920 and statusBarHeight 60 give a height of 1860. The window then
        // runs from y 60 to the bottom of the screen.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  screenHeight-statusBarHeight);
        win.setGravity(Gravity.CENTER|Gravity.TOP);
        // Clearing these two flags lets the dialog take focus and interact with the input method,
        // which the EditText needs for typing.
        win.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks the system to show the soft keyboard when this window gains focus.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        LogUtil.logLongTagged("xxx"
                ,"屏幕宽高==="+screenWidth+","+screenHeight );
        LogUtil.logLongTagged("xxx"
                ,"状态栏高度==="+statusBarHeight );
        LogUtil.logLongTagged("xxx"
                ,"Window宽高："+lp.width+","+lp.height );
    }



    @Override
    public void initValue() {

    }

    @Override
    public void initView() {
        // Shows the input row before toggling the keyboard and requesting focus on etMsg.
        // toggleSoftInput opens the keyboard when it is hidden and closes it when it is shown.
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rlInput.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity(HtestDialog.this).getSystemService(Context.INPUT_METHOD_SERVICE);
                // 打开或关闭软键盘
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // Giving etMsg focus makes it the view returned by getCurrentFocus, which the
                // touch handler below checks.
                etMsg.requestFocus();
            }
        });

    }

    @Override
    public void initCallback() {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent getevent) {

        // Only ACTION_DOWN is examined, so one tap triggers at most one hide, however many move or
        // up events follow.
        if(getevent.getAction()==MotionEvent.ACTION_DOWN){
            try{
                // Any exception in the check is caught and printed, so touch handling still
                // reaches super.dispatchTouchEvent.
                View v = getCurrentFocus();
                if(isTouchOutsideEditText(v, getevent)){
                    SoftKeyBoardListener.hideKeyboard(etMsg);

                    rlInput.setVisibility(View.GONE);

                }

            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(getevent);
    }

    /**
     * Returns false when there is no focused view or it is not an EditText. Otherwise only the y
     * coordinate is compared against the view's window position. Example: top 1700 and height 100
     * give bottom 1800; y 1750 counts as inside (false), while y 1800 or 1700 counts as outside
     * (true), because both bounds are exclusive. The x coordinate is not consulted.
     */
    public final boolean isTouchOutsideEditText(View v,MotionEvent ev){
        if(v==null||!(v instanceof EditText)){
            return false;
        }
        int [] l = {0,0};
        v.getLocationInWindow(l);
        int left = l[0];
        int top = l[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        if((ev.getY()> top) && (ev.getY()<(bottom))){
            //点击的是输入框区域，保留点击EditText的事件
            return false;
        }else{
            return true;
        }
    }
}
