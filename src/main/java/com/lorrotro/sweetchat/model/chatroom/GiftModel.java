/*
 * Describes one gift entry with the same id, name, image, price, use_account, inc_charm and
 * inc_hot fields as GiftBagModel. It adds a base tag_img and three numbered tag images, old_ name
 * and small-image fields, points_num, is_random_gift, a quantity count and an isChecked flag. Each
 * field is public and has a plain getter and setter, so both ways of access read and write the
 * same value.
 */
package com.lorrotro.sweetchat.model.chatroom;

import com.lorrotro.sweetchat.base.BaseModel;

public class GiftModel extends BaseModel{
	/**
	 * gif_id and gift_id are independent fields, and setting one leaves the other unchanged.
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
	 * tag_img and tag_img_1 to tag_img_3 are four separate strings, all null until set.
	 */
	public String tag_img;
	public String tag_img_1;
	public String tag_img_2;
	public String tag_img_3;
	/**
	 * old_gift_name and old_gift_small_img sit beside gift_name and gift_small_img, so an instance
	 * can carry two names and two small images at once.
	 */
	public String old_gift_name;
	public String old_gift_small_img;
	public int points_num;
	public int is_random_gift;
	/**
	 * quantity starts at 0, and the other ints start at Java's default of 0, so a count that was
	 * never set reads the same as an explicit zero.
	 */
	public int quantity=0;
	/**
	 * isChecked starts false and changes only through setChecked or a direct write.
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
	public int getIs_random_gift() {
		return is_random_gift;
	}
	public String getOld_gift_name() {
		return old_gift_name;
	}
	public String getOld_gift_small_img() {
		return old_gift_small_img;
	}
	public int getPoints_num() {
		return points_num;
	}
	public int getPrice() {
		return price;
	}
	public int getQuantity() {
		return quantity;
	}
	public String getTag_img() {
		return tag_img;
	}
	public String getTag_img_1() {
		return tag_img_1;
	}
	public String getTag_img_2() {
		return tag_img_2;
	}
	public String getTag_img_3() {
		return tag_img_3;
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
	public void setIs_random_gift(int is_random_gift) {
		this.is_random_gift = is_random_gift;
	}
	public void setOld_gift_name(String old_gift_name) {
		this.old_gift_name = old_gift_name;
	}
	public void setOld_gift_small_img(String old_gift_small_img) {
		this.old_gift_small_img = old_gift_small_img;
	}
	public void setPoints_num(int points_num) {
		this.points_num = points_num;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public void setTag_img(String tag_img) {
		this.tag_img = tag_img;
	}
	public void setTag_img_1(String tag_img_1) {
		this.tag_img_1 = tag_img_1;
	}
	public void setTag_img_2(String tag_img_2) {
		this.tag_img_2 = tag_img_2;
	}
	public void setTag_img_3(String tag_img_3) {
		this.tag_img_3 = tag_img_3;
	}
	public void setUse_account(int use_account) {
		this.use_account = use_account;
	}
	
	
}
