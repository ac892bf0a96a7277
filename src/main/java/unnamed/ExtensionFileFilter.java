/*
 * Directories and names without a dot are rejected before the extension is checked against the
 * tab's list.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.DownloadTab;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Lets through the files whose extension is one of the tab's audio extensions.
 */
public class ExtensionFileFilter implements FileFilter {
    public final DownloadTab tab;

    public ExtensionFileFilter(DownloadTab tab) {
        this.tab = tab;
    }

    @Override
    public boolean accept(File file) {
        final String name = file.getName();
        final int dot = name.lastIndexOf('.');
        // The extension is whatever follows the last dot, lowercased in the US locale. song.MP3
        // gives mp3, a.tar.gz gives gz, and a name ending in a dot gives an empty extension.
        return file.isFile() && dot >= 0
                && DownloadTab.getExtensions(tab).contains(name.substring(dot + 1).toLowerCase(Locale.US));
    }
}
