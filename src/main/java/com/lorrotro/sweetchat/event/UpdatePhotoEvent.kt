/*
 * Carries no data, so receivers can react only to its type.
 */
package com.lorrotro.sweetchat.event

class UpdatePhotoEvent {
}
