// Stand-in for the host program's plugin API: one kind of model element.
package jp.sbi.celldesigner.plugin;

public class PluginReaction extends PluginSBase {
  public PluginReaction(String id) {
    super(id);
  }
}
