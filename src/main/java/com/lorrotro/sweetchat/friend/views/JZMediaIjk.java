package com.lorrotro.sweetchat.friend.views;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the moments players are set up with (Jzvd builds it from this class with the
 * player as argument). ijkplayer's native decoder can't be had here, so it plays through Android's
 * MediaPlayer, as JiaoZi's own JZMediaSystem does.
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
