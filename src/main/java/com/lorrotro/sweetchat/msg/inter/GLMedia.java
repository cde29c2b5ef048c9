/*
 * Empty marker interface; implementers take on no methods.
 */
package com.lorrotro.sweetchat.msg.inter;

public interface GLMedia {
}
