/*
 * Binds each UserModel to a row of adapter_test_kotlin, writing its wowo_id into tv_wowoid; safe
 * calls let a null holder or item pass without binding anything.
 */
package com.lorrotro.sweetchat.kotlin_test

import com.chad.library.adapter.base.BaseViewHolder
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.base.BaseMyQuickAdapter
import com.lorrotro.sweetchat.model.user.UserModel

class TestKotlinAdapter(activity: BaseActivity?, list: List<UserModel>?)
    : BaseMyQuickAdapter<UserModel,BaseViewHolder>(activity,R.layout.adapter_test_kotlin,list){

    override fun convert(helper: BaseViewHolder?, item: UserModel?) {
        helper?.setText(R.id.tv_wowoid,item?.wowo_id)
    }
}
