/*
 * Holds a list of files copied one by one from the list given to the constructor, and returns that
 * internal list.
 */
package fr.elnerex.runtime;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileList {
    protected ArrayList<File> files = new ArrayList<File>();

    public FileList(List<File> files) {
        for(File file : files) {
            this.files.add(file);
        }
    }

    public List<File> getFiles() {
        return files;
    }
}
