// Stand-in for the host program's plugin API: one kind of model element.
package jp.sbi.celldesigner.plugin;

public class PluginRNA extends PluginSBase {
  public PluginRNA(String id) {
    super(id);
  }
}
