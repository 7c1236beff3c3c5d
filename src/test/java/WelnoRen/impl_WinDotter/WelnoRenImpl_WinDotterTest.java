/*
 * Checks that createInputFile reports success and writes the aligned sequence as multi-FASTA text
 * to inputFile.fas.
 */
package WelnoRen.impl_WinDotter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.junit.Test;

import twine.AlignedSequence;
import twine.Motif;

public class WelnoRenImpl_WinDotterTest {

    @Test
    public void inputFileHoldsTheSequenceAsFasta() throws Exception {
        AlignedSequence alignedSequence = new AlignedSequence("chr1", ">human\nACGT\n>mouse\nAC-T\n",
                new HashMap<String, Motif>());

        assertTrue(new WelnoRenImpl_WinDotter().createInputFile(alignedSequence));
        // The file name is fixed and relative, so the file lands in the working directory, and
        // this test does not remove it.
        assertEquals(">human\nACGT\n>mouse\nAC-T\n", new String(Files.readAllBytes(Paths.get("inputFile.fas"))));
    }
}
