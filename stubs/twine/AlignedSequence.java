// Stands in for the host program's AlignedSequence, which can't be had here: only the members that
// the plug-ins and the example call.
package twine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** A named alignment: each species' sequence data, read from multi-FASTA text, in file order. */
public class AlignedSequence {
    private final String sequenceName;
    private final LinkedHashMap<String, String> speciesData = new LinkedHashMap<String, String>();
    private final HashMap<String, Motif> motifMap;
    private boolean selected;

    public AlignedSequence(String sequenceName, String fastaText, HashMap<String, Motif> motifMap) {
        this.sequenceName = sequenceName;
        this.motifMap = motifMap;
        String label = null;
        for (String line : fastaText.split("\\R")) {
            if (line.startsWith(">")) {
                label = line.substring(1).trim();
                speciesData.put(label, "");
            } else if (label != null) {
                speciesData.put(label, speciesData.get(label) + line.trim());
            }
        }
    }

    public static AlignedSequence getSelectedAlignedSequence(AlignedSequence[] alignedSequences) {
        for (AlignedSequence alignedSequence : alignedSequences) {
            if (alignedSequence.selected) return alignedSequence;
        }
        return null;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSequenceName() {
        return sequenceName;
    }

    public ArrayList<String> getSpeciesLabels() {
        return new ArrayList<String>(speciesData.keySet());
    }

    public String getSequenceData(String speciesLabel) {
        return speciesData.get(speciesLabel);
    }

    public HashMap<String, Motif> getMotifMap() {
        return motifMap;
    }

    public String getAlignedSequenceAsFasta() {
        StringBuilder fasta = new StringBuilder();
        for (String label : speciesData.keySet()) {
            fasta.append(">" + label + "\n" + speciesData.get(label) + "\n");
        }
        return fasta.toString();
    }
}
