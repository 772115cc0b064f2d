// Stand-in for the host program's plugin API: only what the plug-in calls, plus the host's side.
package jp.sbi.celldesigner.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * A plug-in as the host sees it: it hands menus over, reads the model that the host has selected
 * and tells the host which elements it changed.
 */
public abstract class CellDesignerPlugin {
  private List<PluginMenu> menus = new ArrayList<PluginMenu>();
  private PluginModel selectedModel = null;

  public void addCellDesignerPluginMenu(PluginMenu menu) {
    menus.add(menu);
  }

  /** Host side: the menus that the plug-in handed over, in that order. */
  public List<PluginMenu> getPluginMenus() {
    return menus;
  }

  public PluginModel getSelectedModel() {
    return selectedModel;
  }

  /** Host side: selects a model, or none with null. */
  public void setSelectedModel(PluginModel model) {
    selectedModel = model;
  }

  /** The stand-in shows each change on standard output. */
  public void notifySBaseChanged(PluginSBase sbase) {
    System.out.println(sbase.getId() + ": " + sbase.getNotes());
  }
}
