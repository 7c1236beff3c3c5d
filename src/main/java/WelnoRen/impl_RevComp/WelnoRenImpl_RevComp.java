/*
 * Produces the reverse complement of the selected alignment as a plugin action.
 * manipAlignedSequence picks the selected sequence from the array, revComp rebuilds it species by
 * species, and the result comes back as a one-element array.
 */
package WelnoRen.impl_RevComp;

import WelnoRen.WelnoRen_2;

import net.xeoh.plugins.base.annotations.Capabilities;
import net.xeoh.plugins.base.annotations.PluginImplementation;

import twine.AlignedSequence;
import twine.Motif;

@PluginImplementation
public class WelnoRenImpl_RevComp implements
        WelnoRen_2 {
    private String pluginName = "ReverseComplement";

    @Override
    public String getPluginName() {
        return pluginName;
    }

    @Override
    @Capabilities
    public String[] capabilities() {
        return new String[] { "pluginName:" + pluginName };
    }

    // Here is the heart of our plugin
    public AlignedSequence[] manipAlignedSequence(
            AlignedSequence[] oldAlignedSequences) {
        // Only the selected entry is processed; other entries are left out of the returned array.
        AlignedSequence selectedAlignedSequence = AlignedSequence
                .getSelectedAlignedSequence(oldAlignedSequences);
        AlignedSequence newAlignedSequence = revComp(selectedAlignedSequence);
        AlignedSequence[] returnAlignedSequences = { newAlignedSequence };
        return returnAlignedSequences;
    }

    AlignedSequence revComp(AlignedSequence oldAlignedSequence) {
        // The "_RC" suffix marks the result, e.g. "seq1" becomes "seq1_RC".
        String newAlignedSequenceName = oldAlignedSequence.getSequenceName()+"_RC";
        StringBuilder revCompStringBuilder = new StringBuilder();// holder of the
                                                        // whole string
        for (String currentSpeciesName : oldAlignedSequence.getSpeciesLabels()) {
            // Each species becomes a '>' header line followed by its reverse-complemented data
            // line, in getSpeciesLabels order.
            revCompStringBuilder.append(">"+currentSpeciesName+"\n");
            revCompStringBuilder.append(Motif.revComp(oldAlignedSequence.getSequenceData(currentSpeciesName))+"\n");
        }
        // The source sequence's motif map is handed to the new sequence.
        return new AlignedSequence(newAlignedSequenceName, revCompStringBuilder.toString(), oldAlignedSequence.getMotifMap());
    }

}
