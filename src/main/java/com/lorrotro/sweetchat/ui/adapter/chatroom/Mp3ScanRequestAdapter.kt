/*
 * Binds each Mp3Model to an adapter_mp3_list row by writing its title and artist into the text
 * views. It registers btn_add as a child click, so the owner's item-child click listener decides
 * what adding does.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom

import com.chad.library.adapter.base.BaseViewHolder
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter
import com.lorrotro.sweetchat.model.Mp3Model

//音乐单例（请求)
class Mp3ScanRequestAdapter(activity: BaseActivity?, list:List<Mp3Model>?) : BaseMyQuickAdapter<Mp3Model,BaseViewHolder>(activity, R.layout.adapter_mp3_list, list) {
    override fun convert(helper: BaseViewHolder, item: Mp3Model) {
        helper.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_songer,item.artist)
                .addOnClickListener(R.id.btn_add)
    }
}
