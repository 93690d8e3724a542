/*
 * Holds the filters and controller that the engine gets for one playback session. The fragment,
 * manifest, key error, key request and key response filters, the adaptive controller and the
 * player options each have a single slot. Load and bitrate filters are kept in ordered lists. The
 * setters replace a slot, while the add methods append, so several load or bitrate filters can be
 * active at once.
 */
package com.lantalia.media;

import com.lantalia.media.filter.BitrateFilter;
import com.lantalia.media.filter.FragmentFilter;
import com.lantalia.media.filter.KeyErrorFilter;
import com.lantalia.media.filter.KeyRequestFilter;
import com.lantalia.media.filter.KeyResponseFilter;
import com.lantalia.media.filter.LoadFilter;
import com.lantalia.media.filter.ManifestFilter;

import i.n.i.t.v.i.n.g.AdaptiveController;
import i.n.i.t.v.i.n.g.PlayerOptions;

import java.util.ArrayList;
import java.util.List;

/** The filters that one playback session hands to the engine. */
public final class FilterChain {
  public FragmentFilter fragmentFilter;
  public ManifestFilter manifestFilter;
  public KeyErrorFilter keyErrorFilter;
  public KeyRequestFilter keyRequestFilter;
  public KeyResponseFilter keyResponseFilter;
  public AdaptiveController adaptiveController;
  public PlayerOptions playerOptions;
  /**
   * Both lists are final and start empty; filters keep the order in which they were added, and
   * duplicates are allowed.
   */
  public final List<LoadFilter> loadFilters = new ArrayList<>();
  public final List<BitrateFilter> bitrateFilters = new ArrayList<>();

  void setFragmentFilter(FragmentFilter filter) { fragmentFilter = filter; }

  void setManifestFilter(ManifestFilter filter) { manifestFilter = filter; }

  void setKeyErrorFilter(KeyErrorFilter filter) { keyErrorFilter = filter; }

  void setKeyRequestFilter(KeyRequestFilter filter) { keyRequestFilter = filter; }

  void setKeyResponseFilter(KeyResponseFilter filter) { keyResponseFilter = filter; }

  void setAdaptiveController(AdaptiveController controller) { adaptiveController = controller; }

  void setPlayerOptions(PlayerOptions options) { playerOptions = options; }

  void addLoadFilter(LoadFilter filter) { loadFilters.add(filter); }

  void addBitrateFilter(BitrateFilter filter) { bitrateFilters.add(filter); }
}
