/*
 * Base for clickable text spans drawn in one fixed color with no underline or shadow. Subclasses
 * supply one onClick(View), which serves both supertypes.
 */
package com.lorrotro.sweetchat.friend.views;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class SpannableClickable extends ClickableSpan implements View.OnClickListener {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super so the fixed color and the disabled underline replace the link styling
        // super applies.
        ds.setColor(Color.parseColor("#8290AF"));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
