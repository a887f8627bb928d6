/*
 * Holds one effect material on top of MaterialResource, with parent and children links, tags,
 * values, color items and a visibility flag. Its fields are public and mutable. Values, defaults
 * and children start as empty arrays, so when unset they read as length zero rather than null.
 */
package com.valdenix.hslib.tools.resources;

import com.dorratro.platform.struct.Material;

import java.util.ArrayList;

public class EffectMaterialResource extends MaterialResource {
    public EffectMaterialResource parent;
    public String[] tags;
    public float[] values = new float[0];
    public boolean visible;
    public ArrayList<ColorItem> colorItems;
    public int type;
    public boolean ready = false;
    public float[] defaults = new float[0];
    public int count = 0;
    public EffectMaterialResource[] children = new EffectMaterialResource[0];

    public EffectMaterialResource(Material material) {
        super(material);
        visible = true;
    }

    public EffectMaterialResource(String id, String path, String md5, int type) {
        super(id, path, md5, type);
        visible = true;
    }

    /**
     * Stores the given arrays and list by reference. Passing null for values replaces the
     * empty-array default with null.
     */
    public EffectMaterialResource(String id, String path, String md5, int type, String[] tags, float[] values, boolean visible, ArrayList<ColorItem> colorItems) {
        super(id, path, md5, type);
        this.tags = tags;
        this.values = values;
        this.visible = visible;
        this.colorItems = colorItems;
    }
}
