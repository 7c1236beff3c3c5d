/*
 * Writes the selected aligned sequence as FASTA to a fixed file in the working directory, then
 * launches an external dotter executable on it through cmd.exe, appending its output and errors to
 * log files. manipAlignedSequence picks the selected sequence and calls runWinDotter, which starts
 * the process only if createInputFile succeeded.
 */
package WelnoRen.impl_WinDotter;

import WelnoRen.WelnoRen_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Formatter;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.xeoh.plugins.base.annotations.Capabilities;
import net.xeoh.plugins.base.annotations.PluginImplementation;

import twine.AlignedSequence;

@PluginImplementation
public class WelnoRenImpl_WinDotter 
		implements WelnoRen_2{

	private String pluginName = "WinDotter";
	private File winDotterLocation = new File("C:/Program Files (x86)/Bioinformatics/WinDotter/dotter.exe");
	private File inputFile = new File("inputFile.fas");
	private File outputFile = new File("outputFile.fas");

	public String getPluginName() {
		return pluginName;
	}

	@Capabilities
	public String[] capabilities() {
		// Yields the single capability "pluginName:WinDotter".
		return new String[] { "pluginName:" + pluginName };
	}

	public AlignedSequence[] manipAlignedSequence(AlignedSequence[] oldAlignedSequences) {
		AlignedSequence selectedAlignedSequence = AlignedSequence.getSelectedAlignedSequence(oldAlignedSequences);
		
		AlignedSequence modifiedAlignedSequence = runWinDotter(selectedAlignedSequence);

		AlignedSequence[] returnAlignedSequences = {modifiedAlignedSequence};
		return returnAlignedSequences;
	}

	public AlignedSequence runWinDotter(AlignedSequence oldAlignedSequence) {
		try {
			boolean inputFileCreated = createInputFile(oldAlignedSequence);
			// If the file cannot be written, no process is started.
			if (!inputFileCreated) return null;
		
			// The same input file path is passed as both arguments to the executable.
			ProcessBuilder pb = new ProcessBuilder("cmd.exe", "/C", winDotterLocation.getPath(), inputFile.getPath(), inputFile.getPath());
			for(String currentArg : pb.command()) 		System.out.println(currentArg);
			
			File log = new File("WinDotterLog.txt");
			File error = new File("WinDotterError.txt");
			// appendTo keeps earlier runs' output instead of overwriting the log.
			pb.redirectOutput(ProcessBuilder.Redirect.appendTo(log));
			pb.redirectError(ProcessBuilder.Redirect.appendTo(error));	
			// The process is not waited on, so the method returns while it may still be running.
			pb.start();
		} catch (IOException ex) {
			Logger.getLogger(WelnoRenImpl_WinDotter.class.getName()).log(Level.SEVERE, null, ex);
		}
		return null;
	}
	
	public boolean createInputFile(AlignedSequence alignedSequence) {
		try {
			// Creates or truncates the file, throwing FileNotFoundException if it cannot be
			// opened.
			Formatter inputFileFormatter = new Formatter(inputFile);
			inputFileFormatter.format("%s", alignedSequence.getAlignedSequenceAsFasta());
			inputFileFormatter.flush();
			inputFileFormatter.close();
		} catch (FileNotFoundException fnfe) {
			System.err.println(fnfe.toString());
			return false;
		}
		return true;
	}
}
