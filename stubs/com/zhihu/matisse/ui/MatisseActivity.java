/*
 * Stand-in for the project's fork of the Matisse photo picker (served by no registry): the picker screen. It opens the system's document picker for the chosen types (several
 * files when more than one may be chosen), drops files a filter rejects and those beyond the
 * maximum, and returns the rest's paths (Matisse.EXTRA_RESULT_SELECTION_PATH).
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionSpec;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(spec.mimeFilter())
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            // Any files picked past maxSelectable are dropped here without a message, because the
            // system picker cannot cap the count. Matisse's own grid stops further picks at the
            // limit instead. Rejections by a filter show here as a short toast after picking,
            // where Matisse checks each item as it is tapped.
            if (uris.size() >= spec.maxSelectable) {
                break;
            }
            String rejected = null;
            for (Filter filter : spec.filters) {
                rejected = filter.check(this, uri);
                if (rejected != null) {
                    break;
                }
            }
            if (rejected != null) {
                Toast.makeText(this, rejected, Toast.LENGTH_SHORT).show();
                continue;
            }
            String path = PathUtils.getPath(this, uri);
            if (path != null) {
                uris.add(uri);
                paths.add(path);
            }
        }
        if (spec.onSelectedListener != null) {
            spec.onSelectedListener.onSelected(uris, paths);
        }
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra("extra_result_selection", uris)
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }
}
