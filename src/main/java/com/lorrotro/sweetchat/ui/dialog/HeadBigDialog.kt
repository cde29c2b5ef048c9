/*
 * Shows an enlarged avatar full screen. onCreate cuts any query off the given URL, appends an OSS
 * resize query for width 500 and loads the image through the host activity's loadImage. Tapping
 * the image or the surrounding rl_all layout dismisses the dialog. show() also allows back-press
 * and outside-touch cancelling.
 */
package com.lorrotro.sweetchat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.base.BaseDialog

//放大头像Dialog
class HeadBigDialog(context: BaseActivity, icon_url: String) : BaseDialog(context) {
     var iconUrl=""
    lateinit var mView: View


    init {
        this.iconUrl=icon_url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_head_big, null)
        setContentView(mView)
        //防止oos报错  传递的url中 包含了？  去掉？后使用OSS拉取图片
        val index =  this.iconUrl.indexOf("?")
        // iconUrl may contain "?". Any old query is replaced by the OSS resize query, e.g.
        // "a.jpg?t=1" becomes "a.jpg?x-oss-process=image/resize,w_500".
        var realUrl =  if (index >= 0) iconUrl.substring(0,index) else iconUrl
        // Appended after any old query was cut off, so the final URL carries exactly one query
        // string.
        realUrl +="?x-oss-process=image/resize,w_500"
        mContext.loadImage(realUrl,findViewById<ImageView>(R.id.iv_icon))
        //监听关闭
        findViewById<ImageView>(R.id.iv_icon).setOnClickListener {
            dismiss() //返回
        }
        //屏蔽点击空白  关闭dialog
        findViewById<RelativeLayout>(R.id.rl_all).setOnClickListener {
            dismiss() //返回
        }
    }

    override fun show() {
        // Returns without showing when the host activity is already finishing.
        if (mContext.isFinishing) return
        try {
            super.show()
            //设置属性
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            val win = this.window
            win!!.setGravity(Gravity.CENTER)
            win.setWindowAnimations(R.style.dialog_scale_anim)
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initCallback() {
    }
}
