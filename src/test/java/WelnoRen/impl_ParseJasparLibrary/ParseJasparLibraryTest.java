/*
 * Runs the counts and frequency JASPAR parsers on small files written to a temporary folder. Each
 * ">" title should become one key of the returned map, and its motif's text should show the four
 * rows read from the bracketed numbers. A missing file should give null, and an empty file an
 * empty map.
 */
package WelnoRen.impl_ParseJasparLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import twine.Motif;

public class ParseJasparLibraryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call makes a fresh file in the rule's folder, which JUnit deletes after each test, so
     * tests share no files.
     */
    private File write(String text) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    @Test
    public void countsFileGivesOneMotifForEachTitle() throws Exception {
        // The key is the whole title after ">", space included. The blank line between entries and
        // the varied spacing around brackets must not change the rows.
        HashMap<String, Motif> motifs = new WelnoRenImpl_ParseJasparCountsLibrary().parseJasparFile(write(
                ">MA0001.1 AGL3\nA  [ 3 5 0 ]\nC  [ 10 0 1 ]\nG  [ 0 2 7 ]\nT  [ 1 7 2 ]\n\n"
                + ">MA0002.1 RUNX1\nA [ 1 ]\nC [ 2 ]\nG [ 3 ]\nT [ 4 ]\n"));

        assertEquals(2, motifs.size());
        // The expected text is the motif's toString: the name line, then each A, C, G, T row in
        // Arrays.toString form.
        assertEquals(">MA0001.1 AGL3\nA [3, 5, 0]\nC [10, 0, 1]\nG [0, 2, 7]\nT [1, 7, 2]\n",
                motifs.get("MA0001.1 AGL3").toString());
        assertTrue(motifs.containsKey("MA0002.1 RUNX1"));
    }

    @Test
    public void frequencyFileGivesOneMotifForEachTitle() throws Exception {
        HashMap<String, Motif> motifs = new WelnoRenImpl_ParseJasparFrequencyLibrary().parseJasparFile(write(
                ">M1\nA [ 0.25 0.5 ]\nC [ 0.25 0 ]\nG [ 0.5 0.125 ]\nT [ 0 0.375 ]\n\n"
                + ">M2\nA [ 1 ]\nC [ 0 ]\nG [ 0 ]\nT [ 0 ]\n"));

        assertEquals(2, motifs.size());
        // The rows come back as floats, so "0" prints as 0.0, while 0.125 and 0.375 are exact in
        // binary and print unchanged.
        assertEquals(">M1\nA [0.25, 0.5]\nC [0.25, 0.0]\nG [0.5, 0.125]\nT [0.0, 0.375]\n",
                motifs.get("M1").toString());
        assertTrue(motifs.containsKey("M2"));
    }

    @Test
    public void missingFileGivesNullAndEmptyFileNoMotifs() throws Exception {
        // This file is never created, so both parsers must report a missing file with null instead
        // of throwing.
        File missing = new File(folder.getRoot(), "missing.jaspar");
        assertNull(new WelnoRenImpl_ParseJasparCountsLibrary().parseJasparFile(missing));
        assertNull(new WelnoRenImpl_ParseJasparFrequencyLibrary().parseJasparFile(missing));
        assertTrue(new WelnoRenImpl_ParseJasparCountsLibrary().parseJasparFile(write("")).isEmpty());
    }
}
