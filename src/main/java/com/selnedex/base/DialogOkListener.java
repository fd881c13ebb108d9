/*
 * Dialog button handler that only dismisses the dialog, whatever button it is attached to.
 */
package com.selnedex.base;

import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
