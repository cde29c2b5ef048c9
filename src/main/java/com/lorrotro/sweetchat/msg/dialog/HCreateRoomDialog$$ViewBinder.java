/*
 * Binds the create-room dialog's notice text, its two buttons and its tips text to the dialog's
 * public fields, and clears them in unbind. The ok field is looked up by create_room_rl_ok, not
 * the rl_ok id the apply-friend layout uses, so the layout must contain that id or the required
 * lookup fails.
 */
package com.lorrotro.sweetchat.msg.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HCreateRoomDialog$$ViewBinder<T extends com.lorrotro.sweetchat.msg.dialog.HCreateRoomDialog>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field gets a lookup by id and then a cast to the field's widget type, using one
        // shared local.
        View view;
        view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'");
        target.rlCancel = (RelativeLayout) finder.castView(view, R.id.rl_cancel, "field 'rlCancel'");
        view = finder.findRequiredView(source, R.id.create_room_rl_ok, "field 'rlOk'");
        target.rlOk = (RelativeLayout) finder.castView(view, R.id.create_room_rl_ok, "field 'rlOk'");
        view = finder.findRequiredView(source, R.id.create_room_tv_tips_id, "field 'mCreateRoomTipsTv'");
        target.mCreateRoomTipsTv = (TextView) finder.castView(view, R.id.create_room_tv_tips_id, "field 'mCreateRoomTipsTv'");
    }

    @Override
    public void unbind(T target) {
        // Releases the four bound views by nulling the fields.
        target.tvNotice = null;
        target.rlCancel = null;
        target.rlOk = null;
        target.mCreateRoomTipsTv = null;
    }
}
