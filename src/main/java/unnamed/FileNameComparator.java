/*
 * Compares files by name alone, ignoring case, so "a.mp3" sorts before "B.mp3". The stored tab is
 * never read by compare.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.DownloadTab;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the downloaded files by name, ignoring case.
 */
public class FileNameComparator implements Comparator<File> {
    public final DownloadTab tab;

    public FileNameComparator(DownloadTab tab) {
        this.tab = tab;
    }

    @Override
    public int compare(File first, File second) {
        // Names that differ only in case compare as equal (0).
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
