/*
 * Subclasses androidx FileProvider without overriding anything, so it behaves as FileProvider.
 */
package com.lorrotro.sweetchat.utils.android7;

import androidx.core.content.FileProvider;

public class Android7FileProvider extends FileProvider {
}
