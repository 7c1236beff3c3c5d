// Stands in for the host program's PWMMotif, which can't be had here: only the members that the
// plug-ins call, and its text for a saved library.
package twine;

import java.awt.Color;
import java.util.Arrays;

/** A position weight matrix motif: a name and four rows (A, C, G, T) of counts or frequencies. */
public class PWMMotif extends Motif {
    private final String name;
    private final int[][] counts;
    private final float[][] frequencies;
    private final Color color;
    private final float threshold;

    public PWMMotif(String name, int[][] counts, Color color, float threshold) {
        this(name, counts, null, color, threshold);
    }

    public PWMMotif(String name, float[][] frequencies, Color color, float threshold) {
        this(name, null, frequencies, color, threshold);
    }

    private PWMMotif(String name, int[][] counts, float[][] frequencies, Color color, float threshold) {
        this.name = name;
        this.counts = counts;
        this.frequencies = frequencies;
        this.color = color;
        this.threshold = threshold;
    }

    /** The name line, then one line a row such as "A [3, 5, 0]". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(">" + name + "\n");
        for (int i = 0; i < 4; i++) {
            String row = counts != null ? Arrays.toString(counts[i]) : Arrays.toString(frequencies[i]);
            text.append("ACGT".charAt(i) + " " + row + "\n");
        }
        return text.toString();
    }
}
