/*
 * Event that carries a list of GiftModel items to its receivers.
 */
package com.lorrotro.sweetchat.event

import com.lorrotro.sweetchat.model.chatroom.GiftModel

class UpdateGiftListEvent(var giftlist : List<GiftModel>)
