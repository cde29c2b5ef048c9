/*
 * Holder for a list of PushMsgModel items in one public field, with no accessors.
 */
package com.lorrotro.sweetchat.msg.module;

import com.lorrotro.sweetchat.model.PushMsgModel;

import java.util.List;

public class MsgSub {

    public List<PushMsgModel> mListPushModel;
}
