/*
 * Holds the map fragment's views as final fields, each set once in the constructor, so a subclass
 * must supply every view when it is built. Ten views are kept: the top bar, the locate, search,
 * compass, zoom-in, zoom-out and traffic controls, the locate icon, the bottom panel and the map
 * itself.
 */
package com.landeria.ditu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class FragmentMapBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RelativeLayout locateLayout;

  @NonNull
  public final ImageView locateIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout compassLayout;

  @NonNull
  public final RelativeLayout zoomInLayout;

  @NonNull
  public final RelativeLayout zoomOutLayout;

  @NonNull
  public final RelativeLayout trafficLayout;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final MapView mapView;

  /**
   * Parameter order is fixed because FragmentMapBindingImpl passes its bindings slots by position.
   * Reordering these parameters changes which view lands in which field. _localFieldCount is the
   * number of observed fields the binding tracks.
   */
  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topBar, TextView suggestStart, ImageView startLocation,
      RelativeLayout locateLayout, ImageView locateIcon, RelativeLayout searchLayout,
      RelativeLayout compassLayout, RelativeLayout zoomInLayout, RelativeLayout zoomOutLayout,
      RelativeLayout trafficLayout, LinearLayout bottomPanel, MapView mapView,
      TextView suggestDestination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.locateLayout = locateLayout;
    this.locateIcon = locateIcon;
    this.searchLayout = searchLayout;
    this.compassLayout = compassLayout;
    this.zoomInLayout = zoomInLayout;
    this.zoomOutLayout = zoomOutLayout;
    this.trafficLayout = trafficLayout;
    this.bottomPanel = bottomPanel;
    this.mapView = mapView;
  }
}
