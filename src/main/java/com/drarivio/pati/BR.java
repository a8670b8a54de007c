/*
 * Numbers the data binding variables, so generated bindings and setVariable calls can name them by
 * int.
 */
package com.drarivio.pati;

/** Data binding ids, in the form the data binding compiler writes them (see DataBinderMapperImpl.BR_ID_TO_NAME). */
public class BR {
  /**
   * _all, at 0, stands for every property in change notices. The others follow in alphabetical
   * order from 1, and each must keep the number the binding mapper maps to its name.
   */
  public static final int _all = 0;
  public static final int absRoomData = 1;
  public static final int award = 2;
  public static final int bean = 3;
  public static final int chatGroupBean = 4;
  public static final int chatRoomInfo = 5;
  public static final int checkedChangedListener = 6;
  public static final int click = 7;
  public static final int friendGroupBean = 8;
  public static final int friendPlayBean = 9;
  public static final int gameIconBean = 10;
  public static final int gameMissionBean = 11;
  public static final int groupMember = 12;
  public static final int itemClick = 13;
  public static final int itemClickListener = 14;
  public static final int liveCardItemBean = 15;
  public static final int musicBean = 16;
  public static final int musicDirBean = 17;
  public static final int onClick = 18;
  public static final int path = 19;
  public static final int payProductBean = 20;
  public static final int position = 21;
  public static final int relationFansBean = 22;
  public static final int relationFollowedBean = 23;
  public static final int reportTitle = 24;
  public static final int roomData = 25;
  public static final int scanDirName = 26;
  public static final int shareBean = 27;
  public static final int viewModel = 28;
  public static final int wishAwardBean = 29;
}
