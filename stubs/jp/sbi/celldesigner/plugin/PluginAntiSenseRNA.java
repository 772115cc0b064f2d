// Stand-in for the host program's plugin API: one kind of model element.
package jp.sbi.celldesigner.plugin;

public class PluginAntiSenseRNA extends PluginSBase {
  public PluginAntiSenseRNA(String id) {
    super(id);
  }
}
