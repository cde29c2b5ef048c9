/*
 * Declares an empty class containing an empty nested listener interface.
 */
package com.lorrotro.sweetchat.ui.activity

/*
 * 谷歌快捷登陆操作类
 * */
class HGoogleLogin {
    interface GoogleListener {
    }
}
