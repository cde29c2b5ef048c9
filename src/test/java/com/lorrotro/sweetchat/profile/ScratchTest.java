package com.lorrotro.sweetchat.profile;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.HPopularRankActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void explore() throws Exception {
        System.out.println(Me.post("/api/user/sentGift3", "user_id", "10002", "gift_id", "3", "to_wowo_ids", "100003", "quantity", "1", "room_id", "200001"));
        System.out.println(Me.post("/api/user/sentGift3", "user_id", "10001", "gift_id", "2", "to_wowo_ids", "100003", "quantity", "2", "room_id", "200001"));
        AppDriver d = Me.home(Me.LINA);
        Me.open(d, "rl_rank_rq", HPopularRankActivity.class);
        Me.settle();
        System.out.println("=== RANK\n" + AppDriver.texts(d.screen()));
    }
}
