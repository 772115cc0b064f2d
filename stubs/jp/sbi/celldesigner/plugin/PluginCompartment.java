// Stand-in for the host program's plugin API: one kind of model element.
package jp.sbi.celldesigner.plugin;

public class PluginCompartment extends PluginSBase {
  public PluginCompartment(String id) {
    super(id);
  }
}
