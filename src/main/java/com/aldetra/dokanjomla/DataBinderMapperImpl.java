/*
 * Maps layout resource ids and layout tag strings to the binding classes of this package's 23
 * data-bound layouts. getDataBinder first turns an R.layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string expected
 * for that layout before it constructs the matching binding. getLayoutId and convertBrIdToString
 * answer the reverse questions from two nested lookup tables that hold their own copies of the
 * same layout and BR data. collectDependencies returns new instances of three further mappers from
 * other packages.
 */
package com.aldetra.dokanjomla;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldetra.dokanjomla.databinding.ActivityCategoryDetailNewBindingImpl;
import com.aldetra.dokanjomla.databinding.ActivityMainNewBindingImpl;
import com.aldetra.dokanjomla.databinding.ActivityOrderConfirmationBindingImpl;
import com.aldetra.dokanjomla.databinding.DialogCustomAlertInfoBindingImpl;
import com.aldetra.dokanjomla.databinding.DialogItemDetailsBindingImpl;
import com.aldetra.dokanjomla.databinding.FragmentCartBindingImpl;
import com.aldetra.dokanjomla.databinding.FragmentHomeNewBindingImpl;
import com.aldetra.dokanjomla.databinding.FragmentOrderNewBindingImpl;
import com.aldetra.dokanjomla.databinding.FragmentSearchBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemCategoriesMainBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemCategoryMainSectionBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemCategoryNewBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemHomeSliderBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemHomeSliderMainBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemMostSearchedBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemOrderNewBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemProductMainSectionBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemProductNewBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemProductNewGridBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemSearchHistoryBindingImpl;
import com.aldetra.dokanjomla.databinding.ItemSortFilterBindingImpl;
import com.aldetra.dokanjomla.databinding.LayoutFreeDeliveryUiBindingImpl;
import com.aldetra.dokanjomla.databinding.LayoutMinOrderPriceUiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table it reads is static and filled once, so all instances give
 * the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 23 without gaps. Each must stay unique and above zero, because
   * 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout, and the dispatch treats 0
   * as a miss.
   */
  private static final int LAYOUT_ACTIVITYCATEGORYDETAILNEW = 1;

  private static final int LAYOUT_ACTIVITYMAINNEW = 2;

  private static final int LAYOUT_ACTIVITYORDERCONFIRMATION = 3;

  private static final int LAYOUT_DIALOGCUSTOMALERTINFO = 4;

  private static final int LAYOUT_DIALOGITEMDETAILS = 5;

  private static final int LAYOUT_FRAGMENTCART = 6;

  private static final int LAYOUT_FRAGMENTHOMENEW = 7;

  private static final int LAYOUT_FRAGMENTORDERNEW = 8;

  private static final int LAYOUT_FRAGMENTSEARCH = 9;

  private static final int LAYOUT_ITEMCATEGORIESMAIN = 10;

  private static final int LAYOUT_ITEMCATEGORYMAINSECTION = 11;

  private static final int LAYOUT_ITEMCATEGORYNEW = 12;

  private static final int LAYOUT_ITEMHOMESLIDER = 13;

  private static final int LAYOUT_ITEMHOMESLIDERMAIN = 14;

  private static final int LAYOUT_ITEMMOSTSEARCHED = 15;

  private static final int LAYOUT_ITEMORDERNEW = 16;

  private static final int LAYOUT_ITEMPRODUCTMAINSECTION = 17;

  private static final int LAYOUT_ITEMPRODUCTNEW = 18;

  private static final int LAYOUT_ITEMPRODUCTNEWGRID = 19;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 20;

  private static final int LAYOUT_ITEMSORTFILTER = 21;

  private static final int LAYOUT_LAYOUTFREEDELIVERYUI = 22;

  private static final int LAYOUT_LAYOUTMINORDERPRICEUI = 23;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. The initial capacity of 23
   * matches the entry count, so the array need not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout is registered here once. A layout given a case in getDataBinder but not
    // registered here is never reached, since its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_detail_new, LAYOUT_ACTIVITYCATEGORYDETAILNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirmation, LAYOUT_ACTIVITYORDERCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_alert_info, LAYOUT_DIALOGCUSTOMALERTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_details, LAYOUT_DIALOGITEMDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_new, LAYOUT_FRAGMENTORDERNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categories_main, LAYOUT_ITEMCATEGORIESMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_main_section, LAYOUT_ITEMCATEGORYMAINSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_new, LAYOUT_ITEMCATEGORYNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_slider, LAYOUT_ITEMHOMESLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_slider_main, LAYOUT_ITEMHOMESLIDERMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_most_searched, LAYOUT_ITEMMOSTSEARCHED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_new, LAYOUT_ITEMORDERNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_main_section, LAYOUT_ITEMPRODUCTMAINSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_new, LAYOUT_ITEMPRODUCTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_new_grid, LAYOUT_ITEMPRODUCTNEWGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_filter, LAYOUT_ITEMSORTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_free_delivery_ui, LAYOUT_LAYOUTFREEDELIVERYUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_min_order_price_ui, LAYOUT_LAYOUTMINORDERPRICEUI);
  }

  /**
   * Builds the binding for a single-root layout. An unknown layout id gives null. A known id
   * demands a non-null tag on the root view that exactly matches that layout's tag string, and the
   * method throws instead of returning null when it does not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why the check below is > 0 rather
    // than a containment test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view belongs to the layout, so a missing tag fails here
      // with RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with a _0 suffix. Any other
      // value, including a different suffix, reaches the IllegalArgumentException in that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATEGORYDETAILNEW: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and does not cause a ClassCastException.
          if ("layout/activity_category_detail_new_0".equals(tag)) {
            return new ActivityCategoryDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRMATION: {
          if ("layout/activity_order_confirmation_0".equals(tag)) {
            return new ActivityOrderConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMALERTINFO: {
          if ("layout/dialog_custom_alert_info_0".equals(tag)) {
            return new DialogCustomAlertInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_alert_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMDETAILS: {
          if ("layout/dialog_item_details_0".equals(tag)) {
            return new DialogItemDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_details is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_cart maps to 6. A root tagged "layout/fragment_cart_0" yields
        // a new FragmentCartBindingImpl, while "layout/fragment_cart_1" throws with that value in
        // the message.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERNEW: {
          if ("layout/fragment_order_new_0".equals(tag)) {
            return new FragmentOrderNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORIESMAIN: {
          if ("layout/item_categories_main_0".equals(tag)) {
            return new ItemCategoriesMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_categories_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYMAINSECTION: {
          if ("layout/item_category_main_section_0".equals(tag)) {
            return new ItemCategoryMainSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_main_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYNEW: {
          if ("layout/item_category_new_0".equals(tag)) {
            return new ItemCategoryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESLIDER: {
          if ("layout/item_home_slider_0".equals(tag)) {
            return new ItemHomeSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESLIDERMAIN: {
          if ("layout/item_home_slider_main_0".equals(tag)) {
            return new ItemHomeSliderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_slider_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOSTSEARCHED: {
          if ("layout/item_most_searched_0".equals(tag)) {
            return new ItemMostSearchedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_most_searched is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERNEW: {
          if ("layout/item_order_new_0".equals(tag)) {
            return new ItemOrderNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTMAINSECTION: {
          if ("layout/item_product_main_section_0".equals(tag)) {
            return new ItemProductMainSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_main_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTNEW: {
          if ("layout/item_product_new_0".equals(tag)) {
            return new ItemProductNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTNEWGRID: {
          if ("layout/item_product_new_grid_0".equals(tag)) {
            return new ItemProductNewGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_new_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTFILTER: {
          if ("layout/item_sort_filter_0".equals(tag)) {
            return new ItemSortFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEDELIVERYUI: {
          if ("layout/layout_free_delivery_ui_0".equals(tag)) {
            return new LayoutFreeDeliveryUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_free_delivery_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINORDERPRICEUI: {
          if ("layout/layout_min_order_price_ui_0".equals(tag)) {
            return new LayoutMinOrderPriceUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_min_order_price_ui is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 23 registered here. Every known id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant that reads only the first view's tag. No layout of this mapper has a case
   * in its switch, so it returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so index 0 below is within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id with an untagged first view still throws here, even though the switch
      // that follows handles no layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the dispatch above: turns a tag string into its R.layout id. It returns 0 for a
   * null or unknown tag, so callers never get null. For example, "layout/item_order_new_0" yields
   * R.layout.item_order_new, while "item_order_new" without the prefix yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here initializes that nested class, so its map is
    // built on the first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id from BR into its name through InnerBrLookup, which, like the
   * layout table, is built on first use.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry. Only 0 and 1 produce a name, "_all" and
    // "viewModel"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of three other packages in a fixed order: the base adapters mapper first,
   * then the two library mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. Each call builds new instances and reuses
    // none.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.islamkhsh.DataBinderMapperImpl());
    result.add(new com.beldedor.android.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the BR ids. The keys and strings repeat the constants of BR, so a field added there
   * needs a matching entry here before convertBrIdToString can name it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for the same 23 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   * Each tag here must equal the literal tested for that layout in getDataBinder, or getLayoutId
   * would return an id whose binding getDataBinder rejects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // The key is the tag of the layout's root and the value its R.layout constant. One put per
      // layout keeps the map's 23 entries in step with the local ids above.
      sKeys.put("layout/activity_category_detail_new_0", com.aldetra.dokanjomla.R.layout.activity_category_detail_new);
      sKeys.put("layout/activity_main_new_0", com.aldetra.dokanjomla.R.layout.activity_main_new);
      sKeys.put("layout/activity_order_confirmation_0", com.aldetra.dokanjomla.R.layout.activity_order_confirmation);
      sKeys.put("layout/dialog_custom_alert_info_0", com.aldetra.dokanjomla.R.layout.dialog_custom_alert_info);
      sKeys.put("layout/dialog_item_details_0", com.aldetra.dokanjomla.R.layout.dialog_item_details);
      sKeys.put("layout/fragment_cart_0", com.aldetra.dokanjomla.R.layout.fragment_cart);
      sKeys.put("layout/fragment_home_new_0", com.aldetra.dokanjomla.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_order_new_0", com.aldetra.dokanjomla.R.layout.fragment_order_new);
      sKeys.put("layout/fragment_search_0", com.aldetra.dokanjomla.R.layout.fragment_search);
      sKeys.put("layout/item_categories_main_0", com.aldetra.dokanjomla.R.layout.item_categories_main);
      sKeys.put("layout/item_category_main_section_0", com.aldetra.dokanjomla.R.layout.item_category_main_section);
      sKeys.put("layout/item_category_new_0", com.aldetra.dokanjomla.R.layout.item_category_new);
      sKeys.put("layout/item_home_slider_0", com.aldetra.dokanjomla.R.layout.item_home_slider);
      sKeys.put("layout/item_home_slider_main_0", com.aldetra.dokanjomla.R.layout.item_home_slider_main);
      sKeys.put("layout/item_most_searched_0", com.aldetra.dokanjomla.R.layout.item_most_searched);
      sKeys.put("layout/item_order_new_0", com.aldetra.dokanjomla.R.layout.item_order_new);
      sKeys.put("layout/item_product_main_section_0", com.aldetra.dokanjomla.R.layout.item_product_main_section);
      sKeys.put("layout/item_product_new_0", com.aldetra.dokanjomla.R.layout.item_product_new);
      sKeys.put("layout/item_product_new_grid_0", com.aldetra.dokanjomla.R.layout.item_product_new_grid);
      sKeys.put("layout/item_search_history_0", com.aldetra.dokanjomla.R.layout.item_search_history);
      sKeys.put("layout/item_sort_filter_0", com.aldetra.dokanjomla.R.layout.item_sort_filter);
      sKeys.put("layout/layout_free_delivery_ui_0", com.aldetra.dokanjomla.R.layout.layout_free_delivery_ui);
      sKeys.put("layout/layout_min_order_price_ui_0", com.aldetra.dokanjomla.R.layout.layout_min_order_price_ui);
    }
  }
}
