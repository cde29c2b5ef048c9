package com.lorrotro.sweetchat.msg.manager;

/**
 * Has no fields or methods.
 */
public class YxAppManager {
}
