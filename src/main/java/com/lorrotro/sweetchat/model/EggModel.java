/*
 * Parcelable bean holding a record's text fields (count, user, gift, price, time, user_diamond,
 * tag_str and caidan) plus an int eggDrop, so it can travel between Android components in a
 * Parcel. writeToParcel writes the eleven Strings and then the int in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR is the hook Android uses to call
 * that constructor. Other code reads and sets values through the public fields or the plain
 * accessors.
 */
package com.lorrotro.sweetchat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EggModel implements Parcelable {
	public String count;
	public String user_id;
	public String nickname;
	public String icon_url;
	public String gift_name;
	public String gift_img;
	/**
	 * price, count and user_diamond are Strings, even though eggDrop is an int, so any arithmetic
	 * on them needs parsing.
	 */
	public String price;
	public String add_time;
	public String user_diamond;
	public String tag_str;
	public String caidan;
	public int eggDrop;


	/**
	 * This no-arg constructor leaves every String null and eggDrop at 0, so an instance can be
	 * built first and filled through its setters.
	 */
	public EggModel() {
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public String getGift_name() {
		return gift_name;
	}

	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}

	public String getGift_img() {
		return gift_img;
	}

	public void setGift_img(String gift_img) {
		this.gift_img = gift_img;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getUser_diamond() {
		return user_diamond;
	}

	public void setUser_diamond(String user_diamond) {
		this.user_diamond = user_diamond;
	}

	public String getTag_str() {
		return tag_str;
	}

	public void setTag_str(String tag_str) {
		this.tag_str = tag_str;
	}

	public String getCaidan() {
		return caidan;
	}

	public void setCaidan(String caidan) {
		this.caidan = caidan;
	}

	public int getEggDrop() {
		return eggDrop;
	}

	public void setEggDrop(int eggDrop) {
		this.eggDrop = eggDrop;
	}


	@Override
	public int describeContents() {
		// Returning 0 means the parcel carries no file descriptors, which matches the plain
		// Strings and int written below.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is the parcel format and must match the reads in EggModel(Parcel) one
		// for one. If a new field were written between nickname and icon_url but not read at that
		// point, every later read would shift, and icon_url would get the new value.
		dest.writeString(this.count);
		dest.writeString(this.user_id);
		dest.writeString(this.nickname);
		dest.writeString(this.icon_url);
		dest.writeString(this.gift_name);
		dest.writeString(this.gift_img);
		dest.writeString(this.price);
		dest.writeString(this.add_time);
		dest.writeString(this.user_diamond);
		dest.writeString(this.tag_str);
		dest.writeString(this.caidan);
		// eggDrop is written last and as an int, so it must be read last with readInt. Reading it
		// any other way would break the sequence.
		dest.writeInt(this.eggDrop);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. A Parcel carries no field
	 * names, so position alone decides which value lands where.
	 */
	public EggModel(Parcel in) {
		this.count = in.readString();
		this.user_id = in.readString();
		this.nickname = in.readString();
		this.icon_url = in.readString();
		this.gift_name = in.readString();
		this.gift_img = in.readString();
		this.price = in.readString();
		this.add_time = in.readString();
		this.user_diamond = in.readString();
		this.tag_str = in.readString();
		this.caidan = in.readString();
		this.eggDrop = in.readInt();
	}

	/**
	 * Android requires a public static CREATOR field on Parcelable classes to rebuild instances.
	 * createFromParcel hands off to the Parcel constructor, and newArray makes a typed array of
	 * the requested size filled with nulls.
	 */
	public static final Creator<EggModel> CREATOR = new Creator<EggModel>() {
		@Override
		public EggModel createFromParcel(Parcel source) {
			return new EggModel(source);
		}

		@Override
		public EggModel[] newArray(int size) {
			return new EggModel[size];
		}
	};
}
