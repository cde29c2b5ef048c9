/*
 * Manages a recording indicator dialog that is built anew on each show and released on dismiss,
 * swapping its volume image while it is visible.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrotro.sweetchat.R;

public class HRecordDialog {
    public Context context;
    public ImageView voiceLevelView;
    public Dialog dialog; //录音界面
    public LayoutInflater inflater;

    public HRecordDialog(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 音量变化时，更新界面中UI
     */
    public void setVoiceLevel(int voiceLevel) {
        // Acts only while showing. The level becomes a drawable name, so 3 looks up msg_v3, and
        // getIdentifier returns 0 when no such drawable exists.
        if (dialog != null && dialog.isShowing()) {
            int res = context.getResources().getIdentifier("msg_v" + voiceLevel, "drawable",
                    context.getPackageName());
            voiceLevelView.setImageResource(res);
        }
    }

    /**
     * 显示录音Dialog
     */
    public void show() {
        // Calling show again without dismiss builds another dialog and overwrites the reference to
        // the first one.
        View view = inflater.inflate(R.layout.msg_dialog_audio_record_button, null);//加载布局文件
        dialog = new Dialog(context, R.style.msg_theme_audio_record_button);
        dialog.setContentView(view);//布局赋值给对话框
        ImageView imgView = dialog.findViewById(R.id.iv_record);
        voiceLevelView = dialog.findViewById(R.id.iv_voice_level);
        TextView text = dialog.findViewById(R.id.tv_dialog_tip);
        dialog.show();//显示对话框
    }


    /**
     * 隐藏Dialog并置空
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes later setVoiceLevel calls do nothing until show runs
            // again.
            dialog = null;
        }
    }

}
