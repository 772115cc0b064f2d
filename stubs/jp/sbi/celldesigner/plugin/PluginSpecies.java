// Stand-in for the host program's plugin API: one kind of model element.
package jp.sbi.celldesigner.plugin;

public class PluginSpecies extends PluginSBase {
  public PluginSpecies(String id) {
    super(id);
  }
}
