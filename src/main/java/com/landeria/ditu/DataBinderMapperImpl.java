/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding class
 * for this app's 27 layouts, and maps tags and BR ids back for the data binding library.
 * INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a local number from 1 to 27, the switch in
 * getDataBinder picks the class, and the root view's tag must match that layout's exact tag string
 * or the call throws. InnerLayoutIdLookup is the reverse map from tag string to resource id,
 * InnerBrLookup holds the single BR name, and collectDependencies names two further mappers for
 * layouts outside this set.
 */
package com.landeria.ditu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.ditu.databinding.ActivityAboutMe2363BindingImpl;
import com.landeria.ditu.databinding.ActivityAddressPoi363BindingImpl;
import com.landeria.ditu.databinding.ActivityAimDescriptions363BindingImpl;
import com.landeria.ditu.databinding.ActivityBaiduStreetview363BindingImpl;
import com.landeria.ditu.databinding.ActivityCityClassess363BindingImpl;
import com.landeria.ditu.databinding.ActivityFeedBack363BindingImpl;
import com.landeria.ditu.databinding.ActivityFradienter363BindingImpl;
import com.landeria.ditu.databinding.ActivityInternalList363BindingImpl;
import com.landeria.ditu.databinding.ActivityList363BindingImpl;
import com.landeria.ditu.databinding.ActivityMagneticBindingImpl;
import com.landeria.ditu.databinding.ActivityMain363BindingImpl;
import com.landeria.ditu.databinding.ActivityPressure363BindingImpl;
import com.landeria.ditu.databinding.ActivityPrivacyBindingImpl;
import com.landeria.ditu.databinding.ActivityRadar363BindingImpl;
import com.landeria.ditu.databinding.ActivitySearch363BindingImpl;
import com.landeria.ditu.databinding.ActivitySearchStreet363BindingImpl;
import com.landeria.ditu.databinding.ActivityShareApp363BindingImpl;
import com.landeria.ditu.databinding.ActivitySurveyingMapping363BindingImpl;
import com.landeria.ditu.databinding.ActivityWeb363BindingImpl;
import com.landeria.ditu.databinding.ActivityWelcome363BindingImpl;
import com.landeria.ditu.databinding.FragmentCompbum363BindingImpl;
import com.landeria.ditu.databinding.FragmentHome2BindingImpl;
import com.landeria.ditu.databinding.FragmentInternalListLeftBindingImpl;
import com.landeria.ditu.databinding.FragmentInternalListRightBindingImpl;
import com.landeria.ditu.databinding.FragmentItemHomeBindingImpl;
import com.landeria.ditu.databinding.FragmentMapBindingImpl;
import com.landeria.ditu.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers must stay above 0, because getDataBinder reads 0 from the lookup as a layout it
   * does not handle. A new layout needs four matching edits: a number here, a put in the static
   * block, a case in the switch and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTME2363 = 1;

  private static final int LAYOUT_ACTIVITYADDRESSPOI363 = 2;

  private static final int LAYOUT_ACTIVITYAIMDESCRIPTIONS363 = 3;

  private static final int LAYOUT_ACTIVITYBAIDUSTREETVIEW363 = 4;

  private static final int LAYOUT_ACTIVITYCITYCLASSESS363 = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK363 = 6;

  private static final int LAYOUT_ACTIVITYFRADIENTER363 = 7;

  private static final int LAYOUT_ACTIVITYINTERNALLIST363 = 8;

  private static final int LAYOUT_ACTIVITYLIST363 = 9;

  /**
   * Names without the 363 part follow the same tag rule: layout/ plus the resource name plus _0,
   * here layout/activity_magnetic_0.
   */
  private static final int LAYOUT_ACTIVITYMAGNETIC = 10;

  private static final int LAYOUT_ACTIVITYMAIN363 = 11;

  private static final int LAYOUT_ACTIVITYPRESSURE363 = 12;

  private static final int LAYOUT_ACTIVITYPRIVACY = 13;

  private static final int LAYOUT_ACTIVITYRADAR363 = 14;

  private static final int LAYOUT_ACTIVITYSEARCH363 = 15;

  private static final int LAYOUT_ACTIVITYSEARCHSTREET363 = 16;

  private static final int LAYOUT_ACTIVITYSHAREAPP363 = 17;

  private static final int LAYOUT_ACTIVITYSURVEYINGMAPPING363 = 18;

  private static final int LAYOUT_ACTIVITYWEB363 = 19;

  private static final int LAYOUT_ACTIVITYWELCOME363 = 20;

  /**
   * Numbers only need to be unique and positive; the puts and cases refer to them by name, so
   * changing a value here changes nothing else.
   */
  private static final int LAYOUT_FRAGMENTCOMPBUM363 = 21;

  private static final int LAYOUT_FRAGMENTHOME2 = 22;

  private static final int LAYOUT_FRAGMENTINTERNALLISTLEFT = 23;

  private static final int LAYOUT_FRAGMENTINTERNALLISTRIGHT = 24;

  private static final int LAYOUT_FRAGMENTITEMHOME = 25;

  private static final int LAYOUT_FRAGMENTMAP = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  /**
   * Keys are R.layout ids and values the local numbers; SparseIntArray.get returns 0 for a missing
   * key, which is why no constant uses 0. Capacity 27 matches the 27 puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs one R.layout id with its own constant; two layouts sharing a constant would
    // make one of them build the other's binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_about_me2363, LAYOUT_ACTIVITYABOUTME2363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_address_poi363, LAYOUT_ACTIVITYADDRESSPOI363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_aim_descriptions363, LAYOUT_ACTIVITYAIMDESCRIPTIONS363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_baidu_streetview363, LAYOUT_ACTIVITYBAIDUSTREETVIEW363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_city_classess363, LAYOUT_ACTIVITYCITYCLASSESS363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_feed_back363, LAYOUT_ACTIVITYFEEDBACK363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_fradienter363, LAYOUT_ACTIVITYFRADIENTER363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_internal_list363, LAYOUT_ACTIVITYINTERNALLIST363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_list363, LAYOUT_ACTIVITYLIST363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_magnetic, LAYOUT_ACTIVITYMAGNETIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_main363, LAYOUT_ACTIVITYMAIN363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_pressure363, LAYOUT_ACTIVITYPRESSURE363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_radar363, LAYOUT_ACTIVITYRADAR363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_search363, LAYOUT_ACTIVITYSEARCH363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_search_street363, LAYOUT_ACTIVITYSEARCHSTREET363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_share_app363, LAYOUT_ACTIVITYSHAREAPP363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_surveying_mapping363, LAYOUT_ACTIVITYSURVEYINGMAPPING363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_web363, LAYOUT_ACTIVITYWEB363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.activity_welcome363, LAYOUT_ACTIVITYWELCOME363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.fragment_compbum363, LAYOUT_FRAGMENTCOMPBUM363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.fragment_internal_list_left, LAYOUT_FRAGMENTINTERNALLISTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.fragment_internal_list_right, LAYOUT_FRAGMENTINTERNALLISTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.fragment_item_home, LAYOUT_FRAGMENTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.landeria.ditu.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  /**
   * Works from the single root view: the resource id picks a case, then the view's tag must equal
   * that layout's tag string. Ids missing from the lookup return null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an R.layout id from another module is absent, so get gives 0 and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so roots of other layouts may carry no tag without
      // an error.
      final Object tag = view.getTag();
      // An untagged root of a known layout throws RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals, so the tag must be exactly that layout's string; any other
      // value, even the tag of another layout in this set, throws IllegalArgumentException that
      // names the layout and the tag it received.
      switch(localizedLayoutId) {
        // Example: for activity_about_me2363 with tag layout/activity_about_me2363_0, this builds
        // ActivityAboutMe2363BindingImpl from the component and the view.
        case  LAYOUT_ACTIVITYABOUTME2363: {
          if ("layout/activity_about_me2363_0".equals(tag)) {
            return new ActivityAboutMe2363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_me2363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSPOI363: {
          if ("layout/activity_address_poi363_0".equals(tag)) {
            return new ActivityAddressPoi363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_poi363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIMDESCRIPTIONS363: {
          if ("layout/activity_aim_descriptions363_0".equals(tag)) {
            return new ActivityAimDescriptions363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aim_descriptions363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREETVIEW363: {
          if ("layout/activity_baidu_streetview363_0".equals(tag)) {
            return new ActivityBaiduStreetview363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYCLASSESS363: {
          if ("layout/activity_city_classess363_0".equals(tag)) {
            return new ActivityCityClassess363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_classess363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK363: {
          if ("layout/activity_feed_back363_0".equals(tag)) {
            return new ActivityFeedBack363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRADIENTER363: {
          if ("layout/activity_fradienter363_0".equals(tag)) {
            return new ActivityFradienter363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fradienter363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERNALLIST363: {
          if ("layout/activity_internal_list363_0".equals(tag)) {
            return new ActivityInternalList363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_internal_list363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST363: {
          if ("layout/activity_list363_0".equals(tag)) {
            return new ActivityList363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAGNETIC: {
          if ("layout/activity_magnetic_0".equals(tag)) {
            return new ActivityMagneticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_magnetic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN363: {
          if ("layout/activity_main363_0".equals(tag)) {
            return new ActivityMain363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESSURE363: {
          if ("layout/activity_pressure363_0".equals(tag)) {
            return new ActivityPressure363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pressure363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR363: {
          if ("layout/activity_radar363_0".equals(tag)) {
            return new ActivityRadar363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH363: {
          if ("layout/activity_search363_0".equals(tag)) {
            return new ActivitySearch363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTREET363: {
          if ("layout/activity_search_street363_0".equals(tag)) {
            return new ActivitySearchStreet363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_street363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP363: {
          if ("layout/activity_share_app363_0".equals(tag)) {
            return new ActivityShareApp363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURVEYINGMAPPING363: {
          if ("layout/activity_surveying_mapping363_0".equals(tag)) {
            return new ActivitySurveyingMapping363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surveying_mapping363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB363: {
          if ("layout/activity_web363_0".equals(tag)) {
            return new ActivityWeb363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web363 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME363: {
          if ("layout/activity_welcome363_0".equals(tag)) {
            return new ActivityWelcome363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome363 is invalid. Received: " + tag);
        }
        // Fragment layouts are checked exactly like activity layouts; the switch makes no
        // distinction between them.
        case  LAYOUT_FRAGMENTCOMPBUM363: {
          if ("layout/fragment_compbum363_0".equals(tag)) {
            return new FragmentCompbum363BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compbum363 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME2: {
          if ("layout/fragment_home2_0".equals(tag)) {
            return new FragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERNALLISTLEFT: {
          if ("layout/fragment_internal_list_left_0".equals(tag)) {
            return new FragmentInternalListLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_list_left is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERNALLISTRIGHT: {
          if ("layout/fragment_internal_list_right_0".equals(tag)) {
            return new FragmentInternalListRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_list_right is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMHOME: {
          if ("layout/fragment_item_home_0".equals(tag)) {
            return new FragmentItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        // Last case. A local number with no case would skip the whole switch and return null even
        // though the lookup knew the layout.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource ids missing from the lookup and for any local number the switch has no
    // case for.
    return null;
  }

  /**
   * Null or empty arrays give null. For a known layout only the first view's tag is checked for
   * null, and every path ends in null, since no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; a null tag there throws RuntimeException, as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: layout/fragment_map_0 gives R.layout.fragment_map, while a null or
   * unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null from the HashMap, and this turns it into 0 instead of unboxing
    // null and throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * BR id 0 gives _all; any other id gives null, since SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two mappers, from androidx baseAdapters and com.chad.library, so the data binding
   * library can look up layouts and BR ids this class does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds one BR entry, id 0, which matches capacity 1.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must be the same tag strings the switch compares against; a layout added to one place but
   * not the other makes getLayoutId and getDataBinder disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      sKeys.put("layout/activity_about_me2363_0", com.landeria.ditu.R.layout.activity_about_me2363);
      sKeys.put("layout/activity_address_poi363_0", com.landeria.ditu.R.layout.activity_address_poi363);
      sKeys.put("layout/activity_aim_descriptions363_0", com.landeria.ditu.R.layout.activity_aim_descriptions363);
      sKeys.put("layout/activity_baidu_streetview363_0", com.landeria.ditu.R.layout.activity_baidu_streetview363);
      sKeys.put("layout/activity_city_classess363_0", com.landeria.ditu.R.layout.activity_city_classess363);
      sKeys.put("layout/activity_feed_back363_0", com.landeria.ditu.R.layout.activity_feed_back363);
      sKeys.put("layout/activity_fradienter363_0", com.landeria.ditu.R.layout.activity_fradienter363);
      sKeys.put("layout/activity_internal_list363_0", com.landeria.ditu.R.layout.activity_internal_list363);
      sKeys.put("layout/activity_list363_0", com.landeria.ditu.R.layout.activity_list363);
      sKeys.put("layout/activity_magnetic_0", com.landeria.ditu.R.layout.activity_magnetic);
      sKeys.put("layout/activity_main363_0", com.landeria.ditu.R.layout.activity_main363);
      sKeys.put("layout/activity_pressure363_0", com.landeria.ditu.R.layout.activity_pressure363);
      sKeys.put("layout/activity_privacy_0", com.landeria.ditu.R.layout.activity_privacy);
      sKeys.put("layout/activity_radar363_0", com.landeria.ditu.R.layout.activity_radar363);
      sKeys.put("layout/activity_search363_0", com.landeria.ditu.R.layout.activity_search363);
      sKeys.put("layout/activity_search_street363_0", com.landeria.ditu.R.layout.activity_search_street363);
      sKeys.put("layout/activity_share_app363_0", com.landeria.ditu.R.layout.activity_share_app363);
      sKeys.put("layout/activity_surveying_mapping363_0", com.landeria.ditu.R.layout.activity_surveying_mapping363);
      sKeys.put("layout/activity_web363_0", com.landeria.ditu.R.layout.activity_web363);
      sKeys.put("layout/activity_welcome363_0", com.landeria.ditu.R.layout.activity_welcome363);
      sKeys.put("layout/fragment_compbum363_0", com.landeria.ditu.R.layout.fragment_compbum363);
      sKeys.put("layout/fragment_home2_0", com.landeria.ditu.R.layout.fragment_home2);
      sKeys.put("layout/fragment_internal_list_left_0", com.landeria.ditu.R.layout.fragment_internal_list_left);
      sKeys.put("layout/fragment_internal_list_right_0", com.landeria.ditu.R.layout.fragment_internal_list_right);
      sKeys.put("layout/fragment_item_home_0", com.landeria.ditu.R.layout.fragment_item_home);
      sKeys.put("layout/fragment_map_0", com.landeria.ditu.R.layout.fragment_map);
      sKeys.put("layout/fragment_mine_0", com.landeria.ditu.R.layout.fragment_mine);
    }
  }
}
