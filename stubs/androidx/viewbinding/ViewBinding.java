// Stand-in for androidx.viewbinding: the app's checked-in *Binding classes implement this
// interface, and the library is normally generated/added by the Android Gradle plugin, which
// this Maven build does not use. Only the member those classes call is declared.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
