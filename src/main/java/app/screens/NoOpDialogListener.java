/*
 * Dialog button listener whose onClick does nothing, for buttons that need a listener but no
 * action.
 */
package app.screens;

import android.content.DialogInterface;

import com.jaltazo.siltignadictionary.activity.MainActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
