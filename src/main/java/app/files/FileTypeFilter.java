/*
 * Filters files by a type code fixed at construction: type 0 accepts only directories, and any
 * other value accepts only regular files.
 */
package app.files;

import java.io.File;
import java.io.FileFilter;

public final class FileTypeFilter implements FileFilter {

    public final int type;

    public FileTypeFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.type) {
            case 0:
                return file.isDirectory();
            default:
                return file.isFile();
        }
    }
}
