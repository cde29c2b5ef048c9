/*
 * Binds HExitMsgDialog's three view fields from the given source by resource id, and clears them
 * again on unbind.
 */
package com.lorrotro.sweetchat.friend.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrotro.sweetchat.R;

public class HExitMsgDialog$$ViewBinder<T extends com.lorrotro.sweetchat.friend.dialog.HExitMsgDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails with a message naming the field if the id is absent; castView then
    // checks the type.
    target.tvNotice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'"));
    target.rlCancel = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.delete_msg_cancel, "field 'rlCancel'"), R.id.delete_msg_cancel, "field 'rlCancel'"));
    target.rlOk = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.delete_msg_ok, "field 'rlOk'"), R.id.delete_msg_ok, "field 'rlOk'"));
  }

  @Override
  public void unbind(T target)
  {
    // Nulling the fields drops the dialog's references to the views.
    target.tvNotice = null;
    target.rlCancel = null;
    target.rlOk = null;
  }
}
