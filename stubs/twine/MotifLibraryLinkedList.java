// Stands in for the host program's MotifLibraryLinkedList, which can't be had here: only the
// members that the plug-ins call.
package twine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.LinkedList;

/** A named list of motifs that can be saved as one plain text file. */
public class MotifLibraryLinkedList extends LinkedList<MotifLibraryEntry> {
    private final String libraryName;

    public MotifLibraryLinkedList(String libraryName) {
        this.libraryName = libraryName;
    }

    /** Writes "<libraryName>.txt" into the folder: each motif's name and its four rows. */
    public void saveMotifLibrary(File folder) {
        try (PrintWriter writer = new PrintWriter(new File(folder, libraryName + ".txt"))) {
            for (MotifLibraryEntry entry : this) {
                writer.print(entry.motif);
            }
        } catch (FileNotFoundException ex) {
            System.err.println(ex.toString());
        }
    }
}
