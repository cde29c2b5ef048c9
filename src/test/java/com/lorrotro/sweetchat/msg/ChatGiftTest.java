package com.lorrotro.sweetchat.msg;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.profile.Me;
import com.lorrotro.sweetchat.msg.activity.HChatActivity;
import com.lorrotro.sweetchat.msg.custom_msg.SendGiftAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A gift sent from the private chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {

    /** The chat with Sara shows the gift button; Lina sends her a Rose from it: her coins go down by its price,
     *  the gift goes to Sara as a chat message ("Rose*1"), and Sara's gift log lists it; the gift button opens the
     *  panel again (the message's own gift picture, also named iv_gift, is not the button). */
    @Test
    public void giftIsSentFromTheChat() throws Exception {
        AppDriver driver = MsgDriver.signIn("China +86", "13800000001");
        ChatTest.sendToLina("yx10003", "hello Lina");
        HChatActivity chat = ChatTest.openChat(driver, "Sara");
        int coins = Me.server("10001").getInt("coin_num");
        AppDriver.waitUntil(() -> chat.mInputLayout.ivGift.isShown(), 10000);
        MsgDriver.tap(driver, "iv_gift");
        AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("ll_gold") != null, 10000);
        driver.click("ll_gold");
        AppDriver.waitUntil(() -> MsgDriver.shows(driver, "tv_gift_name", "Rose"), 10000);
        MsgDriver.tap(driver, "tv_gift_name", "Rose");
        driver.click("tv_send");
        AppDriver.waitUntil(() -> ChatTest.last(chat).getMsgType() == MsgTypeEnum.custom, 10000);
        assertEquals("yx10003", ChatTest.last(chat).getSessionId());
        assertEquals("Rose*1", ((SendGiftAttachment) ChatTest.last(chat).getAttachment()).getGiftInfo());
        assertEquals(coins - 10, Me.server("10001").getInt("coin_num"));
        JSONObject received = JSON.parseObject(AppDriver.post("/api/user/getUserGiftLog", "wowo_id", "100003", "page", "1"))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("Lina", received.getString("nickname"));
        assertEquals("Rose", received.getString("gift_name"));
        MsgDriver.tap(chat.mInputLayout.ivGift);
        AppDriver.waitUntil(() -> AppDriver.dialog() != null && driver.find("ll_gold") != null, 10000);
    }
}
