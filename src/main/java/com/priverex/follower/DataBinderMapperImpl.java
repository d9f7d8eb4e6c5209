/*
 * Maps layout resource ids and view tags to the binding class for each of 24 layouts, and maps
 * binding-variable ids to their names. Two lookups work together. INTERNAL_LAYOUT_ID_LOOKUP turns
 * a caller's layout id into a local code from 1 to 24, and getDataBinder switches on that code to
 * build the matching binding. InnerLayoutIdLookup runs the other way, from tag string to layout
 * id, for getLayoutId. The two tables and the switch must list the same layouts with the same ids
 * and tags, or lookups by id and by tag will disagree.
 */
package com.priverex.follower;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.databinding.ActivityFollowSuccessBindingImpl;
import com.priverex.follower.databinding.ActivityFollowingBindingImpl;
import com.priverex.follower.databinding.ActivityLoginBindingImpl;
import com.priverex.follower.databinding.ActivityMainBindingImpl;
import com.priverex.follower.databinding.ActivityMyStoreBindingImpl;
import com.priverex.follower.databinding.ActivityNotifyBindingImpl;
import com.priverex.follower.databinding.ActivityPaymentBindingImpl;
import com.priverex.follower.databinding.ActivityRefreshSuccessBindingImpl;
import com.priverex.follower.databinding.ActivityWatchStorySecretBindingImpl;
import com.priverex.follower.databinding.ActivityWebviewBindingImpl;
import com.priverex.follower.databinding.ActivityYourProfileVisitorBindingImpl;
import com.priverex.follower.databinding.DialogWebviewBindingImpl;
import com.priverex.follower.databinding.FragCommonFollowBindingImpl;
import com.priverex.follower.databinding.FragNotifyBindingImpl;
import com.priverex.follower.databinding.FragmentHomeBindingImpl;
import com.priverex.follower.databinding.ItemBlockMeBindingImpl;
import com.priverex.follower.databinding.ItemListFollwerTypeBindingImpl;
import com.priverex.follower.databinding.ItemStoryBindingImpl;
import com.priverex.follower.databinding.ItemUserBindingImpl;
import com.priverex.follower.databinding.ItemUserVisitorProfileBindingImpl;
import com.priverex.follower.databinding.LayoutAccountMainBindingImpl;
import com.priverex.follower.databinding.LayoutDrawerBindingImpl;
import com.priverex.follower.databinding.LayoutToolBarMainBindingImpl;
import com.priverex.follower.databinding.LayoutToolBarSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 24, one per layout. They start at 1 because the sparse lookup
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as a layout this mapper does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYFOLLOWSUCCESS = 1;

  private static final int LAYOUT_ACTIVITYFOLLOWING = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMYSTORE = 5;

  private static final int LAYOUT_ACTIVITYNOTIFY = 6;

  private static final int LAYOUT_ACTIVITYPAYMENT = 7;

  private static final int LAYOUT_ACTIVITYREFRESHSUCCESS = 8;

  private static final int LAYOUT_ACTIVITYWATCHSTORYSECRET = 9;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 10;

  private static final int LAYOUT_ACTIVITYYOURPROFILEVISITOR = 11;

  private static final int LAYOUT_DIALOGWEBVIEW = 12;

  private static final int LAYOUT_FRAGCOMMONFOLLOW = 13;

  private static final int LAYOUT_FRAGNOTIFY = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_ITEMBLOCKME = 16;

  private static final int LAYOUT_ITEMLISTFOLLWERTYPE = 17;

  private static final int LAYOUT_ITEMSTORY = 18;

  private static final int LAYOUT_ITEMUSER = 19;

  private static final int LAYOUT_ITEMUSERVISITORPROFILE = 20;

  private static final int LAYOUT_LAYOUTACCOUNTMAIN = 21;

  private static final int LAYOUT_LAYOUTDRAWER = 22;

  private static final int LAYOUT_LAYOUTTOOLBARMAIN = 23;

  private static final int LAYOUT_LAYOUTTOOLBARSEARCH = 24;

  /**
   * Keys are the layout ids that callers pass in; values are the local codes above. The initial
   * capacity of 24 equals the number of entries put in the static block, so the table never has to
   * grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each key here must also appear as a value in InnerLayoutIdLookup, paired with the tag that
    // the matching switch case expects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558429, LAYOUT_ACTIVITYFOLLOWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, LAYOUT_ACTIVITYFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558432, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558433, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, LAYOUT_ACTIVITYMYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558435, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558436, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558437, LAYOUT_ACTIVITYREFRESHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, LAYOUT_ACTIVITYWATCHSTORYSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558439, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, LAYOUT_ACTIVITYYOURPROFILEVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558683, LAYOUT_DIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558702, LAYOUT_FRAGCOMMONFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558703, LAYOUT_FRAGNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558704, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558732, LAYOUT_ITEMBLOCKME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558734, LAYOUT_ITEMLISTFOLLWERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558736, LAYOUT_ITEMSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558737, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558738, LAYOUT_ITEMUSERVISITORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558739, LAYOUT_LAYOUTACCOUNTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558741, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558747, LAYOUT_LAYOUTTOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(2131558748, LAYOUT_LAYOUTTOOLBARSEARCH);
  }

  /**
   * Builds the binding for one root view in two steps. The layout id is first narrowed to a local
   * code, and the view's tag then has to equal that layout's expected tag string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layout id yields 0 here
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the table skips all checks and returns null, so the caller gets
    // null rather than an exception.
    if(localizedLayoutId > 0) {
      // A tag is needed only for known layouts. It is read before the switch, so a known layout
      // with a null tag fails with RuntimeException before its case is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId 2131558433 maps to code 4, so the LAYOUT_ACTIVITYMAIN case runs. That
      // case returns ActivityMainBindingImpl only when the tag is "layout/activity_main_0", and
      // otherwise throws IllegalArgumentException with the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFOLLOWSUCCESS: {
          // equals is called on the literal, so a tag that is not a String, or is a different
          // string, just fails the test and reaches the throw below. It never causes a
          // ClassCastException.
          if("layout/activity_follow_success_0".equals(tag)) {
            return new ActivityFollowSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWING: {
          if("layout/activity_following_0".equals(tag)) {
            return new ActivityFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTORE: {
          if("layout/activity_my_store_0".equals(tag)) {
            return new ActivityMyStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFY: {
          if("layout/activity_notify_0".equals(tag)) {
            return new ActivityNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFRESHSUCCESS: {
          if("layout/activity_refresh_success_0".equals(tag)) {
            return new ActivityRefreshSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHSTORYSECRET: {
          if("layout/activity_watch_story_secret_0".equals(tag)) {
            return new ActivityWatchStorySecretBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_story_secret is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOURPROFILEVISITOR: {
          if("layout/activity_your_profile_visitor_0".equals(tag)) {
            return new ActivityYourProfileVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_profile_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBVIEW: {
          if("layout/dialog_webview_0".equals(tag)) {
            return new DialogWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGCOMMONFOLLOW: {
          if("layout/frag_common_follow_0".equals(tag)) {
            return new FragCommonFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_common_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGNOTIFY: {
          if("layout/frag_notify_0".equals(tag)) {
            return new FragNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKME: {
          if("layout/item_block_me_0".equals(tag)) {
            return new ItemBlockMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_me is invalid. Received: " + tag);
        }
        // The tag must match the InnerLayoutIdLookup key character for character, including the
        // spelling "follwer".
        case  LAYOUT_ITEMLISTFOLLWERTYPE: {
          if("layout/item_list_follwer_type_0".equals(tag)) {
            return new ItemListFollwerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_follwer_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORY: {
          if("layout/item_story_0".equals(tag)) {
            return new ItemStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERVISITORPROFILE: {
          if("layout/item_user_visitor_profile_0".equals(tag)) {
            return new ItemUserVisitorProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_visitor_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNTMAIN: {
          if("layout/layout_account_main_0".equals(tag)) {
            return new LayoutAccountMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAWER: {
          if("layout/layout_drawer_0".equals(tag)) {
            return new LayoutDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARMAIN: {
          if("layout/layout_tool_bar_main_0".equals(tag)) {
            return new LayoutToolBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARSEARCH: {
          if("layout/layout_tool_bar_search_0".equals(tag)) {
            return new LayoutToolBarSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_bar_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup. Every code from 1 to 24 has a case, and each
    // case either returns or throws.
    return null;
  }

  /**
   * Variant for a layout with several root views. It checks the layout id and the tag of the first
   * view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layout ids present in the lookup. A
      // null tag on a known layout throws, just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string into its layout id through InnerLayoutIdLookup, the reverse of the
   * id-to-code path used by getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, and an unknown tag also comes back as 0. The
    // result for the two cases is the same.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_user_0" gives 2131558737, and INTERNAL_LAYOUT_ID_LOOKUP maps that id
    // to code 19, LAYOUT_ITEMUSER. The unboxing below runs only after the null check, so a missing
    // key cannot throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id from 0 to 20, such as 19 to "user". SparseArray.get
   * returns null for any other id, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: the androidx base-adapters mapper and one from
   * another library package. The list and both mapper objects are created anew on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pellalia.beta_jsc_lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-id-to-name table in a nested class. The table is filled the first time
   * convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private abstract static class InnerBrLookup {
    /**
     * The capacity of 21 matches ids 0 to 20, all of which are put in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 maps to "_all"; the other ids, 1 to 20, each name one binding variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "adsHandleClick");
      sKeys.put(2, "blockMe");
      sKeys.put(3, "countFollower");
      sKeys.put(4, "countFollowing");
      sKeys.put(5, "countPeople");
      sKeys.put(6, "countUserPending");
      sKeys.put(7, "followerHandleClick");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "isPurchase");
      sKeys.put(10, "mainActivityViewModel");
      sKeys.put(11, "otherApp");
      sKeys.put(12, "paymentViewModel");
      sKeys.put(13, "profilePicUrl");
      sKeys.put(14, "profileVisitorHandleClick");
      sKeys.put(15, "status");
      sKeys.put(16, "storyHandlerClick");
      sKeys.put(17, "timeRefresh");
      sKeys.put(18, "tray");
      sKeys.put(19, "user");
      sKeys.put(20, "userName");
    }
  }

  /**
   * Holds the tag-to-layout-id table for getLayoutId. It is filled the first time sKeys is read.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * The capacity of 24 matches the 24 tags put in the block below, one for each layout code.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each tag here must equal the string tested in the matching getDataBinder case, and each id
      // must be a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_follow_success_0", 2131558429);
      sKeys.put("layout/activity_following_0", 2131558430);
      sKeys.put("layout/activity_login_0", 2131558432);
      sKeys.put("layout/activity_main_0", 2131558433);
      sKeys.put("layout/activity_my_store_0", 2131558434);
      sKeys.put("layout/activity_notify_0", 2131558435);
      sKeys.put("layout/activity_payment_0", 2131558436);
      sKeys.put("layout/activity_refresh_success_0", 2131558437);
      sKeys.put("layout/activity_watch_story_secret_0", 2131558438);
      sKeys.put("layout/activity_webview_0", 2131558439);
      sKeys.put("layout/activity_your_profile_visitor_0", 2131558440);
      sKeys.put("layout/dialog_webview_0", 2131558683);
      sKeys.put("layout/frag_common_follow_0", 2131558702);
      sKeys.put("layout/frag_notify_0", 2131558703);
      sKeys.put("layout/fragment_home_0", 2131558704);
      sKeys.put("layout/item_block_me_0", 2131558732);
      sKeys.put("layout/item_list_follwer_type_0", 2131558734);
      sKeys.put("layout/item_story_0", 2131558736);
      sKeys.put("layout/item_user_0", 2131558737);
      sKeys.put("layout/item_user_visitor_profile_0", 2131558738);
      sKeys.put("layout/layout_account_main_0", 2131558739);
      sKeys.put("layout/layout_drawer_0", 2131558741);
      sKeys.put("layout/layout_tool_bar_main_0", 2131558747);
      sKeys.put("layout/layout_tool_bar_search_0", 2131558748);
    }
  }
}
