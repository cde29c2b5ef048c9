/*
 * Subclasses the push SDK's service without adding any behavior.
 */
package com.lorrotro.sweetchat.service;

import com.igexin.sdk.PushService;

public class PushInitializeService extends PushService {
}
