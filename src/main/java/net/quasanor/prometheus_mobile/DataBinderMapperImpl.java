/*
 * Turns an Android layout resource ID plus the root view inflated from it into the binding object
 * for that layout, and maps view tags and binding-variable numbers back to resource IDs and names.
 * getDataBinder looks up the resource ID in INTERNAL_LAYOUT_ID_LOOKUP to get a dense local number
 * from 1 to 67. It then reads the view's tag and passes both to one of two helper methods, chosen
 * by blocks of 50. Each helper compares the tag with the string expected for that layout and
 * constructs the matching binding class. getLayoutId reads InnerLayoutIdLookup to go from a tag to
 * the resource ID, and convertBrIdToString reads InnerBrLookup. All tables are static, filled once
 * in static initializers and only read afterwards.
 */
package net.quasanor.prometheus_mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.quasanor.prometheus_mobile.databinding.ContentCameraBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentChartOptionsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentChronologyBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentCommandBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentDriverQualityOptionsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentInfoEldBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentInfoEldLegendBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentInfoReeferBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentInfoShortBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentLiveVideoBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentLogbookChartBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentNotificationsOptionsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentReportOptionsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentSettingsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentTrackDetailsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentTrackOptionsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentVideoEventOptionsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentVideoPlaybackOptionsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ContentZoneParametrBindingImpl;
import net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutBindingImpl;
import net.quasanor.prometheus_mobile.databinding.DateSelectorLayoutNewBindingImpl;
import net.quasanor.prometheus_mobile.databinding.DriverMaxSpeedLayoutBindingImpl;
import net.quasanor.prometheus_mobile.databinding.DriverSelectorLayoutBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentAddZoneMapBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentListOfDriversBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentListOfEventsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentListOfNotificationsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentListOfObjectsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentListOfViolationsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentListOfZonesBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentMainMapBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentNotificationOnMapBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentObjectInfoBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentSelectObjectBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentSelectZonesBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentSettingsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentSignInBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentVideosForEventBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentVideosForPlaybackBindingImpl;
import net.quasanor.prometheus_mobile.databinding.FragmentViolationOnMapBindingImpl;
import net.quasanor.prometheus_mobile.databinding.GroupSelectorLayoutBindingImpl;
import net.quasanor.prometheus_mobile.databinding.LayoutNotificationMapDetailsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.LayoutObjectDetailsMainBindingImpl;
import net.quasanor.prometheus_mobile.databinding.LayoutViolationMapDetailsBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemChronologyDateBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemChronologyItemMoveBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemChronologyItemParkBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemChronologySumBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemDriverBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemGroupBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemGroupCheckableBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemGroupOfZoneBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemNotificationBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemObjectBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemObjectCheckableBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemSensorBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemVideoEventBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemVideoEventHeaderBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemVideoFrame2BindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemVideoFrame4BindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemVideoFrame4LiveBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemVideoFrameBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemVideoFrameSnapshotBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemVideoPlaybackBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemViolationBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ListItemZoneBindingImpl;
import net.quasanor.prometheus_mobile.databinding.ObjectSelectorLayoutBindingImpl;

