/*
 * Checks that the reverse-complement plug-in works only on the selected aligned sequence. It
 * should return one new sequence named with "_RC", holding each species reverse-complemented in
 * the same order and sharing the original motif map.
 */
package WelnoRen.impl_RevComp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;

import twine.AlignedSequence;
import twine.Motif;

public class WelnoRenImpl_RevCompTest {

    @Test
    public void reverseComplementsEachSpeciesOfTheSelectedSequence() {
        HashMap<String, Motif> motifMap = new HashMap<String, Motif>();
        AlignedSequence other = new AlignedSequence("other", ">a\nAAAA\n", new HashMap<String, Motif>());
        // Worked example: "ACGTNa-c" reversed is "c-aNTGCA", and complemented it is "g-tNACGT".
        // Case is kept, while N and the gap pass through unchanged.
        AlignedSequence selected = new AlignedSequence("chr1", ">human\nACGTNa-c\n>mouse\nTTGCA\n", motifMap);
        selected.setSelected(true);

        AlignedSequence[] returned = new WelnoRenImpl_RevComp().manipAlignedSequence(
                new AlignedSequence[] { other, selected });

        // The unselected "other" must be left out of the result.
        assertEquals(1, returned.length);
        assertEquals("chr1_RC", returned[0].getSequenceName());
        assertArrayEquals(new Object[] { "human", "mouse" }, returned[0].getSpeciesLabels().toArray());
        assertEquals("g-tNACGT", returned[0].getSequenceData("human"));
        assertEquals("TGCAA", returned[0].getSequenceData("mouse"));
        // assertSame demands the very same map object, not an equal copy.
        assertSame(motifMap, returned[0].getMotifMap());
    }
}
