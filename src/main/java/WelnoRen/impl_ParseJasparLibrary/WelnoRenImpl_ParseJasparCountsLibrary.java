/*
 * Turns a JASPAR counts text file into a saved motif library, as a plugin action that leaves the
 * alignment untouched. manipAlignedSequence drives a fixed order: pick a file, parse it, ask for a
 * library name, pick a folder, then save; a cancel or unreadable file at any step stops the
 * action. parseJasparFile reads each '>' header plus the four lines after it, turns each line into
 * integers with parseCountsLine, and wraps the four rows in a PWMMotif with a random colour.
 * Motifs are keyed by title, so a repeated title keeps only its last block.
 */
package WelnoRen.impl_ParseJasparLibrary;

import WelnoRen.WelnoRen_2;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Random;
import java.util.Scanner;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import net.xeoh.plugins.base.annotations.Capabilities;
import net.xeoh.plugins.base.annotations.PluginImplementation;

import twine.AlignedSequence;
import twine.Motif;
import twine.MotifLibraryEntry;
import twine.MotifLibraryLinkedList;
import twine.PWMMotif;

/**
 * Parses a JASPAR-format .counts file (plain text) and converts it to a motif library.
 */
@PluginImplementation
public class WelnoRenImpl_ParseJasparCountsLibrary implements
        WelnoRen_2 {
    
    /**
     * Reported both by getPluginName and inside the capability string.
     */
    private String pluginName = "Parse JASPAR Counts file";
    /**
     * Static, so every instance shares it; only getRandomColor draws from it.
     */
    private static final Random randomNumber = new Random();

    @Override
    public String getPluginName() {
        return pluginName;
    }

    @Override
    @Capabilities
    public String[] capabilities() {
        // A single "pluginName:" entry is the whole capability list.
        return new String[]{"pluginName:"+pluginName};
    }

    public File chooseJasparFile(){
        JFileChooser jasparFileChooser = new JFileChooser();
        // Cancelling or a dialog error gives a non-approve result and so null, which the caller
        // reports as a file it couldn't open.
        int selection = jasparFileChooser.showOpenDialog(null);
        if(selection == JFileChooser.APPROVE_OPTION) {
            return jasparFileChooser.getSelectedFile();
        } else {
            return null;
        }
    }
    
    public File chooseLibraryFolder(){
        JFileChooser libraryFolderChooser = new JFileChooser();
        // Only folders can be picked, because the library is saved into a directory.
        libraryFolderChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int selection = libraryFolderChooser.showSaveDialog(null);
        if(selection == JFileChooser.APPROVE_OPTION){
            return libraryFolderChooser.getSelectedFile();
        } else {
            return null;
        }
    }
    
    public String parseTitleLine(String titleLine){
        // Drops just the leading '>'; everything after it, spaces included, becomes the title and
        // map key, e.g. ">M1 abc" gives "M1 abc".
        return titleLine.substring(1);
    }
    
    public int[] parseCountsLine(String countsLine){
        System.out.println("Before replaceAll:"+countsLine);
        // Inside the brackets '+' and '\s' are literal members, so only digits, '+' and whitespace
        // survive; e.g. "A  [ 3 0 12 ]" leaves "3 0 12" padded with spaces.
        countsLine = countsLine.replaceAll("[^\\d+\\s+]", "");
        System.out.println("After replaceAll:"+countsLine);
        // Without trimming, leading spaces would make split return an empty first token.
        countsLine = countsLine.trim();
        String[] lineCountArray = countsLine.split("\\s+");
        int[] lineCounts = new int[lineCountArray.length];
        for(int j=0; j < lineCountArray.length;j++){
            // A line with no digits leaves one empty token, and parseInt throws
            // NumberFormatException, which parseJasparFile does not catch.
            lineCounts[j] = Integer.parseInt(lineCountArray[j]);
        }
        return lineCounts;
    }
    
    /**
     * Debug output only: each row's values are printed back to back with no separator.
     */
    public void printMotif(String motifName, int[][] matrix){
        System.out.println("Motif "+motifName);
        for(int i=0;i< matrix.length; i++){
            for(int j =0; j < matrix[i].length;j++){
                System.out.print(matrix[i][j]);
            }
            System.out.println();
        }
    }
    
    Color getRandomColor(int minAlpha) {
        // The argument is clamped to 0..255 and then used as the colour's exact alpha.
        if (minAlpha < 0)
            minAlpha = 0;
        if (minAlpha > 255)
            minAlpha = 255;
        // nextInt(5) gives 0..4, so each channel is one of 0, 63, 127, 191 or 255 (0*64-1 = -1 is
        // raised to 0), which allows 125 colours.
        int redInt = Math.max(randomNumber.nextInt(5) * 64 - 1, 0);
        int greenInt = Math.max(randomNumber.nextInt(5) * 64 - 1, 0);
        int blueInt = Math.max(randomNumber.nextInt(5) * 64 - 1, 0);
        Color newColor = new Color(redInt, greenInt, blueInt, minAlpha);
        return newColor;
    }
    
    public HashMap<String, Motif> parseJasparFile(File jasparFile){
        HashMap<String, Motif> motifMap = new HashMap<String, Motif>();
        // try-with-resources closes the scanner on both return paths.
        try (Scanner jasparScanner = new Scanner (jasparFile)) {
            while(jasparScanner.hasNextLine()){
                String line = jasparScanner.nextLine();
                String title="";
                // A fresh array per line, so each stored motif keeps its own rows.
                int[][] countArray = new int[4][];
                // Any line that doesn't start with '>' outside a block is skipped.
                if(line.startsWith(">")){
                    //start of a motif
                    title=parseTitleLine(line);
                    // Exactly four rows are read after a header, in file order; if fewer lines
                    // remain, nextLine throws NoSuchElementException.
                    for(int i=0; i<4; i++){
                       line = jasparScanner.nextLine();
                       countArray[i] = parseCountsLine(line);
                    }
                    printMotif(title, countArray);
                    // Alpha 127 gives each motif colour roughly half opacity.
                    PWMMotif newPWMMotif = new PWMMotif(title, countArray, getRandomColor(127), 1.0f);
                    // put overwrites, so of two blocks with the same title only the later one is
                    // kept.
                    motifMap.put(title, newPWMMotif);
                }
            }
            return motifMap;
        } catch (FileNotFoundException ex) {
            // Null tells manipAlignedSequence the file could not be read.
            return null;
        }
    }
    
    // Does not change the aligned sequences; parses a JASPAR file and saves it as a motif library
    @Override
    public AlignedSequence[] manipAlignedSequence(
            AlignedSequence[] oldAlignedSequences) {
        File jasparFile = chooseJasparFile();
        if(jasparFile==null){
            JOptionPane.showMessageDialog(null, "Couldn't open JASPAR file.");
            return null;
        }
        HashMap<String, Motif> motifMap = parseJasparFile(jasparFile);
        if(motifMap==null){
            JOptionPane.showMessageDialog(null, "Couldn't read JASPAR file for motifs.");
            return null;
        }
        String libraryName = JOptionPane.showInputDialog(String.format("I found %s motifs, please name this library", motifMap.size()));
        // Null means the name dialog was cancelled, so nothing is built or saved.
        if(libraryName==null){
            return null;
        }
        // An empty name is replaced with a default rather than refused.
        if(libraryName.isEmpty()){
            libraryName="New motifs";
        }
        MotifLibraryLinkedList motifLibrary = new MotifLibraryLinkedList(libraryName);
        // HashMap iteration order, so library order need not match file order; a file with no
        // headers still yields an empty library.
        for(Motif motif: motifMap.values()){
            motifLibrary.add(new MotifLibraryEntry(motif));
        }
        File saveFolder=chooseLibraryFolder();
        if(saveFolder==null){
            return null;
        }
        motifLibrary.saveMotifLibrary(saveFolder);
        // The alignment is never changed; every path through this method returns null.
        return null;
    }

}
