/*
 * Files materials into folders: the folder keys of an item, an optional folder order, whether
 * extra (non media-store) sources are present and which source types a folder lists. Written from
 * DefaultFolderStrategy and EOFolderStrategy and the folder iterators; declared in Java because
 * implementers override getComparator() while Kotlin callers read it as comparator.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import java.util.Comparator;
import java.util.List;

public interface IFolderStrategy {
    List<FolderKey> getKeys(IMaterialItem item);

    Comparator<FolderKey> getComparator();

    boolean hasExtra();

    List<MaterialSourceType> sourceTypesInFolder();
}
