/*
 * Hosts a test screen for trying out widgets and exit behaviour. initView sets the layout, binds
 * views, registers for EventBus events, creates a SoundPool and queues background tasks and image
 * loads. initListener wires buttons that set the two water-wave progress views, show a toast, play
 * a pooled sound, open a web page activity or close the screen. Closing goes through the
 * overridden finish, which checks closeFully to choose between really finishing and only sending
 * the task to the background, then resets the flag. onDestroy unregisters from EventBus and
 * releases the SoundPool.
 */
package com.lorrotro.sweetchat.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvivel.thread.GeekThreadPools;
import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.base.BaseActivity;
import com.lorrotro.sweetchat.event.TestEvent;
import com.lorrotro.sweetchat.utils.EventUtil;
import com.lorrotro.sweetchat.utils.LogUtil;
import com.lorrotro.sweetchat.utils.glide.GlideUtils;
import com.lorrotro.sweetchat.utils.waterwave.WaterWaveProgress;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HtestActivity extends BaseActivity {
    /**
     * IDs of sounds loaded into soundPool; btnBanner plays the first entry.
     */
    public List<Integer> soundIds;
    /**
     * Created in initView, then released and set to null in onDestroy.
     */
    public SoundPool soundPool;
    @Bind(R.id.rl_back)
    public RelativeLayout rlBack;
    @Bind(R.id.btn_back)
    public Button btnBack;
    @Bind(R.id.btn_finish)
    public Button btnFinish;
    @Bind(R.id.btn_jump)
    public Button btnJump;
    @Bind(R.id.btn_add)
    public Button btnAdd;
    @Bind(R.id.btn_anim)
    public Button btnAnim;
    @Bind(R.id.btn_banner)
    public Button btnBanner;
    @Bind(R.id.btn_0)
    public Button btn0;
    @Bind(R.id.btn_1)
    public Button btn1;
    @Bind(R.id.btn_2)
    public Button btn2;
    @Bind(R.id.btn_3)
    public Button btn3;
    @Bind(R.id.btn_5)
    public Button btn5;
    @Bind(R.id.waterWaveProgress)
    public WaterWaveProgress wwp;
    @Bind(R.id.waterWaveProgress2)
    public WaterWaveProgress wwp2;
    @Bind(R.id.test_svga)
    public SVGAImageView testSvga;
    @Bind(R.id.iv_test_img)
    public ImageView ivTestImg;

    /**
     * 是否完全退出
     */
    public boolean closeFully = false;

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_testtest);
        // Binding must follow setContentView so the ids can be found in this view tree.
        ButterKnife.bind(this);
        //注册subscriber
        EventUtil.register(this);

        // Allows up to 12 sounds to play at once on the music audio stream.
        soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 5);
        soundIds = new ArrayList<>();
        try {
            new SVGAParser(mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 20000; i++) {
            // A final copy of the loop index is needed for the anonymous Runnable to capture it,
            // so each task logs its own index.
            final int a = i;
            GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logLong("new Thread:"+a);
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });

            GlideUtils.loadUrlGifAware(mContext,"https://files.example/test_png/bubble_icecream.png",ivTestImg);
        }
    }


    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        // btn0, btn1 and btn2 set both progress views to the same value: 0, 100 and 50
        // respectively.
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    wwp.setProgress(0);
                    wwp2.setProgress(0);
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wwp.setProgress(100);
                wwp2.setProgress(100);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wwp.setProgress(50);
                wwp2.setProgress(50);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>();
                strings.add("http://cdn.example/img/201912/15756053764474.jpg?x-oss-process=image/resize,w_100");
                strings.add("http://cdn.example/img/20191219/15767289721152.png?x-oss-process=image/resize,w_100");
                strings.add("http://cdn.example/img/201911/15746826836349.jpg?x-oss-process=image/resize,w_100");
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> strings = new ArrayList<>();
                strings.add("http://cdn.example/img/201912/15756053764474.jpg?x-oss-process=image/resize,w_100");
                strings.add("http://cdn.example/img/20191219/15767289721152.png?x-oss-process=image/resize,w_100");
                strings.add("http://cdn.example/img/201911/15746826836349.jpg?x-oss-process=image/resize,w_100");
                strings.add("http://cdn.example/img/201911/15746791487914.png?x-oss-process=image/resize,w_100");
                strings.add("http://cdn.example/img/201910/15722290769705.jpg?x-oss-process=image/resize,w_100");
            }
        });


        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("测试按钮出现");
            }
        });
        btnBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Plays the first entry of soundIds at full volume on both channels, with
                    // priority 0, no looping and normal rate. With an empty list, get(0) throws,
                    // and the catch only prints the stack trace.
                    soundPool.play(soundIds.get(0), 1, 1, 0, 0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag makes finish only move the task to the back and keep this
                // activity alive.
                closeFully = false;
                finish();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag makes finish actually finish this activity before moving the
                // task back.
                closeFully = true;
                finish();
            }
        });
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page activity and passes the address under the extra key url.
                Intent intent = new Intent(mContext, HToWebActivity.class);
                intent.putExtra("url", "http://www.baidu.com");
                launchActivity(intent);
            }
        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initNetCallback() {

    }

    /**
     * Called on the main thread for each posted TestEvent while this activity is registered; the
     * body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void TestEvent(TestEvent event) {

    }

    /**
     * Every call to finish on this activity goes through this flag check instead of the normal
     * close.
     */
    @Override
    public void finish() {
        if (closeFully) {
            super.finish();
            // With nonRoot set to true, the whole task moves to the back even when this activity
            // is not its root.
            this.moveTaskToBack(true);
        } else {
            // With nonRoot set to false, the task moves back only when this activity is the task's
            // root; otherwise nothing changes. In both cases this activity stays alive.
            this.moveTaskToBack(false);
        }
        // Resetting means a later finish takes the non-closing path unless the flag is set again
        // first.
        closeFully = false;
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        // The null check covers an initView that never ran or a repeated onDestroy. Nulling after
        // release keeps the released pool from being used again through this field.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
