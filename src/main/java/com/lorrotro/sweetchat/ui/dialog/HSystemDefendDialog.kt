/*
 * Shows a full-screen dialog that cannot be cancelled, with the message passed at construction.
 * onCreate inflates dialog_system and writes that message into tv_msg. show() then turns off
 * outside-touch and back cancelling. The only way out is the OK button.
 */
package com.lorrotro.sweetchat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.base.BaseDialog

class HSystemDefendDialog(context: BaseActivity,msg: String) : BaseDialog(context) {
     var message=""
    lateinit var mView: View


    init {
        this.message=msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_system, null)
        setContentView(mView)
        findViewById<TextView>(R.id.tv_msg).text=message
        //确定
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // Finishes the whole host activity, not just this dialog; since show() disables
            // cancelling, this is the user's only exit.
            mContext.finish()
        }
    }

    override fun show() {
        // Returns without showing when the host activity is already finishing.
        if (mContext.isFinishing) return
        try {
            super.show()
            //设置属性
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            val win = this.window
            win!!.setGravity(Gravity.CENTER)
            win.setWindowAnimations(R.style.dialog_scale_anim)
            // Window gravity, animation and size are set only after super.show(), once the
            // dialog's window has been shown.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initCallback() {
    }

}
