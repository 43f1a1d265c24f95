/*
 * Holds an md5 and a byte size; two entries match only when both are equal.
 */
package fr.elnerex.update;

class FileInfo {
    public String md5;
    public long size;

    public FileInfo(String md5, long size) {
        this.md5 = md5;
        this.size = size;
    }

    public boolean isDifferent(FileInfo data) {
        return (!data.md5.equals(this.md5) || data.size != this.size);
    }
}
