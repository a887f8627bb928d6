/*
 * Finds every generated ViewBinding class on the test classpath and calls its static inflate with
 * an inflater from a themed activity. Each failure's root cause is collected rather than thrown,
 * so every broken layout is reported together. The assertion fails if any binding failed or if no
 * bindings were found at all.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Inflates every compiled ViewBinding class through its own static inflate, so a missing or mistyped view fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // an activity's context, as the screens inflate with (some views take their activity from it)
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, so the Material Components views in
        // the layouts find the attributes they require.
        screen.get().setTheme(com.ValdeNix.InsuranceForAndroid.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(screen.setup().get());
        // The root is the folder that holds androidx/viewbinding/ViewBinding.class; three
        // getParent calls climb from the class file past viewbinding and androidx to that folder.
        Path root = new File(getClass().getClassLoader().getResource("androidx/viewbinding/ViewBinding.class").toURI())
                .toPath().getParent().getParent().getParent();
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Paths are made relative and slash-separated so the pattern matches on any OS, for
            // example a/databinding/FooBinding.class.
            files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(n -> n.matches(".*/databinding/\\w+Binding\\.class")).forEach(names::add);
        }
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Drops the six characters of .class and turns the slashes into dots to get the
            // binding's class name.
            Class<?> binding = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'));
            try {
                try {
                    // Bindings of ordinary layouts have inflate(LayoutInflater); bindings of
                    // layouts rooted in merge only have inflate(LayoutInflater, ViewGroup), so the
                    // catch falls back to that with a throwaway parent.
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Follows the cause chain to its deepest cause; the self-reference check stops on
                // a cause that points to itself.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Prints the tally, for example "bindings inflated: 118 of 120" when two fail.
        System.out.println("bindings inflated: " + (names.size() - failures.size()) + " of " + names.size());
        // The message lists one line per broken binding; an empty names list also fails, so a
        // wrong root folder cannot pass.
        assertTrue(String.join("\n", failures), failures.isEmpty() && !names.isEmpty());
    }
}
