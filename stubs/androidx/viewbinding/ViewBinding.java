/*
 * Stand-in for androidx.viewbinding.ViewBinding, which ships with the Android Gradle plugin and is served by no registry here.
 * The generated *Binding classes implement it.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
