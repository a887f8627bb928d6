/*
 * An effect material as a local resource: id, path, md5 and material type, or one wrapping the
 * platform's Material model. Being installed already, it succeeds at once with its path.
 */
package com.valdenix.hslib.tools.resources;

import com.dorratro.platform.struct.Material;

public class MaterialResource extends LocalResource {
    public final Material material;
    public final String md5;
    public final int materialType;

    public MaterialResource(Material material) {
        super(null, null);
        this.material = material;
        this.md5 = null;
        this.materialType = 0;
    }

    public MaterialResource(String id, String path, String md5, int type) {
        super(id, path);
        this.material = null;
        this.md5 = md5;
        this.materialType = type;
    }
}
