// Stand-in for the host program's plugin API: one kind of model element.
package jp.sbi.celldesigner.plugin;

public class PluginGene extends PluginSBase {
  public PluginGene(String id) {
    super(id);
  }
}
