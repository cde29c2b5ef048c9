/*
 * Declares no methods, so implementing it adds no obligation.
 */
package com.lorrotro.sweetchat.interfaces;

public interface AgeGroupCallback {

}
