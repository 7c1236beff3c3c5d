// Stands in for the host program's MotifLibraryEntry, which can't be had here.
package twine;

public class MotifLibraryEntry {
    final Motif motif;

    public MotifLibraryEntry(Motif motif) {
        this.motif = motif;
    }
}
