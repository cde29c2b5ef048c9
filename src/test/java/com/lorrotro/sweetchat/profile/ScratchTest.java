package com.lorrotro.sweetchat.profile;

import com.lorrotro.sweetchat.AppDriver;
import com.lorrotro.sweetchat.ui.activity.mine.HUserPageActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetUserActivity;
import com.lorrotro.sweetchat.ui.activity.mine.HSetNicknameAndSignActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void dump(android.view.View v, String in) {
        String name = "";
        try { name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(in + v.getClass().getSimpleName() + " " + name + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
    }
    @Test
    public void explore() throws Exception {
        AppDriver d = Me.home(Me.SARA);
        Me.meTab(d);
        Me.open(d, "ll_edit", HUserPageActivity.class);
        Me.open(d, "iv_edit", HSetUserActivity.class);
        System.out.println("=== SET\n");
        dump(d.current.getWindow().getDecorView(), "");
        Me.open(d, "rl_nickname", HSetNicknameAndSignActivity.class);
        System.out.println("=== NICK\n");
        dump(d.current.getWindow().getDecorView(), "");
    }
}
