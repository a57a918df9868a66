/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * 112 layouts, and answers the reverse lookups from tag to layout and from variable id to name.
 * Each layout gets a dense internal number from 1 to 112. INTERNAL_LAYOUT_ID_LOOKUP maps the
 * resource id to that number, and getDataBinder picks one of three switch methods by (number - 1)
 * / 50. That method checks the root view's tag against the exact string expected for the layout
 * before constructing the matching BindingImpl. getLayoutId goes the other way, from tag to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. All tables are static and filled once by static initializers, so no call depends
 * on another having run first.
 */
package com.evmeria.camfind;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.databinding.ActivityBuySimilarBindingImpl;
import com.evmeria.camfind.databinding.ActivityCommentPostBindingImpl;
import com.evmeria.camfind.databinding.ActivityCreateAccountBindingImpl;
import com.evmeria.camfind.databinding.ActivityFollowersFollowingBindingImpl;
import com.evmeria.camfind.databinding.ActivityInterestsBindingImpl;
import com.evmeria.camfind.databinding.ActivityMainBindingImpl;
import com.evmeria.camfind.databinding.ActivityMapSearchDetailBindingImpl;
import com.evmeria.camfind.databinding.ActivityMoviesBindingImpl;
import com.evmeria.camfind.databinding.ActivityNotificationBindingImpl;
import com.evmeria.camfind.databinding.ActivityPostBindingImpl;
import com.evmeria.camfind.databinding.ActivityProfilePageBindingImpl;
import com.evmeria.camfind.databinding.ActivityQuestionsBindingImpl;
import com.evmeria.camfind.databinding.ActivityRecognitionBindingImpl;
import com.evmeria.camfind.databinding.ActivityRecognitionImageResultBindingImpl;
import com.evmeria.camfind.databinding.ActivityRelatedImagesBindingImpl;
import com.evmeria.camfind.databinding.ActivityRelatedPostsBindingImpl;
import com.evmeria.camfind.databinding.ActivityRemindersPostBindingImpl;
import com.evmeria.camfind.databinding.ActivitySearchBindingImpl;
import com.evmeria.camfind.databinding.ActivitySearchHistoryBindingImpl;
import com.evmeria.camfind.databinding.ActivitySharePostBindingImpl;
import com.evmeria.camfind.databinding.ActivitySplashBindingImpl;
import com.evmeria.camfind.databinding.ActivityTutorialBindingImpl;
import com.evmeria.camfind.databinding.ActivityUserPostsBindingImpl;
import com.evmeria.camfind.databinding.ActivityWebSearchBindingImpl;
import com.evmeria.camfind.databinding.DialogFragmentMoveToCollectionBindingImpl;
import com.evmeria.camfind.databinding.DialogFragmentMoveToFolderBindingImpl;
import com.evmeria.camfind.databinding.FragmentAdsBindingImpl;
import com.evmeria.camfind.databinding.FragmentAlbumBindingImpl;
import com.evmeria.camfind.databinding.FragmentBaseRequestPermissionBindingImpl;
import com.evmeria.camfind.databinding.FragmentBenefitsBindingImpl;
import com.evmeria.camfind.databinding.FragmentBookmarksBindingImpl;
import com.evmeria.camfind.databinding.FragmentBookmarksCollectionsBindingImpl;
import com.evmeria.camfind.databinding.FragmentCameraBindingImpl;
import com.evmeria.camfind.databinding.FragmentCameraRemindersBindingImpl;
import com.evmeria.camfind.databinding.FragmentChangeEmailBindingImpl;
import com.evmeria.camfind.databinding.FragmentChangeLanguageBindingImpl;
import com.evmeria.camfind.databinding.FragmentChangePasswordBindingImpl;
import com.evmeria.camfind.databinding.FragmentCollectionActionsBindingImpl;
import com.evmeria.camfind.databinding.FragmentCustomPlaceBindingImpl;
import com.evmeria.camfind.databinding.FragmentCustomWeblinkBindingImpl;
import com.evmeria.camfind.databinding.FragmentDialogSelectCategorisBindingImpl;
import com.evmeria.camfind.databinding.FragmentDiscoveryFeedBindingImpl;
import com.evmeria.camfind.databinding.FragmentFeedBindingImpl;
import com.evmeria.camfind.databinding.FragmentFolderActionsBindingImpl;
import com.evmeria.camfind.databinding.FragmentForgotPasswordBindingImpl;
import com.evmeria.camfind.databinding.FragmentImageDetailBindingImpl;
import com.evmeria.camfind.databinding.FragmentImageFolderBindingImpl;
import com.evmeria.camfind.databinding.FragmentLibraryBindingImpl;
import com.evmeria.camfind.databinding.FragmentListSearchRelatedImageBindingImpl;
import com.evmeria.camfind.databinding.FragmentListSearchShopResultBindingImpl;
import com.evmeria.camfind.databinding.FragmentLoginBindingImpl;
import com.evmeria.camfind.databinding.FragmentMainBookmarksBindingImpl;
import com.evmeria.camfind.databinding.FragmentMainScoopsBindingImpl;
import com.evmeria.camfind.databinding.FragmentMapSearchBindingImpl;
import com.evmeria.camfind.databinding.FragmentMovieSearchBindingImpl;
import com.evmeria.camfind.databinding.FragmentNotificationPreferencesBindingImpl;
import com.evmeria.camfind.databinding.FragmentProfileTutorialBindingImpl;
import com.evmeria.camfind.databinding.FragmentRecognitionBindingImpl;
import com.evmeria.camfind.databinding.FragmentRecognitionImageResultBindingImpl;
import com.evmeria.camfind.databinding.FragmentRegistrationBindingImpl;
import com.evmeria.camfind.databinding.FragmentRelatedPostsBindingImpl;
import com.evmeria.camfind.databinding.FragmentRemindersListBindingImpl;
import com.evmeria.camfind.databinding.FragmentResetPasswordBindingImpl;
import com.evmeria.camfind.databinding.FragmentScoopsFoldersBindingImpl;
import com.evmeria.camfind.databinding.FragmentSearchPeopleBindingImpl;
import com.evmeria.camfind.databinding.FragmentSearchPostsBindingImpl;
import com.evmeria.camfind.databinding.FragmentSearchingFilterBindingImpl;
import com.evmeria.camfind.databinding.FragmentSelectCategoryBindingImpl;
import com.evmeria.camfind.databinding.FragmentSharePostBindingImpl;
import com.evmeria.camfind.databinding.FragmentTutorialBindingImpl;
import com.evmeria.camfind.databinding.FragmentUserProfileBindingImpl;
import com.evmeria.camfind.databinding.FragmentUserSettingsBindingImpl;
import com.evmeria.camfind.databinding.FragmentVoiceSettingsBindingImpl;
import com.evmeria.camfind.databinding.FragmentWebSearchBindingImpl;
import com.evmeria.camfind.databinding.ItemAlbumBindingImpl;
import com.evmeria.camfind.databinding.ItemBookmarksBindingImpl;
import com.evmeria.camfind.databinding.ItemBookmarksCollectionBindingImpl;
import com.evmeria.camfind.databinding.ItemBuySimilarResultBindingImpl;
import com.evmeria.camfind.databinding.ItemCategoryGridBindingImpl;
import com.evmeria.camfind.databinding.ItemCfPostDiscoverBindingImpl;
import com.evmeria.camfind.databinding.ItemCfPostDiscoverWithQBindingImpl;
import com.evmeria.camfind.databinding.ItemFollowerFollowBindingImpl;
import com.evmeria.camfind.databinding.ItemFollowerUnfollowBindingImpl;
import com.evmeria.camfind.databinding.ItemLanguageBindingImpl;
import com.evmeria.camfind.databinding.ItemMapListBindingImpl;
import com.evmeria.camfind.databinding.ItemMapSearchDetailReviewsResultBindingImpl;
import com.evmeria.camfind.databinding.ItemMapSearchDetailsPhotosResultBindingImpl;
import com.evmeria.camfind.databinding.ItemMoviesResultBindingImpl;
import com.evmeria.camfind.databinding.ItemPostCategoryDefaultSelectedBindingImpl;
import com.evmeria.camfind.databinding.ItemPostCategoryDefaultUnselectedBindingImpl;
import com.evmeria.camfind.databinding.ItemPostCategorySelectedBindingImpl;
import com.evmeria.camfind.databinding.ItemPostCategoryUnselectedBindingImpl;
import com.evmeria.camfind.databinding.ItemPostCommentBindingImpl;
import com.evmeria.camfind.databinding.ItemPostsResultBindingImpl;
import com.evmeria.camfind.databinding.ItemQuestionBindingImpl;
import com.evmeria.camfind.databinding.ItemRelatedImagesResultBindingImpl;
import com.evmeria.camfind.databinding.ItemRelatedPostsActivityResultBindingImpl;
import com.evmeria.camfind.databinding.ItemRelatedPostsResultBindingImpl;
import com.evmeria.camfind.databinding.ItemReminderBindingImpl;
import com.evmeria.camfind.databinding.ItemScoopsFolderBindingImpl;
import com.evmeria.camfind.databinding.ItemScoopsImageBindingImpl;
import com.evmeria.camfind.databinding.ItemSearchHistoryBindingImpl;
import com.evmeria.camfind.databinding.ItemSearchRelatedImageResultBindingImpl;
import com.evmeria.camfind.databinding.ItemSearchShopResultBindingImpl;
import com.evmeria.camfind.databinding.ItemSelectCollectionBindingImpl;
import com.evmeria.camfind.databinding.ItemSelectFolderBindingImpl;
import com.evmeria.camfind.databinding.ItemSimpleImageBindingImpl;
import com.evmeria.camfind.databinding.ItemWebResultBindingImpl;
import com.evmeria.camfind.databinding.LayoutChooseCollectionBindingImpl;
import com.evmeria.camfind.databinding.LayoutChooseFolderBindingImpl;
import com.evmeria.camfind.databinding.LayoutCreateNewCollectionBindingImpl;
import com.evmeria.camfind.databinding.LayoutCreateNewFolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it, by layout resource id or by tag
 * string, for a binding or a layout id. It has no instance fields and reads only static tables, so
 * any two instances answer every call identically and the methods may be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key that was
   * never put, and getDataBinder reads 0 as "not one of these layouts". The numbers run without
   * gaps up to 112 in the alphabetical order of the layout names. That continuity is what lets the
   * dispatch divide by 50 to find the right switch method.
   */
  private static final int LAYOUT_ACTIVITYBUYSIMILAR = 1;

  private static final int LAYOUT_ACTIVITYCOMMENTPOST = 2;

  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYFOLLOWERSFOLLOWING = 4;

  private static final int LAYOUT_ACTIVITYINTERESTS = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMAPSEARCHDETAIL = 7;

  private static final int LAYOUT_ACTIVITYMOVIES = 8;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 9;

  private static final int LAYOUT_ACTIVITYPOST = 10;

  private static final int LAYOUT_ACTIVITYPROFILEPAGE = 11;

  private static final int LAYOUT_ACTIVITYQUESTIONS = 12;

  private static final int LAYOUT_ACTIVITYRECOGNITION = 13;

  private static final int LAYOUT_ACTIVITYRECOGNITIONIMAGERESULT = 14;

  private static final int LAYOUT_ACTIVITYRELATEDIMAGES = 15;

  private static final int LAYOUT_ACTIVITYRELATEDPOSTS = 16;

  private static final int LAYOUT_ACTIVITYREMINDERSPOST = 17;

  private static final int LAYOUT_ACTIVITYSEARCH = 18;

  private static final int LAYOUT_ACTIVITYSEARCHHISTORY = 19;

  private static final int LAYOUT_ACTIVITYSHAREPOST = 20;

  private static final int LAYOUT_ACTIVITYSPLASH = 21;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 22;

  private static final int LAYOUT_ACTIVITYUSERPOSTS = 23;

  private static final int LAYOUT_ACTIVITYWEBSEARCH = 24;

  /**
   * Numbers 25 and 26 are the two dialog_fragment_ layouts. They sit between the activity_ and
   * fragment_ blocks only because of alphabetical order, and their numbers decide which switch
   * method serves them: both fall in the first chunk.
   */
  private static final int LAYOUT_DIALOGFRAGMENTMOVETOCOLLECTION = 25;

  private static final int LAYOUT_DIALOGFRAGMENTMOVETOFOLDER = 26;

  /**
   * The fragment_ block runs from 27 to 74, so it straddles the boundary between the first and
   * second switch methods at 50/51.
   */
  private static final int LAYOUT_FRAGMENTADS = 27;

  private static final int LAYOUT_FRAGMENTALBUM = 28;

  private static final int LAYOUT_FRAGMENTBASEREQUESTPERMISSION = 29;

  private static final int LAYOUT_FRAGMENTBENEFITS = 30;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 31;

  private static final int LAYOUT_FRAGMENTBOOKMARKSCOLLECTIONS = 32;

  private static final int LAYOUT_FRAGMENTCAMERA = 33;

  private static final int LAYOUT_FRAGMENTCAMERAREMINDERS = 34;

  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 35;

  private static final int LAYOUT_FRAGMENTCHANGELANGUAGE = 36;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTCOLLECTIONACTIONS = 38;

  private static final int LAYOUT_FRAGMENTCUSTOMPLACE = 39;

  private static final int LAYOUT_FRAGMENTCUSTOMWEBLINK = 40;

  private static final int LAYOUT_FRAGMENTDIALOGSELECTCATEGORIS = 41;

  private static final int LAYOUT_FRAGMENTDISCOVERYFEED = 42;

  private static final int LAYOUT_FRAGMENTFEED = 43;

  private static final int LAYOUT_FRAGMENTFOLDERACTIONS = 44;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 45;

  private static final int LAYOUT_FRAGMENTIMAGEDETAIL = 46;

  private static final int LAYOUT_FRAGMENTIMAGEFOLDER = 47;

  private static final int LAYOUT_FRAGMENTLIBRARY = 48;

  private static final int LAYOUT_FRAGMENTLISTSEARCHRELATEDIMAGE = 49;

  /**
   * Number 50 is the last one served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in
   * integer division while (51 - 1) / 50 = 1. If a layout's number changed sides of this boundary
   * without its case moving to the other method, that method would find no case and return null.
   */
  private static final int LAYOUT_FRAGMENTLISTSEARCHSHOPRESULT = 50;

  /**
   * First number handled by internalGetViewDataBinding1, which covers 51 to 100 inclusive.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 51;

  private static final int LAYOUT_FRAGMENTMAINBOOKMARKS = 52;

  private static final int LAYOUT_FRAGMENTMAINSCOOPS = 53;

  private static final int LAYOUT_FRAGMENTMAPSEARCH = 54;

  private static final int LAYOUT_FRAGMENTMOVIESEARCH = 55;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONPREFERENCES = 56;

  private static final int LAYOUT_FRAGMENTPROFILETUTORIAL = 57;

  private static final int LAYOUT_FRAGMENTRECOGNITION = 58;

  private static final int LAYOUT_FRAGMENTRECOGNITIONIMAGERESULT = 59;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 60;

  private static final int LAYOUT_FRAGMENTRELATEDPOSTS = 61;

  private static final int LAYOUT_FRAGMENTREMINDERSLIST = 62;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 63;

  private static final int LAYOUT_FRAGMENTSCOOPSFOLDERS = 64;

  private static final int LAYOUT_FRAGMENTSEARCHPEOPLE = 65;

  private static final int LAYOUT_FRAGMENTSEARCHPOSTS = 66;

  private static final int LAYOUT_FRAGMENTSEARCHINGFILTER = 67;

  private static final int LAYOUT_FRAGMENTSELECTCATEGORY = 68;

  private static final int LAYOUT_FRAGMENTSHAREPOST = 69;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 70;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 71;

  private static final int LAYOUT_FRAGMENTUSERSETTINGS = 72;

  private static final int LAYOUT_FRAGMENTVOICESETTINGS = 73;

  private static final int LAYOUT_FRAGMENTWEBSEARCH = 74;

  /**
   * The item_ block runs from 75 to 108, so it is split between the second method (75 to 100) and
   * the third (101 to 108).
   */
  private static final int LAYOUT_ITEMALBUM = 75;

  private static final int LAYOUT_ITEMBOOKMARKS = 76;

  private static final int LAYOUT_ITEMBOOKMARKSCOLLECTION = 77;

  private static final int LAYOUT_ITEMBUYSIMILARRESULT = 78;

  private static final int LAYOUT_ITEMCATEGORYGRID = 79;

  private static final int LAYOUT_ITEMCFPOSTDISCOVER = 80;

  private static final int LAYOUT_ITEMCFPOSTDISCOVERWITHQ = 81;

  private static final int LAYOUT_ITEMFOLLOWERFOLLOW = 82;

  private static final int LAYOUT_ITEMFOLLOWERUNFOLLOW = 83;

  private static final int LAYOUT_ITEMLANGUAGE = 84;

  private static final int LAYOUT_ITEMMAPLIST = 85;

  private static final int LAYOUT_ITEMMAPSEARCHDETAILREVIEWSRESULT = 86;

  private static final int LAYOUT_ITEMMAPSEARCHDETAILSPHOTOSRESULT = 87;

  private static final int LAYOUT_ITEMMOVIESRESULT = 88;

  private static final int LAYOUT_ITEMPOSTCATEGORYDEFAULTSELECTED = 89;

  private static final int LAYOUT_ITEMPOSTCATEGORYDEFAULTUNSELECTED = 90;

  private static final int LAYOUT_ITEMPOSTCATEGORYSELECTED = 91;

  private static final int LAYOUT_ITEMPOSTCATEGORYUNSELECTED = 92;

  private static final int LAYOUT_ITEMPOSTCOMMENT = 93;

  private static final int LAYOUT_ITEMPOSTSRESULT = 94;

  private static final int LAYOUT_ITEMQUESTION = 95;

  private static final int LAYOUT_ITEMRELATEDIMAGESRESULT = 96;

  private static final int LAYOUT_ITEMRELATEDPOSTSACTIVITYRESULT = 97;

  private static final int LAYOUT_ITEMRELATEDPOSTSRESULT = 98;

  private static final int LAYOUT_ITEMREMINDER = 99;

  /**
   * Number 100 is the last of the second chunk, because (100 - 1) / 50 = 1, whereas 101 gives (101
   * - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMSCOOPSFOLDER = 100;

  /**
   * The third chunk starts here. internalGetViewDataBinding2 serves 101 to 112, so it holds only
   * twelve cases.
   */
  private static final int LAYOUT_ITEMSCOOPSIMAGE = 101;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 102;

  private static final int LAYOUT_ITEMSEARCHRELATEDIMAGERESULT = 103;

  private static final int LAYOUT_ITEMSEARCHSHOPRESULT = 104;

  private static final int LAYOUT_ITEMSELECTCOLLECTION = 105;

  private static final int LAYOUT_ITEMSELECTFOLDER = 106;

  private static final int LAYOUT_ITEMSIMPLEIMAGE = 107;

  private static final int LAYOUT_ITEMWEBRESULT = 108;

  /**
   * The four layout_ prefixed layouts take the last numbers, 109 to 112, all in the third chunk.
   */
  private static final int LAYOUT_LAYOUTCHOOSECOLLECTION = 109;

  private static final int LAYOUT_LAYOUTCHOOSEFOLDER = 110;

  private static final int LAYOUT_LAYOUTCREATENEWCOLLECTION = 111;

  /**
   * This highest number equals the count of layouts and matches the initial capacity of 112 given
   * to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A layout numbered 151 or
   * above gives (151 - 1) / 50 = 3. Such a number would need a fourth switch method and a case 3
   * in both getDataBinder overloads, since neither switch has a case beyond 2.
   */
  private static final int LAYOUT_LAYOUTCREATENEWFOLDER = 112;

  /**
   * Keys are the app's R.layout resource ids and values are the internal numbers above.
   * SparseIntArray stores int keys unboxed in sorted order and finds them by binary search. A key
   * that was never put comes back as 0, the value the dispatch uses for "not listed".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(112);

  static {
    // Fills the table once, when the class is initialised, so it is complete before any
    // getDataBinder call can read it. Each put pairs a layout with the constant of the same name.
    // A mismatched pair would send the lookup to a case whose expected tag differs from the view's
    // tag, so the switch method would throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_buy_similar, LAYOUT_ACTIVITYBUYSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_comment_post, LAYOUT_ACTIVITYCOMMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_followers_following, LAYOUT_ACTIVITYFOLLOWERSFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_interests, LAYOUT_ACTIVITYINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_map_search_detail, LAYOUT_ACTIVITYMAPSEARCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_movies, LAYOUT_ACTIVITYMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_post, LAYOUT_ACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_profile_page, LAYOUT_ACTIVITYPROFILEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_questions, LAYOUT_ACTIVITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_recognition, LAYOUT_ACTIVITYRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_recognition_image_result, LAYOUT_ACTIVITYRECOGNITIONIMAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_related_images, LAYOUT_ACTIVITYRELATEDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_related_posts, LAYOUT_ACTIVITYRELATEDPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_reminders_post, LAYOUT_ACTIVITYREMINDERSPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_search_history, LAYOUT_ACTIVITYSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_share_post, LAYOUT_ACTIVITYSHAREPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_user_posts, LAYOUT_ACTIVITYUSERPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.activity_web_search, LAYOUT_ACTIVITYWEBSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.dialog_fragment_move_to_collection, LAYOUT_DIALOGFRAGMENTMOVETOCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.dialog_fragment_move_to_folder, LAYOUT_DIALOGFRAGMENTMOVETOFOLDER);
    // From here the fragment_ layouts are registered with numbers 27 upward. Their order in this
    // block does not matter to SparseIntArray, which sorts keys itself; only the value paired with
    // each resource id matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_ads, LAYOUT_FRAGMENTADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_base_request_permission, LAYOUT_FRAGMENTBASEREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_benefits, LAYOUT_FRAGMENTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_bookmarks_collections, LAYOUT_FRAGMENTBOOKMARKSCOLLECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_camera_reminders, LAYOUT_FRAGMENTCAMERAREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_change_language, LAYOUT_FRAGMENTCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_collection_actions, LAYOUT_FRAGMENTCOLLECTIONACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_custom_place, LAYOUT_FRAGMENTCUSTOMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_custom_weblink, LAYOUT_FRAGMENTCUSTOMWEBLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_dialog_select_categoris, LAYOUT_FRAGMENTDIALOGSELECTCATEGORIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_discovery_feed, LAYOUT_FRAGMENTDISCOVERYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_folder_actions, LAYOUT_FRAGMENTFOLDERACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_image_detail, LAYOUT_FRAGMENTIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_image_folder, LAYOUT_FRAGMENTIMAGEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_list_search_related_image, LAYOUT_FRAGMENTLISTSEARCHRELATEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_list_search_shop_result, LAYOUT_FRAGMENTLISTSEARCHSHOPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_main_bookmarks, LAYOUT_FRAGMENTMAINBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_main_scoops, LAYOUT_FRAGMENTMAINSCOOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_map_search, LAYOUT_FRAGMENTMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_movie_search, LAYOUT_FRAGMENTMOVIESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_notification_preferences, LAYOUT_FRAGMENTNOTIFICATIONPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_profile_tutorial, LAYOUT_FRAGMENTPROFILETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_recognition, LAYOUT_FRAGMENTRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_recognition_image_result, LAYOUT_FRAGMENTRECOGNITIONIMAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_related_posts, LAYOUT_FRAGMENTRELATEDPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_reminders_list, LAYOUT_FRAGMENTREMINDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_scoops_folders, LAYOUT_FRAGMENTSCOOPSFOLDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_search_people, LAYOUT_FRAGMENTSEARCHPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_search_posts, LAYOUT_FRAGMENTSEARCHPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_searching_filter, LAYOUT_FRAGMENTSEARCHINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_select_category, LAYOUT_FRAGMENTSELECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_share_post, LAYOUT_FRAGMENTSHAREPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_voice_settings, LAYOUT_FRAGMENTVOICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.fragment_web_search, LAYOUT_FRAGMENTWEBSEARCH);
    // The item_ layouts start here at 75. Each put must use the same resource id that
    // InnerLayoutIdLookup maps its tag to, or getLayoutId and getDataBinder would disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_bookmarks, LAYOUT_ITEMBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_bookmarks_collection, LAYOUT_ITEMBOOKMARKSCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_buy_similar_result, LAYOUT_ITEMBUYSIMILARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_category_grid, LAYOUT_ITEMCATEGORYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_cf_post_discover, LAYOUT_ITEMCFPOSTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_cf_post_discover_with_q, LAYOUT_ITEMCFPOSTDISCOVERWITHQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_follower_follow, LAYOUT_ITEMFOLLOWERFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_follower_unfollow, LAYOUT_ITEMFOLLOWERUNFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_map_list, LAYOUT_ITEMMAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_map_search_detail_reviews_result, LAYOUT_ITEMMAPSEARCHDETAILREVIEWSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_map_search_details_photos_result, LAYOUT_ITEMMAPSEARCHDETAILSPHOTOSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_movies_result, LAYOUT_ITEMMOVIESRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_post_category_default_selected, LAYOUT_ITEMPOSTCATEGORYDEFAULTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_post_category_default_unselected, LAYOUT_ITEMPOSTCATEGORYDEFAULTUNSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_post_category_selected, LAYOUT_ITEMPOSTCATEGORYSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_post_category_unselected, LAYOUT_ITEMPOSTCATEGORYUNSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_post_comment, LAYOUT_ITEMPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_posts_result, LAYOUT_ITEMPOSTSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_related_images_result, LAYOUT_ITEMRELATEDIMAGESRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_related_posts_activity_result, LAYOUT_ITEMRELATEDPOSTSACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_related_posts_result, LAYOUT_ITEMRELATEDPOSTSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_reminder, LAYOUT_ITEMREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_scoops_folder, LAYOUT_ITEMSCOOPSFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_scoops_image, LAYOUT_ITEMSCOOPSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_search_related_image_result, LAYOUT_ITEMSEARCHRELATEDIMAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_search_shop_result, LAYOUT_ITEMSEARCHSHOPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_select_collection, LAYOUT_ITEMSELECTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_select_folder, LAYOUT_ITEMSELECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_simple_image, LAYOUT_ITEMSIMPLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.item_web_result, LAYOUT_ITEMWEBRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.layout_choose_collection, LAYOUT_LAYOUTCHOOSECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.layout_choose_folder, LAYOUT_LAYOUTCHOOSEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.layout_create_new_collection, LAYOUT_LAYOUTCREATENEWCOLLECTION);
    // After this last put the table holds 112 pairs, one per constant. Each key is a distinct
    // R.layout field. A put with a repeated key would replace the earlier value rather than add a
    // second entry, leaving one layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evmeria.camfind.R.layout.layout_create_new_folder, LAYOUT_LAYOUTCREATENEWFOLDER);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case first checks that the root view's
   * tag equals the one string expected for that layout, then passes the component and view to the
   * matching BindingImpl constructor. Any other tag ends in IllegalArgumentException quoting what
   * was received, and that includes a tag whose type is not String. A number outside 1 to 50
   * matches no case and yields null.
   */
  @SuppressWarnings("unchecked")
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the dense internal number, not on the resource id. The case labels are
    // therefore the small constants declared above, and the resource id never reaches this method.
    switch(internalId) {
      // Example: an inflated activity_buy_similar layout arrives here as number 1. If
      // view.getTag() equals layout/activity_buy_similar_0, a new ActivityBuySimilarBindingImpl is
      // returned; otherwise the throw below runs.
      case  LAYOUT_ACTIVITYBUYSIMILAR: {
        // The literal is the receiver of equals, so a tag of any object type is compared without a
        // cast and cannot raise NullPointerException here. getDataBinder has already rejected a
        // null tag before calling in.
        if ("layout/activity_buy_similar_0".equals(tag)) {
          return new ActivityBuySimilarBindingImpl(component, view);
        }
        // A mismatch between the layout id and the view it came from fails with an exception
        // instead of producing a null binding. String concatenation uses the tag's toString, so
        // the message shows the tag actually present on the view.
        throw new IllegalArgumentException("The tag for activity_buy_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTPOST: {
        if ("layout/activity_comment_post_0".equals(tag)) {
          return new ActivityCommentPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEACCOUNT: {
        if ("layout/activity_create_account_0".equals(tag)) {
          return new ActivityCreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWERSFOLLOWING: {
        if ("layout/activity_followers_following_0".equals(tag)) {
          return new ActivityFollowersFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_followers_following is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERESTS: {
        if ("layout/activity_interests_0".equals(tag)) {
          return new ActivityInterestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interests is invalid. Received: " + tag);
      }
      // Number 6. Every case in all three switch methods follows the same check-then-construct
      // shape, differing only in the expected tag and the class constructed.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPSEARCHDETAIL: {
        if ("layout/activity_map_search_detail_0".equals(tag)) {
          return new ActivityMapSearchDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_search_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOVIES: {
        if ("layout/activity_movies_0".equals(tag)) {
          return new ActivityMoviesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_movies is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOST: {
        if ("layout/activity_post_0".equals(tag)) {
          return new ActivityPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEPAGE: {
        if ("layout/activity_profile_page_0".equals(tag)) {
          return new ActivityProfilePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONS: {
        if ("layout/activity_questions_0".equals(tag)) {
          return new ActivityQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOGNITION: {
        if ("layout/activity_recognition_0".equals(tag)) {
          return new ActivityRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recognition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECOGNITIONIMAGERESULT: {
        if ("layout/activity_recognition_image_result_0".equals(tag)) {
          return new ActivityRecognitionImageResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recognition_image_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELATEDIMAGES: {
        if ("layout/activity_related_images_0".equals(tag)) {
          return new ActivityRelatedImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_related_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELATEDPOSTS: {
        if ("layout/activity_related_posts_0".equals(tag)) {
          return new ActivityRelatedPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_related_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMINDERSPOST: {
        if ("layout/activity_reminders_post_0".equals(tag)) {
          return new ActivityRemindersPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminders_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHHISTORY: {
        if ("layout/activity_search_history_0".equals(tag)) {
          return new ActivitySearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREPOST: {
        if ("layout/activity_share_post_0".equals(tag)) {
          return new ActivitySharePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_post is invalid. Received: " + tag);
      }
      // Trace for number 21: (21 - 1) / 50 = 0, so activity_splash is resolved in this first
      // method, like every layout numbered 1 to 50.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPOSTS: {
        if ("layout/activity_user_posts_0".equals(tag)) {
          return new ActivityUserPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBSEARCH: {
        if ("layout/activity_web_search_0".equals(tag)) {
          return new ActivityWebSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_search is invalid. Received: " + tag);
      }
      // Dialog layouts are handled no differently from activities: the tag
      // layout/dialog_fragment_move_to_collection_0 must match exactly before
      // DialogFragmentMoveToCollectionBindingImpl is built.
      case  LAYOUT_DIALOGFRAGMENTMOVETOCOLLECTION: {
        if ("layout/dialog_fragment_move_to_collection_0".equals(tag)) {
          return new DialogFragmentMoveToCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_move_to_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTMOVETOFOLDER: {
        if ("layout/dialog_fragment_move_to_folder_0".equals(tag)) {
          return new DialogFragmentMoveToFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_move_to_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADS: {
        if ("layout/fragment_ads_0".equals(tag)) {
          return new FragmentAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUM: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new FragmentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEREQUESTPERMISSION: {
        if ("layout/fragment_base_request_permission_0".equals(tag)) {
          return new FragmentBaseRequestPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_request_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBENEFITS: {
        if ("layout/fragment_benefits_0".equals(tag)) {
          return new FragmentBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKS: {
        if ("layout/fragment_bookmarks_0".equals(tag)) {
          return new FragmentBookmarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKSCOLLECTIONS: {
        if ("layout/fragment_bookmarks_collections_0".equals(tag)) {
          return new FragmentBookmarksCollectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks_collections is invalid. Received: " + tag);
      }
      // Example of a rejected call: with the resource id of fragment_camera (number 33) but a view
      // tagged layout/fragment_camera_reminders_0, equals fails. The exception message then ends
      // with that reminders tag, even though the two names share a prefix.
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERAREMINDERS: {
        if ("layout/fragment_camera_reminders_0".equals(tag)) {
          return new FragmentCameraRemindersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_reminders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEEMAIL: {
        if ("layout/fragment_change_email_0".equals(tag)) {
          return new FragmentChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGELANGUAGE: {
        if ("layout/fragment_change_language_0".equals(tag)) {
          return new FragmentChangeLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONACTIONS: {
        if ("layout/fragment_collection_actions_0".equals(tag)) {
          return new FragmentCollectionActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMPLACE: {
        if ("layout/fragment_custom_place_0".equals(tag)) {
          return new FragmentCustomPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_place is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMWEBLINK: {
        if ("layout/fragment_custom_weblink_0".equals(tag)) {
          return new FragmentCustomWeblinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_weblink is invalid. Received: " + tag);
      }
      // The expected tag repeats the layout name fragment_dialog_select_categoris exactly. The
      // constant name, the table entry, this literal and the InnerLayoutIdLookup key all use that
      // same spelling, so a rename has to change all of them together.
      case  LAYOUT_FRAGMENTDIALOGSELECTCATEGORIS: {
        if ("layout/fragment_dialog_select_categoris_0".equals(tag)) {
          return new FragmentDialogSelectCategorisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_select_categoris is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERYFEED: {
        if ("layout/fragment_discovery_feed_0".equals(tag)) {
          return new FragmentDiscoveryFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEED: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLDERACTIONS: {
        if ("layout/fragment_folder_actions_0".equals(tag)) {
          return new FragmentFolderActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_folder_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEDETAIL: {
        if ("layout/fragment_image_detail_0".equals(tag)) {
          return new FragmentImageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEFOLDER: {
        if ("layout/fragment_image_folder_0".equals(tag)) {
          return new FragmentImageFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLISTSEARCHRELATEDIMAGE: {
        if ("layout/fragment_list_search_related_image_0".equals(tag)) {
          return new FragmentListSearchRelatedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_search_related_image is invalid. Received: " + tag);
      }
      // Number 50, the largest value getDataBinder can route to this method.
      case  LAYOUT_FRAGMENTLISTSEARCHSHOPRESULT: {
        if ("layout/fragment_list_search_shop_result_0".equals(tag)) {
          return new FragmentListSearchShopResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_search_shop_result is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not between 1 and 50. The (number - 1) / 50 routing in
    // getDataBinder sends only 1 to 50 here, so calls through the public method do not end on this
    // line.
    return null;
  }

  /**
   * Covers numbers 51 to 100 with the same tag-check-then-construct cases. With the 112 cases
   * split across three methods, each method holds at most 50 cases, and getDataBinder chooses
   * among them by arithmetic alone.
   */
  @SuppressWarnings("unchecked")
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: fragment_login has number 51, and getDataBinder computes (51 - 1) / 50 = 1, so
      // the call lands here and not in internalGetViewDataBinding0.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINBOOKMARKS: {
        if ("layout/fragment_main_bookmarks_0".equals(tag)) {
          return new FragmentMainBookmarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINSCOOPS: {
        if ("layout/fragment_main_scoops_0".equals(tag)) {
          return new FragmentMainScoopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_scoops is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPSEARCH: {
        if ("layout/fragment_map_search_0".equals(tag)) {
          return new FragmentMapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOVIESEARCH: {
        if ("layout/fragment_movie_search_0".equals(tag)) {
          return new FragmentMovieSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_movie_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONPREFERENCES: {
        if ("layout/fragment_notification_preferences_0".equals(tag)) {
          return new FragmentNotificationPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILETUTORIAL: {
        if ("layout/fragment_profile_tutorial_0".equals(tag)) {
          return new FragmentProfileTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOGNITION: {
        if ("layout/fragment_recognition_0".equals(tag)) {
          return new FragmentRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recognition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOGNITIONIMAGERESULT: {
        if ("layout/fragment_recognition_image_result_0".equals(tag)) {
          return new FragmentRecognitionImageResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recognition_image_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATION: {
        if ("layout/fragment_registration_0".equals(tag)) {
          return new FragmentRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELATEDPOSTS: {
        if ("layout/fragment_related_posts_0".equals(tag)) {
          return new FragmentRelatedPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMINDERSLIST: {
        if ("layout/fragment_reminders_list_0".equals(tag)) {
          return new FragmentRemindersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCOOPSFOLDERS: {
        if ("layout/fragment_scoops_folders_0".equals(tag)) {
          return new FragmentScoopsFoldersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scoops_folders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPEOPLE: {
        if ("layout/fragment_search_people_0".equals(tag)) {
          return new FragmentSearchPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_people is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPOSTS: {
        if ("layout/fragment_search_posts_0".equals(tag)) {
          return new FragmentSearchPostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_posts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHINGFILTER: {
        if ("layout/fragment_searching_filter_0".equals(tag)) {
          return new FragmentSearchingFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_searching_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCATEGORY: {
        if ("layout/fragment_select_category_0".equals(tag)) {
          return new FragmentSelectCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREPOST: {
        if ("layout/fragment_share_post_0".equals(tag)) {
          return new FragmentSharePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPROFILE: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSETTINGS: {
        if ("layout/fragment_user_settings_0".equals(tag)) {
          return new FragmentUserSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICESETTINGS: {
        if ("layout/fragment_voice_settings_0".equals(tag)) {
          return new FragmentVoiceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBSEARCH: {
        if ("layout/fragment_web_search_0".equals(tag)) {
          return new FragmentWebSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_search is invalid. Received: " + tag);
      }
      // item_album is number 75: (75 - 1) / 50 = 1, so the first item_ layout is served by this
      // middle method.
      case  LAYOUT_ITEMALBUM: {
        if ("layout/item_album_0".equals(tag)) {
          return new ItemAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARKS: {
        if ("layout/item_bookmarks_0".equals(tag)) {
          return new ItemBookmarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARKSCOLLECTION: {
        if ("layout/item_bookmarks_collection_0".equals(tag)) {
          return new ItemBookmarksCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmarks_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYSIMILARRESULT: {
        if ("layout/item_buy_similar_result_0".equals(tag)) {
          return new ItemBuySimilarResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_similar_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYGRID: {
        if ("layout/item_category_grid_0".equals(tag)) {
          return new ItemCategoryGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCFPOSTDISCOVER: {
        if ("layout/item_cf_post_discover_0".equals(tag)) {
          return new ItemCfPostDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cf_post_discover is invalid. Received: " + tag);
      }
      // Numbers 80 and 81 have tags that differ only by the _with_q part. Because the comparison
      // is exact equality, neither tag is accepted for the other's number.
      case  LAYOUT_ITEMCFPOSTDISCOVERWITHQ: {
        if ("layout/item_cf_post_discover_with_q_0".equals(tag)) {
          return new ItemCfPostDiscoverWithQBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cf_post_discover_with_q is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWERFOLLOW: {
        if ("layout/item_follower_follow_0".equals(tag)) {
          return new ItemFollowerFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follower_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWERUNFOLLOW: {
        if ("layout/item_follower_unfollow_0".equals(tag)) {
          return new ItemFollowerUnfollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follower_unfollow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPLIST: {
        if ("layout/item_map_list_0".equals(tag)) {
          return new ItemMapListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPSEARCHDETAILREVIEWSRESULT: {
        if ("layout/item_map_search_detail_reviews_result_0".equals(tag)) {
          return new ItemMapSearchDetailReviewsResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_search_detail_reviews_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAPSEARCHDETAILSPHOTOSRESULT: {
        if ("layout/item_map_search_details_photos_result_0".equals(tag)) {
          return new ItemMapSearchDetailsPhotosResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_map_search_details_photos_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOVIESRESULT: {
        if ("layout/item_movies_result_0".equals(tag)) {
          return new ItemMoviesResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_movies_result is invalid. Received: " + tag);
      }
      // These four category layouts each have their own number, tag and binding class. A view
      // inflated from item_post_category_selected but passed with the id of
      // item_post_category_unselected therefore throws instead of being bound with the wrong
      // class.
      case  LAYOUT_ITEMPOSTCATEGORYDEFAULTSELECTED: {
        if ("layout/item_post_category_default_selected_0".equals(tag)) {
          return new ItemPostCategoryDefaultSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_category_default_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTCATEGORYDEFAULTUNSELECTED: {
        if ("layout/item_post_category_default_unselected_0".equals(tag)) {
          return new ItemPostCategoryDefaultUnselectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_category_default_unselected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTCATEGORYSELECTED: {
        if ("layout/item_post_category_selected_0".equals(tag)) {
          return new ItemPostCategorySelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_category_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTCATEGORYUNSELECTED: {
        if ("layout/item_post_category_unselected_0".equals(tag)) {
          return new ItemPostCategoryUnselectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_category_unselected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTCOMMENT: {
        if ("layout/item_post_comment_0".equals(tag)) {
          return new ItemPostCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOSTSRESULT: {
        if ("layout/item_posts_result_0".equals(tag)) {
          return new ItemPostsResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_posts_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTION: {
        if ("layout/item_question_0".equals(tag)) {
          return new ItemQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDIMAGESRESULT: {
        if ("layout/item_related_images_result_0".equals(tag)) {
          return new ItemRelatedImagesResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_images_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDPOSTSACTIVITYRESULT: {
        if ("layout/item_related_posts_activity_result_0".equals(tag)) {
          return new ItemRelatedPostsActivityResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_posts_activity_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDPOSTSRESULT: {
        if ("layout/item_related_posts_result_0".equals(tag)) {
          return new ItemRelatedPostsResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_posts_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMINDER: {
        if ("layout/item_reminder_0".equals(tag)) {
          return new ItemReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
      }
      // Number 100, the highest this method serves, since (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMSCOOPSFOLDER: {
        if ("layout/item_scoops_folder_0".equals(tag)) {
          return new ItemScoopsFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scoops_folder is invalid. Received: " + tag);
      }
    }
    // As in the first method, only a number outside 51 to 100 reaches this null, and getDataBinder
    // never passes one.
    return null;
  }

  /**
   * Covers numbers 101 to 112, the final twelve layouts, with the same exact-tag check before each
   * constructor call.
   */
  @SuppressWarnings("unchecked")
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 101: (101 - 1) / 50 = 2 routes item_scoops_image here.
      case  LAYOUT_ITEMSCOOPSIMAGE: {
        if ("layout/item_scoops_image_0".equals(tag)) {
          return new ItemScoopsImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scoops_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRELATEDIMAGERESULT: {
        if ("layout/item_search_related_image_result_0".equals(tag)) {
          return new ItemSearchRelatedImageResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_related_image_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSHOPRESULT: {
        if ("layout/item_search_shop_result_0".equals(tag)) {
          return new ItemSearchShopResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_shop_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTCOLLECTION: {
        if ("layout/item_select_collection_0".equals(tag)) {
          return new ItemSelectCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTFOLDER: {
        if ("layout/item_select_folder_0".equals(tag)) {
          return new ItemSelectFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEIMAGE: {
        if ("layout/item_simple_image_0".equals(tag)) {
          return new ItemSimpleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEBRESULT: {
        if ("layout/item_web_result_0".equals(tag)) {
          return new ItemWebResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_web_result is invalid. Received: " + tag);
      }
      // Number 109 is the first layout_ entry. Its tag, like the others, is layout/ plus the
      // layout name plus _0, so the literal here begins layout/layout_.
      case  LAYOUT_LAYOUTCHOOSECOLLECTION: {
        if ("layout/layout_choose_collection_0".equals(tag)) {
          return new LayoutChooseCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSEFOLDER: {
        if ("layout/layout_choose_folder_0".equals(tag)) {
          return new LayoutChooseFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREATENEWCOLLECTION: {
        if ("layout/layout_create_new_collection_0".equals(tag)) {
          return new LayoutCreateNewCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_new_collection is invalid. Received: " + tag);
      }
      // Number 112, the final case. getDataBinder never routes a larger number here, because
      // INTERNAL_LAYOUT_ID_LOOKUP holds no value above 112.
      case  LAYOUT_LAYOUTCREATENEWFOLDER: {
        if ("layout/layout_create_new_folder_0".equals(tag)) {
          return new LayoutCreateNewFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_new_folder is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 112.
    return null;
  }

  /**
   * Resolves one inflated root view to its binding. The resource id is first turned into an
   * internal number, and 0 means the layout is not listed, which makes the method return null. For
   * a listed layout the view must carry a tag. Integer division then picks the switch method
   * holding the case, and that method checks the tag and constructs the binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.item_scoops_image this yields 101. For any resource id not in the
    // table, SparseIntArray returns its default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers start at 1, so this single comparison separates listed layouts from the 0
    // default without a second lookup.
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, so the null check below covers all 112 layouts and
      // the switch methods only compare strings.
      final Object tag = view.getTag();
      // For a listed layout, a missing tag leaves no way to confirm the view matches the layout
      // id. It is therefore an error here, while an unlisted layout id only produces null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Numbers 1 to 50 give 0, 51 to 100 give 1, and 101 to 112 give 2. For example, number 75
      // gives 74 / 50 = 1. A result of 3 or more matches no case and falls through to the null
      // return below.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A listed layout either
    // returns a binding from one of the switch methods or throws.
    return null;
  }

  /**
   * Handles a layout given as several root views. It returns null for a null or empty array and
   * for unlisted layouts, and throws when the first view has no tag. For a listed layout every one
   * of the three chunk branches also returns null, so this mapper never builds a binding from an
   * array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw ArrayIndexOutOfBoundsException
    // on an empty array or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the remaining views in the array are not
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same (number - 1) / 50 split as the single-view overload, but no branch calls a
      // switch method.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return null;
        }
        case 1: {
          return null;
        }
        case 2: {
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, for example layout/fragment_login_0 to
   * R.layout.fragment_login. A null tag and an unknown tag both give 0, the same not-found value
   * that INTERNAL_LAYOUT_ID_LOOKUP returns. A non-zero result can be passed to getDataBinder as
   * its layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // No key in InnerLayoutIdLookup.sKeys is null, so a null tag could never match; returning 0 at
    // once also skips touching the lookup class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The 112-entry map is therefore built on the first getLayoutId call, not when
    // DataBinderMapperImpl itself is initialised.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing the null returned for a missing key
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name, from 0 to _all and 1 to data up to 6 to viewModel.
   * Any other id, negative or above 6, returns null, because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, InnerBrLookup is initialised only when this line first reads its
    // sKeys field.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on every call, holding a new instance of the mapper from the
   * androidx base adapters package. The initial capacity of 1 matches that single entry. Each
   * caller gets its own list, so adding to or clearing it does not affect what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds id-to-name pairs for the seven binding variables. Because the SparseArray lives in a
   * nested class, it is not built until convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 equals the number of entries put below, which are ids 0 through 6 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is _all, and the other six names follow in alphabetical order with ids 1 to 6.
      // Inserting a name in the middle would shift every later id, and ids already used for these
      // names would then resolve to different names.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "item");
      sKeys.put(3, "reminder");
      sKeys.put(4, "selectedArray");
      sKeys.put(5, "selectionMode");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same exact tag strings the switch methods compare
   * against. A key must be identical to the literal in the matching case. Otherwise a tag accepted
   * by getDataBinder would map to 0 here, or a tag found here would fail the check in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity is 112, the number of keys put below. Lookups go through String.hashCode
     * and equals, so the cost of one lookup does not grow with the number of layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(112);

    static {
      // Each key is layout/, then the layout name, then _0. Its value is the same resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as a key. So getLayoutId("layout/activity_buy_similar_0")
      // gives R.layout.activity_buy_similar, which getDataBinder maps to number 1.
      sKeys.put("layout/activity_buy_similar_0", com.evmeria.camfind.R.layout.activity_buy_similar);
      sKeys.put("layout/activity_comment_post_0", com.evmeria.camfind.R.layout.activity_comment_post);
      sKeys.put("layout/activity_create_account_0", com.evmeria.camfind.R.layout.activity_create_account);
      sKeys.put("layout/activity_followers_following_0", com.evmeria.camfind.R.layout.activity_followers_following);
      sKeys.put("layout/activity_interests_0", com.evmeria.camfind.R.layout.activity_interests);
      sKeys.put("layout/activity_main_0", com.evmeria.camfind.R.layout.activity_main);
      sKeys.put("layout/activity_map_search_detail_0", com.evmeria.camfind.R.layout.activity_map_search_detail);
      sKeys.put("layout/activity_movies_0", com.evmeria.camfind.R.layout.activity_movies);
      sKeys.put("layout/activity_notification_0", com.evmeria.camfind.R.layout.activity_notification);
      sKeys.put("layout/activity_post_0", com.evmeria.camfind.R.layout.activity_post);
      sKeys.put("layout/activity_profile_page_0", com.evmeria.camfind.R.layout.activity_profile_page);
      sKeys.put("layout/activity_questions_0", com.evmeria.camfind.R.layout.activity_questions);
      sKeys.put("layout/activity_recognition_0", com.evmeria.camfind.R.layout.activity_recognition);
      sKeys.put("layout/activity_recognition_image_result_0", com.evmeria.camfind.R.layout.activity_recognition_image_result);
      sKeys.put("layout/activity_related_images_0", com.evmeria.camfind.R.layout.activity_related_images);
      sKeys.put("layout/activity_related_posts_0", com.evmeria.camfind.R.layout.activity_related_posts);
      sKeys.put("layout/activity_reminders_post_0", com.evmeria.camfind.R.layout.activity_reminders_post);
      sKeys.put("layout/activity_search_0", com.evmeria.camfind.R.layout.activity_search);
      sKeys.put("layout/activity_search_history_0", com.evmeria.camfind.R.layout.activity_search_history);
      sKeys.put("layout/activity_share_post_0", com.evmeria.camfind.R.layout.activity_share_post);
      sKeys.put("layout/activity_splash_0", com.evmeria.camfind.R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", com.evmeria.camfind.R.layout.activity_tutorial);
      sKeys.put("layout/activity_user_posts_0", com.evmeria.camfind.R.layout.activity_user_posts);
      sKeys.put("layout/activity_web_search_0", com.evmeria.camfind.R.layout.activity_web_search);
      sKeys.put("layout/dialog_fragment_move_to_collection_0", com.evmeria.camfind.R.layout.dialog_fragment_move_to_collection);
      sKeys.put("layout/dialog_fragment_move_to_folder_0", com.evmeria.camfind.R.layout.dialog_fragment_move_to_folder);
      sKeys.put("layout/fragment_ads_0", com.evmeria.camfind.R.layout.fragment_ads);
      sKeys.put("layout/fragment_album_0", com.evmeria.camfind.R.layout.fragment_album);
      sKeys.put("layout/fragment_base_request_permission_0", com.evmeria.camfind.R.layout.fragment_base_request_permission);
      sKeys.put("layout/fragment_benefits_0", com.evmeria.camfind.R.layout.fragment_benefits);
      sKeys.put("layout/fragment_bookmarks_0", com.evmeria.camfind.R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_bookmarks_collections_0", com.evmeria.camfind.R.layout.fragment_bookmarks_collections);
      sKeys.put("layout/fragment_camera_0", com.evmeria.camfind.R.layout.fragment_camera);
      sKeys.put("layout/fragment_camera_reminders_0", com.evmeria.camfind.R.layout.fragment_camera_reminders);
      sKeys.put("layout/fragment_change_email_0", com.evmeria.camfind.R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_language_0", com.evmeria.camfind.R.layout.fragment_change_language);
      sKeys.put("layout/fragment_change_password_0", com.evmeria.camfind.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_collection_actions_0", com.evmeria.camfind.R.layout.fragment_collection_actions);
      sKeys.put("layout/fragment_custom_place_0", com.evmeria.camfind.R.layout.fragment_custom_place);
      sKeys.put("layout/fragment_custom_weblink_0", com.evmeria.camfind.R.layout.fragment_custom_weblink);
      sKeys.put("layout/fragment_dialog_select_categoris_0", com.evmeria.camfind.R.layout.fragment_dialog_select_categoris);
      sKeys.put("layout/fragment_discovery_feed_0", com.evmeria.camfind.R.layout.fragment_discovery_feed);
      sKeys.put("layout/fragment_feed_0", com.evmeria.camfind.R.layout.fragment_feed);
      sKeys.put("layout/fragment_folder_actions_0", com.evmeria.camfind.R.layout.fragment_folder_actions);
      sKeys.put("layout/fragment_forgot_password_0", com.evmeria.camfind.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_image_detail_0", com.evmeria.camfind.R.layout.fragment_image_detail);
      sKeys.put("layout/fragment_image_folder_0", com.evmeria.camfind.R.layout.fragment_image_folder);
      sKeys.put("layout/fragment_library_0", com.evmeria.camfind.R.layout.fragment_library);
      sKeys.put("layout/fragment_list_search_related_image_0", com.evmeria.camfind.R.layout.fragment_list_search_related_image);
      sKeys.put("layout/fragment_list_search_shop_result_0", com.evmeria.camfind.R.layout.fragment_list_search_shop_result);
      sKeys.put("layout/fragment_login_0", com.evmeria.camfind.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_bookmarks_0", com.evmeria.camfind.R.layout.fragment_main_bookmarks);
      sKeys.put("layout/fragment_main_scoops_0", com.evmeria.camfind.R.layout.fragment_main_scoops);
      sKeys.put("layout/fragment_map_search_0", com.evmeria.camfind.R.layout.fragment_map_search);
      sKeys.put("layout/fragment_movie_search_0", com.evmeria.camfind.R.layout.fragment_movie_search);
      sKeys.put("layout/fragment_notification_preferences_0", com.evmeria.camfind.R.layout.fragment_notification_preferences);
      sKeys.put("layout/fragment_profile_tutorial_0", com.evmeria.camfind.R.layout.fragment_profile_tutorial);
      sKeys.put("layout/fragment_recognition_0", com.evmeria.camfind.R.layout.fragment_recognition);
      sKeys.put("layout/fragment_recognition_image_result_0", com.evmeria.camfind.R.layout.fragment_recognition_image_result);
      sKeys.put("layout/fragment_registration_0", com.evmeria.camfind.R.layout.fragment_registration);
      sKeys.put("layout/fragment_related_posts_0", com.evmeria.camfind.R.layout.fragment_related_posts);
      sKeys.put("layout/fragment_reminders_list_0", com.evmeria.camfind.R.layout.fragment_reminders_list);
      sKeys.put("layout/fragment_reset_password_0", com.evmeria.camfind.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_scoops_folders_0", com.evmeria.camfind.R.layout.fragment_scoops_folders);
      sKeys.put("layout/fragment_search_people_0", com.evmeria.camfind.R.layout.fragment_search_people);
      sKeys.put("layout/fragment_search_posts_0", com.evmeria.camfind.R.layout.fragment_search_posts);
      sKeys.put("layout/fragment_searching_filter_0", com.evmeria.camfind.R.layout.fragment_searching_filter);
      sKeys.put("layout/fragment_select_category_0", com.evmeria.camfind.R.layout.fragment_select_category);
      sKeys.put("layout/fragment_share_post_0", com.evmeria.camfind.R.layout.fragment_share_post);
      sKeys.put("layout/fragment_tutorial_0", com.evmeria.camfind.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_user_profile_0", com.evmeria.camfind.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_user_settings_0", com.evmeria.camfind.R.layout.fragment_user_settings);
      sKeys.put("layout/fragment_voice_settings_0", com.evmeria.camfind.R.layout.fragment_voice_settings);
      sKeys.put("layout/fragment_web_search_0", com.evmeria.camfind.R.layout.fragment_web_search);
      sKeys.put("layout/item_album_0", com.evmeria.camfind.R.layout.item_album);
      sKeys.put("layout/item_bookmarks_0", com.evmeria.camfind.R.layout.item_bookmarks);
      sKeys.put("layout/item_bookmarks_collection_0", com.evmeria.camfind.R.layout.item_bookmarks_collection);
      sKeys.put("layout/item_buy_similar_result_0", com.evmeria.camfind.R.layout.item_buy_similar_result);
      sKeys.put("layout/item_category_grid_0", com.evmeria.camfind.R.layout.item_category_grid);
      sKeys.put("layout/item_cf_post_discover_0", com.evmeria.camfind.R.layout.item_cf_post_discover);
      sKeys.put("layout/item_cf_post_discover_with_q_0", com.evmeria.camfind.R.layout.item_cf_post_discover_with_q);
      sKeys.put("layout/item_follower_follow_0", com.evmeria.camfind.R.layout.item_follower_follow);
      sKeys.put("layout/item_follower_unfollow_0", com.evmeria.camfind.R.layout.item_follower_unfollow);
      sKeys.put("layout/item_language_0", com.evmeria.camfind.R.layout.item_language);
      sKeys.put("layout/item_map_list_0", com.evmeria.camfind.R.layout.item_map_list);
      sKeys.put("layout/item_map_search_detail_reviews_result_0", com.evmeria.camfind.R.layout.item_map_search_detail_reviews_result);
      sKeys.put("layout/item_map_search_details_photos_result_0", com.evmeria.camfind.R.layout.item_map_search_details_photos_result);
      sKeys.put("layout/item_movies_result_0", com.evmeria.camfind.R.layout.item_movies_result);
      sKeys.put("layout/item_post_category_default_selected_0", com.evmeria.camfind.R.layout.item_post_category_default_selected);
      sKeys.put("layout/item_post_category_default_unselected_0", com.evmeria.camfind.R.layout.item_post_category_default_unselected);
      sKeys.put("layout/item_post_category_selected_0", com.evmeria.camfind.R.layout.item_post_category_selected);
      sKeys.put("layout/item_post_category_unselected_0", com.evmeria.camfind.R.layout.item_post_category_unselected);
      sKeys.put("layout/item_post_comment_0", com.evmeria.camfind.R.layout.item_post_comment);
      sKeys.put("layout/item_posts_result_0", com.evmeria.camfind.R.layout.item_posts_result);
      sKeys.put("layout/item_question_0", com.evmeria.camfind.R.layout.item_question);
      sKeys.put("layout/item_related_images_result_0", com.evmeria.camfind.R.layout.item_related_images_result);
      sKeys.put("layout/item_related_posts_activity_result_0", com.evmeria.camfind.R.layout.item_related_posts_activity_result);
      sKeys.put("layout/item_related_posts_result_0", com.evmeria.camfind.R.layout.item_related_posts_result);
      sKeys.put("layout/item_reminder_0", com.evmeria.camfind.R.layout.item_reminder);
      sKeys.put("layout/item_scoops_folder_0", com.evmeria.camfind.R.layout.item_scoops_folder);
      sKeys.put("layout/item_scoops_image_0", com.evmeria.camfind.R.layout.item_scoops_image);
      sKeys.put("layout/item_search_history_0", com.evmeria.camfind.R.layout.item_search_history);
      sKeys.put("layout/item_search_related_image_result_0", com.evmeria.camfind.R.layout.item_search_related_image_result);
      sKeys.put("layout/item_search_shop_result_0", com.evmeria.camfind.R.layout.item_search_shop_result);
      sKeys.put("layout/item_select_collection_0", com.evmeria.camfind.R.layout.item_select_collection);
      sKeys.put("layout/item_select_folder_0", com.evmeria.camfind.R.layout.item_select_folder);
      sKeys.put("layout/item_simple_image_0", com.evmeria.camfind.R.layout.item_simple_image);
      sKeys.put("layout/item_web_result_0", com.evmeria.camfind.R.layout.item_web_result);
      sKeys.put("layout/layout_choose_collection_0", com.evmeria.camfind.R.layout.layout_choose_collection);
      sKeys.put("layout/layout_choose_folder_0", com.evmeria.camfind.R.layout.layout_choose_folder);
      sKeys.put("layout/layout_create_new_collection_0", com.evmeria.camfind.R.layout.layout_create_new_collection);
      // Last of the 112 entries. This map and the table at the top of the class must list the same
      // layouts, so that the tag-to-layout and layout-to-binding directions agree for every one of
      // them.
      sKeys.put("layout/layout_create_new_folder_0", com.evmeria.camfind.R.layout.layout_create_new_folder);
    }
  }
}
