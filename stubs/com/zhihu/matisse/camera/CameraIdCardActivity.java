/*
 * Stand-in for the project's fork of the Matisse photo picker (served by no registry): the ID-card photo screen (started with the extra "cameraTitle"). It hands over to the
 * system camera, saving into the app's cache, and returns the photo's path the way the picker does
 * (Matisse.EXTRA_RESULT_SELECTION_PATH); cancelled when no photo is taken.
 */
package com.zhihu.matisse.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;

public class CameraIdCardActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private static final String STATE_FILE = "photoFile";
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("cameraTitle");
        if (title != null) {
            setTitle(title);
        }
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable(STATE_FILE);
            return;
        }
        photoFile = new File(getCacheDir(), "idcard_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", photoFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_FILE, photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photoFile.getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
