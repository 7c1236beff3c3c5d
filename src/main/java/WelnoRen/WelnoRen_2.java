package WelnoRen;

import net.xeoh.plugins.base.Plugin;

import twine.AlignedSequence;

/**
 * The plug-in type that the host loads: each plug-in names itself, states its capability
 * "pluginName:<name>" and works on the aligned sequences that the host hands it.
 */
public interface WelnoRen_2 extends Plugin {

    public String getPluginName();

    public String[] capabilities();

    public AlignedSequence[] manipAlignedSequence(AlignedSequence[] oldAlignedSequences);
}
