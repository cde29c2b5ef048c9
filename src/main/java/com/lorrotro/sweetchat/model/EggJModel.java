/*
 * Plain holder for one topic_url string, and not a BaseModel subclass.
 */
package com.lorrotro.sweetchat.model;

public class EggJModel {

	public String topic_url;

	public String getTopic_url() {
		return topic_url;
	}

	public void setTopic_url(String topic_url) {
		this.topic_url = topic_url;
	}

}
