// Stand-in for the host program's plugin API: one kind of model element.
package jp.sbi.celldesigner.plugin;

public class PluginProtein extends PluginSBase {
  public PluginProtein(String id) {
    super(id);
  }
}
