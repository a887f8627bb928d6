/* Stand-in for the Polyv live demo's cloud-class scene module (com.easefun.polyv.livecloudclass), a source module no registry serves: only the members this app calls. */
package com.easefun.polyv.livecloudclass.modules.pagemenu.commodity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens a pushed product's page. */
public class PLVLCCommodityDetailActivity {
    /** Opens the product link in the browser; an empty link shows a message instead. */
    public static void start(Activity activity, String productLink) {
        if (productLink == null || productLink.trim().isEmpty()) {
            Toast.makeText(activity, "商品链接为空", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(productLink)));
    }
}
