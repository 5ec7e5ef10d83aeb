/*
 * Walks one directory level: each direct child of the root, then the root itself, then null. It
 * does not descend into subdirectories. listFiles is called at most once.
 */
package unnamed;

import java.io.File;

public final class FileWalkIterator extends FileWalkBase {
    public File[] childFiles;
    public int childIndex;
    public boolean childListFailed;
    public boolean rootVisited;

    public FileWalkIterator(File root) {
        super(root);
    }

    // Returns the children first, then the root directory itself
    @Override
    public final File next() {
        File rootFile;
        // If listFiles returns null, for example for a non-directory or an I/O error,
        // childListFailed stops any retry. The walk then yields only the root.
        if (!this.childListFailed && this.childFiles == null) {
            File[] listFiles = this.root.listFiles();
            this.childFiles = listFiles;
            if (listFiles == null) {
                this.childListFailed = true;
            }
        }
        File[] fileArr = this.childFiles;
        if (fileArr != null && this.childIndex < fileArr.length) {
            fileArr.getClass();
            int i = this.childIndex;
            this.childIndex = i + 1;
            return fileArr[i];
        } else if (this.rootVisited) {
            return null;
        } else {
            this.rootVisited = true;
            rootFile = this.root;
            return rootFile;
        }
    }
}
