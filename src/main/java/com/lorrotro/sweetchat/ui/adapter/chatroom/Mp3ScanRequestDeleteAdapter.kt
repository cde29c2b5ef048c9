/*
 * Binds rows the same way as the add-list adapter, but uses the adapter_mp3_list_delete layout. It
 * registers btn_delete instead, so a row's delete tap reaches the item-child click listener set by
 * the adapter's owner.
 */
package com.lorrotro.sweetchat.ui.adapter.chatroom

import com.chad.library.adapter.base.BaseViewHolder
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter
import com.lorrotro.sweetchat.model.Mp3Model

//音乐单例（可删除)
class Mp3ScanRequestDeleteAdapter(activity: BaseActivity?, list:List<Mp3Model>?) : BaseMyQuickAdapter<Mp3Model,BaseViewHolder>(activity, R.layout.adapter_mp3_list_delete, list) {
    override fun convert(helper: BaseViewHolder, item: Mp3Model) {
        helper.setText(R.id.tv_title,item.title)
                .setText(R.id.tv_songer,item.artist)
                .addOnClickListener(R.id.btn_delete)
    }
}
