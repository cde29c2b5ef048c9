/*
 * Declares an empty dialog fragment with no view or behavior of its own.
 */
package com.lorrotro.sweetchat.ui.dialog;

import androidx.fragment.app.DialogFragment;

public class HLoginFacebookDialog extends DialogFragment {
}
