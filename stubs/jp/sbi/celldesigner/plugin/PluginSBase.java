// Stand-in for the host program's plugin API: only what the plug-in calls, plus the host's side.
package jp.sbi.celldesigner.plugin;

/**
 * A model element with an id and notes.
 */
public class PluginSBase {
  private String id;
  private String notes = "";

  public PluginSBase(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }
}
