/*
 * Orders file headers by lastModified ascending, so the oldest headers come first.
 */
package app.db.wrapper

import com.evteren.db.entity.task.FileHeaderEntity

class FileLastModifiedComparator : Comparator<FileHeaderEntity> {
    override fun compare(o1: FileHeaderEntity, o2: FileHeaderEntity): Int {
        return compareValues(o1.lastModified, o2.lastModified)
    }
}
