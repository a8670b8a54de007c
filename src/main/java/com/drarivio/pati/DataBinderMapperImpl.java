/*
 * Wraps views inflated from 156 known layouts in their matching binding objects by mapping layout
 * resource ids and view tags to binding classes. A layout id first becomes a small number from 1
 * to 156 through LAYOUT_ID_TO_INTERNAL_ID. getDataBinder switches on that number, checks the root
 * view's tag against the one expected string for that layout, and constructs the binding.
 * getLayoutId goes the other way, from a tag string to a layout id, through LayoutIdLookup, and
 * convertBrIdToString turns a numeric bindable-property id into its name through BrIdLookup. The
 * lookup tables are static, filled once in static initializers, and the code here only reads them
 * afterwards.
 */
package com.drarivio.pati;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.databinding.ActivityAnonymousFriendBindingImpl;
import com.drarivio.pati.databinding.ActivityBrowserLayoutBindingImpl;
import com.drarivio.pati.databinding.ActivityChatGroupManageLayoutBindingImpl;
import com.drarivio.pati.databinding.ActivityChatListBindingImpl;
import com.drarivio.pati.databinding.ActivityConversationListBindingImpl;
import com.drarivio.pati.databinding.ActivityEmptyBindingImpl;
import com.drarivio.pati.databinding.ActivityFriendImpressionBindingImpl;
import com.drarivio.pati.databinding.ActivityFriendsSearchBindingImpl;
import com.drarivio.pati.databinding.ActivityGoldAssistantListBindingImpl;
import com.drarivio.pati.databinding.ActivityHomeVideoBindingImpl;
import com.drarivio.pati.databinding.ActivityInternalShareBindingImpl;
import com.drarivio.pati.databinding.ActivityLiveStartListBindingImpl;
import com.drarivio.pati.databinding.ActivityLoadingToUnityBindingImpl;
import com.drarivio.pati.databinding.ActivityLoginBindingImpl;
import com.drarivio.pati.databinding.ActivityMainBindingImpl;
import com.drarivio.pati.databinding.ActivitySplashBindingImpl;
import com.drarivio.pati.databinding.ActivitySurpriseBoxBindingImpl;
import com.drarivio.pati.databinding.ActivitySystemNoticeBindingImpl;
import com.drarivio.pati.databinding.ActivityTransparentBindingImpl;
import com.drarivio.pati.databinding.ActivityWalletBindingImpl;
import com.drarivio.pati.databinding.ActivityWishingWellBindingImpl;
import com.drarivio.pati.databinding.ChangeDebugcustomDialogBindingImpl;
import com.drarivio.pati.databinding.ChatActivityInputLayoutBindingImpl;
import com.drarivio.pati.databinding.ChatFriendsContactsLayoutBindingImpl;
import com.drarivio.pati.databinding.ChatGroupListEmptyLayoutBindingImpl;
import com.drarivio.pati.databinding.ChatListMessageNotifyStatusItemBindingImpl;
import com.drarivio.pati.databinding.ChatListTimeLineMessageItemBindingImpl;
import com.drarivio.pati.databinding.ChatRoomShareLayoutBindingImpl;
import com.drarivio.pati.databinding.ChoicePatiBackgroundMusicBindingImpl;
import com.drarivio.pati.databinding.CommonToolBarBindingImpl;
import com.drarivio.pati.databinding.ContactsFansRvItemBindingImpl;
import com.drarivio.pati.databinding.ContactsFollowedRvItemBindingImpl;
import com.drarivio.pati.databinding.ContactsGroupRvItemBindingImpl;
import com.drarivio.pati.databinding.ConversationGroupIconLayout1BindingImpl;
import com.drarivio.pati.databinding.ConversationGroupIconLayout2BindingImpl;
import com.drarivio.pati.databinding.ConversationGroupIconLayout3BindingImpl;
import com.drarivio.pati.databinding.ConversationGroupIconLayout4BindingImpl;
import com.drarivio.pati.databinding.ConversationListEmptyLayoutBindingImpl;
import com.drarivio.pati.databinding.ConversationListGroupItemBindingImpl;
import com.drarivio.pati.databinding.ConversationListItemBindingImpl;
import com.drarivio.pati.databinding.CreateChatRoomActivityBindingImpl;
import com.drarivio.pati.databinding.CreateChatRoomFragmentBindingImpl;
import com.drarivio.pati.databinding.CreateRoomGameFragmentBindingImpl;
import com.drarivio.pati.databinding.CreateRoomHomelandFragmentBindingImpl;
import com.drarivio.pati.databinding.CreateRoomNameFragmentBindingImpl;
import com.drarivio.pati.databinding.DialogBulletBoardAwardBindingImpl;
import com.drarivio.pati.databinding.DialogCardShareBindingImpl;
import com.drarivio.pati.databinding.DialogCardShareSecondBindingImpl;
import com.drarivio.pati.databinding.DialogChatCardBindingImpl;
import com.drarivio.pati.databinding.DialogInternalShareBindingImpl;
import com.drarivio.pati.databinding.DialogLiveVideoMultipleShareLayoutBindingImpl;
import com.drarivio.pati.databinding.DialogSettingCertificationBindingImpl;
import com.drarivio.pati.databinding.DialogTeenagerModelVerifyBindingImpl;
import com.drarivio.pati.databinding.FragmentAboutBindingImpl;
import com.drarivio.pati.databinding.FragmentAddressBindingImpl;
import com.drarivio.pati.databinding.FragmentChatFeedGroupItemBindingImpl;
import com.drarivio.pati.databinding.FragmentChatGroupMemberItemLayoutBindingImpl;
import com.drarivio.pati.databinding.FragmentChatGroupMemberManagerItemLayoutBindingImpl;
import com.drarivio.pati.databinding.FragmentFeedGroupLayoutBindingImpl;
import com.drarivio.pati.databinding.FragmentFeedbackBindingImpl;
import com.drarivio.pati.databinding.FragmentHomeLayoutBindingImpl;
import com.drarivio.pati.databinding.FragmentHomeLayoutBottomLayoutBindingImpl;
import com.drarivio.pati.databinding.FragmentHomePagerIndicatorLayoutBindingImpl;
import com.drarivio.pati.databinding.FragmentInternalShareFansBindingImpl;
import com.drarivio.pati.databinding.FragmentInternalShareFollowedBindingImpl;
import com.drarivio.pati.databinding.FragmentInternalShareGroupBindingImpl;
import com.drarivio.pati.databinding.FragmentInternalShareRecentBindingImpl;
import com.drarivio.pati.databinding.FragmentMusicPlayBindingImpl;
import com.drarivio.pati.databinding.FragmentMusicPlayItemBindingImpl;
import com.drarivio.pati.databinding.FragmentMusicScanBindingImpl;
import com.drarivio.pati.databinding.FragmentMusicScanItemBindingImpl;
import com.drarivio.pati.databinding.FragmentNameBirthInputBindingImpl;
import com.drarivio.pati.databinding.FragmentSettingBindingImpl;
import com.drarivio.pati.databinding.FragmentTaskLayoutBindingImpl;
import com.drarivio.pati.databinding.FragmentUnderDevelopingLayoutBindingImpl;
import com.drarivio.pati.databinding.FragmentUnregisterBindingImpl;
import com.drarivio.pati.databinding.FriendsSearchItemBindingImpl;
import com.drarivio.pati.databinding.GoldAssistantItemBindingImpl;
import com.drarivio.pati.databinding.GoldCatListItemBindingImpl;
import com.drarivio.pati.databinding.HomeAllPartyTitleLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentCreateRoomItemLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentCreateRoomListItemLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentFriendPlayItemBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentFriendsLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentPartyBannnerIndicatorItemLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentPartyChatRoomCardItemLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentPartyItemBannerLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentPartyLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentPartyLiveCardItemLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFragmentSurpriseBoxLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFriendFansListEmptyLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFriendFollowedListEmptyLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFriendsFragmentPagerFansListLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFriendsFragmentPagerFollowedListLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFriendsFragmentPagerGroupListLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeFriendsFragmentPagerMessageLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeGameLayoutBindingImpl;
import com.drarivio.pati.databinding.HomeHotRoomLayoutBindingImpl;
import com.drarivio.pati.databinding.HomePartyHotRoomItemLayoutBindingImpl;
import com.drarivio.pati.databinding.InternalShareFansRvItemBindingImpl;
import com.drarivio.pati.databinding.InternalShareFollowedRvItemBindingImpl;
import com.drarivio.pati.databinding.InternalShareGroupRvItemBindingImpl;
import com.drarivio.pati.databinding.InternalShareRecentFriendItemBindingImpl;
import com.drarivio.pati.databinding.InternalShareRecentGroupItemBindingImpl;
import com.drarivio.pati.databinding.ItemAnonymousFriendMessageBindingImpl;
import com.drarivio.pati.databinding.ItemFeedSendBindingImpl;
import com.drarivio.pati.databinding.ItemGiveHomeBindingImpl;
import com.drarivio.pati.databinding.ItemImpressionFriendLayoutBindingImpl;
import com.drarivio.pati.databinding.ItemImpressionGroupLayoutBindingImpl;
import com.drarivio.pati.databinding.ItemSystemNoticeGiveHomeBindingImpl;
import com.drarivio.pati.databinding.ItemWishingWellAwardBindingImpl;
import com.drarivio.pati.databinding.LayoutCommonShareDialogBindingImpl;
import com.drarivio.pati.databinding.LayoutShareChatDialogBindingImpl;
import com.drarivio.pati.databinding.LayoutShareDialogBindingImpl;
import com.drarivio.pati.databinding.LayoutShareWebDialogBindingImpl;
import com.drarivio.pati.databinding.LiveStartListItemBindingImpl;
import com.drarivio.pati.databinding.MessageMoreItemBindingImpl;
import com.drarivio.pati.databinding.MyTaskLayoutBindingImpl;
import com.drarivio.pati.databinding.NotificationEnabledTipsLayoutBindingImpl;
import com.drarivio.pati.databinding.PartyGameRvItemBindingImpl;
import com.drarivio.pati.databinding.PayPopWindowBindingImpl;
import com.drarivio.pati.databinding.PayPopWindowItemBindingImpl;
import com.drarivio.pati.databinding.PhoneLoginBindingImpl;
import com.drarivio.pati.databinding.PopAgreementBindingImpl;
import com.drarivio.pati.databinding.PopAwardBindingImpl;
import com.drarivio.pati.databinding.PopChatReportItemBindingImpl;
import com.drarivio.pati.databinding.PopGiveHomeBindingImpl;
import com.drarivio.pati.databinding.PopHomeBulletinBoardBindingImpl;
import com.drarivio.pati.databinding.PopHomeRewardVideoBindingImpl;
import com.drarivio.pati.databinding.PopHomeTeenagerModelHintBindingImpl;
import com.drarivio.pati.databinding.PopHomeUpdateBindingImpl;
import com.drarivio.pati.databinding.PopHomeWishParadiseBindingImpl;
import com.drarivio.pati.databinding.PopRewardVideoResultBindingImpl;
import com.drarivio.pati.databinding.PopVideoBoxBindingImpl;
import com.drarivio.pati.databinding.RowCommonShareLayoutBindingImpl;
import com.drarivio.pati.databinding.RowShareLayoutBindingImpl;
import com.drarivio.pati.databinding.RvItemBulletBoardSignBindingImpl;
import com.drarivio.pati.databinding.RvItemBulletInBoardBannerBindingImpl;
import com.drarivio.pati.databinding.SettingActivityBindingImpl;
import com.drarivio.pati.databinding.SurpriseBoxAwardItemBindingImpl;
import com.drarivio.pati.databinding.SurpriseBoxAwardVp2ItemBindingImpl;
import com.drarivio.pati.databinding.SurpriseBoxCompleteItemBindingImpl;
import com.drarivio.pati.databinding.SurpriseBoxGiftPackageLayoutBindingImpl;
import com.drarivio.pati.databinding.SurpriseBoxItemBindingImpl;
import com.drarivio.pati.databinding.SurpriseBoxLuckTipsBindingImpl;
import com.drarivio.pati.databinding.TaskListItemLayoutBindingImpl;
import com.drarivio.pati.databinding.TaskListLayoutBindingImpl;
import com.drarivio.pati.databinding.TeenagerInfoFragmentBindingImpl;
import com.drarivio.pati.databinding.TeenagerModelActivityBindingImpl;
import com.drarivio.pati.databinding.TeenagerPasswordFragmentBindingImpl;
import com.drarivio.pati.databinding.UnityActivityBindingImpl;
import com.drarivio.pati.databinding.UnityLoadNotificationBindingImpl;
import com.drarivio.pati.databinding.WalletProductItemBindingImpl;
import com.drarivio.pati.databinding.WishListItemBindingImpl;
import com.drarivio.pati.databinding.WishingWellLayoutBindingImpl;
import com.drarivio.pati.databinding.WonderNotificationListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances carry no state of their own. Each method reads only the static tables, or builds a
 * fresh object, so two instances give the same answers for the same arguments. The class extends
 * DataBinderMapper and overrides its lookup methods. The nested lookup classes hold the tables
 * that the overrides consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The INTERNAL_ID constants are declared in interleaved runs (27, 79, 131, then 28, 80, 132, and
   * so on), but the declaration order has no effect. Each constant's value equals its suffix. They
   * exist as named compile-time constants because Java switch labels in getDataBinder must be
   * constant expressions; a value read from a table at run time could not serve as a case label.
   */
  private static final int INTERNAL_ID_27 = 27;
  private static final int INTERNAL_ID_79 = 79;
  private static final int INTERNAL_ID_131 = 131;
  private static final int INTERNAL_ID_28 = 28;
  private static final int INTERNAL_ID_80 = 80;
  private static final int INTERNAL_ID_132 = 132;
  private static final int INTERNAL_ID_29 = 29;
  private static final int INTERNAL_ID_81 = 81;
  private static final int INTERNAL_ID_133 = 133;
  private static final int INTERNAL_ID_30 = 30;
  private static final int INTERNAL_ID_82 = 82;
  private static final int INTERNAL_ID_134 = 134;
  private static final int INTERNAL_ID_31 = 31;
  private static final int INTERNAL_ID_83 = 83;
  private static final int INTERNAL_ID_135 = 135;
  private static final int INTERNAL_ID_32 = 32;
  private static final int INTERNAL_ID_84 = 84;
  private static final int INTERNAL_ID_136 = 136;
  private static final int INTERNAL_ID_33 = 33;
  private static final int INTERNAL_ID_85 = 85;
  private static final int INTERNAL_ID_137 = 137;
  private static final int INTERNAL_ID_34 = 34;
  private static final int INTERNAL_ID_86 = 86;
  private static final int INTERNAL_ID_138 = 138;
  private static final int INTERNAL_ID_35 = 35;
  private static final int INTERNAL_ID_87 = 87;
  private static final int INTERNAL_ID_139 = 139;
  private static final int INTERNAL_ID_36 = 36;
  private static final int INTERNAL_ID_88 = 88;
  private static final int INTERNAL_ID_140 = 140;
  private static final int INTERNAL_ID_37 = 37;
  private static final int INTERNAL_ID_89 = 89;
  private static final int INTERNAL_ID_141 = 141;
  private static final int INTERNAL_ID_38 = 38;
  private static final int INTERNAL_ID_90 = 90;
  private static final int INTERNAL_ID_142 = 142;
  private static final int INTERNAL_ID_39 = 39;
  private static final int INTERNAL_ID_91 = 91;
  private static final int INTERNAL_ID_143 = 143;
  private static final int INTERNAL_ID_40 = 40;
  private static final int INTERNAL_ID_92 = 92;
  private static final int INTERNAL_ID_144 = 144;
  private static final int INTERNAL_ID_41 = 41;
  private static final int INTERNAL_ID_93 = 93;
  private static final int INTERNAL_ID_145 = 145;
  private static final int INTERNAL_ID_42 = 42;
  private static final int INTERNAL_ID_94 = 94;
  private static final int INTERNAL_ID_146 = 146;
  private static final int INTERNAL_ID_43 = 43;
  private static final int INTERNAL_ID_95 = 95;
  private static final int INTERNAL_ID_147 = 147;
  private static final int INTERNAL_ID_44 = 44;
  private static final int INTERNAL_ID_96 = 96;
  private static final int INTERNAL_ID_148 = 148;
  private static final int INTERNAL_ID_45 = 45;
  private static final int INTERNAL_ID_97 = 97;
  private static final int INTERNAL_ID_149 = 149;
  private static final int INTERNAL_ID_46 = 46;
  private static final int INTERNAL_ID_98 = 98;
  private static final int INTERNAL_ID_150 = 150;
  private static final int INTERNAL_ID_47 = 47;
  private static final int INTERNAL_ID_99 = 99;
  private static final int INTERNAL_ID_151 = 151;
  private static final int INTERNAL_ID_48 = 48;
  private static final int INTERNAL_ID_100 = 100;
  private static final int INTERNAL_ID_152 = 152;
  private static final int INTERNAL_ID_49 = 49;
  private static final int INTERNAL_ID_101 = 101;
  private static final int INTERNAL_ID_153 = 153;
  private static final int INTERNAL_ID_50 = 50;
  private static final int INTERNAL_ID_102 = 102;
  private static final int INTERNAL_ID_154 = 154;
  private static final int INTERNAL_ID_51 = 51;
  private static final int INTERNAL_ID_103 = 103;
  private static final int INTERNAL_ID_155 = 155;
  private static final int INTERNAL_ID_52 = 52;
  private static final int INTERNAL_ID_104 = 104;
  private static final int INTERNAL_ID_156 = 156;
  /**
   * The second block runs 1, 53, 105 through 26, 78, 130. Joined with the first block (27 to 52,
   * 79 to 104, 131 to 156), it covers every integer from 1 to 156 exactly once. Zero is not among
   * the values, which matters because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as known layouts.
   */
  private static final int INTERNAL_ID_1 = 1;
  private static final int INTERNAL_ID_53 = 53;
  private static final int INTERNAL_ID_105 = 105;
  private static final int INTERNAL_ID_2 = 2;
  private static final int INTERNAL_ID_54 = 54;
  private static final int INTERNAL_ID_106 = 106;
  private static final int INTERNAL_ID_3 = 3;
  private static final int INTERNAL_ID_55 = 55;
  private static final int INTERNAL_ID_107 = 107;
  private static final int INTERNAL_ID_4 = 4;
  private static final int INTERNAL_ID_56 = 56;
  private static final int INTERNAL_ID_108 = 108;
  private static final int INTERNAL_ID_5 = 5;
  private static final int INTERNAL_ID_57 = 57;
  private static final int INTERNAL_ID_109 = 109;
  private static final int INTERNAL_ID_6 = 6;
  private static final int INTERNAL_ID_58 = 58;
  private static final int INTERNAL_ID_110 = 110;
  private static final int INTERNAL_ID_7 = 7;
  private static final int INTERNAL_ID_59 = 59;
  private static final int INTERNAL_ID_111 = 111;
  private static final int INTERNAL_ID_8 = 8;
  private static final int INTERNAL_ID_60 = 60;
  private static final int INTERNAL_ID_112 = 112;
  private static final int INTERNAL_ID_9 = 9;
  private static final int INTERNAL_ID_61 = 61;
  private static final int INTERNAL_ID_113 = 113;
  private static final int INTERNAL_ID_10 = 10;
  private static final int INTERNAL_ID_62 = 62;
  private static final int INTERNAL_ID_114 = 114;
  private static final int INTERNAL_ID_11 = 11;
  private static final int INTERNAL_ID_63 = 63;
  private static final int INTERNAL_ID_115 = 115;
  private static final int INTERNAL_ID_12 = 12;
  private static final int INTERNAL_ID_64 = 64;
  private static final int INTERNAL_ID_116 = 116;
  private static final int INTERNAL_ID_13 = 13;
  private static final int INTERNAL_ID_65 = 65;
  private static final int INTERNAL_ID_117 = 117;
  private static final int INTERNAL_ID_14 = 14;
  private static final int INTERNAL_ID_66 = 66;
  private static final int INTERNAL_ID_118 = 118;
  private static final int INTERNAL_ID_15 = 15;
  private static final int INTERNAL_ID_67 = 67;
  private static final int INTERNAL_ID_119 = 119;
  private static final int INTERNAL_ID_16 = 16;
  private static final int INTERNAL_ID_68 = 68;
  private static final int INTERNAL_ID_120 = 120;
  private static final int INTERNAL_ID_17 = 17;
  private static final int INTERNAL_ID_69 = 69;
  private static final int INTERNAL_ID_121 = 121;
  private static final int INTERNAL_ID_18 = 18;
  private static final int INTERNAL_ID_70 = 70;
  private static final int INTERNAL_ID_122 = 122;
  private static final int INTERNAL_ID_19 = 19;
  private static final int INTERNAL_ID_71 = 71;
  private static final int INTERNAL_ID_123 = 123;
  private static final int INTERNAL_ID_20 = 20;
  private static final int INTERNAL_ID_72 = 72;
  private static final int INTERNAL_ID_124 = 124;
  private static final int INTERNAL_ID_21 = 21;
  private static final int INTERNAL_ID_73 = 73;
  private static final int INTERNAL_ID_125 = 125;
  private static final int INTERNAL_ID_22 = 22;
  private static final int INTERNAL_ID_74 = 74;
  private static final int INTERNAL_ID_126 = 126;
  private static final int INTERNAL_ID_23 = 23;
  private static final int INTERNAL_ID_75 = 75;
  private static final int INTERNAL_ID_127 = 127;
  private static final int INTERNAL_ID_24 = 24;
  private static final int INTERNAL_ID_76 = 76;
  private static final int INTERNAL_ID_128 = 128;
  private static final int INTERNAL_ID_25 = 25;
  private static final int INTERNAL_ID_77 = 77;
  private static final int INTERNAL_ID_129 = 129;
  private static final int INTERNAL_ID_26 = 26;
  private static final int INTERNAL_ID_78 = 78;
  private static final int INTERNAL_ID_130 = 130;
  /**
   * SparseIntArray keeps its int keys sorted and finds them by binary search. A lookup among 156
   * keys therefore takes at most about 8 comparisons, since 2^8 = 256 is at least 156, and no key
   * or value is boxed as it would be in a HashMap<Integer, Integer>. The initial capacity of 156
   * equals the number of put calls in the static block, so the arrays are not regrown while it
   * runs.
   */
  private static final SparseIntArray LAYOUT_ID_TO_INTERNAL_ID = new SparseIntArray(156);

  static {
    // Entries are added in alphabetical order of layout name, with internal ids rising from 1 to
    // 156 in the same order. SparseIntArray inserts each key at its sorted position itself, so the
    // put order does not affect lookups. A new layout needs a new constant, a put here, a case in
    // getDataBinder whose tag literal matches, and a key in LayoutIdLookup. Without the put,
    // getDataBinder returns null for that layout even if its case exists.
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_anonymous_friend, INTERNAL_ID_1);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_browser_layout, INTERNAL_ID_2);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_chat_group_manage_layout, INTERNAL_ID_3);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_chat_list, INTERNAL_ID_4);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_conversation_list, INTERNAL_ID_5);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_empty, INTERNAL_ID_6);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_friend_impression, INTERNAL_ID_7);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_friends_search, INTERNAL_ID_8);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_gold_assistant_list, INTERNAL_ID_9);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_home_video, INTERNAL_ID_10);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_internal_share, INTERNAL_ID_11);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_live_start_list, INTERNAL_ID_12);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_loading_to_unity, INTERNAL_ID_13);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_login, INTERNAL_ID_14);
    // Worked trace: getDataBinder(component, view, R.layout.activity_main) reads 15 from this
    // entry, passes the test for a value above 0, and jumps to case INTERNAL_ID_15. It succeeds
    // only if the view's tag equals "layout/activity_main_0". Changing the constant on this line
    // alone would send the layout to another case, whose tag check would then throw
    // IllegalArgumentException.
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_main, INTERNAL_ID_15);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_splash, INTERNAL_ID_16);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_surprise_box, INTERNAL_ID_17);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_system_notice, INTERNAL_ID_18);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_transparent, INTERNAL_ID_19);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_wallet, INTERNAL_ID_20);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.activity_wishing_well, INTERNAL_ID_21);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.change_debugcustom_dialog, INTERNAL_ID_22);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.chat_activity_input_layout, INTERNAL_ID_23);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.chat_friends_contacts_layout, INTERNAL_ID_24);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.chat_group_list_empty_layout, INTERNAL_ID_25);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.chat_list_message_notify_status_item, INTERNAL_ID_26);
    // INTERNAL_ID_27 is the first constant declared in the class, yet it is paired with the
    // twenty-seventh layout of this alphabetical list. The numbering follows this list, not the
    // declaration order above. If two puts used the same layout id, the later value would replace
    // the earlier one, because SparseIntArray.put overwrites an existing key.
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.chat_list_time_line_message_item, INTERNAL_ID_27);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.chat_room_share_layout, INTERNAL_ID_28);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.choice_pati_background_music, INTERNAL_ID_29);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.common_tool_bar, INTERNAL_ID_30);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.contacts_fans_rv_item, INTERNAL_ID_31);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.contacts_followed_rv_item, INTERNAL_ID_32);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.contacts_group_rv_item, INTERNAL_ID_33);
    // The four conversation_group_icon_layout entries differ only by the trailing digit that is
    // part of each resource name, so each gets its own id (34 to 37) and its own case. That digit
    // is unrelated to the variant suffix _0 that ends the tag strings checked later.
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.conversation_group_icon_layout1, INTERNAL_ID_34);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.conversation_group_icon_layout2, INTERNAL_ID_35);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.conversation_group_icon_layout3, INTERNAL_ID_36);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.conversation_group_icon_layout4, INTERNAL_ID_37);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.conversation_list_empty_layout, INTERNAL_ID_38);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.conversation_list_group_item, INTERNAL_ID_39);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.conversation_list_item, INTERNAL_ID_40);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.create_chat_room_activity, INTERNAL_ID_41);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.create_chat_room_fragment, INTERNAL_ID_42);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.create_room_game_fragment, INTERNAL_ID_43);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.create_room_homeland_fragment, INTERNAL_ID_44);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.create_room_name_fragment, INTERNAL_ID_45);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.dialog_bullet_board_award, INTERNAL_ID_46);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.dialog_card_share, INTERNAL_ID_47);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.dialog_card_share_second, INTERNAL_ID_48);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.dialog_chat_card, INTERNAL_ID_49);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.dialog_internal_share, INTERNAL_ID_50);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.dialog_live_video_multiple_share_layout, INTERNAL_ID_51);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.dialog_setting_certification, INTERNAL_ID_52);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.dialog_teenager_model_verify, INTERNAL_ID_53);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_about, INTERNAL_ID_54);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_address, INTERNAL_ID_55);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_chat_feed_group_item, INTERNAL_ID_56);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_chat_group_member_item_layout, INTERNAL_ID_57);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_chat_group_member_manager_item_layout, INTERNAL_ID_58);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_feed_group_layout, INTERNAL_ID_59);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_feedback, INTERNAL_ID_60);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_home_layout, INTERNAL_ID_61);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_home_layout_bottom_layout, INTERNAL_ID_62);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_home_pager_indicator_layout, INTERNAL_ID_63);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_internal_share_fans, INTERNAL_ID_64);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_internal_share_followed, INTERNAL_ID_65);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_internal_share_group, INTERNAL_ID_66);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_internal_share_recent, INTERNAL_ID_67);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_music_play, INTERNAL_ID_68);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_music_play_item, INTERNAL_ID_69);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_music_scan, INTERNAL_ID_70);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_music_scan_item, INTERNAL_ID_71);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_name_birth_input, INTERNAL_ID_72);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_setting, INTERNAL_ID_73);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_task_layout, INTERNAL_ID_74);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_under_developing_layout, INTERNAL_ID_75);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.fragment_unregister, INTERNAL_ID_76);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.friends_search_item, INTERNAL_ID_77);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.gold_assistant_item, INTERNAL_ID_78);
    // The value 79 on this line is the same INTERNAL_ID_79 that is declared second in the class.
    // That shared number is the only link between this put and case INTERNAL_ID_79 in
    // getDataBinder. Renumbering a constant renumbers both sides at once, but writing a literal
    // number in place of the constant would not.
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.gold_cat_list_item, INTERNAL_ID_79);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_all_party_title_layout, INTERNAL_ID_80);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_create_room_item_layout, INTERNAL_ID_81);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_create_room_list_item_layout, INTERNAL_ID_82);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_friend_play_item, INTERNAL_ID_83);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_friends_layout, INTERNAL_ID_84);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_party_bannner_indicator_item_layout, INTERNAL_ID_85);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_party_chat_room_card_item_layout, INTERNAL_ID_86);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_party_item_banner_layout, INTERNAL_ID_87);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_party_layout, INTERNAL_ID_88);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_party_live_card_item_layout, INTERNAL_ID_89);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_fragment_surprise_box_layout, INTERNAL_ID_90);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_friend_fans_list_empty_layout, INTERNAL_ID_91);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_friend_followed_list_empty_layout, INTERNAL_ID_92);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_friends_fragment_pager_fans_list_layout, INTERNAL_ID_93);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_friends_fragment_pager_followed_list_layout, INTERNAL_ID_94);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_friends_fragment_pager_group_list_layout, INTERNAL_ID_95);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_friends_fragment_pager_message_layout, INTERNAL_ID_96);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_game_layout, INTERNAL_ID_97);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_hot_room_layout, INTERNAL_ID_98);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.home_party_hot_room_item_layout, INTERNAL_ID_99);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.internal_share_fans_rv_item, INTERNAL_ID_100);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.internal_share_followed_rv_item, INTERNAL_ID_101);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.internal_share_group_rv_item, INTERNAL_ID_102);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.internal_share_recent_friend_item, INTERNAL_ID_103);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.internal_share_recent_group_item, INTERNAL_ID_104);
    // Layout names starting with item_ follow those starting with internal_share_ because 'n'
    // sorts before 't' in the second letter. That alphabetical position is why
    // item_anonymous_friend_message receives 105. The number carries no other meaning.
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.item_anonymous_friend_message, INTERNAL_ID_105);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.item_feed_send, INTERNAL_ID_106);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.item_give_home, INTERNAL_ID_107);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.item_impression_friend_layout, INTERNAL_ID_108);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.item_impression_group_layout, INTERNAL_ID_109);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.item_system_notice_give_home, INTERNAL_ID_110);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.item_wishing_well_award, INTERNAL_ID_111);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.layout_common_share_dialog, INTERNAL_ID_112);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.layout_share_chat_dialog, INTERNAL_ID_113);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.layout_share_dialog, INTERNAL_ID_114);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.layout_share_web_dialog, INTERNAL_ID_115);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.live_start_list_item, INTERNAL_ID_116);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.message_more_item, INTERNAL_ID_117);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.my_task_layout, INTERNAL_ID_118);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.notification_enabled_tips_layout, INTERNAL_ID_119);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.party_game_rv_item, INTERNAL_ID_120);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pay_pop_window, INTERNAL_ID_121);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pay_pop_window_item, INTERNAL_ID_122);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.phone_login, INTERNAL_ID_123);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_agreement, INTERNAL_ID_124);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_award, INTERNAL_ID_125);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_chat_report_item, INTERNAL_ID_126);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_give_home, INTERNAL_ID_127);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_home_bulletin_board, INTERNAL_ID_128);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_home_reward_video, INTERNAL_ID_129);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_home_teenager_model_hint, INTERNAL_ID_130);
    // pop_home_update is 131, the value declared third in the class. Ids 124 to 134 all go to
    // layouts named pop_, in alphabetical order. Every one of them follows the same tag rule,
    // "layout/" plus the name plus "_0".
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_home_update, INTERNAL_ID_131);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_home_wish_paradise, INTERNAL_ID_132);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_reward_video_result, INTERNAL_ID_133);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.pop_video_box, INTERNAL_ID_134);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.row_common_share_layout, INTERNAL_ID_135);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.row_share_layout, INTERNAL_ID_136);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.rv_item_bullet_board_sign, INTERNAL_ID_137);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.rv_item_bullet_in_board_banner, INTERNAL_ID_138);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.setting_activity, INTERNAL_ID_139);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.surprise_box_award_item, INTERNAL_ID_140);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.surprise_box_award_vp2_item, INTERNAL_ID_141);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.surprise_box_complete_item, INTERNAL_ID_142);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.surprise_box_gift_package_layout, INTERNAL_ID_143);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.surprise_box_item, INTERNAL_ID_144);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.surprise_box_luck_tips, INTERNAL_ID_145);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.task_list_item_layout, INTERNAL_ID_146);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.task_list_layout, INTERNAL_ID_147);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.teenager_info_fragment, INTERNAL_ID_148);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.teenager_model_activity, INTERNAL_ID_149);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.teenager_password_fragment, INTERNAL_ID_150);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.unity_activity, INTERNAL_ID_151);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.unity_load_notification, INTERNAL_ID_152);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.wallet_product_item, INTERNAL_ID_153);
    // wish_list_item (154) comes before wishing_well_layout (155) because '_' (0x5F) sorts before
    // 'i' (0x69) when the names are compared character by character. By the same rule,
    // task_list_item_layout (146) precedes task_list_layout (147).
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.wish_list_item, INTERNAL_ID_154);
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.wishing_well_layout, INTERNAL_ID_155);
    // The last put uses 156, the top of the internal range, matching the SparseIntArray capacity
    // above. A layout added later needs a number not already in 1 to 156, used consistently in its
    // constant, its put and its case.
    LAYOUT_ID_TO_INTERNAL_ID.put(R.layout.wonder_notification_list_item, INTERNAL_ID_156);
  }

  /**
   * Returns the other mappers whose layouts this one does not cover. Here that is a list of
   * exactly one: the base-adapters mapper from the androidx data binding library. A fresh list is
   * built on each call with capacity 1 to match that single entry, so a caller that changes the
   * returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The inner mapper is written with its full package name because its simple name,
    // DataBinderMapperImpl, is the same as this class's. An import of it would clash with the
    // enclosing class name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the name of a bindable-property id in BrIdLookup.BR_ID_TO_NAME. Ids 0 to 29 have
   * names; for example, 7 gives "click", 21 gives "position" and 0 gives "_all". SparseArray.get
   * returns null for a key it does not hold, so 30, a negative id or any other unknown id yields
   * null rather than an exception, and callers must be ready for a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = null;
    tmpBrId = BrIdLookup.BR_ID_TO_NAME.get(localId);
    return tmpBrId;
  }

  /**
   * Handles a single root view. It translates layoutId to an internal number, then picks the one
   * binding class for that layout. It returns null when the layout is not in
   * LAYOUT_ID_TO_INTERNAL_ID, throws RuntimeException when the layout is known but the view has no
   * tag, and throws IllegalArgumentException when the tag is present but differs from the layout's
   * expected string. A non-null result is a newly constructed binding on each call; nothing is
   * cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 when the key is absent, so any layout id not put in the
    // static block comes out as 0 here. In that case the if below is skipped and the method
    // returns null without reading the view at all. For a known layout, however, the view must be
    // non-null, because getTag is called on it next.
    int localizedLayoutId = LAYOUT_ID_TO_INTERNAL_ID.get(layoutId);
    // Only positive values mark known layouts. This works because the internal ids run from 1 to
    // 156, so a value above 0 always matches one of the switch cases below.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept in a final local, so the null test and the string comparison
      // in the chosen case look at the same object. View.getTag returns whatever object was last
      // set with setTag. A tag that is not a String can never equal any expected literal and ends
      // in IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag cannot be matched, so it is rejected
        // before the switch. The message is fixed and does not name the layout, unlike the
        // per-case exceptions below. The error type is also broader here: RuntimeException rather
        // than IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has one case for each internal id from 1 to 156 and no default. Each case
      // either returns a binding or throws, so control never falls from one case into the next.
      // The return null after the if block is reached only when localizedLayoutId was 0.
      switch(localizedLayoutId) {
        // Each case follows the same two steps: compare the tag with the single literal
        // "layout/<name>_0" and construct the matching BindingImpl, or else throw. Writing the
        // literal first means String.equals does the comparison. It returns true only for a String
        // with the same characters, and it returns false, rather than throwing, for any other
        // object.
        case  INTERNAL_ID_1: {
          // Only the variant suffix _0 is accepted. A view from this layout tagged
          // "layout/activity_anonymous_friend_1", or a string that differs by case or by extra
          // spaces, fails this test and reaches the throw below.
          if ("layout/activity_anonymous_friend_0".equals(tag)) {
            return new ActivityAnonymousFriendBindingImpl(component, view);
          }
          // The exception text appends the received tag by string concatenation, so a tag that is
          // not a String is shown through its toString. The layout was already found by its id, so
          // a failure here means the id and the tag disagree. For example, a view tagged for a
          // different layout was passed with this layout's id.
          throw new IllegalArgumentException("The tag for activity_anonymous_friend is invalid. Received: " + tag);
        }
        // The component argument is passed straight through to the binding constructor. This
        // method never reads or checks it, so whatever the caller supplies, including null, is
        // what the binding receives.
        case  INTERNAL_ID_2: {
          if ("layout/activity_browser_layout_0".equals(tag)) {
            return new ActivityBrowserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser_layout is invalid. Received: " + tag);
        }
        // The view handed to the constructor is the same object whose tag was just checked. A
        // binding is therefore only created around a root view that carries this exact layout's
        // tag.
        case  INTERNAL_ID_3: {
          if ("layout/activity_chat_group_manage_layout_0".equals(tag)) {
            return new ActivityChatGroupManageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_group_manage_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_4: {
          if ("layout/activity_chat_list_0".equals(tag)) {
            return new ActivityChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_5: {
          if ("layout/activity_conversation_list_0".equals(tag)) {
            return new ActivityConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_list is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_6: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new ActivityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_7: {
          if ("layout/activity_friend_impression_0".equals(tag)) {
            return new ActivityFriendImpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_impression is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_8: {
          if ("layout/activity_friends_search_0".equals(tag)) {
            return new ActivityFriendsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends_search is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_9: {
          if ("layout/activity_gold_assistant_list_0".equals(tag)) {
            return new ActivityGoldAssistantListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_assistant_list is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_10: {
          if ("layout/activity_home_video_0".equals(tag)) {
            return new ActivityHomeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_video is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_11: {
          if ("layout/activity_internal_share_0".equals(tag)) {
            return new ActivityInternalShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_internal_share is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_12: {
          if ("layout/activity_live_start_list_0".equals(tag)) {
            return new ActivityLiveStartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_start_list is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_13: {
          if ("layout/activity_loading_to_unity_0".equals(tag)) {
            return new ActivityLoadingToUnityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading_to_unity is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_login maps to 14 in the static block, and a root view
        // tagged "layout/activity_login_0" yields a new ActivityLoginBindingImpl. If that same
        // view were passed with R.layout.activity_main instead, the switch would go to case 15 and
        // compare against "layout/activity_main_0". That comparison fails, and the throw names
        // activity_main with the login tag as the received value.
        case  INTERNAL_ID_14: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_15: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_16: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_17: {
          if ("layout/activity_surprise_box_0".equals(tag)) {
            return new ActivitySurpriseBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surprise_box is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_18: {
          if ("layout/activity_system_notice_0".equals(tag)) {
            return new ActivitySystemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_notice is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_19: {
          if ("layout/activity_transparent_0".equals(tag)) {
            return new ActivityTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_20: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_21: {
          if ("layout/activity_wishing_well_0".equals(tag)) {
            return new ActivityWishingWellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wishing_well is invalid. Received: " + tag);
        }
        // The name change_debugcustom_dialog appears in four places: the tag literal, the class
        // ChangeDebugcustomDialogBindingImpl, this exception message, and the LayoutIdLookup key.
        // All four must change together if the layout is renamed, or the tag check here and the
        // reverse lookup in getLayoutId will disagree.
        case  INTERNAL_ID_22: {
          if ("layout/change_debugcustom_dialog_0".equals(tag)) {
            return new ChangeDebugcustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_debugcustom_dialog is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_23: {
          if ("layout/chat_activity_input_layout_0".equals(tag)) {
            return new ChatActivityInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_activity_input_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_24: {
          if ("layout/chat_friends_contacts_layout_0".equals(tag)) {
            return new ChatFriendsContactsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_friends_contacts_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_25: {
          if ("layout/chat_group_list_empty_layout_0".equals(tag)) {
            return new ChatGroupListEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_group_list_empty_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_26: {
          if ("layout/chat_list_message_notify_status_item_0".equals(tag)) {
            return new ChatListMessageNotifyStatusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_message_notify_status_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_27: {
          if ("layout/chat_list_time_line_message_item_0".equals(tag)) {
            return new ChatListTimeLineMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_list_time_line_message_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_28: {
          if ("layout/chat_room_share_layout_0".equals(tag)) {
            return new ChatRoomShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_room_share_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_29: {
          if ("layout/choice_pati_background_music_0".equals(tag)) {
            return new ChoicePatiBackgroundMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_pati_background_music is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_30: {
          if ("layout/common_tool_bar_0".equals(tag)) {
            return new CommonToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_tool_bar is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_31: {
          if ("layout/contacts_fans_rv_item_0".equals(tag)) {
            return new ContactsFansRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contacts_fans_rv_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_32: {
          if ("layout/contacts_followed_rv_item_0".equals(tag)) {
            return new ContactsFollowedRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contacts_followed_rv_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_33: {
          if ("layout/contacts_group_rv_item_0".equals(tag)) {
            return new ContactsGroupRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contacts_group_rv_item is invalid. Received: " + tag);
        }
        // Cases 34 to 37 differ only by the digit that belongs to each layout's name. In
        // "layout/conversation_group_icon_layout1_0", the 1 is part of the name and the final _0
        // is the variant suffix. A view from layout2 passed with layout1's id therefore fails
        // here, even though the two tags look almost alike.
        case  INTERNAL_ID_34: {
          if ("layout/conversation_group_icon_layout1_0".equals(tag)) {
            return new ConversationGroupIconLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_group_icon_layout1 is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_35: {
          if ("layout/conversation_group_icon_layout2_0".equals(tag)) {
            return new ConversationGroupIconLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_group_icon_layout2 is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_36: {
          if ("layout/conversation_group_icon_layout3_0".equals(tag)) {
            return new ConversationGroupIconLayout3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_group_icon_layout3 is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_37: {
          if ("layout/conversation_group_icon_layout4_0".equals(tag)) {
            return new ConversationGroupIconLayout4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_group_icon_layout4 is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_38: {
          if ("layout/conversation_list_empty_layout_0".equals(tag)) {
            return new ConversationListEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_list_empty_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_39: {
          if ("layout/conversation_list_group_item_0".equals(tag)) {
            return new ConversationListGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_list_group_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_40: {
          if ("layout/conversation_list_item_0".equals(tag)) {
            return new ConversationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_list_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_41: {
          if ("layout/create_chat_room_activity_0".equals(tag)) {
            return new CreateChatRoomActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_chat_room_activity is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_42: {
          if ("layout/create_chat_room_fragment_0".equals(tag)) {
            return new CreateChatRoomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_chat_room_fragment is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_43: {
          if ("layout/create_room_game_fragment_0".equals(tag)) {
            return new CreateRoomGameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_room_game_fragment is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_44: {
          if ("layout/create_room_homeland_fragment_0".equals(tag)) {
            return new CreateRoomHomelandFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_room_homeland_fragment is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_45: {
          if ("layout/create_room_name_fragment_0".equals(tag)) {
            return new CreateRoomNameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_room_name_fragment is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_46: {
          if ("layout/dialog_bullet_board_award_0".equals(tag)) {
            return new DialogBulletBoardAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bullet_board_award is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_47: {
          if ("layout/dialog_card_share_0".equals(tag)) {
            return new DialogCardShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_share is invalid. Received: " + tag);
        }
        // dialog_card_share and dialog_card_share_second have overlapping names, but equals
        // compares the whole string. "layout/dialog_card_share_0" never matches this case, and
        // "layout/dialog_card_share_second_0" never matches case 47. A prefix or contains test
        // would confuse the two.
        case  INTERNAL_ID_48: {
          if ("layout/dialog_card_share_second_0".equals(tag)) {
            return new DialogCardShareSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_share_second is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_49: {
          if ("layout/dialog_chat_card_0".equals(tag)) {
            return new DialogChatCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_card is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_50: {
          if ("layout/dialog_internal_share_0".equals(tag)) {
            return new DialogInternalShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_internal_share is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_51: {
          if ("layout/dialog_live_video_multiple_share_layout_0".equals(tag)) {
            return new DialogLiveVideoMultipleShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_video_multiple_share_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_52: {
          if ("layout/dialog_setting_certification_0".equals(tag)) {
            return new DialogSettingCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_certification is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_53: {
          if ("layout/dialog_teenager_model_verify_0".equals(tag)) {
            return new DialogTeenagerModelVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_teenager_model_verify is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_54: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_55: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_56: {
          if ("layout/fragment_chat_feed_group_item_0".equals(tag)) {
            return new FragmentChatFeedGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_feed_group_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_57: {
          if ("layout/fragment_chat_group_member_item_layout_0".equals(tag)) {
            return new FragmentChatGroupMemberItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_group_member_item_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_58: {
          if ("layout/fragment_chat_group_member_manager_item_layout_0".equals(tag)) {
            return new FragmentChatGroupMemberManagerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_group_member_manager_item_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_59: {
          if ("layout/fragment_feed_group_layout_0".equals(tag)) {
            return new FragmentFeedGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_group_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_60: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // fragment_home_layout (61) and fragment_home_layout_bottom_layout (62) share a long
        // prefix. Because both the id lookup and the tag comparison are exact, each view binds
        // only to the class of its own layout.
        case  INTERNAL_ID_61: {
          if ("layout/fragment_home_layout_0".equals(tag)) {
            return new FragmentHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_62: {
          if ("layout/fragment_home_layout_bottom_layout_0".equals(tag)) {
            return new FragmentHomeLayoutBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_layout_bottom_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_63: {
          if ("layout/fragment_home_pager_indicator_layout_0".equals(tag)) {
            return new FragmentHomePagerIndicatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_pager_indicator_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_64: {
          if ("layout/fragment_internal_share_fans_0".equals(tag)) {
            return new FragmentInternalShareFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_share_fans is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_65: {
          if ("layout/fragment_internal_share_followed_0".equals(tag)) {
            return new FragmentInternalShareFollowedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_share_followed is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_66: {
          if ("layout/fragment_internal_share_group_0".equals(tag)) {
            return new FragmentInternalShareGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_share_group is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_67: {
          if ("layout/fragment_internal_share_recent_0".equals(tag)) {
            return new FragmentInternalShareRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_share_recent is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_68: {
          if ("layout/fragment_music_play_0".equals(tag)) {
            return new FragmentMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_play is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_69: {
          if ("layout/fragment_music_play_item_0".equals(tag)) {
            return new FragmentMusicPlayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_play_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_70: {
          if ("layout/fragment_music_scan_0".equals(tag)) {
            return new FragmentMusicScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_scan is invalid. Received: " + tag);
        }
        // fragment_music_scan_item sorts right after fragment_music_scan because the shorter name
        // is a prefix of the longer one. That is why the pair holds consecutive ids, 70 and 71,
        // just as fragment_music_play and fragment_music_play_item hold 68 and 69.
        case  INTERNAL_ID_71: {
          if ("layout/fragment_music_scan_item_0".equals(tag)) {
            return new FragmentMusicScanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_scan_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_72: {
          if ("layout/fragment_name_birth_input_0".equals(tag)) {
            return new FragmentNameBirthInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_name_birth_input is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_73: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_74: {
          if ("layout/fragment_task_layout_0".equals(tag)) {
            return new FragmentTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_75: {
          if ("layout/fragment_under_developing_layout_0".equals(tag)) {
            return new FragmentUnderDevelopingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_under_developing_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_76: {
          if ("layout/fragment_unregister_0".equals(tag)) {
            return new FragmentUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unregister is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_77: {
          if ("layout/friends_search_item_0".equals(tag)) {
            return new FriendsSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friends_search_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_78: {
          if ("layout/gold_assistant_item_0".equals(tag)) {
            return new GoldAssistantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_assistant_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_79: {
          if ("layout/gold_cat_list_item_0".equals(tag)) {
            return new GoldCatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gold_cat_list_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_80: {
          if ("layout/home_all_party_title_layout_0".equals(tag)) {
            return new HomeAllPartyTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_all_party_title_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_81: {
          if ("layout/home_fragment_create_room_item_layout_0".equals(tag)) {
            return new HomeFragmentCreateRoomItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_create_room_item_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_82: {
          if ("layout/home_fragment_create_room_list_item_layout_0".equals(tag)) {
            return new HomeFragmentCreateRoomListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_create_room_list_item_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_83: {
          if ("layout/home_fragment_friend_play_item_0".equals(tag)) {
            return new HomeFragmentFriendPlayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_friend_play_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_84: {
          if ("layout/home_fragment_friends_layout_0".equals(tag)) {
            return new HomeFragmentFriendsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_friends_layout is invalid. Received: " + tag);
        }
        // The name keeps its triple n (bannner) in the tag literal, the class name, this message
        // and the LayoutIdLookup key. Correcting the spelling in only one of those places would
        // make either this tag check or the reverse lookup in getLayoutId fail for this layout.
        case  INTERNAL_ID_85: {
          if ("layout/home_fragment_party_bannner_indicator_item_layout_0".equals(tag)) {
            return new HomeFragmentPartyBannnerIndicatorItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_party_bannner_indicator_item_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_86: {
          if ("layout/home_fragment_party_chat_room_card_item_layout_0".equals(tag)) {
            return new HomeFragmentPartyChatRoomCardItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_party_chat_room_card_item_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_87: {
          if ("layout/home_fragment_party_item_banner_layout_0".equals(tag)) {
            return new HomeFragmentPartyItemBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_party_item_banner_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_88: {
          if ("layout/home_fragment_party_layout_0".equals(tag)) {
            return new HomeFragmentPartyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_party_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_89: {
          if ("layout/home_fragment_party_live_card_item_layout_0".equals(tag)) {
            return new HomeFragmentPartyLiveCardItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_party_live_card_item_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_90: {
          if ("layout/home_fragment_surprise_box_layout_0".equals(tag)) {
            return new HomeFragmentSurpriseBoxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_surprise_box_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_91: {
          if ("layout/home_friend_fans_list_empty_layout_0".equals(tag)) {
            return new HomeFriendFansListEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_friend_fans_list_empty_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_92: {
          if ("layout/home_friend_followed_list_empty_layout_0".equals(tag)) {
            return new HomeFriendFollowedListEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_friend_followed_list_empty_layout is invalid. Received: " + tag);
        }
        // Cases 93 to 96 are four sibling layouts named home_friends_fragment_pager_, each with
        // its own binding class. Adding a fifth sibling alphabetically between them would shift
        // the internal ids of every layout after it, unless a fresh number is used instead.
        case  INTERNAL_ID_93: {
          if ("layout/home_friends_fragment_pager_fans_list_layout_0".equals(tag)) {
            return new HomeFriendsFragmentPagerFansListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_friends_fragment_pager_fans_list_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_94: {
          if ("layout/home_friends_fragment_pager_followed_list_layout_0".equals(tag)) {
            return new HomeFriendsFragmentPagerFollowedListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_friends_fragment_pager_followed_list_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_95: {
          if ("layout/home_friends_fragment_pager_group_list_layout_0".equals(tag)) {
            return new HomeFriendsFragmentPagerGroupListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_friends_fragment_pager_group_list_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_96: {
          if ("layout/home_friends_fragment_pager_message_layout_0".equals(tag)) {
            return new HomeFriendsFragmentPagerMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_friends_fragment_pager_message_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_97: {
          if ("layout/home_game_layout_0".equals(tag)) {
            return new HomeGameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_game_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_98: {
          if ("layout/home_hot_room_layout_0".equals(tag)) {
            return new HomeHotRoomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_room_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_99: {
          if ("layout/home_party_hot_room_item_layout_0".equals(tag)) {
            return new HomePartyHotRoomItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_party_hot_room_item_layout is invalid. Received: " + tag);
        }
        // A view tagged for contacts_fans_rv_item (case 31) does not match here, even if both
        // layouts contain similar views. Bindings are chosen only by the layout id and the exact
        // tag string, never by the content of the view tree.
        case  INTERNAL_ID_100: {
          if ("layout/internal_share_fans_rv_item_0".equals(tag)) {
            return new InternalShareFansRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internal_share_fans_rv_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_101: {
          if ("layout/internal_share_followed_rv_item_0".equals(tag)) {
            return new InternalShareFollowedRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internal_share_followed_rv_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_102: {
          if ("layout/internal_share_group_rv_item_0".equals(tag)) {
            return new InternalShareGroupRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internal_share_group_rv_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_103: {
          if ("layout/internal_share_recent_friend_item_0".equals(tag)) {
            return new InternalShareRecentFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internal_share_recent_friend_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_104: {
          if ("layout/internal_share_recent_group_item_0".equals(tag)) {
            return new InternalShareRecentGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internal_share_recent_group_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_105: {
          if ("layout/item_anonymous_friend_message_0".equals(tag)) {
            return new ItemAnonymousFriendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_anonymous_friend_message is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_106: {
          if ("layout/item_feed_send_0".equals(tag)) {
            return new ItemFeedSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_send is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_107: {
          if ("layout/item_give_home_0".equals(tag)) {
            return new ItemGiveHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_give_home is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_108: {
          if ("layout/item_impression_friend_layout_0".equals(tag)) {
            return new ItemImpressionFriendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_impression_friend_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_109: {
          if ("layout/item_impression_group_layout_0".equals(tag)) {
            return new ItemImpressionGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_impression_group_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_110: {
          if ("layout/item_system_notice_give_home_0".equals(tag)) {
            return new ItemSystemNoticeGiveHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_notice_give_home is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_111: {
          if ("layout/item_wishing_well_award_0".equals(tag)) {
            return new ItemWishingWellAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wishing_well_award is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_112: {
          if ("layout/layout_common_share_dialog_0".equals(tag)) {
            return new LayoutCommonShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_share_dialog is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_113: {
          if ("layout/layout_share_chat_dialog_0".equals(tag)) {
            return new LayoutShareChatDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_chat_dialog is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_114: {
          if ("layout/layout_share_dialog_0".equals(tag)) {
            return new LayoutShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_dialog is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_115: {
          if ("layout/layout_share_web_dialog_0".equals(tag)) {
            return new LayoutShareWebDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_web_dialog is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_116: {
          if ("layout/live_start_list_item_0".equals(tag)) {
            return new LiveStartListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_start_list_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_117: {
          if ("layout/message_more_item_0".equals(tag)) {
            return new MessageMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_more_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_118: {
          if ("layout/my_task_layout_0".equals(tag)) {
            return new MyTaskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_task_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_119: {
          if ("layout/notification_enabled_tips_layout_0".equals(tag)) {
            return new NotificationEnabledTipsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_enabled_tips_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_120: {
          if ("layout/party_game_rv_item_0".equals(tag)) {
            return new PartyGameRvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for party_game_rv_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_121: {
          if ("layout/pay_pop_window_0".equals(tag)) {
            return new PayPopWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_pop_window is invalid. Received: " + tag);
        }
        // pay_pop_window_item (122) and pay_pop_window (121) again differ only by a suffix of the
        // name. The exact equals check keeps a pay_pop_window root view from being wrapped in
        // PayPopWindowItemBindingImpl.
        case  INTERNAL_ID_122: {
          if ("layout/pay_pop_window_item_0".equals(tag)) {
            return new PayPopWindowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_pop_window_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_123: {
          if ("layout/phone_login_0".equals(tag)) {
            return new PhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_124: {
          if ("layout/pop_agreement_0".equals(tag)) {
            return new PopAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_agreement is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_125: {
          if ("layout/pop_award_0".equals(tag)) {
            return new PopAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_award is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_126: {
          if ("layout/pop_chat_report_item_0".equals(tag)) {
            return new PopChatReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_chat_report_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_127: {
          if ("layout/pop_give_home_0".equals(tag)) {
            return new PopGiveHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_give_home is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_128: {
          if ("layout/pop_home_bulletin_board_0".equals(tag)) {
            return new PopHomeBulletinBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_home_bulletin_board is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_129: {
          if ("layout/pop_home_reward_video_0".equals(tag)) {
            return new PopHomeRewardVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_home_reward_video is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_130: {
          if ("layout/pop_home_teenager_model_hint_0".equals(tag)) {
            return new PopHomeTeenagerModelHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_home_teenager_model_hint is invalid. Received: " + tag);
        }
        // Case 131 holds the value of the third constant declared in the class. Declaration
        // position, alphabetical position and case order are independent; only the integer value
        // ties this case to the put for pop_home_update.
        case  INTERNAL_ID_131: {
          if ("layout/pop_home_update_0".equals(tag)) {
            return new PopHomeUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_home_update is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_132: {
          if ("layout/pop_home_wish_paradise_0".equals(tag)) {
            return new PopHomeWishParadiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_home_wish_paradise is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_133: {
          if ("layout/pop_reward_video_result_0".equals(tag)) {
            return new PopRewardVideoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_reward_video_result is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_134: {
          if ("layout/pop_video_box_0".equals(tag)) {
            return new PopVideoBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_video_box is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_135: {
          if ("layout/row_common_share_layout_0".equals(tag)) {
            return new RowCommonShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_common_share_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_136: {
          if ("layout/row_share_layout_0".equals(tag)) {
            return new RowShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_share_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_137: {
          if ("layout/rv_item_bullet_board_sign_0".equals(tag)) {
            return new RvItemBulletBoardSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_bullet_board_sign is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_138: {
          if ("layout/rv_item_bullet_in_board_banner_0".equals(tag)) {
            return new RvItemBulletInBoardBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_bullet_in_board_banner is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_139: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_140: {
          if ("layout/surprise_box_award_item_0".equals(tag)) {
            return new SurpriseBoxAwardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surprise_box_award_item is invalid. Received: " + tag);
        }
        // The 2 in vp2 is part of the layout name surprise_box_award_vp2_item, like the digits in
        // the conversation_group_icon layouts. The tag still ends with the separate _0 variant
        // suffix.
        case  INTERNAL_ID_141: {
          if ("layout/surprise_box_award_vp2_item_0".equals(tag)) {
            return new SurpriseBoxAwardVp2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surprise_box_award_vp2_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_142: {
          if ("layout/surprise_box_complete_item_0".equals(tag)) {
            return new SurpriseBoxCompleteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surprise_box_complete_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_143: {
          if ("layout/surprise_box_gift_package_layout_0".equals(tag)) {
            return new SurpriseBoxGiftPackageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surprise_box_gift_package_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_144: {
          if ("layout/surprise_box_item_0".equals(tag)) {
            return new SurpriseBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surprise_box_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_145: {
          if ("layout/surprise_box_luck_tips_0".equals(tag)) {
            return new SurpriseBoxLuckTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surprise_box_luck_tips is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_146: {
          if ("layout/task_list_item_layout_0".equals(tag)) {
            return new TaskListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_list_item_layout is invalid. Received: " + tag);
        }
        // task_list_layout is case 147, one after task_list_item_layout. The order comes from the
        // alphabetical sorting of the static block, where "item" precedes "layout", not from any
        // grouping of related screens.
        case  INTERNAL_ID_147: {
          if ("layout/task_list_layout_0".equals(tag)) {
            return new TaskListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_list_layout is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_148: {
          if ("layout/teenager_info_fragment_0".equals(tag)) {
            return new TeenagerInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teenager_info_fragment is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_149: {
          if ("layout/teenager_model_activity_0".equals(tag)) {
            return new TeenagerModelActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teenager_model_activity is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_150: {
          if ("layout/teenager_password_fragment_0".equals(tag)) {
            return new TeenagerPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teenager_password_fragment is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_151: {
          if ("layout/unity_activity_0".equals(tag)) {
            return new UnityActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unity_activity is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_152: {
          if ("layout/unity_load_notification_0".equals(tag)) {
            return new UnityLoadNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unity_load_notification is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_153: {
          if ("layout/wallet_product_item_0".equals(tag)) {
            return new WalletProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_product_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_154: {
          if ("layout/wish_list_item_0".equals(tag)) {
            return new WishListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wish_list_item is invalid. Received: " + tag);
        }
        case  INTERNAL_ID_155: {
          if ("layout/wishing_well_layout_0".equals(tag)) {
            return new WishingWellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wishing_well_layout is invalid. Received: " + tag);
        }
        // Case 156 is the top of the internal range. If it were removed while the put for
        // wonder_notification_list_item remained, a known layout would reach a switch with no
        // matching case. It would fall out of the if block and return null, as if the layout were
        // unknown.
        case  INTERNAL_ID_156: {
          if ("layout/wonder_notification_list_item_0".equals(tag)) {
            return new WonderNotificationListItemBindingImpl(component, view);
          }
          // This is the last throw of the switch. Since every case returns or throws, control
          // leaves the if block without a result only when no case exists for the number found.
          throw new IllegalArgumentException("The tag for wonder_notification_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not a key of LAYOUT_ID_TO_INTERNAL_ID. Null here reports that this
    // mapper has no binding for the layout, rather than treating the request as an error.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: given a tag string, it returns the layout
   * resource id, or 0 when the tag is null or unknown. For example, "layout/pop_award_0" returns
   * R.layout.pop_award, while "layout/pop_award_1" is not a key and returns 0. A 0 result passed
   * back into getDataBinder finds no entry and yields null, because 0 is not a valid Android
   * resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 at once, without a map lookup. This keeps 0 as the single "no layout"
      // answer, whatever the reason the tag could not be resolved.
      return 0;
    }
    // The map stores boxed Integer values, and HashMap.get returns null for a key that was never
    // put. Unboxing that null straight into an int would throw NullPointerException, so the result
    // is held as an Integer and tested first.
    Integer tmpVal = LayoutIdLookup.LAYOUT_TAG_TO_ID.get(tag);
    // The conditional expression has type int. When tmpVal is null, the first branch returns 0 and
    // tmpVal is never unboxed; otherwise it is unboxed to the stored resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles several root views. It returns null for a null or empty array and for any layout not
   * in LAYOUT_ID_TO_INTERNAL_ID. For a known layout, it only checks that the first view has a tag,
   * throwing RuntimeException if not. No case here builds a binding from a view array, so every
   * path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length checks run before views[0] is read. A null array returns null instead of
    // throwing NullPointerException, and an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_TO_INTERNAL_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read by this
      // method. A null first element would throw NullPointerException on getTag, but only for a
      // known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The message and exception type match the single-view getDataBinder, so a missing tag is
        // reported the same way whichever overload is called.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the names of the bindable-property ids that convertBrIdToString reads. The field is
   * public static final, so other code can read it directly. The final modifier makes only the
   * reference unchangeable; the SparseArray's contents are filled once in the static block below.
   */
  public static class BrIdLookup {
    /**
     * The capacity of 30 matches the 30 entries for ids 0 to 29, so the backing arrays do not have
     * to grow while the static block runs.
     */
    public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<String>(30);
    static {
      // Id 0 is "_all" and comes first. Ids 1 to 29 follow in alphabetical order of name, so each
      // id equals its name's position in that sorted list. Inserting a new name in the middle of
      // the alphabet would shift every later id in this table by one.
      BR_ID_TO_NAME.put(0, "_all");
      BR_ID_TO_NAME.put(1, "absRoomData");
      BR_ID_TO_NAME.put(2, "award");
      BR_ID_TO_NAME.put(3, "bean");
      BR_ID_TO_NAME.put(4, "chatGroupBean");
      BR_ID_TO_NAME.put(5, "chatRoomInfo");
      BR_ID_TO_NAME.put(6, "checkedChangedListener");
      BR_ID_TO_NAME.put(7, "click");
      BR_ID_TO_NAME.put(8, "friendGroupBean");
      BR_ID_TO_NAME.put(9, "friendPlayBean");
      BR_ID_TO_NAME.put(10, "gameIconBean");
      BR_ID_TO_NAME.put(11, "gameMissionBean");
      BR_ID_TO_NAME.put(12, "groupMember");
      // itemClick (13) and itemClickListener (14) are separate entries even though one name is a
      // prefix of the other. Lookup is by exact integer id, so no partial matching of names ever
      // happens.
      BR_ID_TO_NAME.put(13, "itemClick");
      BR_ID_TO_NAME.put(14, "itemClickListener");
      BR_ID_TO_NAME.put(15, "liveCardItemBean");
      BR_ID_TO_NAME.put(16, "musicBean");
      BR_ID_TO_NAME.put(17, "musicDirBean");
      BR_ID_TO_NAME.put(18, "onClick");
      BR_ID_TO_NAME.put(19, "path");
      BR_ID_TO_NAME.put(20, "payProductBean");
      BR_ID_TO_NAME.put(21, "position");
      BR_ID_TO_NAME.put(22, "relationFansBean");
      BR_ID_TO_NAME.put(23, "relationFollowedBean");
      BR_ID_TO_NAME.put(24, "reportTitle");
      BR_ID_TO_NAME.put(25, "roomData");
      BR_ID_TO_NAME.put(26, "scanDirName");
      BR_ID_TO_NAME.put(27, "shareBean");
      BR_ID_TO_NAME.put(28, "viewModel");
      // Id 29 is the highest, so convertBrIdToString(29) gives "wishAwardBean" and
      // convertBrIdToString(30) gives null.
      BR_ID_TO_NAME.put(29, "wishAwardBean");
    }

    /**
     * The private constructor prevents creating instances; the class is used only through its
     * static field.
     */
    private BrIdLookup() {}
  }

  /**
   * Holds the reverse map from tag string to layout resource id, used by getLayoutId. Its 156 keys
   * are the same literals that getDataBinder compares against, so the two sets must stay
   * identical. A key here with no matching literal in the switch would let getLayoutId report a
   * layout whose views getDataBinder then rejects with IllegalArgumentException.
   */
  public static class LayoutIdLookup {
    /**
     * HashMap(156) rounds its table up to the next power of two, 256. With the default load factor
     * of 0.75, it resizes only after 192 entries, so all 156 puts fit without a resize. Unlike the
     * SparseIntArray, this map needs String keys and boxes each int value as an Integer.
     */
    public static final HashMap<String, Integer> LAYOUT_TAG_TO_ID = new HashMap<String, Integer>(156);
    static {
      // Each key is "layout/", then the layout name, then "_0"; each value is that layout's
      // R.layout id. The entries follow the same alphabetical order as the SparseIntArray puts,
      // though HashMap ignores insertion order. A duplicate key would overwrite the earlier value,
      // so each tag maps to exactly one layout.
      LAYOUT_TAG_TO_ID.put("layout/activity_anonymous_friend_0", R.layout.activity_anonymous_friend);
      LAYOUT_TAG_TO_ID.put("layout/activity_browser_layout_0", R.layout.activity_browser_layout);
      LAYOUT_TAG_TO_ID.put("layout/activity_chat_group_manage_layout_0", R.layout.activity_chat_group_manage_layout);
      LAYOUT_TAG_TO_ID.put("layout/activity_chat_list_0", R.layout.activity_chat_list);
      LAYOUT_TAG_TO_ID.put("layout/activity_conversation_list_0", R.layout.activity_conversation_list);
      LAYOUT_TAG_TO_ID.put("layout/activity_empty_0", R.layout.activity_empty);
      LAYOUT_TAG_TO_ID.put("layout/activity_friend_impression_0", R.layout.activity_friend_impression);
      LAYOUT_TAG_TO_ID.put("layout/activity_friends_search_0", R.layout.activity_friends_search);
      LAYOUT_TAG_TO_ID.put("layout/activity_gold_assistant_list_0", R.layout.activity_gold_assistant_list);
      LAYOUT_TAG_TO_ID.put("layout/activity_home_video_0", R.layout.activity_home_video);
      LAYOUT_TAG_TO_ID.put("layout/activity_internal_share_0", R.layout.activity_internal_share);
      LAYOUT_TAG_TO_ID.put("layout/activity_live_start_list_0", R.layout.activity_live_start_list);
      LAYOUT_TAG_TO_ID.put("layout/activity_loading_to_unity_0", R.layout.activity_loading_to_unity);
      LAYOUT_TAG_TO_ID.put("layout/activity_login_0", R.layout.activity_login);
      LAYOUT_TAG_TO_ID.put("layout/activity_main_0", R.layout.activity_main);
      LAYOUT_TAG_TO_ID.put("layout/activity_splash_0", R.layout.activity_splash);
      LAYOUT_TAG_TO_ID.put("layout/activity_surprise_box_0", R.layout.activity_surprise_box);
      LAYOUT_TAG_TO_ID.put("layout/activity_system_notice_0", R.layout.activity_system_notice);
      LAYOUT_TAG_TO_ID.put("layout/activity_transparent_0", R.layout.activity_transparent);
      LAYOUT_TAG_TO_ID.put("layout/activity_wallet_0", R.layout.activity_wallet);
      LAYOUT_TAG_TO_ID.put("layout/activity_wishing_well_0", R.layout.activity_wishing_well);
      LAYOUT_TAG_TO_ID.put("layout/change_debugcustom_dialog_0", R.layout.change_debugcustom_dialog);
      LAYOUT_TAG_TO_ID.put("layout/chat_activity_input_layout_0", R.layout.chat_activity_input_layout);
      LAYOUT_TAG_TO_ID.put("layout/chat_friends_contacts_layout_0", R.layout.chat_friends_contacts_layout);
      LAYOUT_TAG_TO_ID.put("layout/chat_group_list_empty_layout_0", R.layout.chat_group_list_empty_layout);
      LAYOUT_TAG_TO_ID.put("layout/chat_list_message_notify_status_item_0", R.layout.chat_list_message_notify_status_item);
      LAYOUT_TAG_TO_ID.put("layout/chat_list_time_line_message_item_0", R.layout.chat_list_time_line_message_item);
      LAYOUT_TAG_TO_ID.put("layout/chat_room_share_layout_0", R.layout.chat_room_share_layout);
      LAYOUT_TAG_TO_ID.put("layout/choice_pati_background_music_0", R.layout.choice_pati_background_music);
      LAYOUT_TAG_TO_ID.put("layout/common_tool_bar_0", R.layout.common_tool_bar);
      LAYOUT_TAG_TO_ID.put("layout/contacts_fans_rv_item_0", R.layout.contacts_fans_rv_item);
      LAYOUT_TAG_TO_ID.put("layout/contacts_followed_rv_item_0", R.layout.contacts_followed_rv_item);
      LAYOUT_TAG_TO_ID.put("layout/contacts_group_rv_item_0", R.layout.contacts_group_rv_item);
      // The four conversation_group_icon_layout keys differ only in the digit inside the name.
      // HashMap compares whole strings through equals and hashCode, so the near-identical keys
      // still resolve to their own layout ids.
      LAYOUT_TAG_TO_ID.put("layout/conversation_group_icon_layout1_0", R.layout.conversation_group_icon_layout1);
      LAYOUT_TAG_TO_ID.put("layout/conversation_group_icon_layout2_0", R.layout.conversation_group_icon_layout2);
      LAYOUT_TAG_TO_ID.put("layout/conversation_group_icon_layout3_0", R.layout.conversation_group_icon_layout3);
      LAYOUT_TAG_TO_ID.put("layout/conversation_group_icon_layout4_0", R.layout.conversation_group_icon_layout4);
      LAYOUT_TAG_TO_ID.put("layout/conversation_list_empty_layout_0", R.layout.conversation_list_empty_layout);
      LAYOUT_TAG_TO_ID.put("layout/conversation_list_group_item_0", R.layout.conversation_list_group_item);
      LAYOUT_TAG_TO_ID.put("layout/conversation_list_item_0", R.layout.conversation_list_item);
      LAYOUT_TAG_TO_ID.put("layout/create_chat_room_activity_0", R.layout.create_chat_room_activity);
      LAYOUT_TAG_TO_ID.put("layout/create_chat_room_fragment_0", R.layout.create_chat_room_fragment);
      LAYOUT_TAG_TO_ID.put("layout/create_room_game_fragment_0", R.layout.create_room_game_fragment);
      LAYOUT_TAG_TO_ID.put("layout/create_room_homeland_fragment_0", R.layout.create_room_homeland_fragment);
      LAYOUT_TAG_TO_ID.put("layout/create_room_name_fragment_0", R.layout.create_room_name_fragment);
      LAYOUT_TAG_TO_ID.put("layout/dialog_bullet_board_award_0", R.layout.dialog_bullet_board_award);
      LAYOUT_TAG_TO_ID.put("layout/dialog_card_share_0", R.layout.dialog_card_share);
      LAYOUT_TAG_TO_ID.put("layout/dialog_card_share_second_0", R.layout.dialog_card_share_second);
      LAYOUT_TAG_TO_ID.put("layout/dialog_chat_card_0", R.layout.dialog_chat_card);
      LAYOUT_TAG_TO_ID.put("layout/dialog_internal_share_0", R.layout.dialog_internal_share);
      LAYOUT_TAG_TO_ID.put("layout/dialog_live_video_multiple_share_layout_0", R.layout.dialog_live_video_multiple_share_layout);
      LAYOUT_TAG_TO_ID.put("layout/dialog_setting_certification_0", R.layout.dialog_setting_certification);
      LAYOUT_TAG_TO_ID.put("layout/dialog_teenager_model_verify_0", R.layout.dialog_teenager_model_verify);
      LAYOUT_TAG_TO_ID.put("layout/fragment_about_0", R.layout.fragment_about);
      LAYOUT_TAG_TO_ID.put("layout/fragment_address_0", R.layout.fragment_address);
      LAYOUT_TAG_TO_ID.put("layout/fragment_chat_feed_group_item_0", R.layout.fragment_chat_feed_group_item);
      LAYOUT_TAG_TO_ID.put("layout/fragment_chat_group_member_item_layout_0", R.layout.fragment_chat_group_member_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/fragment_chat_group_member_manager_item_layout_0", R.layout.fragment_chat_group_member_manager_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/fragment_feed_group_layout_0", R.layout.fragment_feed_group_layout);
      LAYOUT_TAG_TO_ID.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      LAYOUT_TAG_TO_ID.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
      LAYOUT_TAG_TO_ID.put("layout/fragment_home_layout_bottom_layout_0", R.layout.fragment_home_layout_bottom_layout);
      LAYOUT_TAG_TO_ID.put("layout/fragment_home_pager_indicator_layout_0", R.layout.fragment_home_pager_indicator_layout);
      LAYOUT_TAG_TO_ID.put("layout/fragment_internal_share_fans_0", R.layout.fragment_internal_share_fans);
      LAYOUT_TAG_TO_ID.put("layout/fragment_internal_share_followed_0", R.layout.fragment_internal_share_followed);
      LAYOUT_TAG_TO_ID.put("layout/fragment_internal_share_group_0", R.layout.fragment_internal_share_group);
      LAYOUT_TAG_TO_ID.put("layout/fragment_internal_share_recent_0", R.layout.fragment_internal_share_recent);
      LAYOUT_TAG_TO_ID.put("layout/fragment_music_play_0", R.layout.fragment_music_play);
      LAYOUT_TAG_TO_ID.put("layout/fragment_music_play_item_0", R.layout.fragment_music_play_item);
      LAYOUT_TAG_TO_ID.put("layout/fragment_music_scan_0", R.layout.fragment_music_scan);
      LAYOUT_TAG_TO_ID.put("layout/fragment_music_scan_item_0", R.layout.fragment_music_scan_item);
      LAYOUT_TAG_TO_ID.put("layout/fragment_name_birth_input_0", R.layout.fragment_name_birth_input);
      LAYOUT_TAG_TO_ID.put("layout/fragment_setting_0", R.layout.fragment_setting);
      LAYOUT_TAG_TO_ID.put("layout/fragment_task_layout_0", R.layout.fragment_task_layout);
      LAYOUT_TAG_TO_ID.put("layout/fragment_under_developing_layout_0", R.layout.fragment_under_developing_layout);
      LAYOUT_TAG_TO_ID.put("layout/fragment_unregister_0", R.layout.fragment_unregister);
      LAYOUT_TAG_TO_ID.put("layout/friends_search_item_0", R.layout.friends_search_item);
      LAYOUT_TAG_TO_ID.put("layout/gold_assistant_item_0", R.layout.gold_assistant_item);
      LAYOUT_TAG_TO_ID.put("layout/gold_cat_list_item_0", R.layout.gold_cat_list_item);
      LAYOUT_TAG_TO_ID.put("layout/home_all_party_title_layout_0", R.layout.home_all_party_title_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_create_room_item_layout_0", R.layout.home_fragment_create_room_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_create_room_list_item_layout_0", R.layout.home_fragment_create_room_list_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_friend_play_item_0", R.layout.home_fragment_friend_play_item);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_friends_layout_0", R.layout.home_fragment_friends_layout);
      // The key keeps the bannner spelling exactly as the switch case does.
      // getLayoutId("layout/home_fragment_party_banner_indicator_item_layout_0") with two n's is
      // not a key and returns 0.
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_party_bannner_indicator_item_layout_0", R.layout.home_fragment_party_bannner_indicator_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_party_chat_room_card_item_layout_0", R.layout.home_fragment_party_chat_room_card_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_party_item_banner_layout_0", R.layout.home_fragment_party_item_banner_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_party_layout_0", R.layout.home_fragment_party_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_party_live_card_item_layout_0", R.layout.home_fragment_party_live_card_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_fragment_surprise_box_layout_0", R.layout.home_fragment_surprise_box_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_friend_fans_list_empty_layout_0", R.layout.home_friend_fans_list_empty_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_friend_followed_list_empty_layout_0", R.layout.home_friend_followed_list_empty_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_friends_fragment_pager_fans_list_layout_0", R.layout.home_friends_fragment_pager_fans_list_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_friends_fragment_pager_followed_list_layout_0", R.layout.home_friends_fragment_pager_followed_list_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_friends_fragment_pager_group_list_layout_0", R.layout.home_friends_fragment_pager_group_list_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_friends_fragment_pager_message_layout_0", R.layout.home_friends_fragment_pager_message_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_game_layout_0", R.layout.home_game_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_hot_room_layout_0", R.layout.home_hot_room_layout);
      LAYOUT_TAG_TO_ID.put("layout/home_party_hot_room_item_layout_0", R.layout.home_party_hot_room_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/internal_share_fans_rv_item_0", R.layout.internal_share_fans_rv_item);
      LAYOUT_TAG_TO_ID.put("layout/internal_share_followed_rv_item_0", R.layout.internal_share_followed_rv_item);
      LAYOUT_TAG_TO_ID.put("layout/internal_share_group_rv_item_0", R.layout.internal_share_group_rv_item);
      LAYOUT_TAG_TO_ID.put("layout/internal_share_recent_friend_item_0", R.layout.internal_share_recent_friend_item);
      LAYOUT_TAG_TO_ID.put("layout/internal_share_recent_group_item_0", R.layout.internal_share_recent_group_item);
      LAYOUT_TAG_TO_ID.put("layout/item_anonymous_friend_message_0", R.layout.item_anonymous_friend_message);
      LAYOUT_TAG_TO_ID.put("layout/item_feed_send_0", R.layout.item_feed_send);
      LAYOUT_TAG_TO_ID.put("layout/item_give_home_0", R.layout.item_give_home);
      LAYOUT_TAG_TO_ID.put("layout/item_impression_friend_layout_0", R.layout.item_impression_friend_layout);
      LAYOUT_TAG_TO_ID.put("layout/item_impression_group_layout_0", R.layout.item_impression_group_layout);
      LAYOUT_TAG_TO_ID.put("layout/item_system_notice_give_home_0", R.layout.item_system_notice_give_home);
      LAYOUT_TAG_TO_ID.put("layout/item_wishing_well_award_0", R.layout.item_wishing_well_award);
      LAYOUT_TAG_TO_ID.put("layout/layout_common_share_dialog_0", R.layout.layout_common_share_dialog);
      LAYOUT_TAG_TO_ID.put("layout/layout_share_chat_dialog_0", R.layout.layout_share_chat_dialog);
      LAYOUT_TAG_TO_ID.put("layout/layout_share_dialog_0", R.layout.layout_share_dialog);
      LAYOUT_TAG_TO_ID.put("layout/layout_share_web_dialog_0", R.layout.layout_share_web_dialog);
      LAYOUT_TAG_TO_ID.put("layout/live_start_list_item_0", R.layout.live_start_list_item);
      LAYOUT_TAG_TO_ID.put("layout/message_more_item_0", R.layout.message_more_item);
      LAYOUT_TAG_TO_ID.put("layout/my_task_layout_0", R.layout.my_task_layout);
      LAYOUT_TAG_TO_ID.put("layout/notification_enabled_tips_layout_0", R.layout.notification_enabled_tips_layout);
      LAYOUT_TAG_TO_ID.put("layout/party_game_rv_item_0", R.layout.party_game_rv_item);
      LAYOUT_TAG_TO_ID.put("layout/pay_pop_window_0", R.layout.pay_pop_window);
      LAYOUT_TAG_TO_ID.put("layout/pay_pop_window_item_0", R.layout.pay_pop_window_item);
      // Worked round trip: getLayoutId("layout/phone_login_0") returns R.layout.phone_login.
      // Passing that id to getDataBinder maps it to 123 in LAYOUT_ID_TO_INTERNAL_ID, and a view
      // carrying the same tag then yields a new PhoneLoginBindingImpl.
      LAYOUT_TAG_TO_ID.put("layout/phone_login_0", R.layout.phone_login);
      LAYOUT_TAG_TO_ID.put("layout/pop_agreement_0", R.layout.pop_agreement);
      LAYOUT_TAG_TO_ID.put("layout/pop_award_0", R.layout.pop_award);
      LAYOUT_TAG_TO_ID.put("layout/pop_chat_report_item_0", R.layout.pop_chat_report_item);
      LAYOUT_TAG_TO_ID.put("layout/pop_give_home_0", R.layout.pop_give_home);
      LAYOUT_TAG_TO_ID.put("layout/pop_home_bulletin_board_0", R.layout.pop_home_bulletin_board);
      LAYOUT_TAG_TO_ID.put("layout/pop_home_reward_video_0", R.layout.pop_home_reward_video);
      LAYOUT_TAG_TO_ID.put("layout/pop_home_teenager_model_hint_0", R.layout.pop_home_teenager_model_hint);
      LAYOUT_TAG_TO_ID.put("layout/pop_home_update_0", R.layout.pop_home_update);
      LAYOUT_TAG_TO_ID.put("layout/pop_home_wish_paradise_0", R.layout.pop_home_wish_paradise);
      LAYOUT_TAG_TO_ID.put("layout/pop_reward_video_result_0", R.layout.pop_reward_video_result);
      LAYOUT_TAG_TO_ID.put("layout/pop_video_box_0", R.layout.pop_video_box);
      LAYOUT_TAG_TO_ID.put("layout/row_common_share_layout_0", R.layout.row_common_share_layout);
      LAYOUT_TAG_TO_ID.put("layout/row_share_layout_0", R.layout.row_share_layout);
      LAYOUT_TAG_TO_ID.put("layout/rv_item_bullet_board_sign_0", R.layout.rv_item_bullet_board_sign);
      LAYOUT_TAG_TO_ID.put("layout/rv_item_bullet_in_board_banner_0", R.layout.rv_item_bullet_in_board_banner);
      LAYOUT_TAG_TO_ID.put("layout/setting_activity_0", R.layout.setting_activity);
      LAYOUT_TAG_TO_ID.put("layout/surprise_box_award_item_0", R.layout.surprise_box_award_item);
      LAYOUT_TAG_TO_ID.put("layout/surprise_box_award_vp2_item_0", R.layout.surprise_box_award_vp2_item);
      LAYOUT_TAG_TO_ID.put("layout/surprise_box_complete_item_0", R.layout.surprise_box_complete_item);
      LAYOUT_TAG_TO_ID.put("layout/surprise_box_gift_package_layout_0", R.layout.surprise_box_gift_package_layout);
      LAYOUT_TAG_TO_ID.put("layout/surprise_box_item_0", R.layout.surprise_box_item);
      LAYOUT_TAG_TO_ID.put("layout/surprise_box_luck_tips_0", R.layout.surprise_box_luck_tips);
      LAYOUT_TAG_TO_ID.put("layout/task_list_item_layout_0", R.layout.task_list_item_layout);
      LAYOUT_TAG_TO_ID.put("layout/task_list_layout_0", R.layout.task_list_layout);
      LAYOUT_TAG_TO_ID.put("layout/teenager_info_fragment_0", R.layout.teenager_info_fragment);
      LAYOUT_TAG_TO_ID.put("layout/teenager_model_activity_0", R.layout.teenager_model_activity);
      LAYOUT_TAG_TO_ID.put("layout/teenager_password_fragment_0", R.layout.teenager_password_fragment);
      LAYOUT_TAG_TO_ID.put("layout/unity_activity_0", R.layout.unity_activity);
      LAYOUT_TAG_TO_ID.put("layout/unity_load_notification_0", R.layout.unity_load_notification);
      LAYOUT_TAG_TO_ID.put("layout/wallet_product_item_0", R.layout.wallet_product_item);
      LAYOUT_TAG_TO_ID.put("layout/wish_list_item_0", R.layout.wish_list_item);
      LAYOUT_TAG_TO_ID.put("layout/wishing_well_layout_0", R.layout.wishing_well_layout);
      // The last of the 156 keys. getLayoutId("layout/wonder_notification_list_item_0") returns
      // R.layout.wonder_notification_list_item. Passing that id back to getDataBinder, with a view
      // carrying the same tag, leads to case 156 and a new WonderNotificationListItemBindingImpl,
      // completing the round trip between the two lookups.
      LAYOUT_TAG_TO_ID.put("layout/wonder_notification_list_item_0", R.layout.wonder_notification_list_item);
    }

    /**
     * Like BrIdLookup, this class cannot be instantiated; callers reach the map only as
     * LayoutIdLookup.LAYOUT_TAG_TO_ID.
     */
    private LayoutIdLookup() {}
  }
}
