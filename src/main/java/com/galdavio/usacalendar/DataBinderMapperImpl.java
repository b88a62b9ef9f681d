/*
 * Resolves the data-binding class for an inflated layout. A static table turns each layout
 * resource id into a local code from 1 to 17, and getDataBinder switches on that code, checks the
 * root view's tag and constructs the matching binding. Unknown layout ids yield null, a known
 * layout whose root has no tag throws RuntimeException, and a tag not equal to the expected
 * "layout/<name>_0" string throws IllegalArgumentException. collectDependencies adds the
 * data-binding library's base-adapter mapper so it is consulted too. The multi-root overload has
 * no cases; it returns null unless the first view of a known layout lacks a tag, in which case it
 * throws.
 */
package com.galdavio.usacalendar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CalendarLayoutBindingImpl;
import app.databinding.CategoryDetailBinding;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.CategoryToolbarBinding;
import app.databinding.CalendarImageBinding;
import app.databinding.DateDetailBindingImpl;
import app.databinding.DayCellBindingImpl;
import app.databinding.FestivalBinding;
import app.databinding.ImageDetailBindingImpl;
import app.databinding.MainPagerBinding;
import app.databinding.NavigationMenuBinding;
import app.databinding.NoteEditorBinding;
import app.databinding.NoteIconBinding;
import app.databinding.EventCountdownBinding;
import app.databinding.RootBinding;
import app.databinding.SettingsScreenBinding;
import app.databinding.TabPagerActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run consecutively from 1. None may be 0, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder treats 0 as not handled.
   */
  private static final int LAYOUT_ACTIVITYCALENDERIMAGES = 1;

  private static final int LAYOUT_ACTIVITYCATEGORYDATA = 2;

  private static final int LAYOUT_ACTIVITYCATEGORYDATAMONTHWISE = 3;

  /**
   * calendar_image_item and calender_image_item are separate layouts with separate codes and
   * binding classes; only their spelling differs.
   */
  private static final int LAYOUT_CALENDARIMAGEITEM = 4;

  private static final int LAYOUT_CALENDERIMAGEITEM = 5;

  private static final int LAYOUT_DIALOGADDNOTE = 6;

  private static final int LAYOUT_DRAWERBODY = 7;

  private static final int LAYOUT_DRAWERBODYNEW = 8;

  private static final int LAYOUT_FESTIVALITEM = 9;

  private static final int LAYOUT_ITEMICON = 10;

  private static final int LAYOUT_LAYOUTRECYLERVIEWNEW = 11;

  private static final int LAYOUT_PROGRESSBAR = 12;

  private static final int LAYOUT_RECYCLERVIEWCALENDAR = 13;

  private static final int LAYOUT_RECYCLERVIEWCATDATAROW = 14;

  private static final int LAYOUT_RECYCLERVIEWITEM = 15;

  private static final int LAYOUT_RECYCLERVIEWMAINROW = 16;

  private static final int LAYOUT_TOOLBAR = 17;

  /**
   * Sized for the 17 entries put below; keys are R.layout resource ids, values are the local codes
   * above.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(17);

  static {
    // Adding a layout needs a new constant, a put here and a case in the switch. A put without a
    // case lets getDataBinder fall through to return null.
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.activity_calender_images, LAYOUT_ACTIVITYCALENDERIMAGES);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.activity_category_data, LAYOUT_ACTIVITYCATEGORYDATA);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.activity_category_data_month_wise, LAYOUT_ACTIVITYCATEGORYDATAMONTHWISE);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.calendar_image_item, LAYOUT_CALENDARIMAGEITEM);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.calender_image_item, LAYOUT_CALENDERIMAGEITEM);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.dialog_add_note, LAYOUT_DIALOGADDNOTE);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.drawer_body, LAYOUT_DRAWERBODY);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.drawer_body_new, LAYOUT_DRAWERBODYNEW);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.festival_item, LAYOUT_FESTIVALITEM);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.item_icon, LAYOUT_ITEMICON);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.layout_recylerview_new, LAYOUT_LAYOUTRECYLERVIEWNEW);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.progress_bar, LAYOUT_PROGRESSBAR);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.recyclerview_calendar, LAYOUT_RECYCLERVIEWCALENDAR);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.recyclerview_cat_data_row, LAYOUT_RECYCLERVIEWCATDATAROW);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.recyclerview_item, LAYOUT_RECYCLERVIEWITEM);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.recyclerview_main_row, LAYOUT_RECYCLERVIEWMAINROW);
    LAYOUT_IDS.put(com.galdavio.usacalendar.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets layouts handled by the androidx base-adapters mapper resolve through that mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.toolbar maps to 17 and reaches the LAYOUT_TOOLBAR case; an id absent
    // from the table gives 0 and skips straight to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so a tagless view from any other layout
      // just gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALENDERIMAGES: {
          // With the literal on the left, a tag of another type compares false instead of failing,
          // and the mismatch then throws with the received value in the message.
          if ("layout/activity_calender_images_0".equals(tag)) {
            // The binding class names in this switch do not follow the layout names, such as
            // activity_calender_images building MainPagerBinding; look pairings up here rather
            // than inferring them.
            return new MainPagerBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_calender_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYDATA: {
          if ("layout/activity_category_data_0".equals(tag)) {
            return new CategoryDetailBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_category_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYDATAMONTHWISE: {
          if ("layout/activity_category_data_month_wise_0".equals(tag)) {
            return new TabPagerActivityBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_category_data_month_wise is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARIMAGEITEM: {
          if ("layout/calendar_image_item_0".equals(tag)) {
            return new ImageDetailBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for calendar_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDERIMAGEITEM: {
          if ("layout/calender_image_item_0".equals(tag)) {
            return new CalendarImageBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for calender_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDNOTE: {
          if ("layout/dialog_add_note_0".equals(tag)) {
            return new NoteEditorBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERBODY: {
          if ("layout/drawer_body_0".equals(tag)) {
            return new NavigationMenuBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for drawer_body is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWERBODYNEW: {
          if ("layout/drawer_body_new_0".equals(tag)) {
            return new SettingsScreenBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for drawer_body_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FESTIVALITEM: {
          if ("layout/festival_item_0".equals(tag)) {
            return new FestivalBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for festival_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          if ("layout/item_icon_0".equals(tag)) {
            return new NoteIconBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYLERVIEWNEW: {
          if ("layout/layout_recylerview_new_0".equals(tag)) {
            return new EventCountdownBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for layout_recylerview_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBAR: {
          if ("layout/progress_bar_0".equals(tag)) {
            return new RootBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWCALENDAR: {
          if ("layout/recyclerview_calendar_0".equals(tag)) {
            return new CalendarLayoutBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for recyclerview_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWCATDATAROW: {
          if ("layout/recyclerview_cat_data_row_0".equals(tag)) {
            return new DateDetailBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for recyclerview_cat_data_row is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWITEM: {
          if ("layout/recyclerview_item_0".equals(tag)) {
            return new DayCellBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWMAINROW: {
          if ("layout/recyclerview_main_row_0".equals(tag)) {
            return new CategoryItemBindingImpl(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for recyclerview_main_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new CategoryToolbarBinding(component, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and only for layout ids present in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known id whose first view is tagged still ends in return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
