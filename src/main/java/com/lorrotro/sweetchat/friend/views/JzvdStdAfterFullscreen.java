package com.lorrotro.sweetchat.friend.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SizeUtils;
import com.lorrotro.sweetchat.friend.control.JzViewOutlineProvider;
import com.lorrotro.sweetchat.friend.util.AutoPlayUtils;

/**
 * 全屏幕切换的
 */


public class JzvdStdAfterFullscreen  extends JzvdStd {

    /**
     * Both constructors set the static Jzvd.b0, so the value is shared by every instance, not kept
     * per view.
     */
    public JzvdStdAfterFullscreen(Context context) {
        super(context);
        Jzvd.b0 = true;
    }

    public JzvdStdAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        Jzvd.b0 = true;
    }

    /**
     * Each state override below calls the parent first and then reapplies the same settings, so
     * they win over whatever the parent set. When b is 1, p0 is emptied, shown and disabled, and o
     * is hidden; when b is 0, t is hidden.
     */
    @Override
    public void C() {
        super.C();

        if (b == 1) {
            p0.setText("");
            p0.setVisibility(View.VISIBLE);
            p0.setEnabled(false);
            o.setVisibility(GONE);
        } else if (b == 0) {
            t.setVisibility(View.GONE);
        }
        // Only C() and J() also hide j0, whatever b is.
        j0.setVisibility(View.INVISIBLE);
    }

    @Override
    public void D() {
        super.D();
        if (b == 1) {
            p0.setText("");
            p0.setVisibility(VISIBLE);
            p0.setEnabled(false);
            o.setVisibility(GONE);
        } else if (b == 0) {
            t.setVisibility(View.GONE);
        }
    }

    @Override
    public void E() {
        super.E();
        if (b == 1) {
            p0.setText("");
            p0.setVisibility(VISIBLE);
            p0.setEnabled(false);
            o.setVisibility(GONE);
        } else if (b == 0) {
            t.setVisibility(View.GONE);
        }
    }

    @Override
    public void F() {
        super.F();
        if (b == 1) {
            p0.setText("");
            p0.setVisibility(VISIBLE);
            p0.setEnabled(false);
            o.setVisibility(GONE);
        } else if (b == 0) {
            t.setVisibility(View.GONE);
        }
    }

    @Override
    public void G() {
        super.G();
        if (b == 1) {
            p0.setText("");
            p0.setVisibility(VISIBLE);
            p0.setEnabled(false);
            o.setVisibility(GONE);
        } else if (b == 0) {
            t.setVisibility(View.GONE);
        }
    }

    @Override
    public void H() {
        super.H();
        if (b == 1) {
            p0.setText("");
            p0.setVisibility(VISIBLE);
            p0.setEnabled(false);
            o.setVisibility(GONE);
        } else if (b == 0) {
            t.setVisibility(View.GONE);
        }
    }

    @Override
    public void I() {
        super.I();
        if (b == 1) {
            p0.setText("");
            p0.setVisibility(VISIBLE);
            p0.setEnabled(false);
            o.setVisibility(GONE);
        } else if (b == 0) {
            t.setVisibility(View.GONE);
        }
    }

    @Override
    public void J() {
        super.J();
        if (b == 1) {
            p0.setText("");
            p0.setVisibility(VISIBLE);
            p0.setEnabled(false);
            o.setVisibility(GONE);
        } else if (b == 0) {
            t.setVisibility(View.GONE);
        }
        j0.setVisibility(View.INVISIBLE);
        // Stores h in the static AutoPlayUtils.playingIndex, which is shared with everything else
        // that reads it.
        AutoPlayUtils.playingIndex = h;
    }

    @Override
    public void O() {
        // When b is 0, t() and g() run before the parent's O(); the same order is used in y().
        if (b == 0) {
            t();
            g();
        }
        super.O();
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    public void t() {
        super.t();
        // setOutlineProvider and setClipToOutline exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            setOutlineProvider(new JzViewOutlineProvider(SizeUtils.dp2px(0)));
            setClipToOutline(true);
        }
        // The listener is replaced each time t() runs. A click acts only when Jzvd.z() is false
        // and b is 1, and then calls u() before h().
        f0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Jzvd.z()
                        && JzvdStdAfterFullscreen.this.b == 1) {
                    JzvdStdAfterFullscreen.this.u();
                    JzvdStdAfterFullscreen.this.h();
                }
            }
        });
    }

    @Override
    public void u() {
        super.u();
        if (Build.VERSION.SDK_INT >= 21) {
            // Same outline provider as in t(), but built from 5dp instead of 0dp.
            setOutlineProvider(new JzViewOutlineProvider(SizeUtils.dp2px(5)));
            setClipToOutline(true);
        }
        t.setVisibility(View.GONE);
        Jzvd.A();
    }

    @Override
    public void y() {
        if (b == 0) {
            t();
            g();
            super.y();
        } else {
            super.y();
        }
    }
}
