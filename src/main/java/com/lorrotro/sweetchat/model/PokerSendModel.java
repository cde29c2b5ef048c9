/*
 * Extends LinkSendModel with eleven String fields and two PokerItemModel lists, all exposed
 * through plain getters and setters that store and return values unchanged. Even fields that look
 * like counts or flags, such as poker_card_Num and pk_is_dealer, are Strings, so callers write and
 * read them as text.
 */
package com.lorrotro.sweetchat.model;

import java.util.List;

public class PokerSendModel extends LinkSendModel {

    public String pk_invitation_wowoid;
    public String dealer_wowoid;
    public String pk_is_dealer;
    public String pk_start_again;
    public String game_type;
    public String type_2007_auto;
    public String pk_is_agree;
    /**
     * The capital N carries into the accessor names getPoker_card_Num and setPoker_card_Num, while
     * public_poker_card_num uses lower case throughout.
     */
    public String poker_card_Num;
    public String public_poker_card_num;
    /**
     * dealer_card and send_cards have the same names and element type as the lists on
     * PokerSelectModel, so one can be handed to the other directly; they are stored by reference
     * and are null until set.
     */
    public List<PokerItemModel> dealer_card;
    public List<PokerItemModel> send_cards;
    /**
     * Declared with no initializer, like every other field here.
     */
    public String pk_fa_wowoid;
    public String start_game_confirm_auto;

    public String getStart_game_confirm_auto() {
        return start_game_confirm_auto;
    }

    public String getPk_fa_wowoid() {
        return pk_fa_wowoid;
    }

    public List<PokerItemModel> getSend_cards() {
        return send_cards;
    }

    public void setSend_cards(List<PokerItemModel> send_cards) {
        this.send_cards = send_cards;
    }

    public String getType_2007_auto() {
        return type_2007_auto;
    }

    public List<PokerItemModel> getDealer_card() {
        return dealer_card;
    }

    public String getDealer_wowoid() {
        return dealer_wowoid;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getPk_start_again() {
        return pk_start_again;
    }

    public String getPk_invitation_wowoid() {
        return pk_invitation_wowoid;
    }

    public String getPoker_card_Num() {
        return poker_card_Num;
    }

    public String getPk_is_agree() {
        return pk_is_agree;
    }

    public String getPk_is_dealer() {
        return pk_is_dealer;
    }

    public String getPublic_poker_card_num() {
        return public_poker_card_num;
    }

    public void setDealer_card(List<PokerItemModel> dealer_card) {
        this.dealer_card = dealer_card;
    }

    public void setDealer_wowoid(String dealer_wowoid) {
        this.dealer_wowoid = dealer_wowoid;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public void setPk_fa_wowoid(String pk_fa_wowoid) {
        this.pk_fa_wowoid = pk_fa_wowoid;
    }

    public void setPk_invitation_wowoid(String pk_invitation_wowoid) {
        this.pk_invitation_wowoid = pk_invitation_wowoid;
    }

    public void setPk_is_agree(String pk_is_agree) {
        this.pk_is_agree = pk_is_agree;
    }

    public void setPk_is_dealer(String pk_is_dealer) {
        this.pk_is_dealer = pk_is_dealer;
    }

    public void setPk_start_again(String pk_start_again) {
        this.pk_start_again = pk_start_again;
    }

    public void setPoker_card_Num(String poker_card_Num) {
        this.poker_card_Num = poker_card_Num;
    }

    public void setPublic_poker_card_num(String public_poker_card_num) {
        this.public_poker_card_num = public_poker_card_num;
    }

    public void setStart_game_confirm_auto(String start_game_confirm_auto) {
        this.start_game_confirm_auto = start_game_confirm_auto;
    }

    public void setType_2007_auto(String type_2007_auto) {
        this.type_2007_auto = type_2007_auto;
    }

}
