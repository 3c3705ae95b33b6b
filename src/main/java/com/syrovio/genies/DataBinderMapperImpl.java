/*
 * Resolves an inflated layout's root view to the data-binding object that wraps it, for this app's
 * layouts. A static table, built once when the class loads, turns each R.layout id into a case
 * number from 1 to 42. The single-view getDataBinder looks that number up and requires the view to
 * carry a tag. It builds the binding class paired with that case only when the tag equals the
 * expected string. Unknown layout ids yield null, a known layout with a missing or wrong tag
 * throws, and collectDependencies adds the androidx base adapters mapper alongside this one.
 */
package com.syrovio.genies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Every lookup reads the private static table, which is filled only in
 * the static initializer and only read afterwards, so one instance can serve any number of calls.
 */
public final class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  // Maps each layout resource id to the case index used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Case numbers start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and
    // getDataBinder treats anything not above 0 as an unknown layout. Each layout id is put once;
    // putting the same id twice would keep only the later value, and the earlier case would become
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.activity_landing, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.activity_my_you_tube, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.activity_splash, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.activity_user_auth, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.activity_user_guide, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.activity_validation, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.artist_work_item, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.exhibition_details_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.expand_child_item, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.expand_header, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.expand_timing_item, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.expert_list_item, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_art_detail, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_art_list, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_artist_detail, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_edit_profile, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_expert_list, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_favorites, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_forgot_password, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_gallery_details, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_language_selection, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_manage_privacy, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_owned, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_privacy_policy, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_profile, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_qrcode_scanner, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_reset_password, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_scan, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_scaned_art_list, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_sign_in, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_sign_up, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_terms_and_condition, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_user_guide, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.fragment_validate_email, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.language_item, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.layout_spinner, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.layout_spinner_orange, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.nav_header_landing_home, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.owned_item, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.privacy_list_item, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.profile_content, 41);
    // Adding a layout takes two matching edits: a put here with the next number, 43, and a case 43
    // in the single-view getDataBinder. A put without its case makes that layout fall out of the
    // switch and return null instead of throwing. The 42 given to the constructor is only an
    // initial capacity, so the table grows past it without error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.syrovio.genies.R.layout.user_guide_item, 42);
  }

  /**
   * Builds the binding for one view in three steps: table lookup, tag check, then a switch on the
   * case number. Each case compares the tag against one fixed string. On a match it constructs the
   * paired binding class, passing mainBinding and view straight through. Otherwise it throws
   * IllegalArgumentException naming the layout and the tag it received.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent mainBinding, View view, int layoutId) {
    // For a layout id absent from the table, get returns its default of 0. For
    // R.layout.activity_splash it returns 3, which later selects the ActivitySplashBindingImpl
    // case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table pass this test. For 0, the tag is never read and control goes
    // straight to the final return null, so an untagged view is accepted without error when its
    // layout is unknown.
    if(localizedLayoutId > 0) {
      // The tag is read from view itself and not from any child, so view has to be the one
      // carrying the "layout/…_0" tag.
      final Object tag = view.getTag();
      // A known layout whose view has no tag throws RuntimeException here, before any case runs,
      // instead of returning null as an unknown layout would.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value from 1 to 42 put in the table has its own case,
      // and no case falls through to the next, because each one ends in a return or a throw.
      switch(localizedLayoutId) {
        case  1: {
          // The literal compared here must match the tag on the layout's root view. For example,
          // activity_landing inflated normally carries "layout/activity_landing_0", which selects
          // FrameBindingImpl, the binding that generated code would have named
          // ActivityLandingBindingImpl.
          if ("layout/activity_landing_0".equals(tag)) {
            // A new binding object is constructed on every call; nothing here caches or reuses an
            // earlier result for the same view.
            return new com.syrovio.genies.databinding.FrameBindingImpl(mainBinding, view);
          }
          // Reached when the layout is known but the tag differs, for example a view tagged
          // "layout/activity_splash_0" passed with the activity_landing id. The message
          // concatenates the received tag, which is non-null at this point.
          throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
        }
        // Each case has the same shape as case 1: the expected tag is "layout/", then the layout's
        // resource name, then "_0". String.equals on that literal also rejects a tag object that
        // is not a String.
        case  2: {
          if ("layout/activity_my_you_tube_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ActivityMyYouTubeBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_you_tube is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ActivitySplashBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_user_auth_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ActivityUserAuthBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_auth is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_user_guide_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ActivityUserGuideBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_guide is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_validation_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ActivityValidationBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for activity_validation is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/artist_work_item_0".equals(tag)) {
            // The binding class chosen need not share the layout's name: artist_work_item builds
            // ArtNameBinding. Renaming either the layout or the class means updating this pairing
            // by hand, since nothing else links them.
            return new com.syrovio.genies.databinding.ArtNameBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for artist_work_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/exhibition_details_layout_0".equals(tag)) {
            return new com.syrovio.genies.databinding.GalleryDetailBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for exhibition_details_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/expand_child_item_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ChildStartEndBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for expand_child_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/expand_header_0".equals(tag)) {
            return new com.syrovio.genies.databinding.HeaderBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for expand_header is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/expand_timing_item_0".equals(tag)) {
            return new com.syrovio.genies.databinding.OpeningHoursBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for expand_timing_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/expert_list_item_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ExpertBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for expert_list_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_art_detail_0".equals(tag)) {
            // fragment_art_detail and fragment_gallery_details build two distinct classes:
            // ArtDetailsBinding2 here and ArtDetailsBinding in case 20. Swapping them would hand
            // each layout a binding built for the other layout's views.
            return new com.syrovio.genies.databinding.ArtDetailsBinding2(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_art_detail is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_art_list_0".equals(tag)) {
            return new com.syrovio.genies.databinding.OwnedArtsBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_art_list is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_artist_detail_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ArtistDetailBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_artist_detail is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new com.syrovio.genies.databinding.EditProfileBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_expert_list_0".equals(tag)) {
            return new com.syrovio.genies.databinding.NoExpertListBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expert_list is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new com.syrovio.genies.databinding.FavoritesBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            // fragment_forgot_password is paired with LoginBinding. This case alone fixes the
            // pairing, so whoever receives the binding for this layout gets a LoginBinding
            // instance.
            return new com.syrovio.genies.databinding.LoginBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_gallery_details_0".equals(tag)) {
            // Like every case, this builds its class only for the exact fragment_gallery_details
            // tag. A view from fragment_art_detail passed with this layout id would throw below,
            // not fall back to case 13.
            return new com.syrovio.genies.databinding.ArtDetailsBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_details is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_language_selection_0".equals(tag)) {
            return new com.syrovio.genies.databinding.LanguageBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_manage_privacy_0".equals(tag)) {
            return new com.syrovio.genies.databinding.PrivacyBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_privacy is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_owned_0".equals(tag)) {
            return new com.syrovio.genies.databinding.OwnedItemsBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_owned is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new com.syrovio.genies.databinding.PrivacyPolicyBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_profile_0".equals(tag)) {
            // fragment_profile builds MainDrawerBindingImpl, while profile_content in case 41
            // builds MainBinding. The two layouts get different classes and are not
            // interchangeable here.
            return new com.syrovio.genies.databinding.MainDrawerBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_qrcode_scanner_0".equals(tag)) {
            return new com.syrovio.genies.databinding.CameraScreenBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode_scanner is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ResetPasswordBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ScanBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_scaned_art_list_0".equals(tag)) {
            return new com.syrovio.genies.databinding.ItemsBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scaned_art_list is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new com.syrovio.genies.databinding.SignInBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new com.syrovio.genies.databinding.SignUpBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_terms_and_condition_0".equals(tag)) {
            return new com.syrovio.genies.databinding.TermsBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_condition is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_user_guide_0".equals(tag)) {
            return new com.syrovio.genies.databinding.OnboardingBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_guide is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_validate_email_0".equals(tag)) {
            return new com.syrovio.genies.databinding.FragmentValidateEmailBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for fragment_validate_email is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/language_item_0".equals(tag)) {
            return new com.syrovio.genies.databinding.LanguageItemBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/layout_spinner_0".equals(tag)) {
            return new com.syrovio.genies.databinding.LayoutSpinnerBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/layout_spinner_orange_0".equals(tag)) {
            return new com.syrovio.genies.databinding.LayoutSpinnerOrangeBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_orange is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/nav_header_landing_home_0".equals(tag)) {
            return new com.syrovio.genies.databinding.NavHeaderLandingHomeBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_landing_home is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/owned_item_0".equals(tag)) {
            return new com.syrovio.genies.databinding.OwnedItemBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for owned_item is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/privacy_list_item_0".equals(tag)) {
            return new com.syrovio.genies.databinding.PrivacyListItemBindingImpl(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for privacy_list_item is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/profile_content_0".equals(tag)) {
            return new com.syrovio.genies.databinding.MainBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for profile_content is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/user_guide_item_0".equals(tag)) {
            // Case 42 matches the last entry put in the table. A case number above 42 has no case,
            // so it would leave the switch and return null.
            return new com.syrovio.genies.databinding.GuideBinding(mainBinding, view);
          }
          throw new IllegalArgumentException("The tag for user_guide_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from the table. A known id always either returns
    // a binding or throws in the switch above.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. Unlike the single-view method, it
   * never constructs a binding. Every path either returns null or throws for a missing tag, so no
   * layout in the table is served through this method.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent mainBinding, View[] views, int layoutId) {
    // This null-or-empty check runs first so that views[0] below cannot throw. Either case returns
    // null without consulting the table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining entries of views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned alike for unknown layouts and for known ones whose first view does have a tag.
    return null;
  }

  /**
   * Lists further mappers besides this one. A new list is built on every call, sized 1 for its
   * single entry, so a caller that modifies the returned list does not affect later calls.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    // The base adapters mapper comes from the androidx data-binding library itself and is the only
    // dependency listed. A new instance is created on each call rather than shared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
