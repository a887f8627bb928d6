/*
 * Stand-in for androidx.camera.core.CameraX of the early CameraX 1.0.0-alpha API (static
 * bindToLifecycle, LensFacing), which Maven Central no longer serves in a version with that API. It has
 * no camera pipeline: binding keeps the use cases with their lifecycle owner until that owner is
 * destroyed, and no camera is opened, so previews get no output.
 */
package androidx.camera.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CameraX {
    private static final Map<LifecycleOwner, List<UseCase>> BOUND = new HashMap<>();

    private CameraX() {
    }

    public enum LensFacing {
        FRONT, BACK
    }

    public static void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        List<UseCase> list = BOUND.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            BOUND.put(owner, list);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    BOUND.remove(source);
                }
            });
        }
        list.addAll(Arrays.asList(useCases));
    }
}