/**
 * The unchecked-warning suppression covers the whole class, including the raw SparseArray and
 * HashMap lookups in the nested tables.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder relies on this: its localizedLayoutId > 0 test is what tells a
   * registered layout from an unknown one. Giving any layout the number 0 would make it
   * indistinguishable from a miss.
   */
  private static final int LAYOUT_CONTENTCAMERA = 1;

  /**
   * The numbers run without gaps in the alphabetical order of the layout resource names.
   * getDataBinder picks a helper method by arithmetic on these numbers, so every value from 1 to
   * 67 must appear in exactly one case of the right helper.
   */
  private static final int LAYOUT_CONTENTCHARTOPTIONS = 2;

  private static final int LAYOUT_CONTENTCHRONOLOGY = 3;

  private static final int LAYOUT_CONTENTCOMMAND = 4;

  private static final int LAYOUT_CONTENTDRIVERQUALITYOPTIONS = 5;

  private static final int LAYOUT_CONTENTINFOELD = 6;

  /**
   * content_info_eld_legend gets its own number (7) right after content_info_eld (6), because the
   * names sort that way. The two layouts have separate tags and separate binding classes.
   */
  private static final int LAYOUT_CONTENTINFOELDLEGEND = 7;

  private static final int LAYOUT_CONTENTINFOREEFER = 8;

  private static final int LAYOUT_CONTENTINFOSHORT = 9;

  private static final int LAYOUT_CONTENTLIVEVIDEO = 10;

  private static final int LAYOUT_CONTENTLOGBOOKCHART = 11;

  private static final int LAYOUT_CONTENTNOTIFICATIONSOPTIONS = 12;

  private static final int LAYOUT_CONTENTREPORTOPTIONS = 13;

  private static final int LAYOUT_CONTENTSETTINGS = 14;

  private static final int LAYOUT_CONTENTTRACKDETAILS = 15;

  private static final int LAYOUT_CONTENTTRACKOPTIONS = 16;

  private static final int LAYOUT_CONTENTVIDEOEVENTOPTIONS = 17;

  private static final int LAYOUT_CONTENTVIDEOPLAYBACKOPTIONS = 18;

  private static final int LAYOUT_CONTENTZONEPARAMETR = 19;

  /**
   * date_selector_layout (20) and date_selector_layout_new (21) are two distinct layouts with two
   * distinct numbers and tags; neither replaces the other in any lookup.
   */
  private static final int LAYOUT_DATESELECTORLAYOUT = 20;

  private static final int LAYOUT_DATESELECTORLAYOUTNEW = 21;

  private static final int LAYOUT_DRIVERMAXSPEEDLAYOUT = 22;

  private static final int LAYOUT_DRIVERSELECTORLAYOUT = 23;

  /**
   * From here to 40 are the fragment_ layouts; their position in the sequence comes only from
   * sorting by name, not from the kind of screen.
   */
  private static final int LAYOUT_FRAGMENTADDZONEMAP = 24;

  private static final int LAYOUT_FRAGMENTLISTOFDRIVERS = 25;

  private static final int LAYOUT_FRAGMENTLISTOFEVENTS = 26;

  private static final int LAYOUT_FRAGMENTLISTOFNOTIFICATIONS = 27;

  private static final int LAYOUT_FRAGMENTLISTOFOBJECTS = 28;

  private static final int LAYOUT_FRAGMENTLISTOFVIOLATIONS = 29;

  private static final int LAYOUT_FRAGMENTLISTOFZONES = 30;

  private static final int LAYOUT_FRAGMENTMAINMAP = 31;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONONMAP = 32;

  private static final int LAYOUT_FRAGMENTOBJECTINFO = 33;

  private static final int LAYOUT_FRAGMENTSELECTOBJECT = 34;

  private static final int LAYOUT_FRAGMENTSELECTZONES = 35;

  private static final int LAYOUT_FRAGMENTSETTINGS = 36;

  private static final int LAYOUT_FRAGMENTSIGNIN = 37;

  private static final int LAYOUT_FRAGMENTVIDEOSFOREVENT = 38;

  private static final int LAYOUT_FRAGMENTVIDEOSFORPLAYBACK = 39;

  private static final int LAYOUT_FRAGMENTVIOLATIONONMAP = 40;

  private static final int LAYOUT_GROUPSELECTORLAYOUT = 41;

  /**
   * The layout_ prefix is part of these resource names, which is why the constants read
   * LAYOUT_LAYOUT…; the doubled word is not a separate lookup level.
   */
  private static final int LAYOUT_LAYOUTNOTIFICATIONMAPDETAILS = 42;

  private static final int LAYOUT_LAYOUTOBJECTDETAILSMAIN = 43;

  private static final int LAYOUT_LAYOUTVIOLATIONMAPDETAILS = 44;

  private static final int LAYOUT_LISTITEMCHRONOLOGYDATE = 45;

  private static final int LAYOUT_LISTITEMCHRONOLOGYITEMMOVE = 46;

  private static final int LAYOUT_LISTITEMCHRONOLOGYITEMPARK = 47;

  private static final int LAYOUT_LISTITEMCHRONOLOGYSUM = 48;

  private static final int LAYOUT_LISTITEMDRIVER = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. A new
   * layout that sorts before this one would push list_item_group to 51 and move it into the second
   * helper.
   */
  private static final int LAYOUT_LISTITEMGROUP = 50;

  /**
   * 51 is the first number handled by internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LISTITEMGROUPCHECKABLE = 51;

  private static final int LAYOUT_LISTITEMGROUPOFZONE = 52;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 53;

  private static final int LAYOUT_LISTITEMOBJECT = 54;

  private static final int LAYOUT_LISTITEMOBJECTCHECKABLE = 55;

  private static final int LAYOUT_LISTITEMSENSOR = 56;

  private static final int LAYOUT_LISTITEMVIDEOEVENT = 57;

  private static final int LAYOUT_LISTITEMVIDEOEVENTHEADER = 58;

  /**
   * list_item_video_frame sorts before list_item_video_frame_2, so it gets 59 and the numbered
   * variants follow at 60 to 62. Inserting a layout anywhere in this run shifts every later
   * constant and its case label.
   */
  private static final int LAYOUT_LISTITEMVIDEOFRAME = 59;

  private static final int LAYOUT_LISTITEMVIDEOFRAME2 = 60;

  private static final int LAYOUT_LISTITEMVIDEOFRAME4 = 61;

  private static final int LAYOUT_LISTITEMVIDEOFRAME4LIVE = 62;

  private static final int LAYOUT_LISTITEMVIDEOFRAMESNAPSHOT = 63;

  private static final int LAYOUT_LISTITEMVIDEOPLAYBACK = 64;

  private static final int LAYOUT_LISTITEMVIOLATION = 65;

  private static final int LAYOUT_LISTITEMZONE = 66;

  /**
   * 67 is the highest local number and matches the number of entries in both layout tables. With
   * the current split, (67 - 1) / 50 = 1, so no third helper is needed.
   */
  private static final int LAYOUT_OBJECTSELECTORLAYOUT = 67;

  /**
   * The initial capacity of 67 equals the number of puts below, so filling the table at class load
   * needs no growth of its internal arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each put maps a resource ID from R.layout to its local number. A layout left out here is
    // invisible to getDataBinder: the lookup yields 0 and the method returns null without reading
    // the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_camera, LAYOUT_CONTENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_chart_options, LAYOUT_CONTENTCHARTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_chronology, LAYOUT_CONTENTCHRONOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_command, LAYOUT_CONTENTCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_driver_quality_options, LAYOUT_CONTENTDRIVERQUALITYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_info_eld, LAYOUT_CONTENTINFOELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_info_eld_legend, LAYOUT_CONTENTINFOELDLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_info_reefer, LAYOUT_CONTENTINFOREEFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_info_short, LAYOUT_CONTENTINFOSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_live_video, LAYOUT_CONTENTLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_logbook_chart, LAYOUT_CONTENTLOGBOOKCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_notifications_options, LAYOUT_CONTENTNOTIFICATIONSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_report_options, LAYOUT_CONTENTREPORTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_settings, LAYOUT_CONTENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_track_details, LAYOUT_CONTENTTRACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_track_options, LAYOUT_CONTENTTRACKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_video_event_options, LAYOUT_CONTENTVIDEOEVENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_video_playback_options, LAYOUT_CONTENTVIDEOPLAYBACKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.content_zone_parametr, LAYOUT_CONTENTZONEPARAMETR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.date_selector_layout, LAYOUT_DATESELECTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.date_selector_layout_new, LAYOUT_DATESELECTORLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.driver_max_speed_layout, LAYOUT_DRIVERMAXSPEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.driver_selector_layout, LAYOUT_DRIVERSELECTORLAYOUT);
    // The pairing here must match the case labels in the helpers. If fragment_add_zone_map were
    // put under a different constant, getDataBinder would route it to the wrong case, and the tag
    // check there would throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_add_zone_map, LAYOUT_FRAGMENTADDZONEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_list_of_drivers, LAYOUT_FRAGMENTLISTOFDRIVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_list_of_events, LAYOUT_FRAGMENTLISTOFEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_list_of_notifications, LAYOUT_FRAGMENTLISTOFNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_list_of_objects, LAYOUT_FRAGMENTLISTOFOBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_list_of_violations, LAYOUT_FRAGMENTLISTOFVIOLATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_list_of_zones, LAYOUT_FRAGMENTLISTOFZONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_main_map, LAYOUT_FRAGMENTMAINMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_notification_on_map, LAYOUT_FRAGMENTNOTIFICATIONONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_object_info, LAYOUT_FRAGMENTOBJECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_select_object, LAYOUT_FRAGMENTSELECTOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_select_zones, LAYOUT_FRAGMENTSELECTZONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_videos_for_event, LAYOUT_FRAGMENTVIDEOSFOREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_videos_for_playback, LAYOUT_FRAGMENTVIDEOSFORPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.fragment_violation_on_map, LAYOUT_FRAGMENTVIOLATIONONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.group_selector_layout, LAYOUT_GROUPSELECTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.layout_notification_map_details, LAYOUT_LAYOUTNOTIFICATIONMAPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.layout_object_details_main, LAYOUT_LAYOUTOBJECTDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.layout_violation_map_details, LAYOUT_LAYOUTVIOLATIONMAPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_chronology_date, LAYOUT_LISTITEMCHRONOLOGYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_chronology_item_move, LAYOUT_LISTITEMCHRONOLOGYITEMMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_chronology_item_park, LAYOUT_LISTITEMCHRONOLOGYITEMPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_chronology_sum, LAYOUT_LISTITEMCHRONOLOGYSUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_driver, LAYOUT_LISTITEMDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_group, LAYOUT_LISTITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_group_checkable, LAYOUT_LISTITEMGROUPCHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_group_of_zone, LAYOUT_LISTITEMGROUPOFZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_object, LAYOUT_LISTITEMOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_object_checkable, LAYOUT_LISTITEMOBJECTCHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_sensor, LAYOUT_LISTITEMSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_video_event, LAYOUT_LISTITEMVIDEOEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_video_event_header, LAYOUT_LISTITEMVIDEOEVENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_video_frame, LAYOUT_LISTITEMVIDEOFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_video_frame_2, LAYOUT_LISTITEMVIDEOFRAME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_video_frame_4, LAYOUT_LISTITEMVIDEOFRAME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_video_frame_4_live, LAYOUT_LISTITEMVIDEOFRAME4LIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_video_frame_snapshot, LAYOUT_LISTITEMVIDEOFRAMESNAPSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_video_playback, LAYOUT_LISTITEMVIDEOPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_violation, LAYOUT_LISTITEMVIOLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.list_item_zone, LAYOUT_LISTITEMZONE);
    // Last registration; the table now holds 67 entries, numbered 1 through 67.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.quasanor.prometheus_mobile.R.layout.object_selector_layout, LAYOUT_OBJECTSELECTORLAYOUT);
  }

  /**
   * Entry point for a single root view. The order of steps is fixed: resource ID to local number,
   * then tag check, then helper choice, then tag-matched construction. Unknown layouts return
   * null, while a known layout with a missing or mismatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource ID not registered above, including 0 or a negative value, comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so views from unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag is treated as an error, not as "no
        // binding", so the caller gets an exception instead of a silent null.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: local number 1 gives (1 - 1) / 50 = 0 and helper 0; 50 gives 49 / 50 = 0;
      // 51 gives 50 / 50 = 1; 67 gives 66 / 50 = 1. Because the largest number is 67, methodIndex
      // here is only ever 0 or 1.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. A null or empty array returns null
   * before any lookup, so views[0] below is never out of range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-ID lookup as the single-view method, with 0 meaning the layout is not
    // registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a registered layout whose first root has no tag throws
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper is built from multiple roots. Every call that gets past the checks
    // above, for registered and unregistered layouts alike, ends with null.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/list_item_zone_0" into
   * R.layout.list_item_zone. A null tag or any tag not in InnerLayoutIdLookup yields 0, the same
   * "not found" value used throughout this class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Calling sKeys here is the first use of InnerLayoutIdLookup, so the Java runtime runs its
    // static initializer on the first call to this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because the map returns Integer: auto-unboxing a missing
    // entry straight to int would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable from its number, for example 12 gives "viewModel" and 0
   * gives "_all". Numbers outside 0 to 14 have no entry, so SparseArray.get returns null and that
   * null is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new instance of the base adapters mapper from
   * the androidx data binding library; the capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts exactly one tag string, "layout/" plus the
   * resource name plus "_0", and builds that layout's binding class on the given view and
   * component. Any other tag throws IllegalArgumentException naming the layout and the received
   * value.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the compile-time constants declared above, so renumbering a constant
    // moves its case with it; only the block-of-50 split in getDataBinder has to be kept
    // consistent by hand.
    switch(localizedLayoutId) {
        case  LAYOUT_CONTENTCAMERA: {
          // The literal is the receiver of equals, so a tag that is not a String, for example an
          // Integer, simply fails the match and reaches the throw below.
          if ("layout/content_camera_0".equals(tag)) {
            return new ContentCameraBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout was actually inflated
          // when it differs from the requested resource ID.
          throw new IllegalArgumentException("The tag for content_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHARTOPTIONS: {
          if ("layout/content_chart_options_0".equals(tag)) {
            return new ContentChartOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_chart_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCHRONOLOGY: {
          if ("layout/content_chronology_0".equals(tag)) {
            return new ContentChronologyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_chronology is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCOMMAND: {
          if ("layout/content_command_0".equals(tag)) {
            return new ContentCommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_command is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDRIVERQUALITYOPTIONS: {
          if ("layout/content_driver_quality_options_0".equals(tag)) {
            return new ContentDriverQualityOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_driver_quality_options is invalid. Received: " + tag);
        }
        // equals is an exact match, so the content_info_eld_legend tag one case below never
        // satisfies this check, even though it shares the same start.
        case  LAYOUT_CONTENTINFOELD: {
          if ("layout/content_info_eld_0".equals(tag)) {
            return new ContentInfoEldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_info_eld is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINFOELDLEGEND: {
          if ("layout/content_info_eld_legend_0".equals(tag)) {
            return new ContentInfoEldLegendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_info_eld_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINFOREEFER: {
          if ("layout/content_info_reefer_0".equals(tag)) {
            return new ContentInfoReeferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_info_reefer is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINFOSHORT: {
          if ("layout/content_info_short_0".equals(tag)) {
            return new ContentInfoShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_info_short is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLIVEVIDEO: {
          if ("layout/content_live_video_0".equals(tag)) {
            return new ContentLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_live_video is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLOGBOOKCHART: {
          if ("layout/content_logbook_chart_0".equals(tag)) {
            return new ContentLogbookChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_logbook_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTNOTIFICATIONSOPTIONS: {
          if ("layout/content_notifications_options_0".equals(tag)) {
            return new ContentNotificationsOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_notifications_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTREPORTOPTIONS: {
          if ("layout/content_report_options_0".equals(tag)) {
            return new ContentReportOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_report_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSETTINGS: {
          if ("layout/content_settings_0".equals(tag)) {
            return new ContentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTRACKDETAILS: {
          if ("layout/content_track_details_0".equals(tag)) {
            return new ContentTrackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_track_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTRACKOPTIONS: {
          if ("layout/content_track_options_0".equals(tag)) {
            return new ContentTrackOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_track_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIDEOEVENTOPTIONS: {
          if ("layout/content_video_event_options_0".equals(tag)) {
            return new ContentVideoEventOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_video_event_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIDEOPLAYBACKOPTIONS: {
          if ("layout/content_video_playback_options_0".equals(tag)) {
            return new ContentVideoPlaybackOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_video_playback_options is invalid. Received: " + tag);
        }
        // Tags are compared character for character, so the expected string must use the resource
        // name exactly as it is spelled in R.layout.
        case  LAYOUT_CONTENTZONEPARAMETR: {
          if ("layout/content_zone_parametr_0".equals(tag)) {
            return new ContentZoneParametrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_zone_parametr is invalid. Received: " + tag);
        }
        case  LAYOUT_DATESELECTORLAYOUT: {
          if ("layout/date_selector_layout_0".equals(tag)) {
            return new DateSelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_selector_layout is invalid. Received: " + tag);
        }
        // "layout/date_selector_layout_new_0" is the whole expected tag. A view inflated from
        // date_selector_layout carries a different tag and is rejected here.
        case  LAYOUT_DATESELECTORLAYOUTNEW: {
          if ("layout/date_selector_layout_new_0".equals(tag)) {
            return new DateSelectorLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_selector_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERMAXSPEEDLAYOUT: {
          if ("layout/driver_max_speed_layout_0".equals(tag)) {
            return new DriverMaxSpeedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_max_speed_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DRIVERSELECTORLAYOUT: {
          if ("layout/driver_selector_layout_0".equals(tag)) {
            return new DriverSelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for driver_selector_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDZONEMAP: {
          if ("layout/fragment_add_zone_map_0".equals(tag)) {
            return new FragmentAddZoneMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_zone_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTOFDRIVERS: {
          if ("layout/fragment_list_of_drivers_0".equals(tag)) {
            return new FragmentListOfDriversBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_of_drivers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTOFEVENTS: {
          if ("layout/fragment_list_of_events_0".equals(tag)) {
            return new FragmentListOfEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_of_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTOFNOTIFICATIONS: {
          if ("layout/fragment_list_of_notifications_0".equals(tag)) {
            return new FragmentListOfNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_of_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTOFOBJECTS: {
          if ("layout/fragment_list_of_objects_0".equals(tag)) {
            return new FragmentListOfObjectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_of_objects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTOFVIOLATIONS: {
          if ("layout/fragment_list_of_violations_0".equals(tag)) {
            return new FragmentListOfViolationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_of_violations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTOFZONES: {
          if ("layout/fragment_list_of_zones_0".equals(tag)) {
            return new FragmentListOfZonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_of_zones is invalid. Received: " + tag);
        }
        // Here and in every other case, the binding is constructed only after the tag has matched,
        // so no binding object is created for a mismatched view.
        case  LAYOUT_FRAGMENTMAINMAP: {
          if ("layout/fragment_main_map_0".equals(tag)) {
            return new FragmentMainMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONONMAP: {
          if ("layout/fragment_notification_on_map_0".equals(tag)) {
            return new FragmentNotificationOnMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_on_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBJECTINFO: {
          if ("layout/fragment_object_info_0".equals(tag)) {
            return new FragmentObjectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_object_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTOBJECT: {
          if ("layout/fragment_select_object_0".equals(tag)) {
            return new FragmentSelectObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_object is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTZONES: {
          if ("layout/fragment_select_zones_0".equals(tag)) {
            return new FragmentSelectZonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_zones is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSFOREVENT: {
          if ("layout/fragment_videos_for_event_0".equals(tag)) {
            return new FragmentVideosForEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos_for_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSFORPLAYBACK: {
          if ("layout/fragment_videos_for_playback_0".equals(tag)) {
            return new FragmentVideosForPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_videos_for_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIOLATIONONMAP: {
          if ("layout/fragment_violation_on_map_0".equals(tag)) {
            return new FragmentViolationOnMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_violation_on_map is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPSELECTORLAYOUT: {
          if ("layout/group_selector_layout_0".equals(tag)) {
            return new GroupSelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_selector_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTIFICATIONMAPDETAILS: {
          if ("layout/layout_notification_map_details_0".equals(tag)) {
            return new LayoutNotificationMapDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notification_map_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBJECTDETAILSMAIN: {
          if ("layout/layout_object_details_main_0".equals(tag)) {
            return new LayoutObjectDetailsMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_object_details_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIOLATIONMAPDETAILS: {
          if ("layout/layout_violation_map_details_0".equals(tag)) {
            return new LayoutViolationMapDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_violation_map_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHRONOLOGYDATE: {
          if ("layout/list_item_chronology_date_0".equals(tag)) {
            return new ListItemChronologyDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chronology_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHRONOLOGYITEMMOVE: {
          if ("layout/list_item_chronology_item_move_0".equals(tag)) {
            return new ListItemChronologyItemMoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chronology_item_move is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHRONOLOGYITEMPARK: {
          if ("layout/list_item_chronology_item_park_0".equals(tag)) {
            return new ListItemChronologyItemParkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chronology_item_park is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHRONOLOGYSUM: {
          if ("layout/list_item_chronology_sum_0".equals(tag)) {
            return new ListItemChronologySumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chronology_sum is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDRIVER: {
          if ("layout/list_item_driver_0".equals(tag)) {
            return new ListItemDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_driver is invalid. Received: " + tag);
        }
        // Last case of this helper (number 50). A layout numbered 51 or above that was added here
        // instead of in internalGetViewDataBinding1 would never be reached, because getDataBinder
        // sends those numbers to the other helper.
        case  LAYOUT_LISTITEMGROUP: {
          if ("layout/list_item_group_0".equals(tag)) {
            return new ListItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_group is invalid. Received: " + tag);
        }
    }
    // Reached only for a local number outside 1 to 50, which getDataBinder's dispatch does not
    // send here; the result is then the same null an unregistered layout gets.
    return null;
  }

  /**
   * Handles local numbers 51 to 67, with the same tag-then-construct rule as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // First number in this block: (51 - 1) / 50 = 1 routes list_item_group_checkable here.
        case  LAYOUT_LISTITEMGROUPCHECKABLE: {
          if ("layout/list_item_group_checkable_0".equals(tag)) {
            return new ListItemGroupCheckableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_group_checkable is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGROUPOFZONE: {
          if ("layout/list_item_group_of_zone_0".equals(tag)) {
            return new ListItemGroupOfZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_group_of_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOBJECT: {
          if ("layout/list_item_object_0".equals(tag)) {
            return new ListItemObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_object is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOBJECTCHECKABLE: {
          if ("layout/list_item_object_checkable_0".equals(tag)) {
            return new ListItemObjectCheckableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_object_checkable is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSENSOR: {
          if ("layout/list_item_sensor_0".equals(tag)) {
            return new ListItemSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIDEOEVENT: {
          if ("layout/list_item_video_event_0".equals(tag)) {
            return new ListItemVideoEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIDEOEVENTHEADER: {
          if ("layout/list_item_video_event_header_0".equals(tag)) {
            return new ListItemVideoEventHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video_event_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIDEOFRAME: {
          if ("layout/list_item_video_frame_0".equals(tag)) {
            return new ListItemVideoFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video_frame is invalid. Received: " + tag);
        }
        // The "_0" suffix is appended after the name's own "_2", so the expected tag is
        // "layout/list_item_video_frame_2_0". A tag of "layout/list_item_video_frame_2" would fail
        // the match and throw.
        case  LAYOUT_LISTITEMVIDEOFRAME2: {
          if ("layout/list_item_video_frame_2_0".equals(tag)) {
            return new ListItemVideoFrame2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video_frame_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIDEOFRAME4: {
          if ("layout/list_item_video_frame_4_0".equals(tag)) {
            return new ListItemVideoFrame4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video_frame_4 is invalid. Received: " + tag);
        }
        // Same pattern for the longer name: list_item_video_frame_4_live plus "_0". Its neighbour
        // list_item_video_frame_4 expects a different tag, so the two bindings cannot be swapped.
        case  LAYOUT_LISTITEMVIDEOFRAME4LIVE: {
          if ("layout/list_item_video_frame_4_live_0".equals(tag)) {
            return new ListItemVideoFrame4LiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video_frame_4_live is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIDEOFRAMESNAPSHOT: {
          if ("layout/list_item_video_frame_snapshot_0".equals(tag)) {
            return new ListItemVideoFrameSnapshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video_frame_snapshot is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIDEOPLAYBACK: {
          if ("layout/list_item_video_playback_0".equals(tag)) {
            return new ListItemVideoPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_video_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIOLATION: {
          if ("layout/list_item_violation_0".equals(tag)) {
            return new ListItemViolationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_violation is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMZONE: {
          if ("layout/list_item_zone_0".equals(tag)) {
            return new ListItemZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_zone is invalid. Received: " + tag);
        }
        // Highest local number (67); (67 - 1) / 50 = 1 keeps it in this helper.
        case  LAYOUT_OBJECTSELECTORLAYOUT: {
          if ("layout/object_selector_layout_0".equals(tag)) {
            return new ObjectSelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for object_selector_layout is invalid. Received: " + tag);
        }
    }
    // As in the first helper, falling out of the switch returns null. getDataBinder only sends
    // numbers 51 to 67 here, and each of those has a case above.
    return null;
  }

  /**
   * Holds the binding-variable number to name table read by convertBrIdToString. As a nested
   * static class, it is initialized only on its first use, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 15 covers numbers 0 to 14, which are all put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Number 0 is the reserved name "_all". The declared variables take 1 to 14 in alphabetical
      // order of their names, so adding a variable that sorts earlier shifts the numbers of all
      // names after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "cameraName");
      sKeys.put(2, "dateFormat");
      sKeys.put(3, "handler");
      sKeys.put(4, "isSelected");
      sKeys.put(5, "listener");
      sKeys.put(6, "optionsViewModel");
      sKeys.put(7, "timeFormat");
      sKeys.put(8, "timeMillis");
      sKeys.put(9, "unitCount");
      sKeys.put(10, "useMile");
      sKeys.put(11, "useMph");
      // viewModel (12) sorts before viewModelEventOptions (13) and viewModelPlaybackOptions (14)
      // because it is their prefix. Each of the three is a separate variable with its own number.
      sKeys.put(12, "viewModel");
      sKeys.put(13, "viewModelEventOptions");
      sKeys.put(14, "viewModelPlaybackOptions");
    }
  }

  /**
   * Holds the tag to resource ID table read by getLayoutId. It is also initialized lazily, on the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default load factor, an initial capacity of 67 gives a 128-slot table that can hold
     * 96 entries, so the 67 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Each key is exactly the tag string tested in the helper methods for the same layout. This
      // keeps getLayoutId and getDataBinder in step: changing a tag in one place but not the other
      // breaks the round trip from tag to ID to binding.
      sKeys.put("layout/content_camera_0", net.quasanor.prometheus_mobile.R.layout.content_camera);
      sKeys.put("layout/content_chart_options_0", net.quasanor.prometheus_mobile.R.layout.content_chart_options);
      sKeys.put("layout/content_chronology_0", net.quasanor.prometheus_mobile.R.layout.content_chronology);
      sKeys.put("layout/content_command_0", net.quasanor.prometheus_mobile.R.layout.content_command);
      sKeys.put("layout/content_driver_quality_options_0", net.quasanor.prometheus_mobile.R.layout.content_driver_quality_options);
      sKeys.put("layout/content_info_eld_0", net.quasanor.prometheus_mobile.R.layout.content_info_eld);
      sKeys.put("layout/content_info_eld_legend_0", net.quasanor.prometheus_mobile.R.layout.content_info_eld_legend);
      sKeys.put("layout/content_info_reefer_0", net.quasanor.prometheus_mobile.R.layout.content_info_reefer);
      sKeys.put("layout/content_info_short_0", net.quasanor.prometheus_mobile.R.layout.content_info_short);
      sKeys.put("layout/content_live_video_0", net.quasanor.prometheus_mobile.R.layout.content_live_video);
      sKeys.put("layout/content_logbook_chart_0", net.quasanor.prometheus_mobile.R.layout.content_logbook_chart);
      sKeys.put("layout/content_notifications_options_0", net.quasanor.prometheus_mobile.R.layout.content_notifications_options);
      sKeys.put("layout/content_report_options_0", net.quasanor.prometheus_mobile.R.layout.content_report_options);
      sKeys.put("layout/content_settings_0", net.quasanor.prometheus_mobile.R.layout.content_settings);
      sKeys.put("layout/content_track_details_0", net.quasanor.prometheus_mobile.R.layout.content_track_details);
      sKeys.put("layout/content_track_options_0", net.quasanor.prometheus_mobile.R.layout.content_track_options);
      sKeys.put("layout/content_video_event_options_0", net.quasanor.prometheus_mobile.R.layout.content_video_event_options);
      sKeys.put("layout/content_video_playback_options_0", net.quasanor.prometheus_mobile.R.layout.content_video_playback_options);
      sKeys.put("layout/content_zone_parametr_0", net.quasanor.prometheus_mobile.R.layout.content_zone_parametr);
      sKeys.put("layout/date_selector_layout_0", net.quasanor.prometheus_mobile.R.layout.date_selector_layout);
      sKeys.put("layout/date_selector_layout_new_0", net.quasanor.prometheus_mobile.R.layout.date_selector_layout_new);
      sKeys.put("layout/driver_max_speed_layout_0", net.quasanor.prometheus_mobile.R.layout.driver_max_speed_layout);
      sKeys.put("layout/driver_selector_layout_0", net.quasanor.prometheus_mobile.R.layout.driver_selector_layout);
      sKeys.put("layout/fragment_add_zone_map_0", net.quasanor.prometheus_mobile.R.layout.fragment_add_zone_map);
      sKeys.put("layout/fragment_list_of_drivers_0", net.quasanor.prometheus_mobile.R.layout.fragment_list_of_drivers);
      sKeys.put("layout/fragment_list_of_events_0", net.quasanor.prometheus_mobile.R.layout.fragment_list_of_events);
      sKeys.put("layout/fragment_list_of_notifications_0", net.quasanor.prometheus_mobile.R.layout.fragment_list_of_notifications);
      sKeys.put("layout/fragment_list_of_objects_0", net.quasanor.prometheus_mobile.R.layout.fragment_list_of_objects);
      sKeys.put("layout/fragment_list_of_violations_0", net.quasanor.prometheus_mobile.R.layout.fragment_list_of_violations);
      sKeys.put("layout/fragment_list_of_zones_0", net.quasanor.prometheus_mobile.R.layout.fragment_list_of_zones);
      sKeys.put("layout/fragment_main_map_0", net.quasanor.prometheus_mobile.R.layout.fragment_main_map);
      sKeys.put("layout/fragment_notification_on_map_0", net.quasanor.prometheus_mobile.R.layout.fragment_notification_on_map);
      sKeys.put("layout/fragment_object_info_0", net.quasanor.prometheus_mobile.R.layout.fragment_object_info);
      sKeys.put("layout/fragment_select_object_0", net.quasanor.prometheus_mobile.R.layout.fragment_select_object);
      sKeys.put("layout/fragment_select_zones_0", net.quasanor.prometheus_mobile.R.layout.fragment_select_zones);
      sKeys.put("layout/fragment_settings_0", net.quasanor.prometheus_mobile.R.layout.fragment_settings);
      sKeys.put("layout/fragment_sign_in_0", net.quasanor.prometheus_mobile.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_videos_for_event_0", net.quasanor.prometheus_mobile.R.layout.fragment_videos_for_event);
      sKeys.put("layout/fragment_videos_for_playback_0", net.quasanor.prometheus_mobile.R.layout.fragment_videos_for_playback);
      sKeys.put("layout/fragment_violation_on_map_0", net.quasanor.prometheus_mobile.R.layout.fragment_violation_on_map);
      sKeys.put("layout/group_selector_layout_0", net.quasanor.prometheus_mobile.R.layout.group_selector_layout);
      sKeys.put("layout/layout_notification_map_details_0", net.quasanor.prometheus_mobile.R.layout.layout_notification_map_details);
      sKeys.put("layout/layout_object_details_main_0", net.quasanor.prometheus_mobile.R.layout.layout_object_details_main);
      sKeys.put("layout/layout_violation_map_details_0", net.quasanor.prometheus_mobile.R.layout.layout_violation_map_details);
      sKeys.put("layout/list_item_chronology_date_0", net.quasanor.prometheus_mobile.R.layout.list_item_chronology_date);
      sKeys.put("layout/list_item_chronology_item_move_0", net.quasanor.prometheus_mobile.R.layout.list_item_chronology_item_move);
      sKeys.put("layout/list_item_chronology_item_park_0", net.quasanor.prometheus_mobile.R.layout.list_item_chronology_item_park);
      sKeys.put("layout/list_item_chronology_sum_0", net.quasanor.prometheus_mobile.R.layout.list_item_chronology_sum);
      sKeys.put("layout/list_item_driver_0", net.quasanor.prometheus_mobile.R.layout.list_item_driver);
      sKeys.put("layout/list_item_group_0", net.quasanor.prometheus_mobile.R.layout.list_item_group);
      sKeys.put("layout/list_item_group_checkable_0", net.quasanor.prometheus_mobile.R.layout.list_item_group_checkable);
      sKeys.put("layout/list_item_group_of_zone_0", net.quasanor.prometheus_mobile.R.layout.list_item_group_of_zone);
      sKeys.put("layout/list_item_notification_0", net.quasanor.prometheus_mobile.R.layout.list_item_notification);
      sKeys.put("layout/list_item_object_0", net.quasanor.prometheus_mobile.R.layout.list_item_object);
      sKeys.put("layout/list_item_object_checkable_0", net.quasanor.prometheus_mobile.R.layout.list_item_object_checkable);
      sKeys.put("layout/list_item_sensor_0", net.quasanor.prometheus_mobile.R.layout.list_item_sensor);
      sKeys.put("layout/list_item_video_event_0", net.quasanor.prometheus_mobile.R.layout.list_item_video_event);
      sKeys.put("layout/list_item_video_event_header_0", net.quasanor.prometheus_mobile.R.layout.list_item_video_event_header);
      // As in the helpers, the "_0" suffix follows the full resource name, so
      // list_item_video_frame and list_item_video_frame_2 get the distinct keys "…frame_0" and
      // "…frame_2_0".
      sKeys.put("layout/list_item_video_frame_0", net.quasanor.prometheus_mobile.R.layout.list_item_video_frame);
      sKeys.put("layout/list_item_video_frame_2_0", net.quasanor.prometheus_mobile.R.layout.list_item_video_frame_2);
      sKeys.put("layout/list_item_video_frame_4_0", net.quasanor.prometheus_mobile.R.layout.list_item_video_frame_4);
      sKeys.put("layout/list_item_video_frame_4_live_0", net.quasanor.prometheus_mobile.R.layout.list_item_video_frame_4_live);
      sKeys.put("layout/list_item_video_frame_snapshot_0", net.quasanor.prometheus_mobile.R.layout.list_item_video_frame_snapshot);
      sKeys.put("layout/list_item_video_playback_0", net.quasanor.prometheus_mobile.R.layout.list_item_video_playback);
      sKeys.put("layout/list_item_violation_0", net.quasanor.prometheus_mobile.R.layout.list_item_violation);
      sKeys.put("layout/list_item_zone_0", net.quasanor.prometheus_mobile.R.layout.list_item_zone);
      // Last of the 67 entries; the key set here matches the resource IDs registered in
      // INTERNAL_LAYOUT_ID_LOOKUP one for one.
      sKeys.put("layout/object_selector_layout_0", net.quasanor.prometheus_mobile.R.layout.object_selector_layout);
    }
  }
}
