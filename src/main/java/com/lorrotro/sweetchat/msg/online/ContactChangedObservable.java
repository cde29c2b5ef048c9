/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorrotro.sweetchat.msg.online;

public class ContactChangedObservable {

}
