package app.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The VIP purchase dialog under the name ForeignCountryListActivity363 keeps it by.
 */
public class p extends LoadingDialog2 {
    public p(@NonNull Context context) {
        super(context);
    }
}
