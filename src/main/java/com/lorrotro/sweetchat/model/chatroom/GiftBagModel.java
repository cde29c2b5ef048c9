/*
 * Holds one gift entry: two id strings, a name and two image strings, plus int price, use_account,
 * inc_charm and inc_hot, and an isChecked flag. Every field is public and mirrored by a getter and
 * setter that read or write it with no checks.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class GiftBagModel  extends BaseModel{
	/**
	 * gif_id and gift_id are separate fields, and setting one leaves the other unchanged.
	 */
	public String gif_id;
	public String gift_id;
	public String gift_img;
	public String gift_name;
	public String gift_small_img;
	public int inc_charm;
	public int inc_hot;
	public int price;
	public int use_account;

	/**
	 * isChecked starts false and nothing else in the class writes it, so it reflects only what
	 * callers pass to setChecked; its getter is named isChecked, like the field.
	 */
	public boolean isChecked;
	
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getGif_id() {
		return gif_id;
	}
	public String getGift_id() {
		return gift_id;
	}
	public String getGift_img() {
		return gift_img;
	}
	public String getGift_name() {
		return gift_name;
	}
	public String getGift_small_img() {
		return gift_small_img;
	}
	public int getInc_charm() {
		return inc_charm;
	}
	public int getInc_hot() {
		return inc_hot;
	}
	public int getPrice() {
		return price;
	}
	public int getUse_account() {
		return use_account;
	}
	public void setGif_id(String gif_id) {
		this.gif_id = gif_id;
	}
	public void setGift_id(String gift_id) {
		this.gift_id = gift_id;
	}
	public void setGift_img(String gift_img) {
		this.gift_img = gift_img;
	}
	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}
	public void setGift_small_img(String gift_small_img) {
		this.gift_small_img = gift_small_img;
	}
	public void setInc_charm(int inc_charm) {
		this.inc_charm = inc_charm;
	}
	public void setInc_hot(int inc_hot) {
		this.inc_hot = inc_hot;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setUse_account(int use_account) {
		this.use_account = use_account;
	}
	
}
