// Stand-in for the host program's plugin API: only what the plug-in calls, plus the host's side.
package jp.sbi.celldesigner.plugin;

import java.util.Arrays;
import java.util.List;

/**
 * A model holding the elements that the host put in it; each look-up finds an element of its own
 * kind by id, or returns null.
 */
public class PluginModel {
  private List<PluginSBase> elements;

  public PluginModel(PluginSBase... elements) {
    this.elements = Arrays.asList(elements);
  }

  private <T extends PluginSBase> T find(Class<T> kind, String id) {
    for (PluginSBase element : elements) {
      if (kind.isInstance(element) && element.getId().equals(id)) {
        return kind.cast(element);
      }
    }
    return null;
  }

  public PluginSpecies getSpecies(String id) {
    return find(PluginSpecies.class, id);
  }

  public PluginProtein getProtein(String id) {
    return find(PluginProtein.class, id);
  }

  public PluginGene getGene(String id) {
    return find(PluginGene.class, id);
  }

  public PluginRNA getRNA(String id) {
    return find(PluginRNA.class, id);
  }

  public PluginAntiSenseRNA getAntiSenseRNA(String id) {
    return find(PluginAntiSenseRNA.class, id);
  }

  public PluginReaction getReaction(String id) {
    return find(PluginReaction.class, id);
  }

  public PluginCompartment getCompartment(String id) {
    return find(PluginCompartment.class, id);
  }
}
