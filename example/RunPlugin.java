import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import net.xeoh.plugins.base.PluginManager;
import net.xeoh.plugins.base.impl.PluginManagerFactory;
import net.xeoh.plugins.base.options.getplugin.OptionCapabilities;

import twine.AlignedSequence;
import twine.Motif;

import WelnoRen.WelnoRen_2;

/**
 * Plays the host's part: loads the plug-ins from target/classes, reads each FASTA file given after
 * the plug-in's name into an aligned sequence (the first one selected), runs the plug-in on them and
 * prints what it returns.
 * Usage: java -cp target/classes RunPlugin <plugin name> [file.fas ...]
 */
public class RunPlugin {

    public static void main(String[] args) throws Exception {
        PluginManager pluginManager = PluginManagerFactory.createPluginManager();
        // The folder this class was built into: target/classes.
        pluginManager.addPluginsFrom(RunPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        WelnoRen_2 plugin = pluginManager.getPlugin(WelnoRen_2.class, new OptionCapabilities("pluginName:" + args[0]));
        if (plugin == null) {
            System.out.println("No plug-in named " + args[0] + ".");
            System.exit(1);
        }
        AlignedSequence[] alignedSequences = new AlignedSequence[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            File fastaFile = new File(args[i]);
            alignedSequences[i - 1] = new AlignedSequence(fastaFile.getName(),
                    new String(Files.readAllBytes(fastaFile.toPath())), new HashMap<String, Motif>());
        }
        if (alignedSequences.length > 0) alignedSequences[0].setSelected(true);
        AlignedSequence[] returned = plugin.manipAlignedSequence(alignedSequences);
        if (returned == null) returned = new AlignedSequence[1];
        for (AlignedSequence alignedSequence : returned) {
            if (alignedSequence == null) {
                System.out.println(plugin.getPluginName() + " returned no aligned sequence.");
            } else {
                System.out.println("Aligned sequence " + alignedSequence.getSequenceName() + ":");
                System.out.print(alignedSequence.getAlignedSequenceAsFasta());
            }
        }
        // The Swing dialogs leave their shared owner frame behind, which would keep the program running.
        System.exit(0);
    }
}
