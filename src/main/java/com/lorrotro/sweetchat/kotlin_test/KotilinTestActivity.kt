/*
 * Test screen that, once set up, posts a relation request for the current user and lists the
 * returned users' wowo_id values; its buttons open the MP3 scan screen or play and stop an SVGA
 * animation. initView registers with EventUtil, builds the SVGAParser and sends the request.
 * mCallback parses the reply by request code, and onSuccess swaps userList into testKotlinAdapter.
 * Because testKotlinAdapter is lateinit, onSuccess relies on initAdapter having run before a reply
 * arrives.
 */
package com.lorrotro.sweetchat.kotlin_test

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.lorrotro.sweetchat.R
import com.lorrotro.sweetchat.base.BaseActivity
import com.lorrotro.sweetchat.constant.InterfaceAddress
import com.lorrotro.sweetchat.interfaces.NetAndParseCallback
import com.lorrotro.sweetchat.model.user.UserModel
import com.lorrotro.sweetchat.parse.parse.ApiListResponse
import com.lorrotro.sweetchat.ui.activity.chatroom.HScanMp3Activity
import com.lorrotro.sweetchat.utils.EventUtil
import com.lorrotro.sweetchat.utils.LogUtil
import com.lorrotro.sweetchat.utils.SpaceItemDecoration
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import kotlinx.android.synthetic.main.activity_test.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KotilinTestActivity : BaseActivity(){

    lateinit var svgaParser: SVGAParser

    lateinit var testKotlinAdapter: TestKotlinAdapter

    var userList = ArrayList<UserModel>()
    /**
     * Tags the relation request; parseResponse and onSuccess compare against it through
     * this@KotilinTestActivity because their own requestCode parameter shadows this field.
     */
    private val requestCode = 100003

    /*******************************************************      初始化参数      ***********************************************/
    override fun initParam() {

    }

    override fun initValue() {

    }

    //这里必须加此注解，并且比如是public
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun TestKotlinEvent(event: TestKotlinEvent) {
        showToast("接收到EventBus事件")
    }

    /*******************************************************      请求数据      ***********************************************/
    fun sendStatusRequest(user_id: String) {
        // Builds the shared base parameters, adds the target wowo_id and status "0", then posts
        // them tagged with requestCode so the reply reaches mCallback.
        val params = getBaseParams()
        params.put("wowo_id", user_id)
        params.put("status", "0")
        startHttp("POST", InterfaceAddress.getUserRelationUrl, params, requestCode)
    }

    /*******************************************************      处理响应数据      ***********************************************/
    override fun initNetCallback() {
        mCallback = object : NetAndParseCallback {
            override fun parseResponse(requestCode: Int, text: String?): Any {
                if (requestCode== this@KotilinTestActivity.requestCode) {
                    // The anonymous TypeReference subclass keeps the full generic type
                    // ApiListResponse<UserModel>, so fastjson builds UserModel items instead of
                    // untyped maps.
                    return JSON.parseObject<ApiListResponse<UserModel>>(text, object : TypeReference<ApiListResponse<UserModel>>() {

                    })
                }
                // Replies to other request codes parse to an empty string, which onSuccess ignores
                // because it only casts results for this request code.
                return ""
            }

            override fun onSuccess(requestCode: Int, result: Any?) {
                if (requestCode== this@KotilinTestActivity.requestCode) {
                    val response = result as ApiListResponse<UserModel>
                    // Only a successful response with a non-null result touches the list;
                    // otherwise the adapter keeps its current data.
                    if (response.isSuccessed()) {
                        if (response.result != null) {
                            //设置数据
                            userList = response.result as ArrayList<UserModel>
                            testKotlinAdapter.setNewData(userList)
                        }
                    }
                }
            }
            override fun onError(requestCode: Int, error_type: Int, e: Exception?) {
                // Every failed request shows the same network-failure toast, whatever its request
                // code.
                showToast(mContext.getStrRes(R.string.wangluolianjieshibai_0845111d588db9e5cb6dfe78328bb33a))
            }
        }
    }

    /*******************************************************      初始化      ***********************************************/
    override fun initView() {
        setContentView(R.layout.activity_test)
        // 工具栏
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black_blue)
                .statusBarDarkFont(false, 0.2f).init()

        EventUtil.register(this) //注册EventBus
        svgaParser = SVGAParser(mContext)

        sendStatusRequest(mUser.getWowo_id())
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtil.unregister(this) //解注册EventBus
    }

    fun loadData() {

    }

    override fun initAdapter() {
        // The adapter starts with the initially empty userList; onSuccess later replaces it via
        // setNewData.
        testKotlinAdapter = TestKotlinAdapter(mContext, userList)
        rv_list.layoutManager = LinearLayoutManager(mContext)
        rv_list.addItemDecoration(SpaceItemDecoration(0,0,0,10))
        rv_list.adapter= testKotlinAdapter
    }

    override fun initListener() {
        btn_music.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                mContext.launchActivity(HScanMp3Activity::class.java)
            }
        })
        btn_start.setOnClickListener(object : View.OnClickListener{
         override fun onClick(v: View) {
             // Parses the posche.svga file asynchronously; a parse error is ignored, so nothing
             // plays.
             svgaParser.parse("posche.svga", object : SVGAParser.ParseCompletion {

                 override fun onError() { }

                 override fun onComplete(videoItem: SVGAVideoEntity) {
                     svga_test.setImageDrawable(SVGADrawable(videoItem))
                     svga_test.startAnimation()
                     // The callback is attached right after starting; onFinished shows a toast and
                     // logs when playback ends.
                     svga_test.setCallback(object : SVGACallback {
                         override fun onStep(i: Int, d: Double) {

                         }
                         override fun onFinished() {
                             showToast("播放完毕")
                             LogUtil.logLongTagged("aaa","播放完毕" )
                         }
                         override fun onRepeat() { }
                     })
                 }
             })
         }
        })
        btn_end.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
              // Stops playback; with true the view also clears the current frame.
              svga_test.stopAnimation(true)
            }
        })
    }
}
