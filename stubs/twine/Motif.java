// Stands in for the host program's Motif, which can't be had here: only the members that the
// plug-ins call.
package twine;

public class Motif {

    /** The reverse complement of DNA: A/T and C/G swapped with their case kept, other characters kept. */
    public static String revComp(String sequence) {
        StringBuilder reverse = new StringBuilder(sequence.length());
        for (int i = sequence.length() - 1; i >= 0; i--) {
            char base = sequence.charAt(i);
            int index = "ACGTacgt".indexOf(base);
            reverse.append(index < 0 ? base : "TGCAtgca".charAt(index));
        }
        return reverse.toString();
    }
}
